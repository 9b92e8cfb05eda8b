/*
 * Stand-in for the native core's preplanned map areas (CorePreplannedMapArea's JNI methods): a map
 * area of its portal item (a "Map Area" item the portal relates to a web map), loaded as made (its load
 * done at once, told to its done-loading callback as ShadowCoreBasemap tells its); its area
 * of interest is the item's extent (WGS84), its package items those the task found for it; it
 * lists no cached content items; its update capabilities (ShadowCoreOfflineMapUpdateCapabilities): sync
 * for features when a package holds the area's features (a SQLite Geodatabase item), and scheduled updates
 * too when the area's item records them (its properties' scheduledUpdates).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePreplannedMapArea {

  /** A map area of the core: the handle of its portal item, its package items; its first handle is its id. */
  static final class Area {
    final long portalItem;
    final ShadowCoreVector.Vector packages = new ShadowCoreVector.Vector(ElementType.PORTALITEM.getValue());
    long instanceId;
    /** Its Java side (the CorePreplannedMapArea wrapper) as the done-loading callback was registered. */
    CorePreplannedMapArea doneListener;

    Area(long portalItem) {
      this.portalItem = portalItem;
    }
  }

  private static Area area(long handle) {
    return RuntimeCore.get(handle, Area.class);
  }

  /** A new handle to the area: the first one is its id. */
  static long handle(Area area) {
    long handle = RuntimeCore.newHandle(area);
    if (area.instanceId == 0) {
      area.instanceId = handle;
    }
    return handle;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return area(handle).instanceId;
  }

  @Implementation
  protected static long nativeGetPortalItem(long handle) {
    return RuntimeCore.newHandle(ShadowCorePortalItem.item(area(handle).portalItem));
  }

  /** An area item's extent, [[xmin, ymin], [xmax, ymax]] in WGS84, as an envelope's JSON. */
  static JSONObject extent(JSONObject item) throws JSONException {
    JSONArray extent = item.getJSONArray("extent");
    return new JSONObject().put("xmin", extent.getJSONArray(0).getDouble(0)).put("ymin", extent.getJSONArray(0).getDouble(1))
        .put("xmax", extent.getJSONArray(1).getDouble(0)).put("ymax", extent.getJSONArray(1).getDouble(1))
        .put("spatialReference", new JSONObject().put("wkid", 4326));
  }

  /** The item's extent. */
  @Implementation
  protected static long nativeGetAreaOfInterest(long handle) throws JSONException {
    return RuntimeCore.newHandle(ShadowCoreGeometry.fromJson(extent(ShadowCorePortalItem.item(area(handle).portalItem).json).toString(), null));
  }

  @Implementation
  protected static long nativeGetCachedContentItems(long handle) {
    area(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.PORTALITEM.getValue()));
  }

  @Implementation
  protected static long nativeGetPackageItems(long handle) {
    return RuntimeCore.newHandle(area(handle).packages);
  }

  /** Sync of its features when a package item is the area's features' geodatabase; scheduled updates when the area's item records them too. */
  @Implementation
  protected static long nativeGetUpdateCapabilities(long handle) {
    boolean features = area(handle).packages.elements.stream()
        .anyMatch(element -> "SQLite Geodatabase".equals(((ShadowCorePortalItem.Item) element.value).json.optString("type")));
    JSONObject properties = ShadowCorePortalItem.item(area(handle).portalItem).json.optJSONObject("properties");
    boolean scheduled = features && properties != null && properties.optBoolean("scheduledUpdates");
    return RuntimeCore.newHandle(new ShadowCoreOfflineMapUpdateCapabilities.Capabilities(features, scheduled));
  }

  /** Made from its item's JSON, the area is loaded. */
  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    area(handle);
    return 0;
  }

  /** A loaded area has nothing to load: its load is done at once. */
  @Implementation
  protected static void nativeLoad(long handle) {
    if (area(handle).doneListener != null) {
      area(handle).doneListener.onDoneLoading(0);
    }
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPreplannedMapAreaRequestRequiredCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object callback) {
    area(handle).doneListener = (CorePreplannedMapArea) callback;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPreplannedMapAreaDoneLoadingCallback(long handle, long callbackHandle) {
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
