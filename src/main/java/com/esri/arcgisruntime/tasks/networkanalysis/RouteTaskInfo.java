/*
 * Exposes the settings a route task reports, through a read-only wrapper around one
 * CoreRouteTaskInfo obtained via createFromInternal. Scalar getters forward every call to the core
 * object and convert enum-like values through CoreConverter or FieldItemState. The collection,
 * map, spatial reference and start time getters convert on their first call and keep the result in
 * a field. Later calls return that same Java object without querying the core object again. No
 * setters exist, so a filled cache field is never replaced.
 */
package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRouteTaskInfo;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Final with only a private constructor, so callers cannot subclass it or build it directly.
 */
public final class RouteTaskInfo {

  /**
   * Each cache stays null until its getter first runs. A getter whose conversion yields null
   * leaves the field null and converts again on the next call.
   */
  private Map<String, CostAttribute> mCostAttributes;
  private Map<String, RestrictionAttribute> mRestrictionAttributes;
  private List<String> mSupportedLanguages;
  private List<String> mSupportedRestrictionUsageParameterValues;
  private List<String> mAccumulateAttributeNames;
  private List<TravelMode> mTravelModes;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;

  /**
   * Every getter reads from this core object, and getInternal returns it unchanged.
   */
  private final CoreRouteTaskInfo mCoreRouteTaskInfo;

  /**
   * Private, so wrappers come only from createFromInternal, which filters out a null core object.
   */
  private RouteTaskInfo(CoreRouteTaskInfo coreRouteTaskInfo) {
    this.mCoreRouteTaskInfo = coreRouteTaskInfo;
  }

  public static RouteTaskInfo createFromInternal(CoreRouteTaskInfo internal) {
    // A null core object yields null rather than a wrapper whose first getter call would throw a
    // NullPointerException.
    return internal != null ? new RouteTaskInfo(internal) : null;
  }

  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = ListConverter.toList(mCoreRouteTaskInfo.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  public Map<String, CostAttribute> getCostAttributes() {
    if (mCostAttributes == null) {
      // The map is wrapped as unmodifiable, so callers cannot add or remove cost attributes
      // through it.
      mCostAttributes = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreRouteTaskInfo.getCostAttributes()));
    }
    return mCostAttributes;
  }

  public String getDefaultTravelModeName() {
    return mCoreRouteTaskInfo.getDefaultTravelModeName();
  }

  public UnitSystem getDirectionsDistanceUnits() {
    // Converted again on every call rather than cached, unlike the list and map getters.
    return CoreConverter.toUnitSystem(mCoreRouteTaskInfo.getDirectionsDistanceUnits());
  }

  public String getDirectionsLanguage() {
    return mCoreRouteTaskInfo.getDirectionsLanguage();
  }

  public DirectionsStyle getDirectionsStyle() {
    return FieldItemState.toDirectionsStyle(mCoreRouteTaskInfo.getDirectionsStyle());
  }

  public NetworkDirectionsSupport getDirectionsSupport() {
    return CoreConverter.toNetworkDirectionsSupport(mCoreRouteTaskInfo.getDirectionsSupport());
  }

  public boolean isFindBestSequence() {
    return mCoreRouteTaskInfo.getFindBestSequence();
  }

  public CoreRouteTaskInfo getInternal() {
    return mCoreRouteTaskInfo;
  }

  public double getMaxLocatingDistance() {
    return mCoreRouteTaskInfo.getMaxLocatingDistance();
  }

  public String getNetworkName() {
    return mCoreRouteTaskInfo.getNetworkName();
  }

  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreRouteTaskInfo.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  public boolean isPreserveFirstStop() {
    return mCoreRouteTaskInfo.getPreserveFirstStop();
  }

  public boolean isPreserveLastStop() {
    return mCoreRouteTaskInfo.getPreserveLastStop();
  }

  public Map<String, RestrictionAttribute> getRestrictionAttributes() {
    if (mRestrictionAttributes == null) {
      mRestrictionAttributes = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreRouteTaskInfo.getRestrictionAttributes()));
    }
    return mRestrictionAttributes;
  }

  public RouteShapeType getRouteShapeType() {
    return FieldItemState.toRouteShapeType(mCoreRouteTaskInfo.getRouteShapeType());
  }

  public Calendar getStartTime() {
    if (mStartTime == null) {
      // When the core reports no start time, mStartTime stays null, this method returns null, and
      // the next call asks the core object again.
      CoreDateTime coreDateTime = mCoreRouteTaskInfo.getStartTime();
      if (coreDateTime != null) {
        // the native date copy is released once converted
        try {
          mStartTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          // The dispose runs in finally, so the native copy is released even if toCalendar throws.
          coreDateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  public List<String> getSupportedLanguages() {
    if (mSupportedLanguages == null) {
      mSupportedLanguages = ListConverter.toList(mCoreRouteTaskInfo.getSupportedLanguages());
    }
    return mSupportedLanguages;
  }

  public List<String> getSupportedRestrictionUsageParameterValues() {
    if (mSupportedRestrictionUsageParameterValues == null) {
      mSupportedRestrictionUsageParameterValues = ListConverter.toList(mCoreRouteTaskInfo.getSupportedRestrictionUsageParameterValues());
    }
    return mSupportedRestrictionUsageParameterValues;
  }

  public boolean isSupportsRerouting() {
    return mCoreRouteTaskInfo.getSupportsRerouting();
  }

  public List<TravelMode> getTravelModes() {
    // Follows the same lazy pattern as the other list getters, caching the list exactly as
    // ListConverter returns it.
    if (this.mTravelModes == null) {
      mTravelModes = ListConverter.toList(mCoreRouteTaskInfo.getTravelModes());
    }
    return mTravelModes;
  }
}
