/*
 * Wraps a native reverse-geocode parameter set, created by the no-argument constructor through
 * nativeCreate. The for-storage flag, maximum distance and maximum results go straight through
 * native getters and setters. The output language code goes in as a String and comes back as UTF-8
 * bytes. The output spatial reference crosses as a handle. Feature types and result attribute
 * names come back as CoreVector wrappers and have no setters in this class. dispose, called from
 * the finalizer, destroys the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreReverseGeocodeParameters {
   /**
    * Set by the constructor from nativeCreate and reset to zero by dispose.
    */
   protected long handle;
   /**
    * Makes dispose run its body at most once through an atomic compareAndSet.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   private static native long nativeCreate();

   public static native void nativeDestroy(long handle);

   private void dispose() {
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.handle = 0L;
      }
   }

   private static native long nativeGetFeatureTypes(long handle);

   private static native boolean nativeGetForStorage(long handle);

   private static native double nativeGetMaxDistance(long handle);

   private static native int nativeGetMaxResults(long handle);

   private static native byte[] nativeGetOutputLanguageCode(long handle);

   private static native long nativeGetOutputSpatialReference(long handle);

   private static native long nativeGetResultAttributeNames(long handle);

   private static native void nativeSetForStorage(long handle, boolean forStorage);

   private static native void nativeSetMaxDistance(long handle, double maxDistance);

   private static native void nativeSetMaxResults(long handle, int maxResults);

   private static native void nativeSetOutputLanguageCode(long handle, String outputLanguageCode);

   private static native void nativeSetOutputSpatialReference(long handle, long spatialReferenceHandle);

   public CoreVector getFeatureTypes() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetFeatureTypes(thisHandle);
      // Each call wraps the handle returned by native code in a new CoreVector.
      return CoreVector.fromHandle(returnValueHandle);
   }

   public boolean getForStorage() {
      long thisHandle = this.getHandle();
      return nativeGetForStorage(thisHandle);
   }

   public long getHandle() {
      return this.handle;
   }

   public double getMaxDistance() {
      long thisHandle = this.getHandle();
      return nativeGetMaxDistance(thisHandle);
   }

   public int getMaxResults() {
      long thisHandle = this.getHandle();
      return nativeGetMaxResults(thisHandle);
   }

   public String getOutputLanguageCode() {
      long thisHandle = this.getHandle();
      String returnValue = null;
      byte[] outputLanguageCodeTemp = nativeGetOutputLanguageCode(thisHandle);
      // A null array from native code gives a null language code rather than an empty string.
      if (outputLanguageCodeTemp != null) {
         try {
            // UTF-8 support is required of every Java platform, so the catch only converts the
            // checked exception into an ArcGISRuntimeException.
            returnValue = new String(outputLanguageCodeTemp, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }

      return returnValue;
   }

   public CoreSpatialReference getOutputSpatialReference() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetOutputSpatialReference(thisHandle);
      // The reference is rebuilt from the native handle by CoreSpatialReference.fromHandle on each
      // call.
      return CoreSpatialReference.fromHandle(returnValueHandle);
   }

   public CoreVector getResultAttributeNames() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetResultAttributeNames(thisHandle);
      return CoreVector.fromHandle(returnValueHandle);
   }

   public void setForStorage(boolean forStorage) {
      long thisHandle = this.getHandle();
      nativeSetForStorage(thisHandle, forStorage);
   }

   public void setMaxDistance(double maxDistance) {
      long thisHandle = this.getHandle();
      // No range check is done in Java; the distance goes to native code unchanged.
      nativeSetMaxDistance(thisHandle, maxDistance);
   }

   public void setMaxResults(int maxResults) {
      long thisHandle = this.getHandle();
      // The count is passed to native code unchanged, with no check in Java for zero or negative
      // values.
      nativeSetMaxResults(thisHandle, maxResults);
   }

   public void setOutputLanguageCode(String outputLanguageCode) {
      long thisHandle = this.getHandle();
      // The Java String is passed directly, unlike the getter, which receives UTF-8 bytes and
      // decodes them itself.
      nativeSetOutputLanguageCode(thisHandle, outputLanguageCode);
   }

   public void setOutputSpatialReference(CoreSpatialReference outputSpatialReference) {
      long thisHandle = this.getHandle();
      long outputSpatialReferenceSharedptr = 0L;
      // A null spatial reference is sent as handle zero.
      if (outputSpatialReference != null) {
         outputSpatialReferenceSharedptr = outputSpatialReference.getHandle();
      }

      nativeSetOutputSpatialReference(thisHandle, outputSpatialReferenceSharedptr);
   }

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   public CoreReverseGeocodeParameters() {
      // Creates the native object; every getter and setter depends on this handle.
      this.handle = nativeCreate();
   }

   @Override
   public void finalize() throws Throwable {
      try {
         // Exceptions from dispose are printed and swallowed, and super.finalize runs in every
         // case through the finally block.
         this.dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreReverseGeocodeParameters.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }
}
