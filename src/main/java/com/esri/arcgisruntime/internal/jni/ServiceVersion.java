/*
 * Three version constants, each holding the integer spelled in its name, and fromValue turns such
 * an integer back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A WMS version.
 */
public enum ServiceVersion {
  V110(110), V111(111), V130(130);

  private final int mValue;

  ServiceVersion(int value) {
    mValue = value;
  }

  public static ServiceVersion fromValue(int value) {
    for (ServiceVersion type : values()) {
      if (value == type.mValue) {
        return type;
      }
    }
    // An unmatched integer, for example 120, throws UnsupportedOperationException here.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreWMSVersion.values()");
  }
}
