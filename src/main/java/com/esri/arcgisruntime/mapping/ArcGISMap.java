package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.mapping.MapBasemapListenerHandler;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalFolder;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

import java.io.IOException;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A 2D map with a basemap and utility networks that can be serialized to JSON and saved to a portal.
 */
public final class ArcGISMap extends GeoModel implements JsonSerializable {

  private static final String EXCEPTION_MSG_MAP_ITEM_MUST_BE_A_PORTALITEM = "Map must have a PortalItem object before calling save()";
  private static final String EXCEPTION_MSG_MAP_MUST_BE_LOADED = "Map must be loaded before calling this method";
  private static final String EXCEPTION_MSG_INVALID_LOD_ARG = "levelOfDetail must not be less than zero";

  private final List<MapBasemapListenerHandler> mBasemapChangedListeners = new CopyOnWriteArrayList<>();
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private final CoreMap mCoreMap;
  private Envelope mMaxExtent;
  private final ObservableNativeList<SoldaNia> mUtilityNetworks;

  /**
   * The public constructors pass true so the new wrapper is registered against its native map; the
   * cache callback passes false because the cache itself records the wrapper it asked for.
   */
  private ArcGISMap(CoreMap coreMap, boolean enableCaching) {
    super(coreMap);
    mCoreMap = coreMap;
    // The utility network list is built over the native collection here so that it exists before
    // any constructor calls initializeRequestableWrappers.
    mUtilityNetworks = new ObservableNativeList<>(null, coreMap.getUtilityNetworks());

    if (enableCaching) {
      WRAPPER_CACHE.put(this, coreMap);
    }
  }

  /**
   * Invoked by the wrapper cache when a native map has no wrapper yet; caching is disabled to
   * avoid registering the same native map twice.
   */
  private static final WrapperCache.WrapperCallback<CoreMap, ArcGISMap> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreMap, ArcGISMap>() {
        @Override
        public ArcGISMap create(CoreMap arg) {
          return new ArcGISMap(arg, false);
        }
      };

  private static final WrapperCache<CoreMap, ArcGISMap> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  @Override
  public CoreMap getInternal() {
    return mCoreMap;
  }

  private static CoreMap coreMapFromStyle(BasemapStyle basemapStyle) {
    ArgumentChecks.checkNotNull(basemapStyle, "basemapStyle");
    return new CoreMap(CoreConverter.toCoreStyle(basemapStyle));
  }

