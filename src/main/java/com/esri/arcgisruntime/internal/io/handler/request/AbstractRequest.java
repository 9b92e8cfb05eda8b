/*
 * Sends HTTP requests to remote resources and recovers from failures by retrying with changed
 * URLs, tokens or credentials. Subclasses build the request in createRequest, usually through
 * createHandler, and parse the reply in getResult. The fetch methods run execute2's loop through
 * the shared static ResponseHandler, and the loop rebuilds the request on every attempt. On each
 * failure, shouldRetry counts the attempt, then follows 301/302 redirects, switches to https,
 * refreshes tokens or cached credentials, or raises an authentication challenge. fetchToken and
 * fetchServerRestInfo issue nested TokenRequest and RestInfoRequest calls that share retryCount,
 * and the CredentialStore singleton records per-host credential validity and makes threads wait on
 * a shared cache entry.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.NameValuePair;


import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.io.handler.RequestErrors;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RawResponseRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.security.AccessToken;
import com.esri.arcgisruntime.internal.security.CredentialStore;
import com.esri.arcgisruntime.internal.security.CredentialStore.CredentialCacheEntry;
import com.esri.arcgisruntime.internal.security.CredentialStore.CredentialStatus;
import com.esri.arcgisruntime.internal.security.SecurityChallengeManager;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

/**
 * T is the type produced by getResult. Fields such as url, host, retryCount, redirected and
 * mRedirectParams are changed by the retry path without any locking, so an instance carries the
 * state of a single execution.
 */
public abstract class AbstractRequest<T> {

  /**
   * Hosts whose requests must not carry the token in the authorization header.
   */
  private static final Set<String> HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER = new HashSet<>(Arrays.asList(
      "geocode.arcgis.com",
      "geoenrich.arcgis.com",
      "basemaps-api.arcgis.com",
      "basemapsdev-api.arcgis.com",
      "ibasemaps-api.arcgis.com",
      "ibasemapsdev-api.arcgis.com"));

  /**
   * Query parameters taken from the last redirect. handleRedirect clears the map and has
   * getRedirectUrl refill it. createHandler then drops same-named entries from the caller's params
   * and appends these values to the URL as given, without form encoding.
   */
  private final Map<String, String> mRedirectParams = new HashMap<>();
  /**
   * The shared f=json pair that getDefaultParams puts first in every default parameter list.
   */
  protected final static NameValuePair jsonFormatParam = new org.apache.hc.core5.http.message.BasicNameValuePair("f", "json");
  private static String sLocalServerUrl;
  /**
   * May be null, because the constructor does not check it. When its text is non-empty,
   * authentication failures are reported through wrapApiKeyException and are never retried by
   * shouldRetry.
   */
  protected final CoreRequest coreRequest;
  protected final RemoteResource remoteResource;
  /**
   * Normalized by setUrl, which also derives host and baseUrl from it. Redirects replace all
   * three; isSslRequired rewrites only this field.
   */
  protected String url;
  protected String baseUrl;
  protected String host;
  /**
   * The challenge most recently built by shouldRetry; each new challenge overwrites it.
   */
  protected AuthenticationChallenge challenge;
  /**
   * Used by createHandler as the token when fetchToken yields none or no credential is set.
   */
  private String mOAuthAccessToken;
  /**
   * A single instance shared by every request in the process; getResponseFetcher returns it.
   */
  private static ResponseHandler mResponseFetcher = new ResponseHandler();
  /**
   * Loaded at most once per request by fetchServerRestInfo. It decides federation, the token
   * services URL, the authorization header choice and the portal URL passed to challenges.
   */
  private ServerRestInfo mServerRestInfo;
  /**
   * Gates CredentialStore updates in execute2. fetchToken sets it to false when the authentication
   * type is NONE, and shouldRetry sets it back to true for any other type.
   */
  private boolean mCanCacheCredential = true;
  /**
   * Set only in getChallengeType, from portal info, and copied onto the challenge in shouldRetry.
   */
  private boolean mIsPKCESupported = false;
  /**
   * The URL was redirected per instructions from the server
   */
  boolean redirected = false;

  /**
   * Passed to getAuthenticationTypeForUrl in fetchToken.
   */
  private boolean mUseAuthTypeTokenRatherThanNone = false;
  /**
   * When false, createHandler sends neither the token parameter nor the bearer header, even if a
   * token was fetched.
   */
  private boolean mUseToken = true;

  /**
   * Increased by shouldRetry on every failure and compared with the configured maximum number of
   * attempts. Nested RestInfoRequest and TokenRequest objects start from this value, so they draw
   * on the same attempt budget.
   */
  protected int retryCount = 0;

  /**
   * Chooses which ResponseHandler method execute2 calls, and so the runtime type each public fetch
   * method casts to: BYTES gives byte[], STREAM gives InputStream, STRING gives String and
   * HEADERS_AND_BYTES gives RawResponse.
   */
  public enum ResponseType {
    BYTES,
    STREAM,
    STRING,
    HEADERS_AND_BYTES
  }

  /**
   * remoteResource must not be null. A null url falls back to the resource's URI, and an empty or
   * malformed URL ends in IllegalArgumentException from setUrl.
   */
  public AbstractRequest(CoreRequest coreRequest, RemoteResource remoteResource, String url) {
    ArgumentChecks.checkNotNull(remoteResource, "remoteResource");
    this.coreRequest = coreRequest;
    this.remoteResource = remoteResource;

    if (url == null)
      url = remoteResource.getUri();

    setUrl(url);
  }

  private void setUrl(String url) {
    if (url == null || url.isEmpty())
      throw new IllegalArgumentException("URL must not be null or empty");

    this.url = StringUtils.normalizeUrl(url);
    try {
      URL newUrl = new URL(this.url);
      this.host = ContentLengthReader.getHost(newUrl);
      this.baseUrl = newUrl.getProtocol() + "://" + host;
    } catch (MalformedURLException e) {
      // The new exception carries the message and the cause of the MalformedURLException, not the
      // exception itself.
      throw new IllegalArgumentException(e.getMessage(), e.getCause());
    }
  }

