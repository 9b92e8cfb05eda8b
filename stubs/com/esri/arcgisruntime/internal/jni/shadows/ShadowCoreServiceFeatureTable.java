/*
 * Stand-in for the native core's service feature tables (CoreServiceFeatureTable's JNI methods; the
 * feature table's own are ShadowCoreFeatureTable's) as far as the tracking job reaches a table made
 * from a feature service layer's URL: the URL held, the layer's definition loaded from the service
 * (its fields, object id field, geometry type, spatial reference, z and m values and whether it can be edited), features queried through the
 * service (by where clause and object ids), features added, updated and deleted as local edits (an added feature has a temporary
 * negative object id), and those edits applied to the service (applyEdits; geometries projected into
 * the layer's spatial reference) with a result per edit,
 * or undone. Nothing is cached: a query asks the service each time. Its requests go to its Java side, which sends
 * them (with the table's credential, raising the authentication challenge for the table when the service asks for
 * a token, as the engine's requests do), its load ending with the answer; a table with no Java side makes plain HTTP
 * requests here. A failed load keeps the service's error (a token required, 499, or refused, 498; a challenge
 * cancelled: the error that raised it), or the runtime's "User canceled." for a request cancelled. The table has no
 * portal item and no service geodatabase.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.ElementType;
import com.esri.arcgisruntime.internal.jni.FieldType;
import com.esri.arcgisruntime.internal.jni.GeometryType2;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreServiceFeatureTable.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreServiceFeatureTable {

  /** ErrorDomainType.ARCGISSERVER; ErrorCode.COMMON_FILE_NOT_FOUND for a service that can't be read, COMMON_USER_CANCELED for a request cancelled. */
  private static final int SERVER_DOMAIN = 1;
  private static final int COMMON_FILE_NOT_FOUND = 14;
  private static final int COMMON_USER_CANCELED = 17;

  /** The result of one edit applied to the service: the feature's object id, and the service's error if it failed. */
  static final class EditResult {
    final long objectId;
    final ShadowCoreError.Error error;
    /** Its EditOperation (-1: not told; an offline map's sync tells it, OfflineMapFolder). */
    int operation = -1;
    /** The feature's global id (null: not told; an offline map's sync tells it, OfflineMapFolder). */
    String globalId;

    EditResult(long objectId, ShadowCoreError.Error error) {
      this.objectId = objectId;
      this.error = error;
    }
  }

  /** A feature service layer's table: its URL, its definition once loaded, and its local edits. */
  static final class ServiceTable extends GeodatabaseFile.Table {
    final String url;
    final List<GeodatabaseFile.Feature> adds = new ArrayList<>();
    final List<GeodatabaseFile.Feature> updates = new ArrayList<>();
    final List<GeodatabaseFile.Feature> deletes = new ArrayList<>();
    /** The layer's definition as the service gave it, once loaded (its relationships, attachments on or off). */
    JSONObject definition;
    /** The attachments added to features, sent to the service with the other edits. */
    final List<ShadowCoreAttachment.Attachment> attachmentAdds = new ArrayList<>();

    ServiceTable(String url) {
      super(null, "", null, -1, 0);
      this.url = url;
      RelatedRecords.made(this);
    }

    @Override
    boolean hasGeometry() {
      return geometryType != -1;
    }

    /** Whether its requests go through its Java side (its wrapper's request callback), as the engine's do. */
    @Override
    boolean answersLater() {
      return callbacks.get("requestRequired") instanceof CoreFeatureTable;
    }

    /** Reads the layer's definition from the service: through its Java side when it has one, the load ending with its answer. */
    @Override
    void load() {
      if (answersLater()) {
        send(url, new LinkedHashMap<>(), (layer, failure) -> {
          synchronized (this) {
            read(layer, failure);
          }
          ended();
        });
        return;
      }
      try {
        read(request(url, new LinkedHashMap<>()), null);
      } catch (IOException | JSONException | RuntimeException e) {
        read(null, e);
      }
    }

    /** Takes the layer's definition, or fails the load with the service's error (as the service told it). */
    private void read(JSONObject layer, Throwable failure) {
      try {
        if (failure != null) {
          throw failure;
        }
        definition = layer;
        name = layer.getString("name");
        objectIdField = layer.getString("objectIdField");
        editable = layer.optString("capabilities").contains("Editing");
        hasZ = layer.optBoolean("hasZ");
        hasM = layer.optBoolean("hasM");
        JSONArray fields = layer.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
          JSONObject field = fields.getJSONObject(i);
          this.fields.add(new GeodatabaseFile.FieldInfo(field.getString("name"), fieldType(field.getString("type"))));
          readField(this.fields.get(i), field);
        }
        readTemplates(layer);
        if (layer.has("geometryType")) {
          geometryType = GeometryType2.valueOf(layer.getString("geometryType").substring("esriGeometry".length()).toUpperCase(java.util.Locale.ROOT)).getValue();
          wkid = layer.getJSONObject("extent").getJSONObject("spatialReference").getInt("wkid");
        }
        loadError = null;
        loadStatus = GeodatabaseFile.LOADED;
      } catch (Throwable e) {
        loadError = error(e);
        loadStatus = GeodatabaseFile.FAILED_TO_LOAD;
      }
    }

    /**
     * The core's error for a failed request: the service's own code and message (a token required or refused; for a
     * challenge cancelled, the service's error that raised it), the runtime's "User canceled." for a request
     * cancelled, else "Service not available.".
     */
    private ShadowCoreError.Error error(Throwable failure) {
      if (failure instanceof CancellationException && failure.getCause() instanceof IOException) {
        return error(failure.getCause());
      }
      if (failure instanceof JsonEmbeddedException) {
        return new ShadowCoreError.Error(((JsonEmbeddedException) failure).getCode(), SERVER_DOMAIN, failure.getMessage(), url);
      }
      if (failure instanceof HttpResponseException) {
        return new ShadowCoreError.Error(((HttpResponseException) failure).getStatusCode(), SERVER_DOMAIN, failure.getMessage(), url);
      }
      if (failure instanceof CancellationException) {
        return new ShadowCoreError.Error(COMMON_USER_CANCELED, 0, "User canceled.", url);
      }
      return new ShadowCoreError.Error(COMMON_FILE_NOT_FOUND, 0, "Service not available.", url + ": " + failure.getMessage());
    }

    /**
     * Hands a request of the table (a POST of the form, with f=json) to its Java side, which sends it with the
     * table's credential and, when the service asks for one, raises the authentication challenge for the table (as
     * the engine's requests do); the reply's JSON, or the failure, goes to the answer.
     */
    private void send(String url, Map<String, String> params, BiConsumer<JSONObject, Throwable> answer) {
      Map<String, String> form = new LinkedHashMap<>();
      form.put("f", "json");
      form.putAll(params);
      long request = RuntimeCore.newHandle(new ShadowCoreRequest.Request(url, form, (data, error) -> {
        JSONObject reply = null;
        Throwable failure = error;
        if (failure == null) {
          try {
            reply = new JSONObject(new String(data, StandardCharsets.UTF_8));
          } catch (JSONException e) {
            failure = e;
          }
        }
        answer.accept(reply, failure);
      }));
      ((CoreFeatureTable) callbacks.get("requestRequired")).onRequestRequired(request);
    }

    /** The reply of a request of the table: through its Java side when it has one (waiting for it), else made here. */
    private JSONObject ask(String url, Map<String, String> params) throws IOException, JSONException {
      if (!answersLater()) {
        return request(url, params);
      }
      try {
        return ShadowCoreRequest.await(reply -> send(url, params, reply));
      } catch (ExecutionException | InterruptedException e) {
        throw new IOException(e.getCause() != null ? e.getCause() : e);
      }
    }

    /** The layer's templates (ShadowCoreFeatureTemplate's) and its type id field. */
    final List<ShadowCoreFeatureTemplate.Template> templates = new ArrayList<>();
    String typeIdField = "";

    /** A field's alias, length, domain and whether it can be null and edited, as the layer's definition gives them. */
    private static void readField(GeodatabaseFile.FieldInfo info, JSONObject field) {
      info.alias = field.optString("alias", info.name);
      info.length = field.optInt("length");
      info.domain = field.optJSONObject("domain");
      info.nullable = field.optBoolean("nullable", true);
      info.editable = field.optBoolean("editable", true);
    }

    /** The layer's templates: their name, description, drawing tool and prototype's attributes (typed by their fields). */
    private void readTemplates(JSONObject layer) throws JSONException {
      typeIdField = layer.optString("typeIdField");
      JSONArray list = layer.optJSONArray("templates");
      for (int i = 0; list != null && i < list.length(); i++) {
        JSONObject template = list.getJSONObject(i);
        ShadowCoreDictionary.Dictionary prototype = new ShadowCoreDictionary.Dictionary(ElementType.STRING.getValue(), ElementType.VARIANT.getValue());
        JSONObject attributes = template.getJSONObject("prototype").getJSONObject("attributes");
        for (Iterator<String> names = attributes.keys(); names.hasNext(); ) {
          String name = names.next();
          GeodatabaseFile.FieldInfo field = field(name);
          prototype.keys.put(name, new ShadowCoreElement.Element(ElementType.STRING, name));
          prototype.values.put(name, element(field != null ? field.type : FieldType.TEXT, attributes.get(name)));
        }
        templates.add(new ShadowCoreFeatureTemplate.Template(template.getString("name"), template.optString("description"),
            template.optString("drawingTool"), prototype));
      }
    }

    @Override
    void add(GeodatabaseFile.Feature feature) {
      adds.add(feature);
      feature.put(objectIdField, new ShadowCoreElement.Element(ElementType.INT64, (long) -adds.size()));
      feature.added = true;
    }

    @Override
    void update(GeodatabaseFile.Feature feature) {
      if (!adds.contains(feature) && !updates.contains(feature)) {
        updates.add(feature);
      }
    }

    @Override
    void delete(GeodatabaseFile.Feature feature) {
      if (!adds.remove(feature)) {
        updates.remove(feature);
        deletes.add(feature);
      }
    }

    @Override
    long count(GeodatabaseFile.Query query) {
      Map<String, String> params = parameters(query);
      params.put("returnCountOnly", "true");
      try {
        return ask(url + "/query", params).getLong("count");
      } catch (IOException | JSONException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    List<GeodatabaseFile.Feature> query(GeodatabaseFile.Query query) {
      List<GeodatabaseFile.Feature> features = new ArrayList<>();
      try {
        JSONArray found = ask(url + "/query", parameters(query)).getJSONArray("features");
        for (int i = 0; i < found.length(); i++) {
          JSONObject json = found.getJSONObject(i);
          GeodatabaseFile.Feature feature = new GeodatabaseFile.Feature(this);
          JSONObject attributes = json.getJSONObject("attributes");
          for (GeodatabaseFile.FieldInfo field : fields) {
            feature.put(field.name, element(field.type, attributes.opt(field.name)));
          }
          if (json.has("geometry")) {
            feature.geometry = GeodatabaseFile.geometryFromJson(json.getJSONObject("geometry").toString(), wkid);
          }
          feature.added = true;
          features.add(feature);
        }
      } catch (IOException | JSONException e) {
        throw new IllegalStateException(e);
      }
      return features;
    }

    /** Sends the local edits to the service; an added feature takes the object id the service gave it. */
    List<EditResult> applyEdits() throws IOException, JSONException {
      Map<String, String> params = new LinkedHashMap<>();
      params.put("adds", features(adds).toString());
      params.put("updates", features(updates).toString());
      List<String> ids = new ArrayList<>();
      for (GeodatabaseFile.Feature feature : deletes) {
        ids.add(String.valueOf(feature.objectId()));
      }
      params.put("deletes", String.join(",", ids));
      JSONObject reply = ask(url + "/applyEdits", params);
      List<EditResult> results = new ArrayList<>();
      JSONArray addResults = reply.getJSONArray("addResults");
      for (int i = 0; i < addResults.length(); i++) {
        EditResult result = result(addResults.getJSONObject(i));
        if (result.error == null) {
          adds.get(i).put(objectIdField, new ShadowCoreElement.Element(ElementType.INT64, result.objectId));
        }
        results.add(result);
      }
      for (String kind : new String[] {"updateResults", "deleteResults"}) {
        JSONArray kindResults = reply.getJSONArray(kind);
        for (int i = 0; i < kindResults.length(); i++) {
          results.add(result(kindResults.getJSONObject(i)));
        }
      }
      ShadowCoreAttachment.send(this);
      undo();
      return results;
    }

    void undo() {
      attachmentAdds.clear();
      adds.clear();
      updates.clear();
      deletes.clear();
    }

    private JSONArray features(List<GeodatabaseFile.Feature> features) throws JSONException {
      JSONArray array = new JSONArray();
      for (GeodatabaseFile.Feature feature : features) {
        JSONObject attributes = new JSONObject();
        for (GeodatabaseFile.FieldInfo field : fields) {
          if (field.type == FieldType.OID && feature.objectId() < 0) {
            continue;
          }
          ShadowCoreElement.Element element = feature.attributes.get(field.name);
          Object value = element != null ? element.value : null;
          if (value instanceof ShadowCoreDateTime.DateTime) {
            value = ((ShadowCoreDateTime.DateTime) value).unixMilliseconds;
          } else if (value instanceof Double && ((Double) value).isNaN()) {
            value = null;
          } else if (value instanceof java.util.UUID) {
            value = ShadowCoreGUID.braced((java.util.UUID) value);
          }
          attributes.put(field.name, value != null ? value : JSONObject.NULL);
        }
        JSONObject json = new JSONObject().put("attributes", attributes);
        if (feature.geometry != null) {
          json.put("geometry", new JSONObject(GeodatabaseFile.geometryToJson(inTable(feature.geometry)))
              .put("spatialReference", new JSONObject().put("wkid", wkid)));
        }
        array.put(json);
      }
      return array;
    }

    private static EditResult result(JSONObject result) {
      JSONObject error = result.optJSONObject("error");
      return new EditResult(result.optLong("objectId", -1), error == null ? null
          : new ShadowCoreError.Error(error.optInt("code"), SERVER_DOMAIN, error.optString("description"), ""));
    }

    private static Map<String, String> parameters(GeodatabaseFile.Query query) {
      if (query.geometry != null) {
        throw new UnsupportedOperationException("a service query by geometry is not stood in");
      }
      Map<String, String> params = new LinkedHashMap<>();
      params.put("where", query.whereClause.isEmpty() ? "1=1" : query.whereClause);
      // the object ids asked for, if any (a saved feature queried back)
      List<String> ids = new ArrayList<>();
      query.objectIds.elements.forEach(element -> ids.add(String.valueOf(element.value)));
      if (!ids.isEmpty()) {
        params.put("objectIds", String.join(",", ids));
      }
      params.put("outFields", "*");
      params.put("returnGeometry", String.valueOf(query.returnGeometry));
      List<String> order = new ArrayList<>();
      for (ShadowCoreElement.Element element : query.orderBy.elements) {
        GeodatabaseFile.OrderBy orderBy = (GeodatabaseFile.OrderBy) element.value;
        order.add(orderBy.fieldName + (orderBy.sortOrder == 1 ? " DESC" : " ASC"));
      }
      params.put("orderByFields", String.join(",", order));
      if (query.resultOffset > 0) {
        params.put("resultOffset", String.valueOf(query.resultOffset));
      }
      if (query.maxFeatures > 0) {
        params.put("resultRecordCount", String.valueOf(query.maxFeatures));
      }
      return params;
    }

    private static FieldType fieldType(String type) {
      switch (type) {
        case "esriFieldTypeOID":
          return FieldType.OID;
        case "esriFieldTypeSmallInteger":
          return FieldType.INT16;
        case "esriFieldTypeInteger":
          return FieldType.INT32;
        case "esriFieldTypeSingle":
          return FieldType.FLOAT32;
        case "esriFieldTypeDouble":
          return FieldType.FLOAT64;
        case "esriFieldTypeDate":
          return FieldType.DATE;
        case "esriFieldTypeGlobalID":
          return FieldType.GLOBALID;
        case "esriFieldTypeGUID":
          return FieldType.GUID;
        case "esriFieldTypeGeometry":
          return FieldType.GEOMETRY;
        default:
          return FieldType.TEXT;
      }
    }

    static ShadowCoreElement.Element element(FieldType type, Object value) {
      if (value == null || value == JSONObject.NULL) {
        return null;
      }
      switch (type) {
        case OID:
          return new ShadowCoreElement.Element(ElementType.INT64, ((Number) value).longValue());
        case INT16:
        case INT32:
          return new ShadowCoreElement.Element(ElementType.INT32, ((Number) value).intValue());
        case FLOAT32:
        case FLOAT64:
          return new ShadowCoreElement.Element(ElementType.FLOAT64, ((Number) value).doubleValue());
        case DATE:
          return new ShadowCoreElement.Element(ElementType.DATETIME, new ShadowCoreDateTime.DateTime(((Number) value).longValue()));
        case GLOBALID:
        case GUID:
          return new ShadowCoreElement.Element(ElementType.GUID, ShadowCoreGUID.parse(value.toString()));
        default:
          return new ShadowCoreElement.Element(ElementType.STRING, value.toString());
      }
    }
  }

  /** POSTs the form (with f=json) to the URL and reads the JSON reply; a reply holding an error fails. */
  static JSONObject request(String url, Map<String, String> params) throws IOException, JSONException {
    StringBuilder form = new StringBuilder("f=json");
    for (Map.Entry<String, String> param : params.entrySet()) {
      form.append('&').append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
    }
    HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream output = connection.getOutputStream()) {
      output.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
    return reply(connection);
  }

  /** Reads the JSON reply of a request sent; a reply holding an error fails. */
  static JSONObject reply(HttpURLConnection connection) throws IOException, JSONException {
    try (InputStream input = connection.getInputStream()) {
      JSONObject reply = new JSONObject(new String(input.readAllBytes(), StandardCharsets.UTF_8));
      if (reply.has("error")) {
        throw new IOException(reply.getJSONObject("error").optString("message"));
      }
      return reply;
    } finally {
      connection.disconnect();
    }
  }

  private static ServiceTable table(long handle) {
    return RuntimeCore.get(handle, ServiceTable.class);
  }

  @Implementation
  protected static long nativeCreateFromURI(String uri) {
    ServiceTable table = new ServiceTable(uri);
    table.instanceId = RuntimeCore.newHandle(table);
    return table.instanceId;
  }

  @Implementation
  protected static byte[] nativeGetURI(long handle) {
    return table(handle).url.getBytes(StandardCharsets.UTF_8);
  }

  /** The credential's username, told once the table has loaded with it: its requests go through its Java side with the credential, so nothing here reads it. */
  @Implementation
  protected static void nativeSetUsername(long handle, String username) {
  }

  /** A table made from a URL has no portal item. */
  @Implementation
  protected static long nativeGetItem(long handle) {
    table(handle);
    return 0;
  }

  /** A table made from a URL belongs to no service geodatabase. */
  @Implementation
  protected static long nativeGetServiceGeodatabase(long handle) {
    table(handle);
    return 0;
  }

  /** As ShadowCoreFeatureTable's query; every field is loaded. */
  @Implementation
  protected static long nativeQueryFeaturesWithFieldOptions(long handle, long parameters, int fieldOptions) {
    ServiceTable table = table(handle);
    GeodatabaseFile.Query query = RuntimeCore.get(parameters, GeodatabaseFile.Query.class);
    return ShadowCoreFeatureTable.done(() -> new ShadowCoreElement.Element(ElementType.FEATUREQUERYRESULT,
        new GeodatabaseFile.QueryResult(table, table.query(query))));
  }

  /** A task whose result is an array of feature edit results (adds, then updates, then deletes). */
  @Implementation
  protected static long nativeApplyEdits(long handle) {
    ServiceTable table = table(handle);
    return ShadowCoreFeatureTable.done(() -> {
      ShadowCoreVector.Vector results = new ShadowCoreVector.Vector(ElementType.FEATUREEDITRESULT.getValue());
      try {
        for (EditResult result : table.applyEdits()) {
          results.elements.add(new ShadowCoreElement.Element(ElementType.FEATUREEDITRESULT, result));
        }
      } catch (IOException | JSONException e) {
        throw new IllegalStateException(e);
      }
      return new ShadowCoreElement.Element(ElementType.ARRAY, results);
    });
  }

  @Implementation
  protected static long nativeUndoLocalEdits(long handle) {
    ServiceTable table = table(handle);
    return ShadowCoreFeatureTable.done(() -> {
      table.undo();
      return null;
    });
  }

  /** As the ArcGIS feature table's related query; every field is loaded. */
  @Implementation
  protected static long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long feature, long parameters, int fieldOptions) {
    return ShadowCoreArcGISFeatureTable.queryRelated(handle, feature, parameters);
  }
}
