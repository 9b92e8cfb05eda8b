package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

/**
 * Manages the sites, facilities and levels of a floor-aware map.
 */
public final class FloorManager implements Loadable {

  /**
   * One handler per manager. Every request the core raises for this manager is queued here.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private final CoreFloorManager mCoreFloorManager;
  /**
   * Holds all load state. Every Loadable method below only forwards to it.
   */
  private final LoadableDelegate mLoadableInner;
  /**
   * The three layer fields start as null and are filled by their getters on the first call.
   */
  private Layer mFacilityLayer;
  private Layer mLevelLayer;
  private Layer mSiteLayer;

  // Static factory.

  /**
   * Creates the wrapper object without adding it to the wrapper cache.
   *
   * @param coreFloorManager instance of core object
   * @return wrapper object
   */
  private static FloorManager createUncached(CoreFloorManager coreFloorManager) {

    // passes false, so a wrapper built by the cache callback never calls put from the constructor.
    return new FloorManager(coreFloorManager, false);
  }

  /**
   * Creates a remote resource for the request and hands both to the request handler.
   *
   * @param coreRequest the request that contains parameters for the handler
   */
  private void dispatchRequest(CoreRequest coreRequest) {

    // The connection is created before enqueueing because the handler takes the request together
    // with its remote resource.
    HttpRemoteResource httpRemoteResource = new HttpRemoteResource(coreRequest.getURI(), null,
        null);

    mRequestHandler.enqueueRequest(coreRequest, httpRemoteResource);
  }

  /**
   * Submits a request issued by the core object for processing.
   *
   * @param coreRequest the request implementation object
   */
  private void submitRequest(CoreRequest coreRequest) {

    // Initiate processing
    dispatchRequest(coreRequest);
  }

  /**
   * Private constructor to enforce use of the static factory.
   *
   * @param coreFloorManager instance of core object
   * @param putInCache whether or not instance should be cached
   */
  private FloorManager(final CoreFloorManager coreFloorManager, boolean putInCache) {
    mCoreFloorManager = coreFloorManager;
    // Requests the core raises during loading are routed to submitRequest, so they reach this
    // manager's handler. mRequestHandler is a field initializer, so it is already set when the
    // delegate is built.
    mLoadableInner = new LoadableDelegate(
        this, mCoreFloorManager,
        this::submitRequest);
    if (putInCache) {
      WRAPPER_CACHE.put(this, coreFloorManager);
    }
  }

  /**
   * Creates the wrapper object without adding it to the wrapper cache.
   *
   * @param coreFloorManager instance of core object
   * @return wrapper object
   */
  public static FloorManager fromInternalUncached(CoreFloorManager coreFloorManager) {

    return createUncached(coreFloorManager);
  }

  // Cache Setup.

  private static final WrapperCache.Callback<CoreFloorManager, FloorManager> WRAPPER_CALLBACK = (FloorManager::createUncached);
  /**
   * Declared after the constructor that uses it. Static fields are set during class
   * initialization, before any factory method can create an instance.
   */
  private static final WrapperCache<CoreFloorManager, FloorManager> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  // Public methods.

  /**
   * Submits a request to the given floor manager for processing.
   *
   * @param floorManager the FloorManager that will process this request
   * @param coreRequest the request implementation object
   */
  public static void submitRequestTo(FloorManager floorManager, CoreRequest coreRequest) {

    // This is the entry point for callers outside the class. A null floorManager fails here with a
    // NullPointerException.
    floorManager.submitRequest(coreRequest);
  }

  /**
   * Creates the wrapper object, reusing a cached wrapper for the same core object.
   *
   * @param coreFloorManager instance of core object
   * @return wrapper object, or `null` if the core object is `null`
   */
  public static FloorManager createFromInternal(CoreFloorManager coreFloorManager) {

    // A cached lookup returns the same manager wrapper, and so the same lazily converted layers,
    // for one core object.
    return (coreFloorManager == null) ? null : WRAPPER_CACHE.get(coreFloorManager);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addDoneLoadingListener(final Runnable listener) {

    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {

    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelLoad() {

    mLoadableInner.cancelLoad();
  }

  public List<FloorFacility> getFacilities() {

    // Not cached. Each call converts the core's current facility list.
    return ListConverter.toList(mCoreFloorManager.getFacilities());
  }

  public Layer getFacilityLayer() {

    if (mFacilityLayer == null) {
      // Converted on the first call and then kept. A null result is looked up again on the next
      // call.
      mFacilityLayer = CoreConverter.toLayer(mCoreFloorManager.getFacilityLayer());
    }
    return mFacilityLayer;
  }

  /**
   * Retrieves the internal core object represented by this wrapper.
   *
   * @return internal core object
   */
  public CoreFloorManager getInternal() {

    return mCoreFloorManager;
  }

  public Layer getLevelLayer() {

    if (mLevelLayer == null) {
      mLevelLayer = CoreConverter.toLayer(mCoreFloorManager.getLevelLayer());
    }
    return mLevelLayer;
  }

  public List<FloorLevel> getLevels() {

    return ListConverter.toList(mCoreFloorManager.getLevels());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {

    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LoadStatus getLoadStatus() {

    return mLoadableInner.getLoadStatus();
  }

  public Layer getSiteLayer() {

    if (mSiteLayer == null) {
      mSiteLayer = CoreConverter.toLayer(mCoreFloorManager.getSiteLayer());
    }
    return mSiteLayer;
  }

  public List<FloorSite> getSites() {

    return ListConverter.toList(mCoreFloorManager.getSites());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void loadAsync() {

    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeDoneLoadingListener(final Runnable listener) {

    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {

    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void retryLoadAsync() {

    mLoadableInner.retryLoadAsync();
  }
}
