/*
 * Read-only wrapper over a native WMS layer-info handle. fromHandle adopts a handle. The getters
 * decode strings as UTF-8, wrap extents, arrays and vectors in Core types, and return ints and
 * booleans directly. As a LongProvider it returns the native instance id, fetched on the first
 * request and cached after that. finalize destroys the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSLayerInfo implements LongProvider {
   static {
      ArcGISRuntimeEnvironment.initialize();
   }
   /**
    * Cached instance id, null until getLongValue first asks native code; volatile so a value
    * stored by one thread is visible to others.
    */
   private volatile Long mInstanceId;
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long nativeHandle;

   public static CoreWMSLayerInfo fromHandle(long handle) {
      CoreWMSLayerInfo value = null;
      // A 0 handle yields null instead of an empty wrapper.
      if (handle != 0) {
         value = new CoreWMSLayerInfo();
         if (value.nativeHandle != 0) {
            value.nativeDestroy(value.nativeHandle);
         }
         // From here the wrapper owns the handle and destroys it in release, so one handle must
         // not be wrapped twice.
         value.nativeHandle = handle;
      }
      return value;
   }
   private static native byte[] nativeGetDescription(long paramLong);
   private static native long nativeGetExtent(long paramLong);
   private static native int nativeGetFixedImageHeight(long paramLong);
   private static native int nativeGetFixedImageWidth(long paramLong);
   private static native long nativeGetInstanceId(long handle);
   private static native long nativeGetKeywords(long paramLong);
   private static native byte[] nativeGetName(long paramLong);
   private static native boolean nativeGetOpaque(long paramLong);
   private static native boolean nativeGetQueryable(long paramLong);
   private static native long nativeGetSpatialReferences(long paramLong);
   private static native long nativeGetStyles(long paramLong);
   private static native long nativeGetSublayerInfos(long paramLong);
   private static native byte[] nativeGetTitle(long paramLong);
   public String getDescription() {
      // Description bytes are decoded as UTF-8; a null array gives a null string.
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
   public CoreEnvelope getExtent() {
      // The extent is wrapped as a CoreEnvelope around the returned native handle.
      return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
   }
   @Override
   public Long getLongValue() {
      // The first call fetches the id from native code; once it is stored, later calls return the
      // cached value without a native call.
      if (mInstanceId == null) {
         // The id is boxed once, so later calls return this same Long object.
         mInstanceId = new Long(nativeGetInstanceId(getHandle()));
      }
      return mInstanceId;
   }
   public int getFixedImageHeight() {
      // Fixed height and width are plain ints taken straight from the native object, with no
      // conversion here.
      return nativeGetFixedImageHeight(getHandle());
   }
   public int getFixedImageWidth() {
      return nativeGetFixedImageWidth(getHandle());
   }
   public long getHandle() {
      return nativeHandle;
   }
   public CoreArray getKeywords() {
      return CoreArray.fromHandle(nativeGetKeywords(getHandle()));
   }
   public static native void nativeDestroy(long paramLong);
   public String getName() {
      // Name bytes are decoded as UTF-8; a null array gives a null string.
      byte[] bytesVal = nativeGetName(getHandle());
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
   public boolean isOpaque() {
      // Opaque and queryable flags come back as plain booleans from native code.
      return nativeGetOpaque(getHandle());
   }
   public boolean isQueryable() {
      return nativeGetQueryable(getHandle());
   }
   public CoreArray getSpatialReferences() {
      return CoreArray.fromHandle(nativeGetSpatialReferences(getHandle()));
   }
   public CoreArray getStyles() {
      return CoreArray.fromHandle(nativeGetStyles(getHandle()));
   }
   public CoreVector getSublayerInfos() {
      // Sublayer infos are returned as a CoreVector, while keywords, spatial references and styles
      // come back as CoreArray.
      return CoreVector.fromHandle(nativeGetSublayerInfos(getHandle()));
   }
   public String getTitle() {
      // Title bytes are decoded as UTF-8; a null array gives a null string.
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
   private void release() {
      // Only the first call passes compareAndSet, so the handle is destroyed at most once.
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
         // Exceptions from release are printed rather than thrown out of the finalizer, and
         // super.finalize runs in the finally block.
         release();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreWMSLayerInfo.\n"
               + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }
}
