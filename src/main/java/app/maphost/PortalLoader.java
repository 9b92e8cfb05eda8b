package app.maphost;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style contract: handleUrlSchemeAuthentication delivers its HandlerResult through the
 * continuation.
 */
public interface PortalLoader {
    boolean isSignedIn();

    Object handleUrlSchemeAuthentication(MapSession portal, PortalCallbacks callbacks, Continuation<? super HandlerResult> continuation);
}
