/*
 * Stand-in for the native core's portal items (CorePortalItem's and CoreItem's JNI methods) as far
 * as an item made from its portal and id reaches them: the item's id, title and portal, held as a
 * plain Java object. Nothing is fetched: the item stays as made (its load is not shadowed). Tests
 * that make a portal item name it in their @Config(shadows = ...) with ShadowCoreItem.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePortalItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePortalItem.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePortalItem {

  /** A portal item of the core: its portal's handle, its id and title. */
  static final class Item {
    final long portal;
    /** The first handle of the item; handles handed out later for it (a map's item) keep that id. */
    long instanceId;
    String itemId;
    String title = "";

    Item(long portal, String itemId) {
      this.portal = portal;
      this.itemId = itemId;
    }
  }

  static Item item(long handle) {
    return RuntimeCore.get(handle, Item.class);
  }

  @Implementation
  protected static long nativeCreateWithPortalAndItemId(long portalHandle, String itemId) {
    Item item = new Item(portalHandle, itemId);
    item.instanceId = RuntimeCore.newHandle(item);
    return item.instanceId;
  }

  @Implementation
  protected static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalItemRequestRequiredCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalItemLoadStatusChangedCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalItemDoneLoadingCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeGetPortal(long handle) {
    return item(handle).portal;
  }

  /** The item's JSON as the core writes it for an item kept on the device: its id and title. */
  @Implementation
  protected static byte[] nativeToJSON(long handle) {
    Item item = item(handle);
    String json = "{\"id\":" + org.json.JSONObject.quote(item.itemId) + ",\"title\":" + org.json.JSONObject.quote(item.title) + "}";
    return json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }
}
