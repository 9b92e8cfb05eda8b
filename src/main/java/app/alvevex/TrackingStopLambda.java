package app.alvevex;

public final class TrackingStopLambda extends ce.Lambda implements be.Function0 {
    public final RaldetorManager manager;

    public TrackingStopLambda(RaldetorManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object r() {
        // Stopping tracking cancels the pending intent held by the manager's provider.
        this.manager.pendingIntentProvider.cancel();
        return rd.Unit.a;
    }
}
