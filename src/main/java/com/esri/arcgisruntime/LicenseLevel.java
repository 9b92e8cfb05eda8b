package com.esri.arcgisruntime;

/**
 * Licence levels, lowest first.
 */
public enum LicenseLevel {
  DEVELOPER,
  LITE,
  BASIC,
  STANDARD,
  ADVANCED
}
