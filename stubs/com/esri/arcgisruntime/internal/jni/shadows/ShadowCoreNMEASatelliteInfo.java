/*
 * Stand-in for the native core's NMEA satellite details (CoreNMEASatelliteInfo's JNI methods): a
 * satellite as ShadowCoreNMEALocationDataSource read it from GSV and GSA sentences (its number,
 * system, elevation, azimuth and whether the fix uses it), handed out in arrays (ShadowCoreVector).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreNMEASatelliteInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreNMEASatelliteInfo {

  /** The object behind a satellite's handle; system is an NMEAGNSSSystem value. */
  static final class Satellite {
    final int id;
    final int system;
    final double elevation;
    final double azimuth;
    final boolean inUse;

    Satellite(int id, int system, double elevation, double azimuth, boolean inUse) {
      this.id = id;
      this.system = system;
      this.elevation = elevation;
      this.azimuth = azimuth;
      this.inUse = inUse;
    }
  }

  private static Satellite satellite(long handle) {
    return RuntimeCore.get(handle, Satellite.class);
  }

  /** A new array (a vector of elements) of the satellites. */
  static long newArray(List<Satellite> satellites) {
    long array = ShadowCoreVector.nativeCreate(ElementType.NMEASATELLITEINFO.getValue());
    for (Satellite satellite : satellites) {
      ShadowCoreVector.nativeAdd(array,
          ShadowCoreElement.handle(new ShadowCoreElement.Element(ElementType.NMEASATELLITEINFO, satellite)));
    }
    return array;
  }

  @Implementation
  protected static double nativeGetAzimuth(long handle) {
    return satellite(handle).azimuth;
  }

  @Implementation
  protected static double nativeGetElevation(long handle) {
    return satellite(handle).elevation;
  }

  @Implementation
  protected static int nativeGetId(long handle) {
    return satellite(handle).id;
  }

  @Implementation
  protected static boolean nativeGetInUse(long handle) {
    return satellite(handle).inUse;
  }

  @Implementation
  protected static int nativeGetSystem(long handle) {
    return satellite(handle).system;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
