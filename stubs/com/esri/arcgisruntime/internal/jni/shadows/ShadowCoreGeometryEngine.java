/*
 * Stand-in for the native core's geometry engine (CoreGeometryEngine's JNI methods), in the plane: a
 * geometry projected point by point into its own spatial reference (a copy), or between WGS84 (4326)
 * and Web Mercator (3857, 102100, 102113) on the sphere of Web Mercator, without a datum transformation; a geometry's nearest
 * coordinate to a point and its distance from it, and its nearest vertex; whether an envelope or polygon holds a point (an
 * envelope also an envelope), and
 * whether two envelopes, two points, a point and a shape, or a shape and an envelope or polygon meet; a
 * line's length, a line generalized (Douglas-Peucker) and simplified (repeated points and parts of
 * one point dropped); the distance and azimuth between two points, a line's length and a polygon's
 * area, along great circles of the sphere.
 * A point normalized to the central meridian, with a z given and without its z; the union of two geometries (JTS's, in the
 * plane); a geometry buffered by a distance in its own units; a polygon's label point (its centroid).
 * Other spatial references need the runtime's projection engine, other operations its geometry
 * engine, which can't be had.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeometryEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeometryEngine.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeometryEngine {

  /** The radius of Web Mercator's sphere, in meters. */
  private static final double RADIUS = 6378137.0;

  private static boolean isWebMercator(int wkid) {
    return wkid == 3857 || wkid == 102100 || wkid == 102113;
  }

  /** The point in the spatial reference: a copy, or projected between WGS84 and Web Mercator. */
  static ShadowCorePoint.Point project(ShadowCorePoint.Point point, ShadowCoreSpatialReference.SpatialReference to) {
    int from = point.spatialReference != null ? point.spatialReference.wkid : 0;
    double x;
    double y;
    if (from == to.wkid || (isWebMercator(from) && isWebMercator(to.wkid))) {
      x = point.x;
      y = point.y;
    } else if (from == 4326 && isWebMercator(to.wkid)) {
      x = Math.toRadians(point.x) * RADIUS;
      y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.y) / 2)) * RADIUS;
    } else if (isWebMercator(from) && to.wkid == 4326) {
      x = Math.toDegrees(point.x / RADIUS);
      y = Math.toDegrees(2 * Math.atan(Math.exp(point.y / RADIUS)) - Math.PI / 2);
    } else {
      throw new UnsupportedOperationException("no projection from " + from + " to " + to.wkid + " without the projection engine");
    }
    return new ShadowCorePoint.Point(x, y, point.z, point.m, point.hasZ, point.hasM, to);
  }

  /** The geometry in the spatial reference, point by point. */
  static Object project(Object geometry, ShadowCoreSpatialReference.SpatialReference to) {
    if (geometry instanceof ShadowCorePoint.Point) {
      return project((ShadowCorePoint.Point) geometry, to);
    } else if (geometry instanceof ShadowCoreGeometry.Envelope) {
      ShadowCoreGeometry.Envelope envelope = (ShadowCoreGeometry.Envelope) geometry;
      ShadowCorePoint.Point min = project(ShadowCorePoint.xy(envelope.xmin, envelope.ymin, envelope.spatialReference), to);
      ShadowCorePoint.Point max = project(ShadowCorePoint.xy(envelope.xmax, envelope.ymax, envelope.spatialReference), to);
      return new ShadowCoreGeometry.Envelope(min.x, min.y, max.x, max.y, to);
    }
    ShadowCoreGeometry.Multipart multipart = (ShadowCoreGeometry.Multipart) geometry;
    ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(to);
    for (ShadowCoreGeometry.Part part : multipart.parts.parts) {
      ShadowCoreGeometry.Part projected = new ShadowCoreGeometry.Part(to);
      for (ShadowCorePoint.Point point : part.points) {
        projected.points.add(project(point, to));
      }
      parts.parts.add(projected);
    }
    return new ShadowCoreGeometry.Multipart(multipart.type, parts);
  }

  @Implementation
  protected static long nativeProject(long geometry, long spatialReference) {
    return RuntimeCore.newHandle(project(ShadowCoreGeometry.geometry(geometry),
        RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class)));
  }

  /** Without a datum transformation, as nativeProject; a transformation needs the projection engine. */
  @Implementation
  protected static long nativeProjectWithTransformation(long geometry, long spatialReference, long transformation) {
    if (transformation != 0) {
      throw new UnsupportedOperationException("no datum transformation without the projection engine");
    }
    return nativeProject(geometry, spatialReference);
  }

  /** The nearest point to p on the segment from a to b (in the plane): its x, y and distance. */
  private static double[] nearestOnSegment(ShadowCorePoint.Point a, ShadowCorePoint.Point b, ShadowCorePoint.Point p) {
    double dx = b.x - a.x;
    double dy = b.y - a.y;
    double length = dx * dx + dy * dy;
    double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / length));
    double x = a.x + t * dx;
    double y = a.y + t * dy;
    return new double[] {x, y, Math.hypot(p.x - x, p.y - y)};
  }

  /** The nearest point of the geometry to the point in the plane: x, y, distance, part index and point index. */
  static double[] nearest(Object geometry, ShadowCorePoint.Point point) {
    if (geometry instanceof ShadowCorePoint.Point) {
      ShadowCorePoint.Point only = (ShadowCorePoint.Point) geometry;
      return new double[] {only.x, only.y, Math.hypot(point.x - only.x, point.y - only.y), 0, 0};
    }
    if (geometry instanceof ShadowCoreGeometry.Envelope) {
      ShadowCoreGeometry.Envelope envelope = (ShadowCoreGeometry.Envelope) geometry;
      double x = Math.max(envelope.xmin, Math.min(envelope.xmax, point.x));
      double y = Math.max(envelope.ymin, Math.min(envelope.ymax, point.y));
      return new double[] {x, y, Math.hypot(point.x - x, point.y - y), 0, 0};
    }
    ShadowCoreGeometry.Multipart multipart = (ShadowCoreGeometry.Multipart) geometry;
    if (multipart.type == ShadowCoreGeometry.POLYGON && contains(multipart, point)) {
      return new double[] {point.x, point.y, 0, 0, 0};
    }
    double[] best = null;
    for (int partIndex = 0; partIndex < multipart.parts.parts.size(); partIndex++) {
      java.util.List<ShadowCorePoint.Point> points = multipart.parts.parts.get(partIndex).points;
      int count = points.size();
      // a polygon's ring closes back to its first point
      int segments = multipart.type == ShadowCoreGeometry.POLYGON ? count : count - 1;
      for (int i = 0; i < Math.max(segments, 1) && count > 0; i++) {
        double[] found = nearestOnSegment(points.get(i), points.get((i + 1) % count), point);
        if (best == null || found[2] < best[2]) {
          best = new double[] {found[0], found[1], found[2], partIndex, i};
        }
      }
    }
    return best;
  }

  /** Whether the point lies in the envelope or polygon (even-odd rule over the rings). */
  static boolean contains(Object geometry, ShadowCorePoint.Point point) {
    if (geometry instanceof ShadowCoreGeometry.Envelope) {
      ShadowCoreGeometry.Envelope envelope = (ShadowCoreGeometry.Envelope) geometry;
      return point.x >= envelope.xmin && point.x <= envelope.xmax && point.y >= envelope.ymin && point.y <= envelope.ymax;
    }
    if (!(geometry instanceof ShadowCoreGeometry.Multipart) || ((ShadowCoreGeometry.Multipart) geometry).type != ShadowCoreGeometry.POLYGON) {
      throw new UnsupportedOperationException("containment in this geometry needs the geometry engine");
    }
    boolean inside = false;
    for (ShadowCoreGeometry.Part ring : ((ShadowCoreGeometry.Multipart) geometry).parts.parts) {
      java.util.List<ShadowCorePoint.Point> points = ring.points;
      for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
        ShadowCorePoint.Point a = points.get(i);
        ShadowCorePoint.Point b = points.get(j);
        if ((a.y > point.y) != (b.y > point.y) && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
          inside = !inside;
        }
      }
    }
    return inside;
  }

  /** A point moved by whole turns of the earth into the central meridian's range (WGS84's degrees or Web Mercator's meters). */
  @Implementation
  protected static long nativeNormalizeCentralMeridian(long geometry) {
    Object shape = ShadowCoreGeometry.geometry(geometry);
    if (!(shape instanceof ShadowCorePoint.Point)) {
      throw new UnsupportedOperationException("normalizing a shape needs the geometry engine");
    }
    ShadowCorePoint.Point point = (ShadowCorePoint.Point) shape;
    int wkid = point.spatialReference != null ? point.spatialReference.wkid : 0;
    double half = wkid == 4326 ? 180 : isWebMercator(wkid) ? Math.PI * RADIUS : Double.NaN;
    double x = Double.isNaN(half) ? point.x : point.x - Math.floor((point.x + half) / (2 * half)) * 2 * half;
    return RuntimeCore.newHandle(new ShadowCorePoint.Point(x, point.y, point.z, point.m, point.hasZ, point.hasM, point.spatialReference));
  }

  /** The union of two geometries, worked out by JTS in the plane: a polygon, a polyline or a point, in the first's spatial reference. */
  @Implementation
  protected static long nativeUnion(long geometry1, long geometry2) {
    Object first = ShadowCoreGeometry.geometry(geometry1);
    org.locationtech.jts.geom.Geometry union = jts(first).union(jts(ShadowCoreGeometry.geometry(geometry2)));
    ShadowCoreSpatialReference.SpatialReference spatialReference = ShadowCoreGeometry.spatialReferenceOf(first);
    if (union instanceof org.locationtech.jts.geom.Point) {
      return RuntimeCore.newHandle(ShadowCorePoint.xy(union.getCoordinate().x, union.getCoordinate().y, spatialReference));
    }
    boolean polygonal = union instanceof org.locationtech.jts.geom.Polygonal;
    if (!polygonal && !(union instanceof org.locationtech.jts.geom.Lineal)) {
      throw new UnsupportedOperationException("a union of this kind needs the geometry engine");
    }
    // the shells clockwise, the holes counterclockwise, each ring without its closing point
    union.normalize();
    ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(spatialReference);
    for (int i = 0; i < union.getNumGeometries(); i++) {
      java.util.List<org.locationtech.jts.geom.LineString> lines = new java.util.ArrayList<>();
      if (polygonal) {
        org.locationtech.jts.geom.Polygon polygon = (org.locationtech.jts.geom.Polygon) union.getGeometryN(i);
        lines.add(polygon.getExteriorRing());
        for (int j = 0; j < polygon.getNumInteriorRing(); j++) {
          lines.add(polygon.getInteriorRingN(j));
        }
      } else {
        lines.add((org.locationtech.jts.geom.LineString) union.getGeometryN(i));
      }
      for (org.locationtech.jts.geom.LineString line : lines) {
        ShadowCoreGeometry.Part part = new ShadowCoreGeometry.Part(spatialReference);
        for (int j = 0; j < line.getNumPoints() - (polygonal ? 1 : 0); j++) {
          part.points.add(ShadowCorePoint.xy(line.getCoordinateN(j).x, line.getCoordinateN(j).y, spatialReference));
        }
        parts.parts.add(part);
      }
    }
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Multipart(polygonal ? ShadowCoreGeometry.POLYGON : ShadowCoreGeometry.POLYLINE, parts));
  }

  private static final org.locationtech.jts.geom.GeometryFactory JTS = new org.locationtech.jts.geom.GeometryFactory();

  /** The geometry as JTS's: a point, an envelope's or a polygon's area (its rings by the even-odd rule), a line's parts. */
  private static org.locationtech.jts.geom.Geometry jts(Object geometry) {
    if (geometry instanceof ShadowCorePoint.Point) {
      return JTS.createPoint(new org.locationtech.jts.geom.Coordinate(((ShadowCorePoint.Point) geometry).x, ((ShadowCorePoint.Point) geometry).y));
    }
    if (geometry instanceof ShadowCoreGeometry.Envelope) {
      ShadowCoreGeometry.Envelope envelope = (ShadowCoreGeometry.Envelope) geometry;
      return JTS.toGeometry(new org.locationtech.jts.geom.Envelope(envelope.xmin, envelope.xmax, envelope.ymin, envelope.ymax));
    }
    ShadowCoreGeometry.Multipart multipart = (ShadowCoreGeometry.Multipart) geometry;
    org.locationtech.jts.geom.Geometry shape = multipart.type == ShadowCoreGeometry.POLYGON ? JTS.createPolygon() : JTS.createMultiLineString();
    for (ShadowCoreGeometry.Part part : multipart.parts.parts) {
      java.util.List<org.locationtech.jts.geom.Coordinate> points = new java.util.ArrayList<>();
      for (ShadowCorePoint.Point point : part.points) {
        points.add(new org.locationtech.jts.geom.Coordinate(point.x, point.y));
      }
      if (multipart.type == ShadowCoreGeometry.POLYGON) {
        if (!points.get(0).equals2D(points.get(points.size() - 1))) {
          points.add(points.get(0));
        }
        shape = shape.symDifference(JTS.createPolygon(points.toArray(new org.locationtech.jts.geom.Coordinate[0])));
      } else {
        shape = shape.union(JTS.createLineString(points.toArray(new org.locationtech.jts.geom.Coordinate[0])));
      }
    }
    return shape;
  }

  /** A polygon's label point: the centroid of its area (inside a convex one), or of its points when it has no area. */
  @Implementation
  protected static long nativeLabelPoint(long polygon) {
    ShadowCoreGeometry.Multipart shape = RuntimeCore.get(polygon, ShadowCoreGeometry.Multipart.class);
    double area = 0, x = 0, y = 0, sumX = 0, sumY = 0;
    int count = 0;
    for (ShadowCoreGeometry.Part ring : shape.parts.parts) {
      for (int i = 0; i < ring.points.size(); i++) {
        ShadowCorePoint.Point a = ring.points.get(i);
        ShadowCorePoint.Point b = ring.points.get((i + 1) % ring.points.size());
        double cross = a.x * b.y - b.x * a.y;
        area += cross / 2;
        x += (a.x + b.x) * cross / 6;
        y += (a.y + b.y) * cross / 6;
        sumX += a.x;
        sumY += a.y;
        count++;
      }
    }
    ShadowCoreSpatialReference.SpatialReference spatialReference = shape.parts.spatialReference;
    return RuntimeCore.newHandle(area != 0 ? ShadowCorePoint.xy(x / area, y / area, spatialReference)
        : ShadowCorePoint.xy(sumX / count, sumY / count, spatialReference));
  }

  /** The planar distance between two geometries, one of them a point. */
  @Implementation
  protected static double nativeDistance(long geometry1, long geometry2) {
    Object first = ShadowCoreGeometry.geometry(geometry1);
    Object second = ShadowCoreGeometry.geometry(geometry2);
    if (second instanceof ShadowCorePoint.Point) {
      return nearest(first, (ShadowCorePoint.Point) second)[2];
    } else if (first instanceof ShadowCorePoint.Point) {
      return nearest(second, (ShadowCorePoint.Point) first)[2];
    }
    throw new UnsupportedOperationException("the distance between two shapes needs the geometry engine");
  }

  /** A new proximity result: the geometry's nearest coordinate to the point in the plane. */
  @Implementation
  protected static long nativeNearestCoordinate(long geometry, long point) {
    ShadowCorePoint.Point from = ShadowCorePoint.point(point);
    Object target = ShadowCoreGeometry.geometry(geometry);
    double[] nearest = nearest(target, from);
    return RuntimeCore.newHandle(new ShadowCoreProximityResult.Result(
        ShadowCorePoint.xy(nearest[0], nearest[1], ShadowCoreGeometry.spatialReferenceOf(target)), nearest[2], (long) nearest[3], (long) nearest[4]));
  }

  private static boolean isPolygon(Object geometry) {
    return geometry instanceof ShadowCoreGeometry.Multipart && ((ShadowCoreGeometry.Multipart) geometry).type == ShadowCoreGeometry.POLYGON;
  }

  /** A new proximity result: the geometry's vertex nearest to the point in the plane (the tracks layer's tapped vertex). */
  @Implementation
  protected static long nativeNearestVertex(long geometry, long point) {
    ShadowCorePoint.Point from = ShadowCorePoint.point(point);
    Object target = ShadowCoreGeometry.geometry(geometry);
    if (!(target instanceof ShadowCoreGeometry.Multipart)) {
      throw new UnsupportedOperationException("the nearest vertex of this geometry needs the geometry engine");
    }
    ShadowCorePoint.Point best = null;
    long bestPart = 0;
    long bestIndex = 0;
    java.util.List<ShadowCoreGeometry.Part> parts = ((ShadowCoreGeometry.Multipart) target).parts.parts;
    for (int partIndex = 0; partIndex < parts.size(); partIndex++) {
      java.util.List<ShadowCorePoint.Point> points = parts.get(partIndex).points;
      for (int i = 0; i < points.size(); i++) {
        ShadowCorePoint.Point vertex = points.get(i);
        if (best == null || Math.hypot(vertex.x - from.x, vertex.y - from.y) < Math.hypot(best.x - from.x, best.y - from.y)) {
          best = vertex;
          bestPart = partIndex;
          bestIndex = i;
        }
      }
    }
    return best == null ? 0 : RuntimeCore.newHandle(new ShadowCoreProximityResult.Result(
        ShadowCorePoint.xy(best.x, best.y, ShadowCoreGeometry.spatialReferenceOf(target)), Math.hypot(best.x - from.x, best.y - from.y), bestPart, bestIndex));
  }

  @Implementation
  protected static boolean nativeContains(long geometry1, long geometry2) {
    Object inner = ShadowCoreGeometry.geometry(geometry2);
    Object outer = ShadowCoreGeometry.geometry(geometry1);
    if (inner instanceof ShadowCoreGeometry.Envelope && outer instanceof ShadowCoreGeometry.Envelope) {
      ShadowCoreGeometry.Envelope a = (ShadowCoreGeometry.Envelope) outer;
      ShadowCoreGeometry.Envelope b = (ShadowCoreGeometry.Envelope) inner;
      return a.xmin <= b.xmin && b.xmax <= a.xmax && a.ymin <= b.ymin && b.ymax <= a.ymax;
    }
    if (!(inner instanceof ShadowCorePoint.Point)) {
      throw new UnsupportedOperationException("containment of a shape needs the geometry engine");
    }
    return contains(ShadowCoreGeometry.geometry(geometry1), (ShadowCorePoint.Point) inner);
  }

  /** A polyline's length (a polygon's perimeter) in the plane; 0 for a point or an envelope's area of no line. */
  @Implementation
  protected static double nativeLength(long geometry) {
    Object shape = ShadowCoreGeometry.geometry(geometry);
    if (!(shape instanceof ShadowCoreGeometry.Multipart)) {
      return 0;
    }
    ShadowCoreGeometry.Multipart multipart = (ShadowCoreGeometry.Multipart) shape;
    double length = 0;
    for (ShadowCoreGeometry.Part part : multipart.parts.parts) {
      java.util.List<ShadowCorePoint.Point> points = part.points;
      int segments = multipart.type == ShadowCoreGeometry.POLYGON ? points.size() : points.size() - 1;
      for (int i = 0; i < segments; i++) {
        ShadowCorePoint.Point a = points.get(i);
        ShadowCorePoint.Point b = points.get((i + 1) % points.size());
        length += Math.hypot(b.x - a.x, b.y - a.y);
      }
    }
    return length;
  }

  /** Keeps the points of a run that stray more than the deviation from the line between its ends (Douglas-Peucker). */
  private static void keep(java.util.List<ShadowCorePoint.Point> points, int first, int last, double deviation, boolean[] kept) {
    double worst = -1;
    int index = -1;
    for (int i = first + 1; i < last; i++) {
      double distance = nearestOnSegment(points.get(first), points.get(last), points.get(i))[2];
      if (distance > worst) {
        worst = distance;
        index = i;
      }
    }
    if (index >= 0 && worst > deviation) {
      kept[index] = true;
      keep(points, first, index, deviation, kept);
      keep(points, index, last, deviation, kept);
    }
  }

  /** A polyline or polygon with the points within the deviation of its simplified line dropped; degenerate parts dropped if asked. */
  @Implementation
  protected static long nativeGeneralize(long geometry, double maxDeviation, boolean removeDegenerateParts) {
    Object shape = ShadowCoreGeometry.geometry(geometry);
    if (!(shape instanceof ShadowCoreGeometry.Multipart)) {
      return RuntimeCore.newHandle(shape);
    }
    ShadowCoreGeometry.Multipart multipart = (ShadowCoreGeometry.Multipart) shape;
    ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(multipart.parts.spatialReference);
    for (ShadowCoreGeometry.Part part : multipart.parts.parts) {
      java.util.List<ShadowCorePoint.Point> points = part.points;
      ShadowCoreGeometry.Part general = new ShadowCoreGeometry.Part(part.spatialReference);
      if (!points.isEmpty()) {
        boolean[] kept = new boolean[points.size()];
        kept[0] = true;
        kept[points.size() - 1] = true;
        keep(points, 0, points.size() - 1, maxDeviation, kept);
        for (int i = 0; i < points.size(); i++) {
          if (kept[i]) {
            general.points.add(points.get(i));
          }
        }
      }
      int needed = multipart.type == ShadowCoreGeometry.POLYGON ? 3 : 2;
      if (!removeDegenerateParts || general.points.size() >= needed) {
        parts.parts.add(general);
      }
    }
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Multipart(multipart.type, parts));
  }

  @Implementation
  protected static boolean nativeIntersects(long geometry1, long geometry2) {
    return intersects(ShadowCoreGeometry.geometry(geometry1), ShadowCoreGeometry.geometry(geometry2));
  }

  /**
   * Whether two geometries meet: their extents, for two envelopes; two points at the same place; a point in the
   * other; a shape and an envelope or a polygon where a vertex of one lies in the other (edges that only cross are
   * not told); an empty one meets nothing.
   */
  static boolean intersects(Object first, Object second) {
    ShadowCoreGeometry.Envelope a = ShadowCoreGeometry.extentOf(first);
    ShadowCoreGeometry.Envelope b = ShadowCoreGeometry.extentOf(second);
    if (a == null || b == null) {
      return false;
    }
    if (first instanceof ShadowCorePoint.Point && second instanceof ShadowCorePoint.Point) {
      return ((ShadowCorePoint.Point) first).x == ((ShadowCorePoint.Point) second).x && ((ShadowCorePoint.Point) first).y == ((ShadowCorePoint.Point) second).y;
    } else if (first instanceof ShadowCorePoint.Point) {
      return contains(second instanceof ShadowCoreGeometry.Envelope ? b : second, (ShadowCorePoint.Point) first);
    } else if (second instanceof ShadowCorePoint.Point) {
      return contains(first, (ShadowCorePoint.Point) second);
    } else if (first instanceof ShadowCoreGeometry.Envelope && second instanceof ShadowCoreGeometry.Envelope) {
      return a.xmin <= b.xmax && b.xmin <= a.xmax && a.ymin <= b.ymax && b.ymin <= a.ymax;
    } else if (first instanceof ShadowCoreGeometry.Envelope || second instanceof ShadowCoreGeometry.Envelope) {
      // a shape and an envelope: a vertex of the shape in the envelope, or a corner of the envelope in a polygon
      ShadowCoreGeometry.Envelope envelope = first instanceof ShadowCoreGeometry.Envelope ? a : b;
      Object shape = first instanceof ShadowCoreGeometry.Envelope ? second : first;
      for (ShadowCorePoint.Point point : ShadowCoreGeometry.pointsOf(shape)) {
        if (contains(envelope, point)) {
          return true;
        }
      }
      if (shape instanceof ShadowCoreGeometry.Multipart && ((ShadowCoreGeometry.Multipart) shape).type == ShadowCoreGeometry.POLYGON) {
        for (double[] corner : new double[][] {{envelope.xmin, envelope.ymin}, {envelope.xmin, envelope.ymax}, {envelope.xmax, envelope.ymin}, {envelope.xmax, envelope.ymax}}) {
          if (contains(shape, ShadowCorePoint.xy(corner[0], corner[1], envelope.spatialReference))) {
            return true;
          }
        }
      }
      return false;
    } else if (isPolygon(first) || isPolygon(second)) {
      // a shape and a polygon (the visible area): a vertex of the shape in the polygon, or of the polygon in the other polygon
      Object polygon = isPolygon(second) ? second : first;
      Object shape = polygon == second ? first : second;
      for (ShadowCorePoint.Point point : ShadowCoreGeometry.pointsOf(shape)) {
        if (contains(polygon, point)) {
          return true;
        }
      }
      if (isPolygon(shape)) {
        for (ShadowCorePoint.Point point : ShadowCoreGeometry.pointsOf(polygon)) {
          if (contains(shape, point)) {
            return true;
          }
        }
      }
      return false;
    }
    throw new UnsupportedOperationException("the intersection of two shapes needs the geometry engine");
  }

  /** A polyline with each part's repeated points dropped, and the parts of one point left. */
  @Implementation
  protected static long nativeSimplify(long geometry) {
    ShadowCoreGeometry.Multipart multipart = RuntimeCore.get(geometry, ShadowCoreGeometry.Multipart.class);
    if (multipart.type != ShadowCoreGeometry.POLYLINE) {
      throw new UnsupportedOperationException("simplifying this geometry needs the geometry engine");
    }
    ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(multipart.parts.spatialReference);
    for (ShadowCoreGeometry.Part part : multipart.parts.parts) {
      ShadowCoreGeometry.Part simple = new ShadowCoreGeometry.Part(part.spatialReference);
      for (ShadowCorePoint.Point point : part.points) {
        ShadowCorePoint.Point last = simple.points.isEmpty() ? null : simple.points.get(simple.points.size() - 1);
        if (last == null || last.x != point.x || last.y != point.y) {
          simple.points.add(point);
        }
      }
      if (simple.points.size() >= 2) {
        parts.parts.add(simple);
      }
    }
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Multipart(multipart.type, parts));
  }

  /** The length in meters of the great circle between two points of WGS84 (degrees). */
  private static double greatCircle(ShadowCorePoint.Point from, ShadowCorePoint.Point to) {
    double lat1 = Math.toRadians(from.y);
    double lat2 = Math.toRadians(to.y);
    double dLon = Math.toRadians(to.x - from.x);
    double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
    return 2 * RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
  }

  /** A polyline's length (a polygon's perimeter) along great circles of the sphere between its points, in the unit asked for. */
  @Implementation
  protected static double nativeLengthGeodetic(long geometry, long unit, int curveType) {
    ShadowCoreGeometry.Multipart multipart = RuntimeCore.get(geometry, ShadowCoreGeometry.Multipart.class);
    ShadowCoreSpatialReference.SpatialReference wgs84 = new ShadowCoreSpatialReference.SpatialReference(4326);
    double meters = 0;
    for (ShadowCoreGeometry.Part part : multipart.parts.parts) {
      java.util.List<ShadowCorePoint.Point> points = part.points;
      int segments = multipart.type == ShadowCoreGeometry.POLYGON ? points.size() : points.size() - 1;
      for (int i = 0; i < segments; i++) {
        meters += greatCircle(project(points.get(i), wgs84), project(points.get((i + 1) % points.size()), wgs84));
      }
    }
    return meters / RuntimeCore.get(unit, ShadowCoreLinearUnit.LinearUnit.class).meters;
  }

  /**
   * A polygon's area (its rings' signed areas added, holes running the other way) on the sphere, between great
   * circles of its points, in the unit asked for; 0 for a line or a point.
   */
  @Implementation
  protected static double nativeAreaGeodetic(long geometry, long unit, int curveType) {
    Object shape = ShadowCoreGeometry.geometry(geometry);
    if (!(shape instanceof ShadowCoreGeometry.Multipart) || ((ShadowCoreGeometry.Multipart) shape).type != ShadowCoreGeometry.POLYGON) {
      return 0;
    }
    ShadowCoreSpatialReference.SpatialReference wgs84 = new ShadowCoreSpatialReference.SpatialReference(4326);
    double sum = 0;
    for (ShadowCoreGeometry.Part ring : ((ShadowCoreGeometry.Multipart) shape).parts.parts) {
      java.util.List<ShadowCorePoint.Point> points = ring.points;
      for (int i = 0; i < points.size(); i++) {
        ShadowCorePoint.Point a = project(points.get(i), wgs84);
        ShadowCorePoint.Point b = project(points.get((i + 1) % points.size()), wgs84);
        sum += Math.toRadians(b.x - a.x) * (2 + Math.sin(Math.toRadians(a.y)) + Math.sin(Math.toRadians(b.y)));
      }
    }
    return Math.abs(sum) * RADIUS * RADIUS / 2 / RuntimeCore.get(unit, ShadowCoreAreaUnit.AreaUnit.class).squareMeters;
  }

  /**
   * The distance and azimuths between two points along the great circle of a sphere of WGS84's
   * semi-major axis (the curve type is not told apart: an ellipsoid needs the geometry engine), in the
   * units asked for.
   */
  @Implementation
  protected static long nativeDistanceGeodetic(long start, long end, long distanceUnit, long azimuthUnit, int curveType) {
    ShadowCoreSpatialReference.SpatialReference wgs84 = new ShadowCoreSpatialReference.SpatialReference(4326);
    ShadowCorePoint.Point from = project(ShadowCorePoint.point(start), wgs84);
    ShadowCorePoint.Point to = project(ShadowCorePoint.point(end), wgs84);
    double lat1 = Math.toRadians(from.y);
    double lat2 = Math.toRadians(to.y);
    double dLon = Math.toRadians(to.x - from.x);
    double meters = greatCircle(from, to);
    double azimuth1 = Math.atan2(Math.sin(dLon) * Math.cos(lat2), Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon));
    double azimuth2 = Math.atan2(Math.sin(-dLon) * Math.cos(lat1), Math.cos(lat2) * Math.sin(lat1) - Math.sin(lat2) * Math.cos(lat1) * Math.cos(dLon));
    ShadowCoreLinearUnit.LinearUnit length = RuntimeCore.get(distanceUnit, ShadowCoreLinearUnit.LinearUnit.class);
    ShadowCoreAngularUnit.AngularUnit angle = ShadowCoreAngularUnit.unit(azimuthUnit);
    return RuntimeCore.newHandle(new ShadowCoreGeodeticDistanceResult.Result(meters / length.meters,
        azimuth1 / angle.radians, azimuth2 / angle.radians, length, angle));
  }

  /** A point with the z given (a copy): a receiver's fix lowered by its antenna height. */
  @Implementation
  protected static long nativeSetZ(long geometry, double z) {
    ShadowCorePoint.Point point = RuntimeCore.get(geometry, ShadowCorePoint.Point.class);
    return RuntimeCore.newHandle(new ShadowCorePoint.Point(point.x, point.y, z, point.m, true, point.hasM, point.spatialReference));
  }

  /** The steps of a whole turn in a buffer's round ends and corners. */
  private static final int TURN_STEPS = 64;

  /**
   * The geometry buffered by the distance in its own units, in the plane, as a polygon: a point's (a multipoint's)
   * circles; an envelope's or a polygon's rings moved out by the distance (in where it is negative; a polygon's inside
   * lies right of its rings, as the runtime orders them), rounded where two sides part and cut where they cross, a ring
   * buffered in past its width dropped; each polyline part walked there and back, so both its sides and its ends are
   * moved out. Nothing is left of a point or a line by a distance of 0 or less.
   */
  @Implementation
  protected static long nativeBuffer(long geometry, double distance) {
    Object shape = ShadowCoreGeometry.geometry(geometry);
    ShadowCoreSpatialReference.SpatialReference spatialReference = ShadowCoreGeometry.spatialReferenceOf(shape);
    boolean area = shape instanceof ShadowCoreGeometry.Envelope || isPolygon(shape);
    java.util.List<java.util.List<double[]>> walks = new java.util.ArrayList<>();
    if (shape instanceof ShadowCoreGeometry.Envelope) {
      ShadowCoreGeometry.Envelope envelope = (ShadowCoreGeometry.Envelope) shape;
      walks.add(java.util.List.of(new double[] {envelope.xmin, envelope.ymin}, new double[] {envelope.xmin, envelope.ymax},
          new double[] {envelope.xmax, envelope.ymax}, new double[] {envelope.xmax, envelope.ymin}));
    } else {
      for (ShadowCorePoint.Point point : shape instanceof ShadowCorePoint.Point ? java.util.List.of((ShadowCorePoint.Point) shape) : java.util.List.<ShadowCorePoint.Point>of()) {
        walks.add(java.util.List.of(new double[] {point.x, point.y}));
      }
      for (ShadowCoreGeometry.Part part : shape instanceof ShadowCoreGeometry.Multipart ? ((ShadowCoreGeometry.Multipart) shape).parts.parts : java.util.List.<ShadowCoreGeometry.Part>of()) {
        boolean multipoint = ((ShadowCoreGeometry.Multipart) shape).type == ShadowCoreGeometry.MULTIPOINT;
        java.util.List<double[]> walk = new java.util.ArrayList<>();
        for (ShadowCorePoint.Point point : part.points) {
          double[] last = walk.isEmpty() ? null : walk.get(walk.size() - 1);
          if (multipoint) {
            walks.add(java.util.List.of(new double[] {point.x, point.y}));
          } else if (last == null || last[0] != point.x || last[1] != point.y) {
            walk.add(new double[] {point.x, point.y});
          }
        }
        if (area && walk.size() > 1 && java.util.Arrays.equals(walk.get(0), walk.get(walk.size() - 1))) {
          walk.remove(walk.size() - 1);
        }
        for (int i = walk.size() - 2; !area && i > 0; i--) {
          walk.add(walk.get(i));
        }
        if (!walk.isEmpty()) {
          walks.add(walk);
        }
      }
    }
    ShadowCoreGeometry.Parts parts = new ShadowCoreGeometry.Parts(spatialReference);
    for (java.util.List<double[]> walk : walks) {
      if (!area && distance <= 0) {
        continue;
      }
      ShadowCoreGeometry.Part ring = new ShadowCoreGeometry.Part(spatialReference);
      int count = walk.size();
      for (int i = 0; i < count && count > 1; i++) {
        double[] before = walk.get((i + count - 1) % count);
        double[] at = walk.get(i);
        double[] after = walk.get((i + 1) % count);
        // the left normals of the sides in and out, and how the walk turns between them
        double inX = at[0] - before[0], inY = at[1] - before[1], outX = after[0] - at[0], outY = after[1] - at[1];
        double inLength = Math.hypot(inX, inY), outLength = Math.hypot(outX, outY);
        double n1x = -inY / inLength, n1y = inX / inLength, n2x = -outY / outLength, n2y = outX / outLength;
        double cross = inX * outY - inY * outX;
        boolean uTurn = cross == 0 && inX * outX + inY * outY < 0;
        if (cross * distance < 0 || uTurn) {
          // the sides part: an arc around the point, turning as the walk turns
          double from = Math.atan2(n1y, n1x);
          double sweep = Math.atan2(n2y, n2x) - from;
          sweep = cross > 0 ? (sweep + 4 * Math.PI) % (2 * Math.PI) : -((4 * Math.PI - sweep) % (2 * Math.PI));
          int steps = Math.max(1, (int) Math.ceil(Math.abs(sweep) * TURN_STEPS / (2 * Math.PI)));
          for (int step = 0; step <= steps; step++) {
            double angle = from + sweep * step / steps;
            ring.points.add(ShadowCorePoint.xy(at[0] + distance * Math.cos(angle), at[1] + distance * Math.sin(angle), spatialReference));
          }
        } else {
          // the sides cross: where the two moved sides meet
          double scale = distance / (1 + n1x * n2x + n1y * n2y);
          ring.points.add(ShadowCorePoint.xy(at[0] + scale * (n1x + n2x), at[1] + scale * (n1y + n2y), spatialReference));
        }
      }
      if (count == 1) {
        for (int step = TURN_STEPS; step > 0; step--) {
          double angle = 2 * Math.PI * step / TURN_STEPS;
          ring.points.add(ShadowCorePoint.xy(walk.get(0)[0] + distance * Math.cos(angle), walk.get(0)[1] + distance * Math.sin(angle), spatialReference));
        }
      }
      if (!area || Math.signum(signedArea(ring.points)) == Math.signum(signedArea(walk.stream().map(p -> ShadowCorePoint.xy(p[0], p[1], null)).toList()))) {
        parts.parts.add(ring);
      }
    }
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Multipart(ShadowCoreGeometry.POLYGON, parts));
  }

  /** A ring's area in the plane, negative when it runs clockwise. */
  private static double signedArea(java.util.List<ShadowCorePoint.Point> ring) {
    double sum = 0;
    for (int i = 0; i < ring.size(); i++) {
      ShadowCorePoint.Point a = ring.get(i);
      ShadowCorePoint.Point b = ring.get((i + 1) % ring.size());
      sum += a.x * b.y - b.x * a.y;
    }
    return sum / 2;
  }

    /** A point without its z (a copy). */
  @Implementation
  protected static long nativeRemoveZ(long geometry) {
    ShadowCorePoint.Point point = RuntimeCore.get(geometry, ShadowCorePoint.Point.class);
    return RuntimeCore.newHandle(new ShadowCorePoint.Point(point.x, point.y, Double.NaN, point.m, false, point.hasM, point.spatialReference));
  }
}
