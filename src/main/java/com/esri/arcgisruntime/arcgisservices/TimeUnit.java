/*
 * UNKNOWN comes first, then the units in alphabetical order, not by size.
 */
package com.esri.arcgisruntime.arcgisservices;

/**
 * Units of time.
 */
public enum TimeUnit {
  UNKNOWN,
  CENTURIES,
  DAYS,
  DECADES,
  HOURS,
  MILLISECONDS,
  MINUTES,
  MONTHS,
  SECONDS,
  WEEKS,
  YEARS
}
