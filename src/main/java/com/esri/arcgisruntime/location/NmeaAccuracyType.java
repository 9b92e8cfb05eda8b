package com.esri.arcgisruntime.location;

/**
 * Where the accuracy of an NMEA location comes from.
 */
public enum NmeaAccuracyType {
  /** The receiver gave no error estimate. */
  UNKNOWN,
  /** The error estimate of a GST sentence. */
  GST,
  /** The error estimate of a GGA sentence. */
  GGA,
  /** The error estimate of a GSA sentence. */
  GSA
}
