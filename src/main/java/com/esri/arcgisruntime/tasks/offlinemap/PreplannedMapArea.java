package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.ElementListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains supplemental information about a packaged area of the web map.
 * <p>
 * Use the {@link OfflineMapTask#getPreplannedMapAreasAsync()} method to return the Preplanned Map Areas of the
 * online map.
 * </p>
 *
 *  @see DownloadPreplannedOfflineMapParameters
 */
public final class PreplannedMapArea implements Loadable {

  private final LoadableDelegate mLoadableInner;
  private final CorePreplannedMapArea mCorePreplannedMapArea;
  private final PortalItem mPortalItem;
  private final CoreArrayObservable mCoreCachedContentItems;
  private final ArrayList<PortalItem> mCachedContentItems = new ArrayList<>();
  private final ListenableList<PortalItem> mPackageItems;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;
  private Geometry mAreaOfInterest;

  private static final WrapperCache.Callback<CorePreplannedMapArea, PreplannedMapArea> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CorePreplannedMapArea, PreplannedMapArea>() {
        @Override public PreplannedMapArea create(CorePreplannedMapArea key) {
          return new PreplannedMapArea(key, null, false);
        }
      };

  private static final WrapperCache<CorePreplannedMapArea, PreplannedMapArea> WRAPPER_CACHE =
      new WrapperCache<CorePreplannedMapArea, PreplannedMapArea>(WRAPPER_CALLBACK);

  /**
   * Creates a new instance of a PreplannedMapArea from a {@link PortalItem}.
   *
   * @param portalItem a {@link PortalItem}
   */
  public PreplannedMapArea(PortalItem portalItem) {
    this(createCorePreplannedMapArea(portalItem), portalItem, true);
  }

  /* constructor used when internal object is provided */
  private PreplannedMapArea(CorePreplannedMapArea corePreplannedMapArea, PortalItem portalItem, boolean setupCache) {
    mCorePreplannedMapArea = corePreplannedMapArea;

    // use the PortalItem passed in, if any
    if (portalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCorePreplannedMapArea.getPortalItem());
    } else {
      mPortalItem = portalItem;
    }

    // set up loadable delegate
    mLoadableInner = new LoadableDelegate(this, corePreplannedMapArea,
        request -> dispatchRequest(this, request));

    // set up cached content items
    mCoreCachedContentItems = corePreplannedMapArea.getCachedContentItems();
    mCoreCachedContentItems.setElementAddedCallbackListener(mCoreCachedContentItemAddedCallbackListener);
    for (int i = 0; i < mCoreCachedContentItems.getSize(); i++) {
      addCachedContentItem(mCoreCachedContentItems.getElement(i));
    }

    //set up listenable list of portal items
    mPackageItems = new ObservableNativeList<>(null, mCorePreplannedMapArea.getPackageItems());

    // register this wrapper in the cache if requested
    if (setupCache) {
      WRAPPER_CACHE.put(this, corePreplannedMapArea);
    }
  }

  // listener to detect when a cached content item is added to the preplanned map area
  private final ElementListener mCoreCachedContentItemAddedCallbackListener = new ElementListener() {
    @Override public void onElement(long addedItemHandle, CoreElement element) {

      addCachedContentItem(element);
    }
  };

  /**
   * Returns the geometry representing the area of interest contained by the PreplannedMapArea.
   *
   * @return the area of interest
   */
  public Geometry getAreaOfInterest(){

    if(mAreaOfInterest == null){
      mAreaOfInterest = CoreConverter.toGeometry(mCorePreplannedMapArea.getAreaOfInterest());
    }

    return  mAreaOfInterest;
  }
  /**
   * Gets the package items of the preplanned map area.
   *
   * @return a listenable list of the items within the preplanned map area
   */
  public ListenableList<PortalItem> getPackageItems() {
    return mPackageItems;
  }

  /**
   * Returns the PreplannedPackagingStatus of the area.
   *
   * @return the PreplannedPackagingStatus enum value
   */
  public PreplannedPackagingStatus getPackagingStatus() {
    return CoreConverter.toPreplannedPackagingStatus(mCorePreplannedMapArea.getPackagingStatus());
  }

  /**
   * Returns the PortalItem of the preplanned map area. If the PortalItem was passed into the
   * PreplannedMapArea constructor, that instance is returned here; otherwise it is created from the internal object
   * when this area is constructed.
   *
   * @return the PortalItem of the preplanned map area
   */
  public PortalItem getPortalItem() {
    return mPortalItem;
  }

  /**
   * Returns the list of cached content items of the preplanned map area.
   *
   * @return the list of portal items
   * @deprecated use {@link #getPackageItems()} instead.
   */
  @Deprecated
  public ListenableFuture<List<PortalItem>> getContentItemsAsync() {
    return new ConvertingFuture<List<PortalItem>>(mCorePreplannedMapArea.getContentItemsAsync()) {
      @Override
      public List<PortalItem> convert(CoreElement element) {
        return ListConverter.toList(element.getArray());
      }
    };
  }

  /**
   * Returns the PreplannedMapArea load status.
   *
   * @return the load status of the PreplannedMapArea
   */
  @Override public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the OfflineMapUpdateCapabilities of this PreplannedMapArea.
   *
   * @return the OfflineMapUpdateCapabilities object containing all of the supported update capabilities
   */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    if (mOfflineMapUpdateCapabilities == null) {
      mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities
          .createFromInternal(mCorePreplannedMapArea.getUpdateCapabilities());
    }
    return mOfflineMapUpdateCapabilities;
  }

  /**
   * @return the ArcGISRuntimeException if there is an error in loading or retry loading the Preplanned Map Area
   */
  @Override public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Registers the specified Runnable to be invoked when this PreplannedMapArea has finished loading.
   *
   * @param listener listener to add
   */
  @Override public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Registers a listener on this PreplannedMapArea that is notified whenever the LoadStatus of the preplanned map area
   * changes.
   *
   * @param listener listener to add
   */
  @Override public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Loads this PreplannedMapArea.
   */
  @Override public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading this PreplannedMapArea.
   */
  @Override public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Cancels loading this PreplannedMapArea, which is in the process of being asynchronously loaded as a result of
   * calling
   * loadAsync.
   */
  @Override public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Removes the specified Runnable from the set of Runnable objects that will be invoked when this Loadable has
   * finished
   * loading.
   *
   * @param listener listener to remove
   * @return boolean flag indicating whether the listener was removed successfully
   */
  @Override public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);

  }

  /**
   * Removes the specified LoadStatusChangedListener from this preplanned map area.
   * See {@code addLoadStatusChangedListener}.
   *
   * @param listener listener to remove
   * @return boolean flag indicating whether the listener was removed successfully
   */
  @Override public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);

  }

  /**
   * Helper method to retrieve the internal preplanned map area object.
   *
   * @return an instance of the internal preplanned map area object.
   */
  public CorePreplannedMapArea getInternal() {
    return mCorePreplannedMapArea;
  }

  /* Sends the Request passed as parameter on behalf of the PreplannedMapArea */
  private void sendRequest(CoreRequest request) {

    mRequestHandler.sendRequest(request, new HttpRemoteResource(request.getURI(), null, null));
  }

  /* forwards the request to be sent on behalf of the preplanned map area */
  private void handleRequest(CoreRequest request) {

    sendRequest(request);
  }

  /* helper method to create the core preplanned map area object */
  private static CorePreplannedMapArea createCorePreplannedMapArea(PortalItem portalItem) {

    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CorePreplannedMapArea(portalItem.getInternal());
  }

  /* helper method to add cached content items to the array of cached content items */
  private void addCachedContentItem(CoreElement coreElement) {
    PortalItem cachedPortalItem = (PortalItem) ElementFactory.createFromElement(coreElement);
    synchronized (mCachedContentItems) {
      mCachedContentItems.add(cachedPortalItem);
    }
  }

  /**
   * Dispatches a Request using this Preplanned Area's Request Handler.
   *
   * @param area an instance of PreplannedMapArea
   * @param request the Core Request to be dispatched
   */
  public static void dispatchRequest(PreplannedMapArea area, CoreRequest request) {
    area.handleRequest(request);
  }

  /**
   * Static method to create an instance of a PreplannedMapArea given a Core Preplanned Map Area instance
   *
   * @param preplannedMapArea Core Preplanned Map Area instance
   * @return an instance of PreplannedMapArea, or null if the internal instance is null
   */
  public static PreplannedMapArea createFromInternal(CorePreplannedMapArea preplannedMapArea) {
    if (preplannedMapArea != null)
      return WRAPPER_CACHE.get(preplannedMapArea);
    else {
      return null;
    }
  }
}
