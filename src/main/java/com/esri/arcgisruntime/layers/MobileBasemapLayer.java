/*
 * Wraps a native mobile basemap layer. Callers get wrappers through createFromInternal, which asks
 * WRAPPER_CACHE for the wrapper of a given core layer; the cache is built with a callback that
 * makes one with putInCache false. Path and sublayer IDs are read from the core layer, and the ID
 * list is converted once and kept. Requests the layer raises go to the inherited request handler
 * with a resource built from the request URI alone.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Defines a basemap layer as a set of one or more sublayers.
 */
public final class MobileBasemapLayer extends Layer {
  private static final WrapperCache.WrapperCallback<CoreMobileBasemapLayer, MobileBasemapLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreMobileBasemapLayer, MobileBasemapLayer>() {

    @Override
    public MobileBasemapLayer create(CoreMobileBasemapLayer coreObject) {
      return new MobileBasemapLayer(coreObject, false);
    }
  };
  private static final WrapperCache<CoreMobileBasemapLayer, MobileBasemapLayer> WRAPPER_CACHE = new WrapperCache<CoreMobileBasemapLayer, MobileBasemapLayer>(WRAPPER_CALLBACK);

  private final CoreMobileBasemapLayer mCoreMobileBasemapLayer;

  private List<Long> mSublayerIds = null;

  private MobileBasemapLayer(CoreMobileBasemapLayer coreMbmLayer, boolean putInCache) {
    super(coreMbmLayer);
    mCoreMobileBasemapLayer = coreMbmLayer;

    if (putInCache) {
      WRAPPER_CACHE.put(this, coreMbmLayer);
    }
  }

  @Override
  public CoreMobileBasemapLayer getInternal() {
    return mCoreMobileBasemapLayer;
  }

  public static MobileBasemapLayer createFromInternal(CoreMobileBasemapLayer coreMobileBasemapLayer) {
    return coreMobileBasemapLayer != null ?
        WRAPPER_CACHE.get(coreMobileBasemapLayer) :
        null;
  }

  public MobileBasemapLayer copy() {
    // The clone is a new core object, so the cache lookup yields a different wrapper from this
    // one.
    return createFromInternal((CoreMobileBasemapLayer) mCoreMobileBasemapLayer.clone());
  }

  /**
   * Returns the path of the basemap
   */
  public String getPath() {
    return mCoreMobileBasemapLayer.getPath();
  }

  /**
   * Returns the list of sublayer IDs this layer is made up of
   */
  public List<Long> getSublayerIds() {
    if (mSublayerIds == null) {
      // Converted on the first call only; later calls return the same list without asking the core
      // again.
      mSublayerIds = ListConverter.toList(mCoreMobileBasemapLayer.getSublayerIds());
    }
    return mSublayerIds;
  }

  @Override
  public void onRequestRequired(CoreRequest request) {
    // Null credential and configuration are passed, so the handler gets only the request's URI.
    mRequestHandler.handleRequest(request, new HttpRemoteResource(request.getURI(), null, null));
  }
}
