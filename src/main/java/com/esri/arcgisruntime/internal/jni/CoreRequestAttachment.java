/*
 * Wraps a native request attachment, identified by a long handle, and gives read-only access to
 * its content type, file name, parameter name and data. fromHandle adopts a handle produced on the
 * native side. Each getter passes that handle to a static native method and converts the result,
 * decoding byte arrays as UTF-8 strings or wrapping a returned handle in a CoreByteArray. When the
 * finalizer runs, dispose destroys the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRequestAttachment {
   /**
    * Native handle of the wrapped object; zero means there is no native object, as after dispose.
    */
   protected long handle;
   /**
    * Makes dispose run its body at most once: compareAndSet checks and sets the flag in one atomic
    * step, so a second call does nothing.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   // Wraps an existing native handle; a zero handle yields null.
   public static CoreRequestAttachment fromHandle(long nativeHandle) {
      CoreRequestAttachment requestAttachment = null;
      if (nativeHandle != 0L) {
         requestAttachment = new CoreRequestAttachment();
         if (requestAttachment.handle != 0L) {
            nativeDestroy(requestAttachment.handle);
         }

         // After adoption, this instance's finalizer destroys the native object, so the handle
         // belongs to this wrapper from here on.
         requestAttachment.handle = nativeHandle;
      }

      return requestAttachment;
   }

   public static native void nativeDestroy(long handle);

   /**
    * After this runs, the handle is zero and any later getter passes zero to native code.
    */
   private void dispose() {
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.handle = 0L;
      }
   }

   private static native byte[] nativeGetContentType(long handle);

   private static native long nativeGetData(long handle);

   private static native byte[] nativeGetFileName(long handle);

   private static native byte[] nativeGetParameterName(long handle);

   public long getHandle() {
      return this.handle;
   }

   public String getContentType() {
      long thisHandle = this.getHandle();
      String returnValue = null;
      byte[] contentTypeTemp = nativeGetContentType(thisHandle);
      // A null array from native code means no value, so the method returns null rather than an
      // empty string.
      if (contentTypeTemp != null) {
         try {
            // UTF-8 is a charset every Java platform must support, so the catch only turns the
            // checked exception into an ArcGISRuntimeException.
            returnValue = new String(contentTypeTemp, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }

      return returnValue;
   }

   public CoreByteArray getData() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetData(thisHandle);
      // Each call wraps the returned handle in a new CoreByteArray through its fromHandle factory.
      return CoreByteArray.fromHandle(returnValueHandle);
   }

   public String getFileName() {
      long thisHandle = this.getHandle();
      String returnValue = null;
      byte[] fileNameTemp = nativeGetFileName(thisHandle);
      if (fileNameTemp != null) {
         try {
            returnValue = new String(fileNameTemp, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }

      return returnValue;
   }

   public String getParameterName() {
      long thisHandle = this.getHandle();
      String returnValue = null;
      byte[] parameterNameTemp = nativeGetParameterName(thisHandle);
      if (parameterNameTemp != null) {
         try {
            returnValue = new String(parameterNameTemp, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }

      return returnValue;
   }

   static {
      // Runs environment initialization when the class is first initialized, which happens before
      // any of its static native methods can be called.
      ArcGISRuntimeEnvironment.initialize();
   }

   @Override
   public void finalize() throws Throwable {
      // Exceptions from dispose are printed to standard error instead of propagated, and the
      // finally block makes super.finalize run even when dispose throws.
      try {
         this.dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreRequestAttachment.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }
}
