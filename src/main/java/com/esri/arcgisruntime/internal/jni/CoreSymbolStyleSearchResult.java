/*
 * Wraps one native symbol-style search result behind a handle. Each getter passes the handle to a
 * static native method and converts the result: UTF-8 byte arrays become Strings, and handles
 * become wrapper objects through their fromHandle factories. The native object is released once,
 * from finalize through dispose, which first removes any registered request callback and then
 * destroys the handle. A request listener is held only weakly. Native code calls onRequestRequired
 * on this object, which hands the request to the listener, or releases it if the listener has been
 * collected.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyleSearchResult implements StatusListener
{
  static {
    // Runs when the class is first initialized, so the runtime environment is set up before any
    // native method of this class is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Flipped once by dispose, so the native destroy runs at most once even if dispose is reached
   * more than once or from several threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native object pointer; 0 means there is no native object, either never assigned or already
   * destroyed.
   */
  protected long handle;
  /**
   * Weak so that registering a listener does not keep it reachable; once it is collected, incoming
   * requests are released instead of delivered.
   */
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;
  /**
   * Token returned by native registration; 0 means no callback is registered, and
   * destroyRequestRequiredCallbackHandle relies on that.
   */
  private long mRequestRequiredCallbackHandle;

  /**
   * Adopts an existing native handle rather than creating one, and returns null for handle 0; the
   * returned wrapper then owns the handle and destroys it when finalized.
   */
  public static CoreSymbolStyleSearchResult fromHandle(long handle)
  {
    CoreSymbolStyleSearchResult wrapper = null;
    if (handle != 0) {
      wrapper = new CoreSymbolStyleSearchResult();
      // Destroys any handle the constructor already set before overwriting it; the implicit
      // constructor here leaves handle at 0, so nothing is destroyed.
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  public String getCategory() {
    // A null array from native code stays null; otherwise the bytes are decoded as UTF-8, so the
    // bytes 0x41 0x42 become "AB".
    byte[] _result = nativeGetCategory(getHandle());
    String category = null;
    if (_result != null) {
      try {
        category = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, so this branch only wraps the
        // checked exception into an ArcGISRuntimeException with the user-defined-failure code.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return category;
  }

  private static native byte[] nativeGetCategory(long instance);

  @Override
  public void addRequestRequiredListener(RequestListener typeListener) {
    // Removes any earlier registration first, so at most one callback is live; passing null
    // therefore just unregisters.
    destroyRequestRequiredCallbackHandle();
    if (typeListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<RequestListener>(typeListener);
      // Native code gets this wrapper as the callback target and later calls onRequestRequired on
      // it; the returned token is kept so the callback can be torn down.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  private static native long nativeSetRequestRequiredCallback(long instance, Object listener);

  private void clearRequestRequiredCallback() {
    destroyRequestRequiredCallbackHandle();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed rather than thrown, so super.finalize still runs.
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true)) {
      // The callback teardown passes handle to native code, so it must run while handle still
      // refers to the live object, before it is destroyed and zeroed.
      clearRequestRequiredCallback();
      if (this.getHandle() != 0)
        nativeDestroy(getHandle());
      handle = 0;
    }
  }

  public long getHandle()
  {
    return handle;
  }

  public static native void nativeDestroy(long instance);

  public String getKey() {
    // Same decoding as getCategory: a null array gives null, and anything else is read as UTF-8.
    byte[] _result = nativeGetKey(getHandle());
    String category = null;
    if (_result != null) {
      try {
        category = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return category;
  }

  private static native byte[] nativeGetKey(long instance);



  public String getName() {
    byte[] _result = nativeGetName(getHandle());
    String category = null;
    if (_result != null) {
      try {
        category = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return category;
  }

  private static native byte[] nativeGetName(long instance);


  public CoreSymbol getSymbol() {
    return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
  }

  private static native long nativeGetSymbol(long instance);

  public CoreTask getSymbolTask() {
    // Returns a CoreTask wrapping a native task handle instead of the symbol itself, unlike
    // getSymbol.
    return CoreTask.fromHandle(nativeGetSymbolAsync(getHandle()));
  }

  private static native long nativeGetSymbolAsync(long instance);


  public String getSymbolClass() {
    byte[] _result = nativeGetSymbolClass(getHandle());
    String category = null;
    if (_result != null) {
      try {
        category = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return category;
  }

  private static native byte[] nativeGetSymbolClass(long instance);

  public CoreArray getTags() {
    return CoreArray.fromHandle(nativeGetTags(getHandle()));
  }


  private static native long nativeGetTags(long instance);

  /**
   * Called from native code with a request handle. The weak reference is read once into a local,
   * so a concurrent re-registration cannot change it between the null check and the call. With no
   * live listener, the request is released here rather than left unanswered.
   */
  public void onRequestRequired(long requestHandle)
  {
    CoreRequest request = CoreRequest.fromHandle(requestHandle);
    Reference<RequestListener> listenerReference = mRequestRequiredCallbackListener;
    RequestListener listener = listenerReference != null ? listenerReference.get() : null;
    if (listener != null)
      listener.onRequest(request);
    else if (request != null)
      request.release();
  }

  private static native void nativeDestroySymbolStyleSearchResultRequestRequiredCallback(long instance, long callbackHandle);

  private void destroyRequestRequiredCallbackHandle ()
  {
    // Acts only when a token exists and then zeroes it, so the repeated calls from
    // addRequestRequiredListener and dispose tear down a registration only once.
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroySymbolStyleSearchResultRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
}
