/*
 * Adds sync-geodatabase results to the job wrapper it extends: fromHandle adopts a native job
 * handle, and the two getters wrap the native delta-info handle and the native result array.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSyncGeodatabaseJob extends CoreJob {
  public static CoreSyncGeodatabaseJob fromHandle(long handle) {
    CoreSyncGeodatabaseJob wrapper = null;
    if (handle != 0) {
      wrapper = new CoreSyncGeodatabaseJob();
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  /**
   * Private, so instances are created only through fromHandle.
   */
  private CoreSyncGeodatabaseJob() {
  }

  private static native long nativeGetGeodatabaseDeltaInfo(long instance);

  public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
    return CoreGeodatabaseDeltaInfo.fromHandle(nativeGetGeodatabaseDeltaInfo(this.getHandle()));
  }

  private static native long nativeGetResult(long handle);

  public CoreArray getResults() {
    return CoreArray.fromHandle(nativeGetResult(this.getHandle()));
  }
}
