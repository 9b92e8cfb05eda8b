package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLineSegment;

/**
 * A straight segment between two points.
 */
public final class LineSegment extends Segment {

  /**
   * Creates a line segment; its spatial reference is the start point's.
   *
   * @param startPoint the start point
   * @param endPoint the end point
   */
  public LineSegment(Point startPoint, Point endPoint) {
    this(new CoreLineSegment(startPoint.getInternal(), endPoint.getInternal()));
  }

  private LineSegment(CoreLineSegment coreLineSegment) {
    super(coreLineSegment);
  }

  public static LineSegment createFromInternal(CoreLineSegment coreLineSegment) {
    return coreLineSegment != null ? new LineSegment(coreLineSegment) : null;
  }

  @Override
  public CoreLineSegment getInternal() {
    return (CoreLineSegment) super.getInternal();
  }
}
