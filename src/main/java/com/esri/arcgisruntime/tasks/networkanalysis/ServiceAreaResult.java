package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreServiceAreaResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Contains the result of a service area analysis, as returned by {@link ServiceAreaTask#solveServiceAreaAsync}.
 */
public final class ServiceAreaResult {

  /**
   * Barrier, facility and message lists are each converted once on first access and then shared by
   * all callers.
   */
  private final CoreServiceAreaResult mCoreServiceAreaResult;

  private List<ServiceAreaFacility> mFacilities;
  private List<String> mMessages;
  private List<PointBarrier> mPointBarriers;
  private List<PolygonBarrier> mPolygonBarriers;
  private List<PolylineBarrier> mPolylineBarriers;

  private ServiceAreaResult(CoreServiceAreaResult coreServiceAreaResult) {
    mCoreServiceAreaResult = coreServiceAreaResult;
  }

  /**
   * Returns this object as an internal core object.
   *
   * @return the core object instance.
   */
  public CoreServiceAreaResult getInternal() {
    return mCoreServiceAreaResult;
  }

  /**
   * Creates a service area result from an internal object. External applications should not generally use this
   * method.
   *
   * @param coreServiceAreaResult a core service area result object.
   * @return a new ServiceAreaResult, or {@code null} if the core object is {@code null}.
   */
  public static ServiceAreaResult createFromInternal(CoreServiceAreaResult coreServiceAreaResult) {
    return coreServiceAreaResult != null ? new ServiceAreaResult(coreServiceAreaResult) : null;
  }

  /**
   * Returns the service area facilities used in the analysis.
   *
   * @return the facilities.
   */
  public List<ServiceAreaFacility> getFacilities() {
    // Lazy conversion means callers receive the same List instance on every call, so changes made
    // to it by one caller are seen by others.
    if (mFacilities == null) {
      mFacilities = ListConverter.toList(mCoreServiceAreaResult.getFacilities());
    }
    return mFacilities;
  }

  /**
   * Returns analysis messages returned from the service area task.
   *
   * @return a list of message strings.
   */
  public List<String> getMessages() {
    if (mMessages == null) {
      mMessages = ListConverter.toList(mCoreServiceAreaResult.getMessages());
    }
    return mMessages;
  }

  /**
   * Returns the point barriers used in the analysis.
   *
   * @return the barriers.
   */
  public List<PointBarrier> getPointBarriers() {
    if (mPointBarriers == null) {
      mPointBarriers = ListConverter.toList(mCoreServiceAreaResult.getPointBarriers());
    }
    return mPointBarriers;
  }

  /**
   * Returns the polygon barriers used in the analysis.
   *
   * @return the barriers.
   */
  public List<PolygonBarrier> getPolygonBarriers() {
    if (mPolygonBarriers == null) {
      mPolygonBarriers = ListConverter.toList(mCoreServiceAreaResult.getPolygonBarriers());
    }
    return mPolygonBarriers;
  }

  /**
   * Returns the line barriers used in the analysis.
   *
   * @return the barriers.
   */
  public List<PolylineBarrier> getPolylineBarriers() {
    if (mPolylineBarriers == null) {
      mPolylineBarriers = ListConverter.toList(mCoreServiceAreaResult.getPolylineBarriers());
    }
    return mPolylineBarriers;
  }

  /**
   * Returns the service area polygons associated with a facility.
   *
   * @param facilityIndex the facility index.
   * @return the polygons.
   */
  public List<ServiceAreaPolygon> getResultPolygons(int facilityIndex) {
    // This is not cached, because the result depends on facilityIndex. Each call builds a new
    // list.
    return ListConverter.toList(mCoreServiceAreaResult.getResultPolygons(facilityIndex));
  }

  /**
   * Returns the service area polylines associated with a facility.
   *
   * @param facilityIndex the facility index.
   * @return the polylines.
   */
  public List<ServiceAreaPolyline> getResultPolylines(int facilityIndex) {
    // As with polygons, a fresh list is converted on every call for the given facilityIndex.
    return ListConverter.toList(mCoreServiceAreaResult.getResultPolylines(facilityIndex));
  }

}
