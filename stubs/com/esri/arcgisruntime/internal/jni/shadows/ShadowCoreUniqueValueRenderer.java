/*
 * Stand-in for the native core's unique value renderers (CoreUniqueValueRenderer's JNI methods) as far
 * as the tracks layer's lines reach them: a new renderer holding its field names and unique values (as
 * vectors the caller fills), its default label and default symbol as set. A feature is drawn with the
 * symbol of the value its fields hold (as text), else the default symbol; its legend is each value's symbol
 * with its label, then the default symbol with the default label.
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

    @Override
    ShadowCoreSymbol.Symbol symbolFor(GeodatabaseFile.Feature feature) {
      java.util.List<String> held = new java.util.ArrayList<>();
      for (ShadowCoreElement.Element name : fieldNames.elements) {
        ShadowCoreElement.Element value = feature.attributes.get(name.value);
        held.add(value == null ? null : String.valueOf(value.value));
      }
      for (ShadowCoreElement.Element element : uniqueValues.elements) {
        ShadowCoreUniqueValue.UniqueValue value = (ShadowCoreUniqueValue.UniqueValue) element.value;
        if (value.values != null && held.equals(value.values.elements.stream().map(v -> String.valueOf(v.value)).toList())) {
          return value.symbol;
        }
      }
      return defaultSymbol;
    }

    @Override
    java.util.List<ShadowCoreLegendInfo.LegendInfo> legendInfos() {
      java.util.List<ShadowCoreLegendInfo.LegendInfo> infos = new java.util.ArrayList<>();
      for (ShadowCoreElement.Element element : uniqueValues.elements) {
        ShadowCoreUniqueValue.UniqueValue value = (ShadowCoreUniqueValue.UniqueValue) element.value;
        infos.add(new ShadowCoreLegendInfo.LegendInfo(value.label, value.symbol));
      }
      if (defaultSymbol != null) {
        infos.add(new ShadowCoreLegendInfo.LegendInfo(defaultLabel, defaultSymbol));
      }
      return infos;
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
