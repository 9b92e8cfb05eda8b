/*
 * Stand-in for the native core's portal items (CorePortalItem's and CoreItem's JNI methods) as far
 * as the portal's jobs reach them: an item made from its portal and id, or from the JSON the portal
 * describes it with (a search result), held as a plain Java object with that JSON. An item made
 * from JSON is loaded; an item made from its id loads by asking its Java side for the item's JSON
 * (`<sharing URL>/content/items/<id>`, a request of ShadowCoreRequest), which it then holds, or
 * fails with the fetch's error (the portal's answer) as a user-defined failure of the load. Its
 * type, type name, owner and size are read from the JSON, its type by the name the portal gives it
 * ("Web Map" is WEBMAP). The JSON written for an item kept on the device is the JSON it holds, or
 * its id and title. Its unknown JSON: the keys it has no member for.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.PortalItemType;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePortalItem.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePortalItem {

  private static final int LOADED = 0;
  private static final int LOADING = 1;
  private static final int FAILED_TO_LOAD = 2;
  private static final int NOT_LOADED = 3;

  /** A portal item of the core: its portal (held as long as the item), its id and title, its JSON once it has it. */
  static final class Item {
    final ShadowCorePortal.Portal portal;
    /** The first handle of the item; handles handed out later for it (a map's item) keep that id. */
    long instanceId;
    String itemId;
    String title = "";
    JSONObject json;
    int loadStatus = NOT_LOADED;
    long loadError;
    CorePortalItem requestCallback;
    CorePortalItem loadStatusCallback;
    CorePortalItem doneLoadingCallback;

    Item(long portal, String itemId) {
      this.portal = portal != 0 ? ShadowCorePortal.portal(portal) : null;
      this.itemId = itemId;
    }

    void hold(JSONObject json) {
      this.json = json;
      itemId = json.optString("id", itemId);
      title = json.optString("title", title);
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
  protected static long nativeCreateWithJSON(String jsonDescription, long portalHandle) throws JSONException {
    Item item = new Item(portalHandle, null);
    item.hold(new JSONObject(jsonDescription));
    item.loadStatus = LOADED;
    item.instanceId = RuntimeCore.newHandle(item);
    return item.instanceId;
  }

  @Implementation
  protected static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object callback) {
    item(handle).requestCallback = (CorePortalItem) callback;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalItemRequestRequiredCallback(long handle, long callbackHandle) {
    item(handle).requestCallback = null;
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) {
    item(handle).loadStatusCallback = (CorePortalItem) callback;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalItemLoadStatusChangedCallback(long handle, long callbackHandle) {
    item(handle).loadStatusCallback = null;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object callback) {
    item(handle).doneLoadingCallback = (CorePortalItem) callback;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyPortalItemDoneLoadingCallback(long handle, long callbackHandle) {
    item(handle).doneLoadingCallback = null;
  }

  /** A new handle of the item's portal (none without one), which its wrapper frees without freeing the item's portal. */
  @Implementation
  protected static long nativeGetPortal(long handle) {
    return RuntimeCore.handleOf(item(handle).portal);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return item(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return item(handle).loadError;
  }

  /** Loads an item not loaded yet: its Java side fetches the item's JSON, which the item then holds. */
  @Implementation
  protected static void nativeLoad(long handle) {
    Item item = item(handle);
    if (item.loadStatus == LOADED || item.loadStatus == LOADING) {
      done(item);
      return;
    }
    status(item, LOADING);
    String uri = item.portal.url + "/sharing/rest/content/items/" + item.itemId;
    long request = RuntimeCore.newHandle(new ShadowCoreRequest.Request(uri, (data, error) -> {
      try {
        if (error != null) {
          throw error;
        }
        item.hold(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        item.loadError = 0;
        status(item, LOADED);
      } catch (Throwable failure) {
        // a user-defined failure (22) holding the fetch's error: the portal's answer
        ShadowCoreError.Error loadError = new ShadowCoreError.Error(22, 0, String.valueOf(failure.getMessage()), "");
        loadError.failure = failure;
        item.loadError = RuntimeCore.newHandle(loadError);
        status(item, FAILED_TO_LOAD);
      }
      done(item);
    }));
    item.requestCallback.onRequestRequired(request);
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    if (item(handle).loadStatus != LOADED) {
      item(handle).loadStatus = NOT_LOADED;
    }
    nativeLoad(handle);
  }

  private static void status(Item item, int status) {
    item.loadStatus = status;
    if (item.loadStatusCallback != null) {
      item.loadStatusCallback.onLoadStatusChanged(status);
    }
  }

  private static void done(Item item) {
    if (item.doneLoadingCallback != null) {
      item.doneLoadingCallback.onDoneLoading(item.loadStatus == FAILED_TO_LOAD
          ? RuntimeCore.newHandle(new ShadowCoreError.Error(0, 0, "", "")) : 0);
    }
  }

  /** The type by the name the portal gives it: its letters and digits, as the type's constant. */
  @Implementation
  protected static int nativeGetType(long handle) {
    String name = nativeTypeName(handle).toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
    for (PortalItemType type : PortalItemType.values()) {
      if (type.name().equals(name)) {
        return type.getValue();
      }
    }
    return PortalItemType.UNKNOWN.getValue();
  }

  private static String nativeTypeName(long handle) {
    JSONObject json = item(handle).json;
    return json != null ? json.optString("type", "") : "";
  }

  @Implementation
  protected static byte[] nativeGetTypeName(long handle) {
    return nativeTypeName(handle).getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static byte[] nativeGetOwner(long handle) {
    JSONObject json = item(handle).json;
    return json != null ? json.optString("owner", "").getBytes(StandardCharsets.UTF_8) : null;
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    JSONObject json = item(handle).json;
    return json != null ? json.optLong("size", 0) : 0;
  }

  /** The item's JSON as the core writes it for an item kept on the device: the JSON it holds, or its id and title. */
  @Implementation
  protected static byte[] nativeToJSON(long handle) {
    Item item = item(handle);
    String json = item.json != null ? item.json.toString()
        : "{\"id\":" + JSONObject.quote(item.itemId) + ",\"title\":" + JSONObject.quote(item.title) + "}";
    return json.getBytes(StandardCharsets.UTF_8);
  }

  /** The members of a portal item, as named in the item's JSON. */
  private static final java.util.Set<String> MEMBERS = java.util.Set.of("id", "owner", "orgId", "title", "type", "typeKeywords",
      "snippet", "description", "tags", "access", "created", "modified", "size", "extent", "url", "name", "thumbnail",
      "spatialReference", "accessInformation", "licenseInfo", "culture", "numViews", "commentsEnabled", "categories");

  /** The keys of the item's JSON that a portal item has no member for (its "properties"): the JSON the core didn't read. */
  @Implementation
  protected static long nativeGetUnknownJSON(long handle) throws JSONException {
    JSONObject json = item(handle).json;
    JSONObject unknown = new JSONObject();
    for (java.util.Iterator<String> keys = json != null ? json.keys() : java.util.Collections.emptyIterator(); keys.hasNext(); ) {
      String key = keys.next();
      if (!MEMBERS.contains(key)) {
        unknown.put(key, json.get(key));
      }
    }
    return ShadowCoreDictionary.fromJson(unknown);
  }
}
