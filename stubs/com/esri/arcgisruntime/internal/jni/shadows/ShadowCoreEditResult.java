/*
 * Stand-in for the native core's edit results (CoreEditResult's JNI methods) as far as a service feature table's applied edits reach them
 * (ShadowCoreServiceFeatureTable.EditResult): the feature's object id, its global id as told, whether it
 * failed and the service's error, its operation as told, and the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreEditResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreEditResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreEditResult {

  static ShadowCoreServiceFeatureTable.EditResult result(long handle) {
    return RuntimeCore.get(handle, ShadowCoreServiceFeatureTable.EditResult.class);
  }

  @Implementation
  protected static long nativeGetObjectId(long handle) {
    return result(handle).objectId;
  }

  @Implementation
  protected static byte[] nativeGetGlobalId(long handle) {
    return RuntimeCore.bytes(result(handle).globalId);
  }

  @Implementation
  protected static boolean nativeHasCompletedWithErrors(long handle) {
    return result(handle).error != null;
  }

  @Implementation
  protected static long nativeGetError(long handle) {
    return RuntimeCore.handleOf(result(handle).error);
  }

  @Implementation
  protected static int nativeGetOperation(long handle) {
    return result(handle).operation;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
