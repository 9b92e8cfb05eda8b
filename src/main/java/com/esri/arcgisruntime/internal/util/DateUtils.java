package com.esri.arcgisruntime.internal.util;

import java.util.Calendar;

/**
 * Date helpers.
 */
public final class DateUtils {

  private DateUtils() {
  }

  /**
   * A calendar in the default time zone set to the given milliseconds since the epoch.
   */
  public static Calendar toCalendar(long timeMilli) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timeMilli);
    return calendar;
  }
}
