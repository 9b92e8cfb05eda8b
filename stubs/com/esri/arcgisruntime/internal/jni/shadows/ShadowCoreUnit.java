/*
 * Stand-in for the native core's units (CoreUnit's JNI methods) as far as the settings screens
 * reach them: the abbreviation of a linear unit made by ShadowCoreLinearUnit, from its id; a unit's
 * type (linear or angular, by the stand-in that made it).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreUnit;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreUnit.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreUnit {

  /** The abbreviation of the linear unit with this id (the ids of LinearUnitId2). */
  static String abbreviationOf(int unitId) {
    switch (unitId) {
      case 1025: return "mm";
      case 1033: return "cm";
      case 9001: return "m";
      case 9002: return "ft";
      case 9030: return "nmi";
      case 9036: return "km";
      case 9093: return "mi";
      case 9096: return "yd";
      case 109008: return "in";
      default: throw new IllegalArgumentException("Unknown linear unit " + unitId);
    }
  }

  /** UnitType: 0 a linear unit, 1 an angular one. */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return RuntimeCore.get(handle, Object.class) instanceof ShadowCoreAngularUnit.AngularUnit ? 1 : 0;
  }

  @Implementation
  protected static byte[] nativeGetAbbreviation(long handle) {
    int unitId = RuntimeCore.get(handle, ShadowCoreLinearUnit.LinearUnit.class).unitId;
    return abbreviationOf(unitId).getBytes(StandardCharsets.UTF_8);
  }
}
