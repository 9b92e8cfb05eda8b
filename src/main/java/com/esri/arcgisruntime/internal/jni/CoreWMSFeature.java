/*
 * Wraps a native WMS feature handle: fromHandle adopts a handle, the accessors and setGeometry
 * forward it to native calls with null arguments sent as handle 0, and finalize destroys the
 * handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSFeature {
   static {
      ArcGISRuntimeEnvironment.initialize();
   }
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long nativeHandle;

   public static CoreWMSFeature fromHandle(long handle) {
      CoreWMSFeature value = null;
      // Handle 0 returns null; any other handle is owned by the new wrapper and destroyed when
      // that wrapper is finalized.
      if (handle != 0) {
         value = new CoreWMSFeature();
         if (value.nativeHandle != 0) {
            value.nativeDestroy(value.nativeHandle);
         }
         value.nativeHandle = handle;
      }
      return value;
   }
   private static native long nativeComputeCalloutLocation(long handle, long centerPoint, long locationMapViewOptional);
   private static native long nativeGetAttributes(long paramLong);
   private static native long nativeGetGeometry(long paramLong);
   private static native void nativeSetGeometry(long handle, long geometry);
   public void setGeometry(CoreGeometry geometry) {
      // Only the geometry's handle is passed, 0 for null; this wrapper keeps no reference to the
      // geometry object.
      nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
   }
   public CorePoint computeCalloutLocation(CorePoint centerPoint, CoreMapView locationMapViewOptional) {
      // Both arguments are optional in the same way: null becomes handle 0, so the map view may be
      // omitted.
      return CorePoint.fromHandle(nativeComputeCalloutLocation(getHandle(), centerPoint != null ? centerPoint.getHandle() : 0, locationMapViewOptional != null ? locationMapViewOptional.getHandle() : 0));
   }
   public CoreDictionary getAttributes() {
      return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
   }
   public CoreGeometry getGeometry() {
      return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
   }
   public long getHandle() {
      return nativeHandle;
   }
   public static native void nativeDestroy(long paramLong);
   private void release() {
      // compareAndSet lets the body run at most once, so the handle is never destroyed twice.
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         nativeHandle = 0;
      }
   }
   @Override
   public void finalize() throws Throwable {
      try {
         // Failures are written to standard error instead of escaping the finalizer, and
         // super.finalize still runs.
         release();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreWMSFeature.\n"
               + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }
}
