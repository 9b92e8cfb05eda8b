package com.esri.arcgisruntime.io;

import android.app.DownloadManager;
import android.net.Uri;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.io.handler.request.AbstractRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.security.Credential;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * A {@link DownloadManager.Request} for downloading a file from the ArcGIS platform.
 *
 * <p>{@see #createInstance(String, Credential)}
 */
public final class ArcGISDownloadRequest extends DownloadManager.Request {

    /**
     * Creates an instance of {@code ArcGISDownloadRequest} given a remote IO stream URL.
     *
     * @param url remote resource URL
     * @return a new instance of {@code ArcGISDownloadRequest}
     * @throws IOException if there was an error with the resource URI
     */
    public static ArcGISDownloadRequest createInstance(String url) throws IOException {
        // Passing a null credential means no token is appended; the URL is still checked for
        // emptiness by the two-argument overload.
        return createInstance(url, null);
    }

    /**
     * Asynchronously creates an instance of {@code ArcGISDownloadRequest} given a remote IO stream URL.
     *
     * @param url remote resource URL
     * @return a new instance of {@code ArcGISDownloadRequest} with an {@code IOException} captured in the
     * {@code ListenableFuture} on error
     */
    public static ListenableFuture<ArcGISDownloadRequest> createInstanceAsync(String url) {
        // Delegates with a null credential, so any IOException from parsing is delivered through
        // the returned future rather than thrown here.
        return createInstanceAsync(url, null);
    }

    /**
     * Constructs an instance of {@code ArcGISDownloadRequest} given a remote IO stream URL and {@code Credential}.
     *
     * @param url        remote resource URL
     * @param credential credential to apply to request
     * @throws IOException if there was an error constructing the request
     */
    private ArcGISDownloadRequest(String url, Credential credential) throws IOException {
        // The token is appended before parsing, so the Uri handed to DownloadManager already
        // carries the credential for every request it makes.
        super(toUri(url, credential));
    }

    /**
     * Creates an instance of {@code ArcGISDownloadRequest} given a remote resource URL and required Credential. If the
     * resource requires authentication, the {@code Credential} is applied automatically to all requests.
     *
     * @param url        remote resource URL
     * @param credential credential to apply to request
     * @return a new instance of {@code ArcGISDownloadRequest}
     * @throws IOException if {@code url} is not a valid URI
     */
    public static ArcGISDownloadRequest createInstance(String url, Credential credential)
            throws IOException {
        // An empty or null url is rejected here, before any token is appended or a Uri is built.
        ArgumentChecks.checkNotEmpty(url, "url");
        return new ArcGISDownloadRequest(url, credential);
    }

    /**
     * Asynchronously creates an instance of {@code ArcGISDownloadRequest} given a remote resource URL and required
     * Credential. If the resource requires authentication, the {@code Credential} is applied automatically to all
     * requests.
     *
     * @param url        remote resource URL
     * @param credential credential to apply to request
     * @return a new instance of {@code ArcGISDownloadRequest} with an {@code IOException} captured in the {@code
     * ListenableFuture} on error
     */
    public static ListenableFuture<ArcGISDownloadRequest> createInstanceAsync(String url, Credential credential) {

        // create and run a asynchronous task to create the ArcGISDownloadRequest object
        CancelableCallableTask<ArcGISDownloadRequest> arcGISDownloadRequestTask = new CancelableCallableTask<>(
                new Callable<ArcGISDownloadRequest>() {

                    @Override
                    public ArcGISDownloadRequest call() throws IOException {

                        // Unlike createInstance, this path does not run the empty-url check, so a
                        // bad url surfaces only as a failure of the future.
                        return new ArcGISDownloadRequest(url, credential);
                    }
                });
        // The task is returned right after being queued; callers must wait on the future and must
        // not assume the request exists yet.
        BackgroundExecutor.getInstance().execute(arcGISDownloadRequestTask);
        return arcGISDownloadRequestTask;
    }

    private static Uri toUri(String url, Credential credential) throws IOException {
        // Token appending happens on the raw string; the result is then parsed, so the credential
        // ends up as part of the query of the Uri.
        return Uri.parse(AbstractRequest.appendToken(url, credential));
    }
}
