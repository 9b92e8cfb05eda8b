/*
 * Wraps a native CorePortal as a loadable remote resource: loading runs authenticate on a
 * background task, which probes the sharing URL's authentication type, gets a credential from the
 * credential store or an authentication challenge, fetches portal info anonymously and then
 * authenticated, and finally fetches the signed-in user. The native portal asks for HTTP requests
 * and portal info through two listeners registered in the constructor, and requests that arrive
 * before loading are deferred or tracked against the authentication task. The fetch and query
 * methods wait for load, then search groups and items with queries stored in the portal info,
 * capping gallery results at 25. Public async methods run these on BackgroundExecutor, and static
 * ...For helpers forward to private instance methods. The loading task writes mCredential,
 * mPortalInfo and mPortalUser, and the query methods and native callbacks later read them.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GroupsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GroupsSearchResponse;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalSearchResponse;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RawResponseRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.UserRequest;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.PortalInfoRequestListener;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.portal.JavaCorePortal;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.security.CredentialChangeObserver;
import com.esri.arcgisruntime.internal.security.CredentialStore;
import com.esri.arcgisruntime.internal.security.HandlerCredentialObserver;
import com.esri.arcgisruntime.internal.security.SecurityChallengeManager;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

/**
 * Each CorePortal is meant to map to one Portal through WRAPPER_CACHE, so native code that hands
 * back a portal gets the same wrapper and listener state.
 */
public final class Portal implements Loadable, RemoteResource {
  private static final int FETCH_METHOD_RESULTS_LIMIT = 25;
  /**
   * Builds a wrapper for a CorePortal that has none yet, taking the URL from the native object
   * with loginRequired false, and passes fromPool false so the constructor skips its own
   * WRAPPER_CACHE.put.
   */
  private static final WrapperCache.Callback<CorePortal, Portal> WRAPPER_CALLBACK = new WrapperCache.Callback<CorePortal, Portal>() {
    @Override
    public Portal create(CorePortal internal) {
      return new Portal(internal.getURL(), false, internal, false);
    }
  };
  /**
   * Keyed by CorePortal; public constructors put into it, and createFromInternal reads from it,
   * falling back to WRAPPER_CALLBACK.
   */
  private static final WrapperCache<CorePortal, Portal> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
  private final RequestHandler mRequestHandler;
  private final String mPortalUrl;
  private final JavaCorePortal mJavaCorePortal;
  private final CorePortal mCorePortal;
  private final com.esri.arcgisruntime.internal.loadable.LoadableDelegate mLoadableInner;
  private final String mSharingUrl;
  /**
   * Native requests registered by queuePendingRequest through RequestCompletionHandler.track
   * against the authentication future.
   */
  private final List<CoreRequest> mPendingRequests;
  private final RequestListener mCorePortalRequestRequiredCallbackListener;
  private final PortalInfoRequestListener mCorePortalInfoCallbackListener;
  /**
   * Starts as the device locale tag and is sent with every portal info request from
   * fetchPortalInfo.
   */
  private String mCulture;
  /**
   * Null until authenticate's first fetch; getUri, getSharingUrl, isPKCESupported,
   * getCurrentVersion and buildQueryParams each handle the null case.
   */
  private PortalInfo mPortalInfo;
  /**
   * Set only at the end of authenticate when a credential exists, so it stays null for anonymous
   * access.
   */
  private PortalUser mPortalUser;
  private Credential mCredential;
  /**
   * Copy-on-write so setCredential can iterate the observers while other threads add or remove
   * listeners.
   */
  private final List<CredentialChangeObserver> mCredentialChangedRunners;
  /**
   * Read only in authenticate, and only when the sharing URL uses HTTP or certificate
   * authentication.
   */
  private boolean mForceOAuth;
  /**
   * Null means handleAuthenticationChallenge falls back to the global request configuration.
   */
  private RequestConfiguration mRequestConfiguration;
  /**
   * Read only in authenticate, where it forces a challenge on a token-secured portal even when its
   * access is not private.
   */
  private boolean mLoginRequired;

  public Portal(String portalUrl) {
    this(portalUrl, false);
  }

  /**
   * Public constructors always create a new CorePortal and register the wrapper in WRAPPER_CACHE.
   */
  public Portal(String portalUrl, boolean loginRequired) {
    this(portalUrl, loginRequired, (CorePortal)null, true);
  }

