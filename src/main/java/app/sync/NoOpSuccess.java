/*
 * Shared, stateless callback that does nothing and returns Unit. enqueueSyncWithDefaults uses
 * INSTANCE as the success handler when bit 4 is set.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpSuccess extends Lambda implements Function0 {
    public static final NoOpSuccess INSTANCE = new NoOpSuccess();

    public NoOpSuccess() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
