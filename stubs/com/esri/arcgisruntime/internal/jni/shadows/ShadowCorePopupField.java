/*
 * Stand-in for the native core's popup fields (CorePopupField's JNI methods) as far as the map
 * screen's popup definitions reach them: a new field, its field name, label and visibility, no format, how a text field
 * is shown, its tooltip, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupField;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupField.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupField {

  /** The object behind a popup field's handle. */
  static final class PopupField {
    String fieldName;
    String label;
    boolean visible = true;
    /** Whether the field can be edited in a popup (a feature's field: as its table's field is). */
    boolean editable;
    /** How a text field is shown (StringFieldOption: single line 0, multiple lines 1, rich text 2). */
    int stringFieldOption;
    /** The help text a web map's field shows (its tooltip), else none. */
    String tooltip = "";
  }

  private static PopupField field(long handle) {
    return RuntimeCore.get(handle, PopupField.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new PopupField());
  }

  @Implementation
  protected static void nativeSetFieldName(long handle, String fieldName) {
    field(handle).fieldName = fieldName;
  }

  @Implementation
  protected static byte[] nativeGetFieldName(long handle) {
    return RuntimeCore.bytes(field(handle).fieldName);
  }

  @Implementation
  protected static void nativeSetLabel(long handle, String label) {
    field(handle).label = label;
  }

  @Implementation
  protected static byte[] nativeGetLabel(long handle) {
    return RuntimeCore.bytes(field(handle).label);
  }

  @Implementation
  protected static boolean nativeGetIsVisible(long handle) {
    return field(handle).visible;
  }

  /** A field's display format: none (0); the stand-in's fields are read without one. */
  @Implementation
  protected static long nativeGetFormat(long handle) {
    field(handle);
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static boolean nativeGetIsEditable(long handle) {
    return field(handle).editable;
  }

  @Implementation
  protected static int nativeGetStringFieldOption(long handle) {
    return field(handle).stringFieldOption;
  }

  @Implementation
  protected static byte[] nativeGetTooltip(long handle) {
    return RuntimeCore.bytes(field(handle).tooltip);
  }
}
