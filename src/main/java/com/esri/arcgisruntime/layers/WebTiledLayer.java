/*
 * Builds and wraps a native web tiled layer from a template URI, optionally with subdomains, tile
 * info and a full extent. Each public constructor validates its input in a static createCoreLayer
 * overload and creates the native object. It then registers the new wrapper in WRAPPER_CACHE so
 * that createFromInternal later returns this same Java object for that native layer. The subdomain
 * list is read from the native layer once and kept.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

public class WebTiledLayer extends ServiceImageTiledLayer {

  private static final WrapperCache.WrapperCallback<CoreWebTiledLayer, WebTiledLayer>
      WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreWebTiledLayer, WebTiledLayer>() {

    @Override
    public WebTiledLayer create(CoreWebTiledLayer coreObject) {
      // Passes false so the constructor does not put the wrapper into the cache itself.
      return new WebTiledLayer(coreObject, false);
    }
  };

  private static final WrapperCache<CoreWebTiledLayer, WebTiledLayer> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Null in gives null out; otherwise the cached wrapper is returned or created through
   * WRAPPER_CALLBACK.
   */
  public static WebTiledLayer createFromInternal(CoreWebTiledLayer coreWebTiledLayer) {
    return coreWebTiledLayer != null ? WRAPPER_CACHE.get(coreWebTiledLayer) : null;
  }

  private final CoreWebTiledLayer mCoreWebTiledLayer;
  private List<String> mSubDomains;

  /**
   * Public String constructors pass true so the new wrapper is registered against its native
   * layer; WRAPPER_CALLBACK passes false.
   */
  public WebTiledLayer(CoreWebTiledLayer coreWebTiledLayer, boolean addToCache) {
    super(coreWebTiledLayer, false);

    mCoreWebTiledLayer = coreWebTiledLayer;

    if (addToCache) {
      WRAPPER_CACHE.put(this, mCoreWebTiledLayer);
    }
  }

  @Override
  public CoreWebTiledLayer getInternal() {
    return mCoreWebTiledLayer;
  }

  private static CoreWebTiledLayer createCoreLayer(String templateUri) {
    ArgumentChecks.checkNotEmpty(templateUri, "templateUri");
    return new CoreWebTiledLayer(templateUri);

  }

  private static CoreWebTiledLayer createCoreLayer(String templateUri, Iterable<String> subDomains) {
    ArgumentChecks.checkNotEmpty(templateUri, "templateUri");

    return new CoreWebTiledLayer(templateUri,
        ElementFactory.toCoreArray(subDomains, String.class));
  }

  /**
   * Only templateUri is checked; a null tileInfo or fullExtent is handed to the native constructor
   * as null rather than rejected.
   */
  private static CoreWebTiledLayer createCoreLayer(String templateUri, TileInfo tileInfo,
      Envelope fullExtent) {
    ArgumentChecks.checkNotEmpty(templateUri, "templateUri");
    return new CoreWebTiledLayer(
        templateUri, tileInfo == null ? null : tileInfo.getInternal(),
        fullExtent != null ? fullExtent.getInternal() : null);
  }

  /**
   * subDomains is not checked here and goes to toCoreArray exactly as given.
   */
  private static CoreWebTiledLayer createCoreLayer(String templateUri, Iterable<String> subDomains,
      TileInfo tileInfo, Envelope fullExtent) {
    ArgumentChecks.checkNotEmpty(templateUri, "templateUri");
    return new CoreWebTiledLayer(
        templateUri,
        ElementFactory.toCoreArray(subDomains, String.class),
        tileInfo == null ? null : tileInfo.getInternal(),
        fullExtent != null ? fullExtent.getInternal() : null);

  }

  public WebTiledLayer(String templateUri) {
    this(createCoreLayer(templateUri), true);
  }

  public WebTiledLayer(String templateUri, Iterable<String> subDomains) {
    this(createCoreLayer(templateUri, subDomains), true);
  }

  public WebTiledLayer(String templateUri, TileInfo tileInfo, Envelope fullExtent) {
    this(createCoreLayer(templateUri, tileInfo, fullExtent), true);
  }

  public WebTiledLayer(String templateUri, Iterable<String> subDomains, TileInfo tileInfo,
      Envelope fullExtent) {
    this(createCoreLayer(templateUri, subDomains, tileInfo, fullExtent), true);
  }

  public WebTiledLayer copy() {
    // The clone is wrapped through createFromInternal, so the copy gets its own cached wrapper,
    // and the base-class copyTo is then applied to it.
    WebTiledLayer result = WebTiledLayer
        .createFromInternal((CoreWebTiledLayer) mCoreWebTiledLayer.clone());
    super.copyTo(result);
    return result;
  }

  public List<String> getSubDomains() {
    // Built on the first call; after that the same list object is returned each time.
    if (mSubDomains == null) {
      mSubDomains = ListConverter.toList(mCoreWebTiledLayer.getSubDomains());
    }

    return mSubDomains;
  }

  public String getTemplateUri() {
    return mCoreWebTiledLayer.getTemplateURI();
  }

  public void setAttribution(String attribution) {
    mCoreWebTiledLayer.setAttribution(attribution);
  }

  @Override
  public String getUri() {
    return null;
  }

  @Override
  public String getTileUrl(TileKey tileKey) {
    throw new UnsupportedOperationException("Not implemented");
  }
}
