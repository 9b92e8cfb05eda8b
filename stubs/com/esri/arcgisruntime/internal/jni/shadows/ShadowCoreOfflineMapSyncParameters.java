/*
 * Stand-in for the native core's offline map sync parameters (CoreOfflineMapSyncParameters' JNI
 * methods): held as set; a new one syncs both ways.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreOfflineMapSyncParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOfflineMapSyncParameters {

  static final class Parameters {
    /** SyncDirection: 3, both ways. */
    int syncDirection = 3;
  }

  private static Parameters parameters(long handle) {
    return RuntimeCore.get(handle, Parameters.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new Parameters());
  }

  @Implementation
  protected static void nativeSetSyncDirection(long handle, int value) {
    parameters(handle).syncDirection = value;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
