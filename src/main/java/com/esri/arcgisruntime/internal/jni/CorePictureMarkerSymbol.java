/*
 * Wraps a native picture marker symbol, created empty, from an image or from a URL string, behind
 * getters and setters that pass the inherited handle to static native methods. It is also a
 * loadable item: load, retryLoad and cancelLoad drive native loading, and three listener slots
 * receive results. Each add...Listener method stores its listener weakly and registers this object
 * with native code, which later calls onDoneLoading, onLoadStatusChanged or onRequestRequired;
 * those methods look up the weak listener and forward to it. Finalization removes any registered
 * callbacks once, then runs the superclass finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureMarkerSymbol extends CoreMarkerSymbol implements LoadableItem {
  /**
   * Set by the first dispose call, so the native callbacks are torn down at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Token returned by nativeSetDoneLoadingCallback; 0 means no callback is registered, and the
   * clear method relies on that to skip the native destroy.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering does not keep the listener alive; once it is collected,
   * done-loading events are not delivered and any error is disposed in onDoneLoading.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  /**
   * Same token-and-listener pairing as the done-loading fields, for load status changes.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  /**
   * Same pairing again, for request-required events.
   */
  private long mRequestRequiredCallbackHandle;

  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  /**
   * Removes all three native callback registrations; only dispose calls it.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  /**
   * No-op when nothing is registered. Zeroing the token after the native destroy keeps a second
   * call from destroying the same registration twice.
   */
  private void clearDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long pNativeHandle);

  private static native long nativeCreate();

  private static native long nativeCreateWithImage(long imagePointer);

  private static native long nativeCreateWithURL(String url);

  private static native void nativeDestroyPictureMarkerSymbolDoneLoadingCallback(
      long pNativeHandle, long pDoneLoadingCallbackHandle);

  private static native void nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(
      long pNativeHandle, long pLoadStatusChangedCallbackHandle);

  private static native void nativeDestroyPictureMarkerSymbolRequestRequiredCallback(long pNativeHandle,
      long pRequestRequiredCallbackHandle);

  private static native float nativeGetHeight(long pNativeHandle);

  private static native long nativeGetImage(long pNativeHandle);

  private static native long nativeGetLoadError(long pNativeHandle);

  private static native int nativeGetLoadStatus(long pNativeHandle);

  private static native float nativeGetOpacity(long pNativeHandle);

  private static native byte[] nativeGetURL(long pNativeHandle);

  private static native float nativeGetWidth(long pNativeHandle);

  private static native void nativeLoad(long pNativeHandle);

  private static native void nativeRetryLoad(long pNativeHandle);

  private static native long nativeSetDoneLoadingCallback(long pNativeHandle, Object pCallbackListener);

  private static native void nativeSetHeight(long pNativeHandle, float pHeight);

  private static native long nativeSetLoadStatusChangedCallback(long pNativeHandle, Object pCallbackListener);

  private static native void nativeSetOpacity(long pNativeHandle, float pOpacity);

  private static native long nativeSetRequestRequiredCallback(long pNativeHandle, Object pCallbackListener);

  private static native void nativeSetWidth(long pNativeHandle, float pWidth);

  private static native long nativeToMultilayerSymbol(long pNativeHandle);

  /**
   * Creates an empty native symbol; fromHandle also goes through this constructor and then throws
   * away the native object it made.
   */
  public CorePictureMarkerSymbol() {
    handle = nativeCreate();
  }

  /**
   * Adopts an existing native handle and returns null for 0. Otherwise it builds a wrapper with
   * the no-arg constructor, destroys the native symbol that constructor created so it is not
   * leaked, and stores pHandle in its place.
   */
  public static CorePictureMarkerSymbol fromHandle(long pHandle) {
    CorePictureMarkerSymbol pObject = null;
    if (pHandle != 0) {
      pObject = new CorePictureMarkerSymbol();
      if (pObject.handle != 0) {
        CoreSymbol.nativeDestroy(pObject.handle);
      }
      pObject.handle = pHandle;
    }
    return pObject;
  }

  /**
   * Replaces any earlier done-loading listener: the old native callback is destroyed first, and a
   * null listener leaves none registered. Native code is handed this object, not the listener, so
   * events arrive at onDoneLoading.
   */
  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    clearDoneLoadingCallback();
    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference(listener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }

  /**
   * Sets the desired height the symbol is drawn at.
   * @param pHeight The Height.
   */
  public void setHeight(float pHeight) {
    nativeSetHeight(getHandle(), pHeight);
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public CorePictureMarkerSymbol(CoreImage pImage) {
    // A null image is passed to native code as handle 0.
    handle = nativeCreateWithImage((pImage != null) ? pImage.getHandle() : 0);
  }

  /**
   * Same replace-then-register pattern as addLoadCompleteListener, with events routed to
   * onLoadStatusChanged.
   */
  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    clearLoadStatusChangedCallback();
    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference(listener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  /**
   * compareAndSet lets only the first caller clear the callbacks, even when dispose is reached
   * more than once or from several threads.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
    }
  }

  public CorePictureMarkerSymbol(String pUrl) {
    handle = nativeCreateWithURL(pUrl);
  }

  /**
   * Same replace-then-register pattern, with events routed to onRequestRequired.
   */
  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    clearRequestRequiredCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference(listener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  public CoreMultilayerPointSymbol toMultilayerSymbol() {
    return CoreMultilayerPointSymbol.fromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Exceptions from dispose are printed, not thrown, and the finally block still runs the
   * superclass finalizer.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception exception) {
      System.err
          .println("Error - exception thrown in finalizer of CorePictureMarkerSymbol.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Sets the opacity of the marker symbol.
   * @param pOpacity The Opacity.
   */
  public void setOpacity(float pOpacity) {
    nativeSetOpacity(getHandle(), pOpacity);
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
   * Sets the desired width the symbol is drawn at.
   * @param pWidth The Width.
   */
  public void setWidth(float pWidth) {
    nativeSetWidth(getHandle(), pWidth);
  }

  /**
   * Invoked by the native done-loading callback.
   * @param pNativeError Handle of the native error describing a failure to load, or 0.
   */
  public void onDoneLoading(long pNativeError) {
    // Wrapped before the listener lookup so the error can either be handed on or disposed here.
    CoreError fError = CoreError.fromHandle(pNativeError);
    // The field is read once into a local, so a concurrent clear cannot null it between the check
    // and the get.
    WeakReference<ErrorListener2> listenerReference = mDoneLoadingCallbackListener;
    ErrorListener2 fDoneLoadingCallbackListener = null;
    if (listenerReference != null) {
      fDoneLoadingCallbackListener = listenerReference.get();
    }
    // A live listener receives the error; when there is none, or it has been collected, the error
    // is disposed here instead.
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
    // Events are dropped when no listener is set or it has been collected; the int status is
    // converted with LoadStatus2.fromValue.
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
    // A live listener receives the request; otherwise it is released here.
    if (fRequestRequiredCallbackListener != null) {
      fRequestRequiredCallbackListener.onRequest(fRequest);
    } else if (fRequest != null) {
      fRequest.release();
    }
  }

  /**
   * Gets the desired height the symbol is drawn at.
   * @return The Height.
   */
  public float getHeight() {
    return nativeGetHeight(getHandle());
  }

  /**
   * Gets the actual image that is drawn for this symbol.
   * @return The Image.
   */
  public CoreImage getImage() {
    return CoreImage.fromHandle(nativeGetImage(getHandle()));
  }

  /**
   * Gets the opacity of the marker symbol.
   * @return The Opacity.
   */
  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  /**
   * Gets the URL that the image that is drawn for this symbol is loaded from, if applicable.
   * @return The URL.
   */
  public String getURL() {
    String result = null;
    // Native code returns the URL as UTF-8 bytes; null bytes give a null result.
    byte[] buff = nativeGetURL(getHandle());
    if (buff != null) {
      // UnsupportedEncodingException is rethrown wrapped in an ArcGISRuntimeException with the
      // user-defined failure code.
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

  /**
   * Gets the width the symbol is drawn at.
   * @return The Width.
   */
  public float getWidth() {
    return nativeGetWidth(getHandle());
  }
}
