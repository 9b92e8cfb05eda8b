package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreProximityResult;

/**
 * Contains the results of a proximity operation.
 */
public final class ProximityResult {

  /**
   * The only state. Every getter reads through to it, and nothing is cached.
   */
  private final CoreProximityResult mCoreProximityResult;

  /**
   * Private, so instances come only from createFromInternal and the core result is never null.
   */
  private ProximityResult(CoreProximityResult coreProximityResult) {
    mCoreProximityResult = coreProximityResult;
  }

  /**
   * Creates a {@code ProximityResult} instance from the specified internal {@link CoreProximityResult}.
   *
   * @param coreProximityResult a spatial proximity result.
   * @return a proximity result, or null if coreProximityResult is null.
   */
  public static ProximityResult createFromInternal(CoreProximityResult coreProximityResult) {
    return coreProximityResult != null ? new ProximityResult(coreProximityResult) : null;
  }

  /**
   * The coordinate of the proximity.
   *
   * @return the coordinate of the proximity.
   */
  public Point getCoordinate() {
    // A new Point wrapper is created on every call.
    return Point.createFromInternal(mCoreProximityResult.getCoordinate());
  }

  /**
   * The distance of the proximity result.
   *
   * @return a distance.
   */
  public double getDistance() {
    return mCoreProximityResult.getDistance();
  }

  /**
   * Returns the internal {@link CoreProximityResult}.
   *
   * @return the internal {@link CoreProximityResult}.
   */
  public CoreProximityResult getInternal() {
    return mCoreProximityResult;
  }

  /**
   * The index of the part of the proximity result.
   *
   * @return the index of the part.
   */
  public long getPartIndex() {
    // Part and point indexes are returned as the core's long values, not narrowed to int.
    return mCoreProximityResult.getPartIndex();
  }

  /**
   * The index of the point in the part.
   *
   * @return an indexed point.
   */
  public long getPointIndex() {
    return mCoreProximityResult.getPointIndex();
  }

}
