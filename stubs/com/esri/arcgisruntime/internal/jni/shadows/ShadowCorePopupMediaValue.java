/*
 * Stand-in for the native core's popup media values (CorePopupMediaValue's JNI methods): what a chart
 * or image of a popup shows, its field names (a list of strings), the field that normalizes them,
 * its tooltip field, source and link addresses, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupMediaValue;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupMediaValue.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupMediaValue {

  /** The object behind a media value's handle. */
  static final class PopupMediaValue {
    final ShadowCoreVector.Vector fieldNames = new ShadowCoreVector.Vector(ElementType.STRING.getValue());
    String normalizeFieldName;
    String tooltipFieldName;
    String sourceUrl;
    String linkUrl;
  }

  private static PopupMediaValue value(long handle) {
    return RuntimeCore.get(handle, PopupMediaValue.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new PopupMediaValue());
  }

  @Implementation
  protected static long nativeGetFieldNames(long handle) {
    return RuntimeCore.newHandle(value(handle).fieldNames);
  }

  @Implementation
  protected static byte[] nativeGetNormalizeFieldName(long handle) {
    return RuntimeCore.bytes(value(handle).normalizeFieldName);
  }

  @Implementation
  protected static void nativeSetNormalizeFieldName(long handle, String fieldName) {
    value(handle).normalizeFieldName = fieldName;
  }

  @Implementation
  protected static byte[] nativeGetTooltipFieldName(long handle) {
    return RuntimeCore.bytes(value(handle).tooltipFieldName);
  }

  @Implementation
  protected static void nativeSetTooltipFieldName(long handle, String fieldName) {
    value(handle).tooltipFieldName = fieldName;
  }

  @Implementation
  protected static byte[] nativeGetSourceURL(long handle) {
    return RuntimeCore.bytes(value(handle).sourceUrl);
  }

  @Implementation
  protected static void nativeSetSourceURL(long handle, String sourceUri) {
    value(handle).sourceUrl = sourceUri;
  }

  @Implementation
  protected static byte[] nativeGetLinkURL(long handle) {
    return RuntimeCore.bytes(value(handle).linkUrl);
  }

  @Implementation
  protected static void nativeSetLinkURL(long handle, String linkUri) {
    value(handle).linkUrl = linkUri;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
