/*
 * Wraps a native layer of unrecognized type as a Java layer, obtaining wrappers through a static
 * cache whose callback calls the private constructor, and passes the layer's network requests to
 * the inherited request handler.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.LayerWrapper;

/**
 * A layer whose type is not known.
 */
public final class UnknownLayer extends Layer {
  private static final WrapperCache.Callback<LayerWrapper, UnknownLayer> WRAPPER_CALLBACK =
    new WrapperCache.Callback<LayerWrapper, UnknownLayer>() {
      @Override
      public UnknownLayer create(LayerWrapper coreLayer) {
        return new UnknownLayer(coreLayer);
      }
    };
  private static final WrapperCache<LayerWrapper, UnknownLayer> WRAPPER_CACHE =
    new WrapperCache<>(WRAPPER_CALLBACK);
  private final LayerWrapper mCoreUnknownLayer;

  private UnknownLayer(LayerWrapper coreUnknownLayer) {
    super(coreUnknownLayer);
    mCoreUnknownLayer = coreUnknownLayer;
  }

  public static UnknownLayer createFromInternal(LayerWrapper input) {
    // A null input returns null without reaching the cache.
    return input != null ? WRAPPER_CACHE.get(input) : null;
  }

  @Override
  public void onRequestRequired(CoreRequest request) {
    // Each request is handed over as an HTTP resource built from the request's URI, with null for
    // the other two arguments.
    mRequestHandler.handleRequest(request, new HttpRemoteResource(request.getURI(), null, null));
  }

  @Override
  public LayerWrapper getInternal() {
    return mCoreUnknownLayer;
  }
}
