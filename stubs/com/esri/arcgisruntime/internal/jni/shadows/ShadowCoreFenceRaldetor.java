/*
 * Stand-in for the native core's fence location alerts (CoreFenceRaldetor's JNI methods): an alert
 * made of its feed (ShadowCoreLocationRaldetorFeed), its rule (FenceRuleType: 0 enter, 1 exit,
 * 2 either) and its fence (ShadowCoreGraphicFenceParameters), as given, and its fence read back.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFenceRaldetor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFenceRaldetor.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFenceRaldetor {

  /** The object behind an alert's handle. */
  static final class Raldetor {
    final ShadowCoreLocationRaldetorFeed.Feed feed;
    final int ruleType;
    final ShadowCoreGraphicFenceParameters.Fence fence;

    Raldetor(ShadowCoreLocationRaldetorFeed.Feed feed, int ruleType, ShadowCoreGraphicFenceParameters.Fence fence) {
      this.feed = feed;
      this.ruleType = ruleType;
      this.fence = fence;
    }
  }

  @Implementation
  protected static long nativeCreateWithFeedAndRuleAndFence(long feed, int ruleType, long fenceParameters) {
    return RuntimeCore.newHandle(new Raldetor(RuntimeCore.get(feed, ShadowCoreLocationRaldetorFeed.Feed.class), ruleType,
        RuntimeCore.get(fenceParameters, ShadowCoreGraphicFenceParameters.Fence.class)));
  }

  @Implementation
  protected static long nativeGetFenceParameters(long fenceRaldetor) {
    return RuntimeCore.newHandle(RuntimeCore.get(fenceRaldetor, Raldetor.class).fence);
  }
}
