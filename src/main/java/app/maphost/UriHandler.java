package app.maphost;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface UriHandler {

    /**
     * Pairs a URI test with a coroutine-style handler that delivers its HandlerResult through the
     * continuation.
     */
    boolean canHandle(Uri uri);

    Object handleUrlSchemeContentUri(Uri uri, Continuation<? super HandlerResult> continuation);
}
