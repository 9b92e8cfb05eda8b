/*
 * Stand-in for the native core's floor facilities (CoreFloorFacility's JNI methods) as far as the
 * floor picker reaches them (Floors.Facility): their id, name, geometry and levels.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFloorFacility.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFloorFacility {

  private static Floors.Facility facility(long handle) {
    return RuntimeCore.get(handle, Floors.Facility.class);
  }

  @Implementation
  protected static byte[] nativeGetFacilityId(long handle) {
    return RuntimeCore.bytes(facility(handle).id);
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return RuntimeCore.bytes(facility(handle).name);
  }

  @Implementation
  protected static long nativeGetGeometry(long handle) {
    return RuntimeCore.handleOf(facility(handle).geometry);
  }

  /** A new array of the facility's levels. */
  @Implementation
  protected static long nativeGetLevels(long handle) {
    ShadowCoreVector.Vector levels = new ShadowCoreVector.Vector(ElementType.FLOORLEVEL.getValue());
    for (Floors.Level level : facility(handle).levels) {
      levels.elements.add(new ShadowCoreElement.Element(ElementType.FLOORLEVEL, level));
    }
    return RuntimeCore.newHandle(levels);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
