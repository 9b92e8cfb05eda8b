/*
 * Stand-in for the native core's map floor definitions (CoreGeoModelFloorDefinition's JNI methods)
 * as far as the floor picker reaches them (Floors.Definition): held by the map; the picker reads
 * only that a map has one.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeoModelFloorDefinition.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeoModelFloorDefinition {

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
