package app.maphost;

public interface HandlerStep {
    /**
     * Processes one track request and tells the caller how to proceed.
     */
    HandlerResult step(MapActions.MapRequest.TrackRequest request, PortalCallbacks callbacks);
}
