/*
 * No-argument callback that cancels the manager's pendingIntentProvider and returns Unit. The
 * provider is read from the manager on each call.
 */
package app.alvevex;

public final class TrackingStopLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RaldetorManager manager;

    public TrackingStopLambda(RaldetorManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        this.manager.pendingIntentProvider.cancel();
        return kotlin.Unit.INSTANCE;
    }
}
