/*
 * One step that handles a URL-scheme track request and reports a HandlerResult.
 */
package app.maphost;

public interface HandlerStep {
    HandlerResult handleUrlSchemeTracks(MapActions.MapRequest.TrackInfo request, PortalCallbacks callbacks);
}
