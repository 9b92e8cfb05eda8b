package com.esri.arcgisruntime.internal.geometry;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Segment;

import java.util.Collection;

/**
 * Value matching of points and segments for the part and point lists, which find, remove and retain their elements
 * by value rather than by identity.
 */
public final class AltitudeReference {

  private AltitudeReference() {
  }

  /**
   * Points match when both are null or they are equal geometries.
   */
  public static boolean isSamePoint(Point point1, Point point2) {
    return point1 == point2 || (point1 != null && point1.equals(point2));
  }

  /**
   * Segments match when both are null, or they are of the same kind with matching start and end points.
   */
  public static boolean isSameSegment(Segment segment1, Segment segment2) {
    if (segment1 == segment2) {
      return true;
    }
    if (segment1 == null || segment2 == null || segment1.getClass() != segment2.getClass()) {
      return false;
    }
    return isSamePoint(segment1.getStartPoint(), segment2.getStartPoint())
        && isSamePoint(segment1.getEndPoint(), segment2.getEndPoint());
  }

  /**
   * Whether the collection holds a segment matching the given one; a null segment matches a null element.
   */
  public static boolean collectionContains(Collection<?> segments, Segment segment) {
    for (Object element : segments) {
      if (element == null ? segment == null : element instanceof Segment && isSameSegment((Segment) element, segment)) {
        return true;
      }
    }
    return false;
  }
}