  /**
   * Gets the content for this request.
   *
   * @return Headers and bytes returned from this request
   */
  public RawResponse fetchHeadersAndBytes() {
    return (RawResponse) execute2(ResponseType.HEADERS_AND_BYTES, null);
  }

  /**
   * Gets the content for this request.
   *
   * @return byte stream returned from this request
   */
  public byte[] fetchBytes() {
    return (byte[]) execute2(ResponseType.BYTES, null);
  }

  /**
   * Gets the content for this request.
   *
   * @return input stream returned from this request
   */
  public InputStream getStream(ResponseCallback handler) {
    // The handler is forwarded to ResponseHandler.getStream; the other response types pass null.
    return (InputStream) execute2(ResponseType.STREAM, handler);
  }

  /**
   * Gets the content for this request. The subclass must handle and parse the string returned by this request.
   *
   * @return string returned from this request
   */
  public String fetchString() {
    return (String) execute2(ResponseType.STRING, null);
  }

  /**
   * Loops until an attempt succeeds or shouldRetry declines. On success the credential is marked
   * VALID; on an IOException it may be marked INVALID and, once retrying stops, released and
   * rethrown unchecked. Anything thrown out of shouldRetry, such as a CancellationException,
   * leaves the loop directly without the release.
   */
  private Object execute2(ResponseType responseType, ResponseCallback handler) {

    Object response = null;

    boolean isRetry = true;
    while (isRetry) {
      try {
        // Rebuilt on every attempt, so the URL, token, credential and redirect parameters changed
        // by shouldRetry take effect on the retry.
        HttpRequestBuilder builder = this.createRequest();
        switch (responseType) {
          case BYTES:
            response = getResponseFetcher().getBytes(builder);
            break;
          case HEADERS_AND_BYTES:
            response = getResponseFetcher().getResult(builder);
            break;
          case STRING:
            response = getResponseFetcher().getText(builder);
            break;
          case STREAM:
            response = getResponseFetcher().getStream(builder, handler);
            break;
        }

        // A successful reply proves the credential works. It is recorded for this host and, for
        // sharing/rest requests, also for the owning system's host from the server info.
        Credential cred = this.remoteResource.getCredential();
        if (null != cred && this.isCanCacheCredential()) {
          CredentialStore.getInstance().updateValidity(this.host, cred, CredentialStatus.VALID);

          String serverHost = this.getServerHost();
          if (StringUtils.isNotEmpty(serverHost) && this.isSharingRest()) {
            CredentialStore.getInstance().updateValidity(serverHost, cred, CredentialStatus.VALID);
          }
        }
        //This request didn't throw, so there's nothing to retry
        isRetry = false;
      } catch (IOException e) {
        // The INVALID mark is written before shouldRetry runs, because shouldRetry's credential
        // refresh reads the same store entries.
        Credential cred = this.remoteResource.getCredential();
        if (null != cred && ContentLengthReader.isAuthenticationError(e, this) && this.isCanCacheCredential()) {
          CredentialStore.getInstance().updateValidity(this.host, cred, CredentialStatus.INVALID);
        }
        isRetry = shouldRetry(e);
        if (!isRetry) {
          if (null != cred && this.isCanCacheCredential()) {
            CredentialStore.getInstance().releaseCredential(this.host, cred);
          }

          // sneakyThrow lets the checked IOException escape the public fetch methods, which
          // declare none, so their callers receive an undeclared IOException.
          throw sneakyThrow(wrapApiKeyException(e));
        }
      }
    }
    return response;
  }

  /**
   * When the core request has text and the failure is an authentication error, returns a new
   * IOException with a masked form of that text and the resource URI. The message is first logged
   * at INFO on the "ArcGISRuntime" logger, and the original exception becomes the cause; any other
   * failure is returned unchanged.
   */
  private IOException wrapApiKeyException(IOException originalException) {
    if (this.coreRequest != null && StringUtils.isNotEmpty(this.coreRequest.getText())
        && ContentLengthReader.isAuthenticationError(originalException, this)) {
      String message =
          String.format(
              "The API key `%s` is invalid, expired, or does not have access to the resource: `%s`. "
                  + "Please visit https://developers.arcgis.com/api-keys to configure the API key to access the resource, or to create a new API key.",
              StringUtils.maskKey(coreRequest.getText()),
              remoteResource.getUri());
      Logger.getLogger("ArcGISRuntime").info(message);
      return new IOException(message, originalException);
    }
    return originalException;
  }

  /**
   * This method fetches/builds all the required parameters and headers for this request and returns it in an HttpRequest
   * object.
   *
   * @return an HttpRequest object
   */
  public abstract HttpRequestBuilder createRequest() throws IOException;

  /**
   * Creates the default request parameters, which ask for a JSON response.
   *
   * @return the default parameters
   */
  public List<NameValuePair> getDefaultParams() {
    // Returns a fresh mutable list on each call, because createHandler adds the token parameter to
    // the list it receives.
    ArrayList<NameValuePair> ret = new ArrayList<>();
    ret.add(jsonFormatParam);
    return ret;
  }

  /**
   * Mutates params in place: it may append a token and remove entries shadowed by redirect
   * parameters. It then picks the target URL and builds either a GET with a query string or a form
   * POST. Finally it adds the bearer header and the referer header when they apply.
   */
  public final HttpRequestBuilder createHandler(List<NameValuePair> params, boolean usePost) throws IOException {

    String token = null;
    Credential cred = this.remoteResource.getCredential();
    // A token is fetched only when a credential exists and the request has not been redirected to
    // a different resource, so the credential's token is not sent to another location.
    if (null != cred && (!this.redirected || ContentLengthReader.isSameResource(this.url, this.remoteResource.getUri()))) {
      token = fetchToken();
    }
    if (null == token) {
      // Fall back to the OAuth access token.
      token = getOAuthAccessToken();
    }

    // The token travels as a parameter only when the bearer header is not used; the header branch
    // further down covers the other case.
    if (null != token && this.isUseToken() && !this.usesAuthorizationHeader()) {
      params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("token", token));
    }

