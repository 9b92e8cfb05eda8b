/*
 * Static helpers for portal code. They convert between Gson JSON trees and plain Java maps, lists
 * and primitives, build request parameters and search query text, and configure a GsonBuilder with
 * the portal type adapters. They also derive thumbnail file names and item extents. The JSON
 * conversions recurse into each other: toJavaObject dispatches to toPlainMap and toJavaList, which
 * call back into it, and toJsonElement does the same with toJsonObject and toJsonArray. The only
 * fields are constant query fragments, so calls share no state, although waitForLoad blocks its
 * calling thread.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartEntity;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.util.DateUtils;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.internal.util.LanguageUtils;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.portal.SubscriptionInfo;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class PortalItemUtils {

  private static final String QUERY_QUOTE = "\"";
  private static final String QUERY_PLUS_TYPE = "+type:\"";
  private static final String QUERY_MINUS_TYPE = "-type:\"";

  /**
   * Produces a single "groups" parameter whose value is the ids joined with commas, e.g. ["a","b"]
   * gives groups=a,b.
   */
  public static NameValuePair groupsParameter(final Iterable<String> groupIds) {
    return joinParameter("groups", groupIds);
  }

  public static NameValuePair relationshipTypesParameter(final Iterable<PortalItemRelationship> relationshipTypes) {
    // The relationship types are converted to their string forms first, because joinParameter only
    // accepts strings.
    final List<String> types = new ArrayList<>();

    for (final PortalItemRelationship relationshipType : relationshipTypes) {
      types.add(relationshipType.toString());
    }

    return joinParameter("relationshipTypes", types);
  }

  /**
   * Converts a {@link JsonElement} to a plain java Map. All embedded {@link JsonElement} instances are also converted
   * to plain Java objects using the following conventions:
   * <ul>
   * <li>{@link JsonNull} to null</li>
   * <li>{@link JsonObject} to toPlainMap(...)</li>
   * <li>{@link JsonArray} to List of toJavaObject(...)</li>
   * <li>{@link JsonPrimitive} to Java Primitive</li>
   * </ul>
   *
   * @param jsonObject the JsonElement instance to convert
   * @return a Map instance which represents the JsonElement instance
   */
  public static Map<String, Object> toPlainMap(final JsonElement jsonObject) {
    // Each value is converted recursively, so nested objects become nested maps. The input must be
    // a JSON object, or getAsJsonObject fails.
    final Map<String, Object> result = new HashMap<>();
    for (final Map.Entry<String, JsonElement> element : jsonObject.getAsJsonObject().entrySet()) {
      result.put(element.getKey(), toJavaObject(element.getValue()));
    }
    return result;
  }

  public static NameValuePair joinParameter(final String parameterName, final Iterable<String> values) {
    // Combine values into a comma separated string
    final Iterator<String> iterator = values.iterator();
    // The first value is taken unconditionally, so an empty iterable makes next() throw
    // NoSuchElementException rather than produce an empty value.
    final StringBuilder builder = new StringBuilder(iterator.next());

    while (iterator.hasNext()) {
      // Commas go only between values, so ["x","y","z"] yields "x,y,z" with no trailing separator.
      builder.append(',').append(iterator.next());
    }

    return new BasicNameValuePair(parameterName, builder.toString());
  }

  public static GsonBuilder createDefaultGsonBuilder() {
    // Passing null for both the group and the user gives the group and user adapters no existing
    // object to work with.
    return createGsonBuilder(null, null);
  }

  public static Object toJavaObject(final JsonElement element) {
    // A JSON null, or a primitive that is none of boolean, number or string, leaves the result
    // null.
    Object result = null;
    if (element instanceof JsonArray) {
      result = toJavaList(element);
    } else if (element instanceof JsonObject) {
      result = PortalItemUtils.toPlainMap(element);
    } else if (element instanceof JsonPrimitive) {
      if (element.getAsJsonPrimitive().isBoolean()) {
        result = element.getAsBoolean();
      } else if (element.getAsJsonPrimitive().isNumber()) {
        // Numbers stay as the Number that Gson returns rather than being narrowed to int or
        // double.
        result = element.getAsNumber();
      } else if (element.getAsJsonPrimitive().isString()) {
        result = element.getAsString();
      }
    }
    return result;
  }

  public static void setItemExtentFromViewpoint(final Item item, final Viewpoint originalViewpoint) {
    if (originalViewpoint == null) {
      return;
    }
    // Only a viewpoint with a non-point target geometry can set the extent. A null viewpoint, a
    // null target or a Point target leaves the item's extent unchanged.
    final Geometry viewpointTargetGeometry = originalViewpoint.getTargetGeometry();
    if (viewpointTargetGeometry == null) {
      return;
    }
    final Envelope viewpointEnvelope = viewpointTargetGeometry instanceof Point ? null : viewpointTargetGeometry.getExtent();
    if (viewpointEnvelope == null) {
      return;
    }
    // Normalizing can split an envelope that crosses the antimeridian into a multipart polygon.
    // The widest part is then used as the item's extent, and any result that is not a Polygon is
    // ignored.
    final Geometry geometry = GeometryEngine.normalizeCentralMeridian(viewpointEnvelope);
    if (geometry instanceof Polygon) {
      final Polygon centralMeridianNormalized = (Polygon) geometry;
      final Envelope boundingBox = largestPartExtent(centralMeridianNormalized);
      if (boundingBox == null) {
        return;
      }
      // The extent is stored in WGS84. If projecting yields any NaN coordinate, the item is left
      // as it was.
      final Geometry projectedBoundingBox = GeometryEngine.project(boundingBox, SpatialReferences.getWgs84());
      if (projectedBoundingBox != null) {
        final Envelope projectedEnvelope = (Envelope) projectedBoundingBox;
        if (Double.isNaN(projectedEnvelope.getXMin())
            || Double.isNaN(projectedEnvelope.getYMin()) || Double.isNaN(projectedEnvelope.getXMax())
            || Double.isNaN(projectedEnvelope.getYMax())) {
          return;
        }
        item.setExtent(projectedEnvelope);
      }
    }
  }

  /**
   * Only Map, List, String, Number and Boolean are converted; any other type becomes JsonNull.
   */
  public static JsonElement toJsonElement(final Object value) {
    JsonElement result = JsonNull.INSTANCE;
    if (value instanceof Map) {
      result = toJsonObject(value);
    } else if (value instanceof List) {
      result = toJsonArray(value);
    } else if (value instanceof String) {
      result = new JsonPrimitive((String) value);
    } else if (value instanceof Number) {
      result = new JsonPrimitive((Number) value);
    } else if (value instanceof Boolean) {
      result = new JsonPrimitive((Boolean) value);
    }
    return result;
  }

  /**
   * Find the largest Envelope out of all the rings of a multipart Polygon. The determination as to which is largest is
   * made based on width ONLY.
   *
   * @param polygon the polygon whose parts are examined.
   * @return the widest part envelope within passed polygon, or null if none exist.
   */
  private static Envelope largestPartExtent(final Polygon polygon) {
    // The first part with an extent is always taken. Later parts replace it only when strictly
    // wider, so for widths 10, 30, 30 the second part wins.
    double largestWidth = 0;
    Envelope largestEnvelope = null;
    ImmutablePart largestPart = null;
    for (ImmutablePart part : (Iterable<ImmutablePart>) polygon.getParts()) {
      Envelope partEnv = partExtent(part);
      if (partEnv != null && (largestPart == null || partEnv.getWidth() > largestWidth)) {
        largestEnvelope = partEnv;
        largestWidth = largestEnvelope.getWidth();
        largestPart = part;
      }
    }
    return null == largestPart ? null : largestEnvelope;
  }

  public static JsonElement toJsonObject(final Object value) {
    final JsonObject result = new JsonObject();
    // Each value is converted through toJsonElement, so nested maps and lists recurse. Keys are
    // used as they stand.
    for (final Map.Entry<String, Object> item : ((Map<String, Object>) value).entrySet()) {
      JsonElement element = toJsonElement(item.getValue());
      if (element == null) {
        element = JsonNull.INSTANCE;
      }
      result.add(item.getKey(), element);
    }
    return result;
  }

  private static Envelope partExtent(final ImmutablePart immutablePart) {
    // Each ring is rebuilt as a standalone polygon so that its own extent can be measured.
    Polygon poly = new Polygon(new PointCollection(immutablePart.getPoints()));
    return poly.getExtent();
  }

  public static String getDeviceLocaleTag() {
    final Locale deviceLocale = Locale.getDefault();
    if (deviceLocale != null) {
      // The tag is language-country, e.g. "en" and "US" give "en-US". If either part is blank
      // after trimming, null is returned and no language-only tag is produced.
      final String language = LanguageUtils.normalizeLanguage(deviceLocale.getLanguage());
      final String country = deviceLocale.getCountry();

      if (StringUtils.isNotEmpty(language.trim()) && StringUtils.isNotEmpty(country.trim())) {
        return language + "-" + country;
      }
    }

    return null;
  }

  public static void waitForLoad(final Loadable loadable) throws IOException {
    final CountDownLatch latch = new CountDownLatch(1);

    // A loadable that already failed must be retried, because a plain loadAsync would not try to
    // load it again.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      loadable.retryLoadAsync();
    } else {
      loadable.loadAsync();
    }

    // The listener releases the latch and then unregisters itself, so repeated calls on the same
    // loadable do not pile up listeners.
    loadable.addDoneLoadingListener(new Runnable() {
      @Override
      public void run() {
        latch.countDown();
        loadable.removeDoneLoadingListener(this);
      }
    });

    try {
      // The calling thread blocks until loading finishes. An interrupt is turned into an
      // IOException, and the thread's interrupt flag is not restored.
      latch.await();
    } catch (final InterruptedException e) {
      throw new IOException("Thread interrupted while waiting for dependent object to load", e);
    }

    // A failed load is reported as an IOException that carries the loadable's own error as its
    // cause.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      throw new IOException("Loading of dependent object failed",
          loadable.getLoadError());
    }
  }

  public static Calendar toCalendar(final long timeMilli) {
    // Long.MIN_VALUE is treated as "no date" and maps to null. Every other value, including zero,
    // becomes a Calendar.
    return timeMilli != Long.MIN_VALUE ? DateUtils.toCalendar(timeMilli) : null;
  }

  public static GsonBuilder gsonBuilderForGroup(final PortalGroup group) {
    return createGsonBuilder(group, null);
  }

  public static GsonBuilder gsonBuilderForUser(final PortalUser user) {
    return createGsonBuilder(null, user);
  }

  private static GsonBuilder createGsonBuilder(final PortalGroup group, final PortalUser user) {
    final GsonBuilder builder = new GsonBuilder();

    // The field naming strategy maps Java field names to JSON keys, and each registered adapter
    // handles one portal type or enum. The group and user arguments are passed only to the
    // PortalGroup and PortalUser adapters.
    builder.setFieldNamingStrategy(new GsonUtils.FieldNameTranslator());
    builder.registerTypeAdapter(Basemap.class, new BasemapTypeAdapter());
    builder.registerTypeAdapter(Geometry.class, new GeometryTypeAdapter());
    builder.registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(group));
    builder.registerTypeAdapter(PortalGroup.Access.class, new PortalGroupAccessTypeAdapter());
    builder.registerTypeAdapter(PortalGroup.SortField.class, new PortalGroupSortFieldTypeAdapter());
    builder.registerTypeAdapter(PortalInfo.class, new PortalInfoTypeAdapter());
    builder.registerTypeAdapter(HelperServices.class, new HelperServicesTypeAdapter());
    builder.registerTypeAdapter(PortalInfo.Access.class, new PortalInfoAccessTypeAdapter());
    builder.registerTypeAdapter(PortalItem.Access.class, new PortalItemAccessTypeAdapter());
    builder.registerTypeAdapter(PortalPrivilege.class, new PortalPrivilegeTypeAdapter());
    builder.registerTypeAdapter(PortalUser.class, new PortalUserTypeAdapter(user));
    builder.registerTypeAdapter(PortalUser.Access.class, new PortalUserAccessTypeAdapter());
    builder.registerTypeAdapter(PortalUser.Role.class, new PortalUserRoleTypeAdapter());
    builder.registerTypeAdapter(SubscriptionInfo.State.class, new SubscriptionStateDeserializer());
    builder.registerTypeAdapter(UnitSystem.class, new UnitSystemTypeAdapter());

    return builder;
  }

  public static void copyUnsupportedJson(final JsonSerializable source, final JsonObject destination) {
    // Fields that the source kept as unsupported JSON are written back into the destination. A key
    // that already exists in the destination is overwritten.
    for (final Map.Entry<String, Object> unsupportedField : source.getUnsupportedJson().entrySet()) {
      JsonElement element = toJsonElement(unsupportedField.getValue());
      if (element == null) {
        element = JsonNull.INSTANCE;
      }
      destination.add(unsupportedField.getKey(), element);
    }
  }

  public static void splitJsonFields(final String[] fieldNames, final Map<String, JsonElement> fields, final Map<String,
      Object> specifiedFields, final Map<String, Object> unspecifiedFields) {
    for (final String fieldName : fieldNames) {
      // Removing each named field from the caller's map means the second loop sees only the fields
      // that were not named, so the two output maps never share a key. Names absent from the map
      // are skipped.
      final JsonElement element = fields.remove(fieldName);

      if (element != null) {
        specifiedFields.put(fieldName, toJavaObject(element));
      }
    }

    for (final Map.Entry<String, JsonElement> element : fields.entrySet()) {
      unspecifiedFields.put(element.getKey(), toJavaObject(element.getValue()));
    }
  }

  public static String getStringValue(final Map.Entry<String, JsonElement> element) {
    // A JSON null gives a Java null. Any other value is read through getAsString.
    final boolean isNullValue = element.getValue() instanceof JsonNull;
    if (!isNullValue) {
      return element.getValue().getAsString();
    } else {
      return null;
    }
  }

  public static List<Object> toJavaList(final JsonElement jsonObject) {
    final List<Object> result = new ArrayList<>();
    for (final JsonElement element : jsonObject.getAsJsonArray()) {
      result.add(toJavaObject(element));
    }
    return result;
  }

  public static JsonElement toJsonArray(final Object value) {
    final JsonArray result = new JsonArray();
    // List elements keep their order, and each one is converted recursively through toJsonElement.
    for (final Object item : (List<Object>) value) {
      JsonElement element = toJsonElement(item);
      if (element == null) {
        element = JsonNull.INSTANCE;
      }
      result.add(element);
    }
    return result;
  }

  public static void ensureNotLiteLicense() {
    // Portal editing operations call this first. It throws only for the LITE level and does
    // nothing for every other level.
    if (ArcGISRuntimeEnvironment.getLicense().getLicenseLevel() == LicenseLevel.LITE) {
      final String additionalDetails = "Editing portal content is not allowed with License Level LITE";
      throw new ArcGISRuntimeException(
          ErrorCode.LICENSINGUNLICENSEDFEATURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          "Attempt to use functionality that is not supported for the current license level", additionalDetails,
          null
      );
    }
  }

  public static String extractThumbnailName(final String thumbnailUrl) {
    // Only names of the form "thumbnail/<name>.<gif|jpg|png>" are accepted, e.g.
    // "thumbnail/thumbnail.png" gives "thumbnail.png". "thumbnail/a.bmp" gives null, and so does
    // any other prefix.
    if (thumbnailUrl != null && thumbnailUrl.startsWith("thumbnail/")) {
      final String name = thumbnailUrl.substring("thumbnail/".length());
      final ThumbnailFormat format = ThumbnailFormat.fromFilename(name);
      if (format != null) {
        return name;
      }
    }
    return null;
  }

  public static String uploadThumbnail(final byte[] thumbnailData,
      final MultipartEntity request,
      final PortalItem item) {
    String thumbnailFileName = null;
    if (thumbnailData != null) {
      ThumbnailFormat thumbnailFormat;

      // An existing recognised thumbnail name is reused along with its format. Otherwise the
      // format is sniffed from the bytes, which falls back to JPEG, and a new name is built.
      String name = PortalItemUtils.extractThumbnailName(item.getThumbnailFileName());
      if (name != null) {
        thumbnailFormat = ThumbnailFormat.fromFilename(name);
      } else {
        thumbnailFormat = ThumbnailFormat.fromData(thumbnailData);
        name = "thumbnail." + thumbnailFormat.getFilenameExtension();
        // The path is returned only when a new name was built, e.g. PNG bytes with no existing
        // name give "thumbnail/thumbnail.png". When the existing name is reused, or there is no
        // data, the result is null.
        thumbnailFileName = "thumbnail" + '/' + name;
      }

      request.addFilePart("thumbnail", thumbnailFormat.getMimeType(), name, thumbnailData);
    }
    return thumbnailFileName;
  }

  public static String toBboxString(Envelope boundingBox) {
    // The envelope is projected to WGS84 unless its spatial reference is the same instance that
    // SpatialReferences.getWgs84 returns.
    if (boundingBox.getSpatialReference() != SpatialReferences.getWgs84()) {
      boundingBox = (Envelope) GeometryEngine.project(boundingBox, SpatialReferences.getWgs84());
    }
    // The order is xmin,ymin,xmax,ymax, e.g. "1.0,2.0,3.0,4.0".
    return boundingBox.getXMin() + "," +
        boundingBox.getYMin() + "," +
        boundingBox.getXMax() + "," +
        boundingBox.getYMax();
  }

  public static void appendTypeFilter(final PortalItem.Type type, final StringBuilder stringBuilder) {
    stringBuilder.append(QUERY_PLUS_TYPE).append(type.toString()).append(QUERY_QUOTE);

    // Lowercasing both sides makes the containment test case-insensitive.
    String lowerCaseType = type.toString().toLowerCase(Locale.ROOT);

    for (final PortalItem.Type t : PortalItem.Type.values()) {
      // Every other type whose name contains this type's name is explicitly excluded. For example,
      // if the type is "Map" and another type is "Web Map", the filter is +type:"Map" -type:"Web
      // Map", so the search does not also match the longer type.
      if (t.toString().toLowerCase(Locale.ROOT).contains(lowerCaseType) && t != type) {
        stringBuilder.append(' ').append(QUERY_MINUS_TYPE).append(t.toString()).append(QUERY_QUOTE);
      }
    }
  }

  public static void appendTypeFilters(final Iterable<PortalItem.Type> itemTypes, final StringBuilder stringBuilder) {
    // For types A and B the output is ((A-filter) OR (B-filter)). An empty iterable throws
    // NoSuchElementException at the first next().
    stringBuilder.append("(("); // enclose entire set of conditions in parenthesis
    final Iterator<PortalItem.Type> iter = itemTypes.iterator();
    appendTypeFilter(iter.next(), stringBuilder);
    while (iter.hasNext()) {
      stringBuilder.append(") OR (");
      appendTypeFilter(iter.next(), stringBuilder);
    }
    stringBuilder.append("))"); // enclose entire set of conditions in parenthesis
  }

  public static void appendAndClause(final String queryText, final StringBuilder queryBuilder) {
    // Into an empty builder the text is appended bare. Into a non-empty one it is wrapped, e.g.
    // "x" then "y" gives "x AND (y)".
    final boolean nonEmptyInput = queryBuilder.length() > 0;
    if (nonEmptyInput) {
      queryBuilder.append(" AND (");
    }
    queryBuilder.append(queryText);
    if (nonEmptyInput) {
      queryBuilder.append(')');
    }
  }
}
