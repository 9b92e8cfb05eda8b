package app.maphost;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface UriHandler {

    /**
     * Pairs a URI test with a coroutine-style handler that returns an enum.
     */
    boolean canHandle(Uri uri);

    Enum handle(Uri uri, Continuation continuation);
}
