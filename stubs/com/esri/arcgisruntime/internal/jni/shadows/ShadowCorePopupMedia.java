/*
 * Stand-in for the native core's popup media (CorePopupMedia's JNI methods): a chart or image of a
 * popup's media element, with its title, caption, type and value, and its release. Tests of the
 * popup's media name it in their @Config(shadows = ...).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupMedia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupMedia.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupMedia {

  /** The object behind a popup media's handle. */
  static final class PopupMedia {
    String title;
    String caption;
    int type;
    ShadowCorePopupMediaValue.PopupMediaValue value;
  }

  private static PopupMedia media(long handle) {
    return RuntimeCore.get(handle, PopupMedia.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new PopupMedia());
  }

  @Implementation
  protected static byte[] nativeGetTitle(long handle) {
    return RuntimeCore.bytes(media(handle).title);
  }

  @Implementation
  protected static void nativeSetTitle(long handle, String title) {
    media(handle).title = title;
  }

  @Implementation
  protected static byte[] nativeGetCaption(long handle) {
    return RuntimeCore.bytes(media(handle).caption);
  }

  @Implementation
  protected static void nativeSetCaption(long handle, String caption) {
    media(handle).caption = caption;
  }

  @Implementation
  protected static int nativeGetType(long handle) {
    return media(handle).type;
  }

  @Implementation
  protected static void nativeSetType(long handle, int mediaType) {
    media(handle).type = mediaType;
  }

  /** The media's value (its fields, or its image's address); 0 until one is set. */
  @Implementation
  protected static long nativeGetValue(long handle) {
    return RuntimeCore.handleOf(media(handle).value);
  }

  @Implementation
  protected static void nativeSetValue(long handle, long popupMediaValue) {
    media(handle).value = popupMediaValue != 0 ? RuntimeCore.get(popupMediaValue, ShadowCorePopupMediaValue.PopupMediaValue.class) : null;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
