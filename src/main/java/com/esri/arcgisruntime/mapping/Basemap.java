package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Collections;
import java.util.Map;

/**
 * A basemap is a set of layers to be used as a background in your map.
 */
public final class Basemap implements Loadable, JsonSerializable, RemoteResource,
    ApiKeyResource {

  /**
   * Cache misses build a wrapper through fromInternalUncached, which never registers itself, so
   * the cache owns insertion.
   */
  private static final WrapperCache.Callback<CoreBasemap, Basemap> WRAPPER_CALLBACK = Basemap::fromInternalUncached;

  private static final WrapperCache<CoreBasemap, Basemap> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreBasemap mCoreBasemap;
  private Item mItem;
  private final LoadableDelegate mLoadableInner;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Handles requests made on behalf of this basemap.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private final LayerList mBaseLayers;

  private final LayerList mReferenceLayers;

  private RequestConfiguration mRequestConfiguration;

  /**
   * mCredential holds the authentication passed in by the user, or null.
   */
  private Credential mCredential;

  private Map<String, Object> mUnknownJson;

  private Map<String, Object> mUnsupportedJson;

  /**
   * Forwards the request to the given basemap's request handling.
   *
   * @param basemap to which the request will be dispatched
   * @param request to be dispatched
   */
  public static void dispatchRequest(Basemap basemap, CoreRequest request) {
    basemap.handleRequest(request);
  }

  /**
   * mCoreRequestRequiredCallbackListener forwards requests of the internal object to this
   * basemap.
   */
  private final RequestListener mCoreRequestRequiredCallbackListener = new RequestListener() {

    @Override
    public void onRequest(CoreRequest request) {

      dispatchRequest(Basemap.this, request);
    }
  };

  /**
   * Handles a request before forwarding to the mRequestHandler.
   *
   * @param request the request to handle
   */
  private void handleRequest(CoreRequest request) {

    // Reads the item once into a local so both checks below see the same value.
    Item item = getItem();

    PortalItem portalItem = (item instanceof PortalItem) ? (PortalItem) item : null;

    RemoteResource remoteResource = this;
    // Portal credentials apply only while the caller has set neither a credential nor a request
    // configuration on this basemap; setting either one stops this substitution.
    if (portalItem != null && mCredential == null && mRequestConfiguration == null) {
      Credential portalCredential = portalItem.getPortal().getCredential();
      RequestConfiguration portalRequestConfiguration = portalItem.getPortal()
          .getRequestConfiguration();

      // Wraps the request URI with the portal's credential and configuration in place of this
      // basemap's own values.
      remoteResource = new HttpRemoteResource(request.getURI(), portalCredential,
          portalRequestConfiguration);
    }

    mRequestHandler.handle(request, remoteResource);
  }

  /**
   * Constructs an empty Basemap.
   */
  public Basemap() {

    // Every public constructor registers its wrapper so createFromInternal later returns this same
    // instance for the core object.
    this(new CoreBasemap(), true);
  }

  /**
   * Constructs a Basemap with the given layer as the base layer.
   *
   * @param baseLayer the base layer for the Basemap
   */
  public Basemap(Layer baseLayer) {

    this(new CoreBasemap(), true);

    // A null layer yields an empty basemap rather than an error.
    if (baseLayer != null) {
      mBaseLayers.add(baseLayer);
    }
  }

  /**
   * Constructs a Basemap with the given layers as the base and reference layers.
   *
   * @param baseLayers the layers which will be used as the base of the Basemap
   * @param referenceLayers the layers which will be used as references on the baseLayers
   */
  public Basemap(Iterable<Layer> baseLayers, Iterable<Layer> referenceLayers) {

    this(new CoreBasemap(), true);

    // Either iterable may be null; the other list is still filled.
    if (baseLayers != null) {
      for (Layer baseLayer : baseLayers) {
        mBaseLayers.add(baseLayer);
      }
    }

    if (referenceLayers != null) {
      for (Layer overlayLayer : referenceLayers) {
        mReferenceLayers.add(overlayLayer);
      }
    }
  }

  /**
   * Layer lists are loaded in the constructor and again here if the core object already reports
   * LOADED.
   */
  private static Basemap createLoaded(CoreBasemap coreBasemap) {

    Basemap basemap = new Basemap(coreBasemap, true);

    if (basemap.getLoadStatus() == LoadStatus.LOADED) {
      // initialize the layers again once the basemap is loaded
      basemap.initLayers();
    }

    return basemap;
  }


  /**
   * Creates an instance with the given internal object.
   *
   * @param coreBasemap basemap as internal object
   * @param shouldCache whether the new wrapper is put into the wrapper cache
   */
  private Basemap(CoreBasemap coreBasemap, boolean shouldCache) {

    mCoreBasemap = coreBasemap;
    // The listener forwards core requests to handleRequest, so portal credential substitution
    // applies during loading.
    mLoadableInner = new LoadableDelegate(this, mCoreBasemap, mCoreRequestRequiredCallbackListener);
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreBasemap);
    // The layer lists wrap the core object's own collections, so edits through them change the
    // core basemap.
    mBaseLayers = new LayerList(mCoreBasemap.getBaseLayers());
    mReferenceLayers = new LayerList(mCoreBasemap.getReferenceLayers());

    // Runs before caching so a wrapper found through the cache already has its layer lists loaded.
    initLayers();

    if (shouldCache) {
      WRAPPER_CACHE.put(this, coreBasemap);
    }
  }

  /**
   * Initializes the base and reference layer lists.
   */
  public void initLayers() {

    mBaseLayers.loadLayers();
    mReferenceLayers.loadLayers();
  }

  /**
   * Constructs a Basemap with the given portal item.
   *
   * @param portalItem containing the base map
   */
  public Basemap(PortalItem portalItem) {

    this(createCoreFromPortalItem(portalItem), true);
    // Set after the delegating constructor, so during construction mItem is still null.
    mItem = portalItem;
  }

  /**
   * Create the core object from a portal item.
   *
   * @param portalItem from which the Basemap will be using
   * @return the core object
   */
  private static CoreBasemap createCoreFromPortalItem(PortalItem portalItem) {

    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreBasemap(portalItem.getInternal());
  }

  /**
   * Constructs a Basemap with the given basemap style.
   *
   * @param basemapStyle used to define the basemap
   */
  public Basemap(BasemapStyle basemapStyle) {

    this(createCoreFromStyle(basemapStyle), true);
  }

  /**
   * Create the core object from a basemap style.
   *
   * @param basemapStyle from which the Basemap will be using
   * @return the core object
   */
  private static CoreBasemap createCoreFromStyle(BasemapStyle basemapStyle) {

    ArgumentChecks.checkNotNull(basemapStyle, "basemapStyle");
    return new CoreBasemap(CoreConverter.toCoreStyle(basemapStyle));
  }

  /**
   * Constructs a Basemap with the given URL to a item containing an web map.
   *
   * @param webMapUrl the URL to a item containing a web map
   */
  public Basemap(String webMapUrl) {
    this(createCoreFromUrl(webMapUrl), true);

    // the item of a basemap created from a web map URL must be a portal item
    CoreItem corePortalItem = mCoreBasemap.getItem();
    // Checked after the core object is built, so an unusable URL throws here even though
    // createCoreFromUrl accepted it.
    if (!(corePortalItem instanceof CorePortalItem)) {
      throw new IllegalArgumentException("Unable to instantiate Basemap from this webMapUrl");
    }

    mItem = PortalItem.createFromInternal((CorePortalItem) corePortalItem);
  }

  /**
   * Create the core object from a web map url.
   *
   * @param webMapUrl from which the Basemap will be based on
   * @return the core object
   */
  private static CoreBasemap createCoreFromUrl(String webMapUrl) {

    ArgumentChecks.checkNotEmpty(webMapUrl, "webMapUrl");
    return new CoreBasemap(webMapUrl);
  }

  @Deprecated
  public enum Type {
    DARK_GRAY_CANVAS_VECTOR,
    IMAGERY,
    IMAGERY_WITH_LABELS,
    IMAGERY_WITH_LABELS_VECTOR,
    LIGHT_GRAY_CANVAS,
    LIGHT_GRAY_CANVAS_VECTOR,
    NATIONAL_GEOGRAPHIC,
    NAVIGATION_VECTOR,
    OCEANS,
    OPEN_STREET_MAP,
    STREETS,
    STREETS_NIGHT_VECTOR,
    STREETS_WITH_RELIEF_VECTOR,
    STREETS_VECTOR,
    TOPOGRAPHIC,
    TERRAIN_WITH_LABELS,
    TERRAIN_WITH_LABELS_VECTOR,
    TOPOGRAPHIC_VECTOR
  }

  // Returns the cached wrapper for the given internal object
  public static Basemap createFromInternal(CoreBasemap coreBasemap) {

    // A null core object gives null; otherwise the same core object always maps to one cached
    // wrapper.
    return coreBasemap != null ? WRAPPER_CACHE.get(coreBasemap) : null;
  }

  /**
   * Creates a new wrapper without putting it into the wrapper cache.
   */
  private static Basemap newUncachedFromInternal(CoreBasemap coreBasemap) {

    return new Basemap(coreBasemap, false);
  }

  /**
   * Creates a new wrapper without putting it into the wrapper cache.
   *
   * @param coreBasemap internal basemap
   * @return basemap wrapper
   */
  public static Basemap fromInternalUncached(CoreBasemap coreBasemap) {

    // Used by the cache callback; calling it directly gives a wrapper that createFromInternal will
    // not return.
    return newUncachedFromInternal(coreBasemap);
  }

  /**
   * Creates a Basemap of the dark gray canvas vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createDarkGrayCanvasVector() {
    return createLoaded(CoreBasemap.darkGrayCanvasVector());
  }

  /**
   * Creates a Basemap of the imagery style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createImagery() {
    return createLoaded(CoreBasemap.imagery());
  }

  /**
   * Creates a Basemap of the imagery with labels style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createImageryWithLabels() {
    return createLoaded(CoreBasemap.imageryWithLabels());
  }

  /**
   * Creates a Basemap of the imagery with vector labels style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createImageryWithLabelsVector() {
    return createLoaded(CoreBasemap.imageryWithLabelsVector());
  }

  /**
   * Creates a Basemap of the light gray canvas style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createLightGrayCanvas() {
    return createLoaded(CoreBasemap.lightGrayCanvas());
  }

  /**
   * Creates a Basemap of the light gray canvas vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createLightGrayCanvasVector() {
    return createLoaded(CoreBasemap.lightGrayCanvasVector());
  }

  /**
   * Creates a Basemap of the National Geographic style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createNationalGeographic() {
    return createLoaded(CoreBasemap.nationalGeographic());
  }

  /**
   * Creates a Basemap of the navigation vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createNavigationVector() {
    return createLoaded(CoreBasemap.navigationVector());
  }

  /**
   * Creates a Basemap of the oceans style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createOceans() {
    return createLoaded(CoreBasemap.oceans());
  }

  /**
   * Creates a Basemap of the OpenStreetMap style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createOpenStreetMap() {
    return createLoaded(CoreBasemap.openStreetMap());
  }

  /**
   * Creates a Basemap of the streets style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createStreets() {
    return createLoaded(CoreBasemap.streets());
  }

  /**
   * Creates a Basemap of the streets night vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createStreetsNightVector() {
    return createLoaded(CoreBasemap.streetsNightVector());
  }

  /**
   * Creates a Basemap of the streets vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createStreetsVector() {
    return createLoaded(CoreBasemap.streetsVector());
  }

  /**
   * Creates a Basemap of the streets with relief vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createStreetsWithReliefVector() {
    return createLoaded(CoreBasemap.streetsWithReliefVector());
  }

  /**
   * Creates a Basemap of the terrain with labels style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createTerrainWithLabels() {
    return createLoaded(CoreBasemap.terrainWithLabels());
  }

  /**
   * Creates a Basemap of the terrain with vector labels style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createTerrainWithLabelsVector() {
    return createLoaded(CoreBasemap.terrainWithLabelsVector());
  }

  /**
   * Creates a Basemap of the topographic style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createTopographic() {
    return createLoaded(CoreBasemap.topographic());
  }

  /**
   * Creates a Basemap of the topographic vector style.
   *
   * @return Basemap
   */
  @Deprecated
  public static Basemap createTopographicVector() {
    return createLoaded(CoreBasemap.topographicVector());
  }

  /**
   * Creates a Basemap from the given JSON string, as generated by the {@link #toJson()} method.
   *
   * @param json representing the Basemap
   * @return Basemap, or null if the JSON could not be read
   */
  public static Basemap fromJson(String json) {

    ArgumentChecks.checkNotEmpty(json, "json");

    CoreBasemap coreBasemap = CoreBasemap.fromJson(json);
    // A null result from the core parser is passed on as null rather than thrown.
    return coreBasemap == null ? null : createLoaded(coreBasemap);
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Creates a copy of the Basemap.
   *
   * @return the new Basemap
   */
  public Basemap copy() {
    // Clones the core object, so the copy has its own layer lists; credential, request
    // configuration and item are not carried over.
    return Basemap.createLoaded(mCoreBasemap.clone());
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * Returns the base layers in this Basemap.
   *
   * @return a list of Layers
   */
  public LayerList getBaseLayers() {
    return mBaseLayers;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  public CoreBasemap getInternal() {
    return mCoreBasemap;
  }

  /**
   * Returns the Item used to describe this Basemap, if one was used. Otherwise, the method will return
   * {@code null}.
   */
  public Item getItem() {
    if (mItem == null) {
      mItem = CoreConverter.toItem(mCoreBasemap.getItem());
    }
    return mItem;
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
   * Gets the name of the Basemap.
   *
   * @return the name of the Basemap
   */
  public String getName() {
    return mCoreBasemap.getName();
  }

  /**
   * Returns the reference layers in this Basemap.
   *
   * @return a list of Layers
   */
  public LayerList getReferenceLayers() {
    return mReferenceLayers;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Built once as a read-only view; edits go neither into nor out of it through this wrapper.
      mUnknownJson = Collections
          .unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreBasemap.getUnknownJson()));
    }
    return mUnknownJson;
  }

  /**
   * Gets a Map of the JSON names and values that were not supported when loading the Basemap.
   *
   * @return map of JSON names and values not supported
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreBasemap.getUnsupportedJson()));
    }
    return mUnsupportedJson;
  }

  @Override
  public String getUri() {
    return mCoreBasemap.getUri();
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
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public void setCredential(Credential credential) {
    // Affects later requests only through handleRequest; a non-null value turns off use of the
    // portal's credential.
    mCredential = credential;
  }

  /**
   * Sets the name of the Basemap.
   *
   * @param name of the Basemap
   */
  public void setName(String name) {
    mCoreBasemap.setName(name);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String toJson() {
    return mCoreBasemap.toJson();
  }

}
