/*
 * Wraps a native offline-map sync task built for a CoreMap. It exposes the loadable-item lifecycle
 * (load, retry, cancel, status and error) and the operations that start work: checking for
 * updates, building default sync parameters, and starting a sync job returned as a
 * CoreOfflineMapSyncJob. Up to three listeners are held through weak references: load complete,
 * load status changed and request required. Registering one installs a native callback that calls
 * the matching on... method of this object, which looks up the listener and forwards to it.
 * Dispose, run from finalize, removes every installed native callback before destroying the native
 * task.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncTask implements LoadableItem
{
  protected long nativeHandle;
  /**
   * Weak, so registering a listener does not keep it alive; if it has been collected, the callback
   * finds null and releases or drops the payload.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  /**
   * Native id of the installed callback; 0 means none is installed, and the clear methods check
   * for this value.
   */
  private long mDoneLoadingCallbackHandle;
  private long mLoadStatusChangedCallbackHandle;
  private long mRequestRequiredCallbackHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native void nativeCancelLoad(long paramLong);

  private static native long nativeCheckForUpdatesAsync(long paramLong);

  private static native long nativeCreateDefaultOfflineMapSyncParametersAsync(long paramLong);

  private static native long nativeCreateWithMap(long paramLong);

  public static native void nativeDestroy(long paramLong);

  private static native void nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(long paramLong1, long paramLong2);

  private static native void nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(long paramLong1, long paramLong2);

  private static native void nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(long paramLong1, long paramLong2);

  private static native long nativeGetLoadError(long paramLong);

  private static native int nativeGetLoadStatus(long paramLong);

  private static native long nativeGetMap(long paramLong);

  private static native long nativeGetPortalItems(long paramLong);

  private static native long nativeGetUpdateCapabilities(long paramLong);

  private static native void nativeLoad(long paramLong);

  private static native void nativeRetryLoad(long paramLong);

  private static native long nativeSetDoneLoadingCallback(long paramLong, Object paramObject);

  private static native long nativeSetLoadStatusChangedCallback(long paramLong, Object paramObject);

  private static native long nativeSetRequestRequiredCallback(long paramLong, Object paramObject);

  private static native long nativeSyncOfflineMap(long paramLong1, long paramLong2);

  /**
   * Holds no native object; the handle stays 0.
   */
  public CoreOfflineMapSyncTask()
  {
  }

  public CoreOfflineMapSyncTask(CoreMap paramCoreMap)
  {
    // A null map reaches native code as handle 0.
    this.nativeHandle = nativeCreateWithMap(paramCoreMap != null ? paramCoreMap.getHandle() : 0);
  }

  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed while nativeHandle is still set, because each clear call passes it
      // to native code; after the reset below they would receive 0.
      clearCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      this.nativeHandle = 0L;
    }
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 paramErrorListener2)
  {
    // Only one listener of each kind is kept: adding replaces the previous one, and passing null
    // only removes it.
    clearDoneLoadingCallback();
    if (paramErrorListener2 != null) {
      this.mDoneLoadingCallbackListener = new WeakReference(paramErrorListener2);
      // Native code is given this object, not the listener, and later calls onDoneLoading, which
      // resolves the weak reference.
      this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.nativeHandle, this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener paramLoadStatusListener)
  {
    clearLoadStatusChangedCallback();
    if (paramLoadStatusListener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference(paramLoadStatusListener);
      this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.nativeHandle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener paramRequestListener)
  {
    clearRequestRequiredCallback();
    if (paramRequestListener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference(paramRequestListener);
      this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.nativeHandle, this);
    }
  }

  public CoreTask checkForUpdatesAsync()
  {
    // The returned CoreTask wraps the native asynchronous operation; the type of its eventual
    // result is decided in native code.
    return CoreTask.fromHandle(nativeCheckForUpdatesAsync(getHandle()));
  }

  private void clearDoneLoadingCallback() {
    // Does nothing when no callback is installed, so calling it again after clearing has no
    // effect.
    if (this.mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(this.nativeHandle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0L;
      // The listener reference is dropped with the callback, so a late callback finds no listener.
      this.mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (this.mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(this.nativeHandle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0L;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (this.mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(this.nativeHandle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0L;
      this.mRequestRequiredCallbackListener = null;
    }
  }

  public CoreTask createDefaultOfflineMapSyncParametersAsync()
  {
    // Native code builds the parameters asynchronously; the task's result is expected to be usable
    // as CoreOfflineMapSyncParameters.
    return CoreTask.fromHandle(nativeCreateDefaultOfflineMapSyncParametersAsync(getHandle()));
  }

  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }

  public long getHandle()
  {
    return this.nativeHandle;
  }

  public CoreMap getMap()
  {
    return CoreMap.fromHandle(nativeGetMap(getHandle()));
  }

  public CoreArrayObservable getPortalItems()
  {
    return CoreArrayObservable.fromHandle(nativeGetPortalItems(getHandle()));
  }

  public CoreOfflineMapUpdateCapabilities getUpdateCapabilities()
  {
    return CoreOfflineMapUpdateCapabilities.fromHandle(nativeGetUpdateCapabilities(getHandle()));
  }

  @Override
  public void load()
  {
    nativeLoad(getHandle());
  }

  // Called from native code; an unclaimed error is released here.
  public void onDoneLoading(long paramLong)
  {
    CoreError localCoreError = CoreError.fromHandle(paramLong);
    // The field is read once into a local, so a concurrent clear between the null check and get()
    // cannot cause a NullPointerException.
    Reference<ErrorListener2> listenerReference = this.mDoneLoadingCallbackListener;
    ErrorListener2 localErrorListener2 = listenerReference != null ? listenerReference.get() : null;
    if (localErrorListener2 != null)
      localErrorListener2.onError(localCoreError);
    else if (localCoreError != null)
      localCoreError.dispose();
  }

  public void onLoadStatusChanged(int paramInt)
  {
    Reference<LoadStatusListener> listenerReference = this.mLoadStatusChangedCallbackListener;
    LoadStatusListener localLoadStatusListener = listenerReference != null ? listenerReference.get() : null;
    // The native int is converted by LoadStatus2.fromValue; there is no payload to free, so there
    // is no else branch.
    if (localLoadStatusListener != null)
      localLoadStatusListener.onLoadStatusChanged(LoadStatus2.fromValue(paramInt));
  }

  // Called from native code; an unclaimed request is released here.
  public void onRequestRequired(long paramLong)
  {
    CoreRequest localCoreRequest = CoreRequest.fromHandle(paramLong);
    // Same single read of the field as in onDoneLoading, for the same reason.
    Reference<RequestListener> listenerReference = this.mRequestRequiredCallbackListener;
    RequestListener localRequestListener = listenerReference != null ? listenerReference.get() : null;
    if (localRequestListener != null)
      localRequestListener.onRequest(localCoreRequest);
    else if (localCoreRequest != null)
      localCoreRequest.release();
  }

  @Override
  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError() {
    // Native code supplies the error behind the current load failure, wrapped through
    // CoreError.fromHandle.
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreOfflineMapSyncJob syncOfflineMap(CoreOfflineMapSyncParameters paramCoreOfflineMapSyncParameters)
  {
    // A null parameters object is passed as handle 0; the job wrapper is null if native code
    // returns handle 0.
    return CoreOfflineMapSyncJob.fromHandle(nativeSyncOfflineMap(getHandle(), paramCoreOfflineMapSyncParameters != null ? paramCoreOfflineMapSyncParameters.getHandle() : 0L));
  }
}
