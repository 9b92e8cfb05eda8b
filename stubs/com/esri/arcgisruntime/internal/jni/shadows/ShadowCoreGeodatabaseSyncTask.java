/*
 * Stand-in for the native core's geodatabase sync task (CoreGeodatabaseSyncTask's JNI methods) as far as an offline
 * area's removal reaches it: a task made with its feature service's URL (it loads nothing and requests nothing of its
 * Java side, so it holds no callbacks) that unregisters the replica of a sync id from the service (unregisterReplica,
 * on a thread of its own; the service's refusal fails the task), and its release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseSyncTask;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeodatabaseSyncTask.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeodatabaseSyncTask {

  /** A sync task of the core: its feature service's URL. */
  static final class SyncTask {
    final String url;

    SyncTask(String url) {
      this.url = url;
    }
  }

  @Implementation
  protected static long nativeCreateWithURL(String url) {
    return RuntimeCore.newHandle(new SyncTask(url));
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object callback) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(long handle, long callbackHandle) {
  }

  /** Unregisters the replica of the sync id from the task's service (its replica id the GUID's braced text). */
  @Implementation
  protected static long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, long guidHandle) {
    String url = RuntimeCore.get(handle, SyncTask.class).url;
    Map<String, String> params = new LinkedHashMap<>();
    params.put("replicaID", ShadowCoreGUID.braced(RuntimeCore.get(guidHandle, UUID.class)));
    return ShadowCoreTask.onThread("unregister replica", () -> {
      ShadowCoreServiceFeatureTable.request(url + "/unregisterReplica", params);
      return null;
    });
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
