/*
 * Wraps a loadable native contingent values definition and relays its three native callbacks (load
 * done, load status changed and request required) to Java listeners. Each add method first removes
 * the previous native registration, stores the new listener in a weak reference, registers this
 * object as the callback target and keeps the returned registration handle. The on-methods resolve
 * the weak reference and forward; when no listener remains, they dispose or release the native
 * object passed in. dispose clears every registration before destroying the handle and runs at
 * most once, from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingentValuesDefinition implements LoadableItem {

  /**
   * Native registration handles; 0 means nothing is registered for that callback.
   */
  private long mDoneLoadingCallbackHandle;
  private long mLoadStatusChangedCallbackHandle;
  private long mRequestRequiredCallbackHandle;

  /**
   * Held weakly, so this object does not keep a listener alive; once a listener is collected, its
   * notifications are dropped.
   */
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreContingentValuesDefinition fromHandle(long handle) {
    CoreContingentValuesDefinition instance = null;
    if (handle != 0) {
      instance = new CoreContingentValuesDefinition();
      if (instance.nativeHandle != 0) {
        nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = handle;
    }
    return instance;
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  private static native void nativeCancelLoad(long handle);

  @Override
  public void load() {
    // Forwards to the native object; the outcome can be observed through the registered callbacks
    // and through getLoadStatus and getLoadError.
    nativeLoad(getHandle());
  }

  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  private static native void nativeRetryLoad(long handle);

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Only one listener per callback is kept: an earlier one is replaced, and passing null just
    // removes it.
    clearDoneLoadingCallback();
    if (listener!= null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
    }
  }

  private native static long nativeSetDoneLoadingCallback(long fcCallbackHandle, Object callback);

  private void clearDoneLoadingCallback() {
    // Does nothing when no registration exists. Otherwise the native registration is destroyed
    // using both handles, and the fields are reset so a second call does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyContingentValuesDefinitionDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private native static void nativeDestroyContingentValuesDefinitionDoneLoadingCallback(long nativeHandle,
      long fcCallbackHandle);

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      // The returned registration handle is kept so clearLoadStatusChangedCallback can undo
      // exactly this registration later.
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
    }
  }

  private native static long nativeSetLoadStatusChangedCallback(long fcCallbackHandle, Object callback);

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private native static void nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(long nativeHandle,
      long fcCallbackHandle);

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener!= null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
    }
  }

  private native static long nativeSetRequestRequiredCallback(long fcCallbackHandle, Object callback);

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyContingentValuesDefinitionRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private native static void nativeDestroyContingentValuesDefinitionRequestRequiredCallback(long nativeHandle,
      long fcCallbackHandle);

  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  @Override
  public CoreError getLoadError() {
    // The error comes back as a CoreError wrapper, or null when the native side returns 0.
    long handle = nativeGetLoadError(getHandle());
    CoreError goObj = CoreError.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetLoadError(long handle);

  @Override
  public LoadStatus2 getLoadStatus() {
    int rawValue = nativeGetLoadStatus(getHandle());
    return LoadStatus2.fromValue(rawValue);
  }

  private static native int nativeGetLoadStatus(long handle);

  public CoreArray getFieldGroups() {
    // Field groups come back as a CoreArray wrapper, or null for a 0 handle.
    long handle = nativeGetFieldGroups(getHandle());
    CoreArray goObj = CoreArray.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetFieldGroups(long handle);

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are cleared first because clearing them uses nativeHandle, which is set to 0
      // below.
      clearCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  public native static void nativeDestroy(long handle);

  public long getHandle() {
    return nativeHandle;
  }

  public void onDoneLoading(long handle) {
    // The error handle is wrapped first; a 0 handle yields a null error, which is passed to the
    // listener as is.
    CoreError myError = CoreError.fromHandle(handle);
    final ErrorListener2 myListener;
    if (mDoneLoadingCallbackListener != null) {
      myListener = mDoneLoadingCallbackListener.get();
    }
    else {
      myListener = null;
    }

    if (myListener != null) {
      myListener.onError(myError);
    }
    else if (myError != null) {
      myError.dispose();
    }
  }

  public void onLoadStatusChanged(int newStatus) {
    final LoadStatusListener myListener;
    if (mLoadStatusChangedCallbackListener != null) {
      myListener = mLoadStatusChangedCallbackListener.get();
    }
    else {
      myListener = null;
    }

    if (myListener != null) {
      // The raw status is converted before forwarding; without a listener the notification is
      // ignored.
      myListener.onLoadStatusChanged(LoadStatus2.fromValue(newStatus));
    }
  }

  public void onRequestRequired(long request) {
    CoreRequest myRequest = CoreRequest.fromHandle(request);
    final RequestListener myListener;
    if (mRequestRequiredCallbackListener != null) {
      myListener = mRequestRequiredCallbackListener.get();
    } else {
      myListener = null;
    }

    if (myListener != null) {
      myListener.onRequest(myRequest);
    } else if (myRequest != null) {
      myRequest.release();
    }
  }

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingentValuesDefinition.\n"
          + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

}
