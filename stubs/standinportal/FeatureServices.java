/*
 * Stand-in for the feature services the app edits over HTTP (a feature service's REST API), which
 * can't be had here; mounted on the stand-in portal's server under /server/rest/services/. Each
 * service is a plain JSON file of the folder given (services/NAME.json): the service's description,
 * its layers and tables (their definitions: fields, geometry type, types and templates,
 * relationships, attachments on or off) and their features. It answers a service's and a layer's
 * description, query (by where clause, object ids and extent; counts and ids only; paged and
 * ordered), applyEdits (adds, updates and deletes, kept in memory while it runs, with new object
 * ids from the layer's highest, and a new global id where the layer has a global id field and the row none; an add or update
 * that leaves null a field the layer defines as not nullable is refused in its result; a row changed sets the layer's last edit date, editingInfo.lastEditDate
 * of its definition, which starts as its file gives it) and queryRelatedRecords (by the relationship's key fields: each side's keyField).
 * A feature's attachments (a layer's "attachments": parent object id, id, name, content type and
 * the data as base64) are listed (LAYER/OID/attachments), fetched (LAYER/OID/attachments/ID) and
 * added (LAYER/OID/addAttachment, a multipart form with the file as its "attachment" part).
 * A layer's description carries the service's version, as a server's does.
 * A service keeps its replicas in memory (none at first): createReplica registers one (name and layers as given) under
 * a new replica id, unregisterReplica drops it (an unknown id is not found), replicas lists them.
 * A vector tile service (NAME/VectorTileServer: its file is the service's description) answers its description.
 * A secured service (its file's "secured": true) answers only a request carrying a token the server handed out
 * (the stand-in portal's, StandInPortal): none is "Token Required." (499), another one "Invalid token." (498).
 */
