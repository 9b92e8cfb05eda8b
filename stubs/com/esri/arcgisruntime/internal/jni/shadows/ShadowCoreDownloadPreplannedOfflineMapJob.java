/*
 * Stand-in for the native core's job of a preplanned area's download (CoreDownloadPreplannedOfflineMapJob's own JNI methods; the
 * rest are a job's, ShadowCoreJob): its result once it has succeeded, the offline map it wrote.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDownloadPreplannedOfflineMapJob {

  @Implementation
  protected static long nativeGetResult(long handle) {
    return RuntimeCore.handleOf(ShadowCoreJob.job(handle).result);
  }
}
