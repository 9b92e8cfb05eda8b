package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreSegment;

/**
 * Represents an abstract segment of a geometry.
 */
public abstract class Segment {

  /**
   * Start point, end point and spatial reference are wrapped once on first use and then reused.
   */
  private final CoreSegment mCoreSegment;
  private Point mStartPoint;
  private Point mEndPoint;
  private SpatialReference mSpatialReference;

  /**
   * Creates a {@code Segment} instance from an existing {@link CoreSegment}.
   *
   * @param coreSegment segment of geometry
   */
  public Segment(CoreSegment coreSegment) {
    // No null check is made here; a null core segment fails on the first getter call.
    mCoreSegment = coreSegment;
  }

  /**
   * Wraps a core segment in its public class; curve segments have none here and are refused.
   *
   * @param coreSegment the core segment
   * @return the segment, or null if coreSegment is null
   */
  public static Segment createFromInternal(CoreSegment coreSegment) {
    if (coreSegment == null) {
      return null;
    }
    if (coreSegment instanceof CoreLineSegment) {
      return LineSegment.createFromInternal((CoreLineSegment) coreSegment);
    }
    throw new IllegalArgumentException("No counterpart for " + coreSegment.getObjectType());
  }

  /**
   * Returns the end point of the current {@code Segment} instance.
   */
  public Point getEndPoint() {

    // create a point instance the first time it's required
    if (mEndPoint == null) {
      // If the core returns null, the cache stays null and the core is asked again on the next
      // call.
      mEndPoint = Point.createFromInternal(mCoreSegment.getEndPoint());
    }
    return mEndPoint;
  }

  /**
   * Returns the internal {@link CoreSegment}.
   *
   * @return the internal {@link CoreSegment}.
   */
  public CoreSegment getInternal() {
    return mCoreSegment;
  }

  /**
   * Returns the spatial reference for this {@code Segment} instance.
   */
  public SpatialReference getSpatialReference() {

    // get the spatial reference instance the first time it's required
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreSegment.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Returns the start point of the current {@code Segment} instance.
   */
  public Point getStartPoint() {

    // create a point instance the first time it's required
    if (mStartPoint == null) {
      mStartPoint = Point.createFromInternal(mCoreSegment.getStartPoint());
    }
    return mStartPoint;
  }

  /**
   * Boolean value if true indicates that the current {@code Segment} instance is closed.
   */
  public boolean isClosed() {
    // Not cached; the core is asked on every call.
    return mCoreSegment.isClosed();
  }

  /**
   * Boolean value if true indicates that the current {@code Segment} instance is a curve.
   *
   * @return true if the segment is a curve.
   */
  public boolean isCurve() {
    return mCoreSegment.isCurve();
  }
}