  /**
   * The listener fields are assigned before the URL check, so an empty URL fails only after they
   * exist; the native portal is wired to them only after all final fields are set.
   */
  private Portal(String portalUrl, boolean loginRequired, CorePortal internal, boolean fromPool) {
    this.mRequestHandler = new RequestHandler();
    this.mPendingRequests = new ArrayList();
    this.mCulture = PortalItemUtils.getDeviceLocaleTag();
    this.mCredentialChangedRunners = new CopyOnWriteArrayList();
    // Every HTTP request the native portal needs goes through routeHttpRequest, which may defer it
    // until loading.
    this.mCorePortalRequestRequiredCallbackListener = new RequestListener() {
      @Override
      public void onRequest(CoreRequest request) {
        Portal.this.routeHttpRequest(request);
      }
    };
    this.mCorePortalInfoCallbackListener = new PortalInfoRequestListener() {
      @Override
      public void onPortalInfoRequest() {
        // When loaded, the native side gets the current info as JSON at once; otherwise loading
        // starts, and authenticateAsync's done listener later delivers the info or the error.
        if(Portal.this.getLoadStatus() == LoadStatus.LOADED) {
          Portal.this.mCorePortal.setPortalInfoOrError(new CorePortalInfo(Portal.this.getPortalInfo().toJson()), null);
        } else {
          Portal.this.loadAsync();
        }

      }
    };
    ArgumentChecks.checkNotEmpty(portalUrl, "portalUrl");
    this.mPortalUrl = this.normalizePortalUrl(portalUrl);
    this.mLoginRequired = loginRequired;
    this.mSharingUrl = "" + this.mPortalUrl + "/sharing/rest";
    this.mJavaCorePortal = new JavaCorePortal();
    // The delegate's load request goes to queuePendingRequestFor, which starts authenticateAsync
    // and tracks the request against it.
    this.mLoadableInner = new com.esri.arcgisruntime.internal.loadable.LoadableDelegate(this, this.mJavaCorePortal, request -> Portal.queuePendingRequestFor(this, request));
    // A null internal means a fresh native portal for this URL; otherwise the given native object
    // is wrapped as is.
    if(internal == null) {
      this.mCorePortal = new CorePortal(this.mPortalUrl);
    } else {
      this.mCorePortal = internal;
    }

    // Registration happens on both paths, so a wrapped existing CorePortal also sends its requests
    // and info callbacks here.
    this.mCorePortal.addRequestRequiredListener(this.mCorePortalRequestRequiredCallbackListener);
    this.mCorePortal.setPortalInfoRequestCallback(this.mCorePortalInfoCallbackListener);
    // Only true from the public constructors; the cache callback passes false.
    if(fromPool) {
      WRAPPER_CACHE.put(this, this.mCorePortal);
    }

  }

  /**
   * Returns null for null input; otherwise the cached wrapper, or a new one built by
   * WRAPPER_CALLBACK.
   */
  public static Portal createFromInternal(CorePortal internal) {
    return internal != null?(Portal)WRAPPER_CACHE.get(internal):null;
  }

  /**
   * Blocking: it probes the URL and may fetch portal info over the network on the calling thread.
   */
  public static LoginType getLoginType(String portalUrl) throws IOException {
    return resolveLoginType(portalUrl);
  }

