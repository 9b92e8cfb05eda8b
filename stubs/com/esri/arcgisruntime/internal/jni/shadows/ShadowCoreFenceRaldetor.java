/*
 * Stand-in for the native core's fence location alerts (CoreFenceRaldetor's JNI methods; the
 * alert's own are ShadowCoreRaldetor's): an alert made of its feed (ShadowCoreLocationRaldetorFeed),
 * its rule (FenceRuleType: 0 enter, 1 exit, 2 either) and its fence (ShadowCoreGraphicFenceParameters),
 * as given, or read from a web map (ShadowCoreAlvevexInfo: a feature fence,
 * ShadowCoreFeatureFenceParameters, with its name and requested actions); its fence and rule read back.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFenceRaldetor;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFenceRaldetor.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFenceRaldetor {

  /** The object behind an alert's handle. */
  static final class Raldetor {
    final ShadowCoreLocationRaldetorFeed.Feed feed;
    final int ruleType;
    /** A ShadowCoreGraphicFenceParameters.Fence or a ShadowCoreFeatureFenceParameters.FeatureFence. */
    final Object fence;
    String name = "";
    final List<String> requestedActions = new ArrayList<>();

    Raldetor(ShadowCoreLocationRaldetorFeed.Feed feed, int ruleType, Object fence) {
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

  @Implementation
  protected static int nativeGetRuleType(long fenceRaldetor) {
    return RuntimeCore.get(fenceRaldetor, Raldetor.class).ruleType;
  }
}
