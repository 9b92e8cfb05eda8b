/*
 * Wraps a native picture fill symbol layer, created from an image handle or from a URI string, and
 * exposes its image, URI and tint color through static native calls on the handle. It can be
 * loaded, its load cancelled and retried. It keeps at most one done-loading, load-status and
 * request-required listener each, held by weak reference, while the native side holds a
 * registration pointing at this object. The on* methods forward native events to the live
 * listener, or release the payload when no listener remains. Finalization clears the registrations
 * once, then runs the superclass finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureFillSymbolLayer extends SymbolLayerHandle
                                        implements LoadableItem
{
  /**
   * Set once dispose has cleared the callback registrations, so later calls skip the clearing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Native registration id for the done-loading callback; zero means none, and it is reset
   * together with the weak listener below.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak, so the registration alone does not keep the listener from being collected.
   */
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

  private long mRequestRequiredCallbackHandle;

  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  private static native long nativeCreateWithImage(long image);

  private static native long nativeCreateWithURI(String uri);

  private static native void nativeDestroyPictureFillSymbolLayerDoneLoadingCallback(long handle,
      long doneLoadingCallbackHandle);

  private static native void nativeDestroyPictureFillSymbolLayerLoadStatusChangedCallback(long handle,
      long loadStatusChangedCallbackHandle);

  private static native void nativeDestroyPictureFillSymbolLayerRequestRequiredCallback(long handle,
      long requestRequiredCallbackHandle);

  private static native long nativeGetImage(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetTintColor(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle,
      Object callback);

  private static native long nativeSetLoadStatusChangedCallback(long handle,
      Object callback);

  private static native void nativeSetTintColor(long handle, long tintColor);

  private static native long nativeSetRequestRequiredCallback(long handle,
      Object callback);

  /**
   * Does nothing when no registration exists, so repeated calls do nothing; the native id and the
   * listener are cleared together.
   */
  private void clearDoneLoadingCallback()
  {
    if (mDoneLoadingCallbackHandle != 0)
    {
      nativeDestroyPictureFillSymbolLayerDoneLoadingCallback(handle,
                                                             mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void clearLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0)
    {
      nativeDestroyPictureFillSymbolLayerLoadStatusChangedCallback(handle,
                                                                   mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void clearRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroyPictureFillSymbolLayerRequestRequiredCallback(handle,
                                                                 mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private void clearCallbacks()
  {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  public CoreImage getImage()
  {
    return CoreImage.fromHandle(nativeGetImage(getHandle()));
  }

  /**
   * Makes no native object; fromHandle uses it and then installs the given handle.
   */
  private CorePictureFillSymbolLayer()
  {
  }

  public CorePictureFillSymbolLayer(CoreImage image)
  {
    // A null image is sent to the native constructor as handle zero.
    handle = nativeCreateWithImage(image != null ? image.getHandle() : 0);
  }

  public CoreColor getTintColor()
  {
    return CoreColor.fromHandle(nativeGetTintColor(getHandle()));
  }

  public String getUri()
  {
    // Null native bytes give a null URI; otherwise the bytes are decoded as UTF-8.
    String uri = null;
    byte[] uri_ = nativeGetURI(getHandle());
    if (uri_ != null)
    {
      try
      {
        uri = new String(uri_, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // The checked encoding error becomes an ArcGISRuntimeException with the
        // user-defined-failure code.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
                                             .getValue(),
                                         ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                         null,
                                         null,
                                         e);
      }
    }
    return uri;
  }

  public CorePictureFillSymbolLayer(String uri)
  {
    handle = nativeCreateWithURI(uri);
  }

  public void setTintColor(CoreColor tintColor)
  {
    // A null tint color is sent as handle zero.
    nativeSetTintColor(getHandle(), tintColor != null ? tintColor.getHandle()
                                                      : 0);
  }

  private void dispose()
  {
    // Only the first call removes the registrations; the native layer itself is not destroyed
    // here.
    if (mDisposed.compareAndSet(false, true))
    {
      clearCallbacks();
    }
  }

  // Wraps an existing native handle, releasing the one made by the default constructor.
  public static CorePictureFillSymbolLayer fromHandle(long handle)
  {
    // A zero handle gives null.
    if (handle != 0)
    {
      CorePictureFillSymbolLayer impl = new CorePictureFillSymbolLayer();

      if (impl.handle != 0)
      {
        // Runs only if the inherited handle starts nonzero, since the private constructor creates
        // nothing; any such object is freed before being replaced.
        CoreSymbolLayer.nativeDestroy(impl.handle);
      }

      impl.handle = handle;

      return impl;
    }

    return null;
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 callback)
  {
    // Any earlier registration is dropped first, so only one done-loading listener is active; null
    // only unregisters.
    clearDoneLoadingCallback();
    if (callback != null)
    {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // The native side is handed this object, so events come back through onDoneLoading.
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
      // Exceptions from dispose are printed and swallowed so super.finalize in the finally block
      // always runs.
      dispose();
    }
    catch (Exception e)
    {
      System.err.println(
          "Error - exception thrown in finalizer of CorePictureFillSymbolLayer.\n" +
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
    // Wrapped before the listener check so the error can be disposed below if no listener takes
    // it.
    CoreError error = CoreError.fromHandle(error0);
    // Null when nothing was registered or the weakly held listener has been collected.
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
    // Wrapped first so the request can be released below when no live listener receives it.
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
