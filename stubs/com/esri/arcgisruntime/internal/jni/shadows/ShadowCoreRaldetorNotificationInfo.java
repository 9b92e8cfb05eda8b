/*
 * Stand-in for the native core's notices of a location alert (CoreRaldetorNotificationInfo's JNI
 * methods): a notice made by ShadowCoreRaldetorMonitor (see ShadowCoreFenceRaldetorNotificationInfo) is
 * a fence notice (type 0) with an empty message; its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRaldetorNotificationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRaldetorNotificationInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRaldetorNotificationInfo {

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    ShadowCoreFenceRaldetorNotificationInfo.notice(handle);
    return 0;
  }

  @Implementation
  protected static byte[] nativeGetMessage(long handle) {
    ShadowCoreFenceRaldetorNotificationInfo.notice(handle);
    return new byte[0];
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
