package com.esri.arcgisruntime.location;

/**
 * The kinds of GNSS fix an NMEA sentence reports.
 */
public enum NmeaFixType {
  INVALID,
  STANDARD,
  DGPS,
  PPS,
  RTK,
  FRTK,
  ESTIMATED,
  MANUAL,
  SIMULATION
}
