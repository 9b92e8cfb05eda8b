package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTimeValue;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A time value and time unit pair.
 *
 * @see TimeExtent
 */
public final class TimeValue {

  private final CoreTimeValue mCoreTimeValue;

  /**
   * Constructs TimeValue for a given time duration and time unit.
   *
   * @param duration the duration
   * @param timeUnit the time unit
   */
  public TimeValue(double duration, TimeUnit timeUnit) {
    // The unit must be non-null; the duration is passed on unchecked.
    ArgumentChecks.checkNotNull(timeUnit, "timeUnit");
    mCoreTimeValue = new CoreTimeValue(duration, CoreConverter.toCoreTimeUnit(timeUnit));
  }

  private TimeValue(CoreTimeValue coreTimeValue) {
    mCoreTimeValue = coreTimeValue;
  }

  /**
   * For internal use only.
   *
   * @param coreTimeValue the time value
   * @return a TimeValue
   * @exclude
   */
  public static TimeValue createFromInternal(CoreTimeValue coreTimeValue) {
    // Null in gives null out, so a missing native value maps directly to a missing TimeValue.
    if (coreTimeValue != null) {
      return new TimeValue(coreTimeValue);
    } else {
      return null;
    }
  }

  /**
   * The duration.
   *
   * @return the duration
   */
  public double getDuration() {
    return mCoreTimeValue.getDuration();
  }

  /**
   * For internal use only.
   *
   * @return the core time value
   * @exclude
   */
  public CoreTimeValue getInternal() {
    return mCoreTimeValue;
  }

  /**
   * The time unit.
   *
   * @return the time unit
   */
  public TimeUnit getTimeUnit() {
    // The unit is converted from the native value on every call and is not cached.
    return CoreConverter.toTimeUnit(mCoreTimeValue.getUnit());
  }
}
