package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulates information required to construct a request to the ArcGIS Server.
 */
public final class RequestConfiguration {
    /**
     * Static, so one value is shared by every configuration; it is only kept for the getter, while
     * the setter also pushes it on to HttpClientManager.
     */
    private static String sAdditionalUserAgentInfo;

    /**
     * Starts as a default-built instance and can be replaced but never set to null, since the
     * setter rejects null.
     */
    private static RequestConfiguration sGlobalRequestConfiguration = new RequestConfiguration();

    /**
     * Defaults apply only to the no-argument constructor: 10 * 1000 = 10000 ms to connect and 30 *
     * 1000 = 30000 ms to wait for data.
     */
    private int mConnectionTimeout = 10 * 1000;
    /**
     * Final and never swapped, so setHeaders and the constructor fill this same map, and
     * getHeaders hands out this live map rather than a copy.
     */
    private final Map<String, String> mHeaders = new HashMap<>();
    private int mMaxNumberOfAttempts = 5;
    private int mSocketTimeout = 30 * 1000;
    private boolean mForcePost = false;
    private boolean mIssueAuthenticationChallenge = true;

    /**
     * Creates a new instance of this RequestConfiguration class.
     */
    public RequestConfiguration() {
    }

    /**
     * Set proxy information for all http requests.
     *
     * @param host The host url of the proxy.
     * @param port The port number of the proxy.
     */
    public static void setProxyInfo(String host, int port) {
        // Both short overloads default the scheme to "http".
        RequestConfiguration.setProxyInfo(host, port, "http");
    }

    /**
     * Set proxy information for all http requests.
     *
     * @param host   The host url of the proxy.
     * @param port   The port number of the proxy.
     * @param scheme The scheme to be used.
     */
    public static void setProxyInfo(String host, int port, String scheme) {
        RequestConfiguration.setProxyInfo(host, port, scheme, null);
    }

    /**
     * Set proxy information for all http requests.
     *
     * @param host       The host url of the proxy.
     * @param port       The port number of the proxy.
     * @param credential A UserCredential with the username and password for this proxy.
     */
    public static void setProxyInfo(String host, int port, UserCredential credential) {
        RequestConfiguration.setProxyInfo(host, port, "http", credential);
    }

    /**
     * Set proxy information for all http requests.
     *
     * @param host       The host url of the proxy.
     * @param port       The port number of the proxy.
     * @param scheme     The scheme to be used.
     * @param credential A UserCredential with the username and password for this proxy.
     */
    public static void setProxyInfo(String host, int port, String scheme, UserCredential credential) {
        // Proxy settings are not stored on any RequestConfiguration; they go straight to
        // HttpClientManager and so apply process-wide.
        HttpClientManager.setProxy(host, port, scheme, credential);
    }

    /**
     * Creates a new instance of this RequestConfiguration class with the specified values. The given headers are
     * copied into this configuration.
     *
     * @param connectionTimeout            timeout, in milliseconds, for connecting to a host
     * @param socketTimeout                timeout, in milliseconds, for waiting for data
     * @param maxNumberOfAttempts          maximum number of times to try to retrieve data from the server, if an error
     *                                     occurs
     * @param headers                      HTTP headers that are to be sent with requests. Headers provide information
     *                                     that may be used by the server to correctly handle requests
     * @param forcePostOverGet             indicates if HTTP requests should always be performed with the POST method
     * @param issueAuthenticationChallenge whether the authentication challenge should be raised when server responds
     *                                     with HTTP 401
     */
    public RequestConfiguration(int connectionTimeout, int socketTimeout, int maxNumberOfAttempts,
            Map<String, String> headers, boolean forcePostOverGet, boolean issueAuthenticationChallenge) {
        // No range checks are made, so zero or negative timeouts and attempt counts are stored as
        // given.
        mConnectionTimeout = connectionTimeout;
        mSocketTimeout = socketTimeout;
        mMaxNumberOfAttempts = maxNumberOfAttempts;
        mForcePost = forcePostOverGet;
        mIssueAuthenticationChallenge = issueAuthenticationChallenge;
        // A null map leaves the headers empty; otherwise entries are copied, so later changes to
        // the caller's map are not seen here.
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    /**
     * Gets additional user agent info for HTTP requests. See {@link #setAdditionalUserAgentInfo(String)} for details.
     *
     * @return string that contains the information to be included in the user agent string of HTTP requests
     */
    public static String getAdditionalUserAgentInfo() {
        return sAdditionalUserAgentInfo;
    }

    /**
     * Gets the global RequestConfiguration object.
     *
     * @return the global RequestConfiguration
     */
    public static RequestConfiguration getGlobalRequestConfiguration() {
        return sGlobalRequestConfiguration;
    }

    /**
     * Sets additional user agent info for HTTP requests.
     *
     * @param additionalUserAgentInfo string containing text to be included with HTTP requests
     */
    public static void setAdditionalUserAgentInfo(String additionalUserAgentInfo) {
        // Stored first so that getAdditionalUserAgentInfo returns the same value that was handed
        // to HttpClientManager; null is passed on unchecked.
        sAdditionalUserAgentInfo = additionalUserAgentInfo;
        HttpClientManager.setUserAgentInfo(sAdditionalUserAgentInfo);
    }

    /**
     * Sets the global RequestConfiguration object.
     *
     * @param globalRequestConfiguration RequestConfiguration object to use globally
     * @throws java.lang.IllegalArgumentException if {@code globalRequestConfiguration} is {@code null}
     */
    public static void setGlobalRequestConfiguration(RequestConfiguration globalRequestConfiguration) {
        if (globalRequestConfiguration == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null",
                    "globalRequestConfiguration"));
        }

