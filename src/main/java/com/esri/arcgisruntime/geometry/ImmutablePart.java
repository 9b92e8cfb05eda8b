package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A read-only part of a multipart geometry: a list of connected segments.
 */
public final class ImmutablePart extends AbstractList<Segment> {

  private final CoreImmutablePart mCoreImmutablePart;

  public ImmutablePart(CoreImmutablePart coreImmutablePart) {
    mCoreImmutablePart = coreImmutablePart;
  }

  public static ImmutablePart createFromInternal(CoreImmutablePart coreImmutablePart) {
    return coreImmutablePart != null ? new ImmutablePart(coreImmutablePart) : null;
  }

  @Override
  public Segment get(int index) {
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
    }
    return Segment.createFromInternal(mCoreImmutablePart.getSegment(index));
  }

  @Override
  public int size() {
    return (int) mCoreImmutablePart.getSegmentCount();
  }

  @Override
  public boolean isEmpty() {
    return mCoreImmutablePart.isEmpty();
  }

  public boolean hasCurves() {
    return mCoreImmutablePart.hasCurves();
  }

  public int getPointCount() {
    return (int) mCoreImmutablePart.getPointCount();
  }

  public Point getPoint(int pointIndex) {
    return Point.createFromInternal(mCoreImmutablePart.getPoint(pointIndex));
  }

  /**
   * Gets the points of this part, from its start point to its end point.
   *
   * @return the points
   */
  public Iterable<Point> getPoints() {
    List<Point> points = new ArrayList<>();
    for (int i = 0, count = getPointCount(); i < count; i++) {
      points.add(getPoint(i));
    }
    return points;
  }

  /**
   * Gets the start point of the first segment, or null if the part is empty.
   *
   * @return the start point
   */
  public Point getStartPoint() {
    return getPointCount() > 0 ? getPoint(0) : null;
  }

  /**
   * Gets the end point of the last segment, or null if the part is empty.
   *
   * @return the end point
   */
  public Point getEndPoint() {
    int count = getPointCount();
    return count > 0 ? getPoint(count - 1) : null;
  }

  public int getStartPointIndexFromSegmentIndex(int segmentIndex) {
    return (int) mCoreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex);
  }

  public int getEndPointIndexFromSegmentIndex(int segmentIndex) {
    return (int) mCoreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex);
  }

  public int getSegmentIndexFromStartPointIndex(int startPointIndex) {
    return (int) mCoreImmutablePart.getSegmentIndexFromStartPointIndex(startPointIndex);
  }

  public int getSegmentIndexFromEndPointIndex(int endPointIndex) {
    return (int) mCoreImmutablePart.getSegmentIndexFromEndPointIndex(endPointIndex);
  }

  public SpatialReference getSpatialReference() {
    return SpatialReference.createFromInternal(mCoreImmutablePart.getSpatialReference());
  }

  public CoreImmutablePart getInternal() {
    return mCoreImmutablePart;
  }
}
