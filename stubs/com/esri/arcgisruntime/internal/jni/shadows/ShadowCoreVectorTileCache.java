/*
 * Stand-in for the native core's vector tile caches (CoreVectorTileCache's JNI methods): a vector
 * tile package on the device (.vtpk) read from its own metadata as a tile package is
 * (ShadowCoreTileCache.TilePackage): its name, full extent and spatial reference, and its
 * description of its tiles (p12/root.json, as a vector tile service describes itself); its path. No thumbnail, style or tiles are read: drawing is the
 * renderer's work. A vector tiled layer made from it is ShadowCoreArcGISVectorTiledLayer's.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreVectorTileCache;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreVectorTileCache.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreVectorTileCache {

  private static ShadowCoreTileCache.TilePackage tilePackage(long handle) {
    return ShadowCoreTileCache.tilePackage(handle);
  }

  @Implementation
  protected static long nativeCreateWithPath(String path) {
    return ShadowCoreTileCache.nativeCreateWithPath(path);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    ShadowCoreTileCache.nativeDestroy(handle);
  }

  @Implementation
  protected static byte[] nativeGetPath(long handle) {
    return ShadowCoreTileCache.nativeGetPath(handle);
  }

  @Implementation
  protected static long nativeGetThumbnail(long handle) {
    return ShadowCoreTileCache.nativeGetThumbnail(handle);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreTileCache.nativeSetLoadStatusChangedCallback(handle, listener);
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreTileCache.nativeSetDoneLoadingCallback(handle, listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreTileCache.nativeSetRequestRequiredCallback(handle, listener);
  }

  @Implementation
  protected static void nativeDestroyVectorTileCacheLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreTileCache.nativeDestroyTileCacheLoadStatusChangedCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyVectorTileCacheDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreTileCache.nativeDestroyTileCacheDoneLoadingCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyVectorTileCacheRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreTileCache.nativeDestroyTileCacheRequestRequiredCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    ShadowCoreTileCache.TilePackage tiles = tilePackage(handle);
    tiles.load();
    ShadowCoreGeoView.Callback.tellLoad(tiles.callbacks, CoreVectorTileCache.class, cache -> cache.onLoadStatusChanged(tiles.loadStatus),
        cache -> cache.onDoneLoading(RuntimeCore.handleOf(tiles.loadError)));
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    nativeLoad(handle);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return ShadowCoreTileCache.nativeGetLoadStatus(handle);
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return ShadowCoreTileCache.nativeGetLoadError(handle);
  }
}
