/*
 * Stand-in for the native core's offline map sync results (CoreOfflineMapSyncResult's,
 * CoreOfflineMapSyncLayerResult's and CoreOfflineMapSyncJob's JNI methods): a sync job's result
 * (ShadowCoreOfflineMapSyncTask.Result), whether it has errors, its results by layer and by table (the
 * dictionary stand-in); a layer's result, its refused edits (feature
 * edit results of ShadowCoreEditResult) and no error of its own.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreOfflineMapSyncResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreOfflineMapSyncResult {

  private static ShadowCoreOfflineMapSyncTask.Result result(long handle) {
    return RuntimeCore.get(handle, ShadowCoreOfflineMapSyncTask.Result.class);
  }

  @Implementation
  protected static boolean nativeGetHasErrors(long handle) {
    return result(handle).hasErrors;
  }

  @Implementation
  protected static long nativeGetLayerResults(long handle) {
    return RuntimeCore.newHandle(result(handle).layerResults);
  }

  @Implementation
  protected static long nativeGetTableResults(long handle) {
    return RuntimeCore.newHandle(result(handle).tableResults);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** A sync job's result: the work's result, once done (0 before). */
  @Implements(value = CoreOfflineMapSyncJob.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
  public static class ShadowCoreOfflineMapSyncJob {
    @Implementation
    protected static long nativeGetResult(long handle) {
      return RuntimeCore.handleOf(ShadowCoreJob.job(handle).result);
    }

    /** The portal items and geodatabase jobs of a sync: none here. */
    @Implementation
    protected static long nativeGetPortalItems(long handle) {
      return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.PORTALITEM.getValue()));
    }

    @Implementation
    protected static long nativeGetJobs(long handle) {
      return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.JOB.getValue()));
    }
  }

  @Implements(value = CoreOfflineMapSyncLayerResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
  public static class ShadowCoreOfflineMapSyncLayerResult {
    private static ShadowCoreOfflineMapSyncTask.LayerResult layerResult(long handle) {
      return RuntimeCore.get(handle, ShadowCoreOfflineMapSyncTask.LayerResult.class);
    }

    @Implementation
    protected static boolean nativeGetHasErrors(long handle) {
      return !layerResult(handle).editErrors.isEmpty();
    }

    @Implementation
    protected static long nativeGetEditErrors(long handle) {
      ShadowCoreVector.Vector errors = new ShadowCoreVector.Vector(ElementType.FEATUREEDITRESULT.getValue());
      for (ShadowCoreServiceFeatureTable.EditResult error : layerResult(handle).editErrors) {
        errors.elements.add(new ShadowCoreElement.Element(ElementType.FEATUREEDITRESULT, error));
      }
      return RuntimeCore.newHandle(errors);
    }

    @Implementation
    protected static long nativeGetError(long handle) {
      layerResult(handle);
      return 0;
    }

    @Implementation
    public static void nativeDestroy(long handle) {
      RuntimeCore.destroy(handle);
    }
  }
}
