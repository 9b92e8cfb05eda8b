/*
 * Stand-in for the native core's feature layers (CoreFeatureLayer's JNI methods; the layer's own are
 * ShadowCoreLayer's) as far as a map's feature layers reach them: a layer over a feature table (a
 * ShadowCoreServiceFeatureTable or geodatabase table), which loads by loading its table (its name the
 * table's, unless one was set), its definition expression, popups on or off, tiling mode and selected
 * features as set, features hidden, the web map layer JSON the map didn't read (a form's formInfo); a
 * renderer as set, else, once loaded, its service layer's (the definition's drawing info, ShadowCoreRenderer.fromJson; an
 * offline map's table's: the definition its geodatabase recorded, ShadowCoreArcGISFeatureTable.definition);
 * a floor definition as set, else none. Nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureLayer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureLayer {

  /** A feature layer: its table (null for an empty layer) and what is set on it. */
  static final class FeatureLayer extends ShadowCoreLayer.Layer {
    final GeodatabaseFile.Table table;
    String definitionExpression = "";
    boolean popupEnabled = true;
    int tilingMode;
    final List<GeodatabaseFile.Feature> selected = new ArrayList<>();
    /** Its floor definition (a floor-aware layer's floor field, read from a web map), or null. */
    Floors.LayerDefinition floorDefinition;
    /** Its renderer as set, or null. */
    ShadowCoreRenderer.Renderer renderer;
    /** What its web map's layer JSON holds that the map didn't read (a form's formInfo), or null. */
    org.json.JSONObject unsupportedJson;

    FeatureLayer(GeodatabaseFile.Table table) {
      this.table = table;
      if (table != null) {
        table.layer = this;
      }
    }

    /** LayerType.FEATURELAYER. */
    @Override
    int type() {
      return 6;
    }

    @Override
    ShadowCoreLayer.Layer copy() {
      FeatureLayer copy = new FeatureLayer(table);
      copyTo(copy);
      copy.definitionExpression = definitionExpression;
      copy.popupEnabled = popupEnabled;
      copy.floorDefinition = floorDefinition;
      copy.unsupportedJson = unsupportedJson;
      copy.tilingMode = tilingMode;
      return copy;
    }

    /** Its load waits on its table's answer when the table's does. */
    @Override
    boolean answersLater() {
      return table.answersLater();
    }

    /** Loads its table (whose wrapper hears of it too); the layer ends as the table did, once the table's load has ended. */
    @Override
    void load() {
      table.loadAndTell();
      table.whenLoaded(() -> {
        synchronized (this) {
          endAsTable();
        }
        if (answersLater()) {
          ended();
        }
      });
    }

    private void endAsTable() {
      loadStatus = table.loadStatus;
      loadError = table.loadError;
      if (loadStatus == GeodatabaseFile.LOADED && name.isEmpty()) {
        name = table.name;
      }
      org.json.JSONObject definition = loadStatus == GeodatabaseFile.LOADED && renderer == null ? ShadowCoreArcGISFeatureTable.definition(table) : null;
      if (definition != null && definition.optJSONObject("drawingInfo") != null) {
        try {
          renderer = ShadowCoreRenderer.fromJson(definition.getJSONObject("drawingInfo").getJSONObject("renderer"));
        } catch (org.json.JSONException e) {
          throw new IllegalStateException(e);
        }
      }
    }

    /** A service table's extent, as its definition gives it, once loaded (an offline map's table's: the definition its geodatabase recorded). */
    @Override
    Object fullExtent() {
      org.json.JSONObject definition = table != null ? ShadowCoreArcGISFeatureTable.definition(table) : null;
      if (definition == null || !definition.has("extent")) {
        return null;
      }
      try {
        return ShadowCoreGeometry.fromJson(definition.getJSONObject("extent").toString(), null);
      } catch (org.json.JSONException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    int wkid() {
      return table != null && table.loadStatus == GeodatabaseFile.LOADED && table.hasGeometry() ? table.wkid : 0;
    }
  }

  static FeatureLayer layer(long handle) {
    return RuntimeCore.get(handle, FeatureLayer.class);
  }

  /** An empty layer, which a wrapper is made with before it takes an existing handle. */
  @Implementation
  protected static long nativeCreate() {
    return ShadowCoreLayer.newLayer(new FeatureLayer(null));
  }

  @Implementation
  protected static long nativeCreateWithFeatureTable(long tableHandle) {
    return ShadowCoreLayer.newLayer(new FeatureLayer(ShadowCoreFeatureTable.table(tableHandle)));
  }

  @Implementation
  protected static long nativeGetFeatureTable(long handle) {
    return RuntimeCore.handleOf(layer(handle).table);
  }

  @Implementation
  protected static byte[] nativeGetDefinitionExpression(long handle) {
    return layer(handle).definitionExpression.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static void nativeSetDefinitionExpression(long handle, String expression) {
    layer(handle).definitionExpression = expression != null ? expression : "";
  }

  @Implementation
  protected static boolean nativeGetIsPopupEnabled(long handle) {
    return layer(handle).popupEnabled;
  }

  @Implementation
  protected static void nativeSetIsPopupEnabled(long handle, boolean enabled) {
    layer(handle).popupEnabled = enabled;
  }

  @Implementation
  protected static int nativeGetTilingMode(long handle) {
    return layer(handle).tilingMode;
  }

  @Implementation
  protected static void nativeSetTilingMode(long handle, int tilingMode) {
    layer(handle).tilingMode = tilingMode;
  }

  @Implementation
  protected static void nativeSelectFeature(long handle, long feature) {
    FeatureLayer layer = layer(handle);
    GeodatabaseFile.Feature value = RuntimeCore.get(feature, GeodatabaseFile.Feature.class);
    if (!layer.selected.contains(value)) {
      layer.selected.add(value);
    }
  }

  @Implementation
  protected static void nativeUnselectFeature(long handle, long feature) {
    layer(handle).selected.remove(RuntimeCore.get(feature, GeodatabaseFile.Feature.class));
  }

  @Implementation
  protected static void nativeClearSelection(long handle) {
    layer(handle).selected.clear();
  }

  @Implementation
  protected static void nativeDestroyFeatureLayerFullTimeExtentChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static long nativeSetFullTimeExtentChangedCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  /** Its renderer as set or read from its service layer's drawing info; none (0) without either. */
  @Implementation
  protected static long nativeGetRenderer(long handle) {
    return RuntimeCore.handleOf(layer(handle).renderer);
  }

  /** A renderer set on the layer (the tracks layer's), held as given. */
  @Implementation
  protected static void nativeSetRenderer(long handle, long renderer) {
    layer(handle).renderer = renderer != 0 ? ShadowCoreRenderer.renderer(renderer) : null;
  }

  /** A floor definition set on the layer (the tracks layer's floor field), held as given. */
  @Implementation
  protected static void nativeSetFloorDefinition(long handle, long definition) {
    layer(handle).floorDefinition = definition != 0 ? RuntimeCore.get(definition, Floors.LayerDefinition.class) : null;
  }

  /** The features hidden on the layer (the editor hides the one it edits while it draws it itself). */
  private static final java.util.Map<FeatureLayer, java.util.Set<GeodatabaseFile.Feature>> HIDDEN =
      java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

  @Implementation
  protected static void nativeSetFeatureVisible(long handle, long feature, boolean visible) {
    java.util.Set<GeodatabaseFile.Feature> hidden = HIDDEN.computeIfAbsent(layer(handle), key -> java.util.Collections.synchronizedSet(new java.util.HashSet<>()));
    if (visible) {
      hidden.remove(ShadowCoreFeature.feature(feature));
    } else {
      hidden.add(ShadowCoreFeature.feature(feature));
    }
  }

  /** A floor-aware layer's floor definition; none (0) for another. */
  @Implementation
  protected static long nativeGetFloorDefinition(long handle) {
    return RuntimeCore.handleOf(layer(handle).floorDefinition);
  }

  /** The JSON of its web map's layer that the map didn't read (ShadowCoreMap.readWebMap): a dictionary of its keys. */
  @Implementation
  protected static long nativeGetUnsupportedJSON(long handle) {
    return ShadowCoreDictionary.fromJson(layer(handle).unsupportedJson != null ? layer(handle).unsupportedJson : new org.json.JSONObject());
  }
}
