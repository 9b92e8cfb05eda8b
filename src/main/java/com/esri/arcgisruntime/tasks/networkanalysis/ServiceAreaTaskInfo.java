package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTaskInfo;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides service description information about a ServiceAreaTask.
 */
public final class ServiceAreaTaskInfo {

  /**
   * A read-only view of service information. Values needing conversion are cached on first access,
   * and plain primitives and enum mappings are read from the core each time.
   */
  private final CoreServiceAreaTaskInfo mCoreServiceAreaTaskInfo;

  private List<String> mAccumulateAttributeNames;
  private Map<String, CostAttribute> mCostAttributes;
  private List<Double> mDefaultImpedanceCutoffs;
  private SpatialReference mOutputSpatialReference;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private Calendar mStartTime;
  private List<String> mSupportedRestrictionUsageParameterValues;
  private List<TravelMode> mTravelModes;

  private ServiceAreaTaskInfo(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    mCoreServiceAreaTaskInfo = coreServiceAreaTaskInfo;
  }

  /**
   * Creates a ServiceAreaTaskInfo from an internal object. External applications should not generally use this
   * method.
   *
   * @param coreServiceAreaTaskInfo a core service area task information object.
   * @return a new ServiceAreaTaskInfo, or {@code null} if the core object is {@code null}.
   */
  public static ServiceAreaTaskInfo createFromInternal(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    return coreServiceAreaTaskInfo != null ? new ServiceAreaTaskInfo(coreServiceAreaTaskInfo) : null;
  }

  /**
   * Returns the list of cost attribute names that represent accumulation attributes.
   *
   * @return the names of the attributes.
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = ListConverter.toList(mCoreServiceAreaTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Returns the cost attributes available with the transportation network dataset used in the service area.
   *
   * @return the cost attributes.
   */
  public Map<String, CostAttribute> getCostAttributes() {
    // The native map is wrapped and made unmodifiable, so callers cannot change the cost
    // attributes. The wrapper is built once.
    if (mCostAttributes == null) {
      mCostAttributes =
          Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreServiceAreaTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  /**
   * Returns a list of impedance cutoffs used in the service area by default.
   *
   * @return the default cutoffs.
   */
  public List<Double> getDefaultImpedanceCutoffs() {
    if (mDefaultImpedanceCutoffs == null) {
      mDefaultImpedanceCutoffs = ListConverter.toList(mCoreServiceAreaTaskInfo.getDefaultImpedanceCutoffs());
    }
    return mDefaultImpedanceCutoffs;
  }

  /**
   * Returns the name of the default travel mode to be used in a service area analysis.
   *
   * @return the default travel mode name.
   */
  public String getDefaultTravelModeName() {
    return mCoreServiceAreaTaskInfo.getDefaultTravelModeName();
  }

  /**
   * Returns the type of geometry that will represent the service area at each cutoff.
   *
   * @return the geometry at the cut off.
   */
  public ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    // Enum values are mapped from the core on each call rather than cached.
    return CoreConverter.toServiceAreaPolygonCutoffGeometry(mCoreServiceAreaTaskInfo.getGeometryAtCutoff());
  }

  /**
   * Returns a value representing how overlapping service areas will be handled by the service area analysis.
   *
   * @return the overlap geometry value.
   */
  public ServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return CoreConverter.toServiceAreaOverlapGeometry(mCoreServiceAreaTaskInfo.getGeometryAtOverlap());
  }

  /**
   * Returns the maximum distance surrounding each input location used to find the nearest network location.
   *
   * @return the maximum distance from inputs to network locations.
   */
  public double getMaxLocatingDistance() {
    return mCoreServiceAreaTaskInfo.getMaxLocatingDistance();
  }

  /**
   * Returns the name of the network dataset associated with this analysis.
   *
   * @return the network name.
   */
  public String getNetworkName() {
    return mCoreServiceAreaTaskInfo.getNetworkName();
  }

  /**
   * Returns the spatial reference to apply to all feature geometries returned by the analysis.
   *
   * @return the spatial reference.
   */
  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreServiceAreaTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Returns the distance used to buffer segment-based service areas.
   *
   * @return the distance used to buffer segments.
   */
  public double getPolygonBufferDistance() {
    return mCoreServiceAreaTaskInfo.getPolygonBufferDistance();
  }

  /**
   * Returns the level of fidelity used when creating service area polygon geometry.
   *
   * @return the polygon detail level.
   */
  public ServiceAreaPolygonDetail getPolygonDetail() {
    return CoreConverter.toServiceAreaPolygonDetail(mCoreServiceAreaTaskInfo.getPolygonDetail());
  }

  /**
   * Returns the restriction attributes available with the transportation network dataset used in the service area.
   *
   * @return the restriction attributes.
   */
  public Map<String, RestrictionAttribute> getRestrictionAttributes() {
    if (mRestrictionAttributes == null) {
      // Wrapped the same way as cost attributes: a single unmodifiable view over the native map.
      mRestrictionAttributes =
          Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreServiceAreaTaskInfo.getRestrictionAttributes()));
    }
    return mRestrictionAttributes;
  }

  /**
   * Returns the start time for the analysis.
   *
   * @return the start time, or {@code null} if none is set.
   */
  public Calendar getStartTime() {
    // A null core start time leaves the cache empty, so the core is asked again on every call
    // until a value appears.
    if (mStartTime == null) {
      CoreDateTime coreDateTime = mCoreServiceAreaTaskInfo.getStartTime();
      if (coreDateTime != null) {
        try {
          mStartTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          // The native date object is released even if conversion throws. The Calendar keeps only
          // the converted value.
          coreDateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Returns a list of supported restriction usage parameter values.
   *
   * @return the supported restriction usage parameter values.
   */
  public List<String> getSupportedRestrictionUsageParameterValues() {
    if (mSupportedRestrictionUsageParameterValues == null) {
      mSupportedRestrictionUsageParameterValues =
          ListConverter.toList(mCoreServiceAreaTaskInfo.getSupportedRestrictionUsageParameterValues());
    }
    return mSupportedRestrictionUsageParameterValues;
  }

  /**
   * Returns the direction of travel relative to the facilities.
   *
   * @return the travel direction.
   */
  public TravelDirection getTravelDirection() {
    return FieldItemState.toTravelDirection(mCoreServiceAreaTaskInfo.getTravelDirection());
  }

  /**
   * Returns the travel modes defined for the network dataset.
   *
   * @return the travel modes.
   */
  public List<TravelMode> getTravelModes() {
    if (mTravelModes == null) {
      mTravelModes = ListConverter.toList(mCoreServiceAreaTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }

  /**
   * Returns a value stating whether polygons are returned from the service area.
   *
   * @return whether polygons are returned.
   */
  public boolean isReturnPolygons() {
    return mCoreServiceAreaTaskInfo.getReturnPolygons();
  }

  /**
   * Returns a value stating whether polylines are returned from the service area.
   *
   * @return whether polylines are returned.
   */
  public boolean isReturnPolylines() {
    return mCoreServiceAreaTaskInfo.getReturnPolylines();
  }

}
