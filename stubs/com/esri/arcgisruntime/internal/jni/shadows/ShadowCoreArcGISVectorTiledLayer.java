/*
 * Stand-in for the native core's vector tiled layers (CoreArcGISVectorTiledLayer's JNI methods; the
 * layer's own are ShadowCoreLayer's) as far as the map area's tile count reaches them: a layer of a
 * vector tile service's URL, which loads by reading the service's description over HTTP (its name,
 * tiling scheme's origin, levels and spatial reference, ShadowCoreVectorTileSourceInfo); its URL and
 * source info, and no tile cache (the layer is online). Its style and tiles are never read: nothing
 * is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISVectorTiledLayer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISVectorTiledLayer {

  /** A vector tiled layer: its service's URL and, once loaded, the service's description. */
  static final class VectorTiledLayer extends ShadowCoreLayer.Layer {
    final String uri;
    ShadowCoreVectorTileSourceInfo.SourceInfo sourceInfo;

    VectorTiledLayer(String uri) {
      this.uri = uri;
    }

    /** LayerType.ARCGISVECTORTILEDLAYER. */
    @Override
    int type() {
      return 12;
    }

    @Override
    ShadowCoreLayer.Layer copy() {
      VectorTiledLayer copy = new VectorTiledLayer(uri);
      copyTo(copy);
      return copy;
    }

    /** Reads the service's description; a service that can't be read fails the load. */
    @Override
    void load() {
      try {
        JSONObject service = ShadowCoreServiceFeatureTable.request(uri, new LinkedHashMap<>());
        sourceInfo = new ShadowCoreVectorTileSourceInfo.SourceInfo(uri, service);
        if (name.isEmpty()) {
          name = service.optString("name");
        }
        loadStatus = GeodatabaseFile.LOADED;
      } catch (IOException | JSONException | RuntimeException e) {
        loadError = new ShadowCoreError.Error(14, 0, "Service not available.", uri + ": " + e.getMessage());
        loadStatus = GeodatabaseFile.FAILED_TO_LOAD;
      }
    }

    @Override
    int wkid() {
      return sourceInfo != null ? sourceInfo.wkid : 0;
    }
  }

  private static VectorTiledLayer layer(long handle) {
    return RuntimeCore.get(handle, VectorTiledLayer.class);
  }

  @Implementation
  protected static long nativeCreateWithURI(String uri) {
    return ShadowCoreLayer.newLayer(new VectorTiledLayer(uri));
  }

  @Implementation
  protected static byte[] nativeGetURI(long handle) {
    return layer(handle).uri.getBytes(StandardCharsets.UTF_8);
  }

  /** The service's description once loaded (0 before). */
  @Implementation
  protected static long nativeGetSourceInfo(long handle) {
    VectorTiledLayer layer = layer(handle);
    return RuntimeCore.handleOf(layer.sourceInfo);
  }

  /** An online layer has no tile cache. */
  @Implementation
  protected static long nativeGetVectorTileCache(long handle) {
    layer(handle);
    return 0;
  }
}
