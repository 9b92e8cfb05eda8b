/*
 * Stand-in for the native core's popup elements (CorePopupElement's JNI methods, which the media,
 * text, fields and attachments elements inherit): the kind of a media element
 * (ShadowCoreMediaPopupElement) or a fields element (ShadowCoreFieldsPopupElement), and the release of an element.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupElement {

  /** 2: PopupElementType.MEDIAPOPUPELEMENT; 1: FIELDSPOPUPELEMENT (ShadowCoreFieldsPopupElement); the other kinds have no stand-in. */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    if (RuntimeCore.get(handle, Object.class) instanceof ShadowCoreFieldsPopupElement.FieldsPopupElement) {
      return 1;
    }
    RuntimeCore.get(handle, ShadowCoreMediaPopupElement.MediaPopupElement.class);
    return 2;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
