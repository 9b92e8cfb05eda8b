/*
 * Wraps a native WFS service object behind a handle and forwards loading, status and metadata
 * queries to static native methods. Each of the three listener kinds is held through a weak
 * reference. Registering a listener first removes any earlier registration, then passes this
 * wrapper to the native side as the callback target and keeps the returned key so the registration
 * can be removed later. The public on* methods turn raw native values into wrapper objects and
 * pass them to the listener, or free them when no listener is alive. Disposal, reached from
 * finalize, removes every registration before destroying the native handle and runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSService implements LoadableItem {
   static {
      // Runs once when the class is initialized, before any constructor or static native method of
      // this class is used.
      ArcGISRuntimeEnvironment.initialize();
   }
   /**
    * Address of the native object; 0 means there is none, as after the no-argument constructor or
    * after dispose.
    */
   protected long nativeHandle;
   /**
    * Weak so that registering a listener does not keep it reachable; once it is collected,
    * callbacks find no listener and are dropped.
    */
   private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
   /**
    * Key returned by the native registration, 0 when nothing is registered; the matching clear
    * method tests it to decide whether a native removal is needed.
    */
   private long mDoneLoadingCallbackHandle;
   private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
   private long mLoadStatusChangedCallbackHandle;
   private WeakReference<RequestListener> mRequestRequiredCallbackListener;
   private long mRequestRequiredCallbackHandle;
   /**
    * Guards dispose so the native object is destroyed at most once.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   /**
    * Leaves nativeHandle at 0, so this instance has no native object behind it.
    */
   public CoreWFSService() {
   }
   public CoreWFSService(String url) {
      // The native object created here belongs to this wrapper and is destroyed in dispose.
      nativeHandle = nativeCreateWithURL(url);
   }
   private static native void nativeCancelLoad(long paramLong);
   private static native long nativeCreateWithURL(String param0);
   private static native void nativeDestroyWFSServiceDoneLoadingCallback(long handle, long callbackKey);
   private static native void nativeDestroyWFSServiceLoadStatusChangedCallback(long handle, long callbackKey);
   private static native void nativeDestroyWFSServiceRequestRequiredCallback(long handle, long callbackKey);
   private static native long nativeGetCustomParameters(long paramLong);
   private static native long nativeGetLoadError(long paramLong);
   private static native int nativeGetLoadStatus(long paramLong);
   private static native long nativeGetServiceInfo(long paramLong);
   private static native byte[] nativeGetURL(long paramLong);
   private static native void nativeLoad(long paramLong);
   private static native void nativeRetryLoad(long paramLong);
   private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
   private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
   private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
   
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
   
   @Override
   public void addLoadCompleteListener(ErrorListener2 listener) {
      // Replaces rather than adds: any earlier registration is removed first, so at most one
      // load-complete listener is active, and passing null only removes it.
      clearDoneLoadingCallback();
      if (listener != null) {
         mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
         // The native side receives this wrapper, not the listener, as its callback target; the
         // listener is reached only through the weak reference when onDoneLoading runs.
         mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
      }
   }
   private void clearDoneLoadingCallback() {
      if (mDoneLoadingCallbackHandle != 0) {
         // The removal passes the service handle, so it must still be valid here, which is why
         // dispose clears callbacks before destroying the handle.
         nativeDestroyWFSServiceDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
         mDoneLoadingCallbackHandle = 0;
         mDoneLoadingCallbackListener = null;
      }
   }
   @Override
   public void addLoadStatusListener(LoadStatusListener listener) {
      clearLoadStatusChangedCallback();
      if (listener != null) {
         mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
         mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
      }
   }
   private void clearLoadStatusChangedCallback() {
      if (mLoadStatusChangedCallbackHandle != 0) {
         nativeDestroyWFSServiceLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
         mLoadStatusChangedCallbackHandle = 0;
         mLoadStatusChangedCallbackListener = null;
      }
   }
   @Override
   public void addRequestRequiredListener(RequestListener listener) {
      clearRequestRequiredCallback();
      if (listener != null) {
         mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
         mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
      }
   }
   private void clearRequestRequiredCallback() {
      if (mRequestRequiredCallbackHandle != 0) {
         nativeDestroyWFSServiceRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
         mRequestRequiredCallbackHandle = 0;
         mRequestRequiredCallbackListener = null;
      }
   }
   private void clearCallbacks() {
      clearDoneLoadingCallback();
      clearLoadStatusChangedCallback();
      clearRequestRequiredCallback();
   }
   private void dispose() {
      // compareAndSet lets only the first caller through, even under concurrent calls, so any
      // later call does nothing.
      if (mDisposed.compareAndSet(false, true)) {
         // Registrations are removed while nativeHandle is still set, because each removal passes
         // it to native code.
         clearCallbacks();
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         // Reset so that later getHandle calls return 0 rather than the destroyed address.
         nativeHandle = 0;
      }
   }
   public static native void nativeDestroy(long paramLong);
   @Override
   public void finalize() throws Throwable {
      try {
         // An exception from disposal is printed instead of propagated, and super.finalize still
         // runs in the finally block.
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreWFSService.\n"
               + e.getMessage());
         e.printStackTrace();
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
   public CoreDictionary getCustomParameters() {
      return CoreDictionary.fromHandle(nativeGetCustomParameters(getHandle()));
   }
   public long getHandle() {
      return nativeHandle;
   }
   public CoreWFSServiceInfo getServiceInfo() {
      // CoreWFSServiceInfo.fromHandle maps a 0 handle to null, so this returns null when the
      // native side has no service info; otherwise the new object owns the returned handle.
      return CoreWFSServiceInfo.fromHandle(nativeGetServiceInfo(getHandle()));
   }
   public String getURL() {
      // The URL arrives as UTF-8 bytes; a null array gives a null result, not an empty string.
      byte[] bytesVal = nativeGetURL(getHandle());
      String returnVal = null;
      if (bytesVal != null) {
         try {
            returnVal = new String(bytesVal, "UTF-8");
         } catch (UnsupportedEncodingException uee) {
            // Java platforms are required to support UTF-8, so this wrap into
            // ArcGISRuntimeException is not expected to run in practice.
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
         }
      }
      return returnVal;
   }
   public void onDoneLoading(long handle) {
      CoreError value = CoreError.fromHandle(handle);
      // A listener that was never registered (null reference) and one already collected (get
      // returns null) are both treated as no listener.
      ErrorListener2 listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
      if (listener != null) {
         listener.onError(value);
      } else if (value != null) {
         // With no listener to take the error, it is disposed here so its native object is freed
         // right away.
         value.dispose();
      }
   }
   public void onLoadStatusChanged(int loadStatus) {
      LoadStatusListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
      if (listener != null) {
         // The raw int status is converted to LoadStatus2 only when someone is listening.
         listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
      }
   }
   public void onRequestRequired(long handle) {
      CoreRequest value = CoreRequest.fromHandle(handle);
      RequestListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
      if (listener != null) {
         listener.onRequest(value);
      } else if (value != null) {
         // As in onDoneLoading, a request nobody handles is released here instead of being left
         // for finalization.
         value.release();
      }
   }
}
