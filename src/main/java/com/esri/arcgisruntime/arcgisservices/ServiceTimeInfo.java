package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceTimeInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * Contains time-aware information about a Map Service.
 */
public class ServiceTimeInfo {

  private final CoreServiceTimeInfo mCoreServiceTimeInfo;
  /**
   * The four fields below are lazily filled caches. Each stays null until its getter first runs,
   * and it is refilled whenever the core value was null.
   */
  private TimeUnit mTimeUnit;
  private TimeValue mDefaultInterval;
  private TimeExtent mTimeExtent;
  private TimeReference mTimeReference;

  private ServiceTimeInfo(CoreServiceTimeInfo coreServiceTimeInfo) {
    mCoreServiceTimeInfo = coreServiceTimeInfo;
  }

  /**
   * A null core object gives null, so callers must check the result.
   */
  public static ServiceTimeInfo createFromInternal(CoreServiceTimeInfo coreServiceTimeInfo) {
    return coreServiceTimeInfo != null ? new ServiceTimeInfo(coreServiceTimeInfo) : null;
  }

  /**
   * Get a default interval to use for the service if it is a time-aware
   * service. This may be null if the service is not time-aware. The default
   * time is typically the default interval for playing time-enabled data in
   * the service.
   *
   * @return The default time interval to use for the service if it is a time-
   * aware service.
   */
  public TimeValue getDefaultInterval() {
    // A null result from the core object is not remembered, so it is asked again on every call
    // until it returns a value.
    if (mDefaultInterval == null) {
      mDefaultInterval = TimeValue.createFromInternal(mCoreServiceTimeInfo.getDefaultInterval());
    }
    return mDefaultInterval;
  }

  /**
   * Obtains the time interval associated with the default interval that acted
   * as the time frame displayed upon initially loading the time-enabled layer.
   *
   * @return The default time interval.
   * @deprecated replaced by {@link #getDefaultInterval()}.
   */
  @Deprecated
  public int getDefaultTimeInterval() {
    // Raw interval count with no unit; pair it with getDefaultTimeIntervalUnit.
    return mCoreServiceTimeInfo.getDefaultTimeInterval();
  }

  /**
   * Obtains the time units display value of the default time interval.
   *
   * @return The default time interval units.
   * @deprecated replaced by {@link #getDefaultInterval()}.
   */
  @Deprecated
  public TimeUnit getDefaultTimeIntervalUnit() {
  
    // Cached after the first non-null conversion.
    if (mTimeUnit == null) {
      mTimeUnit = CoreConverter.toTimeUnit(mCoreServiceTimeInfo.getDefaultTimeIntervalUnit());
    }
    return mTimeUnit;
  }

  /**
   * Gets the time interval to be offset.
   *
   * @return The time interval to be offset.
   * @see #getDefaultTimeIntervalUnit
   */
  public int getDefaultTimeWindow() {
    return mCoreServiceTimeInfo.getDefaultTimeWindow();
  }

  public CoreServiceTimeInfo getInternal() {
    return mCoreServiceTimeInfo;
  }

  /**
   * Returns a time extent.  In time enabled services this is the minimum and maximum time defined
   * by the user time fields of the data. In non-time-enabled services this is not used and will
   * be null.
   *
   * @return The extent.
   */
  public TimeExtent getTimeExtent() {
    // Stays null for services that are not time-enabled, and is then fetched from the core object
    // on each call.
    if (mTimeExtent == null) {
      mTimeExtent = TimeExtent.createFromInternal(mCoreServiceTimeInfo.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Gets time reference detailing the time zone and whether or not the data
   * respects daylight savings.
   *
   * @return The time reference.
   */
  public TimeReference getTimeReference() {
    if (mTimeReference == null) {
      mTimeReference = TimeReference.createFromInternal(mCoreServiceTimeInfo.getTimeReference());
    }
    return mTimeReference;
  }

  /**
   * Returns the value indicating how the time instant matches the features
   * when features have start and end time.
   *
   * @return The time relation.
   */
  public TimeRelation getTimeRelation() {

    // Converted on every call; not cached.
    return CoreConverter.toTimeRelation(mCoreServiceTimeInfo.getTimeRelation());
  }

  /**
   * If the service holds data representing near real time (NRT) behavior.
   *
   * @return True if the time-aware service holds live data.
   */
  public boolean hasLiveData() {
    return mCoreServiceTimeInfo.getHasLiveData();
  }

  /**
   * Specifies how a feature's start and end times are related to a step in the animation.
   */
  public enum TimeRelation {
    OVERLAPS,
    AFTER_START_OVERLAPS_END,
    OVERLAPS_START_WITHIN_END,
    UNKNOWN
  }
}
