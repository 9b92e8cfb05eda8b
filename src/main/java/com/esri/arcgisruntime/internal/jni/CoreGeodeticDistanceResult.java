/*
 * Wraps a native geodetic distance result and exposes its distance, two azimuths and their units
 * through native getters keyed by the stored handle. fromHandle adopts a nonzero native handle,
 * and the finalizer later frees that handle once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The geodetic distance results
 */
public class CoreGeodeticDistanceResult {
   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   public static CoreGeodeticDistanceResult fromHandle(long handle) {
      CoreGeodeticDistanceResult returnThis = null;
      // A zero handle yields null rather than a wrapper, so callers must check for a missing
      // result.
      if (handle != 0) {
         returnThis = new CoreGeodeticDistanceResult();
         if (returnThis.handle != 0)
            nativeDestroy(returnThis.handle);
         returnThis.handle = handle;
      }
      return returnThis;
   }

   protected long handle;

   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   public double getAzimuth1() {
      return nativeGetAzimuth1(this.getHandle());
   }

   public double getAzimuth2() {
      return nativeGetAzimuth2(this.getHandle());
   }

   public CoreAngularUnit getAzimuthUnit() {
      return CoreAngularUnit.fromHandle(nativeGetAzimuthUnit(this.getHandle()));
   }

   public double getDistance() {
      return nativeGetDistance(this.getHandle());
   }

   public CoreLinearUnit getDistanceUnit() {
      return CoreLinearUnit.fromHandle(nativeGetDistanceUnit(this.getHandle()));
   }

   public long getHandle() {
      return handle;
   }

   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         // Exceptions from dispose are printed and swallowed so that super.finalize in the finally
         // block still runs.
         System.err.println("Error - exception thrown in finalizer of CoreGeodeticDistanceResult.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   private void dispose() {
      // compareAndSet lets only the first call destroy the native object, so a repeated dispose
      // cannot free it twice.
      if (mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0)
            nativeDestroy(this.getHandle());
         // Zeroing the handle makes later getters pass 0 instead of a freed handle.
         handle = 0;

      }
   }

   private static native double nativeGetAzimuth1(long handle);

   private static native double nativeGetAzimuth2(long handle);

   private static native long nativeGetAzimuthUnit(long handle);

   private static native double nativeGetDistance(long handle);

   private static native long nativeGetDistanceUnit(long handle);

   public static native void nativeDestroy(long handle);

}
