/*
 * Stand-in for what the native core does for a floor-aware map, as far as the floor picker reaches
 * it: the map's floor definition (a web map's mapFloorInfo: its facility and level layers, named by
 * the web map's layer ids, and the fields they are read by), and its floor manager, which loads by
 * querying those layers' tables into facilities (id, name, geometry) and their levels (id, vertical
 * order, level number, short and long names, geometry, visible or not). A floor-aware layer's floor
 * definition is its floor field.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFloorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class Floors {

  private Floors() {
  }

  /**
   * Reads a web map's floors into the map's model as it loads, once its layers are read: each
   * operational layer's floor field (layerDefinition.floorInfo) onto its feature layer, and the
   * map's floor definition from mapFloorInfo (none without it, or when a layer it names is missing).
   */
  static Definition read(ShadowCoreGeoModel.Model model, JSONObject webMap) {
    org.json.JSONArray layers = webMap.optJSONArray("operationalLayers");
    for (int i = 0; layers != null && i < layers.length(); i++) {
      JSONObject json = layers.optJSONObject(i);
      JSONObject floorInfo = json.optJSONObject("layerDefinition") != null ? json.optJSONObject("layerDefinition").optJSONObject("floorInfo") : null;
      ShadowCoreFeatureLayer.FeatureLayer layer = layer(model, json.optString("id"));
      if (floorInfo != null && layer != null) {
        layer.floorDefinition = new LayerDefinition(floorInfo.optString("floorField"));
      }
    }
    JSONObject floorInfo = webMap.optJSONObject("mapFloorInfo");
    if (floorInfo == null || floorInfo.optJSONObject("facilityLayer") == null || floorInfo.optJSONObject("levelLayer") == null) {
      return null;
    }
    ShadowCoreFeatureLayer.FeatureLayer facilities = layer(model, floorInfo.optJSONObject("facilityLayer").optString("layerId"));
    ShadowCoreFeatureLayer.FeatureLayer levels = layer(model, floorInfo.optJSONObject("levelLayer").optString("layerId"));
    return facilities != null && levels != null ? new Definition(floorInfo, facilities, facilities.table, levels, levels.table) : null;
  }

  private static ShadowCoreFeatureLayer.FeatureLayer layer(ShadowCoreGeoModel.Model model, String id) {
    for (ShadowCoreElement.Element element : model.operationalLayers.elements) {
      if (element.value instanceof ShadowCoreFeatureLayer.FeatureLayer && ((ShadowCoreFeatureLayer.FeatureLayer) element.value).id.equals(id)) {
        return (ShadowCoreFeatureLayer.FeatureLayer) element.value;
      }
    }
    return null;
  }

  /** A map's floor definition: the web map's floor info and the tables of its facility and level layers. */
  static final class Definition {
    final JSONObject json;
    final Object facilityLayer;
    final GeodatabaseFile.Table facilityTable;
    final Object levelLayer;
    final GeodatabaseFile.Table levelTable;
    /** The manager made for the definition, the same each time the map is asked. */
    final Manager manager = new Manager(this);

    Definition(JSONObject json, Object facilityLayer, GeodatabaseFile.Table facilityTable, Object levelLayer,
        GeodatabaseFile.Table levelTable) {
      this.json = json;
      this.facilityLayer = facilityLayer;
      this.facilityTable = facilityTable;
      this.levelLayer = levelLayer;
      this.levelTable = levelTable;
    }
  }

  /** A floor-aware layer's floor definition: its floor field. */
  static final class LayerDefinition {
    final String floorField;

    LayerDefinition(String floorField) {
      this.floorField = floorField;
    }
  }

  static final class Facility {
    final String id;
    final String name;
    final Object geometry;
    final List<Level> levels = new ArrayList<>();

    Facility(String id, String name, Object geometry) {
      this.id = id;
      this.name = name;
      this.geometry = geometry;
    }
  }

  static final class Level {
    final Facility facility;
    final String id;
    final int verticalOrder;
    final int levelNumber;
    final String shortName;
    final String longName;
    final Object geometry;
    boolean visible = true;

    Level(Facility facility, String id, int verticalOrder, int levelNumber, String shortName, String longName, Object geometry) {
      this.facility = facility;
      this.id = id;
      this.verticalOrder = verticalOrder;
      this.levelNumber = levelNumber;
      this.shortName = shortName;
      this.longName = longName;
      this.geometry = geometry;
    }
  }

  /** A floor manager: its facilities and levels once loaded, its load status and its Java wrapper's callbacks. */
  static final class Manager {
    final Definition definition;
    long instanceId;
    int loadStatus = GeodatabaseFile.NOT_LOADED;
    ShadowCoreError.Error loadError;
    final Map<String, Object> callbacks = new java.util.concurrent.ConcurrentHashMap<>();
    final List<Facility> facilities = new ArrayList<>();
    final List<Level> levels = new ArrayList<>();

    Manager(Definition definition) {
      this.definition = definition;
    }

    /** Loads at once (the layers' tables first, then their features) and tells the callbacks how it ended. */
    void loadAndTell() {
      if (loadStatus != GeodatabaseFile.LOADED) {
        load();
      }
      ShadowCoreGeoView.Callback.tellLoad(callbacks, CoreFloorManager.class,
          listener -> listener.onLoadStatusChanged(loadStatus), listener -> listener.onDoneLoading(RuntimeCore.handleOf(loadError)));
    }

    private void load() {
      facilities.clear();
      levels.clear();
      JSONObject facilityInfo = definition.json.optJSONObject("facilityLayer");
      JSONObject levelInfo = definition.json.optJSONObject("levelLayer");
      for (GeodatabaseFile.Table table : new GeodatabaseFile.Table[] {definition.facilityTable, definition.levelTable}) {
        if (table.loadStatus != GeodatabaseFile.LOADED) {
          table.loadAndWait();
        }
        if (table.loadStatus != GeodatabaseFile.LOADED) {
          loadStatus = GeodatabaseFile.FAILED_TO_LOAD;
          loadError = table.loadError;
          return;
        }
      }
      try {
        for (GeodatabaseFile.Feature feature : definition.facilityTable.query(new GeodatabaseFile.Query())) {
          facilities.add(new Facility(text(feature, facilityInfo.getString("facilityIdField")),
              text(feature, facilityInfo.getString("nameField")), feature.geometry));
        }
        for (GeodatabaseFile.Feature feature : definition.levelTable.query(new GeodatabaseFile.Query())) {
          String facilityId = text(feature, levelInfo.getString("facilityIdField"));
          for (Facility facility : facilities) {
            if (facility.id.equals(facilityId)) {
              Level level = new Level(facility, text(feature, levelInfo.getString("levelIdField")),
                  number(feature, levelInfo.getString("verticalOrderField")), number(feature, levelInfo.getString("levelNumberField")),
                  text(feature, levelInfo.getString("shortNameField")), text(feature, levelInfo.getString("longNameField")), feature.geometry);
              facility.levels.add(level);
              levels.add(level);
            }
          }
        }
        loadStatus = GeodatabaseFile.LOADED;
      } catch (org.json.JSONException | RuntimeException e) {
        loadError = new ShadowCoreError.Error(14, 0, "Floors not available.", String.valueOf(e.getMessage()));
        loadStatus = GeodatabaseFile.FAILED_TO_LOAD;
      }
    }

    private static String text(GeodatabaseFile.Feature feature, String field) {
      ShadowCoreElement.Element value = feature.attributes.get(field);
      return value != null && value.value != null ? value.value.toString() : null;
    }

    private static int number(GeodatabaseFile.Feature feature, String field) {
      ShadowCoreElement.Element value = feature.attributes.get(field);
      return value != null && value.value instanceof Number ? ((Number) value.value).intValue() : 0;
    }
  }
}
