/*
 * Stand-in for the native core's geometries (CoreGeometry's JNI methods), held as plain Java values:
 * points (ShadowCorePoint), envelopes, and polylines and polygons as lists of parts, each a list of
 * points (a multipoint as one part). A geometry's type, z and m flags, emptiness, extent, spatial
 * reference, equality and hash, and release, and its JSON both ways in the runtime's plain form (x/y,
 * xmin/ymin/xmax/ymax, paths, rings, with the spatial reference's wkid; a multipoint's points are
 * written, not read). Curves need the runtime's geometry engine, which can't be had: their JSON is
 * refused, so no geometry has curves.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeometry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeometry.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeometry {

  /** GeometryType2 values. */
  static final int ENVELOPE = 2;
  static final int POLYLINE = 3;
  static final int POLYGON = 4;
  static final int MULTIPOINT = 5;

  /** The object behind an envelope's handle. */
  static final class Envelope {
    final double xmin;
    final double ymin;
    final double xmax;
    final double ymax;
    final ShadowCoreSpatialReference.SpatialReference spatialReference;

    Envelope(double xmin, double ymin, double xmax, double ymax, ShadowCoreSpatialReference.SpatialReference spatialReference) {
      this.xmin = Math.min(xmin, xmax);
      this.ymin = Math.min(ymin, ymax);
      this.xmax = Math.max(xmin, xmax);
      this.ymax = Math.max(ymin, ymax);
      this.spatialReference = spatialReference;
    }
  }

  /** A part, or a point collection: its points in order and its spatial reference. */
  static final class Part {
    final List<ShadowCorePoint.Point> points = new ArrayList<>();
    final ShadowCoreSpatialReference.SpatialReference spatialReference;

    Part(ShadowCoreSpatialReference.SpatialReference spatialReference) {
      this.spatialReference = spatialReference;
    }

    Part copy() {
      Part copy = new Part(spatialReference);
      copy.points.addAll(points);
      return copy;
    }
  }

  /** A part collection: its parts in order and its spatial reference. */
  static final class Parts {
    final List<Part> parts = new ArrayList<>();
    final ShadowCoreSpatialReference.SpatialReference spatialReference;

    Parts(ShadowCoreSpatialReference.SpatialReference spatialReference) {
      this.spatialReference = spatialReference;
    }
  }

  /** The object behind a polyline's or a polygon's handle: its type and parts. */
  static final class Multipart {
    final int type;
    final Parts parts;

    Multipart(int type, Parts parts) {
      this.type = type;
      this.parts = parts;
    }
  }

  static Object geometry(long handle) {
    return RuntimeCore.get(handle, Object.class);
  }

  static ShadowCoreSpatialReference.SpatialReference spatialReferenceOf(Object geometry) {
    if (geometry instanceof ShadowCorePoint.Point) {
      return ((ShadowCorePoint.Point) geometry).spatialReference;
    } else if (geometry instanceof Envelope) {
      return ((Envelope) geometry).spatialReference;
    }
    return multipart(geometry).parts.spatialReference;
  }

  private static Multipart multipart(Object geometry) {
    if (!(geometry instanceof Multipart)) {
      throw new IllegalStateException("No geometry: " + geometry);
    }
    return (Multipart) geometry;
  }

  /** Every point of a geometry (an envelope's two corners). */
  static List<ShadowCorePoint.Point> pointsOf(Object geometry) {
    List<ShadowCorePoint.Point> points = new ArrayList<>();
    if (geometry instanceof ShadowCorePoint.Point) {
      points.add((ShadowCorePoint.Point) geometry);
    } else if (geometry instanceof Envelope) {
      Envelope envelope = (Envelope) geometry;
      points.add(ShadowCorePoint.xy(envelope.xmin, envelope.ymin, envelope.spatialReference));
      points.add(ShadowCorePoint.xy(envelope.xmax, envelope.ymax, envelope.spatialReference));
    } else {
      for (Part part : multipart(geometry).parts.parts) {
        points.addAll(part.points);
      }
    }
    return points;
  }

  /** The smallest envelope holding the geometry; null when it is empty. */
  static Envelope extentOf(Object geometry) {
    if (geometry instanceof Envelope) {
      return Double.isNaN(((Envelope) geometry).xmin) ? null : (Envelope) geometry;
    }
    double xmin = Double.POSITIVE_INFINITY;
    double ymin = Double.POSITIVE_INFINITY;
    double xmax = Double.NEGATIVE_INFINITY;
    double ymax = Double.NEGATIVE_INFINITY;
    for (ShadowCorePoint.Point point : pointsOf(geometry)) {
      if (Double.isNaN(point.x) || Double.isNaN(point.y)) {
        continue;
      }
      xmin = Math.min(xmin, point.x);
      ymin = Math.min(ymin, point.y);
      xmax = Math.max(xmax, point.x);
      ymax = Math.max(ymax, point.y);
    }
    return xmin <= xmax ? new Envelope(xmin, ymin, xmax, ymax, spatialReferenceOf(geometry)) : null;
  }

  static JSONObject toJson(Object geometry) throws JSONException {
    JSONObject json = new JSONObject();
    if (geometry instanceof ShadowCorePoint.Point) {
      ShadowCorePoint.Point point = (ShadowCorePoint.Point) geometry;
      json.put("x", number(point.x));
      json.put("y", number(point.y));
      if (point.hasZ) {
        json.put("z", number(point.z));
      }
      if (point.hasM) {
        json.put("m", number(point.m));
      }
    } else if (geometry instanceof Envelope) {
      Envelope envelope = (Envelope) geometry;
      json.put("xmin", envelope.xmin).put("ymin", envelope.ymin).put("xmax", envelope.xmax).put("ymax", envelope.ymax);
    } else {
      Multipart multipart = multipart(geometry);
      boolean hasZ = false;
      JSONArray parts = new JSONArray();
      for (Part part : multipart.parts.parts) {
        JSONArray points = new JSONArray();
        for (ShadowCorePoint.Point point : part.points) {
          JSONArray coordinates = new JSONArray().put(point.x).put(point.y);
          if (point.hasZ) {
            coordinates.put(number(point.z));
            hasZ = true;
          }
          points.put(coordinates);
        }
        parts.put(points);
      }
      if (hasZ) {
        json.put("hasZ", true);
      }
      json.put(multipart.type == POLYGON ? "rings" : multipart.type == MULTIPOINT ? "points" : "paths",
          multipart.type == MULTIPOINT ? (parts.length() > 0 ? parts.get(0) : new JSONArray()) : parts);
    }
    ShadowCoreSpatialReference.SpatialReference spatialReference = spatialReferenceOf(geometry);
    if (spatialReference != null) {
      json.put("spatialReference", new JSONObject().put("wkid", spatialReference.wkid));
    }
    return json;
  }

  private static Object number(double value) {
    return Double.isNaN(value) ? JSONObject.NULL : value;
  }

  private static double coordinate(JSONObject json, String name) {
    return json.isNull(name) ? Double.NaN : json.optDouble(name);
  }

  /** A geometry read from its JSON; the JSON's spatial reference when it names one, else the given one. */
  static Object fromJson(String text, ShadowCoreSpatialReference.SpatialReference given) throws JSONException {
    JSONObject json = new JSONObject(text);
    ShadowCoreSpatialReference.SpatialReference spatialReference = given;
    JSONObject reference = json.optJSONObject("spatialReference");
    if (reference != null) {
      spatialReference = ShadowCoreSpatialReference.fromJson(reference);
    }
    if (json.has("x")) {
      double z = coordinate(json, "z");
      double m = coordinate(json, "m");
      return new ShadowCorePoint.Point(coordinate(json, "x"), coordinate(json, "y"), z, m, json.has("z"), json.has("m"), spatialReference);
    } else if (json.has("xmin")) {
      return new Envelope(json.getDouble("xmin"), json.getDouble("ymin"), json.getDouble("xmax"), json.getDouble("ymax"), spatialReference);
    } else if (json.has("paths") || json.has("rings")) {
      boolean polygon = json.has("rings");
      JSONArray partsJson = json.getJSONArray(polygon ? "rings" : "paths");
      Parts parts = new Parts(spatialReference);
      for (int i = 0; i < partsJson.length(); i++) {
        JSONArray pointsJson = partsJson.getJSONArray(i);
        Part part = new Part(spatialReference);
        for (int j = 0; j < pointsJson.length(); j++) {
          JSONArray coordinates = pointsJson.getJSONArray(j);
          boolean hasZ = json.optBoolean("hasZ") && coordinates.length() > 2;
          part.points.add(new ShadowCorePoint.Point(coordinates.getDouble(0), coordinates.getDouble(1),
              hasZ ? coordinates.getDouble(2) : Double.NaN, Double.NaN, hasZ, false, spatialReference));
        }
        parts.parts.add(part);
      }
      return new Multipart(polygon ? POLYGON : POLYLINE, parts);
    }
    throw new IllegalArgumentException("Not a geometry this stand-in reads: " + text);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    Object geometry = geometry(handle);
    if (geometry instanceof ShadowCorePoint.Point) {
      return ShadowCorePoint.POINT;
    }
    return geometry instanceof Envelope ? ENVELOPE : multipart(geometry).type;
  }

  @Implementation
  protected static boolean nativeGetHasZ(long handle) {
    for (ShadowCorePoint.Point point : pointsOf(geometry(handle))) {
      return point.hasZ;
    }
    return false;
  }

  /** No geometry held here has curves (their JSON is refused). */
  @Implementation
  protected static boolean nativeGetHasCurves(long handle) {
    geometry(handle);
    return false;
  }

  @Implementation
  protected static boolean nativeGetHasM(long handle) {
    for (ShadowCorePoint.Point point : pointsOf(geometry(handle))) {
      return point.hasM;
    }
    return false;
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return extentOf(geometry(handle)) == null;
  }

  /** A new handle to the geometry's extent; 0 for an empty geometry. */
  @Implementation
  protected static long nativeGetExtent(long handle) {
    return RuntimeCore.handleOf(extentOf(geometry(handle)));
  }

  /** A new handle to the geometry's spatial reference (the caller releases it); 0 when it has none. */
  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return RuntimeCore.handleOf(spatialReferenceOf(geometry(handle)));
  }

  @Implementation
  protected static byte[] nativeToJSON(long handle) throws JSONException {
    return toJson(geometry(handle)).toString().getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeFromJSON(String json) throws JSONException {
    return RuntimeCore.newHandle(fromJson(json, null));
  }

  @Implementation
  protected static long nativeFromJSONWithSpatialReference(String json, long spatialReference) throws JSONException {
    return RuntimeCore.newHandle(fromJson(json, spatialReference != 0
        ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null));
  }

  /** Two geometries are equal when their JSON is (same type, coordinates and spatial reference). */
  @Implementation
  protected static boolean nativeEquals(long handle, long other) throws JSONException {
    return other != 0 && toJson(geometry(handle)).toString().equals(toJson(geometry(other)).toString());
  }

  /** A hash that equal geometries share (of their JSON). */
  @Implementation
  protected static long nativeGetHash(long handle) throws JSONException {
    return toJson(geometry(handle)).toString().hashCode();
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
