/*
 * Stand-in for the native core's angular units (CoreAngularUnit's JNI methods): a unit made from its id
 * (radians, degrees, minutes, seconds, grads), held as a plain Java object with its size in radians;
 * angles converted between units by those sizes.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreAngularUnit.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreAngularUnit {

  /** The object behind an angular unit's handle: its id and its size in radians. */
  static final class AngularUnit {
    final int unitId;
    final double radians;

    AngularUnit(int unitId, double radians) {
      this.unitId = unitId;
      this.radians = radians;
    }
  }

  /** The size in radians of the unit with this id (the ids of AngularUnitId2). */
  static double radiansOf(int unitId) {
    switch (unitId) {
      case 9101: return 1.0;
      case 9102: return Math.PI / 180;
      case 9103: return Math.PI / 180 / 60;
      case 9104: return Math.PI / 180 / 3600;
      case 9105: return Math.PI / 200;
      default: throw new IllegalArgumentException("Unknown angular unit " + unitId);
    }
  }

  static AngularUnit unit(long handle) {
    return RuntimeCore.get(handle, AngularUnit.class);
  }

  @Implementation
  protected static long nativeCreate(int unitId) {
    return RuntimeCore.newHandle(new AngularUnit(unitId, radiansOf(unitId)));
  }

  @Implementation
  protected static int nativeGetAngularUnitId(long handle) {
    return unit(handle).unitId;
  }

  @Implementation
  protected static double nativeToRadians(long handle, double value) {
    return value * unit(handle).radians;
  }

  @Implementation
  protected static double nativeFromRadians(long handle, double radians) {
    return radians / unit(handle).radians;
  }

  @Implementation
  protected static double nativeConvertTo(long handle, long target, double value) {
    return value * unit(handle).radians / unit(target).radians;
  }

  @Implementation
  protected static double nativeConvertFrom(long handle, long source, double value) {
    return nativeConvertTo(source, handle, value);
  }
}