        // Replaces the reference only, so later changes to the passed object show up in the global
        // configuration.
        sGlobalRequestConfiguration = globalRequestConfiguration;
    }

    /**
     * Creates a duplicate (deep copy) of RequestConfiguration object.
     *
     * @return duplicated RequestConfiguration
     */
    public RequestConfiguration copy() {
        // A fresh HashMap is passed to the constructor, which copies it again, so the copy's
        // header map never shares a map with this one.
        return new RequestConfiguration(mConnectionTimeout, mSocketTimeout, mMaxNumberOfAttempts,
                new HashMap<>(mHeaders), mForcePost, mIssueAuthenticationChallenge);
    }

    /**
     * Gets the timeout, in milliseconds, for connecting to a host.
     *
     * @return the timeout in milliseconds, for connecting to a host
     */
    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    /**
     * Gets a dictionary of HTTP header elements. The dictionary elements contain a key specifying the header name
     * and another representing the header value.
     *
     * @return a dictionary containing HTTP header elements
     */
    public Map<String, String> getHeaders() {
        // Returns the internal map itself, so changes made by the caller alter this
        // configuration's headers.
        return mHeaders;
    }

    /**
     * Gets the maximum number of times to try to retrieve data from the server, if an error occurs.
     *
     * @return the number of attempts to retry the request
     */
    public int getMaxNumberOfAttempts() {
        return mMaxNumberOfAttempts;
    }

    /**
     * Gets the timeout, in milliseconds, for waiting for data.
     *
     * @return the timeout in milliseconds, for waiting for data
     */
    public int getSocketTimeout() {
        return mSocketTimeout;
    }

    /**
     * Gets a value indicating whether HTTP requests should always be performed with the POST method.
     *
     * @return a boolean value indicating whether to force POST requests
     */
    public boolean isForcePost() {
        return mForcePost;
    }

    /**
     * Gets a value indicating whether the authentication challenge should be raised when server responds with HTTP 401.
     *
     * @return a boolean value indicating whether to raise authentication challenge on HTTP 401 response
     */
    public boolean isIssueAuthenticationChallenge() {
        return mIssueAuthenticationChallenge;
    }

    /**
     * Sets the timeout, in milliseconds, for connecting to a host.
     *
     * @param timeoutMillis timeout, in milliseconds, for connecting to a server
     * @return this same RequestConfiguration object allowing chaining of method calls
     */
    public RequestConfiguration setConnectionTimeout(int timeoutMillis) {
        // Stored without validation, like the other setters; each returns this so calls can be
        // chained.
        mConnectionTimeout = timeoutMillis;
        return this;
    }

    /**
     * Sets a value indicating whether HTTP requests should always be performed with the POST method.
     *
     * @param forcePost boolean value indicating whether to force POST requests
     * @return this same RequestConfiguration object allowing chaining of method calls
     */
    public RequestConfiguration setForcePost(boolean forcePost) {
        mForcePost = forcePost;
        return this;
    }

    /**
     * Sets a dictionary of HTTP header elements, replacing the existing ones. The dictionary elements contain a key
     * specifying the header name and another representing the header value.
     *
     * @param headers the HTTP headers to include with REST requests
     * @return this same RequestConfiguration object allowing chaining of method calls
     */
    public RequestConfiguration setHeaders(Map<String, String> headers) {
        // Cleared first so the call replaces the headers rather than merging them; a null argument
        // leaves the map empty.
        mHeaders.clear();

        if (headers != null) {
            mHeaders.putAll(headers);
        }

        return this;
    }

    /**
     * Sets a value indicating whether the authentication challenge should be raised when server responds with HTTP 401.
     *
     * @param issueAuthenticationChallenge boolean value indicating whether to raise authentication challenge on HTTP
     *                                     401 response
     * @return this same RequestConfiguration object allowing chaining of method calls
     */
    public RequestConfiguration setIssueAuthenticationChallenge(boolean issueAuthenticationChallenge) {
        mIssueAuthenticationChallenge = issueAuthenticationChallenge;
        return this;
    }

    /**
     * Sets the maximum number of times to retry a HTTP request if an error occurs.
     *
     * @param maxNumberOfAttempts max number of times to retry the request
     * @return this same RequestConfiguration object allowing chaining of method calls
     */
    public RequestConfiguration setMaxNumberOfAttempts(int maxNumberOfAttempts) {
        mMaxNumberOfAttempts = maxNumberOfAttempts;
        return this;
    }

    /**
     * Sets the timeout, in milliseconds, for waiting for data.
     *
     * @param socketTimeoutMillis timeout, in milliseconds, for waiting for data
     * @return this same RequestConfiguration object allowing chaining of method calls
     */
    public RequestConfiguration setSocketTimeout(int socketTimeoutMillis) {
        mSocketTimeout = socketTimeoutMillis;
        return this;
    }
}
