/*
 * Stand-in for the runtime's offline map format (what its offline map task writes and its mobile map
 * packages hold), in the plainest form the geodatabase stand-in opens. An offline map is a folder:
 * - map.json: a web map's JSON, each operational feature layer (layerType ArcGISFeatureLayer) and each
 *   table naming in "table", in place of its "url", a table of the folder's geodatabase; a map written
 *   over a reference basemap on the device has in its baseMap that package's layer, its file in "path"
 *   (layerType VectorTileLayer for a vector tile package, .vtpk, else ArcGISTiledMapServiceLayer);
 * - data.geodatabase: an SQLite geodatabase in GeodatabaseFile's form (geometry_columns names each
 *   table's shape column, geometry type and wkid, both null for a table without shapes; the object id
 *   an INTEGER PRIMARY KEY, the service's; a shape its JSON text; a date UTC text; a global id, GLOBALID, its
 *   {GUID} text, given to a row that has none). A geodatabase made
 *   from feature services records them: service_layers (each table's service layer URL, whose last
 *   part is the layer id, and the layer's definition as the service gave it), replica (the area's
 *   extent as an envelope's JSON, null for all features, its download date, its last sync date and
 *   the update mode it was downloaded for, PreplannedUpdateMode's value, null when none was asked, and its sync id: the
 *   id its layers' service gave it as a replica, registered when they sync, null when they don't) and
 *   replica_edits (the edits since the download or the last sync: table, object id, kind add, update
 *   or delete, and the feature's global id, which a deleted row's result reports);
 * - item.json (optional): the item the map stands for, a portal item's JSON;
 * - expiration.json (optional): when the map expires (dateTime, milliseconds since 1970), the message
 *   shown and the type (ALLOW_EXPIRED_ACCESS or PREVENT_EXPIRED_ACCESS).
 * A mobile map package (.mmpk) is that folder zipped, its files at the zip's root. write makes the
 * folder from a web map and the features its layers' services return within an extent.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import com.esri.arcgisruntime.internal.jni.FieldType;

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
   * the services, the extent, now as its download date and its replica id (registered with the services that sync).
   * Over a reference basemap on the device (its file; null: none), the map's basemap is that package's layer.
   */
  public static void write(File folder, JSONObject webMap, JSONObject item, JSONObject extent, File basemap) throws IOException, JSONException {
    folder.mkdirs();
    JSONObject map = new JSONObject(webMap.toString());
    if (basemap != null) {
      JSONObject layer = new JSONObject().put("layerType", basemap.getName().endsWith(".vtpk") ? "VectorTileLayer" : "ArcGISTiledMapServiceLayer")
          .put("path", basemap.getAbsolutePath());
      map.put("baseMap", new JSONObject().put("baseMapLayers", new JSONArray().put(layer)));
    }
    File file = new File(folder, GEODATABASE);
    file.delete();
    SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
    try {
      database.execSQL("CREATE TABLE geometry_columns (table_name TEXT PRIMARY KEY, column_name TEXT, geometry_type TEXT, wkid INTEGER)");
      database.execSQL("CREATE TABLE service_layers (table_name TEXT PRIMARY KEY, url TEXT NOT NULL, definition TEXT NOT NULL)");
      database.execSQL("CREATE TABLE replica (extent TEXT, download_date DATETIME NOT NULL, sync_date DATETIME, update_mode INTEGER, sync_id TEXT)");
      database.execSQL("CREATE TABLE replica_edits (table_name TEXT NOT NULL, objectid INTEGER NOT NULL, kind TEXT NOT NULL, globalid TEXT)");
      ContentValues replica = new ContentValues();
      replica.put("extent", extent != null ? extent.toString() : null);
      replica.put("download_date", GeodatabaseFile.formatDate(System.currentTimeMillis()));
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
      replica.put("sync_id", register(database, folder.getName()));
      database.insertOrThrow("replica", null, replica);
    } finally {
      database.close();
    }
    Files.writeString(new File(folder, MAP).toPath(), map.toString());
    if (item != null) {
      Files.writeString(new File(folder, ITEM).toPath(), item.toString());
    }
  }

  /** Registers the geodatabase as a replica of its layers' service (createReplica) when they sync; the replica's id, null when they don't. */
  private static String register(SQLiteDatabase database, String name) throws IOException, JSONException {
    String service = null;
    List<String> layers = new ArrayList<>();
    try (Cursor cursor = database.rawQuery("SELECT url, definition FROM service_layers", null)) {
      while (cursor.moveToNext()) {
        if (new ShadowCoreFeatureServiceCapabilities.Capabilities(new JSONObject(cursor.getString(1)).optString("capabilities")).names.contains("Sync")) {
          service = cursor.getString(0).substring(0, cursor.getString(0).lastIndexOf('/'));
          layers.add(cursor.getString(0).substring(service.length() + 1));
        }
      }
    }
    if (service == null) {
      return null;
    }
    Map<String, String> params = new LinkedHashMap<>();
    params.put("replicaName", name);
    params.put("layers", android.text.TextUtils.join(",", layers));
    return ShadowCoreServiceFeatureTable.request(service + "/createReplica", params).getString("replicaID");
  }

  /** A table of the service layer's fields (and a global id field where it has none) with its features within the extent; its name (the layer's, unless taken). */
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
    if (!columns.containsValue("GLOBALID")) {
      // a replica's rows have global ids: the geodatabase gives them to a layer that has none
      columns.put("globalid", "GLOBALID");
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
      if ((value == null || value == JSONObject.NULL) && column.getValue().equals("GLOBALID")) {
        values.put(column.getKey(), "{" + java.util.UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + "}");
      } else if (value == null || value == JSONObject.NULL) {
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
      case "esriFieldTypeGlobalID":
        return "GLOBALID";
      default:
        return "TEXT";
    }
  }

  /**
   * Syncs an offline map's geodatabase with its service layers: the edits recorded since its download or
   * last sync sent to each table's layer (applyEdits; when uploading), then the table's rows replaced by
   * the layer's features within the area (when downloading); the recorded edits are cleared and now is
   * its sync date. Gives, by table name, the results of the edits the services refused.
   */
  static Map<String, List<ShadowCoreServiceFeatureTable.EditResult>> sync(GeodatabaseFile.Geodatabase geodatabase, boolean upload, boolean download)
      throws IOException, JSONException {
    SQLiteDatabase database = geodatabase.database;
    Map<String, List<ShadowCoreServiceFeatureTable.EditResult>> refused = new LinkedHashMap<>();
    String area = android.database.DatabaseUtils.stringForQuery(database, "SELECT ifnull(extent, '') FROM replica", null);
    JSONObject extent = area.isEmpty() ? null : new JSONObject(area);
    try (Cursor layers = database.rawQuery("SELECT table_name, url FROM service_layers", null)) {
      while (layers.moveToNext()) {
        GeodatabaseFile.Table table = geodatabase.tables.get(layers.getString(0));
        String url = layers.getString(1);
        refused.put(table.name, upload ? upload(table, url) : new ArrayList<>());
        if (download) {
          Map<String, String> columns = new LinkedHashMap<>();
          for (GeodatabaseFile.FieldInfo field : table.fields) {
            if (field.type != FieldType.GEOMETRY) {
              columns.put(field.name, field.type == FieldType.DATE ? "DATETIME" : field.type == FieldType.FLOAT64 ? "REAL"
                  : field.type == FieldType.GLOBALID ? "GLOBALID" : "");
            }
          }
          JSONArray features = features(url, table.hasGeometry() ? extent : null);
          database.delete(table.name, null, null);
          for (int i = 0; i < features.length(); i++) {
            database.insertOrThrow(table.name, null, row(features.getJSONObject(i), columns));
          }
        }
      }
    }
    database.delete("replica_edits", null, null);
    ContentValues synced = new ContentValues();
    synced.put("sync_date", GeodatabaseFile.formatDate(System.currentTimeMillis()));
    database.update("replica", synced, null, null);
    return refused;
  }

  /** Records in the offline map's geodatabase the update mode its download asked for (PreplannedUpdateMode's value). */
  static void recordUpdateMode(File folder, int updateMode) {
    SQLiteDatabase database = SQLiteDatabase.openDatabase(new File(folder, GEODATABASE).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    try {
      ContentValues mode = new ContentValues();
      mode.put("update_mode", updateMode);
      database.update("replica", mode, null, null);
    } finally {
      database.close();
    }
  }

  /** Whether the geodatabase was downloaded for scheduled updates (update mode 2 or 3; a replica written before the mode was recorded has none). */
  static boolean scheduledUpdates(GeodatabaseFile.Geodatabase geodatabase) {
    try (Cursor replica = geodatabase.database.rawQuery("SELECT * FROM replica", null)) {
      int column = replica.getColumnIndex("update_mode");
      return replica.moveToNext() && column >= 0 && replica.getInt(column) >= 2;
    }
  }

  /**
   * Whether the geodatabase syncs with its services: downloaded to sync with them (update mode 1; one generated, or
   * written before the mode was recorded, has none) and a service layer whose capabilities include Sync.
   */
  static boolean syncs(GeodatabaseFile.Geodatabase geodatabase) {
    try (Cursor replica = geodatabase.database.rawQuery("SELECT * FROM replica", null)) {
      int column = replica.getColumnIndex("update_mode");
      if (!replica.moveToNext() || column >= 0 && !replica.isNull(column) && replica.getInt(column) != 1) {
        return false;
      }
    }
    try (Cursor layers = geodatabase.database.rawQuery("SELECT definition FROM service_layers", null)) {
      while (layers.moveToNext()) {
        if (new ShadowCoreFeatureServiceCapabilities.Capabilities(new JSONObject(layers.getString(0)).optString("capabilities")).names.contains("Sync")) {
          return true;
        }
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return false;
  }

  /**
   * The updates of the geodatabase's area: the features (their JSON's bytes) of each service layer whose last edit date
   * (editingInfo.lastEditDate of its definition) is later than the area's last sync, or its download when never synced;
   * 0 when no layer was edited since.
   */
  static long updatesSize(GeodatabaseFile.Geodatabase geodatabase) throws IOException, JSONException, java.text.ParseException {
    SQLiteDatabase database = geodatabase.database;
    long since = GeodatabaseFile.dateFormat().parse(android.database.DatabaseUtils.stringForQuery(database,
        "SELECT ifnull(sync_date, download_date) FROM replica", null)).getTime();
    String area = android.database.DatabaseUtils.stringForQuery(database, "SELECT ifnull(extent, '') FROM replica", null);
    long size = 0;
    try (Cursor layers = database.rawQuery("SELECT table_name, url FROM service_layers", null)) {
      while (layers.moveToNext()) {
        JSONObject editingInfo = ShadowCoreServiceFeatureTable.request(layers.getString(1), new LinkedHashMap<>()).optJSONObject("editingInfo");
        if (editingInfo != null && editingInfo.optLong("lastEditDate") > since) {
          boolean shapes = geodatabase.tables.get(layers.getString(0)).hasGeometry();
          size += features(layers.getString(1), shapes && !area.isEmpty() ? new JSONObject(area) : null).toString().getBytes(StandardCharsets.UTF_8).length;
        }
      }
    }
    return size;
  }

  /** Sends the table's recorded edits (a feature added, then edited, is added; added, then deleted, is not sent) to its layer; the refused ones' results. */
  private static List<ShadowCoreServiceFeatureTable.EditResult> upload(GeodatabaseFile.Table table, String url) throws IOException, JSONException {
    Map<Long, String> edits = new LinkedHashMap<>();
    Map<Long, String> globalIds = new LinkedHashMap<>();
    try (Cursor cursor = table.geodatabase.database.rawQuery("SELECT objectid, kind, globalid FROM replica_edits WHERE table_name = ? ORDER BY rowid", new String[] {table.name})) {
      while (cursor.moveToNext()) {
        long id = cursor.getLong(0);
        globalIds.put(id, cursor.getString(2));
        if (!"add".equals(edits.get(id))) {
          edits.put(id, cursor.getString(1));
        } else if (cursor.getString(1).equals("delete")) {
          edits.remove(id);
        }
      }
    }
    JSONArray adds = new JSONArray();
    JSONArray updates = new JSONArray();
    List<Long> addIds = new ArrayList<>();
    List<Long> updateIds = new ArrayList<>();
    List<Long> deleteIds = new ArrayList<>();
    for (Map.Entry<Long, String> edit : edits.entrySet()) {
      JSONObject feature = edit.getValue().equals("delete") ? null : feature(table, edit.getKey());
      if (edit.getValue().equals("delete")) {
        deleteIds.add(edit.getKey());
      } else if (feature != null && edit.getValue().equals("add")) {
        feature.getJSONObject("attributes").remove(table.objectIdField);
        adds.put(feature);
        addIds.add(edit.getKey());
      } else if (feature != null) {
        updates.put(feature);
        updateIds.add(edit.getKey());
      }
    }
    List<ShadowCoreServiceFeatureTable.EditResult> refused = new ArrayList<>();
    if (edits.isEmpty()) {
      return refused;
    }
    Map<String, String> params = new LinkedHashMap<>();
    params.put("adds", adds.toString());
    params.put("updates", updates.toString());
    params.put("deletes", android.text.TextUtils.join(",", deleteIds));
    JSONObject reply = ShadowCoreServiceFeatureTable.request(url + "/applyEdits", params);
    refused(reply.getJSONArray("addResults"), addIds, globalIds, EDIT_ADD, refused);
    refused(reply.getJSONArray("updateResults"), updateIds, globalIds, EDIT_UPDATE, refused);
    refused(reply.getJSONArray("deleteResults"), deleteIds, globalIds, EDIT_DELETE, refused);
    return refused;
  }

  /** EditOperation values. */
  private static final int EDIT_ADD = 0;
  private static final int EDIT_UPDATE = 1;
  private static final int EDIT_DELETE = 2;

  /** The results the service refused, each with the local feature's object id, its global id (as the edit log records it), its operation and the service's error. */
  private static void refused(JSONArray results, List<Long> ids, Map<Long, String> globalIds, int operation, List<ShadowCoreServiceFeatureTable.EditResult> refused) throws JSONException {
    for (int i = 0; i < results.length(); i++) {
      JSONObject result = results.getJSONObject(i);
      if (!result.optBoolean("success")) {
        JSONObject error = result.optJSONObject("error");
        ShadowCoreServiceFeatureTable.EditResult editResult = new ShadowCoreServiceFeatureTable.EditResult(ids.get(i),
            new ShadowCoreError.Error(error != null ? error.optInt("code") : 0, 1, error != null ? error.optString("description") : "Edit refused.", ""));
        editResult.operation = operation;
        editResult.globalId = globalIds.get(ids.get(i));
        refused.add(editResult);
      }
    }
  }

  /** A row of the table as a feature's JSON (its attributes; its geometry with the table's spatial reference); null when it is gone. */
  private static JSONObject feature(GeodatabaseFile.Table table, long objectId) throws JSONException {
    GeodatabaseFile.Query query = new GeodatabaseFile.Query();
    query.whereClause = table.objectIdField + " = ?";
    query.whereArgs = new String[] {String.valueOf(objectId)};
    List<GeodatabaseFile.Feature> found = table.query(query);
    if (found.isEmpty()) {
      return null;
    }
    JSONObject attributes = new JSONObject();
    for (Map.Entry<Object, ShadowCoreElement.Element> value : found.get(0).attributes.values.entrySet()) {
      Object element = value.getValue() != null ? value.getValue().value : null;
      attributes.put(value.getKey().toString(), element instanceof ShadowCoreDateTime.DateTime ? ((ShadowCoreDateTime.DateTime) element).unixMilliseconds
          : element instanceof java.util.UUID ? ShadowCoreGUID.braced((java.util.UUID) element) : element != null ? element : JSONObject.NULL);
    }
    JSONObject feature = new JSONObject().put("attributes", attributes);
    if (found.get(0).geometry != null) {
      feature.put("geometry", new JSONObject(GeodatabaseFile.geometryToJson(found.get(0).geometry)).put("spatialReference", new JSONObject().put("wkid", table.wkid)));
    }
    return feature;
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
