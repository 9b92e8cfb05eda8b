/*
 * Read-only wrapper over a native restriction attribute, adopted through fromHandle from a handle
 * made in native code. One getter returns the parameter values as a CoreDictionary. The other
 * returns the restriction usage parameter name decoded from UTF-8, or null when native code
 * returns no bytes. The finalizer calls dispose, which destroys the native object at most once and
 * zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRestrictionAttribute {
   protected long handle;
   /**
    * Guards dispose with an atomic compareAndSet so nativeDestroy is called at most once.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   // Wraps an existing native handle; a zero handle yields null.
   public static CoreRestrictionAttribute fromHandle(long nativeHandle) {
      CoreRestrictionAttribute restrictionAttribute = null;
      if (nativeHandle != 0L) {
         restrictionAttribute = new CoreRestrictionAttribute();
         if (restrictionAttribute.handle != 0L) {
            nativeDestroy(restrictionAttribute.handle);
         }

         // The adopted handle is destroyed by this instance's dispose, so the wrapper owns it from
         // here on.
         restrictionAttribute.handle = nativeHandle;
      }

      return restrictionAttribute;
   }

   public static native void nativeDestroy(long handle);

   private void dispose() {
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.handle = 0L;
      }
   }

   private static native long nativeGetParameterValues(long handle);

   private static native byte[] nativeGetRestrictionUsageParameterName(long handle);

   public long getHandle() {
      return this.handle;
   }

   public CoreDictionary getParameterValues() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetParameterValues(thisHandle);
      // Each call wraps the returned handle in a new CoreDictionary through its fromHandle
      // factory.
      return CoreDictionary.fromHandle(returnValueHandle);
   }

   public String getRestrictionUsageParameterName() {
      long thisHandle = this.getHandle();
      String returnValue = null;
      byte[] restrictionUsageParameterNameTemp = nativeGetRestrictionUsageParameterName(thisHandle);
      // A null array becomes a null name rather than an empty string.
      if (restrictionUsageParameterNameTemp != null) {
         try {
            // UTF-8 is required on every Java platform, so the catch only rewraps the checked
            // exception.
            returnValue = new String(restrictionUsageParameterNameTemp, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }

      return returnValue;
   }

   static {
      // Initializes the runtime environment when the class initializes, before any native method
      // of the class is called.
      ArcGISRuntimeEnvironment.initialize();
   }

   @Override
   public void finalize() throws Throwable {
      // Exceptions from dispose are printed to standard error, not thrown, and super.finalize runs
      // in the finally block.
      try {
         this.dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreRestrictionAttribute.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }
}