  public static ListenableFuture<LoginType> fetchLoginTypeForUrlAsync(final String portalUrl) {
    // An empty URL is rejected on the calling thread, before any task is scheduled.
    ArgumentChecks.checkNotEmpty(portalUrl, "url");
    CancelableCallableTask task = new CancelableCallableTask(new Callable<LoginType>() {
      public LoginType call() throws IOException {
        return Portal.getLoginType(portalUrl);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public JavaCorePortal getJavaCorePortal() {
    return this.mJavaCorePortal;
  }

  /**
   * Static entry points that forward to the private instance members of the given portal.
   */
  public static void routeHttpRequestFor(Portal portal, CoreRequest request) {
    portal.routeHttpRequest(request);
  }

  public static void authenticateFor(Portal portal) throws IOException {
    portal.authenticate();
  }

  /** A challenge's answer for the portal, taken as its own challenge takes it (the setter refuses a change once loaded). */
  public static void setChallengeCredentialFor(Portal portal, Credential credential) {
    portal.mCredential = credential;
  }

  public static JavaCorePortal getJavaCorePortalFor(Portal portal) {
    return portal.mJavaCorePortal;
  }

  public static CorePortal getCorePortalFor(Portal portal) {
    return portal.mCorePortal;
  }

  public static PortalInfo getPortalInfoFor(Portal portal) {
    return portal.mPortalInfo;
  }

  /**
   * Maps the probed authentication type: CERTIFICATE gives CLIENT_CERTIFICATE and HTTP gives
   * USERNAME_PASSWORD. For NONE or TOKEN, it builds a throwaway Portal and fetches its info with
   * no culture and no access token, then returns OAUTH if the portal supports OAuth, else
   * USERNAME_PASSWORD. Any other type gives UNKNOWN.
   */
  private static LoginType resolveLoginType(String portalUrl) throws IOException {
    AuthenticationType authenticationType = ContentLengthReader.getAuthenticationType(portalUrl, false);
    switch(authenticationType) {
    case CERTIFICATE:
      return LoginType.CLIENT_CERTIFICATE;
    case HTTP:
      return LoginType.USERNAME_PASSWORD;
    case NONE:
    case TOKEN:
      PortalInfoRequest req = new PortalInfoRequest(new Portal(portalUrl), (String)null, true, (String)null);
      PortalInfo portalInfo = req.getResult();
      return portalInfo.isSupportsOAuth()?LoginType.OAUTH:LoginType.USERNAME_PASSWORD;
    default:
      return LoginType.UNKNOWN;
    }
  }

  /**
   * Runs as the load body on a background thread; any exception it throws becomes the load error
   * in authenticateAsync. Either the credential step fills mCredential, or
   * handleAuthenticationChallenge throws and loading stops before portal info is fetched.
   */
  private void authenticate() throws IOException {
    AuthenticationType authType;

    // Read before the fresh probe, so a certificate challenge below is raised only when no type
    // was cached for the sharing URL.
    AuthenticationType cachedAuthType = ContentLengthReader.getCachedAuthenticationType(this.getSharingUrl());
    authType = ContentLengthReader.getAuthenticationType(this.getSharingUrl(), true);
    // HTTP-secured portal with no credential: try the credential store first, and challenge with a
    // synthetic 401 only if that gives nothing.
    if(authType == AuthenticationType.HTTP && this.mCredential == null) {
      this.restoreCredential();
      if(this.mCredential == null) {
        this.handleAuthenticationChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, new HttpResponseException(401, "Unauthorized access"));
      }
    } else if(authType == AuthenticationType.CERTIFICATE && cachedAuthType == null && this.mCredential == null) {
      this.restoreCredential();
      if(this.mCredential == null) {
        this.handleAuthenticationChallenge(AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE, new HttpResponseException(403, "Forbidden"));
      }
    }

    // The anonymous fetch comes first because the token branch needs its access level, OAuth
    // support and version.
    this.mPortalInfo = this.fetchPortalInfo(false, (String)null);
    ExceptionWrapper.clearInterrupt();

    OAuthConfiguration oauthConfiguration = null;

    // A malformed URL leaves the configuration null, which turns off both OAuth paths below.
    try {
      oauthConfiguration = AuthenticationManager.getOAuthConfiguration(this.mPortalUrl);
    } catch (MalformedURLException ex) {
      // the OAuth configuration stays unset
    }

    if(authType == AuthenticationType.TOKEN) {
      // A credential is demanded only for a private portal or when login is required; a public
      // portal loads anonymously.
      if(this.mCredential == null && (this.mPortalInfo.getAccess() == PortalInfo.Access.PRIVATE || this.mLoginRequired)) {
        this.restoreCredential();
        if(this.mCredential == null) {
          AuthenticationChallenge.Type challengeType = AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE;
          // OAuth is chosen only when the portal supports it and a configuration is registered for
          // this URL; otherwise the user gets a username and password challenge.
          if(this.mPortalInfo.isSupportsOAuth() && oauthConfiguration != null) {
            challengeType = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
          }

          this.handleAuthenticationChallenge(challengeType, ContentLengthReader.createAuthError());
        }
      }

      // Second, authenticated fetch that replaces the anonymous info; it runs for every
      // token-secured portal, with or without a credential.
      this.mPortalInfo = this.fetchPortalInfo(true, (String)null);
      // Refresh token exchange is turned on only for OAuth credentials and only when
      // canExchangeRefreshToken accepts this portal.
      if(this.mCredential instanceof OAuthTokenCredential && this.canExchangeRefreshToken()) {
        ((OAuthTokenCredential)this.mCredential).setCanExchangeRefreshToken(true);
      }

      ExceptionWrapper.clearInterrupt();
    }

    // Forced OAuth on an HTTP or certificate portal needs all of: setForceOAuth(true), version 3.5
    // or later, OAuth support and a registered configuration. The token comes from a separate
    // challenge, and an empty or null token keeps the existing info.
    if((authType == AuthenticationType.HTTP || authType == AuthenticationType.CERTIFICATE) && this.mForceOAuth && this.isVersion35OrLater() && this.mPortalInfo.isSupportsOAuth() && oauthConfiguration != null) {
      String accessToken = this.fetchOAuthAccessToken();
      if(StringUtils.isNotEmpty(accessToken)) {
        this.mPortalInfo = this.fetchPortalInfo(true, accessToken);
        ExceptionWrapper.clearInterrupt();
      }
    }

    // The user is fetched only with a credential. A blank username is filled from the fetched
    // user, directly on a UserCredential or through the internal object of a
    // CertificateCredential; other credential types are left unchanged.
    if(this.mCredential != null) {
      this.mPortalUser = this.fetchPortalUser();
      if(StringUtils.isEmpty(this.mCredential.getUsername())) {
        if(this.mCredential instanceof UserCredential) {
          ((UserCredential)this.mCredential).setUsername(this.mPortalUser.getUsername());
        } else if(this.mCredential instanceof CertificateCredential) {
          ((CertificateCredential)this.mCredential).getInternal().setUsername(this.mPortalUser.getUsername());
        }
      }
    }
  }

  /**
   * Wraps authenticate in a cancelable task. Its done listener reports to the native portal first
   * and then to JavaCorePortal; a cancelled task reports to neither.
   */
  private ListenableFuture<Void> authenticateAsync() {
    final CancelableCallableTask task = new CancelableCallableTask(new Callable<Void>() {
      public Void call() throws IOException {
        Portal.this.authenticate();
        return null;
      }
    });
    task.addDoneListener(new Runnable() {
      public void run() {
        Throwable exception = null;

        try {
          // The task is already done here, so get returns or throws at once; an ExecutionException
          // is unwrapped to the exception authenticate threw.
          task.get();
        } catch (Exception ex) {
          exception = ex;
          if(ex instanceof ExecutionException) {
            exception = ex.getCause();
          }
        }

        if(!task.isCancelled()) {
          if(exception == null) {
            // On success the native portal gets the freshly fetched info as JSON; on failure it
            // gets the error with no info.
            Portal.this.mCorePortal.setPortalInfoOrError(new CorePortalInfo(Portal.this.getPortalInfo().toJson()), null);
          } else {
            Portal.this.mCorePortal.setPortalInfoOrError((CorePortalInfo)null, exception);
          }

          Portal.this.mJavaCorePortal.onLoadCompleted(exception);
        }

      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Waits for load, then differs from sendRequest only in passing true instead of false to
   * RawResponseRequest.
   */
  private String postRequest(String id) throws IOException {
    PortalItemUtils.waitForLoad(this);
    RawResponseRequest req = new RawResponseRequest(this, id, true);
    String result = req.getResult();
    return result;
  }

  private String sendRequest(String id) throws IOException {
    PortalItemUtils.waitForLoad(this);
    RawResponseRequest req = new RawResponseRequest(this, id, false);
    String result = req.getResult();
    return result;
  }

  /**
   * Raises an OAuth challenge outside the normal error path and returns the access token only if
   * the handler continues with a credential; any other response, or none, gives null.
   */
  private String fetchOAuthAccessToken() {
    String oauthAccessToken = null;
    AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE, ContentLengthReader.createAuthError(), this, 0, (String)null, false, true);
    challenge.setPKCESupported(this.isPKCESupported());
    AuthenticationChallengeResponse challengeResponse = SecurityChallengeManager.respondToChallenge(challenge);
    if(challengeResponse != null && challengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL) {
      oauthAccessToken = ((OAuthTokenCredential)challengeResponse.getParam()).getAccessToken();
    }

    return oauthAccessToken;
  }

  /**
   * Each gallery fetch waits for load so mPortalInfo is set, then passes the matching group query
   * from it; a null query gives an empty list.
   */
  private List fetchBasemaps() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchBasemapsByGroupQuery(this.mPortalInfo.getBasemapGalleryGroupQuery());
  }

  private List fetchDeveloperBasemaps() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchBasemapsByGroupQuery(this.mPortalInfo.getDeveloperBasemapGalleryGroupQuery());
  }

  private List fetchFeaturedItems() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchGroupItems(this.mPortalInfo.getFeaturedItemsGroupQuery());
  }

  private List fetchHomePageFeaturedContent() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchGroupItems(this.mPortalInfo.getHomePageFeaturedContentGroupQuery());
  }

  private List fetchStyles() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchGroupItems(this.mPortalInfo.getStylesGroupQuery());
  }

  private List fetchSymbolSets() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchGroupItems(this.mPortalInfo.getSymbolSetsGroupQuery());
  }

