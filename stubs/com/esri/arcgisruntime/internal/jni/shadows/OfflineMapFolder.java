/*
 * Stand-in for the runtime's offline map format (what its offline map task writes and its mobile map
 * packages hold), in the plainest form the geodatabase stand-in opens. An offline map is a folder:
 * - map.json: a web map's JSON, each operational feature layer (layerType ArcGISFeatureLayer) and each
 *   table naming in "table", in place of its "url", a table of the folder's geodatabase;
 * - data.geodatabase: an SQLite geodatabase in GeodatabaseFile's form (geometry_columns names each
 *   table's shape column, geometry type and wkid, both null for a table without shapes; the object id
 *   an INTEGER PRIMARY KEY, the service's; a shape its JSON text; a date UTC text). A geodatabase made
 *   from feature services records them: service_layers (each table's service layer URL, whose last
 *   part is the layer id, and the layer's definition as the service gave it), replica (the area's
 *   extent as an envelope's JSON, null for all features, its download date and its last sync date) and
 *   replica_edits (the edits since the download or the last sync: table, object id, kind add, update
 *   or delete);
 * - item.json (optional): the item the map stands for, a portal item's JSON;
 * - expiration.json (optional): when the map expires (dateTime, milliseconds since 1970), the message
 *   shown and the type (ALLOW_EXPIRED_ACCESS or PREVENT_EXPIRED_ACCESS).
 * A mobile map package (.mmpk) is that folder zipped, its files at the zip's root. write makes the
 * folder from a web map and the features its layers' services return within an extent.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineMapFolder {
  public static final String MAP = "map.json";
  public static final String GEODATABASE = "data.geodatabase";
  public static final String ITEM = "item.json";
  public static final String EXPIRATION = "expiration.json";

  private OfflineMapFolder() {
  }

  /**
   * Writes an offline map into the folder: map.json from the web map, the item's JSON (if given) and a
   * geodatabase with a table for each of the web map's feature layers and tables, holding the features
   * their service layer returns within the extent (an envelope's JSON; null: all), with its records of
   * the services, the extent and now as its download date.
   */
  public static void write(File folder, JSONObject webMap, JSONObject item, JSONObject extent) throws IOException, JSONException {
    folder.mkdirs();
    JSONObject map = new JSONObject(webMap.toString());
    File file = new File(folder, GEODATABASE);
    file.delete();
    SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
    try {
      database.execSQL("CREATE TABLE geometry_columns (table_name TEXT PRIMARY KEY, column_name TEXT, geometry_type TEXT, wkid INTEGER)");
      database.execSQL("CREATE TABLE service_layers (table_name TEXT PRIMARY KEY, url TEXT NOT NULL, definition TEXT NOT NULL)");
      database.execSQL("CREATE TABLE replica (extent TEXT, download_date DATETIME NOT NULL, sync_date DATETIME)");
      database.execSQL("CREATE TABLE replica_edits (table_name TEXT NOT NULL, objectid INTEGER NOT NULL, kind TEXT NOT NULL)");
      ContentValues replica = new ContentValues();
      replica.put("extent", extent != null ? extent.toString() : null);
      replica.put("download_date", GeodatabaseFile.formatDate(System.currentTimeMillis()));
      database.insertOrThrow("replica", null, replica);
      for (String key : new String[] {"operationalLayers", "tables"}) {
        JSONArray layers = map.optJSONArray(key);
        for (int i = 0; layers != null && i < layers.length(); i++) {
          JSONObject layer = layers.getJSONObject(i);
          if (layer.has("url") && (key.equals("tables") || layer.optString("layerType").equals("ArcGISFeatureLayer"))) {
            layer.put("table", writeTable(database, layer.getString("url"), extent));
            layer.remove("url");
          }
        }
      }
    } finally {
      database.close();
    }
    Files.writeString(new File(folder, MAP).toPath(), map.toString());
    if (item != null) {
      Files.writeString(new File(folder, ITEM).toPath(), item.toString());
    }
  }

  /** A table of the service layer's fields with its features within the extent; its name (the layer's, unless taken). */
  private static String writeTable(SQLiteDatabase database, String url, JSONObject extent) throws IOException, JSONException {
    JSONObject definition = ShadowCoreServiceFeatureTable.request(url, new LinkedHashMap<>());
    String name = definition.getString("name").replaceAll("\\W", "_");
    if (android.database.DatabaseUtils.queryNumEntries(database, "geometry_columns", "table_name = ?", new String[] {name}) > 0) {
      name += "_" + url.substring(url.lastIndexOf('/') + 1);
    }
    Map<String, String> columns = new LinkedHashMap<>();
    JSONArray fields = definition.getJSONArray("fields");
    for (int i = 0; i < fields.length(); i++) {
      JSONObject field = fields.getJSONObject(i);
      columns.put(field.getString("name"), column(field.getString("type")));
    }
    String geometryType = definition.optString("geometryType", null);
    StringBuilder create = new StringBuilder();
    columns.forEach((column, type) -> create.append(create.length() == 0 ? "" : ", ").append(column).append(' ').append(type));
    if (geometryType != null) {
      create.append(", shape TEXT");
    }
    database.execSQL("CREATE TABLE " + name + " (" + create + ")");
    ContentValues geometryColumn = new ContentValues();
    geometryColumn.put("table_name", name);
    if (geometryType != null) {
      geometryColumn.put("column_name", "shape");
      geometryColumn.put("geometry_type", geometryType.substring("esriGeometry".length()).toUpperCase(Locale.ROOT));
      geometryColumn.put("wkid", definition.getJSONObject("extent").getJSONObject("spatialReference").getInt("wkid"));
    }
    database.insertOrThrow("geometry_columns", null, geometryColumn);
    ContentValues serviceLayer = new ContentValues();
    serviceLayer.put("table_name", name);
    serviceLayer.put("url", url);
    serviceLayer.put("definition", definition.toString());
    database.insertOrThrow("service_layers", null, serviceLayer);
    JSONArray features = features(url, geometryType != null ? extent : null);
    for (int i = 0; i < features.length(); i++) {
      database.insertOrThrow(name, null, row(features.getJSONObject(i), columns));
    }
    return name;
  }

  /** The service layer's features within the extent (null: all). */
  static JSONArray features(String url, JSONObject extent) throws IOException, JSONException {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("where", "1=1");
    params.put("outFields", "*");
    if (extent != null) {
      params.put("geometry", extent.toString());
      params.put("geometryType", "esriGeometryEnvelope");
      params.put("spatialRel", "esriSpatialRelIntersects");
    }
    return ShadowCoreServiceFeatureTable.request(url + "/query", params).getJSONArray("features");
  }

  /** A feature's JSON as a row of a table of those columns (its geometry's JSON in shape). */
  static ContentValues row(JSONObject feature, Map<String, String> columns) throws JSONException {
    ContentValues values = new ContentValues();
    JSONObject attributes = feature.getJSONObject("attributes");
    for (Map.Entry<String, String> column : columns.entrySet()) {
      Object value = attributes.opt(column.getKey());
      if (value == null || value == JSONObject.NULL) {
        values.putNull(column.getKey());
      } else if (column.getValue().equals("DATETIME")) {
        values.put(column.getKey(), GeodatabaseFile.formatDate(((Number) value).longValue()));
      } else if (value instanceof Number && column.getValue().equals("REAL")) {
        values.put(column.getKey(), ((Number) value).doubleValue());
      } else if (value instanceof Number) {
        values.put(column.getKey(), ((Number) value).longValue());
      } else {
        values.put(column.getKey(), value.toString());
      }
    }
    if (feature.has("geometry")) {
      values.put("shape", feature.getJSONObject("geometry").toString());
    }
    return values;
  }

  private static String column(String fieldType) {
    switch (fieldType) {
      case "esriFieldTypeOID":
        return "INTEGER PRIMARY KEY";
      case "esriFieldTypeSmallInteger":
      case "esriFieldTypeInteger":
        return "INTEGER";
      case "esriFieldTypeSingle":
      case "esriFieldTypeDouble":
        return "REAL";
      case "esriFieldTypeDate":
        return "DATETIME";
      default:
        return "TEXT";
    }
  }

  /** Zips the folder's files into a mobile map package. */
  public static void zip(File folder, File mapPackage) throws IOException {
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(mapPackage))) {
      for (File file : folder.listFiles()) {
        zip.putNextEntry(new ZipEntry(file.getName()));
        Files.copy(file.toPath(), zip);
        zip.closeEntry();
      }
    }
  }

  /** The folder of an offline map: the path itself, or a mobile map package's files unzipped into a new folder. */
  static File open(File path) throws IOException {
    if (path.isDirectory()) {
      return path;
    }
    File folder = Files.createTempDirectory("mmpk").toFile();
    try (ZipFile zip = new ZipFile(path)) {
      for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
        try (InputStream in = zip.getInputStream(entry)) {
          Files.copy(in, new File(folder, new File(entry.getName()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return folder;
  }

  /** A file of the folder as JSON, or null when it has none. */
  static JSONObject read(File folder, String name) throws IOException, JSONException {
    File file = new File(folder, name);
    return file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
  }
}
