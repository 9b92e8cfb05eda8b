package com.esri.arcgisruntime.internal.jni;

/**
 * The GridType indicates the type of grid.
 */
public enum GridType {
  /**
   * UNKNOWN is -1, so ordinal() and the native value differ by one for every constant.
   */
  UNKNOWN(-1),
  LATITUDELONGITUDEGRID(0),
  UTMGRID(1),
  MGRSGRID(2),
  USNGGRID(3);

  private GridType(int initialValue) {
    mValue = initialValue;
  }

  private final int mValue;
}
