package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolyline;

/**
 * A line representing roads that can be reached from the facility in a service area analysis.
 */
public final class ServiceAreaPolyline {

  /**
   * All cost and location getters delegate here, and only the wrapped results are cached.
   */
  private final CoreServiceAreaPolyline mCoreServiceAreaPolyline;

  private NetworkLocation mFromNetworkLocation;
  private Polyline mGeometry;
  private NetworkLocation mToNetworkLocation;

  private ServiceAreaPolyline(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    mCoreServiceAreaPolyline = coreServiceAreaPolyline;
  }

  /**
   * Returns this object as an internal core object.
   *
   * @return the core object instance.
   */
  public CoreServiceAreaPolyline getInternal() {
    return mCoreServiceAreaPolyline;
  }

  /**
   * Creates a service area polyline from an internal object. External applications should not generally use this
   * method.
   *
   * @param coreServiceAreaPolyline a core service area polyline object.
   * @return a new ServiceAreaPolyline, or {@code null} if the core object is {@code null}.
   */
  public static ServiceAreaPolyline createFromInternal(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    return coreServiceAreaPolyline != null ? new ServiceAreaPolyline(coreServiceAreaPolyline) : null;
  }

  /**
   * Returns the cumulative cost associated with the starting portion of the service area polyline.
   *
   * @param attributeName the attribute.
   * @return the cumulative cost.
   */
  public double getFromCumulativeCost(String attributeName) {
    // Costs are not cached because each call depends on the attribute name passed in.
    return mCoreServiceAreaPolyline.getFromCumulativeCost(attributeName);
  }

  /**
   * Returns the location on the network that corresponds with the starting portion of the service area polyline.
   *
   * @return the network location of the starting portion.
   */
  public NetworkLocation getFromNetworkLocation() {
    // Cached after the first call, so later calls return the same NetworkLocation instance. If the
    // core returns null, the conversion is retried on every call.
    if (mFromNetworkLocation == null) {
      mFromNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaPolyline.getFromNetworkLocation());
    }
    return mFromNetworkLocation;
  }

  /**
   * Returns the geometry of the service area polyline.
   *
   * @return the geometry.
   */
  public Polyline getGeometry() {
    // The geometry is converted once and then reused for the lifetime of this wrapper.
    if (mGeometry == null) {
      mGeometry = Polyline.createFromInternal(mCoreServiceAreaPolyline.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the cumulative cost associated with the ending portion of the service area polyline.
   *
   * @param attributeName the attribute.
   * @return the cumulative cost.
   */
  public double getToCumulativeCost(String attributeName) {
    return mCoreServiceAreaPolyline.getToCumulativeCost(attributeName);
  }

  /**
   * Returns the location on the network that corresponds with the ending portion of the service area polyline.
   *
   * @return the network location of the ending portion.
   */
  public NetworkLocation getToNetworkLocation() {
    if (mToNetworkLocation == null) {
      mToNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaPolyline.getToNetworkLocation());
    }
    return mToNetworkLocation;
  }

}
