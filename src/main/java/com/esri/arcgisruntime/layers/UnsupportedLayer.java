/*
 * Gives a native CoreLayer a Java Layer wrapper and keeps one wrapper per native object through a
 * WrapperCache. It serves the native layer's network requests by building an HTTP resource from
 * the request URI.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

public final class UnsupportedLayer extends Layer {

  private UnsupportedLayer(CoreLayer coreLayer) {
    super(coreLayer);
  }

  private static final WrapperCache.WrapperCallback<CoreLayer, UnsupportedLayer>
      WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreLayer, UnsupportedLayer>() {

    @Override
    public UnsupportedLayer create(CoreLayer coreObject) {
      return new UnsupportedLayer(coreObject);
    }
  };

  private static final WrapperCache<CoreLayer, UnsupportedLayer> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Null in gives null out; otherwise the cache returns the existing wrapper or has
   * WRAPPER_CALLBACK create one.
   */
  public static UnsupportedLayer createFromInternal(CoreLayer coreLayer) {
    return coreLayer != null ? WRAPPER_CACHE.get(coreLayer) : null;
  }

  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // The resource is built from the request URI alone, with the other two constructor arguments
    // null, whereas WmtsLayer passes itself as the resource.
    mRequestHandler
        .handleRequest(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
  }
}