  private List fetchVectorBasemaps() throws IOException {
    PortalItemUtils.waitForLoad(this);
    return this.fetchBasemapsByGroupQuery(this.mPortalInfo.getVectorBasemapGalleryGroupQuery());
  }

  /**
   * Uses only the first group the query matches and asks for up to 25 of its items. A null query
   * or no matching group gives an empty list, e.g. a query matching groups A and B returns at most
   * 25 items of A. Every result is unmodifiable.
   */
  private List<PortalItem> fetchGroupItems(String groupsQuery) throws IOException {
    List result;
    PortalQueryParameters queryParameters;
    PortalQueryResultSet queryResult;
    if(groupsQuery == null) {
      result = new ArrayList(0);
    } else {
      queryResult = this.queryGroups(new PortalQueryParameters(groupsQuery));
      List groups = queryResult.getResults();
      if(groups.size() == 0) {
        return new ArrayList(0);
      } else {
        queryParameters = new PortalQueryParameters();
        queryParameters.setQueryForItemsInGroup(((PortalGroup)groups.get(0)).getGroupId());
        queryParameters.setLimit(25);
        queryResult = this.queryItems(queryParameters);
        result = queryResult.getResults();
      }
    }

    return Collections.unmodifiableList(result);
  }

  /**
   * Like fetchGroupItems, but filters the first group's items to web maps and wraps each in a
   * Basemap, so at most 25 basemaps come back, in item order.
   */
  private List<Basemap> fetchBasemapsByGroupQuery(String groupsQuery) throws IOException {
    ArrayList result = new ArrayList(25);
    if(groupsQuery != null) {
      PortalQueryResultSet queryParameters = this.queryGroups(new PortalQueryParameters(groupsQuery));
      List queryResult = queryParameters.getResults();
      if(queryResult.size() > 0) {
        PortalQueryParameters queryParameters1 = new PortalQueryParameters();
        queryParameters1.setQuery(PortalItem.Type.WEBMAP, ((PortalGroup)queryResult.get(0)).getGroupId(), (String)null);
        queryParameters1.setLimit(25);
        PortalQueryResultSet queryResult1 = this.queryItems(queryParameters1);
        List basemapPortalItems = queryResult1.getResults();
        Iterator it = basemapPortalItems.iterator();

        while(it.hasNext()) {
          PortalItem basemapPortalItem = (PortalItem)it.next();
          Basemap basemap = new Basemap(basemapPortalItem);
          result.add(basemap);
        }
      }
    }

    return Collections.unmodifiableList(result);
  }

