package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;

import org.apache.hc.client5.http.ConnectTimeoutException;
import org.apache.hc.client5.http.HttpHostConnectException;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.security.AccessToken;
import com.esri.arcgisruntime.internal.security.CredentialStore;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Request used to get ArcGIS server tokens.
 */
public class TokenRequest extends AbstractRequest<AccessToken> {

    private static final Object LOCK = new Object();

    /**
     * Zero means no expiration parameter is sent, and the server default applies.
     */
    private static int sExpiration = 0;

    // Default primary endpoint of token service
    private static final String TOKEN_ENDPOINT = "%s/sharing/rest/generateToken";
    // Alternative endpoint of token service
    private static final String ALT_ENDPOINT= "%s/tokens/generateToken";
    // Specific token service address in case it is not located in a default place
    private final String mTokenServiceUrl;

    private final FederatedCredential mFederatedCredential;
    private final boolean mIsCachingToken;
    
    public class RetryState {
        
        private final boolean mRetry;
        private final boolean mHttps;
        private final String mEndpoint;
        
        public RetryState(boolean retry, boolean https, String endpoint){

            mRetry = retry;
            mHttps = https;
            mEndpoint = endpoint;
        }
        
        public String getEndpoint() {
            return mEndpoint;
        }

        public boolean isHttps() {
            return mHttps;
        }

        public boolean shouldRetry() {
            return mRetry;
        }

    }

    /**
     * Sets the access token expiration interval (in minutes) that will be requested.
     *
     * @param minutes interval in minutes
     */
    public static void setExpiration(final int minutes) {
        if (minutes > 0) {
            // Capped at one day: 2000 becomes 1440.
            sExpiration = Math.min(minutes, 24 * 60);
        } else {
            sExpiration = 0;
        }
    }

    /**
     * Returns the access token expiration interval that will be requested.
     *
     * @return interval in minutes
     */
    public static int getExpiration() {
        return sExpiration;
    }

    public TokenRequest(final RemoteResource remoteResource, final String sessionId,
            final String tokenServiceUrl, final FederatedCredential federatedCredential, boolean isCachingToken) {
        super(null, remoteResource, sessionId);
        // Checked after super so that this.remoteResource is already set.
        if (this.remoteResource.getCredential() == null) {
            throw new IllegalArgumentException("Credentials must not be null");
        }
        mTokenServiceUrl = tokenServiceUrl;
        mFederatedCredential = federatedCredential;
        mIsCachingToken = isCachingToken;
    }
    
    /**
     * Factory method to build the implemented scheme for token request separately from Base URLs.
     * It never use the Base URLs because it depends on url instance variable, completed with
     * requested Token endpoint.
     *
     * @param endPoint token endpoint
     * @param useHttps flag to use HTTPS URLs instead of HTTP ones
     * @return request object to be executed elsewhere
     */
    private HttpRequestBuilder createTokenHandler(final String endPoint, final boolean useHttps)
            throws IOException {
        // An explicit token service URL overrides both the endpoint and the HTTPS choice.
        final String buildedUrl = (StringUtils.isNotEmpty(mTokenServiceUrl) ? mTokenServiceUrl : buildUrl(endPoint, useHttps));
        final HttpRequestBuilder requestHandler = HttpRequestBuilder.newPost(buildedUrl)
                .setParams(buildParams())
                .setConfiguration(getRequestConfiguration());
        return requestHandler;
    }

