package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.io.handler.request.StreamRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.security.Credential;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A request to a remote resource that returns its response as a stream. It can be executed only once.
 */
public final class ArcGISRequest implements RemoteResource {

    /**
     * Guards the single-execution rule; compareAndSet makes it hold even when two threads call
     * execute at once.
     */
    private final AtomicBoolean mIsExecuted = new AtomicBoolean(false);
    private final String mUrl;
    private final Map<String, String> mQueryParams;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private StreamRequest mFileDownloadRequest;

    /**
     * Creates a request for the given url.
     *
     * @param url the url
     */
    public ArcGISRequest(String url) {

        ArgumentChecks.checkNotEmpty(url, "url");

        mUrl = url;
        mQueryParams = new HashMap<>();
        // Every request starts with the json response format; callers can replace or add entries
        // through the map returned by getQueryParams before execute.
        mQueryParams.put("f", "json"); // set response format to json
    }

    /**
     * Executes the request.
     *
     * @throws IllegalStateException if the request had already been executed
     * @return an input stream
     */
    public InputStream execute() {

        // Only the first caller flips the flag from false to true; any later call, on any thread,
        // throws instead of issuing a second request.
        if (!mIsExecuted.compareAndSet(false, true)) {
            throw new IllegalStateException("Request already executed.");
        }

        // This object is passed as the remote resource, so the credential and configuration in
        // effect at execute time are the ones used.
        mFileDownloadRequest = new StreamRequest(null, this, mUrl, mQueryParams, false, null);

        return mFileDownloadRequest.getResult();
    }

    /**
     * Gets the credential.
     */
    @Override public Credential getCredential() {
        return mCredential;
    }

    /**
     * Gets the query parameters of this request.
     *
     * @return the query params
     */
    public Map<String, String> getQueryParams() {
        // Returns the live map, not a copy; changes made after execute have no effect on the
        // request already sent.
        return mQueryParams;
    }

    /**
     * Gets the request configuration.
     */
    @Override public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Gets the URI.
     */
    @Override public String getUri() {
        return mUrl;
    }

    /**
     * Sets the credential.
     *
     * @param credential to be used for this task
     */
    @Override public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Sets the request configuration.
     *
     * @param requestConfiguration defining HTTP request configuration
     * @see RequestConfiguration
     */
    @Override public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }
}
