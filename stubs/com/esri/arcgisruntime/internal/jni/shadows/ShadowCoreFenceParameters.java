/*
 * Stand-in for the native core's fences of location alerts (CoreFenceParameters' JNI methods) as far
 * as a fence alert reads its fence back: a fence of ShadowCoreGraphicFenceParameters is a graphic fence
 * (FenceParametersType 0), one of ShadowCoreFeatureFenceParameters a feature fence (1); its buffer
 * distance, and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFenceParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFenceParameters {

  @Implementation
  protected static int nativeGetObjectType(long fenceParameters) {
    if (RuntimeCore.get(fenceParameters, Object.class) instanceof ShadowCoreFeatureFenceParameters.FeatureFence) {
      return 1;
    }
    RuntimeCore.get(fenceParameters, ShadowCoreGraphicFenceParameters.Fence.class);
    return 0;
  }

  @Implementation
  protected static double nativeGetBufferDistance(long fenceParameters) {
    Object fence = RuntimeCore.get(fenceParameters, Object.class);
    return fence instanceof ShadowCoreFeatureFenceParameters.FeatureFence ? ((ShadowCoreFeatureFenceParameters.FeatureFence) fence).bufferDistance
        : ((ShadowCoreGraphicFenceParameters.Fence) fence).bufferDistance;
  }

  @Implementation
  public static void nativeDestroy(long t) {
    RuntimeCore.destroy(t);
  }
}
