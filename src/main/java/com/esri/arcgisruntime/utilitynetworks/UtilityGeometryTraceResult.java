/*
 * Wraps a core geometry trace result as a UtilityTraceResult and exposes the found elements as one
 * multipoint, one polygon and one polyline. None of these getters caches: each call builds a new
 * wrapper from the core result, so two calls need not return the same object. The factory returns
 * null for a null core result.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;

/**
 * The geometry of the elements a trace found, merged by geometry type.
 */
public final class UtilityGeometryTraceResult extends UtilityTraceResult {

  private final CoreUtilityGeometryTraceResult mCoreUtilityGeometryTraceResult;

  private UtilityGeometryTraceResult(CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    super(coreUtilityGeometryTraceResult);
    mCoreUtilityGeometryTraceResult = coreUtilityGeometryTraceResult;
  }

  public static UtilityGeometryTraceResult createFromInternal(
      CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    return coreUtilityGeometryTraceResult != null ? new UtilityGeometryTraceResult(coreUtilityGeometryTraceResult)
        : null;
  }

  /**
   * Gets the points of the junctions found.
   *
   * @return the multipoint, or null if no junction was found
   */
  public Multipoint getMultipoint() {
    // Nothing is stored, so the multipoint wrapper is recreated from the core geometry on every
    // call.
    return Multipoint.createFromInternal(mCoreUtilityGeometryTraceResult.getMultipoint());
  }

  public Polygon getPolygon() {
    return Polygon.createFromInternal(mCoreUtilityGeometryTraceResult.getPolygon());
  }

  public Polyline getPolyline() {
    return Polyline.createFromInternal(mCoreUtilityGeometryTraceResult.getPolyline());
  }

  @Override
  public CoreUtilityGeometryTraceResult getInternal() {
    return mCoreUtilityGeometryTraceResult;
  }
}
