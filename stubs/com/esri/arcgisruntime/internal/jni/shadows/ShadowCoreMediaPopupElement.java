/*
 * Stand-in for the native core's media popup elements (CoreMediaPopupElement's JNI methods): an
 * element made from a list of popup media, that list, and the element's title and description.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMediaPopupElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMediaPopupElement {

  /** The object behind a media element's handle: its list of media, its title and description ("" until set). */
  static final class MediaPopupElement {
    final ShadowCoreVector.Vector media;
    String title = "";
    String description = "";

    MediaPopupElement(ShadowCoreVector.Vector media) {
      this.media = media;
    }
  }

  /** The element keeps the media the array holds when it is made (0 gives an element with no media). */
  @Implementation
  protected static long nativeCreateWithPopupMedia(long media) {
    ShadowCoreVector.Vector copy = new ShadowCoreVector.Vector(ElementType.POPUPMEDIA.getValue());
    if (media != 0) {
      copy.elements.addAll(RuntimeCore.get(media, ShadowCoreVector.Vector.class).elements);
    }
    return RuntimeCore.newHandle(new MediaPopupElement(copy));
  }

  @Implementation
  protected static long nativeGetMedia(long nativeHandle) {
    return RuntimeCore.newHandle(RuntimeCore.get(nativeHandle, MediaPopupElement.class).media);
  }

  @Implementation
  protected static byte[] nativeGetTitle(long nativeHandle) {
    return RuntimeCore.bytes(RuntimeCore.get(nativeHandle, MediaPopupElement.class).title);
  }

  @Implementation
  protected static void nativeSetTitle(long nativeHandle, String title) {
    RuntimeCore.get(nativeHandle, MediaPopupElement.class).title = title;
  }

  @Implementation
  protected static byte[] nativeGetDescription(long nativeHandle) {
    return RuntimeCore.bytes(RuntimeCore.get(nativeHandle, MediaPopupElement.class).description);
  }

  @Implementation
  protected static void nativeSetDescription(long nativeHandle, String description) {
    RuntimeCore.get(nativeHandle, MediaPopupElement.class).description = description;
  }
}