  private static CoreMap coreMapFromItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreMap(portalItem.getInternal());
  }

  private static CoreMap coreMapFromUrl(String webMapUrl) {
    ArgumentChecks.checkNotEmpty(webMapUrl, "webMapUrl");
    return new CoreMap(webMapUrl);
  }

  private static CoreBasemap coreBasemapOf(Basemap basemap) {
    ArgumentChecks.checkNotNull(basemap, "basemap");
    return basemap.getInternal();
  }

  /**
   * Rejects negative levels before the native map is constructed, so no native object is created
   * for an invalid argument; zero is accepted.
   */
  private static int validateLevelOfDetail(int levelOfDetail) {
    if (levelOfDetail < 0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_LOD_ARG);
    }
    return levelOfDetail;
  }

  /**
   * Creates an ArcGISMap with a basemap style.
   *
   * @param basemapStyle the basemap style to assign in the new map
   */
  public ArcGISMap(BasemapStyle basemapStyle) {
    this(coreMapFromStyle(basemapStyle), true);
  }

  /**
   * Creates an empty ArcGISMap.
   */
  public ArcGISMap() {
    this(new CoreMap(), true);
  }

  /**
   * Creates an ArcGISMap with the given basemap.
   *
   * @param basemap basemap to apply to the map
   */
  public ArcGISMap(Basemap basemap) {
    // The basemap is handed to the native map at construction and then set again through the
    // model, which also keeps the Java wrapper for it.
    this(new CoreMap(coreBasemapOf(basemap)), true);
    setBasemap(basemap);
  }

  /**
   * Creates an ArcGISMap from a PortalItem.
   *
   * @param portalItem a Portal Item that represents a map
   */
  public ArcGISMap(PortalItem portalItem) {
    this(coreMapFromItem(portalItem), true);

    initializeRequestableWrappers();
  }

  /**
   * Creates an ArcGISMap from a spatial reference.
   * 
   * @param spatialReference spatial reference to define the coordinate system of the map
   */
  public ArcGISMap(SpatialReference spatialReference) {
    // A null spatial reference is passed through as null rather than rejected.
    this(new CoreMap(spatialReference != null ? spatialReference.getInternal() : null), true);
    initializeRequestableWrappers();
  }

  /**
   * Creates an ArcGISMap from a basemap style, center location, and scale level.
   *
   * @param basemapType type of basemap style to display
   * @param latitude    latitude of map center
   * @param longitude   longitude of map center
   * @param levelOfDetail level of detail to render during initial display
   */
  @Deprecated
  public ArcGISMap(Basemap.Type basemapType, double latitude, double longitude,
                   int levelOfDetail) {
    this(
        new CoreMap(CoreConverter.convertEnum(basemapType, com.esri.arcgisruntime.internal.jni.BasemapType.class), latitude, longitude,
                    validateLevelOfDetail(levelOfDetail)), true);

    initializeRequestableWrappers();
  }

  /**
   * Creates an ArcGISMap from a web map URL.
   * 
   * @param url URL that represents the API endpoint of a WebMap
   */
  public ArcGISMap(String url) {
    this(coreMapFromUrl(url), true);

    // A URL is only accepted when the native map resolves it to a portal item; any other item
    // type, or none, fails construction after the native map already exists.
    CoreItem coreItem = mCoreMap.getItem();
    if (coreItem instanceof CorePortalItem) {
      setItem(PortalItem.createFromInternal((CorePortalItem) coreItem));
      initializeRequestableWrappers();
    } else {
      throw new IllegalArgumentException("Unable to instantiate ArcGISMap from this webMapUrl");
    }
  }

  /**
   * Returns the existing wrapper for this native map when one is cached, so repeated calls give
   * the same ArcGISMap; null input gives null.
   */
  public static ArcGISMap createFromInternal(CoreMap coreMap) {
    return coreMap != null ? WRAPPER_CACHE.get(coreMap) : null;
  }

  /**
   * Deserializes an ArcGISMap from JSON string.
   *
   * @param jsonString the JSON string to deserialize
   * @return a new ArcGISMap instance or null, if a ArcGISMap JSON is not found in the given string
   */
  public static ArcGISMap fromJson(String jsonString) {
    ArgumentChecks.checkNotEmpty(jsonString, "json");

    // The native parser returns null when no map is found, and that null is passed back to the
    // caller instead of throwing.
    CoreMap coreMap = CoreMap.fromJson(jsonString);
    ArcGISMap arcGISMap = null;

    if (coreMap != null) {
      arcGISMap = new ArcGISMap(coreMap, true);
      arcGISMap.initializeRequestableWrappers();
    }
    return arcGISMap;
  }

  @Override
  public void initializeChildRequestableWrapperCollections() {
    // Only the utility network collection needs eager setup; this map has no single child wrapper
    // to create.
    for (int k = 0; k < mUtilityNetworks.size(); k++) { mUtilityNetworks.get(k); }
  }

  @Override
  public void initializeChildRequestableWrappers() {
  }

  /**
   * Adds a listener for a BasemapChanged event.
   *
   * @param listener BasemapChanged listener to register.
   */
  public void addBasemapChangedListener(BasemapChangedListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }

    // The listener is wrapped, so removal must compare against the wrapped listener rather than
    // relying on list equality.
    mBasemapChangedListeners.add(new MapBasemapListenerHandler(listener) { @Override public void onBasemapChanged(BasemapChangedEvent e) { basemapChangedListener.basemapChanged(e); } });
  }

  /**
   * Gets an unknownJson field from an ArcGISMap.
   *
   * @return an unmodifiable key/value map of native JSON objects.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // Built once and kept; later changes in the native map are not reflected in the returned view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreMap.getUnknownJson()));
    }
    return mUnknownJson;
  }

  /**
   * Gets items of the ArcGISMap object field that are not supported and therefore have to retain
   * their raw JSON data.
   *
   * @return an unmodifiable key/value map of native JSON objects.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson =
          Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreMap.getUnsupportedJson()));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets the collection of utility networks defined for this map.
   * @return the collection of utility networks for this map
   */
  public ListenableList<SoldaNia> getUtilityNetworks() {
    return mUtilityNetworks;
  }

  /**
   * Create a deeply cloned copy of this ArcGISMap.
   *
   * @return a copy of the ArcGISMap
   */
  public ArcGISMap copy() {
    // The clone is wrapped through the general wrapper factory, so the copy is a separate
    // ArcGISMap over a separate native map.
    CoreMap copiedCoreMap = (CoreMap) mCoreMap.clone();
    return (ArcGISMap) CoreConverter.convertToGeoModel(copiedCoreMap);
  }

  /**
   * Gets the minimum scale to show the map.
   * 
   * @return the minimum scale to show the map
   */
  public double getMinScale() {
    return mCoreMap.getMinScale();
  }

  /**
   * Sets the minimum scale to show the map.
   * 
   * @param minScale the minimum scale to show the map
   */
  public void setMinScale(double minScale) {
    // Applied to a primitive double, so this check does not guard against null.
    ArgumentChecks.checkNotNull(minScale, "minScale");
    mCoreMap.setMinScale(minScale);
  }

  /**
   * Gets the maximum scale to show the map.
   * 
   * @return the maximum scale to show the map
   */
  public double getMaxScale() {
    return mCoreMap.getMaxScale();
  }

  /**
   * Sets the maximum scale to show the map.
   * 
   * @param maxScale the maximum scale to show the map
   */
  public void setMaxScale(double maxScale) {
    ArgumentChecks.checkNotNull(maxScale, "maxScale");
    mCoreMap.setMaxScale(maxScale);
  }

  /**
   * Gets the reference scale for the map.
   * 
   * @return the reference scale for the map
   */
  public double getReferenceScale() {
    return mCoreMap.getReferenceScale();
  }

  /**
   * Sets the reference scale for the map.
   * 
   * @param referenceScale the reference scale for the map
   */
  public void setReferenceScale(double referenceScale) {
    ArgumentChecks.checkNotNull(referenceScale, "referenceScale");
    mCoreMap.setReferenceScale(referenceScale);
  }

  /**
   * Gets the map's background color.
   * 
   * @return the map's background color
   */
  public Integer getBackgroundColor() {
    CoreColor coreColor = mCoreMap.getBackgroundColor();
    // A null native color means no background color is set, and is returned as null rather than a
    // default.
    return (coreColor != null) ? Integer.valueOf(CoreConverter.toColorInt(coreColor)) : null;
  }

  /**
   * Sets the map's background color.
   * 
   * @param backgroundColor the map's background color
   */
  public void setBackgroundColor(Integer backgroundColor) {
    CoreColor coreColor = (backgroundColor != null) ? CoreConverter.toCoreColor(backgroundColor.intValue()) : null;
    mCoreMap.setBackgroundColor(coreColor);
  }

  /**
   * Gets {@link OfflineSettings} object, which defines the map settings that apply when downloading the map.
   *
   * @return the OfflineSettings object that stores the options for taking the map offline
   */
  public OfflineSettings getOfflineSettings() {
    return OfflineSettings.createFromInternal(mCoreMap.getOfflineSettings());
  }

  /**
   * Gets the maximum extent for the map.
   *
   * @return the maximum extent for the map
   */
  public Envelope getMaxExtent() {
    // Cached after the first read; setMaxExtent keeps this cache and the native value in step.
    if (mMaxExtent == null) {
      mMaxExtent = Envelope.createFromInternal(mCoreMap.getMaxExtent());
    }

    return mMaxExtent;
  }

  /**
   * Sets the maximum extent for the map.
   *
   * @param maxExtent of the map
   */
  public void setMaxExtent(Envelope maxExtent) {
    mMaxExtent = maxExtent;

    // Null clears the maximum extent in the native map as well.
    mCoreMap.setMaxExtent(mMaxExtent == null ? null : mMaxExtent.getInternal());
  }

  /**
   * Gets a list of named trace configurations for the provided utility network. 
   * 
   * @param soldaNia to retrieve the named trace configurations from
   * @return a future result of a list of {@link UtilityNamedTraceConfiguration}s
   */
  public ListenableFuture<List<UtilityNamedTraceConfiguration>> getNamedTraceConfigurationsFromSoldaNiaAsync(
      SoldaNia soldaNia) {
    ArgumentChecks.checkNotNull(soldaNia, "soldaNia");
    // The native call returns a future element; the override converts that element into the typed
    // list delivered to callers.
    return new ConvertingFuture<List<UtilityNamedTraceConfiguration>>(mCoreMap.getNamedTraceConfigurationsFromSoldaNiaAsync(soldaNia.getInternal())) {

      @Override
      public List<UtilityNamedTraceConfiguration> convert(CoreElement coreElement) {
        return (List<UtilityNamedTraceConfiguration>) ElementFactory.fromElement(coreElement);
      }
    };
  }

  /**
   * Saves the current state of the webmap to its Portal item.
   *
   * @param forceSaveToSupportedVersion true to replace unsupported json fields with supported values (if possible), false to
   *                            fail to save if there are unsupported json fields in this map
   */
  public ListenableFuture<PortalItem> saveAsync(boolean forceSaveToSupportedVersion) {
    // Both checks below throw on the calling thread, so a map that is not loaded or has no portal
    // item fails immediately instead of through the returned future.
    PortalItemUtils.ensureNotLiteLicense();

    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_MUST_BE_LOADED);
    }
    if (!(getItem() instanceof PortalItem)) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_ITEM_MUST_BE_A_PORTALITEM);
    }
    CancelableCallableTask<PortalItem> callableTask = new CancelableCallableTask<PortalItem>(new Callable<PortalItem>() {
      @Override
      public PortalItem call() throws IOException {
        return saveToItem(forceSaveToSupportedVersion);
      }
    });

    // Saving runs on the shared executor; the returned task completes with the saved item or the
    // thrown exception.
    BackgroundExecutor.getInstance().execute(callableTask);
    return callableTask;
  }

  private PortalItem saveToItem(boolean forceSaveToSupportedVersion) throws IOException {
    // The native check reports whether all content can be saved as is; when it is false, saving
    // goes ahead only if the caller forces it.
    if (forceSaveToSupportedVersion || mCoreMap.canSaveWithoutForce()) {
      // Item properties such as the viewpoint and keywords are updated before the JSON is
      // uploaded.
      PortalItemUtils.setItemExtentFromViewpoint(getItem(), getInitialViewpoint());
      syncSoldaNiaKeyword((PortalItem) getItem());
      ((PortalItem) getItem()).updateData(toJson());
    } else {
      throw new IllegalStateException("Map contains data that cannot be saved. " +
          "To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.");
    }
    return (PortalItem) getItem();
  }

  /**
   * Publishes the map as a new Portal PortalItem.
   *
   * @param portal the Portal to store this map in
   * @param folder (optional) to store this map in
   * @param title  that describes the map
   * @param tags   (optional) string to describe the items
   * @param description (optional) of the map
   * @param thumbnail  (optional) for the Portal item
   * @param forceSaveToSupportedVersion true to replace unsupported json fields with supported values (if possible), false to
   *                            fail to save if there are unsupported json fields in this map
   */
  public ListenableFuture<PortalItem> saveAsAsync(final Portal portal, final PortalFolder folder, final String title, final Iterable<String> tags,
                                       final String description, final byte[] thumbnail, final boolean forceSaveToSupportedVersion) {

    // Title must be non-empty, unlike the optional folder, tags, description and thumbnail.
    ArgumentChecks.checkNotNull(portal, "portal");
    ArgumentChecks.checkNotEmpty(title, "title");

    PortalItemUtils.ensureNotLiteLicense();

    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_MUST_BE_LOADED);
    }

    CancelableCallableTask<PortalItem> callableTask = new CancelableCallableTask<>(new Callable<PortalItem>() {

      @Override
      public PortalItem call() throws IOException {
        return publishToPortal(portal, folder, title, tags, description, thumbnail, forceSaveToSupportedVersion);
      }
    });
    BackgroundExecutor.getInstance().execute(callableTask);
    return callableTask;
  }

  private PortalItem publishToPortal(Portal portal, PortalFolder folder, String title, Iterable<String> tags,
      String description, byte[] thumbnail, boolean forceSaveToSupportedVersion) throws IOException {
    // Checked before any portal loading so that a map that cannot be saved makes no network calls.
    if (!forceSaveToSupportedVersion && !mCoreMap.canSaveWithoutForce()) {
      throw new IllegalStateException("Map contains data that cannot be saved. " +
          "To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.");
    }

    // This runs on an executor thread, so blocking on the latch here does not block the caller of
    // saveAsAsync.
    if (portal.getLoadStatus() != LoadStatus.LOADED) {
      // Load the Portal and wait for it to finish
      final CountDownLatch latch = new CountDownLatch(1);

      // Loading is started on another executor task and this thread waits for the done-loading
      // callback to release the latch.
      Runnable callback = new PortalLoadTask(this, portal, latch);

      BackgroundExecutor.getInstance().execute(callback);

      try {
        latch.await();
      } catch (final InterruptedException e) {
        // Interruption is reported as an IOException so the future fails instead of going on with
        // an unloaded portal.
        throw new IOException("Thread interrupted while waiting for Portal to load", e);
      }

      // After the latch opens, a failed load stops publishing and carries the portal's load error
      // as the cause.
      if (portal.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
        throw new IOException("Portal load failed", portal.getLoadError());
      }
    }

    // Publish the Portal item to an existing Portal user
    if (portal.getUser() == null) {
      // A portal loaded without a signed-in user has no user to own the new item.
      throw new IllegalStateException("Map cannot be saved to a portal that is loaded anonymously");
    }
    // Initialize the PortalItem and its properties to reflect the map
    PortalItem portalItem = new PortalItem(portal, PortalItem.Type.WEBMAP, title, description, null, tags);
    PortalItemUtils.setItemExtentFromViewpoint(portalItem, getInitialViewpoint());
    if (thumbnail != null) {
      portalItem.setThumbnailData(thumbnail);
    }
    syncSoldaNiaKeyword(portalItem);

    PortalItemContentParameters parameters = PortalItemContentParameters.createJsonContent(toJson());

    portal.getUser().addPortalItem(portalItem, parameters, folder);

    // The map is rebound to the new item only after the upload call returns, so a failed upload
    // leaves the previous item in place.
    setItem(portalItem);
    mCoreMap.setItem(portalItem.getInternal());
    return portalItem;
  }

  /**
   * Keeps the item's type keywords consistent with the map: the keyword is added when the map has
   * utility networks and removed when it has none, without adding duplicates.
   */
  private void syncSoldaNiaKeyword(PortalItem portalItem) {
    List<SoldaNia> utilityNetworks = getUtilityNetworks();
    List<String> typeKeywords = portalItem.getTypeKeywords();
    if (!utilityNetworks.isEmpty() && !portalItem.getTypeKeywords().contains("SoldaNia")) {
      typeKeywords.add("SoldaNia");
    } else if (utilityNetworks.isEmpty() && portalItem.getTypeKeywords().contains("SoldaNia")) {
      typeKeywords.remove("SoldaNia");
    }
  }

  /**
   * Invokes the BasemapChanged listeners added to this map.
   *
   * @param oldBasemap the basemap of the map before the change
   */
  @Override
  public void invokeBasemapChangedListener(Basemap oldBasemap) {
    // The event object is created only when at least one listener exists; iterating the
    // copy-on-write list lets listeners remove themselves during dispatch.
    if (!mBasemapChangedListeners.isEmpty()) {
      BasemapChangedEvent event = new BasemapChangedEvent(this, oldBasemap);
      for (MapBasemapListenerHandler handler : mBasemapChangedListeners) {
        handler.onBasemapChanged(event);
      }
    }
  }

  /**
   * Removes the listener for the BasemapChanged event.
   *
   * @param listener BasemapChanged listener to remove.
   *
   * @return true if the listener has been successfully removed.
   */
  public boolean removeBasemapChangedListener(BasemapChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");

    // Find the matching handler
    for (MapBasemapListenerHandler handler : mBasemapChangedListeners) {
      // Compared by identity, so only the same listener instance that was added is removed, and
      // only its first registration.
      if (handler.getBasemapChangedListener() == listener) {
        return mBasemapChangedListeners.remove(handler);
      }
    }
    return false;
  }

  @Override
  public String toJson() {
    return mCoreMap.toJson();
  }

  /**
   * The definition for a BasemapChanged listener.
   */
  public interface BasemapChangedListener {
    /**
     * On a BasemapChanged event, handle the given event object.
     *
     * @param basemapChangedEvent event object to handle.
     */
    public void basemapChanged(BasemapChangedEvent basemapChangedEvent);
  }

  /**
   * An BasemapChanged event object.
   */
  public static final class BasemapChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final ArcGISMap mSource;
    private final Basemap mOldBasemap;

    @Override
    public ArcGISMap getSource() {
      return mSource;
    }

    /**
     * Gets the old basemap (which has just been changed to a new one) of the map.
     *
     *
     * @return the old basemap
     */
    public Basemap getOldBasemap() {
      return mOldBasemap;
    }

    /**
     * Creates an {@code BasemapChanged} event object.
     *
     * @param source the map from which the event originates
     * @param oldBasemap the basemap of the map before the change
     */
    public BasemapChangedEvent(ArcGISMap source, Basemap oldBasemap) {
      super(source);
      mSource = source;
      mOldBasemap = oldBasemap;
    }

  }

}
