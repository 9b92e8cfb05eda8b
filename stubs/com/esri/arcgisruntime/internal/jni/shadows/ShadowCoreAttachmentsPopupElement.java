/*
 * Stand-in for the native core's attachments popup elements (CoreAttachmentsPopupElement's JNI
 * methods): an element made with a display type (or read from a web map's popupElements), its
 * display type, title and description ("" until set). The popup's feature's attachments are its
 * attachment manager's (ShadowCoreAttachment).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreAttachmentsPopupElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreAttachmentsPopupElement {

  /** The object behind an attachments element's handle; its display type a PopupAttachmentsDisplayType2 code (list 0, preview 1, auto 2). */
  static final class AttachmentsPopupElement {
    int displayType;
    String title = "";
    String description = "";
  }

  private static AttachmentsPopupElement element(long handle) {
    return RuntimeCore.get(handle, AttachmentsPopupElement.class);
  }

  @Implementation
  protected static long nativeCreateWithDisplayType(int displayType) {
    AttachmentsPopupElement element = new AttachmentsPopupElement();
    element.displayType = displayType;
    return RuntimeCore.newHandle(element);
  }

  @Implementation
  protected static int nativeGetDisplayType(long handle) {
    return element(handle).displayType;
  }

  @Implementation
  protected static void nativeSetDisplayType(long handle, int displayType) {
    element(handle).displayType = displayType;
  }

  @Implementation
  protected static byte[] nativeGetTitle(long handle) {
    return element(handle).title.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static void nativeSetTitle(long handle, String title) {
    element(handle).title = title != null ? title : "";
  }

  @Implementation
  protected static byte[] nativeGetDescription(long handle) {
    return element(handle).description.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static void nativeSetDescription(long handle, String description) {
    element(handle).description = description != null ? description : "";
  }
}
