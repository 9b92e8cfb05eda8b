package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Represents the unit types used for network attributes. Network attributes use units to describe the impedance
 * associated with edges or junctions of a network.
 */
public enum AttributeUnit {
  /** Indicates an unknown unit. */
  UNKNOWN,

  /** Represents the unit of inches measurements. */
  INCHES,

  /** Represents the unit of feet measurements. */
  FEET,

  /** Represents the unit of yards measurements. */
  YARDS,

  /** Represents the unit of miles measurements. */
  MILES,

  /** Represents the unit of millimeters measurements. */
  MILLIMETERS,

  /** Represents the unit of centimeters measurements. */
  CENTIMETERS,

  /** Represents the unit of decimeters measurements. */
  DECIMETERS,

  /** Represents the unit of meters measurements. */
  METERS,

  /** Represents the unit of kilometers measurements. */
  KILOMETERS,

  /** Represents the unit of nautical miles measurements. */
  NAUTICAL_MILES,

  /** Represents the unit of decimal degrees measurements. */
  DECIMAL_DEGREES,

  /** Represents the unit of seconds time values. */
  SECONDS,

  /** Represents the unit of minutes time values. */
  MINUTES,

  /** Represents the unit of hours time values. */
  HOURS,

  /** Represents the unit of days time values. */
  DAYS
}
