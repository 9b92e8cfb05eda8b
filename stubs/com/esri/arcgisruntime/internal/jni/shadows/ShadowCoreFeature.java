/*
 * Stand-in for the native core's features (CoreFeature's JNI methods) as far as a geodatabase
 * table's features reach them (GeodatabaseFile.Feature): their attributes (a dictionary the
 * feature holds, so a change made through it stays on the feature), their geometry read and set,
 * whether they are in their table, their id and their release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeature.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeature {

  /** FeatureObjectType.FEATURE. */
  private static final int FEATURE = 1;

  private static GeodatabaseFile.Feature feature(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.Feature.class);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    feature(handle);
    return FEATURE;
  }

  /** The feature's own object, the same for every handle to it. */
  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return System.identityHashCode(feature(handle));
  }

  @Implementation
  protected static long nativeGetAttributes(long handle) {
    return RuntimeCore.newHandle(feature(handle).attributes);
  }

  @Implementation
  protected static long nativeGetGeometry(long handle) {
    Object geometry = feature(handle).geometry;
    return geometry != null ? RuntimeCore.newHandle(geometry) : 0;
  }

  @Implementation
  protected static void nativeSetGeometry(long handle, long geometry) {
    feature(handle).geometry = geometry != 0 ? RuntimeCore.get(geometry, Object.class) : null;
  }

  @Implementation
  protected static boolean nativeGetIsAddedToTable(long handle) {
    return feature(handle).added;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
