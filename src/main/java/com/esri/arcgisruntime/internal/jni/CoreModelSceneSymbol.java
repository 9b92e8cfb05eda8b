/*
 * Wraps a native model scene symbol that is created from a URI and a scale, loaded asynchronously
 * through the LoadableItem calls, and sized in selectable units. Three listener kinds (load
 * complete, load status change, request required) each keep a native callback registration handle
 * and a weak reference to the Java listener. Native code is given this object and calls back into
 * onDoneLoading, onLoadStatusChanged or onRequestRequired, which forward to whichever listener is
 * still reachable. Registering a listener of a kind first removes the previous registration, so
 * each kind holds at most one. On finalization the remaining registrations are removed once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreModelSceneSymbol extends CoreMarkerSceneSymbol implements LoadableItem {

  /**
   * Nonzero only while a done-loading callback is registered with native code;
   * removeDoneLoadingCallback treats zero as nothing to remove. The other two handle fields follow
   * the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so that registering does not keep the caller's listener alive. Once the listener
   * is collected, onDoneLoading finds null and disposes the error itself.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  public CoreModelSceneSymbol(String uri, float scale) {
    // The native object is created here, whereas fromHandle adopts an existing pointer instead.
    handle = nativeCreateWithURIScale(uri, scale);
  }

  /**
   * Returns null for a zero pointer; otherwise it builds a wrapper through the private constructor
   * and makes it own the given pointer.
   */
  public static CoreModelSceneSymbol fromHandle(long pointer) {
    CoreModelSceneSymbol modelSceneSymbol = null;
    if (pointer != 0) {
      modelSceneSymbol = new CoreModelSceneSymbol();
      // Any native object the constructor chain may have created is destroyed before being
      // overwritten, so it is not leaked.
      if (modelSceneSymbol.handle != 0) {
        CoreSymbol.nativeDestroy(modelSceneSymbol.handle);
      }
      modelSceneSymbol.handle = pointer;
    }
    return modelSceneSymbol;
  }

  private static native long nativeCreateWithURIScale(String uri, float scale);

  private static native void nativeDestroyModelSceneSymbolDoneLoadingCallback(long nativeHandle, long callbackHandle);
  private static native void nativeDestroyModelSceneSymbolRequestRequiredCallback(long nativeHandle, long callbackHandle);
  private static native void nativeDestroyModelSceneSymbolLoadStatusChangedCallback(long nativeHandle, long callbackHandle);


  private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object doneLoadingListener);
  private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object requestRequired);
  private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object loadStatusChangedListener);

  private static native long nativeGetLoadError(long nativeHandle);

  private static native int nativeGetLoadStatus(long nativeHandle);

  private static native void nativeLoad(long nativeHandle);
  private static native void nativeCancelLoad(long nativeHandle);
  private static native void nativeRetryLoad(long nativeHandle);

  private static native int nativeGetSymbolSizeUnits(long nativeHandle);
  private static native void nativeSetSymbolSizeUnits(long nativeHandle, int units);

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    // Clearing first keeps at most one done-loading registration; passing null just removes the
    // current one.
    removeDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      // Native code receives this wrapper rather than the listener, and reports back through
      // onDoneLoading.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }


  @Override
  public void addLoadStatusListener(LoadStatusListener loadStatusListener) {
    // Same replace-then-register pattern as addLoadCompleteListener; native calls arrive in
    // onLoadStatusChanged.
    removeLoadStatusChangedCallback();
    if (loadStatusListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener requestListener) {
    // Same pattern again; native calls arrive in onRequestRequired.
    removeRequestRequiredCallback();
    if (requestListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(requestListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    // The native integer status is mapped to LoadStatus2 through fromValue.
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }


  /**
   * Sets the units used to measure the size of the symbol.
   */
  public void setSymbolSizeUnits(SymbolSizeUnits units) {
    // units must be non-null, because its getValue() is called to get the integer passed to native
    // code.
    nativeSetSymbolSizeUnits(getHandle(), units.getValue());
  }

  /**
   * Gets the units used to measure the size of the symbol.
   * @return enum value specifying units
   */
  public SymbolSizeUnits getSymbolSizeUnits() {
    return SymbolSizeUnits.fromValue(nativeGetSymbolSizeUnits(getHandle()));
  }

  private void removeAllCallbacks() {
    removeDoneLoadingCallback();
    removeLoadStatusChangedCallback();
    removeRequestRequiredCallback();
  }

  /**
   * Called from native code with an error handle that may yield a null CoreError. A reachable
   * listener receives the error and takes over its lifetime; otherwise the error is disposed here.
   */
  public void onDoneLoading(long nativeError) {
    CoreError error = CoreError.fromHandle(nativeError);
    ErrorListener2 listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.onError(error);
    } else {
      // no listener available, so release the error here
      if (error != null) {
        error.dispose();
      }
    }
  }

  /**
   * Called from native code for each request. A reachable listener receives the request; if none
   * is registered or it has been collected, the request is released so it is not left outstanding.
   */
  public void onRequestRequired(long nativeRequest) {
    CoreRequest request = CoreRequest.fromHandle(nativeRequest);
    RequestListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
    if (listener != null) {
      listener.onRequest(request);
    } else {
      // no listener available, so release the request here
      if (request != null) {
        request.release();
      }
    }
  }

  /**
   * The status change is dropped silently when no listener is reachable, since there is nothing to
   * release.
   */
  public void onLoadStatusChanged(int status) {
    LoadStatusListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  private void removeDoneLoadingCallback() {
    // A zero handle means no registration, so repeated calls from the add methods and from dispose
    // are no-ops.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyModelSceneSymbolDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void removeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyModelSceneSymbolLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void removeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyModelSceneSymbolRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * Guards dispose so the callbacks are removed once, even if finalize runs more than once or
   * concurrently.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      removeAllCallbacks();
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from removing callbacks are printed rather than thrown, and the finally block
    // still runs the superclass finalizer.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreModelSceneSymbol.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Leaves the handle unset; only fromHandle uses this constructor, and it assigns the handle
   * right after.
   */
  private CoreModelSceneSymbol() {
    // prevent default constructor
  }
}
