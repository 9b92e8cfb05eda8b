/*
 * Stand-in for the native core's fences of location alerts (CoreFenceParameters' JNI methods) as far
 * as a fence alert reads its fence back: a fence of ShadowCoreGraphicFenceParameters is a graphic fence
 * (FenceParametersType 0), and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFenceParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFenceParameters {

  @Implementation
  protected static int nativeGetObjectType(long fenceParameters) {
    RuntimeCore.get(fenceParameters, ShadowCoreGraphicFenceParameters.Fence.class);
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long t) {
    RuntimeCore.destroy(t);
  }
}
