/*
 * Stand-in for the native core's fields popup elements (CoreFieldsPopupElement's JNI methods): an
 * element made from a list of popup fields (or read from a web map's popupElements), that list, and
 * the element's title and description ("" until set).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFieldsPopupElement.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFieldsPopupElement {

  /** The object behind a fields element's handle. */
  static final class FieldsPopupElement {
    final ShadowCoreVector.Vector fields = new ShadowCoreVector.Vector(ElementType.POPUPFIELD.getValue());
    String title = "";
    String description = "";
  }

  private static FieldsPopupElement element(long handle) {
    return RuntimeCore.get(handle, FieldsPopupElement.class);
  }

  /** The element keeps the fields the array holds when it is made (0 gives an element with no fields). */
  @Implementation
  protected static long nativeCreateWithPopupFields(long fields) {
    FieldsPopupElement element = new FieldsPopupElement();
    if (fields != 0) {
      element.fields.elements.addAll(RuntimeCore.get(fields, ShadowCoreVector.Vector.class).elements);
    }
    return RuntimeCore.newHandle(element);
  }

  @Implementation
  protected static long nativeGetFields(long handle) {
    return RuntimeCore.newHandle(element(handle).fields);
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
