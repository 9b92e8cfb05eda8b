/*
 * Shared, stateless callback that does nothing and returns Unit. enqueueSyncWithDefaults uses
 * INSTANCE as the cancellation handler when bit 16 is set.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpCancelled extends Lambda implements Function0 {
    public static final NoOpCancelled INSTANCE = new NoOpCancelled();

    public NoOpCancelled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
