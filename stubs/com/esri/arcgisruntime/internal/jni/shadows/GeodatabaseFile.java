/*
 * Stand-in for the native core's mobile geodatabase file, as far as the tracking job reaches it: a
 * geodatabase here is a plain SQLite file (the shipped asset tracker.geodatabase) whose tables are
 * its feature tables. A table's columns are its fields (INTEGER PRIMARY KEY the object id, INTEGER
 * an integer, REAL a double, TEXT a text, DATETIME a date held as UTC text, GLOBALID a global id,
 * given to a new row that has none, as its {GUID} text, read as a GUID element); the table
 * geometry_columns names each table's shape column, geometry type and spatial reference (wkid),
 * and a shape is kept as its JSON text, in the table's spatial reference (a geometry written in
 * another one is projected into it). Features are plain Java objects (their attributes a
 * ShadowCoreDictionary dictionary, their geometry the geometry stand-in's object; ArcGIS features,
 * loaded as they are made); queries run
 * as SQL on the file, the where clause as the app writes it (its timestamp '...' literals read as
 * the text they hold); a query's geometry keeps the features whose shape meets it (the geometry
 * engine stand-in's intersects), paged after that.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.ElementType;
import com.esri.arcgisruntime.internal.jni.FieldType;
import com.esri.arcgisruntime.internal.jni.GeometryType2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

final class GeodatabaseFile {

  /** LoadStatus2 values. */
  static final int LOADED = 0;
  static final int LOADING = 1;
  static final int FAILED_TO_LOAD = 2;
  static final int NOT_LOADED = 3;

  /** ErrorCode.COMMON_FILE_NOT_FOUND. */
  private static final int COMMON_FILE_NOT_FOUND = 14;

  private GeodatabaseFile() {
  }

  /**
   * What a geodatabase, a table and a layer share as loadables: their first handle (their id), load status,
   * load error and the callbacks their Java wrapper registers (status changes, done loading).
   */
  abstract static class Loadable {
    long instanceId;
    int loadStatus = NOT_LOADED;
    ShadowCoreError.Error loadError;
    final Map<String, Object> callbacks = new java.util.concurrent.ConcurrentHashMap<>();

    /** What waits for a load that goes on, run once it has ended. */
    private final List<Runnable> whenDone = new ArrayList<>();

    /**
     * Loads at once, on the caller's thread (one load at a time), and tells the callbacks how it ended; one whose
     * load waits on an answer (answersLater) is loading until then, and its load tells them when it ends (ended).
     */
    final void loadAndTell() {
      boolean wasLoaded;
      synchronized (this) {
        if (loadStatus == LOADING) {
          return;
        }
        wasLoaded = loadStatus == LOADED;
        if (!wasLoaded && answersLater()) {
          loadStatus = LOADING;
          load();
          return;
        }
        if (loadStatus != LOADED) {
          load();
        }
      }
      tell(wasLoaded);
    }

    /** A plain load: one whose load failed isn't loaded again (only a retry, loadAndTell, loads it again), as the engine's load. */
    final void loadUnlessFailed() {
      if (loadStatus != FAILED_TO_LOAD) {
        loadAndTell();
      }
    }

    /** Whether its load waits on an answer (a service's, through the Java side) and ends with ended(). */
    boolean answersLater() {
      return false;
    }

    /** Ends a load that waited on an answer: tells the callbacks how it ended, then runs what waited for it. */
    final void ended() {
      List<Runnable> waiting;
      synchronized (this) {
        waiting = new ArrayList<>(whenDone);
        whenDone.clear();
        notifyAll();
      }
      tell(false);
      waiting.forEach(Runnable::run);
    }

    /** Runs the work once its load has ended (at once when it isn't loading). */
    final void whenLoaded(Runnable work) {
      synchronized (this) {
        if (loadStatus == LOADING) {
          whenDone.add(work);
          return;
        }
      }
      work.run();
    }

    /** Loads and waits until the load has ended (the caller goes on with what it loaded). */
    final void loadAndWait() {
      loadAndTell();
      synchronized (this) {
        while (loadStatus == LOADING) {
          try {
            wait();
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
          }
        }
      }
    }

    private void tell(boolean wasLoaded) {
      // a loaded one's status doesn't change, so its status listener hears nothing
      Object statusListener = wasLoaded ? null : callbacks.get("loadStatus");
      if (statusListener instanceof CoreGeodatabase) {
        ((CoreGeodatabase) statusListener).onLoadStatusChanged(loadStatus);
      } else if (statusListener instanceof CoreFeatureTable) {
        ((CoreFeatureTable) statusListener).onLoadStatusChanged(loadStatus);
      } else if (statusListener instanceof CoreLayer) {
        ((CoreLayer) statusListener).onLoadStatusChanged(loadStatus);
      }
      Object doneListener = callbacks.get("doneLoading");
      long error = RuntimeCore.handleOf(loadError);
      if (doneListener instanceof CoreGeodatabase) {
        ((CoreGeodatabase) doneListener).onDoneLoading(error);
      } else if (doneListener instanceof CoreFeatureTable) {
        ((CoreFeatureTable) doneListener).onDoneLoading(error);
      } else if (doneListener instanceof CoreLayer) {
        ((CoreLayer) doneListener).onDoneLoading(error);
      }
    }

    abstract void load();
  }

  /** A geodatabase: its path, the open file and its tables once loaded. */
  static final class Geodatabase extends Loadable {
    final String path;
    SQLiteDatabase database;
    final Map<String, Table> tables = new LinkedHashMap<>();
    /** Whether it records its edits since its download (an offline map's, OfflineMapFolder's replica_edits). */
    boolean replica;

    Geodatabase(String path) {
      this.path = path;
    }

    /** Opens the file and reads its tables; a missing or unreadable file fails the load. */
    @Override
    void load() {
      try {
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        try (Cursor cursor = database.rawQuery("SELECT table_name, column_name, geometry_type, wkid FROM geometry_columns", null)) {
          while (cursor.moveToNext()) {
            Table table = new Table(this, cursor.getString(0), cursor.getString(1),
                cursor.isNull(2) ? -1 : GeometryType2.valueOf(cursor.getString(2)).getValue(), cursor.getInt(3));
            tables.put(table.name, table);
          }
        }
        replica = android.database.DatabaseUtils.queryNumEntries(database, "sqlite_master", "name = ?", new String[] {"replica_edits"}) > 0;
        // an offline map's tables: read-only when downloaded for scheduled updates (OfflineMapFolder records how it was)
        boolean editable = !replica || !OfflineMapFolder.scheduledUpdates(this);
        for (Table table : tables.values()) {
          table.readFields();
          table.editable = editable;
        }
        loadStatus = LOADED;
      } catch (RuntimeException e) {
        loadError = new ShadowCoreError.Error(COMMON_FILE_NOT_FOUND, 0, "File not found.", path + ": " + e.getMessage());
        loadStatus = FAILED_TO_LOAD;
      }
    }
  }

  /** A field of a table. */
  static final class FieldInfo {
    final String name;
    final FieldType type;

    FieldInfo(String name, FieldType type) {
      this.name = name;
      this.type = type;
      this.alias = name;
      this.nullable = type != FieldType.OID;
      this.editable = type != FieldType.OID;
    }

    /** A service layer's field: its alias, text length (0: none), domain (its JSON, null: none), and whether it can be null and edited; a file's: its name, none, none, all but the object id (an offline map's: null as its service layer's allows). */
    String alias;
    int length;
    JSONObject domain;
    boolean nullable;
    boolean editable;
  }

  /** A feature table: a table of the file with its fields, object id and shape columns. */
  static class Table extends Loadable {
    final Geodatabase geodatabase;
    String name;
    final String shapeColumn;
    int geometryType;
    int wkid;
    final List<FieldInfo> fields = new ArrayList<>();
    String objectIdField;
    /** Whether its features can be added, updated and deleted (an offline map's table: not when downloaded for scheduled updates). */
    boolean editable = true;
    /** Whether its shapes have z and m values (a service layer's definition says; the file's geometry_columns names neither). */
    boolean hasZ;
    boolean hasM;
    /** The popup definition of its layer (read from a web map), or null. */
    ShadowCorePopupDefinition.PopupDefinition popupDefinition;
    /** The feature layer made over it (ShadowCoreFeatureLayer), or null. */
    ShadowCoreLayer.Layer layer;
    /** Its contingent values definition (ShadowCoreContingentValuesDefinition's: none). */
    final ShadowCoreContingentValuesDefinition.Definition contingentValues = new ShadowCoreContingentValuesDefinition.Definition();

    Table(Geodatabase geodatabase, String name, String shapeColumn, int geometryType, int wkid) {
      this.geodatabase = geodatabase;
      this.name = name;
      this.shapeColumn = shapeColumn;
      this.geometryType = geometryType;
      this.wkid = wkid;
    }

    /** A table loads with its geodatabase. */
    @Override
    void load() {
      loadStatus = geodatabase.loadStatus;
      loadError = geodatabase.loadError;
    }

    void readFields() {
      try (Cursor cursor = geodatabase.database.rawQuery("PRAGMA table_info(" + name + ")", null)) {
        while (cursor.moveToNext()) {
          String column = cursor.getString(cursor.getColumnIndexOrThrow("name"));
          String declared = cursor.getString(cursor.getColumnIndexOrThrow("type")).toUpperCase(Locale.ROOT);
          boolean key = cursor.getInt(cursor.getColumnIndexOrThrow("pk")) != 0;
          FieldType type = column.equals(shapeColumn) ? FieldType.GEOMETRY
              : key ? FieldType.OID
              : declared.equals("INTEGER") ? FieldType.INT32
              : declared.equals("REAL") ? FieldType.FLOAT64
              : declared.equals("DATETIME") ? FieldType.DATE
              : declared.equals("GLOBALID") ? FieldType.GLOBALID
              : FieldType.TEXT;
          if (key) {
            objectIdField = column;
          }
          fields.add(new FieldInfo(column, type));
        }
      }
      // an offline map's table: its fields' nullability its service layer's, as its geodatabase recorded the layer's definition
      org.json.JSONArray layerFields = geodatabase.replica ? ShadowCoreArcGISFeatureTable.definition(this).optJSONArray("fields") : null;
      for (int i = 0; layerFields != null && i < layerFields.length(); i++) {
        FieldInfo field = field(layerFields.optJSONObject(i).optString("name"));
        if (field != null) {
          field.nullable = layerFields.optJSONObject(i).optBoolean("nullable", true);
        }
      }
    }

    FieldInfo field(String fieldName) {
      for (FieldInfo field : fields) {
        if (field.name.equalsIgnoreCase(fieldName)) {
          return field;
        }
      }
      return null;
    }

    boolean hasGeometry() {
      return shapeColumn != null;
    }

    /** A new feature of the table with the given attributes (the table's other fields null) and geometry. */
    Feature newFeature(ShadowCoreDictionary.Dictionary attributes, Object geometry) {
      Feature feature = new Feature(this);
      for (FieldInfo field : fields) {
        if (field.type != FieldType.GEOMETRY) {
          feature.put(field.name, attributes != null ? attributes.get(field.name) : null);
        }
      }
      feature.geometry = geometry;
      return feature;
    }

    /** Writes a new feature as a row; its object id is the row's. */
    void add(Feature feature) {
      for (FieldInfo field : fields) {
        if (field.type == FieldType.GLOBALID && feature.attributes.get(field.name) == null) {
          feature.put(field.name, new ShadowCoreElement.Element(ElementType.GUID, java.util.UUID.randomUUID()));
        }
      }
      long objectId = geodatabase.database.insertOrThrow(name, null, values(feature));
      feature.put(objectIdField, new ShadowCoreElement.Element(ElementType.INT64, objectId));
      feature.added = true;
      recordEdit(feature, "add");
    }

    void update(Feature feature) {
      geodatabase.database.update(name, values(feature), objectIdField + " = ?", new String[] {String.valueOf(feature.objectId())});
      recordEdit(feature, "update");
    }

    void delete(Feature feature) {
      geodatabase.database.delete(name, objectIdField + " = ?", new String[] {String.valueOf(feature.objectId())});
      recordEdit(feature, "delete");
    }

    /** An offline map's geodatabase records the edit, with the feature's global id (a deleted row's too), for its next sync (OfflineMapFolder). */
    private void recordEdit(Feature feature, String kind) {
      if (geodatabase.replica) {
        ContentValues edit = new ContentValues();
        edit.put("table_name", name);
        edit.put("objectid", feature.objectId());
        edit.put("kind", kind);
        for (FieldInfo field : fields) {
          if (field.type == FieldType.GLOBALID && feature.attributes.get(field.name) != null) {
            edit.put("globalid", ShadowCoreGUID.braced((java.util.UUID) feature.attributes.get(field.name).value));
          }
        }
        geodatabase.database.insertOrThrow("replica_edits", null, edit);
      }
    }

    /**
     * The features of the kind of edit (add, update, delete) that an offline map's geodatabase recorded since its download
     * or last sync, as the table holds them (a deleted one: its object id and global id, as the edit log holds them); a
     * feature added since is an added one only, as its sync sends it.
     */
    List<Feature> edited(String kind) {
      List<Feature> features = new ArrayList<>();
      try (Cursor cursor = geodatabase.database.rawQuery("SELECT DISTINCT objectid, globalid FROM replica_edits WHERE table_name = ? AND kind = ?"
          + " AND (kind = 'add' OR objectid NOT IN (SELECT objectid FROM replica_edits WHERE table_name = ? AND kind = 'add'))", new String[] {name, kind, name})) {
        while (cursor.moveToNext()) {
          if (!kind.equals("delete")) {
            Query query = new Query();
            query.whereClause = objectIdField + " = ?";
            query.whereArgs = new String[] {String.valueOf(cursor.getLong(0))};
            features.addAll(query(query));
            continue;
          }
          Feature deleted = new Feature(this);
          deleted.put(objectIdField, new ShadowCoreElement.Element(ElementType.INT64, cursor.getLong(0)));
          for (FieldInfo field : fields) {
            if (field.type == FieldType.GLOBALID && !cursor.isNull(1)) {
              deleted.put(field.name, new ShadowCoreElement.Element(ElementType.GUID, ShadowCoreGUID.parse(cursor.getString(1))));
            }
          }
          features.add(deleted);
        }
      }
      return features;
    }

    /** A geometry in the table's spatial reference (projected into it, as the core does on a write). */
    Object inTable(Object geometry) {
      return ShadowCoreGeometry.spatialReferenceOf(geometry) != null
          ? ShadowCoreGeometryEngine.project(geometry, new ShadowCoreSpatialReference.SpatialReference(wkid)) : geometry;
    }

    private ContentValues values(Feature feature) {
      ContentValues values = new ContentValues();
      for (FieldInfo field : fields) {
        if (field.type == FieldType.OID) {
          continue;
        }
        if (field.type == FieldType.GEOMETRY) {
          values.put(field.name, feature.geometry != null ? geometryToJson(inTable(feature.geometry)) : null);
          continue;
        }
        ShadowCoreElement.Element element = feature.attributes.get(field.name);
        Object value = element != null ? element.value : null;
        if (value == null) {
          values.putNull(field.name);
        } else if (value instanceof ShadowCoreDateTime.DateTime) {
          values.put(field.name, formatDate(((ShadowCoreDateTime.DateTime) value).unixMilliseconds));
        } else if (value instanceof Double || value instanceof Float) {
          values.put(field.name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
          values.put(field.name, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
          values.put(field.name, (Boolean) value ? 1 : 0);
        } else if (value instanceof java.util.UUID) {
          values.put(field.name, ShadowCoreGUID.braced((java.util.UUID) value));
        } else {
          values.put(field.name, value.toString());
        }
      }
      return values;
    }

    /** The SQL after FROM of a query: the where clause, the order and the page. */
    private String clauses(Query query, boolean page) {
      StringBuilder sql = new StringBuilder(name);
      if (query.whereClause != null && !query.whereClause.isEmpty()) {
        sql.append(" WHERE ").append(query.whereClause.replaceAll("(?i)\\btimestamp\\s+'", "'"));
      }
      if (page) {
        List<String> order = new ArrayList<>();
        for (ShadowCoreElement.Element element : query.orderBy.elements) {
          OrderBy orderBy = (OrderBy) element.value;
          order.add(orderBy.fieldName + (orderBy.sortOrder == 1 ? " DESC" : " ASC"));
        }
        if (!order.isEmpty()) {
          sql.append(" ORDER BY ").append(String.join(", ", order));
        }
        if (query.geometry == null && (query.maxFeatures > 0 || query.resultOffset > 0)) {
          sql.append(" LIMIT ").append(query.maxFeatures > 0 ? query.maxFeatures : -1).append(" OFFSET ").append(query.resultOffset);
        }
      }
      return sql.toString();
    }

    long count(Query query) {
      if (query.geometry != null) {
        return query(query).size();
      }
      try (Cursor cursor = geodatabase.database.rawQuery("SELECT count(*) FROM " + clauses(query, false), query.whereArgs)) {
        cursor.moveToFirst();
        return cursor.getLong(0);
      }
    }

    List<Feature> query(Query query) {
      List<Feature> features = new ArrayList<>();
      try (Cursor cursor = geodatabase.database.rawQuery("SELECT * FROM " + clauses(query, true), query.whereArgs)) {
        while (cursor.moveToNext()) {
          Feature feature = new Feature(this);
          for (FieldInfo field : fields) {
            int column = cursor.getColumnIndexOrThrow(field.name);
            if (field.type == FieldType.GEOMETRY) {
              if ((query.returnGeometry || query.geometry != null) && !cursor.isNull(column)) {
                feature.geometry = geometryFromJson(cursor.getString(column), wkid);
              }
            } else {
              feature.put(field.name, cursor.isNull(column) ? null : element(field.type, cursor, column));
            }
          }
          feature.added = true;
          features.add(feature);
        }
      }
      return query.geometry != null ? meeting(query, features) : features;
    }

    /** The features whose shape meets the query's geometry (the geometry engine stand-in's rule), then paged. */
    private List<Feature> meeting(Query query, List<Feature> features) {
      if (query.spatialRelationship != 3) {
        throw new UnsupportedOperationException("a spatial relationship other than intersects needs the geometry engine");
      }
      Object geometry = inTable(query.geometry);
      List<Feature> found = new ArrayList<>();
      for (Feature feature : features) {
        if (feature.geometry != null && ShadowCoreGeometryEngine.intersects(feature.geometry, geometry)) {
          if (!query.returnGeometry) {
            feature.geometry = null;
          }
          found.add(feature);
        }
      }
      int from = Math.min(query.resultOffset, found.size());
      return new ArrayList<>(found.subList(from, query.maxFeatures > 0 ? Math.min(from + query.maxFeatures, found.size()) : found.size()));
    }
  }

  /** A feature: its table, its attributes and its geometry (null when it has none). */
  static final class Feature {
    final Table table;
    final ShadowCoreDictionary.Dictionary attributes =
        new ShadowCoreDictionary.Dictionary(ElementType.STRING.getValue(), ElementType.VARIANT.getValue());
    Object geometry;
    boolean added;
    /** The callbacks of its Java wrapper (an ArcGIS feature's load). */
    final Map<String, Object> callbacks = new java.util.concurrent.ConcurrentHashMap<>();

    Feature(Table table) {
      this.table = table;
    }

    void put(String field, ShadowCoreElement.Element value) {
      attributes.keys.put(field, new ShadowCoreElement.Element(ElementType.STRING, field));
      attributes.values.put(field, value);
    }

    long objectId() {
      return ((Number) attributes.get(table.objectIdField).value).longValue();
    }
  }

  /** Query parameters: the where clause, the order by fields (OrderBy elements), the page and whether geometries come back. */
  static final class Query {
    String whereClause = "";
    /** The values of the where clause's ? placeholders (the stand-in's own queries), or null. */
    String[] whereArgs;
    int maxFeatures;
    int resultOffset;
    boolean returnGeometry = true;
    final ShadowCoreVector.Vector orderBy = new ShadowCoreVector.Vector(ElementType.ORDERBY.getValue());
    final ShadowCoreVector.Vector objectIds = new ShadowCoreVector.Vector(ElementType.INT64.getValue());
    /** The geometry the features must meet, or null; the relationship (SpatialRelationship: 3, intersects). */
    Object geometry;
    int spatialRelationship = 3;
    /** The spatial reference the features' geometries come back in, or null for the table's. */
    ShadowCoreSpatialReference.SpatialReference outSpatialReference;
  }

  static final class OrderBy {
    final String fieldName;
    /** SortOrder: 0 ascending, 1 descending. */
    final int sortOrder;

    OrderBy(String fieldName, int sortOrder) {
      this.fieldName = fieldName;
      this.sortOrder = sortOrder;
    }
  }

  /** A query's result: the table's features that matched, in order. */
  static final class QueryResult {
    final Table table;
    final List<Feature> features;

    QueryResult(Table table, List<Feature> features) {
      this.table = table;
      this.features = features;
    }
  }

  static SimpleDateFormat dateFormat() {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }

  static String formatDate(long unixMilliseconds) {
    return dateFormat().format(new java.util.Date(unixMilliseconds));
  }

  private static ShadowCoreElement.Element element(FieldType type, Cursor cursor, int column) {
    switch (type) {
      case OID:
      case INT64:
        return new ShadowCoreElement.Element(ElementType.INT64, cursor.getLong(column));
      case INT16:
      case INT32:
        return new ShadowCoreElement.Element(ElementType.INT32, cursor.getInt(column));
      case FLOAT32:
      case FLOAT64:
        return new ShadowCoreElement.Element(ElementType.FLOAT64, cursor.getDouble(column));
      case DATE:
        try {
          return new ShadowCoreElement.Element(ElementType.DATETIME,
              new ShadowCoreDateTime.DateTime(dateFormat().parse(cursor.getString(column)).getTime()));
        } catch (ParseException e) {
          throw new IllegalStateException("not a date: " + cursor.getString(column), e);
        }
      case GLOBALID:
      case GUID:
        return new ShadowCoreElement.Element(ElementType.GUID, ShadowCoreGUID.parse(cursor.getString(column)));
      default:
        return new ShadowCoreElement.Element(ElementType.STRING, cursor.getString(column));
    }
  }

  /**
   * A geometry's JSON: a point's written here from its coordinates; other geometries through the
   * geometry stand-in's own JSON.
   */
  static String geometryToJson(Object geometry) {
    CoreGeometry coreGeometry = CoreGeometry.fromHandle(RuntimeCore.newHandle(geometry));
    if (coreGeometry instanceof CorePoint) {
      CorePoint point = (CorePoint) coreGeometry;
      try {
        return new JSONObject().put("x", point.getX()).put("y", point.getY()).toString();
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    }
    return coreGeometry.toJSON();
  }

  /** The geometry object a shape's JSON stands for, in the table's spatial reference. */
  static Object geometryFromJson(String json, int wkid) {
    CoreSpatialReference spatialReference = new CoreSpatialReference(wkid);
    try {
      JSONObject object = new JSONObject(json);
      CoreGeometry geometry = object.has("x")
          ? new CorePoint(object.getDouble("x"), object.getDouble("y"), spatialReference)
          : CoreGeometry.fromJSONWithSpatialReference(json, spatialReference);
      return RuntimeCore.get(geometry.getHandle(), Object.class);
    } catch (JSONException e) {
      throw new IllegalStateException("not a geometry: " + json, e);
    }
  }
}
