/*
 * Builds and wraps a native WMTS tiled layer from a service URL and layer id, or from a
 * WmtsLayerInfo. Either can be narrowed by a tile matrix set and a preferred image format. Each
 * public constructor validates its arguments in a matching static createCoreLayer overload before
 * any native object exists. It then registers the wrapper in WRAPPER_CACHE so that
 * createFromInternal maps the native layer back to this same Java object. Credential and request
 * configuration are held only on the Java side and reach requests because this layer is passed as
 * the RemoteResource.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

public final class WmtsLayer extends ImageTiledLayer implements RemoteResource {

  private static final WrapperCache.WrapperCallback<CoreWMTSLayer, WmtsLayer>
      WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreWMTSLayer, WmtsLayer>() {

    @Override
    public WmtsLayer create(CoreWMTSLayer coreObject) {
      // Passes false so the constructor does not register the wrapper in the cache itself.
      return new WmtsLayer(coreObject, false);
    }
  };

  private static final WrapperCache<CoreWMTSLayer, WmtsLayer> WRAPPER_CACHE = new WrapperCache<>
      (WRAPPER_CALLBACK);

  /**
   * Native layer behind this wrapper; the getters read through it.
   */
  private final CoreWMTSLayer mCoreWMTSLayer;
  /**
   * These wrappers, like mCustomParameters below, start null and are filled on first access, then
   * returned unchanged.
   */
  private WmtsLayerInfo mLayerInfo;
  private WmtsTileMatrixSet mTileMatrixSet;

  /**
   * Kept in Java fields rather than on the native layer, so copy() must carry them over
   * explicitly.
   */
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  private NativeMapWrapper<String, String> mCustomParameters;

  /**
   * Both strings must be non-empty, and the checks run before the native object is created, so a
   * rejected argument fails before anything native exists.
   */
  private static CoreWMTSLayer createCoreLayer(String url, String layerId) {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(layerId, "layerId");

    return new CoreWMTSLayer(url, layerId);
  }

  /**
   * The format is converted to the native enum, and null is rejected rather than treated as a
   * default.
   */
  private static CoreWMTSLayer createCoreLayer(String url, String layerId,
      TileInfo.ImageFormat preferredImageFormat) {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(layerId, "layerId");
    ArgumentChecks.checkNotNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(url, layerId,
        CoreConverter.toCoreImageFormat(preferredImageFormat));
  }

  /**
   * tileMatrixSetId must also be non-empty, while image formats are only checked for null.
   */
  private static CoreWMTSLayer createCoreLayer(String url, String layerId, String tileMatrixSetId) {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(layerId, "layerId");
    ArgumentChecks.checkNotEmpty(tileMatrixSetId, "tileMatrixSetId");
    return new CoreWMTSLayer(url, layerId, tileMatrixSetId);
  }

  private static CoreWMTSLayer createCoreLayer(String url, String layerId, String tileMatrixSetId,
      TileInfo.ImageFormat preferredImageFormat) {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(layerId, "layerId");
    ArgumentChecks.checkNotEmpty(tileMatrixSetId, "tileMatrixSetId");
    ArgumentChecks.checkNotNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(url, layerId, tileMatrixSetId, CoreConverter
        .toCoreImageFormat(preferredImageFormat));
  }

  /**
   * The info-based overloads check for null only and pass the info's native object straight
   * through.
   */
  private static CoreWMTSLayer createCoreLayer(WmtsLayerInfo layerInfo) {
    ArgumentChecks.checkNotNull(layerInfo, "layerInfo");
    return new CoreWMTSLayer(layerInfo.getInternal());
  }

  private static CoreWMTSLayer createCoreLayer(WmtsLayerInfo mWmtsLayerInfo,
      WmtsTileMatrixSet tileMatrixSet) {
    ArgumentChecks.checkNotNull(mWmtsLayerInfo, "layerInfo");
    ArgumentChecks.checkNotNull(tileMatrixSet, "tileMatrixSet");
    return new CoreWMTSLayer(mWmtsLayerInfo.getInternal(), tileMatrixSet.getInternal());
  }

  private static CoreWMTSLayer createCoreLayer(WmtsLayerInfo layerInfo,
      TileInfo.ImageFormat preferredImageFormat) {
    ArgumentChecks.checkNotNull(layerInfo, "layerInfo");
    ArgumentChecks.checkNotNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(layerInfo.getInternal(),
        CoreConverter.toCoreImageFormat(preferredImageFormat));
  }

  private static CoreWMTSLayer createCoreLayer(WmtsLayerInfo mWmtsLayerInfo, WmtsTileMatrixSet tileMatrixSet,
      TileInfo.ImageFormat preferredImageFormat) {
    ArgumentChecks.checkNotNull(mWmtsLayerInfo, "layerInfo");
    ArgumentChecks.checkNotNull(tileMatrixSet, "tileMatrixSet");
    ArgumentChecks.checkNotNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(mWmtsLayerInfo.getInternal(),
        tileMatrixSet.getInternal(), CoreConverter.toCoreImageFormat(preferredImageFormat));
  }

  /**
   * Public constructors pass true to register the new wrapper; WRAPPER_CALLBACK passes false.
   */
  private WmtsLayer(CoreWMTSLayer coreWMTSLayer, boolean addToCache) {
    super(coreWMTSLayer, false);

    mCoreWMTSLayer = coreWMTSLayer;

    if (addToCache) {
      WRAPPER_CACHE.put(this, mCoreWMTSLayer);
    }
  }

  @Override
  public CoreWMTSLayer getInternal() {
    return mCoreWMTSLayer;
  }

  public WmtsLayer(String url, String layerId) {
    this(createCoreLayer(url, layerId), true);
  }

  public WmtsLayer(String url, String layerId,
      TileInfo.ImageFormat preferredImageFormat) {
    this(createCoreLayer(url, layerId, preferredImageFormat), true);
  }

  public WmtsLayer(String url, String layerId, String tileMatrixSetId) {
    this(createCoreLayer(url, layerId, tileMatrixSetId), true);
  }

  public WmtsLayer(String url, String layerId, String tileMatrixSetId,
      TileInfo.ImageFormat preferredImageFormat) {
    this(createCoreLayer(url, layerId, tileMatrixSetId, preferredImageFormat), true);
  }

  public WmtsLayer(WmtsLayerInfo layerInfo) {
    this(createCoreLayer(layerInfo), true);
  }

  public WmtsLayer(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet) {
    this(createCoreLayer(layerInfo, tileMatrixSet), true);
  }

  public WmtsLayer(WmtsLayerInfo layerInfo, TileInfo.ImageFormat preferredImageFormat) {
    this(createCoreLayer(layerInfo, preferredImageFormat), true);
  }

  public WmtsLayer(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet,
      TileInfo.ImageFormat preferredImageFormat) {
    this(createCoreLayer(layerInfo, tileMatrixSet, preferredImageFormat), true);
  }

  /**
   * Null gives null; otherwise the one cached wrapper for that native layer is returned, created
   * through WRAPPER_CALLBACK if needed.
   */
  public static WmtsLayer createFromInternal(CoreWMTSLayer coreLayer) {
    return coreLayer != null
        ? WRAPPER_CACHE.get(coreLayer)
        : null;
  }

  /**
   * The native layer is cloned and wrapped through the cache. Credential and request configuration
   * are then copied with their own copy methods, or left null, because they live only in this
   * wrapper's fields. The lazily cached wrappers are not copied and are built again from the clone
   * on first access.
   */
  public WmtsLayer copy() {
    WmtsLayer result = WmtsLayer
        .createFromInternal((CoreWMTSLayer) mCoreWMTSLayer.clone());
    result.setCredential(mCredential == null ? null : mCredential.copy());
    result.setRequestConfiguration(
        mRequestConfiguration == null ? null : mRequestConfiguration.copy());
    return result;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  public Map<String, String> getCustomParameters() {

    // return the map from cache if already set
    if (mCustomParameters != null) {
      // After the first call, the same NativeMapWrapper instance is returned every time.
      return mCustomParameters;
    }

    // convert the underlying map and fill the cache
    mCustomParameters = new NativeMapWrapper<>(mCoreWMTSLayer.getCustomParameters());
    return mCustomParameters;
  }

  public String getLayerId() {
    return mCoreWMTSLayer.getLayerId();
  }

  public WmtsLayerInfo getLayerInfo() {
    if (mLayerInfo == null) {
      // Created from the native layer info on the first call; the same instance is returned after
      // that.
      mLayerInfo = WmtsLayerInfo.createFromInternal(mCoreWMTSLayer.getLayerInfo());
    }

    return mLayerInfo;
  }

  public TileInfo.ImageFormat getPreferredImageFormat() {
    // Converted from the native enum on every call rather than cached.
    return CoreConverter.toImageFormat(mCoreWMTSLayer.getPreferredImageFormat());
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public byte[] getTile(TileKey tileKey) {
    throw new UnsupportedOperationException("Not implemented");
  }

  public WmtsTileMatrixSet getTileMatrixSet() {
    if (mTileMatrixSet == null) {
      // Wrapped on the first call and reused afterwards, like mLayerInfo.
      mTileMatrixSet = WmtsTileMatrixSet.createFromInternal(mCoreWMTSLayer.getTileMatrixSet());
    }

    return mTileMatrixSet;
  }

  @Override
  public String getUri() {
    return mCoreWMTSLayer.getUrl();
  }

  @Override
  public void onRequestRequired(CoreRequest operationData) {
    // Passes this layer as the RemoteResource, so the handler gets the object that carries the
    // credential and request configuration set on it.
    mRequestHandler.handleRequest(operationData, this);
  }

  @Override
  public void setCredential(Credential credential) {
    // The value is only stored, with no check, and null clears it.
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

}
