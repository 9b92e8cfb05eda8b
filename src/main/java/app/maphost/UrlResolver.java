/*
 * Coroutine-style browse handler for a URL; its HandlerResult arrives through the continuation.
 */
package app.maphost;

import kotlin.coroutines.Continuation;

public interface UrlResolver {

    Object handleUrlSchemeBrowse(String url, PortalCallbacks callbacks, Continuation<? super HandlerResult> continuation);
}
