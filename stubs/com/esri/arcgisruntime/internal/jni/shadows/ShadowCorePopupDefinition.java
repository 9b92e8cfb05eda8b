/*
 * Stand-in for the native core's popup definitions (CorePopupDefinition's JNI methods) as far as a
 * popup's manager reads them: a new definition, its fields (a list of popup fields) and its release; its title (the map
 * screen's overlays).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePopupDefinition.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePopupDefinition {

  /** The object behind a popup definition's handle. */
  static final class PopupDefinition {
    final ShadowCoreVector.Vector fields = new ShadowCoreVector.Vector(ElementType.POPUPFIELD.getValue());
    String title;
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new PopupDefinition());
  }

  @Implementation
  protected static long nativeGetFields(long handle) {
    return RuntimeCore.newHandle(RuntimeCore.get(handle, PopupDefinition.class).fields);
  }

  @Implementation
  protected static void nativeSetTitle(long handle, String title) {
    RuntimeCore.get(handle, PopupDefinition.class).title = title;
  }

  @Implementation
  protected static byte[] nativeGetTitle(long handle) {
    String title = RuntimeCore.get(handle, PopupDefinition.class).title;
    return title != null ? title.getBytes(java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
