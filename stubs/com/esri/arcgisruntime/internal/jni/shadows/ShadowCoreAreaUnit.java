/*
 * Stand-in for the native core's area units (CoreAreaUnit's JNI methods) as far as the measure tool
 * reaches them: a unit made from its id (square meters, hectares, acres, ...), held as a plain Java
 * object with its size in square meters; areas converted between units by their square meters.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreAreaUnit.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreAreaUnit {

  /** The object behind an area unit's handle: its id and its size in square meters. */
  static final class AreaUnit {
    final int unitId;
    final double squareMeters;

    AreaUnit(int unitId, double squareMeters) {
      this.unitId = unitId;
      this.squareMeters = squareMeters;
    }
  }

  /** The size in square meters of the unit with this id (the ids of AreaUnitId2). */
  static double squareMetersOf(int unitId) {
    switch (unitId) {
      case 109401: return 10000.0;
      case 109402: return 4046.8564224;
      case 109404: return 1.0;
      case 109405: return 0.09290304;
      case 109414: return 1000000.0;
      case 109439: return 2589988.110336;
      case 109442: return 0.83612736;
      case 109450: return 0.01;
      case 109451: return 0.0001;
      case 109452: return 0.000001;
      default: throw new IllegalArgumentException("Unknown area unit " + unitId);
    }
  }

  private static AreaUnit unit(long handle) {
    return RuntimeCore.get(handle, AreaUnit.class);
  }

  @Implementation
  protected static long nativeCreate(int unitId) {
    return RuntimeCore.newHandle(new AreaUnit(unitId, squareMetersOf(unitId)));
  }

  @Implementation
  protected static int nativeGetAreaUnitId(long handle) {
    return unit(handle).unitId;
  }

  @Implementation
  protected static double nativeFromSquareMeters(long handle, double squareMeters) {
    return squareMeters / unit(handle).squareMeters;
  }

  @Implementation
  protected static double nativeToSquareMeters(long handle, double value) {
    return value * unit(handle).squareMeters;
  }

  /** An area in this unit, in the target unit (by their square meters). */
  @Implementation
  protected static double nativeConvertTo(long handle, long target, double value) {
    return value * unit(handle).squareMeters / unit(target).squareMeters;
  }

  @Implementation
  protected static double nativeConvertFrom(long handle, long source, double value) {
    return nativeConvertTo(source, handle, value);
  }
}
