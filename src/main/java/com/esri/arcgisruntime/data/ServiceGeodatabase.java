package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * A geodatabase accessed through a feature service.
 */
public final class ServiceGeodatabase implements Loadable, RemoteResource {

  //initialise wrapper cache
  private static final WrapperCache.Callback<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreServiceGeodatabase, ServiceGeodatabase>() {
    @Override
    public ServiceGeodatabase create(CoreServiceGeodatabase object) {
      // Builds a wrapper for a core object that has no registered Java wrapper yet; it must not
      // register itself again.
      return ServiceGeodatabase.createUncached(object);
    }
  };
  private static final WrapperCache<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreServiceGeodatabase mCoreServiceGeodatabase;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private final LoadableDelegate mLoadableInner;
  private ListenableList<ServiceFeatureTable> mConnectedFeatureTables;
  private Credential mCredential;
  private PortalItem mPortalItem;
  private ArcGISFeatureServiceInfo mArcGISFeatureServiceInfo;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Constructs a geodatabase from the URL of a feature service.
   *
   * @param serviceUrl REST endpoint URL of the feature service
   */
  public ServiceGeodatabase(String serviceUrl) {
    this(createCoreFromUrl(serviceUrl, null), true);
  }

  /**
   * Constructs a geodatabase that lets users access geodatabase versions in a
   * versioned feature service. The version chosen is specified on the
   * versionName parameter and if versionName is null, the default version is chosen.
   *
   * @param serviceUrl  URL endpoint for the service
   * @param versionName String representing the version to be opened
   */
  public ServiceGeodatabase(String serviceUrl, String versionName) {
    this(createCoreFromUrl(serviceUrl, versionName), true);
  }

  private static CoreServiceGeodatabase createCoreFromUrl(String geodatabaseUrl, String version) {
    ArgumentChecks.checkNotEmpty(geodatabaseUrl, "serviceUrl");
    // A null version opens the service's default version; an empty string is passed on as a name.
    if (version != null) {
      return new CoreServiceGeodatabase(geodatabaseUrl, version);
    } else {
      return new CoreServiceGeodatabase(geodatabaseUrl);
    }
  }

  /**
   * Constructs a geodatabase from a portal item.
   *
   * @param serviceItem PortalItem representing the feature service to be opened
   */
  public ServiceGeodatabase(PortalItem serviceItem) {
    this(createCoreFromPortal(serviceItem), true);
    // The portal item is kept directly, so getPortalItem returns this exact instance instead of
    // converting the core's copy.
    mPortalItem = serviceItem;
  }

  private static CoreServiceGeodatabase createCoreFromPortal(PortalItem serviceItem) {
    ArgumentChecks.checkNotNull(serviceItem, "portalItem");
    return new CoreServiceGeodatabase(serviceItem.getInternal());
  }

  /**
   * Constructs a geodatabase that lets users access geodatabase versions in a
   * versioned feature service.
   *
   * @param sessionType Type of session to be opened
   * @param portalItem  PortalItem that represents the versioned feature service
   */
  public ServiceGeodatabase(PortalItem portalItem, FeatureServiceSessionType sessionType) {
    this(createCoreFromPortalSession(portalItem, sessionType), true);
    mPortalItem = portalItem;
  }

  private static CoreServiceGeodatabase createCoreFromPortalSession(PortalItem portalItem,
                                                                    FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    return new CoreServiceGeodatabase(portalItem.getInternal(), CoreConverter.toCore(sessionType));
  }

  /**
   * Constructs a geodatabase using a portal item and the version identified by
   * versionName.
   *
   * @param portalItem  PortalItem representing the geodatabase
   * @param versionName Name of the version to be opened
   */
  public ServiceGeodatabase(PortalItem portalItem, String versionName) {
    this(createCoreFromPortalVersion(portalItem, versionName), true);
    mPortalItem = portalItem;
  }

