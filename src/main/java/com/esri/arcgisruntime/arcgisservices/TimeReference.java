package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreTimeReference;

/**
 * Defines the time zone and if time shifts with daylight savings.
 *
 */
public final class TimeReference {

  private final CoreTimeReference mCoreTimeReference;

  /**
   * Only reached through createFromInternal, which screens out null.
   */
  private TimeReference(CoreTimeReference coreTimeReference) {
    mCoreTimeReference = coreTimeReference;
  }

  /**
   * A null core object gives null, so a service with no time reference yields null from
   * getTimeReference.
   */
  public static TimeReference createFromInternal(CoreTimeReference coreTimeReference) {
    return coreTimeReference != null ? new TimeReference(coreTimeReference) : null;
  }

  public CoreTimeReference getInternal() {
    return mCoreTimeReference;
  }

  /**
   * Gets the time zone of this reference. This value may be null.
   *
   * @return The time zone.
   */
  public String getTimeZone() {
    // Can return null when no time zone is set.
    return mCoreTimeReference.getTimeZone();
  }

  /**
   * Gets a boolean value representing whether or not time shifts
   * with daylight savings.
   *
   * @return True if time shifts with daylight savings.
   */
  public boolean isRespectsDaylightSavings() {
    return mCoreTimeReference.isRespectsDaylightSavings();
  }
}
