/*
 * Stand-in for the native core's features (CoreFeature's JNI methods) as far as a geodatabase
 * table's features reach them (GeodatabaseFile.Feature, ArcGIS features): their table, their attributes (a
 * dictionary the feature holds, so a change made through it stays on the feature), their geometry read and set,
 * whether they are in their table, a refresh (nothing newer to read), their id and their release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeature.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeature {

  /** FeatureObjectType.ARCGISFEATURE: a geodatabase table's features are ArcGIS features. */
  private static final int ARCGIS_FEATURE = 0;

  static GeodatabaseFile.Feature feature(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.Feature.class);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    feature(handle);
    return ARCGIS_FEATURE;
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

  /** A new handle to the feature's table. */
  @Implementation
  protected static long nativeGetFeatureTable(long handle) {
    return RuntimeCore.newHandle(feature(handle).table);
  }

  @Implementation
  protected static long nativeGetGeometry(long handle) {
    return RuntimeCore.handleOf(feature(handle).geometry);
  }

  @Implementation
  protected static void nativeSetGeometry(long handle, long geometry) {
    feature(handle).geometry = geometry != 0 ? RuntimeCore.get(geometry, Object.class) : null;
  }

  /** Nothing newer to read: a feature holds what its table last gave or was given. */
  @Implementation
  protected static boolean nativeRefresh(long handle) {
    feature(handle);
    return false;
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