  /**
   * Asks each featured group query only for the room left under 25 and stops once 25 are reached,
   * e.g. 18 groups from the first query leave a limit of 7 for the second.
   */
  private List<PortalGroup> fetchFeaturedGroups() throws IOException {
    ArrayList result = new ArrayList(25);
    PortalItemUtils.waitForLoad(this);
    List groupQueries = this.mPortalInfo.getFeaturedGroupsQueries();
    Iterator it = groupQueries.iterator();

    while(it.hasNext()) {
      String groupQuery = (String)it.next();
      PortalQueryParameters queryParameters = new PortalQueryParameters(groupQuery, 25 - result.size());
      PortalQueryResultSet queryResult = this.queryGroups(queryParameters);
      List partialResult = queryResult.getResults();
      result.addAll(partialResult);
      if(result.size() >= 25) {
        break;
      }
    }

    return Collections.unmodifiableList(result);
  }

  /**
   * Stores the base portal URL without the REST suffix; getSharingUrl appends it again.
   */
  private String normalizePortalUrl(String portalUrl) {
    String normalizedPortalUrl = StringUtils.normalizeUrl(portalUrl);
    if(normalizedPortalUrl.endsWith("/sharing/rest")) {
      normalizedPortalUrl = normalizedPortalUrl.replace("/sharing/rest", "");
    }

    return normalizedPortalUrl;
  }

  public PortalInfo getPortalInfo() {
    return this.mPortalInfo;
  }

  /**
   * False when no version is known yet, including before portal info is fetched; otherwise
   * compares against "3.5" using StringUtils.compareVersions.
   */
  private boolean isVersion35OrLater() {
    String version = this.getCurrentVersion();
    return StringUtils.isNotEmpty(version) && StringUtils.compareVersions(version, "3.5") >= 0;
  }

  /**
   * Hosts that ContentLengthReader.isArcGisOnlineHost accepts always qualify; any other portal
   * needs a reported version of 5.3 or later.
   */
  private boolean canExchangeRefreshToken() {
    String host = ContentLengthReader.getHost(this.mPortalUrl);
    if(ContentLengthReader.isArcGisOnlineHost(host)) {
      return true;
    } else {
      String version = this.getCurrentVersion();
      return StringUtils.isNotEmpty(version) && StringUtils.compareVersions(version, "5.3") >= 0;
    }
  }

  public static void queuePendingRequestFor(Portal portal, CoreRequest request) {
    portal.queuePendingRequest(request);
  }

  public static String postRequestFor(Portal portal, String id) throws IOException {
    return portal.postRequest(id);
  }

  /**
   * Each call starts a new authenticateAsync task; the native request is then tracked against that
   * future together with mPendingRequests.
   */
  private void queuePendingRequest(CoreRequest request) {
    ListenableFuture authenticateResult = null;

    try {
      authenticateResult = this.authenticateAsync();
    } catch (Throwable ex) {
      throw ex;
    }

    if(authenticateResult != null) {
      RequestCompletionHandler.track(request, authenticateResult, this.mPendingRequests);
    }

  }

  public static String sendRequestFor(Portal portal, String id) throws IOException {
    return portal.sendRequest(id);
  }

  /**
   * Waits for load, then searches groups with item-only options off. A null response gives an
   * empty result set with total 0 and no next parameters; otherwise the next page's parameters
   * come from nextStart. Each group is bound to this portal before returning.
   */
  private PortalQueryResultSet<PortalGroup> queryGroups(PortalQueryParameters queryParameters) throws IOException {
    PortalItemUtils.waitForLoad(this);
    List reqParams = this.buildQueryParams(queryParameters, false);
    GroupsSearchRequest req = new GroupsSearchRequest(this, reqParams);
    GroupsSearchResponse result = req.getResult();
    if(result == null) {
      return new PortalQueryResultSet(queryParameters, (PortalQueryParameters)null, 0, new ArrayList());
    } else {
      int nextStart = result.getNextStart();
      PortalQueryParameters nextQueryParameters = queryParameters.withNextStart(nextStart);
      PortalQueryResultSet nextQueryResultSet = new PortalQueryResultSet(queryParameters, nextQueryParameters, result.getTotal(), result.getResults());
      Iterator it = ((List)nextQueryResultSet.getResults()).iterator();

      while(it.hasNext()) {
        PortalGroup group = (PortalGroup)it.next();
        group.loadFromPortal(this);
      }

      return nextQueryResultSet;
    }
  }

  /**
   * Null until portal info is fetched.
   */
  private String getCurrentVersion() {
    return this.mPortalInfo != null?this.mPortalInfo.getCurrentVersion():null;
  }

  /**
   * Same paging rules as queryGroups, but items are returned as parsed, without a per-item portal
   * binding step.
   */
  private PortalQueryResultSet<PortalItem> queryItems(PortalQueryParameters queryParameters) throws IOException {
    PortalItemUtils.waitForLoad(this);
    List reqParams = this.buildQueryParams(queryParameters, true);
    ItemSearchRequest req = new ItemSearchRequest(this, reqParams, (String)null);
    PortalSearchResponse result = req.getResult();
    if(result == null) {
      return new PortalQueryResultSet(queryParameters, (PortalQueryParameters)null, 0, new ArrayList());
    } else {
      int nextStart = result.getNextStart();
      PortalQueryParameters nextQueryParameters = queryParameters.withNextStart(nextStart);
      return new PortalQueryResultSet(queryParameters, nextQueryParameters, result.getTotal(), result.getResults());
    }
  }

