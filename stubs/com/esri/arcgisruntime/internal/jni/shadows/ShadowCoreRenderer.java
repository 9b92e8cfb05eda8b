/*
 * Stand-in for the native core's renderers (CoreRenderer's JNI methods, which every kind of renderer
 * inherits) as far as the tracks layer and a feature layer's legend and identify results reach them: a renderer's kind, its rotation expression and
 * rotation type as set, the symbol it gives a feature, and its release. The renderers themselves are made by the stand-ins of their
 * kinds (ShadowCoreSimpleRenderer, ShadowCoreUniqueValueRenderer), or read from a service layer's drawing info (fromJson:
 * simple and unique value renderers). A renderer's legend infos are its symbols with their labels. Nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRenderer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRenderer {

  /** The object behind a renderer's handle: its kind (a RendererType value) and its rotation. */
  static class Renderer {
    final int type;
    String rotationExpression = "";
    int rotationType;

    Renderer(int type) {
      this.type = type;
    }

    /** The symbol it draws the feature with, or null. */
    ShadowCoreSymbol.Symbol symbolFor(GeodatabaseFile.Feature feature) {
      return null;
    }

    /** Its legend: each symbol with its label. */
    java.util.List<ShadowCoreLegendInfo.LegendInfo> legendInfos() {
      return java.util.List.of();
    }
  }

  /** A simple or unique value renderer of a layer's drawing info (its renderer's JSON); null for another kind. */
  static Renderer fromJson(org.json.JSONObject json) throws org.json.JSONException {
    if (json.optString("type").equals("simple")) {
      ShadowCoreSimpleRenderer.SimpleRenderer simple = new ShadowCoreSimpleRenderer.SimpleRenderer(ShadowCoreSymbol.fromJson(json.getJSONObject("symbol")));
      simple.label = json.optString("label");
      return simple;
    }
    if (!json.optString("type").equals("uniqueValue")) {
      return null;
    }
    ShadowCoreUniqueValueRenderer.UniqueValueRenderer renderer = new ShadowCoreUniqueValueRenderer.UniqueValueRenderer();
    for (String key : new String[] {"field1", "field2", "field3"}) {
      if (!json.optString(key).isEmpty()) {
        renderer.fieldNames.elements.add(new ShadowCoreElement.Element(com.esri.arcgisruntime.internal.jni.ElementType.STRING, json.getString(key)));
      }
    }
    org.json.JSONArray infos = json.optJSONArray("uniqueValueInfos");
    for (int i = 0; infos != null && i < infos.length(); i++) {
      org.json.JSONObject info = infos.getJSONObject(i);
      // a value of several fields is written with the field delimiter between them
      ShadowCoreVector.Vector values = new ShadowCoreVector.Vector(com.esri.arcgisruntime.internal.jni.ElementType.VARIANT.getValue());
      for (String value : info.getString("value").split(java.util.regex.Pattern.quote(json.optString("fieldDelimiter", ",")), -1)) {
        values.elements.add(new ShadowCoreElement.Element(com.esri.arcgisruntime.internal.jni.ElementType.STRING, value));
      }
      renderer.uniqueValues.elements.add(new ShadowCoreElement.Element(com.esri.arcgisruntime.internal.jni.ElementType.UNIQUEVALUE,
          new ShadowCoreUniqueValue.UniqueValue(info.optString("description"), info.optString("label"), ShadowCoreSymbol.fromJson(info.getJSONObject("symbol")), values)));
    }
    renderer.defaultLabel = json.optString("defaultLabel");
    renderer.defaultSymbol = json.optJSONObject("defaultSymbol") != null ? ShadowCoreSymbol.fromJson(json.getJSONObject("defaultSymbol")) : null;
    return renderer;
  }

  static Renderer renderer(long handle) {
    return RuntimeCore.get(handle, Renderer.class);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return renderer(handle).type;
  }

  @Implementation
  protected static void nativeSetRotationExpression(long handle, String rotationExpression) {
    renderer(handle).rotationExpression = rotationExpression != null ? rotationExpression : "";
  }

  @Implementation
  protected static void nativeSetRotationType(long handle, int rotationType) {
    renderer(handle).rotationType = rotationType;
  }

  /** The symbol the renderer draws the feature with (0: none). */
  @Implementation
  protected static long nativeGetSymbolForFeature(long handle, long feature) {
    ShadowCoreSymbol.Symbol symbol = renderer(handle).symbolFor(ShadowCoreFeature.feature(feature));
    return symbol != null ? ShadowCoreSymbol.handle(symbol) : 0;
  }

  /** The same, with attribute overrides or not (a renderer read here overrides no attributes). */
  @Implementation
  protected static long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long feature, boolean useAttributeOverrides) {
    return nativeGetSymbolForFeature(handle, feature);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
