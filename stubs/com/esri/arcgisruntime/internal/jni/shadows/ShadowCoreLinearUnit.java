/*
 * Stand-in for the native core's linear units (CoreLinearUnit's JNI methods) as far as the map
 * screen's settings reach them: a unit made from its id (meters, feet, miles, ...), held as a plain
 * Java object with its length in meters; lengths converted between units by their meters.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLinearUnit.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLinearUnit {

  /** The object behind a linear unit's handle: its id and its length in meters. */
  static final class LinearUnit {
    final int unitId;
    final double meters;

    LinearUnit(int unitId, double meters) {
      this.unitId = unitId;
      this.meters = meters;
    }
  }

  /** The length in meters of the unit with this id (the ids of LinearUnitId2). */
  static double metersOf(int unitId) {
    switch (unitId) {
      case 1025: return 0.001;
      case 1033: return 0.01;
      case 9001: return 1.0;
      case 9002: return 0.3048;
      case 9030: return 1852.0;
      case 9036: return 1000.0;
      case 9093: return 1609.344;
      case 9096: return 0.9144;
      case 109008: return 0.0254;
      default: throw new IllegalArgumentException("Unknown linear unit " + unitId);
    }
  }

  @Implementation
  protected static long nativeCreate(int unitId) {
    return RuntimeCore.newHandle(new LinearUnit(unitId, metersOf(unitId)));
  }

  /** The unit's id. */
  @Implementation
  protected static int nativeGetLinearUnitId(long handle) {
    return RuntimeCore.get(handle, LinearUnit.class).unitId;
  }

  /** A length in meters, in this unit. */
  @Implementation
  protected static double nativeFromMeters(long handle, double meters) {
    return meters / RuntimeCore.get(handle, LinearUnit.class).meters;
  }

  /** A length in this unit, in meters. */
  @Implementation
  protected static double nativeToMeters(long handle, double value) {
    return value * RuntimeCore.get(handle, LinearUnit.class).meters;
  }

  /** A length in this unit, in the target unit (by their meters). */
  @Implementation
  protected static double nativeConvertTo(long handle, long target, double value) {
    return value * RuntimeCore.get(handle, LinearUnit.class).meters / RuntimeCore.get(target, LinearUnit.class).meters;
  }

  /** A length in the source unit, in this unit. */
  @Implementation
  protected static double nativeConvertFrom(long handle, long source, double value) {
    return nativeConvertTo(source, handle, value);
  }
}
