/*
 * Wraps a native picture marker symbol layer, built from an image or a URI string, exposing its
 * image, URI and tint color through static native methods keyed by the inherited handle. As a
 * loadable item it starts, retries and cancels native loading and keeps one weakly held listener
 * each for load completion, load status and request events. Native code is registered with this
 * object and calls back into onDoneLoading, onLoadStatusChanged and onRequestRequired, which
 * forward to the listener or release the native object passed in. Finalization tears down the
 * callbacks once, then runs the superclass finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureMarkerSymbolLayer extends CoreMarkerSymbolLayer implements LoadableItem {
  /**
   * Guards dispose so the three callback registrations are cleared only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Token from nativeSetDoneLoadingCallback, or 0 when no callback is registered.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak so the layer does not keep the listener reachable; after it is collected, done-loading
   * errors are disposed instead of delivered.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  /**
   * Destroys the native registration against this layer's handle, then zeroes the token and drops
   * the listener so later calls skip the destroy.
   */
  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long pNativeHandle);

  private static native long nativeCreateWithImage(long imagePointer);

  private static native long nativeCreateWithURI(String uri);

  private static native void nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(long pNativeHandle,
      long pDoneLoadingCallbackHandle);

  private static native void nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(long pNativeHandle,
      long pLoadStatusChangedCallbackHandle);

  private static native void nativeDestroyPictureMarkerSymbolLayerRequestRequiredCallback(long pNativeHandle,
      long pRequestRequiredCallbackHandle);

  private static native long nativeGetImage(long pNativeHandle);

  private static native long nativeGetLoadError(long pNativeHandle);

  private static native int nativeGetLoadStatus(long pNativeHandle);

  private static native long nativeGetTintColor(long pNativeHandle);

  private static native byte[] nativeGetURI(long pNativeHandle);

  private static native void nativeLoad(long pNativeHandle);

  private static native void nativeRetryLoad(long pNativeHandle);

  private static native long nativeSetDoneLoadingCallback(long pNativeHandle, Object pCallbackListener);

  private static native long nativeSetLoadStatusChangedCallback(long pNativeHandle, Object pCallbackListener);

  private static native long nativeSetRequestRequiredCallback(long pNativeHandle, Object pCallbackListener);

  private static native void nativeSetTintColor(long pNativeHandle, long pTintColor);

  /**
   * Creates no native object; only fromHandle uses it, to wrap a handle it already has.
   */
  private CorePictureMarkerSymbolLayer() {}

  /**
   * Sets the Color that the bitmap is tinted by.
   * @param pTintColor The tint color.
   */
  public void setTintColor(CoreColor pTintColor) {
    // A null color is passed as handle 0.
    nativeSetTintColor(getHandle(), (pTintColor != null) ? pTintColor.getHandle() : 0);
  }

  /**
   * Clears any existing done-loading registration before adding the new one, so at most one is
   * active; a null listener only clears.
   */
  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }

  public CorePictureMarkerSymbolLayer(CoreImage pImage) {
    // A null image becomes handle 0 for native code.
    handle = nativeCreateWithImage((pImage != null) ? pImage.getHandle() : 0);
  }

  /**
   * Same clear-then-register pattern, with events routed to onLoadStatusChanged.
   */
  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  public CorePictureMarkerSymbolLayer(String pUri) {
    handle = nativeCreateWithURI(pUri);
  }

  /**
   * Same clear-then-register pattern, with events routed to onRequestRequired.
   */
  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  /**
   * Only the first call, decided atomically by compareAndSet, clears the callbacks.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
    }
  }

  /**
   * Returns null for a 0 handle. The guarded destroy frees any native object the new wrapper
   * already holds before pHandle is adopted.
   */
  public static CorePictureMarkerSymbolLayer fromHandle(long pHandle) {
    CorePictureMarkerSymbolLayer pObject = null;
    if (pHandle != 0) {
      pObject = new CorePictureMarkerSymbolLayer();
      if (pObject.handle != 0) {
        CoreSymbolLayer.nativeDestroy(pObject.handle);
      }
      pObject.handle = pHandle;
    }
    return pObject;

  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Exceptions from dispose are printed rather than thrown, and super.finalize() runs in the
   * finally block either way.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception exception) {
      System.err.println(
          "Error - exception thrown in finalizer of CorePictureMarkerSymbolLayer.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * Invoked by the native done-loading callback.
   * @param pNativeError Handle of the native error describing a failure to load, or 0.
   */
  public void onDoneLoading(long pNativeError) {
    // Wrapped first so the error can either go to the listener or be disposed here.
    CoreError fError = CoreError.fromHandle(pNativeError);
    // Copied to a local so a concurrent clear cannot null the field between the check and the get.
    WeakReference<ErrorListener2> listenerReference = mDoneLoadingCallbackListener;
    ErrorListener2 fDoneLoadingCallbackListener = null;
    if (listenerReference != null) {
      fDoneLoadingCallbackListener = listenerReference.get();
    }
    // A live listener takes the error; with none, or a collected one, it is disposed here.
    if (fDoneLoadingCallbackListener != null) {
      fDoneLoadingCallbackListener.onError(fError);
    } else if (fError != null) {
      fError.dispose();
    }
  }

  /**
   * Invoked by the native load-status-changed callback.
   * @param status The new load status.
   */
  public void onLoadStatusChanged(int status) {
    WeakReference<LoadStatusListener> listenerReference = mLoadStatusChangedCallbackListener;
    LoadStatusListener fLoadStatusChangedCallbackListener = null;
    if (listenerReference != null) {
      fLoadStatusChangedCallbackListener = listenerReference.get();
    }
    // With no live listener the status event is simply dropped; an int needs no release.
    if (fLoadStatusChangedCallbackListener != null) {
      fLoadStatusChangedCallbackListener.onLoadStatusChanged(LoadStatus2.fromValue(status));
    }
  }

  /**
   * Invoked by the native request-required callback.
   * @param pRequestHandle Handle of the native request.
   */
  public void onRequestRequired(long pRequestHandle) {
    CoreRequest fRequest = CoreRequest.fromHandle(pRequestHandle);
    WeakReference<RequestListener> listenerReference = mRequestRequiredCallbackListener;
    RequestListener fRequestRequiredCallbackListener = null;
    if (listenerReference != null) {
      fRequestRequiredCallbackListener = listenerReference.get();
    }
    // A live listener takes the request; otherwise it is released here.
    if (fRequestRequiredCallbackListener != null) {
      fRequestRequiredCallbackListener.onRequest(fRequest);
    } else if (fRequest != null) {
      fRequest.release();
    }
  }

  /**
   * The image that is drawn when this marker symbol layer is used.
   * @return The Image.
   */
  public CoreImage getImage() {
    return CoreImage.fromHandle(nativeGetImage(getHandle()));
  }

  /**
   * The Color that the bitmap is tinted by.
   * @return The tint color.
   */
  public CoreColor getTintColor() {
    return CoreColor.fromHandle(nativeGetTintColor(getHandle()));
  }

  /**
   * The URI identifying the source of the image.
   * @return The resource URI.
   */
  public String getURI() {
    String result = null;
    // Native code returns the URI as UTF-8 bytes; null bytes give a null result, and a decoding
    // exception is rethrown as an ArcGISRuntimeException.
    byte[] buff = nativeGetURI(getHandle());
    if (buff != null) {
      try {
        result = new String(buff, "UTF-8");
      } catch (UnsupportedEncodingException e) {
      // unexpected as UTF-8 is required support;
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return result;
  }
}
