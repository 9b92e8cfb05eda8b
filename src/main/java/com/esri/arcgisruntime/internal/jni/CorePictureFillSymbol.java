/*
 * Wraps a native picture fill symbol, built empty, from an image handle or from a URL string, and
 * exposes its angle, size, scale, opacity, image and URL through static native calls on a long
 * handle. The symbol can load asynchronously: load, cancelLoad and retryLoad drive the native
 * load. Three kinds of listener can be registered: load done, load status change and request
 * required. For each kind the listener is held weakly, while the native side gets this object as
 * its callback target, and the on* methods forward each event to the listener. The finalizer
 * removes these registrations once and then runs the superclass finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureFillSymbol extends CoreFillSymbol implements
    LoadableItem
{
  /**
   * Set once dispose has cleared the callback registrations, so a second dispose does nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Native registration id for the done-loading callback; zero means none is registered. It is
   * always set and reset together with the weak listener below.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering a listener does not keep it alive; once it is collected, later
   * events find no listener.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private static native long nativeCreate();

  private static native long nativeCreateWithImage(long image);

  private static native long nativeCreateWithURL(String url);

  private static native void nativeDestroyPictureFillSymbolDoneLoadingCallback(
      long handle,
      long doneLoadingCallbackHandle);

  private static native void nativeDestroyPictureFillSymbolLoadStatusChangedCallback(
      long handle,
      long loadStatusChangedCallbackHandle);

  private static native void nativeDestroyPictureFillSymbolRequestRequiredCallback(
      long handle,
      long requestRequiredCallbackHandle);

  private static native double nativeGetAngle(long handle);

  private static native float nativeGetHeight(long handle);

  private static native long nativeGetImage(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native float nativeGetOpacity(long handle);

  private static native double nativeGetScaleX(long handle);

  private static native double nativeGetScaleY(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native float nativeGetWidth(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeSetAngle(long handle, double angle);

  private static native long nativeSetDoneLoadingCallback(long handle,
      Object callback);

  private static native void nativeSetHeight(long handle, float height);

  private static native long nativeSetLoadStatusChangedCallback(long handle,
      Object callback);

  private static native void nativeSetOpacity(long handle, float opacity);

  private static native long nativeSetRequestRequiredCallback(long handle,
      Object callback);

  private static native void nativeSetScaleX(long handle, double scaleX);

  private static native void nativeSetScaleY(long handle, double scaleY);

  private static native void nativeSetWidth(long handle, float width);

  private static native long nativeToMultilayerSymbol(long handle);

  /**
   * Acts only when a registration exists, so calling it with nothing registered or twice in a row
   * does nothing; the native id and the listener are reset together.
   */
  private void clearDoneLoadingCallback()
  {
    if (mDoneLoadingCallbackHandle != 0)
    {
      nativeDestroyPictureFillSymbolDoneLoadingCallback(handle,
                                                        mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0)
    {
      nativeDestroyPictureFillSymbolLoadStatusChangedCallback(handle,
                                                              mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroyPictureFillSymbolRequestRequiredCallback(handle,
                                                            mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /**
   * Used by dispose to remove all three native registrations.
   */
  private void clearCallbacks()
  {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  public double getAngle()
  {
    return nativeGetAngle(getHandle());
  }

  public float getHeight()
  {
    return nativeGetHeight(getHandle());
  }

  public CoreImage getImage()
  {
    return CoreImage.fromHandle(nativeGetImage(getHandle()));
  }

  public CorePictureFillSymbol()
  {
    handle = nativeCreate();
  }

  // Wraps an existing native handle, releasing the one made by the default constructor.
  public static CorePictureFillSymbol fromHandle(long handle)
  {
    // A zero handle gives null.
    if (handle != 0)
    {
      CorePictureFillSymbol impl = new CorePictureFillSymbol();

      if (impl.handle != 0)
      {
        // The temporary object made by nativeCreate is freed through CoreSymbol's destroy before
        // the given handle replaces it, so adopting a handle does not leak that object.
        CoreSymbol.nativeDestroy(impl.handle);
      }

      impl.handle = handle;

      return impl;
    }

    return null;
  }

  public float getOpacity()
  {
    return nativeGetOpacity(getHandle());
  }

  public double getScaleY()
  {
    return nativeGetScaleY(getHandle());
  }

  public void setAngle(double angle)
  {
    nativeSetAngle(getHandle(), angle);
  }

  public void setScaleY(double scaleY)
  {
    nativeSetScaleY(getHandle(), scaleY);
  }

  public CorePictureFillSymbol(CoreImage image)
  {
    // A null image is passed to the native constructor as handle zero.
    handle = nativeCreateWithImage(image != null ? image.getHandle() : 0);
  }

  public void setHeight(float height)
  {
    nativeSetHeight(getHandle(), height);
  }

  public void setOpacity(float opacity)
  {
    nativeSetOpacity(getHandle(), opacity);
  }

  public void setWidth(float width)
  {
    nativeSetWidth(getHandle(), width);
  }

  public double getScaleX()
  {
    return nativeGetScaleX(getHandle());
  }

  public String getUrl()
  {
    // Null native bytes give a null URL; otherwise the bytes are decoded as UTF-8, and the checked
    // encoding error is rethrown as an ArcGISRuntimeException.
    String url = null;
    byte[] url_ = nativeGetURL(getHandle());
    if (url_ != null)
    {
      try
      {
        url = new String(url_, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
                                             .getValue(),
                                         ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                         null,
                                         null,
                                         e);
      }
    }
    return url;
  }

  public float getWidth()
  {
    return nativeGetWidth(getHandle());
  }

  public CorePictureFillSymbol(String url)
  {
    handle = nativeCreateWithURL(url);
  }

  public void setScaleX(double scaleX)
  {
    nativeSetScaleX(getHandle(), scaleX);
  }

  public CoreMultilayerPolygonSymbol toMultilayerSymbol()
  {
    return CoreMultilayerPolygonSymbol.fromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  private void dispose()
  {
    // Only the first call clears the callbacks; the native symbol itself is not destroyed here.
    if (mDisposed.compareAndSet(false, true))
    {
      clearCallbacks();
    }
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 callback)
  {
    // Any earlier done-loading registration is removed first, so at most one listener of this kind
    // is active; passing null only removes it.
    clearDoneLoadingCallback();
    if (callback != null)
    {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // The native side is given this object, not the listener, so events pass through
      // onDoneLoading, which looks up the weak listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
    }
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener callback)
  {
    // Replaces any earlier status listener; null only unregisters.
    clearLoadStatusChangedCallback();
    if (callback != null)
    {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle,
                                                                            this);
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener callback)
  {
    // Replaces any earlier request listener; null only unregisters.
    clearRequestRequiredCallback();
    if (callback != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<>(callback);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle,
                                                                        this);
    }
  }

  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load()
  {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void finalize() throws Throwable
  {
    try
    {
      // Exceptions from dispose are printed and swallowed so the superclass finalizer in the
      // finally block still runs.
      dispose();
    }
    catch (Exception e)
    {
      System.err.println(
          "Error - exception thrown in finalizer of CorePictureFillSymbol.\n" +
          e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  @Override
  public CoreError getLoadError()
  {
    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public LoadStatus2 getLoadStatus()
  {
    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public void onDoneLoading(long error0)
  {
    // The error is wrapped before the listener check so that it can be disposed here when no live
    // listener takes it.
    CoreError error = CoreError.fromHandle(error0);
    // Null when no listener was registered or when the weakly held one has been collected.
    ErrorListener2 callback = mDoneLoadingCallbackListener != null
        ? mDoneLoadingCallbackListener.get()
        : null;
    if (callback != null)
    {
      callback.onError(error);
    }
    else if (error != null)
    {
      error.dispose();
    }
  }

  public void onLoadStatusChanged(int loadStatus0)
  {
    LoadStatusListener callback = mLoadStatusChangedCallbackListener != null
        ? mLoadStatusChangedCallbackListener.get()
        : null;
    if (callback != null)
    {
      // The native status int is mapped to LoadStatus2 before it is passed on.
      callback.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus0));
    }
  }

  public void onRequestRequired(long request0)
  {
    // Wrapped first so that, when no live listener takes it, the request is released here instead
    // of being handed on.
    CoreRequest request = CoreRequest.fromHandle(request0);
    RequestListener callback = mRequestRequiredCallbackListener != null
        ? mRequestRequiredCallbackListener.get()
        : null;
    if (callback != null)
    {
      callback.onRequest(request);
    }
    else if (request != null)
    {
      request.release();
    }
  }
}
