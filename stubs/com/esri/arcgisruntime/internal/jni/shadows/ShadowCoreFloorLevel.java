/*
 * Stand-in for the native core's floor levels (CoreFloorLevel's JNI methods) as far as the floor
 * picker reaches them (Floors.Level): their id (the level's own object, the same for every handle),
 * facility, level id, names, vertical order, level number, geometry, and whether they are visible,
 * as set.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFloorLevel.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFloorLevel {

  private static Floors.Level level(long handle) {
    return RuntimeCore.get(handle, Floors.Level.class);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return System.identityHashCode(level(handle));
  }

  @Implementation
  protected static long nativeGetFacility(long handle) {
    return RuntimeCore.newHandle(level(handle).facility);
  }

  @Implementation
  protected static byte[] nativeGetLevelId(long handle) {
    return RuntimeCore.bytes(level(handle).id);
  }

  @Implementation
  protected static byte[] nativeGetShortName(long handle) {
    return RuntimeCore.bytes(level(handle).shortName);
  }

  @Implementation
  protected static byte[] nativeGetLongName(long handle) {
    return RuntimeCore.bytes(level(handle).longName);
  }

  @Implementation
  protected static int nativeGetVerticalOrder(long handle) {
    return level(handle).verticalOrder;
  }

  @Implementation
  protected static int nativeGetLevelNumber(long handle) {
    return level(handle).levelNumber;
  }

  @Implementation
  protected static long nativeGetGeometry(long handle) {
    return RuntimeCore.handleOf(level(handle).geometry);
  }

  @Implementation
  protected static boolean nativeGetIsVisible(long handle) {
    return level(handle).visible;
  }

  @Implementation
  protected static void nativeSetIsVisible(long handle, boolean visible) {
    level(handle).visible = visible;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
