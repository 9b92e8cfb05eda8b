/*
 * Stand-in for the portal the app signs in to (a portal's sharing REST API over HTTP), which can't be
 * had here. A small HTTP server on the loopback interface that answers from the plain JSON files of a
 * folder beside it (data/): the portal's description (portal.json), its users with their passwords
 * and groups (users.json) and its items (items.json; an item's data in data/ID.*). It answers the
 * requests the app's and the runtime's Java code make: info, portals/self, generateToken (a token for
 * a user and password it holds, a refusal otherwise; the feature services' server's info and token endpoint hand out
 * the same tokens), community/self and users (with no licensed items
 * or entitlements), the app access check (a licence check: always refused, valid false for every user
 * and app), item search (the query's terms filter the items) and group search (the public groups and
 * the user's), an item's JSON and its data (a web map's layer URLs written http://{host}/... name this
 * server), an item's resources (data/ID/NAME), its related items (relatedItems: the ids of each
 * relationship type, a web map's areas by Map2Area), and sharing an item with a group or unsharing it
 * (kept in memory while it runs). Start it with its main, the port as argument; the app then signs in
 * to http://127.0.0.1:PORT/portal.
 */
package standinportal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInPortal {
  /** The folder of the JSON files, as seen from the project's folder. */
  public static final Path DATA = Paths.get("stubs", "standinportal", "data");
  /** The path of the portal on the server, before its sharing API (/portal/sharing/rest). */
  public static final String PORTAL_PATH = "/portal";

  private final HttpServer server;
  private final Path folder;
  private final JsonObject portal;
  private final JsonArray users;
  private final JsonArray items;
  /** The tokens handed out, each to its user's name. */
  private final Map<String, String> tokens = new ConcurrentHashMap<>();

  private StandInPortal(Path folder, int port) throws IOException {
    this.folder = folder;
    portal = read("portal.json").getAsJsonObject();
    users = read("users.json").getAsJsonArray();
    items = read("items.json").getAsJsonArray();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      try {
        answer(exchange);
      } catch (RuntimeException | IOException e) {
        send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
      } finally {
        exchange.close();
      }
    });
    server.createContext(FeatureServices.PATH, new FeatureServices(folder.resolveSibling("services"), tokens));
  }

  /** Starts the portal on 127.0.0.1 at the port (0: a free one), serving the files of the folder. */
  public static StandInPortal start(Path folder, int port) throws IOException {
    StandInPortal standIn = new StandInPortal(folder, port);
    standIn.server.start();
    return standIn;
  }

  public static void main(String[] args) throws IOException {
    StandInPortal standIn = start(args.length > 1 ? Paths.get(args[1]) : DATA, Integer.parseInt(args[0]));
    System.out.println("Stand-in portal at " + standIn.getUrl());
  }

  public void stop() {
    server.stop(0);
  }

  /** The portal's URL, as a user types it in the start screen. */
  public String getUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + PORTAL_PATH;
  }

  private JsonElement read(String name) throws IOException {
    return JsonParser.parseString(Files.readString(folder.resolve(name)));
  }

  private void answer(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> params = parameters(exchange);
    // the feature services' server: its info names its own token endpoint, which hands out tokens to the portal's users
    if (path.equals(FeatureServices.SERVER + "/rest/info")) {
      sendJson(exchange, serverInfo("http://" + exchange.getRequestHeaders().getFirst("Host") + FeatureServices.SERVER));
      return;
    }
    if (path.equals(FeatureServices.SERVER + "/tokens/generateToken")) {
      sendJson(exchange, generateToken(params.get("username"), params.get("password")));
      return;
    }
    int sharing = path.indexOf("/sharing/rest/");
    if (sharing < 0) {
      sendJson(exchange, error(404, "Not found: " + path));
      return;
    }
    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, sharing);
    String[] parts = path.substring(sharing + "/sharing/rest/".length()).split("/");
    // the token comes as a parameter or in the authorization header
    String header = exchange.getRequestHeaders().getFirst("X-Esri-Authorization");
    String token = header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : params.getOrDefault("token", "");
    String user = tokens.get(token);
    if (!token.isEmpty() && user == null) {
      sendJson(exchange, error(498, "Invalid token."));
      return;
    }
    JsonObject reply;
    switch (parts[0]) {
      case "info" -> reply = info(base);
      case "portals" -> reply = portalSelf(base, user);
      case "generateToken" -> reply = generateToken(params.get("username"), params.get("password"));
      case "community" -> reply = community(parts, params, user);
      case "oauth2" -> reply = user == null ? error(499, "Token Required.") : appAccess();
      case "search" -> reply = search(params, user);
      case "content" -> {
        if (parts.length > 3 && parts[1].equals("items") && parts[3].equals("data")) {
          sendData(exchange, parts[2], user);
          return;
        }
        if (parts.length > 4 && parts[1].equals("items") && parts[3].equals("resources")) {
          sendResource(exchange, parts[2], parts[4], user);
          return;
        }
        reply = content(parts, params, user);
      }
      default -> reply = error(400, "Unsupported request: " + path);
    }
    sendJson(exchange, reply);
  }

  /** The query's and (for a form post) the body's parameters. */
  static Map<String, String> parameters(HttpExchange exchange) throws IOException {
    Map<String, String> params = new HashMap<>();
    String query = exchange.getRequestURI().getRawQuery();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String text : new String[] {query, body}) {
      if (text == null || text.isEmpty()) {
        continue;
      }
      for (String pair : text.split("&")) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
          params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return params;
  }

  static JsonObject error(int code, String message) {
    JsonObject error = new JsonObject();
    error.addProperty("code", code);
    error.addProperty("message", message);
    error.add("details", new JsonArray());
    JsonObject reply = new JsonObject();
    reply.add("error", error);
    return reply;
  }

  private JsonObject info(String base) {
    JsonObject authInfo = new JsonObject();
    authInfo.addProperty("isTokenBasedSecurity", true);
    authInfo.addProperty("tokenServicesUrl", base + "/sharing/rest/generateToken");
    JsonObject reply = new JsonObject();
    reply.addProperty("owningSystemUrl", base);
    reply.add("authInfo", authInfo);
    return reply;
  }

  /** The feature services' server's info: a server of its own (no owning portal) whose secured services take its tokens. */
  private static JsonObject serverInfo(String server) {
    JsonObject authInfo = new JsonObject();
    authInfo.addProperty("isTokenBasedSecurity", true);
    authInfo.addProperty("tokenServicesUrl", server + "/tokens/generateToken");
    JsonObject reply = new JsonObject();
    reply.addProperty("currentVersion", 11.1);
    reply.add("authInfo", authInfo);
    return reply;
  }

  private JsonObject portalSelf(String base, String user) {
    JsonObject reply = portal.deepCopy();
    reply.addProperty("portalHostname", java.net.URI.create(base).getAuthority());
    // the helper services (the location tracking service) are this server's
    if (portal.has("helperServices")) {
      String server = "http://" + java.net.URI.create(base).getAuthority();
      reply.add("helperServices", JsonParser.parseString(portal.get("helperServices").toString().replace("{server}", server)));
    }
    if (user != null) {
      reply.add("user", publicUser(findUser(user)));
    }
    return reply;
  }

  private JsonObject findUser(String name) {
    for (JsonElement user : users) {
      if (user.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(name)) {
        return user.getAsJsonObject();
      }
    }
    return null;
  }

  /** A user as the portal shows it: without its password. */
  private static JsonObject publicUser(JsonObject user) {
    JsonObject shown = user.deepCopy();
    shown.remove("password");
    return shown;
  }

  private JsonObject generateToken(String username, String password) {
    JsonObject user = username == null ? null : findUser(username);
    if (user == null || !user.get("password").getAsString().equals(password)) {
      JsonObject refused = error(400, "Unable to generate token.");
      refused.getAsJsonObject("error").getAsJsonArray("details").add("Invalid username or password.");
      return refused;
    }
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, user.get("username").getAsString());
    JsonObject reply = new JsonObject();
    reply.addProperty("token", token);
    reply.addProperty("expires", System.currentTimeMillis() + 2 * 60 * 60 * 1000L);
    reply.addProperty("ssl", false);
    return reply;
  }

  private JsonObject community(String[] parts, Map<String, String> params, String user) {
    if (parts.length == 2 && parts[1].equals("groups")) {
      // a group search: among the public groups and those the user belongs to
      List<JsonObject> seen = new ArrayList<>();
      for (JsonElement group : portal.getAsJsonArray("groups")) {
        JsonObject copy = group.getAsJsonObject().deepCopy();
        if (copy.remove("members").getAsJsonArray().contains(new JsonPrimitive(String.valueOf(user))) || copy.get("access").getAsString().equals("public")) {
          seen.add(copy);
        }
      }
      return search(params, seen);
    }
    if (parts.length > 1 && parts[1].equals("self")) {
      return user == null ? error(499, "Token Required.") : withGroups(findUser(user));
    }
    if (parts.length > 2 && parts[1].equals("users") && findUser(parts[2]) != null) {
      return withGroups(findUser(parts[2]));
    }
    if (parts.length > 2 && parts[1].equals("groups")) {
      for (JsonElement group : user == null ? new JsonArray() : groupsOf(user, true)) {
        if (group.getAsJsonObject().get("id").getAsString().equals(parts[2])) {
          return group.getAsJsonObject();
        }
      }
      return error(400, "Group does not exist or is inaccessible.");
    }
    return error(400, "User not found.");
  }

  /** The groups named in the portal's description that the user belongs to (with its favourites group when asked). */
  private JsonArray groupsOf(String user, boolean withFavorites) {
    JsonArray groups = new JsonArray();
    for (JsonElement group : portal.getAsJsonArray("groups")) {
      JsonObject copy = group.getAsJsonObject().deepCopy();
      if (copy.remove("members").getAsJsonArray().contains(new JsonPrimitive(user))
          && (withFavorites || !(copy.has("isFav") && copy.get("isFav").getAsBoolean()))) {
        groups.add(copy);
      }
    }
    return groups;
  }

  /** The user with the groups it belongs to, its favourites group left out, as the portal lists them. */
  private JsonObject withGroups(JsonObject user) {
    JsonObject shown = publicUser(user);
    shown.add("groups", groupsOf(user.get("username").getAsString(), false));
    return shown;
  }

  /** A licence server's answer: the app may not be used, whoever asks about whichever app. */
  private static JsonObject appAccess() {
    JsonObject reply = new JsonObject();
    reply.addProperty("valid", false);
    reply.addProperty("viewOnlyUserTypeApp", false);
    return reply;
  }

  /** The item of the id, or null when there is none or the user may not see it. */
  private JsonObject findItem(String id, String user) {
    for (JsonElement item : items) {
      JsonObject found = item.getAsJsonObject();
      if (found.get("id").getAsString().equals(id) && visible(found, user)) {
        return found;
      }
    }
    return null;
  }

  /** Public items are seen by all; others by their owner and by the members of a group they are shared with. */
  private boolean visible(JsonObject item, String user) {
    if (item.get("access").getAsString().equals("public")) {
      return true;
    }
    if (user == null) {
      return false;
    }
    if (item.get("owner").getAsString().equals(user) || item.get("access").getAsString().equals("org")) {
      return true;
    }
    for (JsonElement group : groupsOf(user, true)) {
      if (item.getAsJsonArray("groups").contains(group.getAsJsonObject().get("id"))) {
        return true;
      }
    }
    return false;
  }

  /** An item as the portal shows it: without the groups it is shared with and its related items. */
  private static JsonObject publicItem(JsonObject item) {
    JsonObject shown = item.deepCopy();
    shown.remove("groups");
    shown.remove("relatedItems");
    return shown;
  }

  private JsonObject content(String[] parts, Map<String, String> params, String user) {
    if (parts.length < 3 || !parts[1].equals("items")) {
      return error(400, "Unsupported request.");
    }
    JsonObject item = findItem(parts[2], user);
    if (item == null) {
      return error(user == null ? 403 : 400, "Item does not exist or is inaccessible.");
    }
    if (parts.length == 3) {
      return publicItem(item);
    }
    if (parts[3].equals("relatedItems")) {
      // the items the item's relationship of the type leads to (a web map's map areas: Map2Area), as the user may see them
      JsonArray related = new JsonArray();
      JsonObject relationships = item.has("relatedItems") ? item.getAsJsonObject("relatedItems") : new JsonObject();
      for (JsonElement id : relationships.has(params.getOrDefault("relationshipType", "")) ? relationships.getAsJsonArray(params.get("relationshipType")) : new JsonArray()) {
        JsonObject found = findItem(id.getAsString(), user);
        if (found != null) {
          related.add(publicItem(found));
        }
      }
      JsonObject reply = new JsonObject();
      reply.addProperty("total", related.size());
      reply.add("relatedItems", related);
      return reply;
    }
    if (parts[3].equals("share") || parts[3].equals("unshare")) {
      if (user == null) {
        return error(499, "Token Required.");
      }
      JsonArray groups = item.getAsJsonArray("groups");
      JsonArray notDone = new JsonArray();
      for (String group : params.getOrDefault("groups", "").split(",")) {
        JsonElement id = new JsonPrimitive(group);
        if (group.isEmpty()) {
          continue;
        }
        if (parts[3].equals("share") && !groups.contains(id)) {
          groups.add(id);
        } else if (parts[3].equals("unshare")) {
          groups.remove(id);
        }
      }
      JsonObject reply = new JsonObject();
      reply.add(parts[3].equals("share") ? "notSharedWith" : "notUnsharedFrom", notDone);
      reply.addProperty("itemId", item.get("id").getAsString());
      return reply;
    }
    return error(400, "Unsupported request.");
  }

  /** The item's data: the file data/ID.* beside the JSON files. */
  private void sendData(HttpExchange exchange, String id, String user) throws IOException {
    if (findItem(id, user) != null) {
      try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, id + ".*")) {
        for (Path file : files) {
          boolean json = file.toString().endsWith(".json");
          // a web map's layers name the feature services of this server as http://{host}/...
          byte[] data = json ? Files.readString(file).replace("http://{host}/", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/")
              .getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(file);
          send(exchange, 200, json ? "application/json" : "application/octet-stream", data);
          return;
        }
      }
    }
    sendJson(exchange, error(400, "Item does not exist or is inaccessible."));
  }

  /** An item's resource: the file data/ID/NAME. */
  private void sendResource(HttpExchange exchange, String id, String name, String user) throws IOException {
    Path file = folder.resolve(id).resolve(name);
    if (findItem(id, user) != null && Files.isRegularFile(file)) {
      send(exchange, 200, name.endsWith(".json") ? "application/json" : "application/octet-stream", Files.readAllBytes(file));
      return;
    }
    sendJson(exchange, error(404, "Resource does not exist or is inaccessible."));
  }

  private JsonObject search(Map<String, String> params, String user) {
    List<JsonObject> seen = new ArrayList<>();
    for (JsonElement item : items) {
      if (visible(item.getAsJsonObject(), user)) {
        seen.add(item.getAsJsonObject());
      }
    }
    return search(params, seen);
  }

  /** The items (or groups) seen that the query matches, sorted and paged. */
  private static JsonObject search(Map<String, String> params, List<JsonObject> seen) {
    Query query = new Query(params.getOrDefault("q", ""));
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject item : seen) {
      if (query.matches(item)) {
        found.add(item);
      }
    }
    String sortField = params.getOrDefault("sortField", "");
    if (!sortField.isEmpty()) {
      found.sort(Comparator.comparing(item -> item.has(sortField) ? item.get(sortField).getAsString().toLowerCase(Locale.ROOT) : ""));
      if ("desc".equalsIgnoreCase(params.get("sortOrder"))) {
        java.util.Collections.reverse(found);
      }
    }
    int start = Integer.parseInt(params.getOrDefault("start", "1"));
    int num = Integer.parseInt(params.getOrDefault("num", "10"));
    JsonArray results = new JsonArray();
    for (int i = start - 1; i >= 0 && i < found.size() && i < start - 1 + num; i++) {
      results.add(publicItem(found.get(i)));
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("query", params.getOrDefault("q", ""));
    reply.addProperty("total", found.size());
    reply.addProperty("start", start);
    reply.addProperty("num", num);
    reply.addProperty("nextStart", start - 1 + num < found.size() ? start + num : -1);
    reply.add("results", results);
    return reply;
  }

  private void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
    send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
  }

  /**
   * A search query as the portal reads it: terms (field:value, field:"value" or free text, which
   * matches title, snippet, description and tags), each negated by a leading '-' or NOT, joined by
   * AND (also when nothing joins them) and OR, grouped by parentheses.
   */
  static final class Query {
    private final List<String> tokens = new ArrayList<>();
    private int next;

    Query(String text) {
      int i = 0;
      while (i < text.length()) {
        char c = text.charAt(i);
        if (Character.isWhitespace(c)) {
          i++;
        } else if (c == '(' || c == ')') {
          tokens.add(String.valueOf(c));
          i++;
        } else {
          int start = i;
          boolean quoted = false;
          while (i < text.length() && (quoted || !(Character.isWhitespace(text.charAt(i)) || text.charAt(i) == '(' || text.charAt(i) == ')'))) {
            quoted ^= text.charAt(i) == '"';
            i++;
          }
          tokens.add(text.substring(start, i));
        }
      }
    }

    boolean matches(JsonObject item) {
      next = 0;
      return tokens.isEmpty() || or(item);
    }

    private boolean or(JsonObject item) {
      boolean result = and(item);
      while (next < tokens.size() && tokens.get(next).equals("OR")) {
        next++;
        result |= and(item);
      }
      return result;
    }

    private boolean and(JsonObject item) {
      boolean result = unary(item);
      while (next < tokens.size() && !tokens.get(next).equals("OR") && !tokens.get(next).equals(")")) {
        if (tokens.get(next).equals("AND")) {
          next++;
        }
        result &= unary(item);
      }
      return result;
    }

    private boolean unary(JsonObject item) {
      if (tokens.get(next).equals("NOT")) {
        next++;
        return !unary(item);
      }
      if (tokens.get(next).equals("(")) {
        next++;
        boolean result = or(item);
        next++;
        return result;
      }
      String term = tokens.get(next++);
      boolean negated = term.startsWith("-");
      return negated != term(item, negated ? term.substring(1) : term);
    }

    private static String unquoted(String value) {
      return value.replace("\"", "").toLowerCase(Locale.ROOT);
    }

    private static boolean term(JsonObject item, String term) {
      int colon = term.indexOf(':');
      String field = colon > 0 && !term.startsWith("\"") ? term.substring(0, colon).toLowerCase(Locale.ROOT) : "";
      String value = unquoted(field.isEmpty() ? term : term.substring(colon + 1));
      return switch (field) {
        case "" -> text(item, "title").contains(value) || text(item, "snippet").contains(value)
            || text(item, "description").contains(value) || list(item, "tags").stream().anyMatch(tag -> tag.contains(value));
        case "typekeywords" -> list(item, "typeKeywords").contains(value);
        case "group" -> list(item, "groups").contains(value);
        case "orgid" -> text(item, "orgId").equals(value);
        case "title" -> text(item, "title").contains(value);
        case "tags" -> list(item, "tags").contains(value);
        default -> text(item, field).equals(value);
      };
    }

    private static String text(JsonObject item, String field) {
      return item.has(field) ? item.get(field).getAsString().toLowerCase(Locale.ROOT) : "";
    }

    private static List<String> list(JsonObject item, String field) {
      List<String> values = new ArrayList<>();
      if (item.has(field)) {
        for (JsonElement value : item.getAsJsonArray(field)) {
          values.add(value.getAsString().toLowerCase(Locale.ROOT));
        }
      }
      return values;
    }
  }
}
