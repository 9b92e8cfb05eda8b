/*
 * Stand-in for the native core's popup elements (CorePopupElement's JNI methods, which the media,
 * text, fields and attachments elements inherit): the kind of a media element
 * (ShadowCoreMediaPopupElement), a fields element (ShadowCoreFieldsPopupElement) or an attachments element
 * (ShadowCoreAttachmentsPopupElement), and the release of an element.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupElement {

  /**
   * 2: PopupElementType.MEDIAPOPUPELEMENT; 1: FIELDSPOPUPELEMENT (ShadowCoreFieldsPopupElement); 3: ATTACHMENTSPOPUPELEMENT
   * (ShadowCoreAttachmentsPopupElement); the other kinds have no stand-in.
   */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    if (RuntimeCore.get(handle, Object.class) instanceof ShadowCoreFieldsPopupElement.FieldsPopupElement) {
      return 1;
    }
    if (RuntimeCore.get(handle, Object.class) instanceof ShadowCoreAttachmentsPopupElement.AttachmentsPopupElement) {
      return 3;
    }
    RuntimeCore.get(handle, ShadowCoreMediaPopupElement.MediaPopupElement.class);
    return 2;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
