/*
 * Stand-in for the native core's vector tiled layers (CoreArcGISVectorTiledLayer's JNI methods; the
 * layer's own are ShadowCoreLayer's) as far as the map area's tile count reaches them: a layer of a
 * vector tile service's URL, which loads by reading the service's description over HTTP (its name,
 * tiling scheme's origin, levels and spatial reference, ShadowCoreVectorTileSourceInfo); its URL and
 * source info, and no tile cache (the layer is online); or a layer of a vector tile package on the
 * device (ShadowCoreVectorTileCache), which loads by reading the package's metadata (its name, full
 * extent and its description of its tiles), with that tile cache and no URL. Its style and tiles are
 * never read: nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISVectorTiledLayer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISVectorTiledLayer {

  /** A vector tiled layer: its service's URL (or its vector tile package) and, once loaded, the service's description. */
  static final class VectorTiledLayer extends ShadowCoreLayer.Layer {
    final String uri;
    ShadowCoreVectorTileSourceInfo.SourceInfo sourceInfo;
    /** The vector tile package of a layer made from a tile cache, else null. */
    ShadowCoreTileCache.TilePackage tiles;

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
      copy.tiles = tiles;
      copyTo(copy);
      return copy;
    }

    /** Reads the service's description (a package's: its metadata); one that can't be read fails the load. */
    @Override
    void load() {
      if (tiles != null) {
        tiles.load();
        loadError = tiles.loadError;
        loadStatus = tiles.loadStatus;
        try {
          sourceInfo = tiles.service != null ? new ShadowCoreVectorTileSourceInfo.SourceInfo(tiles.path, tiles.service) : null;
        } catch (JSONException e) {
          loadError = new ShadowCoreError.Error(14, 0, "File not found.", tiles.path + ": " + e.getMessage());
          loadStatus = GeodatabaseFile.FAILED_TO_LOAD;
        }
        if (name.isEmpty()) {
          name = tiles.name;
        }
        return;
      }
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

    @Override
    Object fullExtent() {
      return tiles != null && loadStatus == GeodatabaseFile.LOADED ? tiles.fullExtent : null;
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
  protected static long nativeCreateWithVectorTileCache(long vectorTileCache) {
    VectorTiledLayer layer = new VectorTiledLayer(null);
    layer.tiles = ShadowCoreTileCache.tilePackage(vectorTileCache);
    return ShadowCoreLayer.newLayer(layer);
  }

  @Implementation
  protected static byte[] nativeGetURI(long handle) {
    return RuntimeCore.bytes(layer(handle).uri);
  }

  /** The service's description once loaded (0 before). */
  @Implementation
  protected static long nativeGetSourceInfo(long handle) {
    VectorTiledLayer layer = layer(handle);
    return RuntimeCore.handleOf(layer.sourceInfo);
  }

  /** Its vector tile package's cache (an online layer has none: 0). */
  @Implementation
  protected static long nativeGetVectorTileCache(long handle) {
    return RuntimeCore.handleOf(layer(handle).tiles);
  }
}
