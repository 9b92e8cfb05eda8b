/*
 * Read-only wrapper over a native WFS service-info handle: fromHandle adopts a handle, the getters
 * pass it to native getters and convert the results into UTF-8 strings or CoreArray wrappers, and
 * finalize destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSServiceInfo {
   static {
      ArcGISRuntimeEnvironment.initialize();
   }
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long nativeHandle;

   public static CoreWFSServiceInfo fromHandle(long handle) {
      // A 0 handle yields null, so callers get null rather than a wrapper with no native object.
      CoreWFSServiceInfo value = null;
      if (handle != 0) {
         value = new CoreWFSServiceInfo();
         if (value.nativeHandle != 0) {
            value.nativeDestroy(value.nativeHandle);
         }
         // The wrapper now owns the handle and destroys it when finalized, so wrapping the same
         // handle twice would destroy it twice.
         value.nativeHandle = handle;
      }
      return value;
   }
   private static native byte[] nativeGetDescription(long paramLong);
   private static native long nativeGetKeywords(long paramLong);
   private static native long nativeGetLayerInfos(long paramLong);
   private static native byte[] nativeGetTitle(long paramLong);
   public String getDescription() {
      // Description bytes are decoded as UTF-8; a null array from native code gives a null string.
      byte[] bytesVal = nativeGetDescription(getHandle());
      String returnVal = null;
      if (bytesVal != null) {
         try {
            returnVal = new String(bytesVal, "UTF-8");
         } catch (UnsupportedEncodingException uee) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
         }
      }
      return returnVal;
   }
   public long getHandle() {
      return nativeHandle;
   }
   public CoreArray getKeywords() {
      // Keywords come back as a native array handle wrapped by CoreArray.
      return CoreArray.fromHandle(nativeGetKeywords(getHandle()));
   }
   public CoreArray getLayerInfos() {
      return CoreArray.fromHandle(nativeGetLayerInfos(getHandle()));
   }
   public String getTitle() {
      byte[] bytesVal = nativeGetTitle(getHandle());
      String returnVal = null;
      if (bytesVal != null) {
         try {
            returnVal = new String(bytesVal, "UTF-8");
         } catch (UnsupportedEncodingException uee) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
         }
      }
      return returnVal;
   }
   public static native void nativeDestroy(long paramLong);
   private void release() {
      // Only the first call gets past compareAndSet, so the handle is destroyed at most once.
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         // Cleared so that getHandle returns 0 after release.
         nativeHandle = 0;
      }
   }
   @Override
   public void finalize() throws Throwable {
      try {
         // Exceptions during release are printed and swallowed, and super.finalize runs
         // regardless.
         release();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreWFSServiceInfo.\n"
               + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }
}
