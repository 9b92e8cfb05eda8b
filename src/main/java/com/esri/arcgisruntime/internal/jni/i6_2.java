package com.esri.arcgisruntime.internal.jni;

/**
 * Callback interface for when a location is available.
 */
public interface i6_2 {

  /**
   * Indicates that a new location is available.
   *
   * @param location that has become available.
   */
  void a(CoreLocation location) ;
}
