package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.ElementListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;

/**
 * Synchronizes an offline ArcGISMap with its online services. The task generates an {@link OfflineMapSyncJob} from
 * {@link OfflineMapSyncParameters}, which can be created using the {@link #createDefaultOfflineMapSyncParametersAsync()}
 * method, modified, and then passed into {@link #syncOfflineMap(OfflineMapSyncParameters)}.
 *
 * @see OfflineMapSyncJob
 * @see OfflineMapSyncParameters
 */
public final class OfflineMapSyncTask implements Loadable, RemoteResource {

  /**
   * The core task drives loading, requests and portal items; this wrapper adds the credential and
   * request configuration on top of it.
   */
  private final CoreOfflineMapSyncTask mCoreOfflineMapSyncTask;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ElementListener mCorePortalItemAddedCallbackListener;
  private ArcGISMap mMap;
  private final LoadableDelegate mLoadableInner;
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;
  private final ArrayList<PortalItem> mPortalItems = new ArrayList<>();

  /**
   * Called for each portal item the core adds. The item is stored so its Java wrapper stays
   * reachable, and its portal takes this task's request configuration. The credential goes to the
   * portal only when it is non-null.
   */
  private void onPortalItemAdded(long id, CoreElement element) {
    PortalItem portalItem = (PortalItem) ElementFactory.create(element);
    // mPortalItems is locked because this callback may run on a thread other than the one that
    // built the task.
    synchronized (mPortalItems) {
      mPortalItems.add(portalItem);
    }
    Portal portal = portalItem.getPortal();
    portal.setRequestConfiguration(mRequestConfiguration);
    // Read into a local once so the null check and the set use the same value even if
    // setCredential runs at the same time.
    Credential credential = mCredential;
    if (credential != null) {
      portal.setCredential(credential);
    }
  }

  /**
   * Constructor for initializing with an ArcGISMap.
   *
   * @param map the map.
   */
  public OfflineMapSyncTask(ArcGISMap map) {
    // The map is kept here so getMap returns this same instance and does not build a wrapper from
    // the core map.
    this(createCoreTask(map));
    mMap = map;
  }

  private static CoreOfflineMapSyncTask createCoreTask(ArcGISMap map) {
    ArgumentChecks.checkNotNull(map, "map");

    return new CoreOfflineMapSyncTask(map.getInternal());
  }

  /**
   * Hands every core request to the shared handler with this task as the resource, so it can use
   * the task's credential and configuration.
   */
  private void dispatchRequest(CoreRequest request) {
    mRequestHandler.handleRequest(request, this);
  }

  private void submitRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  /**
   * Passes a request on to the request handler of the given task.
   *
   * @param mapSyncTask the task that handles the request
   * @param request the request
   */
  public static void routeRequest(OfflineMapSyncTask mapSyncTask, CoreRequest request) {
    mapSyncTask.submitRequest(request);
  }

  /**
   * Constructor for creating instances based on an already created CoreOfflineMapSyncTask.
   *
   * @param coreOfflineMapSyncTask CoreOfflineMapSyncTask to be wrapped
   */
  private OfflineMapSyncTask(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
    // The listener is held in a field so it stays reachable while the core observable holds it.
    mCorePortalItemAddedCallbackListener = (id, newItem) -> onPortalItemAdded(id, newItem);

    mCoreOfflineMapSyncTask = coreOfflineMapSyncTask;
    // Loading goes through the same dispatchRequest path, so load-time requests also pass through
    // this task's handler.
    mLoadableInner = new LoadableDelegate(this, mCoreOfflineMapSyncTask, this::dispatchRequest);

    CoreArrayObservable portalItemsObservable = coreOfflineMapSyncTask.getPortalItems();
    // The listener only sees items added later, so any item already present would never be wrapped
    // or given a portal configuration; a non-empty list is rejected.
    if (!portalItemsObservable.isEmpty()) {
      throw new IllegalStateException("Internal error: OfflineMapSyncTask constructor expected array of portal items to be empty");
    }
    portalItemsObservable.addElementAddedListener(mCorePortalItemAddedCallbackListener);
  }

