/*
 * Stand-in for the native core's job of an on-demand area's offline map (CoreGenerateOfflineMapJob's own
 * JNI methods; the rest are a job's, ShadowCoreJob) and its result (CoreGenerateOfflineMapResult's): the
 * job's result once it has succeeded, the offline map it wrote (ShadowCoreOfflineMapTask); it has no
 * subjobs. A result has no layer or table errors, as a preplanned area's download
 * (ShadowCoreDownloadPreplannedOfflineMapResult): a failure fails the whole job.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapResult;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGenerateOfflineMapJob {

  @Implementation
  protected static long nativeGetResult(long handle) {
    return ShadowCoreDownloadPreplannedOfflineMapJob.nativeGetResult(handle);
  }

  @Implementation
  protected static long nativeGetSubjobs(long handle) {
    ShadowCoreJob.job(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.JOB.getValue()));
  }

  /** The result: the offline map written, without errors. */
  @Implements(value = CoreGenerateOfflineMapResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
  public static class ShadowCoreGenerateOfflineMapResult {
    @Implementation
    protected static long nativeGetLayerErrors(long handle) {
      return ShadowCoreDownloadPreplannedOfflineMapResult.nativeGetLayerErrors(handle);
    }

    @Implementation
    protected static long nativeGetTableErrors(long handle) {
      return ShadowCoreDownloadPreplannedOfflineMapResult.nativeGetTableErrors(handle);
    }

    @Implementation
    public static void nativeDestroy(long handle) {
      RuntimeCore.destroy(handle);
    }
  }
}
