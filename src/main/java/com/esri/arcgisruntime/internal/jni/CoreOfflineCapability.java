/*
 * Read-only wrapper over a native offline-capability result. It reports whether offline use is
 * supported, whether something remains online, and an accompanying error. The public constructor
 * assigns no native address, so instances get one through fromHandle, and dispose, run from
 * finalize, destroys it at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineCapability {

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native boolean nativeGetSupportsOffline(long nativeHandle);

  private static native boolean nativeGetRemainsOnline(long nativeHandle);

  private static native long nativeGetError(long nativeHandle);

  public static CoreOfflineCapability fromHandle(long handle) {

    CoreOfflineCapability result = null;
    // A 0 handle returns null. For a nonzero handle the new instance still has nativeHandle 0, so
    // the destroy branch is skipped and the given handle is simply adopted.
    if (handle != 0){
      result = new CoreOfflineCapability();
      if (result.nativeHandle != 0) {
        CoreOfflineCapability.nativeDestroy(result.nativeHandle);
      }
      result.nativeHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return nativeHandle;
  }


  public CoreOfflineCapability() {
  }


  public boolean isSupportsOffline () {

    return CoreOfflineCapability.nativeGetSupportsOffline(this.getHandle());
  }

  public boolean isRemainsOnline () {

    return CoreOfflineCapability.nativeGetRemainsOnline(this.getHandle());
  }

  public CoreError getError () {

    // The native error handle is wrapped through CoreError.fromHandle.
    return CoreError.fromHandle(CoreOfflineCapability.nativeGetError(this.getHandle()));
  }

  public static native void nativeDestroy(long nativeHandle);

  private void dispose() {

    // Only the first call to win compareAndSet destroys the native object and zeroes the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        CoreOfflineCapability.nativeDestroy(this.getHandle());
      }
      this.nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineCapability.\n" +
              e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