  /**
   * Creates a OfflineMapSyncTask from the given {@link CoreOfflineMapSyncTask}.
   *
   * @param coreOfflineMapSyncTask the CoreOfflineMapSyncTask
   * @return the created OfflineMapSyncTask, or null if the given CoreOfflineMapSyncTask is null
   */
  public static OfflineMapSyncTask createFromInternal(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
    return coreOfflineMapSyncTask != null ? new OfflineMapSyncTask(coreOfflineMapSyncTask) : null;
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Checks for updates available for the offline map.
   *
   * @see OfflineMapUpdatesInfo
   */
  public ListenableFuture<OfflineMapUpdatesInfo> checkForUpdatesAsync() {
    // The core future's element is turned into the public type when it completes; a null inner
    // value gives a null result.
    return new ConvertingFuture<OfflineMapUpdatesInfo>(mCoreOfflineMapSyncTask.checkForUpdatesAsync()) {
      @Override
      public OfflineMapUpdatesInfo convert(CoreElement e) {
        return OfflineMapUpdatesInfo.createFromInternal(e.getOfflineMapUpdatesInfo());
      }
    };
  }

  /**
   * Creates default OfflineMapSyncParameters for synchronizing this offline map.
   */
  public ListenableFuture<OfflineMapSyncParameters> createDefaultOfflineMapSyncParametersAsync() {
    return new ConvertingFuture<OfflineMapSyncParameters>(
        mCoreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync()) {
      @Override
      public OfflineMapSyncParameters convert(CoreElement e) {
        return OfflineMapSyncParameters.createFromInternal(e.getOfflineMapSyncParameters());
      }
    };
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the ArcGISMap that was set on the OfflineMapSyncTask.
   */
  public ArcGISMap getMap() {
    // Lazily wrapped only when the task came from createFromInternal; the public constructor has
    // already stored the map.
    if (mMap == null) {
      mMap = ArcGISMap.createFromInternal(mCoreOfflineMapSyncTask.getMap());
    }
    return mMap;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the capabilities of the update mechanism of the offline map.
   */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    // Built once and cached; a null core value is converted again on every call.
    if (mOfflineMapUpdateCapabilities == null) {
      mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities
          .createFromInternal(mCoreOfflineMapSyncTask.getUpdateCapabilities());
    }
    return mOfflineMapUpdateCapabilities;
  }

  @Override
  public String getUri() {
    // Always throws, so callers of RemoteResource must not rely on getUri for this task.
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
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
    // Only stored. It reaches portals that are added later and jobs created afterwards, but it is
    // not pushed to portals that already exist.
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Stored like the credential; portals that already exist keep the configuration they got when
    // they were added.
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Creates a job to synchronize the offline map using the given {@link OfflineMapSyncParameters}. The credential and
   * request configuration of this task are applied to the created job.
   *
   * @param parameters the OfflineMapSyncParameters
   * @throws NullPointerException if {@code parameters} is {@code null}
   */
  public OfflineMapSyncJob syncOfflineMap(OfflineMapSyncParameters parameters) {
    ArgumentChecks.checkNotNull(parameters, "parameters");
    OfflineMapSyncJob offlineMapSyncJob = OfflineMapSyncJob
        .createFromInternal(mCoreOfflineMapSyncTask.syncOfflineMap(parameters.getInternal()));
    // The job is null only if the core returned none. The job gets the values this task holds at
    // this moment, and later changes to the task do not reach it.
    if (offlineMapSyncJob != null) {
      offlineMapSyncJob.setCredential(mCredential);
      offlineMapSyncJob.setRequestConfiguration(mRequestConfiguration);
    }
    return offlineMapSyncJob;
  }
}