    // Strip any repeated/redirected parameters in the parameters array

    if (!mRedirectParams.isEmpty()) {
      // For each redirect parameter, only the first entry with that name, compared ignoring case,
      // is removed. For example, redirect f=pjson removes a caller's f=json, and f=pjson is
      // appended later.
      for (Map.Entry<String, String> item : mRedirectParams.entrySet()) {
        Iterator<NameValuePair> it = params.iterator();
        while (it.hasNext()) {
          NameValuePair nvp = it.next();
          if (nvp.getName().equalsIgnoreCase(item.getKey())) {
            it.remove();
            break;
          }
        }
      }
    }

    String requestPath = this.getRequestPath();
    String url;
    // After a redirect, this.url holds the target that setUrl stored, including its path, so
    // getRequestPath is no longer used.
    if (redirected) {
      url = ContentLengthReader.toRequestUrl(this.url);
    } else {
      url = ContentLengthReader.toRequestUrl(requestPath);
    }

    RequestConfiguration config = getRequestConfiguration();
    if (null != config) {
      // A configuration with force-post turns any request into a POST, whatever the caller asked
      // for.
      if (config.isForcePost()) {
        usePost = true;
      }
    }

    StringBuilder sb = null;
    if (!usePost) {
      sb = new StringBuilder(url);

      int end;
      if ((params != null && !params.isEmpty()) || !mRedirectParams.isEmpty()) {
        end = sb.indexOf("?");
        if (end < 0) {
          sb.append('?');
        } else {
          sb.append('&');
        }
        boolean accum = false;

        if (params != null && !params.isEmpty()) {
          StringBuilder encoded = new StringBuilder();
          org.apache.hc.core5.net.WWWFormCodec.format(encoded, params, Charset.forName("UTF-8"));
          sb.append(encoded.toString());
          accum = true;
        }

        for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
          if (accum) {
            sb.append("&");
          }

          sb.append(entry.getKey());
          sb.append("=");
          sb.append(entry.getValue());

          accum = true;
        }
      }
    }

    // sb is built only for GETs; usePost is tested first, so sb.length() is evaluated only when sb
    // is non-null.
    HttpRequestBuilder builder;
    // A GET whose full URL is longer than 2000 characters becomes a POST. The parameters go in
    // the form body, and the redirect parameters are kept in the query string of the POST URL.
    if (usePost || sb.length() > 2000) {
      // upconvert to a post if url string is over a specific length
      StringBuilder postUrl = new StringBuilder(url);
      // The redirect pairs stay in the POST URL's query string, while the remaining params go into
      // the UTF-8 form body.
      for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
        postUrl.append(postUrl.indexOf("?") < 0 ? '?' : '&');
        postUrl.append(entry.getKey()).append('=').append(entry.getValue());
      }
      builder = HttpRequestBuilder.newPost(postUrl.toString());
      if (params != null) {
        builder = builder.setFormParams(params, Charset.forName("UTF-8"));
      }
    } else {
      builder = HttpRequestBuilder.newGet(sb.toString());
    }

    // With the header style, the token is sent as "Bearer <token>" instead of as a parameter; the
    // two branches never both apply.
    if (null != token && this.isUseToken()) {
      if (this.usesAuthorizationHeader()) {
        builder.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
      }
    }

    // The referer check uses getRequestPath even after a redirect, and the value comes from the
    // credential and the configuration.
    if (ContentLengthReader.requiresReferer(requestPath)) {
      builder.addHeader("referer", ContentLengthReader.getReferer(this.remoteResource.getCredential(), this.getRequestConfiguration()));
    }

    return builder.setConfiguration(config);
  }

  /**
   * The URL used for GETs and POSTs before any redirect, and the path tested for needing a
   * referer.
   */
  public abstract String getRequestPath();

  /**
   * subclasses to implement to do any post-processing on the incoming data
   *
   * @return the object that results from the request
   * @throws IOException if the request fails
   */
  public abstract T getResult() throws IOException;

  /**
   * determine if request needs to be re-requested - with or without re-authentication
   *
   * @param exception the exception that caused the request to fail
   * @return true if the caller should repeat the request, false otherwise
   */
  public boolean shouldRetry(IOException exception) {
    // Counts the attempt first. With a maximum of 3, the first two failures may retry and the
    // third returns false, so there are at most three attempts. Redirects and https switches come
    // next, then token refresh, the federated certificate path, credential refresh, and last an
    // authentication challenge.
    try {
      if (++retryCount >= getRequestConfiguration().getMaxNumberOfAttempts()) {
        return false;
      }

      // Redirects are handled before any authentication logic, and the flag then limits token
      // sending in createHandler.
      if (handleRedirect(exception)) {
        this.redirected = true;
        return true;
      }

      if (isSslRequired(exception)) {
        return true;
      }

      Credential cred;

      // Only authentication errors continue past this point; request build errors and unexpected
      // responses are never retried.
      if (!ContentLengthReader.isAuthenticationError(exception, this) || RequestErrors.isRequestBuildError(exception)
          || RequestErrors.isUnexpectedResponseError(exception)) {
        return false;
      }

      // A request that has core request text is not retried on an authentication error and raises
      // no challenge; execute2 then reports the API key message.
      if (this.coreRequest != null && StringUtils.isNotEmpty(this.coreRequest.getText())
          && ContentLengthReader.isAuthenticationError(exception, this)) {
        return false;
      }

      // Stays UNKNOWN if looking up the authentication type throws.
      AuthenticationType authType = AuthenticationType.UNKNOWN;
      try {
        authType = ContentLengthReader.getAuthenticationType(exception, this.host);
      } catch (IOException ignored) {
      }

      // Only caching a credential if we know it is required
      if (authType != AuthenticationType.NONE) {
        setCanCacheCredential(true);
      }

      // An OAuthTokenRequest's own OAuth error skips the token refresh paths below and goes to the
      // challenge.
      boolean isOAuthTokenError = (this instanceof OAuthTokenRequest)
          && authType == AuthenticationType.TOKEN && ContentLengthReader.isOAuthError(exception);

      // An invalid token held by a user credential is cleared. On the next attempt fetchToken then
      // checks the CredentialStore and, if that has none, requests a new token.
      if (!isOAuthTokenError && authType == AuthenticationType.TOKEN && ContentLengthReader.isInvalidTokenError(exception)
          && ContentLengthReader.hasUserToken(remoteResource.getCredential())) {

        ((UserCredential) remoteResource.getCredential()).setToken(null);

        return true; // refresh
      }

      boolean alreadyVacced = false;
      AuthenticationChallengeResponse response = null;
      // For a federated server whose owning system uses certificates, or whose resource holds a
      // CertificateCredential, no challenge is raised. A missing credential is taken from the
      // owning system's cache entry, or else an empty CertificateCredential is set, and the
      // request retries.
      if (!isOAuthTokenError && authType == AuthenticationType.TOKEN && mServerRestInfo == null) {

        try {
          fetchServerRestInfo();
        } catch (IOException ignored) {
        }

        if (mServerRestInfo != null && mServerRestInfo.isFederated(isSharingRest())
            && (ContentLengthReader.getServerAuthenticationType(mServerRestInfo.getOwningSystemUrl()) == AuthenticationType.CERTIFICATE
            || remoteResource.getCredential() instanceof CertificateCredential)) {
          if (remoteResource.getCredential() == null) {
            String host = ContentLengthReader.getHost(new URL(mServerRestInfo.getOwningSystemUrl()));
            CredentialCacheEntry credentialCacheEntry = CredentialStore.getInstance().getEntry(host);
            if (credentialCacheEntry != null && credentialCacheEntry.getCredential() != null) {
              remoteResource.setCredential(credentialCacheEntry.getCredential());
            } else {
              remoteResource.setCredential(new CertificateCredential(null, null, null));
            }
          }

          alreadyVacced = true;
          response = new AuthenticationChallengeResponse(
              AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, null);
        }
      }

      if (!alreadyVacced) {
        // An SSLProtocolException whose message contains "internal error" is retried without a
        // challenge.
        if (exception instanceof SSLProtocolException && exception.getMessage() != null &&
            exception.getMessage().toLowerCase(Locale.ENGLISH).contains("internal error")) {
          return true;
        }

        // needsTokenRetry is tried first; refreshCredential runs only when it returns false, and
        // either one returning true means a retry.
        if (!isOAuthTokenError && (authType == AuthenticationType.TOKEN || authType == AuthenticationType.HTTP
            || authType == AuthenticationType.CERTIFICATE)
            && (needsTokenRetry(authType, exception) || refreshCredential(authType))) {
          return true;
        }

        // get credentials from the AuthenticationManager
        if (null == SecurityChallengeManager.getChallengeHandler()
            || !getRequestConfiguration().isIssueAuthenticationChallenge()) {
          // With no challenge handler, or with challenges turned off in the configuration, the
          // failure is final.
          return false;
        }

        AuthenticationChallenge.Type type = getChallengeType(exception, authType);
        if (type == null || type == AuthenticationChallenge.Type.UNKNOWN) {
          // An unknown challenge type rethrows the original failure, which the outer catch throws
          // on unchecked.
          throw exception;
        }

        // The portal URL is derived from the owning system URL when server info exists; the
        // federated flag also depends on the sharing/rest check.
        challenge =
            new AuthenticationChallenge(type, exception, this.remoteResource, retryCount, (null == mServerRestInfo ? null
                : ContentLengthReader.getPortalUrl(mServerRestInfo.getOwningSystemUrl())),
                (mServerRestInfo != null && mServerRestInfo.isFederated(isSharingRest())),
                false);
        challenge.setPKCESupported(this.isPKCESupported());

        response = SecurityChallengeManager.respondToChallenge(challenge);
        if (response == null) {
          // A handler that returns null counts as a cancel.
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
        }
      }

      switch (response.getAction()) {
        case CANCEL:
        default:
        {
          // For nested RestInfoRequest and TokenRequest, this raises retryCount to the maximum.
          // The parent copies it back as maximum minus one, so its own next shouldRetry reaches
          // the maximum and stops.
          if (this instanceof RestInfoRequest
              || this instanceof TokenRequest) {
            retryCount = getRequestConfiguration().getMaxNumberOfAttempts();
          }
          // The handler's IOException is thrown as is; otherwise a CancellationException is thrown
          // with the original failure as its cause.
          if (response.getAuthenticationError() instanceof IOException) {
            throw (IOException) response.getAuthenticationError();
          } else {
            CancellationException cae = new CancellationException("User cancelled authentication challenge");
            cae.initCause(exception);
            throw cae;
          }
        }

        case CONTINUE_WITH_CREDENTIAL:
        {
          cred = (Credential) response.getParam();

          // An HTTP-type user credential is also registered with HttpClientManager for baseUrl,
          // and any failure there is ignored.
          if (authType == AuthenticationType.HTTP && cred instanceof UserCredential) {
            try {
              HttpClientManager.addUserCredential(this.baseUrl, cred);
            } catch (Exception ignored) {
            }
          }

          // retry the request
          return true;
        }

        case CONTINUE_WITH_SELF_SIGNED_RESPONSE:
        {
          SelfSignedResponse ssResponse = (SelfSignedResponse) response.getParam();
          // A self-signed certificate is retried only if the response marks it trusted.
          return ssResponse.isTrusted();
        }

        case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
          return true;
      }
    } catch (IOException thrown) {
      // Rethrows unchecked any IOException from the steps above, including failures of
      // fetchServerRestInfo, refreshCredential and the rethrow of an unknown challenge type.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Only a 301 or 302 with a non-empty message counts as a redirect. The old redirect parameters
   * are cleared before getRedirectUrl fills the map again, and setUrl re-derives host and baseUrl
   * from the new URL.
   */
  private boolean handleRedirect(IOException e) {
    if (e instanceof HttpResponseException) {
      int statusCode = ((HttpResponseException) e).getStatusCode();
      if ((statusCode == 301 || statusCode == 302) && StringUtils.isNotEmpty(e.getMessage())) {
        this.mRedirectParams.clear();
        setUrl(ContentLengthReader.getRedirectUrl(this.url, (HttpResponseException) e, this.mRedirectParams, true));

        return true;
      }
    }
    return false;
  }

  /**
   * A 403 whose message contains "ssl required", in any case, rewrites the URL with toHttps and
   * reports true so the request retries.
   */
  private boolean isSslRequired(IOException e) {
    boolean needsCorrection = false;
    if (e instanceof JsonEmbeddedException) {
      JsonEmbeddedException jse = (JsonEmbeddedException) e;
      needsCorrection = (jse.getCode() == 403 && jse.getMessage().toLowerCase().contains("ssl required"));
    } else if (e instanceof HttpResponseException) {
      HttpResponseException hre = (HttpResponseException) e;
      needsCorrection = hre.getStatusCode() == 403 && hre.getMessage().toLowerCase().contains("ssl required");
    }

    if (needsCorrection) {
      this.url = ContentLengthReader.toHttps(this.url);
    }
    return needsCorrection;
  }

  /**
   * An SSLException maps to a certificate challenge (client certificate error with CERTIFICATE
   * type) or a self-signed challenge. An HTTP or JSON error code maps to a certificate or user
   * challenge, and the user challenge may become OAuth. ArcGISKeyStoreException means a
   * certificate challenge, and anything else stays UNKNOWN.
   */
  private AuthenticationChallenge.Type getChallengeType(IOException ex, AuthenticationType authType) {
    AuthenticationChallenge.Type type = AuthenticationChallenge.Type.UNKNOWN;
    if (ex instanceof SSLException) {
      if (ContentLengthReader.isClientCertificateError(ex) && authType == AuthenticationType.CERTIFICATE) {
        type = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
      } else if (RequestErrors.isSelfSignedCertificateError(ex)) {
        type = AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE;
      } else {
        // Fall through and use UNKNOWN (as set above)
      }
    } else if (ex instanceof HttpResponseException || ex instanceof JsonEmbeddedException) {
      int code;
      if (ex instanceof HttpResponseException) {
        HttpResponseException http = (HttpResponseException) ex;
        code = http.getStatusCode();
      } else {
        JsonEmbeddedException json = (JsonEmbeddedException) ex;
        code = json.getCode();
      }

      // A certificate challenge for 403, or for 401 on a certificate secured resource;
      // any other failure leads to a user credential challenge.
      if ((code == 403 || (code == 401 && authType.equals(AuthenticationType.CERTIFICATE)))
          && ((ex instanceof HttpResponseException)
          || (ex instanceof JsonEmbeddedException && authType.equals(AuthenticationType.CERTIFICATE)))) {
        // An HttpResponseException 403 always gives a certificate challenge, but a
        // JsonEmbeddedException 403 does so only for CERTIFICATE type. For example, a JSON 403
        // with TOKEN type goes to the user branch.
        type = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
      } else {
        type = AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE;

        // Codes 499, 403 and 498 may turn the user challenge into OAuth. An OAuthTokenRequest's
        // own OAuth error does so directly; otherwise an OAuth configuration for baseUrl, or for
        // the owning system, must exist and be supported.
        if (code == 499 || code == 403 || code == 498) {
          if ((this instanceof OAuthTokenRequest)) {
            if (ContentLengthReader.isOAuthError(ex)) {
              type = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
            }
          }

          OAuthConfiguration cfg = null;
          try {
            cfg = AuthenticationManager.getOAuthConfiguration(baseUrl);
          } catch (MalformedURLException e1) {
          }

          boolean useOAuth = false;

          // This choice can still be overwritten by the branches below.
          if (this instanceof RestInfoRequest && (this.remoteResource instanceof Portal)
              && (this.remoteResource.getCredential() instanceof OAuthTokenCredential) && cfg != null) {
            useOAuth = true;
          }

          if (this instanceof PortalRequest) {
            useOAuth = ((PortalRequest) this).isSupportsOauth();
          } else if (mServerRestInfo != null && StringUtils.isNotEmpty(mServerRestInfo.getOwningSystemUrl())) {
            try {
              if (cfg == null) {
                cfg = AuthenticationManager.getOAuthConfiguration(this.mServerRestInfo.getOwningSystemUrl());
              }
              if (cfg != null) {
                // Fetches portal info from the owning system synchronously on this thread. Any
                // IOException leaves useOAuth false and the PKCE flag unchanged.
                PortalInfoRequest pr = new PortalInfoRequest(remoteResource, mServerRestInfo.getOwningSystemUrl());
                PortalInfo info = pr.getResult();
                if (info != null) {
                  useOAuth = info.isSupportsOAuth();
                  mIsPKCESupported = info.isPKCESupported();

                }
              }
            } catch (IOException e) {
              //didn't work
            }
          }

          if (useOAuth && cfg != null) {
            type = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
          }
        }
      }
    } else if (ex instanceof ArcGISKeyStoreException) {
      type = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
    }

    return type;
  }

  private void setCanCacheCredential(boolean val) {
    mCanCacheCredential = val;
  }

  public boolean isCanCacheCredential() {
    return mCanCacheCredential;
  }

  /**
   * The resource's own configuration wins; the global one is used only when it is null.
   */
  public RequestConfiguration getRequestConfiguration() {
    RequestConfiguration config = remoteResource.getRequestConfiguration();
    if (null == config) {
      config = RequestConfiguration.getGlobalRequestConfiguration();
    }
    return config;
  }

  /**
   * Returns the host of the owning system URL after fixUrl. It returns null when server info is
   * missing, the URL is empty, or the URL is malformed.
   */
  private String getServerHost() {
    String serverUrl = null;
    if (this.mServerRestInfo != null) {
      serverUrl = this.mServerRestInfo.getOwningSystemUrl();
    }

    if (StringUtils.isNotEmpty(serverUrl)) {
      try {
        serverUrl = StringUtils.fixUrl(serverUrl);
        return ContentLengthReader.getHost(new URL(serverUrl));
      } catch (MalformedURLException ignored) { }
    }
    return null;
  }

  public void setUseAuthTypeTokenRatherThanNone(boolean val) {
    this.mUseAuthTypeTokenRatherThanNone = val;
  }

  public void setUseToken(boolean val) {
    this.mUseToken = val;
  }

  public ServerRestInfo getServerRestInfo() {
    return mServerRestInfo;
  }

  public boolean isPKCESupported() {
    return this.mIsPKCESupported;
  }

  public String getOAuthAccessToken() {
    return mOAuthAccessToken;
  }

  public void setOAuthAccessToken(String token) {
    mOAuthAccessToken = token;
  }

  static public ResponseHandler getResponseFetcher() {
    return mResponseFetcher;
  }

  /**
   * Always builds a multipart POST to getRequestPath. The params and the attachment's file part go
   * into one MultipartEntity, the token is added as a parameter or header as
   * usesAuthorizationHeader decides, and the referer is added when needed.
   */
  public HttpRequestBuilder createAttachmentHandler(List<NameValuePair> params, CoreRequestAttachment attachment) throws IOException {

    String token = null;
    if (null != remoteResource.getCredential()) {
      token = fetchToken();
    }
    //Add the token as a url parameter if it exists and we don't require using the x-esri-auth header.
    if (null != token && !usesAuthorizationHeader()) {
      params.add(new org.apache.hc.core5.http.message.BasicNameValuePair("token", token));
    }

    String url = this.getRequestPath();
    MultipartEntity entity = new MultipartEntity(params);
    entity.addFilePart(attachment.getParameterName(), attachment.getContentType(), attachment.getFileName(),
        attachment.getData().getBytes());

    HttpRequestBuilder builder = HttpRequestBuilder.newPostWithEntity(url, entity);

    if (null != token) {
      if (usesAuthorizationHeader()) {
        builder.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
      }
    }

    if (ContentLengthReader.requiresReferer(url)) {
      builder.addHeader("referer", ContentLengthReader.getReferer(this.remoteResource.getCredential(), getRequestConfiguration()));
    }

    return builder.setConfiguration(this.getRequestConfiguration());
  }

  public RemoteResource getRemoteResource() {
    return this.remoteResource;
  }

  /**
   * Returns false for the hosts in the set and, for portal requests, true from version 5.1. Other
   * requests return true when the server's full version, or failing that its current version,
   * ranks at or above 10.5.1. It is false until server info is loaded, so early tokens go as
   * parameters.
   */
  public boolean usesAuthorizationHeader() {
    if (HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER.contains(ContentLengthReader.getHostFromUrl(this.url))) {
      return false;
    }

    if (this instanceof PortalRequest) {
      String portalRestVersion = ((PortalRequest)this).getPortalVersion();
      if (StringUtils.isNotEmpty(portalRestVersion)) {
        if (StringUtils.compareVersions(portalRestVersion, "5.1") >= 0) {
          return true;
        }
      }
    } else if (mServerRestInfo != null) {
      String version = mServerRestInfo.getFullVersion();
      if (StringUtils.isEmpty(version)) {
        version = mServerRestInfo.getCurrentVersion();
      }
      if (StringUtils.isNotEmpty(version)) {
        if (StringUtils.compareVersions(version, "10.5.1") >= 0) {
          return true;
        }
      }
    }
    return false;
  }

  public String fetchToken() throws IOException {
    AuthenticationType type;
    // A RestInfoRequest always counts as NONE, so it never fetches server info or a token for
    // itself.
    if (this instanceof RestInfoRequest) {
      type = AuthenticationType.NONE;
    } else {
      type = ContentLengthReader.getAuthenticationTypeForUrl(this.url, this.isUseAuthTypeTokenRatherThanNone());
    }

    //1. Use a token already stored for this host, or the token held by the user credential.
    //2. If there is none, request a new one.
    //3. We may not be able to generate a token with the given credential
    //4. Return null
    String token = null;

    // Credentials used for unauthenticated URLs are not recorded in the CredentialStore.
    if (type == AuthenticationType.NONE) {
      setCanCacheCredential(false);
    }

    // A TOKEN URL needs the server info to learn the token services URL and whether the server is
    // federated.
    if (type == AuthenticationType.TOKEN && mServerRestInfo == null) {
      fetchServerRestInfo();
    }

    String info = null;

    Credential cred = this.remoteResource.getCredential();
    if (cred != null) {
      // A certificate credential's key store is imported for every auth type before any token
      // work.
      if (cred instanceof CertificateCredential) {
        HttpClientManager.importKeyStore(((CertificateCredential) cred).getInternal());
      }

      if (mServerRestInfo != null) {
        info = mServerRestInfo.getAuthInfo().getTokenServicesUrl();
      }

      if (mServerRestInfo != null && mServerRestInfo.isFederated(isSharingRest())) {
        // For a federated server, the credential is wrapped with the owning system URL so the
        // token comes from that system.
        cred = new FederatedCredential(mServerRestInfo.getOwningSystemUrl(), cred);
      }

      if (cred instanceof OAuthTokenCredential && type == AuthenticationType.TOKEN) {
        OAuthTokenCredential oauthCred = (OAuthTokenCredential) cred;
        // OAuth tokens are refreshed first if needed, and the current access token is used without
        // a TokenRequest.
        oauthCred.checkTokensAndRefresh();
        token = oauthCred.getAccessToken();
      } else if (type == AuthenticationType.TOKEN) {

        // Token order: the store entry for this host and the unwrapped credential, then the user
        // credential's own token, then a new TokenRequest.
        AccessToken accessToken = CredentialStore.getInstance().getToken(this.host, remoteResource.getCredential());
        if (accessToken == null) {
          if (cred instanceof UserCredential) {
            accessToken = ((UserCredential) cred).getToken();
          }
        }
        if (accessToken == null) {
          FederatedCredential fedCred = (cred instanceof FederatedCredential) ? (FederatedCredential) cred : null;

          TokenRequest tokenRequest = new TokenRequest(remoteResource, baseUrl, info, fedCred, true);
          tokenRequest.retryCount = this.retryCount;
          try {
            accessToken = tokenRequest.getResult();
          } catch (IOException e) {
            // The nested request shares the attempt budget. For example, this at 1 and the nested
            // request failing at 3 leaves this at 2.
            this.retryCount = tokenRequest.retryCount - 1;
            throw e;
          }
        }
        if (accessToken != null) {
          token = accessToken.getToken();
        }
      } else if (type == AuthenticationType.HTTP) {
        // HTTP authentication sends no token; the credential is registered for baseUrl and null is
        // returned.
        HttpClientManager.addUserCredential(this.baseUrl, cred);
      }
    }

    return token;
  }

  /**
   * Fetches the server info for this request's URL if it has not been fetched yet.
   *
   * @throws IOException
   */
  private void fetchServerRestInfo() throws IOException {
    // Nested RestInfoRequest and TokenRequest objects never fetch server info, so they issue no
    // further RestInfoRequest. A failure leaves mServerRestInfo null, so a later call tries again.
    if (!(this instanceof RestInfoRequest
        || this instanceof TokenRequest)
        && (mServerRestInfo == null)) {

      RestInfoRequest req = new RestInfoRequest(remoteResource, resolveInfoUrl(url, baseUrl));
      req.retryCount = retryCount;
      try {
        mServerRestInfo = req.getResult();
      } catch (IOException e) {
        this.retryCount = req.retryCount - 1; // Eat one request for this
        throw e;
      }
    }
  }

  /**
   * Looks for a cached credential for this host or, if the server is federated and none is found,
   * for the owning system's host. A different cached credential is used once it is validated, and
   * an INVALID entry is removed. On success the chosen credential is set on the resource and true
   * tells shouldRetry to retry.
   */
  private boolean refreshCredential(AuthenticationType authType) throws IOException {
    if (authType == AuthenticationType.TOKEN) {
      fetchServerRestInfo();
    }
    CredentialCacheEntry cachedCredential = CredentialStore.getInstance().getEntry(this.host);
    String serverHost = null;
    if (cachedCredential == null
        && (mServerRestInfo != null && mServerRestInfo.isFederated(isSharingRest()))) {
      try {
        serverHost = ContentLengthReader.getHost(new URL(mServerRestInfo.getOwningSystemUrl()));
        cachedCredential = CredentialStore.getInstance().getEntry(serverHost);
      } catch (MalformedURLException e) {
        // Ignore
      }
    }
    boolean refreshed = false;
    Credential cred = this.remoteResource.getCredential();
    if (cachedCredential != null) {
      if (!cachedCredential.getCredential().equals(cred)) {
        // The entry's monitor makes checking and claiming the validation one atomic step across
        // threads, and wait releases it while another thread validates.
        synchronized (cachedCredential) {
          if (cachedCredential.getValidity() == CredentialStatus.UNDETERMINED && !cachedCredential.isValidating()) {
            cachedCredential.setValidating(true);
            cred = cachedCredential.getCredential();
            refreshed = true;
          } else {
            //Will block until the credential's status has changed
            while (cachedCredential.getValidity() == CredentialStatus.UNDETERMINED
                && cachedCredential.isValidating()) {
              try {
                // Wakes only when another thread notifies on the same entry after setting its
                // status; an interrupt ends the wait and the request.
                cachedCredential.wait();
              } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                InterruptedIOException interrupted = new InterruptedIOException("Interrupted while waiting for credential");
                interrupted.initCause(e);
                throw interrupted;
              }
            }
            switch (cachedCredential.getValidity()) {
              case INVALID:
                CredentialStore.getInstance().removeCredential(this.host, cred);
                break;
              case VALID:
                refreshed = true;
                cred = cachedCredential.getCredential();
                break;
            }
          }
        }
      } else {
        // When the cache already holds this credential and it is not INVALID, the request retries
        // with it unchanged.
        if (cachedCredential.getValidity() == CredentialStatus.INVALID) {
          CredentialStore.getInstance().removeCredential(this.host, cred);
        } else {
          refreshed = true;
        }
      }
    }

    if (refreshed) {
      // A credential taken from the owning system's entry is copied, so the resource does not hold
      // the same instance as that cache entry.
      if (serverHost != null) {
        CredentialCacheEntry credentialCacheEntry = CredentialStore.getInstance().getEntry(serverHost);
        if (credentialCacheEntry != null && cred.equals(credentialCacheEntry.getCredential())) {
          cred = cred.copy();
        }
      }
      remoteResource.setCredential(cred);
    }
    return refreshed;
  }

  /**
   * Checks whether the request should be retried because the federated server needs a token and the user
   * credential does not hold one yet.
   *
   * @param authType the authentication type of the request that failed
   * @param e        the exception that was thrown
   * @return whether the request should be retried
   * @throws IOException
   */
  private boolean needsTokenRetry(AuthenticationType authType, IOException e) throws IOException {
    // Retries only for a federated server with a user credential that has no token, when the
    // failure is a token-required error; fetchToken then requests the token.
    if (authType == AuthenticationType.TOKEN) {
      fetchServerRestInfo();
    }
    if (mServerRestInfo != null
        && mServerRestInfo.isFederated(isSharingRest())
        && remoteResource.getCredential()
        instanceof UserCredential) {
      UserCredential userCredential = (UserCredential) remoteResource.getCredential();
      if (userCredential.getToken() == null && ContentLengthReader.isTokenRequiredError(e)) {
        return true;
      }
    }
    return false;
  }

  private String resolveInfoUrl(String requestPath, String baseUrl) throws MalformedURLException {
    if ((isSharingRest()) && !(this instanceof RawResponseRequest)) {
      return baseUrl + "/sharing/rest/info";
    }
    String urlLowerRestInclude = requestPath.toLowerCase(Locale.ENGLISH);
    int restIndex = urlLowerRestInclude.indexOf("/rest/services/");
    int sharingRestIndex = urlLowerRestInclude.indexOf("/sharing/rest");
    if (restIndex > 0) {
      return requestPath.substring(0, restIndex) + "/rest/info";
    }
    if (sharingRestIndex > 0) {
      return requestPath.substring(0, sharingRestIndex) + "/sharing/rest/info";
    }
    URL url = new URL(urlLowerRestInclude);
    String path = url.getPath();
    String[] parts = path.split("/");
    boolean isRest, isMapService, isImageService, isWmsService, isKmlService;
    isRest = isMapService = isImageService = isWmsService = isKmlService = false;
    for (String s : parts) {
      if ("rest".equals(s)) {
        isRest = true;
      } else if ("mapserver".equals(s)) {
        isMapService = true;
      } else if ("imageserver".equals(s)) {
        isImageService = true;
      } else if ("wmsserver".equals(s)) {
        isWmsService = true;
      } else if ("kmlserver".equals(s)) {
        isKmlService = true;
      }
    }
    if (isRest || (isMapService && isWmsService) || (isImageService && isWmsService) || (isMapService && isKmlService)) {
      return baseUrl + "/rest/info";
    }
    return baseUrl + "/info";
  }

  /**
   * A null map gives an empty list. Entries with an empty or null key, or a null value, are
   * skipped, and the order follows the map's iteration.
   */
  public static List<NameValuePair> toParamList(Map<String, String> params) {
    ArrayList<NameValuePair> list = new ArrayList<>();
    if (params == null) {
      return list;
    }
    for (Map.Entry<String, String> entry : params.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      if (StringUtils.isNotEmpty(key) && value != null) {
        NameValuePair param = new org.apache.hc.core5.http.message.BasicNameValuePair(key, value);
        list.add(param);
      }
    }
    return list;
  }

  /**
   * <p>Checks if this remote resource needs a token to access it, and fetches one if it does. The returned URL is
   * the given URL with a token parameter added when a token was obtained.</p>
   *
   * @param url        the URL of the resource
   * @param credential the credential used to fetch the token
   * @return the URL, with a token parameter when one was obtained
   */
  static public String appendToken(String url, Credential credential) throws IOException {

    // A throwaway FutureRequest with f=json is built only to reuse shouldRetry and fetchToken for
    // this URL and credential.
    Map<String, String> params = new HashMap<>();
    params.put("f", "json");
    FutureRequest session = new FutureRequest(null, new HttpRemoteResource(url, credential, null), null, params, false);

    if (ContentLengthReader.getAuthenticationTypeForUrl(url, false) == AuthenticationType.TOKEN) {

      if (credential == null) {
        // With no credential, a synthetic 499 error is passed through shouldRetry, so a challenge
        // handler can supply a credential before fetchToken; a cancel there propagates to the
        // caller.
        JsonEmbeddedException embeddedException = JsonEmbeddedException.fromJson("{\"error\":{\"code\":499,\"message\":\"Unauthorized access\",\"details\":[]}}");
        session.shouldRetry(embeddedException);
      }
      String token = session.fetchToken();
      if (StringUtils.isNotEmpty(token)) {
        // The token is appended as given, after '&' if the URL already has a query and after '?'
        // otherwise.
        if (url.contains("?")) {
          url = String.format("%s&token=%s", url, token);
        } else {
          url = String.format("%s?token=%s", url, token);
        }
      }
    }
    return url;
  }

  private boolean isUseAuthTypeTokenRatherThanNone() {
    return mUseAuthTypeTokenRatherThanNone;
  }

  private boolean isUseToken() {
    return mUseToken;
  }

  static public String getLocalServerUrl() {
    return sLocalServerUrl;
  }

  /**
   * True for any PortalRequest, or when the URL contains "/sharing/rest" ignoring case.
   */
  public boolean isSharingRest() {
    return ((this instanceof PortalRequest) || this.url.toLowerCase(Locale.ROOT).contains("/sharing/rest"));
  }

  public ListenableFuture<T> executeAsync() {
    // The task runs getResult on the BackgroundExecutor, and the returned task doubles as the
    // future, so cancelling goes through it.
    CancelableCallableTask<T> task = new CancelableCallableTask<>(new Callable<T>() {
      @Override
      public T call() throws IOException {
        return AbstractRequest.this.getResult();
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Rethrows the given exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is unchecked and erased, so the original throwable is thrown unchanged,
    // checked or not. The return type only lets callers write "throw sneakyThrow(e)"; the method
    // never returns.
    throw (E) thrown;
  }
}
