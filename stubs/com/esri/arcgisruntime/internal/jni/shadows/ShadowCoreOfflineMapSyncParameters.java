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
    boolean keepGeodatabaseDeltas;
    boolean rollbackOnFailure;
    int preplannedScheduledUpdatesOption;
  }

  private static Parameters parameters(long handle) {
    return RuntimeCore.get(handle, Parameters.class);
  }

  @Implementation
  protected static long nativeCreate() {
    return RuntimeCore.newHandle(new Parameters());
  }

  @Implementation
  protected static int nativeGetSyncDirection(long handle) {
    return parameters(handle).syncDirection;
  }

  @Implementation
  protected static void nativeSetSyncDirection(long handle, int value) {
    parameters(handle).syncDirection = value;
  }

  @Implementation
  protected static boolean nativeGetKeepGeodatabaseDeltas(long handle) {
    return parameters(handle).keepGeodatabaseDeltas;
  }

  @Implementation
  protected static void nativeSetKeepGeodatabaseDeltas(long handle, boolean value) {
    parameters(handle).keepGeodatabaseDeltas = value;
  }

  @Implementation
  protected static boolean nativeGetRollbackOnFailure(long handle) {
    return parameters(handle).rollbackOnFailure;
  }

  @Implementation
  protected static void nativeSetRollbackOnFailure(long handle, boolean value) {
    parameters(handle).rollbackOnFailure = value;
  }

  @Implementation
  protected static int nativeGetPreplannedScheduledUpdatesOption(long handle) {
    return parameters(handle).preplannedScheduledUpdatesOption;
  }

  @Implementation
  protected static void nativeSetPreplannedScheduledUpdatesOption(long handle, int value) {
    parameters(handle).preplannedScheduledUpdatesOption = value;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
