/*
 * Stand-in for the native core's maps and scenes (CoreGeoModel's JNI methods, which CoreMap inherits)
 * as far as an empty map reaches them: the id that tells one native map from another, its operational layers, tables and bookmarks (vectors of the
 * vector stand-in), its callbacks (registered; the stand-in never loads a map, so none is called
 * back), its load status and its release. Tests that make a map name it in their @Config(shadows = ...)
 * with ShadowCoreMap and ShadowCoreVector.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeoModel.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeoModel {

  /** The object behind a map's handle. */
  static final class Model {
    long instanceId;
    final ShadowCoreVector.Vector operationalLayers = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());
    final ShadowCoreVector.Vector tables = new ShadowCoreVector.Vector(ElementType.FEATURETABLE.getValue());
    final ShadowCoreVector.Vector bookmarks = new ShadowCoreVector.Vector(ElementType.BOOKMARK.getValue());
    final ShadowCoreVector.Vector utilityNetworks = new ShadowCoreVector.Vector(ElementType.VARIANT.getValue());
    /** The basemap set on the map (a ShadowCoreBasemap model), or null. */
    ShadowCoreBasemap.Model basemap;
    /** The item the map was made from (a ShadowCorePortalItem item), or null. */
    ShadowCorePortalItem.Item item;
    /** The spatial reference the map was made with (a ShadowCoreSpatialReference object), or null. */
    ShadowCoreSpatialReference.SpatialReference spatialReference;
    /** The scales set as the map's limits (0: none). */
    double minScale;
    double maxScale;
  }

  /** A callback registered on a map. */
  static final class Callback {
    final Object listener;

    Callback(Object listener) {
      this.listener = listener;
    }
  }

  static Model model(long handle) {
    return RuntimeCore.get(handle, Model.class);
  }

  @Implementation
  protected static long nativeGetOperationalLayers(long handle) {
    return RuntimeCore.newHandle(model(handle).operationalLayers);
  }

  @Implementation
  protected static long nativeGetTables(long handle) {
    return RuntimeCore.newHandle(model(handle).tables);
  }

  @Implementation
  protected static long nativeGetBookmarks(long handle) {
    return RuntimeCore.newHandle(model(handle).bookmarks);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return model(handle).instanceId;
  }

  /** The basemap set on the map (a new handle to it), or 0 when none is set. */
  @Implementation
  protected static long nativeGetBasemap(long handle) {
    ShadowCoreBasemap.Model basemap = model(handle).basemap;
    return basemap == null ? 0 : RuntimeCore.newHandle(basemap);
  }

  /** The item the map was made from (a new handle to it), or 0 when it was made from none. */
  @Implementation
  protected static long nativeGetItem(long handle) {
    ShadowCorePortalItem.Item item = model(handle).item;
    return item == null ? 0 : RuntimeCore.newHandle(item);
  }

  /** The map's floor definition (what its floor-aware layers make): the stand-in's maps have none (0). */
  @Implementation
  protected static long nativeGetFloorDefinition(long handle) {
    return 0;
  }

  /** The map's floor manager (made for a floor definition): none without one (0). */
  @Implementation
  protected static long nativeGetFloorManager(long handle) {
    return 0;
  }

  @Implementation
  protected static void nativeSetBasemap(long handle, long value) {
    model(handle).basemap = value == 0 ? null : ShadowCoreBasemap.model(value);
  }

  /** The version of the map's web map spec, read as it loads: the stand-in reads none (null). */
  @Implementation
  protected static byte[] nativeGetVersion(long handle) {
    return null;
  }

  /** The spatial reference the map was made with; otherwise none (0): no layer or basemap gives it one here. */
  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    ShadowCoreSpatialReference.SpatialReference spatialReference = model(handle).spatialReference;
    return spatialReference == null ? 0 : RuntimeCore.newHandle(spatialReference);
  }

  /** The stand-in loads no map: it stays not loaded (LoadStatus2.NOTLOADED). */
  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return 3;
  }

  @Implementation
  protected static long nativeSetBasemapChangedCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoModelRequestRequiredCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