  /**
   * Binds the fetched user to this portal before it is stored in mPortalUser.
   */
  private PortalUser fetchPortalUser() {
    UserRequest userRequest = new UserRequest(this, (String)null, (PortalUser)null);
    PortalUser portalUser = userRequest.getResult();
    portalUser.attachPortal(this);
    return portalUser;
  }

  /**
   * Every routed native request ends here and goes to this portal's RequestHandler.
   */
  private void handleRequest(CoreRequest request) {
    this.mRequestHandler.dispatch(request, this);
  }

  private void routeHttpRequest(CoreRequest request) {
    // a portal self request before loading is deferred until the portal loads
    if(request.getURI().toLowerCase(Locale.ROOT).contains("/sharing/rest/portals/self") && this.getLoadStatus() == LoadStatus.NOT_LOADED) {
      // The deferred action dispatches the same request once loading runs the delegate's pending
      // actions, and loadAsync starts that load.
      Runnable loadAction = () -> Portal.dispatchRequestFor(this, request);
      this.mLoadableInner.addPendingAction(loadAction);
      this.loadAsync();
    } else {
      this.handleRequest(request);
    }

  }

  /**
   * Looks up the store entry under the canonicalized portal URL. The first caller to find it
   * undetermined and idle marks it as validating and takes its credential; other callers wait on
   * the entry's monitor until validity is decided, then take the credential only if it is VALID. A
   * taken credential goes through setCredential, so credential listeners fire.
   */
  private void restoreCredential() throws MalformedURLException {
    String secureUrl = ContentLengthReader.canonicalize(new URL(this.mPortalUrl));
    CredentialStore.CredentialCacheEntry entry = CredentialStore.getInstance().getEntry(secureUrl);
    Credential validatedCredential = null;
    if(entry != null) {
      synchronized(entry) {
        if(entry.getValidity() == CredentialStore.CredentialStatus.UNDETERMINED && !entry.isValidating()) {
          entry.setValidating(true);
          validatedCredential = entry.getCredential();
        } else {
          while(entry.getValidity() == CredentialStore.CredentialStatus.UNDETERMINED && entry.isValidating()) {
            try {
              // Waiting requires holding the entry's monitor, which the synchronized block
              // provides; whoever finishes validating is expected to notify on the entry.
              entry.wait();
            } catch (InterruptedException ex) {
              // keep waiting until the entry is resolved
            }
          }

          CredentialStore.CredentialStatus status = entry.getValidity();
          if(status == CredentialStore.CredentialStatus.VALID) {
            validatedCredential = entry.getCredential();
          } else if(status == CredentialStore.CredentialStatus.INVALID) {
            CredentialStore.getInstance().addCredential(secureUrl, this.mCredential);
          }
        }
      }
    }

    if(validatedCredential != null) {
      this.setCredential(validatedCredential);
    }

  }

  /**
   * Upgrades to https only when loaded info reports all-SSL; before portal info exists the URL is
   * returned as given.
   */
  private String toSecureUrl(String url) {
    boolean allSSL = this.mPortalInfo == null?false:this.mPortalInfo.isAllSsl();
    String secureUrl = allSSL?ContentLengthReader.toHttps(url):url;
    return secureUrl;
  }

  private void dispatchRequest(CoreRequest request) {
    this.handleRequest(request);
  }

  public static void dispatchRequestFor(Portal portal, CoreRequest request) {
    portal.dispatchRequest(request);
  }

  /**
   * Sends the current culture and, when given, an explicit access token; the info keeps a
   * back-reference to this portal.
   */
  private PortalInfo fetchPortalInfo(boolean authenticated, String accessToken) {
    PortalInfoRequest req = new PortalInfoRequest(this, this.mCulture, authenticated, accessToken);
    PortalInfo portalInfo = req.getResult();
    portalInfo.setPortal(this);
    return portalInfo;
  }

  private List<Map.Entry<String, String>> buildQueryParams(PortalQueryParameters queryParameters, boolean forItems) {
    final String organizationId = this.mPortalInfo == null?null:this.mPortalInfo.getOrganizationId();
    // The organization id is passed only when public search is not allowed, so the search is
    // scoped to the org; before portal info it is null.
    String externalOrgId = queryParameters.isCanSearchPublic()?null:organizationId;
    return queryParameters.buildQueryEntries(forItems, externalOrgId);
  }

  /**
   * SneakyThrows lets this throw IOException without declaring it. With no challenge handler, or
   * challenges disabled in the effective configuration, the original error is thrown. Either
   * continue action stores the response parameter as the credential. Otherwise the handler's
   * IOException is thrown if it gave one, else a CancellationException whose cause is the original
   * error.
   */
  @SneakyThrows
  private void handleAuthenticationChallenge(AuthenticationChallenge.Type authenticationChallengeType, IOException ioException) {
    RequestConfiguration requestConf = this.mRequestConfiguration != null?this.mRequestConfiguration:RequestConfiguration.getGlobalRequestConfiguration();
    if(SecurityChallengeManager.getChallengeHandler() == null || !requestConf.isIssueAuthenticationChallenge()) {
      throw ioException;
    }

    AuthenticationChallenge challenge = new AuthenticationChallenge(authenticationChallengeType, ioException, this, 0);
    challenge.setPKCESupported(this.isPKCESupported());
    AuthenticationChallengeResponse challengeResponse = SecurityChallengeManager.respondToChallenge(challenge);
    if(challengeResponse != null && challengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL) {
      this.mCredential = (Credential)challengeResponse.getParam();
    } else if(challengeResponse != null && challengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT) {
      this.mCredential = (Credential)challengeResponse.getParam();
    } else {
      if(challengeResponse != null && challengeResponse.getAuthenticationError() instanceof IOException) {
        throw (IOException)challengeResponse.getAuthenticationError();
      }

      CancellationException cancellationException = new CancellationException("User cancelled authentication challenge");
      cancellationException.initCause(ioException);
      throw cancellationException;
    }
  }

