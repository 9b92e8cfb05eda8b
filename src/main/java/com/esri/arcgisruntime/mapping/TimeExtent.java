package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.DateUtils;

import java.util.Calendar;

/**
 * A time extent used for allowing access to time-aware data in time-aware layers.
 */
public final class TimeExtent {

  /**
   * The widest representable instants, built from the smallest and largest millisecond counts a
   * long can hold.
   */
  public static final Calendar MIN_CALENDAR = DateUtils.toCalendar(Long.MIN_VALUE);
  public static final Calendar MAX_CALENDAR = DateUtils.toCalendar(Long.MAX_VALUE);

  private final CoreTimeExtent mCoreTimeExtent;
  private Calendar mStart;
  private Calendar mEnd;

  /**
   * Constructs a time extent with a time instant.
   *
   * @param timeInstant Time instant to construct the time extent
   */
  public TimeExtent(Calendar timeInstant) {
    ArgumentChecks.checkNotNull(timeInstant, "timeInstant");
    mCoreTimeExtent = new CoreTimeExtent(CoreConverter.toCoreDateTime(timeInstant));
    // A time instant is an extent whose start and end are the same Calendar object.
    mStart = (Calendar) timeInstant.clone();
    mEnd = mStart;
  }

  /**
   * Constructs a time extent with a start time and an end time.
   *
   * @param start The start time to construct the time extent
   * @param end   The end time to construct the time extent
   */
  public TimeExtent(Calendar start, Calendar end) {
    ArgumentChecks.checkNotNull(start, "start");
    ArgumentChecks.checkNotNull(end, "end");
    mCoreTimeExtent = new CoreTimeExtent(CoreConverter.toCoreDateTime(start), CoreConverter.toCoreDateTime(end));
    // Copies of the caller's Calendars are kept, so later changes to them do not affect this extent.
    mStart = (Calendar) start.clone();
    mEnd = (Calendar) end.clone();
  }

  /**
   * Extents built from native data leave start and end null; the getters fill them in on first
   * use.
   */
  private TimeExtent(CoreTimeExtent coreTimeExtent) {
    mCoreTimeExtent = coreTimeExtent;
  }

  /**
   * For internal use only.
   *
   * @param coreTimeExtent the time extent
   * @return a TimeExtent
   * @exclude
   */
  public static TimeExtent createFromInternal(CoreTimeExtent coreTimeExtent) {

    if (coreTimeExtent != null) {
      return new TimeExtent(coreTimeExtent);
    } else {
      return null;
    }
  }

  /**
   * Gets the end time of this time extent.
   *
   * @return the end time
   */
  public Calendar getEndTime() {
    // Converted lazily from the native extent and then cached; each call returns a copy of the
    // cached Calendar.
    if (mEnd == null) {
      mEnd = CoreConverter.toCalendar(mCoreTimeExtent.getEndTime());
    }
    return mEnd == null ? null : (Calendar) mEnd.clone();
  }

  /**
   * For internal use only.
   *
   * @return the core time extent
   * @exclude
   */
  public CoreTimeExtent getInternal() {
    return mCoreTimeExtent;
  }

  /**
   * Gets the start time of this time extent.
   *
   * @return the start time
   */
  public Calendar getStartTime() {
    if (mStart == null) {
      mStart = CoreConverter.toCalendar(mCoreTimeExtent.getStartTime());
    }
    return mStart == null ? null : (Calendar) mStart.clone();
  }
}
