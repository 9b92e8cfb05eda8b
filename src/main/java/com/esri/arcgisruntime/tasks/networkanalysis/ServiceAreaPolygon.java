package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygon;

/**
 * A polygon representing an area reachable from the facility location in a service area analysis.
 */
public final class ServiceAreaPolygon {

  /**
   * Every getter reads through this core object, so the wrapper holds no state of its own apart
   * from cached geometry.
   */
  private final CoreServiceAreaPolygon mCoreServiceAreaPolygon;
  private Polygon mGeometry;

  private ServiceAreaPolygon(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    mCoreServiceAreaPolygon = coreServiceAreaPolygon;
  }

  /**
   * Returns this object as an internal core object.
   *
   * @return the core object instance.
   */
  public CoreServiceAreaPolygon getInternal() {
    return mCoreServiceAreaPolygon;
  }

  /**
   * Creates a service area polygon from an internal object. External applications should not generally use this method.
   *
   * @param coreServiceAreaPolygon a core service area polygon object.
   * @return a new ServiceAreaPolygon, or {@code null} if the core object is {@code null}.
   */
  public static ServiceAreaPolygon createFromInternal(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    return coreServiceAreaPolygon != null ? new ServiceAreaPolygon(coreServiceAreaPolygon) : null;
  }

  /**
   * Returns the impedance cutoff at which this polygon begins.
   *
   * @return the cumulative impedance value.
   */
  public double getFromImpedanceCutoff() {
    return mCoreServiceAreaPolygon.getFromImpedanceCutoff();
  }

  /**
   * Returns the geometry of the service area polygon.
   *
   * @return the geometry.
   */
  public Polygon getGeometry() {
    // The geometry wrapper is built on first access and reused, so repeated calls return the same
    // Polygon instance.
    if (mGeometry == null) {
      mGeometry = Polygon.createFromInternal(mCoreServiceAreaPolygon.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the impedance cutoff at which this polygon ends.
   *
   * @return the cumulative impedance value.
   */
  public double getToImpedanceCutoff() {
    return mCoreServiceAreaPolygon.getToImpedanceCutoff();
  }

}
