package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * Class that describes information on the time field(s) of a layer.
 */
public final class LayerTimeInfo {

  /**
   * Read-only wrapper. The three cached fields below are filled on first read, and since there are
   * no setters they are never refreshed.
   */
  private final CoreLayerTimeInfo mCoreLayerTimeInfo;
  private TimeValue mInterval;
  private TimeExtent mTimeExtent;
  private TimeReference mTimeReference;

  /**
   * @hide
   */
  private LayerTimeInfo(CoreLayerTimeInfo coreLayerTimeInfo) {
    // Private and not null-checked. Only createFromInternal calls it, after screening out null.
    mCoreLayerTimeInfo = coreLayerTimeInfo;
  }

  /**
   * Creates a LayerTimeInfo from a CoreLayerTimeInfo
   *
   * @param coreLayerTimeInfo CoreLayerTimeInfo
   * @return LayerTimeInfo, or null if the given CoreLayerTimeInfo is null
   * @hide
   */
  public static LayerTimeInfo createFromInternal(CoreLayerTimeInfo coreLayerTimeInfo) {
    return coreLayerTimeInfo != null ? new LayerTimeInfo(coreLayerTimeInfo) : null;
  }

  /**
   * Gets name of the field containing the end time information of temporal data.
   *
   * @return String instance specifying the name of field containing the end time information of temporal data.
   */
  public String getEndTimeField() {
    return mCoreLayerTimeInfo.getEndTimeField();
  }

  /**
   * @hide
   */
  public CoreLayerTimeInfo getInternal() {
    return mCoreLayerTimeInfo;
  }

  /**
   * Gets the default time interval of data requests for temporal data.
   *
   * @return TimeValue containing the default time interval of data requests for temporal data.
   */
  public TimeValue getInterval() {
    // A null core interval leaves the cache null, so the core is asked again on the next call.
    if (mInterval == null) {
      mInterval = TimeValue.createFromInternal(mCoreLayerTimeInfo.getInterval());
    }
    return mInterval;
  }

  /**
   * Gets name of the field containing the start time information of temporal data.
   *
   * @return String instance specifying the name of field containing the start time information of temporal data.
   */
  public String getStartTimeField() {
    return mCoreLayerTimeInfo.getStartTimeField();
  }

  /**
   * Gets time extent of temporal data objects.
   *
   * @return TimeExtent specifying the time extent of temporal data objects.
   */
  public TimeExtent getTimeExtent() {
    if (mTimeExtent == null) {
      // Same lazy caching as getInterval.
      mTimeExtent = TimeExtent.createFromInternal(mCoreLayerTimeInfo.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Gets the default time interval of data requests for temporal data.
   *
   * @return long specifying the default time interval of data requests for temporal data.
   * @deprecated use {@link #getInterval()} instead
   */
  @Deprecated
  public long getTimeInterval() {
    // Read directly from the core with no caching. Its unit comes from the equally deprecated
    // getTimeUnit, so the two only make sense together.
    return mCoreLayerTimeInfo.getTimeInterval();
  }

  /**
   * Gets configuration information specifying how temporal data should be interpreted.
   *
   * @return TimeReference specifying how temporal data should be interpreted.
   */
  public TimeReference getTimeReference() {
    if (mTimeReference == null) {
      // Same lazy caching as getInterval. A null reference from the core is re-queried on every
      // call.
      mTimeReference = TimeReference.createFromInternal(mCoreLayerTimeInfo.getTimeReference());
    }
    return mTimeReference;
  }

  /**
   * Gets the units of the default time interval for temporal data.
   *
   * @return TimeUnit specifying the units of the default time interval for temporal data.
   * @deprecated use {@link #getInterval()} instead
   */
  @Deprecated
  public TimeUnit getTimeUnit() {
    // The core time unit is converted on each call.
    return CoreConverter.toTimeUnit(mCoreLayerTimeInfo.getTimeUnit());
  }

  /**
   * Gets the name of the field containing the tracking information of real-time data.
   *
   * @return String instance specifying the name of the field containing the tracking information of real-time data.
   */
  public String getTrackIdField() {
    return mCoreLayerTimeInfo.getTrackIdField();
  }

  /**
   * Checks whether temporal data has live data.
   *
   * @return true if temporal data has live data.
   */
  public boolean hasLiveData() {
    return mCoreLayerTimeInfo.hasLiveData();
  }
}
