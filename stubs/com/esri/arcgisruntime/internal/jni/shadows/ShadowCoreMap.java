/*
 * Stand-in for the native core's maps (CoreMap's JNI methods) as far as a map reaches them: a
 * new map (an empty model of ShadowCoreGeoModel with an empty basemap), a map made with a basemap
 * or a spatial reference (which it holds), a map made from an item (a map that holds the item,
 * whose id and title it reads; as it loads it reads the item's web map: its spatial reference, its
 * feature layers and its bookmarks, readWebMap), its utility networks (an empty vector), its scale
 * limits as set, and the web map's JSON the runtime doesn't read (a dictionary of
 * ShadowCoreDictionary, which such tests name too). Tests that make a map name it in their
 * @Config(shadows = ...) with ShadowCoreGeoModel and ShadowCoreVector (a map made from a portal
 * item also with ShadowCorePortalItem and ShadowCoreItem).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMap {

  /** A new map, with an empty basemap of ShadowCoreBasemap (a loaded map's Java side reads its basemap's layers). */
  @Implementation
  protected static long nativeCreate() {
    ShadowCoreGeoModel.Model model = new ShadowCoreGeoModel.Model();
    long handle = RuntimeCore.newHandle(model);
    // The first handle of a map is its id; handles handed out later for it keep that id.
    model.instanceId = handle;
    model.basemap = ShadowCoreBasemap.model(ShadowCoreBasemap.nativeCreate());
    return handle;
  }

  /** A map made from an item holds that item (the same item the caller's wrapper stands for). */
  @Implementation
  protected static long nativeCreateWithItem(long itemHandle) {
    long handle = nativeCreate();
    ShadowCoreGeoModel.model(handle).item = itemHandle == 0 ? null : ShadowCorePortalItem.item(itemHandle);
    return handle;
  }

  /** A map made with a basemap (a ShadowCoreBasemap one) holds it. */
  @Implementation
  protected static long nativeCreateWithBasemap(long basemapHandle) {
    long handle = nativeCreate();
    ShadowCoreGeoModel.model(handle).basemap = ShadowCoreBasemap.model(basemapHandle);
    return handle;
  }

  /** A map made with a spatial reference (a ShadowCoreSpatialReference one) holds it. */
  @Implementation
  protected static long nativeCreateWithSpatialReference(long spatialReferenceHandle) {
    long handle = nativeCreate();
    ShadowCoreGeoModel.model(handle).spatialReference = spatialReferenceHandle == 0 ? null
        : RuntimeCore.get(spatialReferenceHandle, ShadowCoreSpatialReference.SpatialReference.class);
    return handle;
  }

  /**
   * Reads a web map into the map as it loads: its spatial reference (unless the map was made with
   * one) and its operational feature layers (layerType ArcGISFeatureLayer), each a feature layer
   * over a service feature table made from its URL, with its id, title, visibility and opacity, and
   * its popup: on unless disabled, its table's popup definition read from its popupInfo, and the keys
   * it doesn't read (a form's formInfo) as the layer's unsupported JSON; then its
   * tables (readTables), its floors (Floors.read), its location alerts (ShadowCoreAlvevexInfo.read),
   * its initial viewpoint (an extent), the keys the runtime doesn't read (the map's unsupported JSON,
   * such as the app's applicationProperties) and its bookmarks (each a name and an extent's viewpoint).
   */
  static void readWebMap(ShadowCoreGeoModel.Model model, JSONObject webMap) throws JSONException {
    readWebMap(model, webMap, null);
  }

  /**
   * Reads an offline map's web map (OfflineMapFolder's map.json) into the map: a layer or table that
   * names a table of the geodatabase is over that table, others over service feature tables; its
   * basemap's layers (a tile package on the device, ShadowCoreBasemap.readBaseMap).
   */
  static void readWebMap(ShadowCoreGeoModel.Model model, JSONObject webMap, GeodatabaseFile.Geodatabase geodatabase) throws JSONException {
    model.version = webMap.optString("version", null);
    if (model.basemap != null && webMap.optJSONObject("baseMap") != null) {
      model.basemap.name = webMap.getJSONObject("baseMap").optString("title", null);
      if (geodatabase != null) {
        ShadowCoreBasemap.readBaseMap(model.basemap, webMap.getJSONObject("baseMap"));
      }
    }
    JSONObject spatialReference = webMap.optJSONObject("spatialReference");
    if (model.spatialReference == null && spatialReference != null) {
      model.spatialReference = ShadowCoreSpatialReference.fromJson(spatialReference);
    }
    JSONArray layers = webMap.optJSONArray("operationalLayers");
    for (int i = 0; layers != null && i < layers.length(); i++) {
      JSONObject json = layers.getJSONObject(i);
      if (!json.optString("layerType").equals("ArcGISFeatureLayer")) {
        continue;
      }
      GeodatabaseFile.Table table = table(json, geodatabase);
      JSONObject popupInfo = json.optJSONObject("popupInfo");
      if (popupInfo != null) {
        table.popupDefinition = ShadowCorePopupDefinition.fromJson(popupInfo);
      }
      ShadowCoreFeatureLayer.FeatureLayer layer = new ShadowCoreFeatureLayer.FeatureLayer(table);
      layer.id = json.optString("id");
      layer.name = json.optString("title");
      layer.visible = json.optBoolean("visibility", true);
      layer.opacity = (float) json.optDouble("opacity", 1);
      layer.popupEnabled = popupInfo != null && !json.optBoolean("disablePopup");
      layer.unsupportedJson = new JSONObject(json, unreadKeys(json));
      ShadowCoreLayer.newLayer(layer);
      ShadowCoreVector.addAndTell(model.operationalLayers, new ShadowCoreElement.Element(ElementType.LAYER, layer));
    }
    readTables(model, webMap, geodatabase);
    model.floorDefinition = Floors.read(model, webMap);
    ShadowCoreAlvevexInfo.read(model, webMap);
    JSONObject viewpoint = webMap.optJSONObject("initialState") != null ? webMap.optJSONObject("initialState").optJSONObject("viewpoint") : null;
    if (model.initialViewpoint == null && viewpoint != null && viewpoint.optJSONObject("targetGeometry") != null) {
      long extent = ShadowCoreGeometry.nativeFromJSON(viewpoint.getJSONObject("targetGeometry").toString());
      model.initialViewpoint = ShadowCoreViewpoint.viewpoint(ShadowCoreViewpoint.nativeCreateWithExtent(extent));
    }
    java.util.List<String> unread = new java.util.ArrayList<>();
    for (java.util.Iterator<String> it = webMap.keys(); it.hasNext(); ) {
      String key = it.next();
      if (!java.util.Arrays.asList("operationalLayers", "tables", "baseMap", "spatialReference", "initialState", "bookmarks",
          "mapFloorInfo", "geotriggersInfo", "version", "authoringApp", "authoringAppVersion").contains(key)) {
        unread.add(key);
      }
    }
    model.unsupportedJson = new JSONObject(webMap, unread.toArray(new String[0]));
    JSONArray bookmarks = webMap.optJSONArray("bookmarks");
    for (int i = 0; bookmarks != null && i < bookmarks.length(); i++) {
      long extent = ShadowCoreGeometry.nativeFromJSON(bookmarks.getJSONObject(i).getJSONObject("extent").toString());
      ShadowCoreVector.addAndTell(model.bookmarks, new ShadowCoreElement.Element(ElementType.BOOKMARK, new ShadowCoreBookmark.Bookmark(
          bookmarks.getJSONObject(i).optString("name"), ShadowCoreViewpoint.viewpoint(ShadowCoreViewpoint.nativeCreateWithExtent(extent)))));
    }
  }

  /** The keys of a web map's feature layer that readWebMap doesn't read (such as a form's formInfo). */
  private static String[] unreadKeys(JSONObject layer) {
    java.util.List<String> keys = new java.util.ArrayList<>();
    for (java.util.Iterator<String> it = layer.keys(); it.hasNext(); ) {
      String key = it.next();
      if (!java.util.Arrays.asList("id", "title", "url", "table", "layerType", "visibility", "opacity", "disablePopup", "popupInfo", "layerDefinition").contains(key)) {
        keys.add(key);
      }
    }
    return keys.toArray(new String[0]);
  }

  /** A web map's tables: each a service feature table made from its URL, its popup definition read from its popupInfo. */
  static void readTables(ShadowCoreGeoModel.Model model, JSONObject webMap, GeodatabaseFile.Geodatabase geodatabase) throws JSONException {
    JSONArray tables = webMap.optJSONArray("tables");
    for (int i = 0; tables != null && i < tables.length(); i++) {
      JSONObject json = tables.getJSONObject(i);
      GeodatabaseFile.Table table = table(json, geodatabase);
      JSONObject popupInfo = json.optJSONObject("popupInfo");
      if (popupInfo != null) {
        table.popupDefinition = ShadowCorePopupDefinition.fromJson(popupInfo);
      }
      ShadowCoreVector.addAndTell(model.tables, new ShadowCoreElement.Element(ElementType.FEATURETABLE, table));
    }
  }

  /** The table a web map's layer or table names: the geodatabase's table of its "table", else a service feature table of its URL. */
  private static GeodatabaseFile.Table table(JSONObject json, GeodatabaseFile.Geodatabase geodatabase) throws JSONException {
    if (geodatabase != null && json.has("table")) {
      return ShadowCoreFeatureTable.table(ShadowCoreGeodatabase.nativeGetGeodatabaseFeatureTable(geodatabase.instanceId, json.getString("table")));
    }
    return ShadowCoreFeatureTable.table(ShadowCoreServiceFeatureTable.nativeCreateFromURI(json.getString("url")));
  }

  @Implementation
  protected static long nativeGetUtilityNetworks(long handle) {
    return RuntimeCore.newHandle(ShadowCoreGeoModel.model(handle).utilityNetworks);
  }

  /** The web map's keys the runtime doesn't read (such as its applicationProperties) as a dictionary; none for a map of no web map. */
  @Implementation
  protected static long nativeGetUnsupportedJSON(long handle) {
    JSONObject unsupported = ShadowCoreGeoModel.model(handle).unsupportedJson;
    return ShadowCoreDictionary.fromJson(unsupported != null ? unsupported : new JSONObject());
  }

  @Implementation
  protected static void nativeSetMinScale(long handle, double minScale) {
    ShadowCoreGeoModel.model(handle).minScale = minScale;
  }

  @Implementation
  protected static void nativeSetMaxScale(long handle, double maxScale) {
    ShadowCoreGeoModel.model(handle).maxScale = maxScale;
  }
}
