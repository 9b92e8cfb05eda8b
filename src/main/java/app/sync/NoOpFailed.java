/*
 * Shared, stateless callback that does nothing and returns Unit. enqueueSyncWithDefaults uses
 * INSTANCE as the failure handler when bit 8 is set.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpFailed extends Lambda implements Function0 {
    public static final NoOpFailed INSTANCE = new NoOpFailed();

    public NoOpFailed() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
