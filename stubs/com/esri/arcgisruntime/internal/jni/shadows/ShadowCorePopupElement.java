/*
 * Stand-in for the native core's popup elements (CorePopupElement's JNI methods, which the media,
 * text, fields and attachments elements inherit): the release of an element.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupElement {

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
