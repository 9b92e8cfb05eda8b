/*
 * Stand-in for the native core's unique value renderers (CoreUniqueValueRenderer's JNI methods) as far
 * as the tracks layer's lines reach them: a new renderer holding its field names and unique values (as
 * vectors the caller fills), its default label and default symbol as set.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreUniqueValueRenderer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreUniqueValueRenderer {

  /** A unique value renderer: its field names, unique values, default label and default symbol. */
  static final class UniqueValueRenderer extends ShadowCoreRenderer.Renderer {
    final ShadowCoreVector.Vector fieldNames = new ShadowCoreVector.Vector(ElementType.STRING.getValue());
    final ShadowCoreVector.Vector uniqueValues = new ShadowCoreVector.Vector(ElementType.UNIQUEVALUE.getValue());
    String defaultLabel = "";
    ShadowCoreSymbol.Symbol defaultSymbol;

    UniqueValueRenderer() {
      super(3); // RendererType.UNIQUEVALUERENDERER
    }
  }

  private static UniqueValueRenderer renderer(long handle) {
    return RuntimeCore.get(handle, UniqueValueRenderer.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new UniqueValueRenderer());
  }

  @Implementation
  protected static long nativeGetFieldNames(long handle) {
    return RuntimeCore.newHandle(renderer(handle).fieldNames);
  }

  @Implementation
  protected static long nativeGetUniqueValues(long handle) {
    return RuntimeCore.newHandle(renderer(handle).uniqueValues);
  }

  @Implementation
  protected static void nativeSetDefaultLabel(long handle, String defaultLabel) {
    renderer(handle).defaultLabel = defaultLabel != null ? defaultLabel : "";
  }

  @Implementation
  protected static void nativeSetDefaultSymbol(long handle, long defaultSymbol) {
    renderer(handle).defaultSymbol = defaultSymbol != 0 ? RuntimeCore.get(defaultSymbol, ShadowCoreSymbol.Symbol.class) : null;
  }

}
