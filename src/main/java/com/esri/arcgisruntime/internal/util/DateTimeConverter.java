/*
 * Turns epoch milliseconds into display text: format asks getPattern for the SimpleDateFormat
 * pattern matching a DateTimeFormat value, then applies it.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.DateTimeFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date for the core in one of the popup date formats, in the device's locale and time zone.
 */
public final class DateTimeConverter {

  private DateTimeConverter() {
  }

  public static String format(long unixMilliseconds, DateTimeFormat format) {
    // A fresh formatter per call means no SimpleDateFormat instance is shared between threads; for
    // example, 0 ms with SHORTDATE in UTC gives "01/01/1970".
    return new SimpleDateFormat(getPattern(format), Locale.getDefault()).format(new Date(unixMilliseconds));
  }

  private static String getPattern(DateTimeFormat format) {
    // A null format throws NullPointerException here, since Java switches on enums reject null.
    switch (format) {
      case DAYSHORTMONTHYEAR:
        return "d MMM yyyy";
      case LONGDATE:
        return "EEEE, MMMM d, yyyy";
      case LONGMONTHDAYYEAR:
        return "MMMM d, yyyy";
      case LONGMONTHYEAR:
        return "MMMM yyyy";
      case SHORTDATE:
        return "MM/dd/yyyy";
      // The LE variants put the day before the month; the 24 variants use HH (0-23) and drop the
      // AM/PM marker.
      case SHORTDATELE:
        return "dd/MM/yyyy";
      case SHORTDATELELONGTIME:
        return "dd/MM/yyyy h:mm:ss a";
      case SHORTDATELELONGTIME24:
        return "dd/MM/yyyy HH:mm:ss";
      case SHORTDATELESHORTTIME:
        return "dd/MM/yyyy h:mm a";
      case SHORTDATELESHORTTIME24:
        return "dd/MM/yyyy HH:mm";
      case SHORTDATELONGTIME:
        return "MM/dd/yyyy h:mm:ss a";
      case SHORTDATELONGTIME24:
        return "MM/dd/yyyy HH:mm:ss";
      case SHORTDATESHORTTIME:
        return "MM/dd/yyyy h:mm a";
      case SHORTDATESHORTTIME24:
        return "MM/dd/yyyy HH:mm";
      case SHORTMONTHYEAR:
        return "MMM yyyy";
      case YEAR:
        return "yyyy";
      case LONGTIME:
        return "h:mm:ss a";
      // SHORTTIME and any value not listed above share this 12-hour pattern.
      case SHORTTIME:
      default:
        return "h:mm a";
    }
  }
}
