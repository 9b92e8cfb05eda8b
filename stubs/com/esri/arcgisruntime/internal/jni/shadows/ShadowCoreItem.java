/*
 * Stand-in for the native core's items (CoreItem's JNI methods) for the portal items of
 * ShadowCorePortalItem: the id and title they hold, the item's instance id, the portal item kind, no type
 * keywords. Named by tests in their @Config(shadows = ...) with ShadowCorePortalItem and ShadowCoreVector.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreItem;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreItem.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreItem {

  private static byte[] bytes(String value) {
    return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return ShadowCorePortalItem.item(handle).instanceId;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return 0;
  }

  @Implementation
  protected static byte[] nativeGetItemId(long handle) {
    return bytes(ShadowCorePortalItem.item(handle).itemId);
  }

  @Implementation
  protected static void nativeSetItemId(long handle, String str) {
    ShadowCorePortalItem.item(handle).itemId = str;
  }

  /** No type keywords: an empty vector (of ShadowCoreVector) each time. */
  @Implementation
  protected static long nativeGetTypeKeywords(long handle) {
    return ShadowCoreVector.nativeCreate(0);
  }

  @Implementation
  protected static byte[] nativeGetTitle(long handle) {
    return bytes(ShadowCorePortalItem.item(handle).title);
  }

  @Implementation
  protected static void nativeSetTitle(long handle, String str) {
    ShadowCorePortalItem.item(handle).title = str;
  }
}
