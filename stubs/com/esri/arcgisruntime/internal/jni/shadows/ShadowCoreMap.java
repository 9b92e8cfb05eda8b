/*
 * Stand-in for the native core's maps (CoreMap's JNI methods) as far as an empty map reaches them: a
 * new map (an empty model of ShadowCoreGeoModel), a map made with a spatial reference (which it holds), a map made from an item (an empty map that holds
 * the item, whose id and title it reads, and an empty basemap: its web map is never read), its
 * utility networks (an empty vector), its scale limits as set, and the JSON it keeps unread (none:
 * an empty dictionary of ShadowCoreDictionary, which such tests name too). Tests that make
 * a map name it in their @Config(shadows = ...) with ShadowCoreGeoModel and ShadowCoreVector (a map
 * made from a portal item also with ShadowCorePortalItem and ShadowCoreItem).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMap {

  @Implementation
  protected static long nativeCreate() {
    ShadowCoreGeoModel.Model model = new ShadowCoreGeoModel.Model();
    long handle = RuntimeCore.newHandle(model);
    // The first handle of a map is its id; handles handed out later for it keep that id.
    model.instanceId = handle;
    return handle;
  }

  /** A map made from an item holds that item (the same item the caller's wrapper stands for). */
  @Implementation
  protected static long nativeCreateWithItem(long itemHandle) {
    long handle = nativeCreate();
    ShadowCoreGeoModel.model(handle).item = itemHandle == 0 ? null : ShadowCorePortalItem.item(itemHandle);
    // Until its web map is read the map has an empty basemap of ShadowCoreBasemap (its callers read its layers at once).
    ShadowCoreGeoModel.model(handle).basemap = ShadowCoreBasemap.model(ShadowCoreBasemap.nativeCreate());
    return handle;
  }

  /** A map made with a spatial reference (a ShadowCoreSpatialReference one) holds it. */
  @Implementation
  protected static long nativeCreateWithSpatialReference(long spatialReferenceHandle) {
    long handle = nativeCreate();
    ShadowCoreGeoModel.model(handle).spatialReference = spatialReferenceHandle == 0 ? null
        : RuntimeCore.get(spatialReferenceHandle, ShadowCoreSpatialReference.SpatialReference.class);
    return handle;
  }

  @Implementation
  protected static long nativeGetUtilityNetworks(long handle) {
    return RuntimeCore.newHandle(ShadowCoreGeoModel.model(handle).utilityNetworks);
  }

  /** The map keeps no JSON it couldn't read (its web map is never read): an empty dictionary each time. */
  @Implementation
  protected static long nativeGetUnsupportedJSON(long handle) {
    return ShadowCoreDictionary.nativeCreate(ElementType.STRING.getValue(), ElementType.VARIANT.getValue());
  }

  @Implementation
  protected static void nativeSetMinScale(long handle, double minScale) {
    ShadowCoreGeoModel.model(handle).minScale = minScale;
  }

  @Implementation
  protected static void nativeSetMaxScale(long handle, double maxScale) {
    ShadowCoreGeoModel.model(handle).maxScale = maxScale;
  }
}