  public boolean isLoginRequired() {
    return this.mLoginRequired;
  }

  /**
   * Takes effect only on the next authenticate run; a portal already loaded keeps its current
   * session.
   */
  public void setLoginRequired(boolean loginRequired) {
    this.mLoginRequired = loginRequired;
  }

  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  public RequestConfiguration getRequestConfiguration() {
    return this.mRequestConfiguration;
  }

  /**
   * False until portal info is fetched.
   */
  public boolean isPKCESupported() {
    return this.mPortalInfo != null && this.mPortalInfo.isPKCESupported();
  }

  /**
   * Null until a load with a credential completes.
   */
  public PortalUser getUser() {
    return this.mPortalUser;
  }

  public void cancelLoad() {
    this.mLoadableInner.cancelLoad();
  }

  public void retryLoadAsync() {
    this.mLoadableInner.retryLoadAsync();
  }

  public void addDoneLoadingListener(Runnable listener) {
    this.mLoadableInner.addDoneLoadingListener(listener);
  }

  public boolean removeDoneLoadingListener(Runnable listener) {
    return this.mLoadableInner.removeDoneLoadingListener(listener);
  }

  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    this.mLoadableInner.addLoadStatusChangedListener(listener);
  }

  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return this.mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  public ListenableFuture<LicenseInfo> fetchLicenseInfoAsync() {
    // Converts the native portal's license info future into a public LicenseInfo when it
    // completes.
    return new ConvertingFuture<LicenseInfo>(this.mCorePortal.fetchLicenseInfo()) {
      @Override
      public LicenseInfo convert(CoreElement element) {
        return LicenseInfo.createFromInternal(element.getLicenseInfo());
      }
    };
  }

  public void loadAsync() {
    this.mLoadableInner.loadAsync();
  }

  public ArcGISRuntimeException getLoadError() {
    // Reads the error JavaCorePortal recorded through onLoadCompleted.
    return ArcGISRuntimeException.createFromInternal(this.mJavaCorePortal.getLoadError());
  }

  public LoadStatus getLoadStatus() {
    return this.mLoadableInner.getLoadStatus();
  }

  /**
   * A credential may be replaced before loading ends, or set when none exists; once loaded with a
   * credential, any change is rejected.
   */
  private void checkCredentialMutable() {
    if(this.mCredential != null && this.getLoadStatus() == LoadStatus.LOADED) {
      throw new IllegalStateException("Cannot change Credential after Portal is loaded");
    }
  }

  public void setCredential(Credential credential) {
    ArgumentChecks.checkNotNull(credential, "credential");
    // The change is computed before the mutability check, so equal credentials still go through
    // the check but fire no event.
    boolean credentialChanged = this.mCredential == null || !this.mCredential.equals(credential);
    this.checkCredentialMutable();
    this.mCredential = credential;
    if(credentialChanged && !this.mCredentialChangedRunners.isEmpty()) {
      CredentialChangedEvent changedEvent = new CredentialChangedEvent(this, this.mCredential);

      Object observer;
      // Each observer is called after the iterator hands it over, with one shared event for all.
      for(Iterator it = this.mCredentialChangedRunners.iterator(); it.hasNext(); ((CredentialChangeObserver)observer).onCredentialChanged(changedEvent)) {
        observer = (CredentialChangeObserver)it.next();
      }
    }

  }

  public Credential getCredential() {
    return this.mCredential;
  }

  public void addCredentialChangedListener(CredentialChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "credentialChangedListener");
    // Each listener is wrapped in a HandlerCredentialObserver, so removal must match on the
    // wrapped listener.
    this.mCredentialChangedRunners.add(new HandlerCredentialObserver(listener));
  }

  /**
   * Removes the first observer whose listener is the same instance (identity, not equals); returns
   * false when none matches.
   */
  public boolean removeCredentialChangedListener(CredentialChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "credentialChangedListener");
    Iterator it = this.mCredentialChangedRunners.iterator();

    CredentialChangeObserver observer;
    do {
      if(!it.hasNext()) {
        return false;
      }

      observer = (CredentialChangeObserver)it.next();
    } while(observer.getListener() != listener);

    return this.mCredentialChangedRunners.remove(observer);
  }

  public void setForceOAuth(boolean forceOAuth) {
    this.mForceOAuth = forceOAuth;
  }

  public String getUri() {
    // The base portal URL, forced to https when loaded info reports all-SSL.
    return this.toSecureUrl(this.mPortalUrl);
  }

  public String getSharingUrl() {
    return this.toSecureUrl(this.mSharingUrl);
  }

  public CorePortal getInternal() {
    return this.mCorePortal;
  }

  public String getCulture() {
    return this.mCulture;
  }

  public void setCulture(String culture) {
    // Applies to later portal info fetches only, such as the next load or reload.
    this.mCulture = culture;
  }

  /**
   * Scheduled on the background executor; the request waits for the portal to load before it is
   * sent.
   */
  public ListenableFuture<String> sendRequestAsync(final String id) {
    CancelableCallableTask task = new CancelableCallableTask(new Callable<String>() {
      public String call() throws IOException {
        return Portal.sendRequestFor(Portal.this, id);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public ListenableFuture<String> postRequestAsync(final String id) {
    CancelableCallableTask task = new CancelableCallableTask(new Callable<String>() {
      public String call() throws IOException {
        return Portal.postRequestFor(Portal.this, id);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchFeaturedGroupsFor(Portal portal) throws IOException {
    return portal.fetchFeaturedGroups();
  }

  /**
   * Runs fetchFeaturedGroups on the background executor, so the 25-group cap applies.
   */
  public ListenableFuture<List<PortalGroup>> fetchFeaturedGroupsAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new Callable<List<PortalGroup>>() {
      public List<PortalGroup> call() throws IOException {
        return Portal.fetchFeaturedGroupsFor(Portal.this);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchBasemapsFor(Portal portal) throws IOException {
    return portal.fetchBasemaps();
  }

  public ListenableFuture<List<Basemap>> fetchBasemapsAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new PortalActionCall(this, 0));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchDeveloperBasemapsFor(Portal portal) throws IOException {
    return portal.fetchDeveloperBasemaps();
  }

  public ListenableFuture<List<Basemap>> fetchDeveloperBasemapsAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new LoadableCall(this, 0));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchFeaturedItemsFor(Portal portal) throws IOException {
    return portal.fetchFeaturedItems();
  }

  public ListenableFuture<List<PortalItem>> fetchFeaturedItemsAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new PortalSyncCall(this, 1));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchHomePageFeaturedContentFor(Portal portal) throws IOException {
    return portal.fetchHomePageFeaturedContent();
  }

  public ListenableFuture<List<PortalItem>> fetchHomePageFeaturedContentAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new PortalSyncCall(this, 0));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchStylesFor(Portal portal) throws IOException {
    return portal.fetchStyles();
  }

  public ListenableFuture<List<PortalItem>> fetchStylesAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new PortalActionCall(this, 1));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchSymbolSetsFor(Portal portal) throws IOException {
    return portal.fetchSymbolSets();
  }

  public ListenableFuture<List<PortalItem>> fetchSymbolSetsAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new PortalQueryCall(this, 1));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static List fetchVectorBasemapsFor(Portal portal) throws IOException {
    return portal.fetchVectorBasemaps();
  }

  public ListenableFuture<List<Basemap>> fetchVectorBasemapsAsync() {
    CancelableCallableTask task = new CancelableCallableTask(new PortalQueryCall(this, 0));
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static PortalQueryResultSet<PortalGroup> queryGroupsFor(Portal portal, PortalQueryParameters queryParameters) throws IOException {
    return portal.queryGroups(queryParameters);
  }

  public ListenableFuture<PortalQueryResultSet<PortalGroup>> findGroupsAsync(final PortalQueryParameters queryParameters) {
    // A null parameter set is rejected on the calling thread, before any task is scheduled.
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    CancelableCallableTask task = new CancelableCallableTask(new Callable<PortalQueryResultSet<PortalGroup>>() {
      public PortalQueryResultSet<PortalGroup> call() throws IOException {
        return Portal.queryGroupsFor(Portal.this, queryParameters);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static PortalQueryResultSet<PortalItem> queryItemsFor(Portal portal, PortalQueryParameters queryParameters) throws IOException {
    return portal.queryItems(queryParameters);
  }

  public ListenableFuture<PortalQueryResultSet<PortalItem>> findItemsAsync(final PortalQueryParameters queryParameters) {
    // A null parameter set is rejected on the calling thread; the search waits for load on the
    // background thread.
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    CancelableCallableTask task = new CancelableCallableTask(new Callable<PortalQueryResultSet<PortalItem>>() {
      public PortalQueryResultSet<PortalItem> call() throws IOException {
        return Portal.queryItemsFor(Portal.this, queryParameters);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Results of resolveLoginType; UNKNOWN covers authentication types outside CERTIFICATE, HTTP,
   * NONE and TOKEN.
   */
  public static enum LoginType {
    CLIENT_CERTIFICATE,
    OAUTH,
    USERNAME_PASSWORD,
    UNKNOWN;
  }

  /**
   * The same lowercase strings serve as the Gson serialized names and as toString output.
   */
  public static enum Mode {
    @com.google.gson.annotations.SerializedName("singletenant")
    SINGLE_TENANT("singletenant"),
    @com.google.gson.annotations.SerializedName("multitenant")
    MULTI_TENANT("multitenant");

    private final String mMode;

    private Mode(String mode) {
      this.mMode = mode;
    }

    public String toString() {
      return this.mMode;
    }
  }
}
