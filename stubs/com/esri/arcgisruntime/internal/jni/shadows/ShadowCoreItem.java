/*
 * Stand-in for the native core's items (CoreItem's JNI methods) for the portal items of
 * ShadowCorePortalItem: the id and title they hold, the item's instance id, its kind (a portal item, or a
 * local item without a portal),
 * and what the item's JSON gives: its name (a file item's file name), snippet, description, creation and modification dates (as
 * ShadowCoreDateTime), tags and type keywords (string vectors of ShadowCoreVector; none without JSON);
 * no thumbnail (the portal's items name none; OfflineMapFolder's form holds none).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreItem.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreItem {

  private static JSONObject json(long handle) {
    JSONObject json = ShadowCorePortalItem.item(handle).json;
    return json != null ? json : new JSONObject();
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return ShadowCorePortalItem.item(handle).instanceId;
  }

  /** A portal item (ItemType 0), or a local item (1) when it belongs to no portal: a mobile map package's item. */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return ShadowCorePortalItem.item(handle).portal == null ? 1 : 0;
  }

  @Implementation
  protected static byte[] nativeGetItemId(long handle) {
    return RuntimeCore.bytes(ShadowCorePortalItem.item(handle).itemId);
  }

  @Implementation
  protected static void nativeSetItemId(long handle, String str) {
    ShadowCorePortalItem.item(handle).itemId = str;
  }

  /** The JSON's strings as a vector of string elements. */
  private static long strings(long handle, String key) {
    long vector = ShadowCoreVector.nativeCreate(com.esri.arcgisruntime.internal.jni.ElementType.STRING.getValue());
    JSONArray values = json(handle).optJSONArray(key);
    for (int i = 0; values != null && i < values.length(); i++) {
      ShadowCoreVector.nativeAdd(vector, ShadowCoreElement.nativeFromString(values.optString(i)));
    }
    return vector;
  }

  @Implementation
  protected static long nativeGetTypeKeywords(long handle) {
    return strings(handle, "typeKeywords");
  }

  @Implementation
  protected static long nativeGetTags(long handle) {
    return strings(handle, "tags");
  }

  @Implementation
  protected static byte[] nativeGetTitle(long handle) {
    return RuntimeCore.bytes(ShadowCorePortalItem.item(handle).title);
  }

  @Implementation
  protected static void nativeSetTitle(long handle, String str) {
    ShadowCorePortalItem.item(handle).title = str;
  }

  /** The item's name as its JSON gives it (a file item's file name, e.g. a tile package's), or none. */
  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return RuntimeCore.bytes(json(handle).optString("name", ""));
  }

  @Implementation
  protected static byte[] nativeGetSnippet(long handle) {
    return RuntimeCore.bytes(json(handle).optString("snippet", ""));
  }

  @Implementation
  protected static byte[] nativeGetDescription(long handle) {
    return RuntimeCore.bytes(json(handle).optString("description", ""));
  }

  /** A date of the JSON (Unix milliseconds), or none. */
  private static long date(long handle, String key) {
    return json(handle).has(key) ? ShadowCoreDateTime.nativeFromUnixMilliseconds(json(handle).optLong(key)) : 0;
  }

  /** An item's thumbnail: a portal item's JSON names none here, and a local item's (a package's) offline map format holds no thumbnail file, so none (0). */
  @Implementation
  protected static long nativeGetThumbnail(long handle) {
    ShadowCorePortalItem.item(handle);
    return 0;
  }

  @Implementation
  protected static long nativeGetModified(long handle) {
    return date(handle, "modified");
  }

  @Implementation
  protected static long nativeGetCreated(long handle) {
    return date(handle, "created");
  }
}
