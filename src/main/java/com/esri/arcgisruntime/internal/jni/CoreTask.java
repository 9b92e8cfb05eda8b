/*
 * Wraps a native asynchronous task by its handle, exposing cancellation, completion state, the
 * result element and error, and an optional completion callback. When a callback is registered,
 * native is given this object and calls onTaskCompleted, which forwards to a weakly held
 * ReadyListener. dispose runs from finalize and does its work only once. It unregisters the
 * callback before destroying the native task, because unregistering still needs the live handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTask implements LongProvider {
  static {
    // Runs before any native method of this class can be called, so the runtime is set up first.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  /**
   * Guards dispose so the native task is destroyed at most once, even if dispose is reached from
   * several threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private long mTaskCompletedCallbackHandle;
  /**
   * Held weakly so the task does not keep the listener alive; once the listener is collected,
   * completion notifications are dropped.
   */
  private WeakReference<ReadyListener> mTaskCompletedCallbackListener;
  /**
   * Cached instance id, volatile so that a value stored by one thread is seen by others.
   */
  private volatile Long mInstanceId;

  public CoreTask() {
  }

  public static CoreTask fromHandle(long handle) {
    CoreTask result = null;
    if (handle != 0) {
      result = new CoreTask();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }

    return result;
  }

  private static native boolean nativeCancel(long handle);

  private static native long nativeGet(long handle);

  private static native long nativeGetError(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeIsCanceled(long handle);

  private static native boolean nativeIsDone(long handle);

  private static native void nativeDestroyTaskTaskCompletedCallback(long handle,
      long taskCompletedCallbackHandle);

  private static native long nativeSetTaskCompletedCallback(long handle,
      Object objCoreTaskTaskCompletedCallback);

  public static native void nativeDestroy(long handle);

  public boolean cancel() {
    return nativeCancel(getHandle());
  }

  public CoreElement getElement() {
    return CoreElement.fromHandle(nativeGet(getHandle()));
  }

  @Override
  public Long getLongValue() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return mInstanceId;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception ex) {
      String errMsg = "Error - exception thrown in finalizer of CoreTask.\n" + ex.getMessage();
      System.err.println(errMsg);
      ex.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public CoreError getError() {
    return CoreError.fromHandle(nativeGetError(getHandle()));
  }

  public long getHandle() {
    return handle;
  }

  public boolean isCanceled() {
    return nativeIsCanceled(getHandle());
  }

  public boolean isDone() {
    return nativeIsDone(getHandle());
  }

  /**
   * Sets a TaskCompletedCallback on this task, replacing any previous one. Passing null clears
   * the callback.
   *
   * @param listener TaskCompletedCallback to be invoked when the task is complete
   */
  public void setTaskCompletedCallback(ReadyListener listener) {
    // Removing the old callback first keeps at most one native registration, and with a null
    // listener the method ends with none.
    destroyTaskCompletedCallback();
    if (listener != null) {
      mTaskCompletedCallbackListener = new WeakReference<>(listener);
      // Native keeps this task and later calls onTaskCompleted; the returned token is what
      // destroyTaskCompletedCallback needs to unregister it.
      mTaskCompletedCallbackHandle = nativeSetTaskCompletedCallback(handle, this);
    }
  }

  private void releaseCallback() {
    destroyTaskCompletedCallback();
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      releaseCallback();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 instead of a destroyed pointer.
      handle = 0;
    }
  }

  private void destroyTaskCompletedCallback() {
    if (mTaskCompletedCallbackHandle != 0) {
      nativeDestroyTaskTaskCompletedCallback(handle, mTaskCompletedCallbackHandle);
      mTaskCompletedCallbackHandle = 0;
      mTaskCompletedCallbackListener = null;
    }
  }

  // Called from the native implementation for CoreTaskTaskCompletedCallback
  public void onTaskCompleted() {
    // The listener is null if it was never set, was cleared, or was collected, and in each case
    // nothing is called.
    ReadyListener callback = null;
    if (mTaskCompletedCallbackListener != null) {
      callback = mTaskCompletedCallbackListener.get();
    }

    if (callback != null) {
      callback.onReady();
    }
  }
}