  private static CoreServiceGeodatabase createCoreFromPortalVersion(PortalItem portalItem, String versionName) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(versionName, "versionName");
    return new CoreServiceGeodatabase(portalItem.getInternal(), versionName);
  }

  /**
   * Constructs a geodatabase using a portal item, specific version and specific FeatureServiceSessionType.
   *
   * @param portalItem  PortalItem representing the geodatabase
   * @param versionName Name of the version to be opened
   * @param sessionType FeatureServiceSessionType of the session to be opened
   */
  public ServiceGeodatabase(PortalItem portalItem, String versionName, FeatureServiceSessionType sessionType) {
    this(createCoreFromPortalVersionSession(portalItem, versionName, sessionType), true);
    mPortalItem = portalItem;
  }

  /**
   * Constructs a geodatabase that lets users access geodatabase versions in a
   * versioned feature service.
   *
   * @param serviceUrl  URL endpoint for the service
   * @param sessionType Type of session to be opened
   */
  public ServiceGeodatabase(String serviceUrl, FeatureServiceSessionType sessionType) {
    this(createCoreFromUrlSession(serviceUrl, null, sessionType), true);
  }

  private static CoreServiceGeodatabase createCoreFromPortalVersionSession(PortalItem portalItem, String version,
                                                                           FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(version, "versionName");
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    return new CoreServiceGeodatabase(portalItem.getInternal(), version, CoreConverter.toCore(sessionType));
  }

  /**
   * Constructs a geodatabase that lets users access geodatabase versions in a
   * versioned feature service with the specified FeatureServiceSessionType.
   * If versionName is null, the default version is chosen.
   *
   * @param serviceUrl     URL endpoint for the service
   * @param versionName    Name of the version to be opened
   * @param sessionType    Type of session to be opened
   */
  public ServiceGeodatabase(String serviceUrl, String versionName, FeatureServiceSessionType sessionType) {
    this(createCoreFromUrlSession(serviceUrl, versionName, sessionType), true);
  }

  private static CoreServiceGeodatabase createCoreFromUrlSession(String serviceUrl, String versionName, FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotEmpty(serviceUrl, "url");
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    // A null versionName selects the default version, while sessionType is required.
    if (versionName == null) {
      return new CoreServiceGeodatabase(serviceUrl, CoreConverter.toCore(sessionType));
    } else {
      return new CoreServiceGeodatabase(serviceUrl, versionName, CoreConverter.toCore(sessionType));

    }
  }

  /**
   * Public constructors pass true so that a later createFromInternal on the same core object
   * returns this instance. Wrappers built by the cache callback pass false, because the cache
   * itself records those.
   */
  private ServiceGeodatabase(CoreServiceGeodatabase geodatabase, boolean addToCache) {
    mCoreServiceGeodatabase = geodatabase;
    // Requests raised while loading go through forwardRequest, so they use this object's
    // credential and request configuration.
    mLoadableInner = new LoadableDelegate(this, geodatabase, this::forwardRequest);
    if (addToCache) {
      WRAPPER_CACHE.put(this, geodatabase);
    }
  }

  private static ServiceGeodatabase createUncached(CoreServiceGeodatabase coreServiceGeodatabase) {
    return new ServiceGeodatabase(coreServiceGeodatabase, false);
  }

  /**
   * Wraps the core version of ServiceGeodatabase. The resulting object should _not_ be added to the cache.
   *
   * @param coreServiceGeodatabase the object to wrap
   * @return the new ServiceGeodatabase
   */
  public static ServiceGeodatabase wrapInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
    return createUncached(coreServiceGeodatabase);
  }

  private void applyOwner(ServiceVersionInfo serviceVersionInfo) {
    // The credential in force when a version future completes is used, not the one set when the
    // request was made.
    String userName = (mCredential != null) ? mCredential.getUsername() : null;

    if (userName != null) {
      // The version name is split on dots and its first token is compared with the credential's
      // username, so "jdoe.edits" is marked as owned by user "jdoe". With no credential or no
      // username, the owner flag is left as the core set it.
      String[] nameTokens = serviceVersionInfo.getName().split("\\.");
      // String.split always returns at least one element, even for an empty name, so this check is
      // always true; the first token is compared as is.
      if (nameTokens.length > 0) {
        serviceVersionInfo.setOwner(userName.equals(nameTokens[0]));
      }
    }
  }

  /**
   * Gets the internal core ServiceGeodatabase represented by this object.
   */
  public CoreServiceGeodatabase getInternal() {
    return mCoreServiceGeodatabase;
  }

  /**
   * Creates a ServiceGeodatabase from the internal "core" ServiceGeodatabase.
   *
   * @param coreServiceGeodatabase the "core" instance
   * @return an equivalent instance
   * @see #getInternal
   */
  public static ServiceGeodatabase createFromInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
    // A null core object gives null rather than an exception.
    return coreServiceGeodatabase != null ? WRAPPER_CACHE.get(coreServiceGeodatabase) : null;
  }

  /**
   * Handles the request with the request handler, using this object as the resource.
   *
   * @param coreRequest core request object
   */
  private void handleRequest(CoreRequest coreRequest) {
    mRequestHandler.handle(coreRequest, this);
  }

  /**
   * Forwards a request to the request handler.
   *
   * @param request request object
   */
  private void forwardRequest(CoreRequest request) {
    handleRequest(request);
  }

  /**
   * Forwards the request to the given geodatabase.
   * @param geodatabase the geodatabase
   * @param request     request object
   */
  public static void forwardRequestTo(ServiceGeodatabase geodatabase, CoreRequest request) {
    geodatabase.forwardRequest(request);
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Applies edits on the client feature tables to the feature service.
   *
   * @return A future. The future's value is a list of edit results.
   */
  public ListenableFuture<List<FeatureTableEditResult>> applyEditsAsync() {
    return new ConvertingFuture<List<FeatureTableEditResult>>(mCoreServiceGeodatabase.applyEditsAsync()) {
      @Override
      public List<FeatureTableEditResult> convert(CoreElement coreObject) {
        // The cast is unchecked; it relies on the core returning a list of edit results.
        return (List<FeatureTableEditResult>) ElementFactory.unwrap(coreObject);
      }
    };
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Closes the service geodatabase.
   *
   * @return A ListenableFuture.
   */
  public ListenableFuture<Void> closeAsync() {
    return new ConvertingFuture<Void>(mCoreServiceGeodatabase.closeAsync()) {
      @Override
      public Void convert(CoreElement coreObject) {
        return null;
      }
    };
  }

  /**
   * Creates a version on the service.
   *
   * @param newVersion A ServiceVersionParameters which contains specifics
   *                   about the desired version.
   * @return A ListenableFuture containing a ServiceVersionInfo describing the
   * created version.
   */
  public ListenableFuture<ServiceVersionInfo> createVersionAsync(ServiceVersionParameters newVersion) {
    ArgumentChecks.checkNotNull(newVersion, "newVersion");
    return new ConvertingFuture<ServiceVersionInfo>(
        mCoreServiceGeodatabase.createVersionAsync(newVersion.getInternal())
    ) {
      @Override
      public ServiceVersionInfo convert(CoreElement coreObject) {
        ServiceVersionInfo serviceVersionInfo = ServiceVersionInfo
            .createFromInternal(coreObject.getServiceVersionInfo());
        // Ownership is derived on the Java side from the current credential before the result is
        // handed out.
        applyOwner(serviceVersionInfo);
        return serviceVersionInfo;
      }
    };
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the full URL to which this geodatabase refers.
   */
  @Override
  public String getUri() {
    return mCoreServiceGeodatabase.getURL();
  }

  /**
   * Fetch the versions for this Service.
   *
   * @return A ListenableFuture containing a list of versions for this service
   */
  @SuppressWarnings("unchecked")
  public ListenableFuture<List<ServiceVersionInfo>> fetchVersionsAsync() {
    return new ConvertingFuture<List<ServiceVersionInfo>>(mCoreServiceGeodatabase.fetchVersionsAsync()) {
      @Override
      public List<ServiceVersionInfo> convert(CoreElement coreObject) {
        // Each element of the unwrapped list is changed in place by applyOwner, so callers see
        // owner flags that match the credential at conversion time.
        List<ServiceVersionInfo> serviceVersionInfo = (List<ServiceVersionInfo>) ElementFactory.unwrap(coreObject);
        for (ServiceVersionInfo info : serviceVersionInfo) {
          applyOwner(info);
        }
        return serviceVersionInfo;
      }
    };
  }

  /**
   * Gets feature tables connected to this geodatabase.
   */
  public ListenableList<ServiceFeatureTable> getConnectedTables() {
    // Created lazily once and reused, so every caller shares the same live list.
    if (mConnectedFeatureTables == null) {
      mConnectedFeatureTables = new ObservableNativeList<>(
          null,
          mCoreServiceGeodatabase.getConnectedTables());
    }
    return mConnectedFeatureTables;
  }

  /**
   * Gets the default version name for this geodatabase.
   */
  public String getDefaultVersionName() {
    return mCoreServiceGeodatabase.getDefaultVersionName();
  }

  /**
   * Gets the PortalItem object for this service geodatabase.
   */

  public PortalItem getPortalItem() {
    // Cached after the first call; a null result is not cached and is fetched again next time.
    if (mPortalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCoreServiceGeodatabase.getPortalItem());
    }
    return mPortalItem;
  }

  /**
   * Gets the service information.
   */
  public ArcGISFeatureServiceInfo getServiceInfo() {
    // Cached after first access; later changes in the core service info are not reflected once the
    // wrapper exists.
    if (mArcGISFeatureServiceInfo == null) {
      mArcGISFeatureServiceInfo =
          ArcGISFeatureServiceInfo.createFromInternal(mCoreServiceGeodatabase.getServiceInfo());
    }
    return mArcGISFeatureServiceInfo;
  }

  /**
   * Gets the feature service session type.
   */
  public FeatureServiceSessionType getSessionType() {
    return CoreConverter.fromCore(mCoreServiceGeodatabase.getSessionType());
  }

  /**
   * Gets a service feature table from the geodatabase identified by the service
   * layer identifier. The table gets this geodatabase's credential if it has none.
   *
   * @param serviceLayerId ID of the desired feature table
   * @return A ServiceFeatureTable representing the feature table.
   */
  public ServiceFeatureTable getTable(long serviceLayerId) {
    ServiceFeatureTable serviceFeatureTable =
        ServiceFeatureTable.createFromInternal(
            mCoreServiceGeodatabase.getTable(serviceLayerId));

    // A table that already has its own credential keeps it; this geodatabase's credential is
    // copied only when the table has none. If the geodatabase credential is set later, tables
    // fetched earlier are not updated.
    if(serviceFeatureTable != null && serviceFeatureTable.getCredential() == null &&
        mCredential != null){
      serviceFeatureTable.setCredential(mCredential);
    }

    return serviceFeatureTable;
  }

  /**
   * Gets the version of the geodatabase loaded by this object.
   *
   * @return the name of the loaded version
   */
  public String getVersionName() {
    return mCoreServiceGeodatabase.getVersionName();
  }

  /**
   * Gets a value indicating whether the geodatabase has local edits.
   */
  public boolean hasLocalEdits() {
    return mCoreServiceGeodatabase.hasLocalEdits();
  }

  /**
   * Gets a value indicating whether the geodatabase supports branch versioning.
   */
  public boolean isSupportsBranchVersioning() {
    return mCoreServiceGeodatabase.getSupportsBranchVersioning();
  }


  /**
   * Sets the session type for a geodatabase.
   *
   * @param sessionType FeatureServiceSessionType The session type
   */
  public void setSessionType(FeatureServiceSessionType sessionType) {
    ArgumentChecks.checkNotNull(sessionType, "sessionType");
    mCoreServiceGeodatabase.setSessionType(CoreConverter.toCore(sessionType));
  }

  /**
   * Switches the geodatabase to a specified version.
   *
   * @param newVersionName Name of the version to switch to.
   * @return A ListenableFuture.
   */
  public ListenableFuture<Void> switchVersionAsync(String newVersionName) {
    ArgumentChecks.checkNotNull(newVersionName, "versionName");
    return new ConvertingFuture<Void>(mCoreServiceGeodatabase.switchVersionAsync(newVersionName)) {
      @Override
      public Void convert(CoreElement coreObject) {
        return null;
      }
    };
  }

  /**
   * Undoes locally applied edits for all tables in the geodatabase.
   *
   * @return A ListenableFuture.
   */
  public ListenableFuture<Void> undoLocalEditsAsync() {
    return new ConvertingFuture<Void>(mCoreServiceGeodatabase.undoLocalEditsAsync()) {
      @Override
      public Void convert(CoreElement coreObject) {
        return null;
      }
    };
  }

}
