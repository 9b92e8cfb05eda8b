/*
 * Wraps a native resource provider that asks Java for resource strings through a callback.
 * setGetResourceStringCallback holds the listener weakly and registers this object with native
 * code. Native code then calls onGetResourceString with UTF-8 key and locale bytes and handles to
 * an array and an element reference, which are decoded, wrapped and passed to the listener.
 * Registration state is kept in a callback handle and a weak listener reference, and
 * clearGetResourceStringCallback releases both. dispose clears the callback before it destroys the
 * provider.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreResourceProvider {
   /**
    * Native handle of the registered callback; zero means no callback is registered.
    */
   private long mGetResourceStringCallbackHandle;
   /**
    * Held weakly so the provider does not keep the listener reachable; once it is collected,
    * onGetResourceString disposes the arguments instead of delivering them.
    */
   private WeakReference<ArrayCallback> mGetResourceStringCallbackListener;
   protected long handle;
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   private static native long nativeCreate();

   public static native void nativeDestroy(long handle);

   private static native void nativeDestroyResourceProviderGetResourceStringCallback(long handle, long callbackHandle);

   private static native long nativeSetGetResourceStringCallback(long handle, Object callbackTarget);

   private void dispose() {
      if (this.mDisposed.compareAndSet(false, true)) {
         // The callback is cleared first because its native destroy call takes the provider
         // handle, which is zeroed a few lines below.
         this.clearCallbacks();
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.handle = 0L;
      }
   }

   private void clearCallbacks() {
      this.clearGetResourceStringCallback();
   }

   public long getHandle() {
      return this.handle;
   }

   public void setGetResourceStringCallback(ArrayCallback listener) {
      // Any earlier registration is dropped first, so at most one callback handle is live; a null
      // listener leaves nothing registered.
      this.clearGetResourceStringCallback();
      if (listener != null) {
         this.mGetResourceStringCallbackListener = new WeakReference<>(listener);
         // Native code gets this provider, not the listener, and calls back into
         // onGetResourceString on it.
         this.mGetResourceStringCallbackHandle = nativeSetGetResourceStringCallback(this.handle, this);
      }

   }

   // Called from native code; releases the wrapped arguments when no listener is left.
   public void onGetResourceString(byte[] key, byte[] localeCode, long opaquePropertiesHandle, long elementRefHandle) {
      // Both arguments are wrapped before the listener check so each branch has them: the listener
      // receives them, or they are disposed below.
      CoreArray opaqueProperties = CoreArray.fromHandle(opaquePropertiesHandle);
      CoreElementReference elementRef = CoreElementReference.fromHandle(elementRefHandle);
      ArrayCallback listener = null;
      if (this.mGetResourceStringCallbackListener != null) {
         listener = this.mGetResourceStringCallbackListener.get();
      }

      if (listener != null) {
         String resourceKey = null;
         String resourceLocaleCode = null;

         try {
            // key and localeCode are decoded with no null check, so a null array from native code
            // raises NullPointerException here.
            resourceKey = new String(key, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }

         try {
            resourceLocaleCode = new String(localeCode, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }

         listener.onResult(resourceKey, resourceLocaleCode, opaqueProperties, elementRef);
      } else {
         if (opaqueProperties != null) {
            opaqueProperties.dispose();
         }

         if (elementRef != null) {
            elementRef.dispose();
         }
      }

   }

   private void clearGetResourceStringCallback() {
      // Acts only when a callback is registered, so calling it again, or with nothing registered,
      // does nothing.
      if (this.mGetResourceStringCallbackHandle != 0L) {
         nativeDestroyResourceProviderGetResourceStringCallback(this.handle, this.mGetResourceStringCallbackHandle);
         this.mGetResourceStringCallbackHandle = 0L;
         this.mGetResourceStringCallbackListener = null;
      }

   }

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   public CoreResourceProvider() {
      // The provider's native object is created here; callbacks can be set only after this handle
      // exists.
      this.handle = nativeCreate();
   }

   @Override
   public void finalize() throws Throwable {
      try {
         // Exceptions from dispose, including callback cleanup, are printed and swallowed, and
         // super.finalize still runs.
         this.dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreResourceProvider.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }
}
