package app.maphost;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style contract: load delivers its HandlerResult through the continuation.
 */
public interface PortalLoader {
    boolean requiresLogin();

    Object load(MapSession portal, PortalCallbacks callbacks, Continuation<? super HandlerResult> continuation);
}