package standinportal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeatureServices implements HttpHandler {
  /** The context path the handler is mounted at. */
  public static final String PATH = "/server/rest/services/";
  /** The path of the server the services stand on (its info and token endpoint are the stand-in portal's, StandInPortal). */
  public static final String SERVER = "/server";

  private final Path folder;
  /** The services read so far, by name; their features change with the edits. */
  private final Map<String, JsonObject> services = new ConcurrentHashMap<>();
  /** The replicas registered with each service, by the service's name. */
  private final Map<String, JsonArray> replicas = new ConcurrentHashMap<>();

  /** The tokens the server has handed out, each to its user's name. */
  private final Map<String, String> tokens;

  public FeatureServices(Path folder, Map<String, String> tokens) {
    this.folder = folder;
    this.tokens = tokens;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try {
      JsonObject attachment = attachmentToFetch(exchange);
      if (attachment != null) {
        byte[] data = Base64.getDecoder().decode(attachment.get("data").getAsString());
        exchange.getResponseHeaders().set("Content-Type", attachment.get("contentType").getAsString());
        exchange.sendResponseHeaders(200, data.length);
        exchange.getResponseBody().write(data);
        return;
      }
      JsonObject reply = answer(exchange);
      byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
    } catch (RuntimeException e) {
      byte[] body = StandInPortal.error(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
    } finally {
      exchange.close();
    }
  }

  private JsonObject answer(HttpExchange exchange) throws IOException {
    // NAME/FeatureServer[/LAYER[/OPERATION or /OID/attachments or /OID/addAttachment]], or NAME/VectorTileServer
    String[] parts = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
    if (parts.length == 2 && parts[1].equals("VectorTileServer") && service(parts[0]) != null) {
      return service(parts[0]);
    }
    if (parts.length < 2 || !parts[1].equals("FeatureServer")) {
      return StandInPortal.error(400, "Unsupported request");
    }
    JsonObject service = service(parts[0]);
    if (service == null) {
      return StandInPortal.error(404, "Service not found: " + parts[0]);
    }
    if (service.has("secured") && service.get("secured").getAsBoolean()) {
      String token = token(exchange);
      if (token.isEmpty()) {
        return StandInPortal.error(499, "Token Required.");
      }
      if (!tokens.containsKey(token)) {
        return StandInPortal.error(498, "Invalid token.");
      }
    }
    if (parts.length == 2) {
      return description(service);
    }
    if (parts.length == 3 && parts[2].matches("createReplica|unregisterReplica|replicas")) {
      JsonArray replicas = this.replicas.computeIfAbsent(parts[0], name -> new JsonArray());
      synchronized (replicas) {
        return replicas(replicas, parts[2], StandInPortal.parameters(exchange));
      }
    }
    JsonObject layer = layer(service, Integer.parseInt(parts[2]));
    if (layer == null) {
      return StandInPortal.error(404, "Layer not found: " + parts[2]);
    }
    if (parts.length == 3) {
      JsonObject definition = layer.deepCopy();
      definition.remove("features");
      definition.remove("attachments");
      definition.add("currentVersion", service.get("currentVersion"));
      return definition;
    }
    if (parts.length == 5 && parts[3].matches("\\d+")) {
      synchronized (layer) {
        return attachments(layer, Long.parseLong(parts[3]), parts[4], exchange);
      }
    }
    Map<String, String> params = StandInPortal.parameters(exchange);
    synchronized (layer) {
      return switch (parts[3]) {
        case "query" -> query(layer, params);
        case "applyEdits" -> applyEdits(layer, params);
        case "queryRelatedRecords" -> queryRelatedRecords(service, layer, params);
        default -> StandInPortal.error(400, "Unsupported operation: " + parts[3]);
      };
    }
  }

  /** The token a request carries (in its authorization header, or as a parameter of its query or form); its body stays to be read. */
  private static String token(HttpExchange exchange) throws IOException {
    String header = exchange.getRequestHeaders().getFirst("X-Esri-Authorization");
    if (header != null && header.startsWith("Bearer ")) {
      return header.substring("Bearer ".length());
    }
    byte[] body = exchange.getRequestBody().readAllBytes();
    exchange.setStreams(new ByteArrayInputStream(body), null);
    String token = StandInPortal.parameters(exchange).getOrDefault("token", "");
    exchange.setStreams(new ByteArrayInputStream(body), null);
    return token;
  }

  private JsonObject service(String name) throws IOException {
    JsonObject service = services.get(name);
    Path file = folder.resolve(name + ".json");
    if (service == null && Files.isRegularFile(file)) {
      service = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
      services.putIfAbsent(name, service);
      service = services.get(name);
    }
    return service;
  }

  /** The service's description: its own fields, and the id, name and geometry type of each layer and table. */
  private static JsonObject description(JsonObject service) {
    JsonObject reply = service.deepCopy();
    for (String kind : new String[] {"layers", "tables"}) {
      JsonArray listed = new JsonArray();
      for (JsonElement element : service.getAsJsonArray(kind)) {
        JsonObject layer = element.getAsJsonObject();
        JsonObject entry = new JsonObject();
        entry.add("id", layer.get("id"));
        entry.add("name", layer.get("name"));
        if (layer.has("geometryType")) {
          entry.add("geometryType", layer.get("geometryType"));
        }
        listed.add(entry);
      }
      reply.add(kind, listed);
    }
    return reply;
  }

  /**
   * A service's replicas: createReplica registers one (its name and layers as given)
   * under a new id, unregisterReplica drops the one of the id given (an unknown id is not found), replicas lists them.
   */
  private static JsonObject replicas(JsonArray replicas, String operation, Map<String, String> params) {
    if (operation.equals("createReplica")) {
      JsonObject replica = new JsonObject();
      replica.addProperty("replicaName", params.get("replicaName"));
      replica.addProperty("replicaID", "{" + java.util.UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + "}");
      replica.addProperty("layers", params.get("layers"));
      replicas.add(replica);
      return replica;
    }
    if (operation.equals("unregisterReplica")) {
      for (JsonElement replica : replicas) {
        if (replica.getAsJsonObject().get("replicaID").getAsString().equalsIgnoreCase(params.get("replicaID"))) {
          replicas.remove(replica);
          JsonObject reply = new JsonObject();
          reply.addProperty("success", true);
          return reply;
        }
      }
      return StandInPortal.error(404, "Replica not found: " + params.get("replicaID"));
    }
    JsonObject reply = new JsonObject();
    reply.add("replicas", replicas.deepCopy());
    return reply;
  }

  private static JsonObject layer(JsonObject service, int id) {
    for (String kind : new String[] {"layers", "tables"}) {
      for (JsonElement element : service.getAsJsonArray(kind)) {
        if (element.getAsJsonObject().get("id").getAsInt() == id) {
          return element.getAsJsonObject();
        }
      }
    }
    return null;
  }

  private static String objectIdField(JsonObject layer) {
    return layer.get("objectIdField").getAsString();
  }

  private static long objectId(JsonObject layer, JsonObject feature) {
    return feature.getAsJsonObject("attributes").get(objectIdField(layer)).getAsLong();
  }

  private JsonObject query(JsonObject layer, Map<String, String> params) {
    List<JsonObject> found = new ArrayList<>();
    List<Long> ids = longs(params.get("objectIds"));
    double[] extent = extent(params.get("geometry"));
    for (JsonElement element : layer.getAsJsonArray("features")) {
      JsonObject feature = element.getAsJsonObject();
      if ((ids.isEmpty() || ids.contains(objectId(layer, feature)))
          && Where.matches(params.getOrDefault("where", "1=1"), feature.getAsJsonObject("attributes"))
          && (extent == null || within(feature.getAsJsonObject("geometry"), extent))) {
        found.add(feature);
      }
    }
    if ("true".equals(params.get("returnCountOnly"))) {
      JsonObject reply = new JsonObject();
      reply.addProperty("count", found.size());
      return reply;
    }
    if ("true".equals(params.get("returnIdsOnly"))) {
      JsonArray objectIds = new JsonArray();
      found.forEach(feature -> objectIds.add(objectId(layer, feature)));
      JsonObject reply = new JsonObject();
      reply.addProperty("objectIdFieldName", objectIdField(layer));
      reply.add("objectIds", objectIds);
      return reply;
    }
    String orderBy = params.get("orderByFields");
    if (orderBy != null && !orderBy.isBlank()) {
      String[] order = orderBy.trim().split("\\s+");
      Comparator<JsonObject> comparator = Comparator.comparing(feature -> Where.value(feature.getAsJsonObject("attributes").get(order[0])),
          Comparator.nullsFirst(Where::compare));
      found.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? comparator.reversed() : comparator);
    }
    int offset = Integer.parseInt(params.getOrDefault("resultOffset", "0"));
    int count = Integer.parseInt(params.getOrDefault("resultRecordCount", String.valueOf(Integer.MAX_VALUE)));
    boolean returnGeometry = !"false".equals(params.get("returnGeometry"));
    JsonArray features = new JsonArray();
    for (int i = offset; i < found.size() && i - offset < count; i++) {
      JsonObject feature = found.get(i).deepCopy();
      if (!returnGeometry) {
        feature.remove("geometry");
      }
      features.add(feature);
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("objectIdFieldName", objectIdField(layer));
    if (layer.has("geometryType")) {
      reply.add("geometryType", layer.get("geometryType"));
      reply.add("spatialReference", layer.getAsJsonObject("extent").get("spatialReference"));
    }
    reply.add("fields", layer.get("fields"));
    reply.addProperty("exceededTransferLimit", offset + count < found.size());
    reply.add("features", features);
    return reply;
  }

  private static JsonObject applyEdits(JsonObject layer, Map<String, String> params) {
    JsonArray features = layer.getAsJsonArray("features");
    String idField = objectIdField(layer);
    boolean changed = false;
    JsonArray addResults = new JsonArray();
    for (JsonElement element : array(params.get("adds"))) {
      JsonObject feature = element.getAsJsonObject();
      String empty = nullInANonNullableField(layer, feature, true);
      if (empty != null) {
        addResults.add(failure(-1, "Field " + empty + " can't be null."));
        continue;
      }
      long next = 1;
      for (JsonElement existing : features) {
        next = Math.max(next, objectId(layer, existing.getAsJsonObject()) + 1);
      }
      feature.getAsJsonObject("attributes").addProperty(idField, next);
      if (layer.has("globalIdField") && Where.value(feature.getAsJsonObject("attributes").get(layer.get("globalIdField").getAsString())) == null) {
        // a row added with no global id is given one, as a layer with a global id field does
        feature.getAsJsonObject("attributes").addProperty(layer.get("globalIdField").getAsString(),
            "{" + java.util.UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + "}");
      }
      features.add(feature);
      changed = true;
      addResults.add(result(next));
    }
    JsonArray updateResults = new JsonArray();
    for (JsonElement element : array(params.get("updates"))) {
      JsonObject update = element.getAsJsonObject();
      long id = objectId(layer, update);
      JsonObject feature = find(layer, id);
      if (feature == null) {
        updateResults.add(failure(id, "Object is missing."));
        continue;
      }
      String empty = nullInANonNullableField(layer, update, false);
      if (empty != null) {
        updateResults.add(failure(id, "Field " + empty + " can't be null."));
        continue;
      }
      update.getAsJsonObject("attributes").entrySet().forEach(entry -> feature.getAsJsonObject("attributes").add(entry.getKey(), entry.getValue()));
      if (update.has("geometry")) {
        feature.add("geometry", update.get("geometry"));
      }
      changed = true;
      updateResults.add(result(id));
    }
    JsonArray deleteResults = new JsonArray();
    for (long id : longs(params.get("deletes"))) {
      JsonObject feature = find(layer, id);
      if (feature == null) {
        deleteResults.add(failure(id, "Object is missing."));
      } else {
        features.remove(feature);
        changed = true;
        deleteResults.add(result(id));
      }
    }
    if (changed) {
      if (!layer.has("editingInfo")) {
        layer.add("editingInfo", new JsonObject());
      }
      layer.getAsJsonObject("editingInfo").addProperty("lastEditDate", System.currentTimeMillis());
    }
    JsonObject reply = new JsonObject();
    reply.add("addResults", addResults);
    reply.add("updateResults", updateResults);
    reply.add("deleteResults", deleteResults);
    return reply;
  }

  /** For each object id, the features of the relationship's other table whose key field holds this feature's key. */
  private static JsonObject queryRelatedRecords(JsonObject service, JsonObject layer, Map<String, String> params) {
    int relationshipId = Integer.parseInt(params.get("relationshipId"));
    JsonObject relationship = null;
    for (JsonElement element : layer.getAsJsonArray("relationships")) {
      if (element.getAsJsonObject().get("id").getAsInt() == relationshipId) {
        relationship = element.getAsJsonObject();
      }
    }
    if (relationship == null) {
      return StandInPortal.error(400, "Relationship not found: " + relationshipId);
    }
    JsonObject related = layer(service, relationship.get("relatedTableId").getAsInt());
    String keyField = relationship.get("keyField").getAsString();
    String relatedKeyField = keyField;
    // the other table's key field is the one its side of the relationship (the same id) names
    for (JsonElement element : related.getAsJsonArray("relationships")) {
      if (element.getAsJsonObject().get("id").getAsInt() == relationshipId) {
        relatedKeyField = element.getAsJsonObject().get("keyField").getAsString();
      }
    }
    JsonArray groups = new JsonArray();
    for (long id : longs(params.get("objectIds"))) {
      JsonObject feature = find(layer, id);
      if (feature == null) {
        continue;
      }
      Object key = Where.value(feature.getAsJsonObject("attributes").get(keyField));
      JsonArray records = new JsonArray();
      for (JsonElement element : related.getAsJsonArray("features")) {
        Object relatedKey = Where.value(element.getAsJsonObject().getAsJsonObject("attributes").get(relatedKeyField));
        if (key != null && Where.compare(key, relatedKey) == 0) {
          records.add(element.deepCopy());
        }
      }
      JsonObject group = new JsonObject();
      group.addProperty("objectId", id);
      group.add("relatedRecords", records);
      groups.add(group);
    }
    JsonObject reply = new JsonObject();
    reply.add("fields", related.get("fields"));
    reply.add("relatedRecordGroups", groups);
    return reply;
  }

  /** The attachment a request for LAYER/OID/attachments/ID names, or null for any other request. */
  private JsonObject attachmentToFetch(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
    if (parts.length != 6 || !parts[4].equals("attachments") || !parts[3].matches("\\d+") || !parts[5].matches("\\d+")) {
      return null;
    }
    JsonObject service = service(parts[0]);
    JsonObject layer = service == null ? null : layer(service, Integer.parseInt(parts[2]));
    if (layer == null || !layer.has("attachments")) {
      return null;
    }
    for (JsonElement element : layer.getAsJsonArray("attachments")) {
      JsonObject attachment = element.getAsJsonObject();
      if (attachment.get("parentObjectId").getAsLong() == Long.parseLong(parts[3])
          && attachment.get("id").getAsLong() == Long.parseLong(parts[5])) {
        return attachment;
      }
    }
    return null;
  }

  /** A feature's attachments listed (attachments), or a file added to them (addAttachment). */
  private static JsonObject attachments(JsonObject layer, long objectId, String operation, HttpExchange exchange) throws IOException {
    if (!layer.has("hasAttachments") || !layer.get("hasAttachments").getAsBoolean()) {
      return StandInPortal.error(400, "Layer has no attachments");
    }
    if (find(layer, objectId) == null) {
      return StandInPortal.error(404, "Feature not found: " + objectId);
    }
    if (!layer.has("attachments")) {
      layer.add("attachments", new JsonArray());
    }
    JsonArray attachments = layer.getAsJsonArray("attachments");
    if (operation.equals("attachments")) {
      JsonArray infos = new JsonArray();
      for (JsonElement element : attachments) {
        JsonObject attachment = element.getAsJsonObject();
        if (attachment.get("parentObjectId").getAsLong() == objectId) {
          JsonObject info = attachment.deepCopy();
          info.remove("data");
          info.addProperty("size", Base64.getDecoder().decode(attachment.get("data").getAsString()).length);
          infos.add(info);
        }
      }
      JsonObject reply = new JsonObject();
      reply.add("attachmentInfos", infos);
      return reply;
    }
    if (!operation.equals("addAttachment")) {
      return StandInPortal.error(400, "Unsupported operation: " + operation);
    }
    JsonObject attachment = filePart(exchange, "attachment");
    if (attachment == null) {
      return StandInPortal.error(400, "No attachment given");
    }
    long next = 1;
    for (JsonElement element : attachments) {
      next = Math.max(next, element.getAsJsonObject().get("id").getAsLong() + 1);
    }
    attachment.addProperty("parentObjectId", objectId);
    attachment.addProperty("id", next);
    attachments.add(attachment);
    JsonObject result = new JsonObject();
    result.addProperty("objectId", next);
    result.addProperty("success", true);
    JsonObject reply = new JsonObject();
    reply.add("addAttachmentResult", result);
    return reply;
  }

  /** The named file part of a multipart form: its file name, content type and data (base64). */
  private static JsonObject filePart(HttpExchange exchange, String name) throws IOException {
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type == null || !type.contains("boundary=")) {
      return null;
    }
    byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
    for (String part : body.split(Pattern.quote(new String(boundary, StandardCharsets.ISO_8859_1)))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      if (headersEnd < 0) {
        continue;
      }
      String headers = part.substring(0, headersEnd);
      Matcher disposition = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(headers);
      if (!disposition.find() || !disposition.group(1).equals(name) || disposition.group(2) == null) {
        continue;
      }
      Matcher contentType = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
      String data = part.substring(headersEnd + 4, part.length() - 2);
      JsonObject file = new JsonObject();
      file.addProperty("name", disposition.group(2));
      file.addProperty("contentType", contentType.find() ? contentType.group(1) : "application/octet-stream");
      file.addProperty("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1)));
      return file;
    }
    return null;
  }

  /** A field the layer defines as not nullable (but its object id and global id, the service's to give) that the edit leaves null (an add: or without a value), or null. */
  private static String nullInANonNullableField(JsonObject layer, JsonObject feature, boolean add) {
    JsonObject attributes = feature.getAsJsonObject("attributes");
    for (JsonElement element : layer.getAsJsonArray("fields")) {
      JsonObject field = element.getAsJsonObject();
      String name = field.get("name").getAsString();
      if (field.has("nullable") && !field.get("nullable").getAsBoolean() && !List.of("esriFieldTypeOID", "esriFieldTypeGlobalID").contains(field.get("type").getAsString())
          && (add || attributes.has(name)) && Where.value(attributes.get(name)) == null) {
        return name;
      }
    }
    return null;
  }

  private static JsonObject find(JsonObject layer, long id) {
    for (JsonElement element : layer.getAsJsonArray("features")) {
      if (objectId(layer, element.getAsJsonObject()) == id) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  private static JsonObject result(long id) {
    JsonObject result = new JsonObject();
    result.addProperty("objectId", id);
    result.addProperty("success", true);
    return result;
  }

  private static JsonObject failure(long id, String message) {
    JsonObject result = new JsonObject();
    result.addProperty("objectId", id);
    result.addProperty("success", false);
    JsonObject error = new JsonObject();
    error.addProperty("code", 1019);
    error.addProperty("description", message);
    result.add("error", error);
    return result;
  }

  private static JsonArray array(String json) {
    return json == null || json.isBlank() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
  }

  /** Object ids given as "1,2,3" or as a JSON array. */
  private static List<Long> longs(String text) {
    List<Long> ids = new ArrayList<>();
    if (text != null) {
      for (String id : text.replaceAll("[\\[\\]\\s]", "").split(",")) {
        if (!id.isEmpty()) {
          ids.add(Long.parseLong(id));
        }
      }
    }
    return ids;
  }

  /** An extent given as "xmin,ymin,xmax,ymax" or as an envelope's JSON; null for none. */
  private static double[] extent(String geometry) {
    if (geometry == null || geometry.isBlank()) {
      return null;
    }
    if (!geometry.trim().startsWith("{")) {
      String[] values = geometry.split(",");
      return new double[] {Double.parseDouble(values[0]), Double.parseDouble(values[1]), Double.parseDouble(values[2]), Double.parseDouble(values[3])};
    }
    JsonObject envelope = JsonParser.parseString(geometry).getAsJsonObject();
    if (envelope.has("x")) {
      double x = envelope.get("x").getAsDouble();
      double y = envelope.get("y").getAsDouble();
      return new double[] {x, y, x, y};
    }
    return new double[] {envelope.get("xmin").getAsDouble(), envelope.get("ymin").getAsDouble(),
        envelope.get("xmax").getAsDouble(), envelope.get("ymax").getAsDouble()};
  }

  /** Whether a point, or any vertex of a line or polygon, lies in the extent. */
  private static boolean within(JsonObject geometry, double[] extent) {
    if (geometry == null) {
      return false;
    }
    List<double[]> points = new ArrayList<>();
    if (geometry.has("x")) {
      points.add(new double[] {geometry.get("x").getAsDouble(), geometry.get("y").getAsDouble()});
    }
    for (String kind : new String[] {"paths", "rings"}) {
      if (geometry.has(kind)) {
        for (JsonElement part : geometry.getAsJsonArray(kind)) {
          for (JsonElement point : part.getAsJsonArray()) {
            points.add(new double[] {point.getAsJsonArray().get(0).getAsDouble(), point.getAsJsonArray().get(1).getAsDouble()});
          }
        }
      }
    }
    for (double[] point : points) {
      if (point[0] >= extent[0] && point[0] <= extent[2] && point[1] >= extent[1] && point[1] <= extent[3]) {
        return true;
      }
    }
    return false;
  }

  /**
   * A where clause as far as the app's queries go: conditions joined by AND or OR (AND first), each
   * 1=1, FIELD IS [NOT] NULL, FIELD IN (values), FIELD LIKE 'text' (% and _, ignoring case) or FIELD
   * compared (=, <>, <, <=, >, >=) with a number or a quoted text.
   */
  static final class Where {
    private static final Pattern CONDITION = Pattern.compile(
        "\\s*(?:(1\\s*=\\s*1)|(\\w+)\\s+IS\\s+(NOT\\s+)?NULL|(\\w+)\\s+IN\\s*\\(([^)]*)\\)|(\\w+)\\s+LIKE\\s+'((?:[^']|'')*)'"
            + "|(\\w+)\\s*(<>|<=|>=|=|<|>)\\s*('(?:[^']|'')*'|-?[0-9.]+))\\s*",
        Pattern.CASE_INSENSITIVE);

    private Where() {
    }

    static boolean matches(String where, JsonObject attributes) {
      for (String any : where.split("(?i)\\s+OR\\s+")) {
        boolean all = true;
        for (String condition : any.split("(?i)\\s+AND\\s+")) {
          all &= condition(condition.replaceAll("^\\s*\\(|\\)\\s*$", ""), attributes);
        }
        if (all) {
          return true;
        }
      }
      return false;
    }

    private static boolean condition(String condition, JsonObject attributes) {
      Matcher matcher = CONDITION.matcher(condition);
      if (!matcher.matches()) {
        throw new IllegalArgumentException("Unsupported where clause: " + condition);
      }
      if (matcher.group(1) != null) {
        return true;
      }
      if (matcher.group(2) != null) {
        return (value(attributes.get(matcher.group(2))) == null) == (matcher.group(3) == null);
      }
      if (matcher.group(4) != null) {
        Object value = value(attributes.get(matcher.group(4)));
        for (String item : matcher.group(5).split(",")) {
          if (value != null && compare(value, literal(item.trim())) == 0) {
            return true;
          }
        }
        return false;
      }
      if (matcher.group(6) != null) {
        Object value = value(attributes.get(matcher.group(6)));
        String pattern = matcher.group(7).replace("''", "'").toLowerCase(Locale.ROOT);
        return value != null && value.toString().toLowerCase(Locale.ROOT)
            .matches(Pattern.quote(pattern).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
      }
      Object value = value(attributes.get(matcher.group(8)));
      if (value == null) {
        return false;
      }
      int comparison = compare(value, literal(matcher.group(10)));
      return switch (matcher.group(9)) {
        case "=" -> comparison == 0;
        case "<>" -> comparison != 0;
        case "<" -> comparison < 0;
        case "<=" -> comparison <= 0;
        case ">" -> comparison > 0;
        default -> comparison >= 0;
      };
    }

    private static Object literal(String text) {
      return text.startsWith("'") ? text.substring(1, text.length() - 1).replace("''", "'") : (Object) Double.valueOf(text);
    }

    /** An attribute's value: a number as a double, a text as itself, null for none. */
    static Object value(JsonElement element) {
      if (element == null || element instanceof JsonNull) {
        return null;
      }
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      return primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
    }

    static int compare(Object a, Object b) {
      if (a instanceof Double && b instanceof Double) {
        return Double.compare((Double) a, (Double) b);
      }
      return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
  }
}
