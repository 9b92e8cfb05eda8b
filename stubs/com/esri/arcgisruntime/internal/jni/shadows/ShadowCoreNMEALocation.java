/*
 * Stand-in for the native core's NMEA locations (CoreNMEALocation's JNI methods): the fix type,
 * dilutions of precision, differential age and station, heights and satellites of a location made by
 * ShadowCoreNMEALocationDataSource (held in ShadowCoreLocation.Location). Its accuracy type is
 * UNKNOWN: the stand-in reads no GST sentence.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreNMEALocation.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreNMEALocation {

  @Implementation
  protected static int nativeGetAccuracyType(long handle) {
    return ShadowCoreLocation.location(handle).accuracyType;
  }

  @Implementation
  protected static double nativeGetDGPSAge(long handle) {
    return ShadowCoreLocation.location(handle).dgpsAge;
  }

  @Implementation
  protected static int nativeGetFixType(long handle) {
    return ShadowCoreLocation.location(handle).fixType;
  }

  @Implementation
  protected static double nativeGetGeoidalSeparation(long handle) {
    return ShadowCoreLocation.location(handle).geoidalSeparation;
  }

  @Implementation
  protected static double nativeGetHDOP(long handle) {
    return ShadowCoreLocation.location(handle).hdop;
  }

  @Implementation
  protected static double nativeGetHeightAboveGeoid(long handle) {
    return ShadowCoreLocation.location(handle).heightAboveGeoid;
  }

  @Implementation
  protected static double nativeGetPDOP(long handle) {
    return ShadowCoreLocation.location(handle).pdop;
  }

  /** The position as received: the receiver's positions are WGS84 and nothing projects them. */
  @Implementation
  protected static long nativeGetReceivedPosition(long handle) {
    return ShadowCoreLocation.position(ShadowCoreLocation.location(handle));
  }

  @Implementation
  protected static int nativeGetReferenceStationId(long handle) {
    return ShadowCoreLocation.location(handle).referenceStationId;
  }

  @Implementation
  protected static long nativeGetSatellites(long handle) {
    return ShadowCoreNMEASatelliteInfo.newArray(ShadowCoreLocation.location(handle).satellites);
  }

  @Implementation
  protected static double nativeGetVDOP(long handle) {
    return ShadowCoreLocation.location(handle).vdop;
  }
}
