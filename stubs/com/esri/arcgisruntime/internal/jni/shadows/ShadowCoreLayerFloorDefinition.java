/*
 * Stand-in for the native core's layer floor definitions (CoreLayerFloorDefinition's JNI methods)
 * as far as a floor-aware layer reaches them (Floors.LayerDefinition): the floor field it is made
 * with.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLayerFloorDefinition.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLayerFloorDefinition {

  @Implementation
  protected static long nativeCreateWithFloorLevelIdField(String floorLevelIdField) {
    return RuntimeCore.newHandle(new Floors.LayerDefinition(floorLevelIdField));
  }

  @Implementation
  protected static byte[] nativeGetFloorField(long handle) {
    return RuntimeCore.get(handle, Floors.LayerDefinition.class).floorField.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
