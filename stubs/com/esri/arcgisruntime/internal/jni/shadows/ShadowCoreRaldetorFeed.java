/*
 * Stand-in for the native core's feeds of location alerts (CoreRaldetorFeed's JNI methods) as far
 * as an alert read from a web map hands its feed back: every feed here is a location feed
 * (ShadowCoreLocationRaldetorFeed; CoreRaldetorFeedType 0), and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRaldetorFeed;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRaldetorFeed.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRaldetorFeed {

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    RuntimeCore.get(handle, ShadowCoreLocationRaldetorFeed.Feed.class);
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
