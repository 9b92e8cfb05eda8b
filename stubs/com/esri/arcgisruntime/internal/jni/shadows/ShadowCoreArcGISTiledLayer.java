/*
 * Stand-in for the native core's tiled layers (CoreArcGISTiledLayer's JNI methods; the layer's own
 * are ShadowCoreLayer's) as far as a basemap of a tile package on the device reaches them: a layer
 * made from a tile cache (ShadowCoreTileCache), which loads by reading the package's metadata: its
 * name (unless set), full extent and spatial reference; its tile cache, and no tiled sublayers, service
 * URL or map service info.
 * No tile is read: nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISTiledLayer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISTiledLayer {

  /** A tiled layer of a tile package: its tile cache's package. */
  static final class TiledLayer extends ShadowCoreLayer.Layer {
    final ShadowCoreTileCache.TilePackage tiles;

    TiledLayer(ShadowCoreTileCache.TilePackage tiles) {
      this.tiles = tiles;
    }

    /** LayerType.ARCGISTILEDLAYER. */
    @Override
    int type() {
      return 4;
    }

    @Override
    ShadowCoreLayer.Layer copy() {
      TiledLayer copy = new TiledLayer(tiles);
      copyTo(copy);
      return copy;
    }

    /** Reads the package's metadata; a package that can't be read fails the load with its error. */
    @Override
    void load() {
      tiles.load();
      loadError = tiles.loadError;
      loadStatus = tiles.loadStatus;
      if (loadStatus == GeodatabaseFile.LOADED && name.isEmpty()) {
        name = tiles.name;
      }
    }

    @Override
    int wkid() {
      return loadStatus == GeodatabaseFile.LOADED ? tiles.wkid : 0;
    }

    @Override
    Object fullExtent() {
      return loadStatus == GeodatabaseFile.LOADED ? tiles.fullExtent : null;
    }
  }

  private static TiledLayer layer(long handle) {
    return RuntimeCore.get(handle, TiledLayer.class);
  }

  @Implementation
  protected static long nativeCreateWithTileCache(long tileCache) {
    return ShadowCoreLayer.newLayer(new TiledLayer(ShadowCoreTileCache.tilePackage(tileCache)));
  }

  @Implementation
  protected static long nativeGetTileCache(long handle) {
    return RuntimeCore.handleOf(layer(handle).tiles);
  }

  /** A tile package's layer has no tiled sublayers. */
  @Implementation
  protected static long nativeGetTiledSublayers(long handle) {
    layer(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.LAYER.getValue()));
  }

  /** A layer of a tile package on the device has no map service, and so no service info. */
  @Implementation
  protected static long nativeGetMapServiceInfo(long handle) {
    layer(handle);
    return 0;
  }

  /** A layer of a tile package on the device has no service URL. */
  @Implementation
  protected static byte[] nativeGetURI(long handle) {
    layer(handle);
    return null;
  }
}