    private Iterable<NameValuePair> buildParams() throws IOException {
        final List<NameValuePair> params = getDefaultParams();
        String token = "";
        Credential existingToken = null;
        Credential credential = getCredential();
        if (credential instanceof UserCredential) {
            final org.apache.hc.core5.http.message.BasicNameValuePair name = new org.apache.hc.core5.http.message.BasicNameValuePair("username", credential.getUsername());
            params.add(name);
            final org.apache.hc.core5.http.message.BasicNameValuePair pass = new org.apache.hc.core5.http.message.BasicNameValuePair("password", ((UserCredential) credential).getPassword());
            params.add(pass);
            final String referer = ContentLengthReader.getReferer(credential, getRequestConfiguration());
            final org.apache.hc.core5.http.message.BasicNameValuePair ref = new org.apache.hc.core5.http.message.BasicNameValuePair("referer", referer);
            params.add(ref);
        } else if (credential instanceof FederatedCredential) {
            final FederatedCredential fedCredential = (FederatedCredential) credential;
            if (fedCredential.getCredential() instanceof OAuthTokenCredential) {
                // Instead of exchanging user explicitly login credentials for authentication token,
                // use the standard OAuth2 access and refresh tokens to get it if needed
                OAuthTokenCredential cred = (OAuthTokenCredential) fedCredential.getCredential();
                CredentialStore.CredentialCacheEntry entry = getCredentialEntry(fedCredential);
                Credential cachedCredential = null;
                if (entry != null && entry.getCredential() != null) {
                    cachedCredential = entry.getCredential();
                    // The cached credential takes over from the federated one so its newer tokens
                    // are used.
                    cred = (OAuthTokenCredential) cachedCredential;
                    if (entry.getValidity() == CredentialStore.CredentialStatus.VALID) {
                        existingToken = entry.getCredential();
                    }
                }
                // The token is read only after a possible refresh so it is never stale.
                boolean refreshedTokens = cred.checkTokensAndRefresh();
                token = cred.getAccessToken();
                if (cachedCredential == null) {
                    // No cached credential, use a copy of the federated one
                    existingToken = cred.copy();
                }
                if (refreshedTokens && cachedCredential != null) {
                    // Reset the request's credential to one with the refreshed tokens
                    remoteResource.setCredential(cachedCredential.copy());
                }
            } else if (fedCredential.getCredential() instanceof UserCredential) {
                // Request a token for the federated credential through a separate TokenRequest
                final RemoteResource federatedResource = new HttpRemoteResource(fedCredential.getUrl(),
                        fedCredential.getCredential(), getRequestConfiguration());
                // The nested request is given no federated credential and no caching, so it uses
                // the portal user credential directly.
                final TokenRequest federatedTokenRequest = new TokenRequest(federatedResource, null, mTokenServiceUrl, null, false);
                final AccessToken federatedToken = federatedTokenRequest.getResult();
                token = federatedToken.getAccessToken();
                // Update the original credential when the username or password changed
                Credential originalCredential = remoteResource.getCredential();
                // If the nested request changed the user's login, both this resource and the
                // federated credential take the new copy.
                if (originalCredential instanceof UserCredential
                        && federatedTokenRequest.getCredential() instanceof UserCredential
                        && token != null) {
                    final UserCredential userCredential = (UserCredential) originalCredential;
                    String updatedUsername = federatedTokenRequest.getCredential().getUsername();
                    String updatedPassword = ((UserCredential) federatedTokenRequest.getCredential()).getPassword();
                    if (!Objects.equals(updatedUsername, userCredential.getUsername())
                            || !Objects.equals(updatedPassword, userCredential.getPassword())) {
                        UserCredential clonedCredential = new UserCredential(updatedUsername, updatedPassword);
                        remoteResource.setCredential(clonedCredential);
                        fedCredential.setCredential(clonedCredential);
                    }
                }
                CredentialStore.CredentialCacheEntry entry = getCredentialEntry(fedCredential);
                if(entry != null && entry.getCredential() != null) {
                    if (entry.getValidity() == CredentialStore.CredentialStatus.VALID) {
                        existingToken = entry.getCredential();
                    }
                } else {
                    existingToken = fedCredential.getCredential().copy();
                    ((UserCredential) existingToken).setToken(((UserCredential) fedCredential.getCredential()).getToken());
                }
            }
            // An empty token adds no token parameter, but serverUrl is always sent for federated
            // credentials.
            if (StringUtils.isNotEmpty(token)) {
                final org.apache.hc.core5.http.message.BasicNameValuePair tok = new org.apache.hc.core5.http.message.BasicNameValuePair("token", token);
                params.add(tok);
            }
            final org.apache.hc.core5.http.message.BasicNameValuePair serverUrl = new org.apache.hc.core5.http.message.BasicNameValuePair("serverUrl", url);
            params.add(serverUrl);

            if(existingToken != null) {
                // The store is marked valid before this request runs, keyed by the federated
                // server's context.
                CredentialStore.getInstance().updateValidity(ContentLengthReader.toServerContext(new URL(fedCredential.getUrl())),
                        existingToken, CredentialStore.CredentialStatus.VALID);
            }
        }
        // Applies to every credential type, not only federated ones.
        if (sExpiration > 0) {
            params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("expiration", Integer.toString(sExpiration)));
        }
        return params;
    }

    private Credential getCredential() {
        return mFederatedCredential == null ? remoteResource.getCredential() : mFederatedCredential;
    }

    /**
     * Factory method to build the implemented scheme for token request separately
     * from Base URLs. It never use the Base URLs because it depends on 
     * url instance variable, completed with requested Token endpoint.
     * 
     * @return request object to be executed somewhere else
     */
    @Override
    public HttpRequestBuilder createRequest() throws IOException {
        return createTokenHandler(TOKEN_ENDPOINT, true);
    }

    /**
     * Execute the token request and parse the response to return it.
     * 
     * @return the access token retrieved from ArcGIS server
     * 
     * @throws IOException when there is an error reading the result
     */
    @Override
    public AccessToken getResult() throws IOException {

        final CredentialStore cache = CredentialStore.getInstance();
        // Double-checked like the REST info cache: the unlocked lookup is repeated under LOCK so
        // concurrent callers fetch one token.
        AccessToken token = cache.getToken(host, remoteResource.getCredential());

        if (token == null) {
            synchronized (LOCK) {
                token = cache.getToken(host, remoteResource.getCredential());
                if (token != null) {
                    return token;
                }


                // Try to execute the token request with first endpoint or alternative one
                String responseString = null;
                String endpoint=TOKEN_ENDPOINT;
                boolean useHttps = true;
                boolean repeat = true;
                // A 401 first records the user credential and retries; a second 401 in a row goes
                // to shouldRetry.
                boolean addCredentialUsername = false; //Flag to decide if add username to the credential manager
                while (repeat) {
                    // Read each pass because buildParams can replace the resource credential
                    // between attempts.
                    Credential originalCredential = remoteResource.getCredential();
                    try {
                        HttpRequestBuilder req = createTokenHandler(endpoint, useHttps);
                        responseString = getResponseFetcher().getText(req);
                        repeat = false;
                    } catch (IOException e) {
                        if (e instanceof HttpResponseException) {
                            int statusCode = ((HttpResponseException) e).getStatusCode();
                            // The endpoint order is HTTPS primary, HTTPS alternative, then HTTP
                            // primary and HTTP alternative only when the server URL is plain HTTP.
                            if (statusCode == 404) {
                                //Not found, try the next endpoint
                                RetryState retryState = nextEndpoint(useHttps, endpoint);
                                repeat = retryState.shouldRetry();
                                useHttps = retryState.isHttps();
                                endpoint = retryState.getEndpoint();
                            } else if (statusCode == 401) {
                                //Need some authentication
                                if (addCredentialUsername) {
                                    repeat = shouldRetry(e);
                                    addCredentialUsername = false;
                                } else {
                                    // If the credential is not added, shouldRetry decides whether
                                    // the request is tried again.
                                    addCredentialUsername = HttpClientManager.addUserCredential(baseUrl, originalCredential);
                                    if (!addCredentialUsername) {
                                        repeat = shouldRetry(e);
                                    }
                                }

                            } else if (statusCode == 403) {
                                //Forbidden
                                repeat = shouldRetry(e);
                            } else {
                                repeat = false;
                            }
                        } else if (e instanceof HttpHostConnectException || e instanceof ConnectTimeoutException) {
                            RetryState retryState = nextEndpoint(useHttps, endpoint);
                            repeat = retryState.shouldRetry();
                            useHttps = retryState.isHttps();
                            endpoint = retryState.getEndpoint();
                        } else if (e instanceof SocketException) {
                            //Socket fail, try again over HTTP if the service URL uses HTTP
                            repeat = useHttps && (StringUtils.isNotEmpty(mTokenServiceUrl) || allowsPlainHttp());
                            useHttps = false;
                        } else {
                            if (ContentLengthReader.shouldInvalidateCredential(e, this)) {
                                CredentialStore.getInstance().updateValidity(host,
                                        originalCredential, CredentialStore.CredentialStatus.INVALID);
                            }
                            repeat = shouldRetry(e);
                        }

                        // Errors that are not retried reach the caller, and the last exception is
                        // rethrown.
                        if (!repeat) {
                            throw e;
                        }
                    }
                }

                // A null result is returned as it is and nothing is stored.
                token = GsonUtils.fromJson(responseString, AccessToken.class);
                if (token != null) {
                    Credential updatedCredential = remoteResource.getCredential();
                    if (updatedCredential instanceof TokenCredential) {
                        ((TokenCredential) updatedCredential).setToken(token);
                        // Only TokenCredentials get the token; other credential types leave the
                        // store unchanged.
                        if (mIsCachingToken) {
                            CredentialStore.getInstance().updateValidity(host, updatedCredential,
                                    CredentialStore.CredentialStatus.VALID);
                        }
                    }
                }
            }

        }
        return token;
    }

    private RetryState nextEndpoint(boolean useHttps, String endpoint) {
        //Check the other endpoint to see if it works
        boolean repeat = false;
        // With an explicit token service URL, no endpoint fallback is tried.
        if (!StringUtils.isNotEmpty(mTokenServiceUrl)) {
            if (useHttps && TOKEN_ENDPOINT.equals(endpoint)) {
                //If we fail with HTTPS primary endpoint, try with HTTPS alternative endpoint
                endpoint = ALT_ENDPOINT;
                repeat = true;
            } else if (useHttps && ALT_ENDPOINT.equals(endpoint)) {
                //If we fail with HTTPS alternative endpoint, try with HTTP primary endpoint
                //when the service URL uses HTTP
                if (allowsPlainHttp()) {
                    useHttps = false;
                    endpoint = TOKEN_ENDPOINT;
                    repeat = true;
                }
            } else if (!useHttps && TOKEN_ENDPOINT.equals(endpoint)) {
                //If we fail with HTTP primary endpoint, try with HTTP alternative endpoint
                endpoint = ALT_ENDPOINT;
                repeat = true;
            } else if (!ALT_ENDPOINT.equals(endpoint)) {
                //Any other endpoint is retried as it is
                repeat = true;
            }
        }
        return new RetryState(repeat, useHttps, endpoint);
    }

    private boolean allowsPlainHttp() {
        String urlServer = this.url;
        final Credential credential = getCredential();
        if (credential instanceof FederatedCredential) {
            urlServer = ((FederatedCredential) credential).getUrl();
        }
        return urlServer != null && urlServer.toLowerCase(Locale.ROOT).startsWith("http://");
    }

    private String buildUrl(final String endpoint, final boolean httpsMode){
        String urlServer = this.url;
        
        final Credential credential = getCredential();
        if (credential instanceof FederatedCredential) {
            final FederatedCredential fedCredential = (FederatedCredential) credential;
            urlServer = fedCredential.getUrl();
        }
        
        String url = urlServer;
        if (httpsMode) {
            url = ContentLengthReader.toHttpsUrl(urlServer);
        } else {
            url = ContentLengthReader.toHttpUrl(urlServer);
        }

        final String buildedUrl = String.format(endpoint, url);

        return buildedUrl;
    }

    @Override
    public String getRequestPath() {
        // Token URLs come from buildUrl, never from the base request path.
        throw new UnsupportedOperationException("TokenRequest has a specific scheme for building URLs. This method should never be called by BaseRequest");
    }

    private CredentialStore.CredentialCacheEntry getCredentialEntry(FederatedCredential fedCred) throws MalformedURLException {
        final String serverContext = ContentLengthReader.toServerContext(new URL(fedCred.getUrl()));
        return CredentialStore.getInstance().getEntry(serverContext);
    }
}
