/*
 * Read-only wrapper over a native route result, adopted from a native handle by fromHandle.
 * Getters pass the handle to static native methods. They return plain doubles for length, times,
 * time shifts and cost, or wrappers built from returned handles: CoreArray for maneuvers and
 * stops, CoreDateTime for start and end times, MultipartWrapper for the geometry. The route name
 * arrives as UTF-8 bytes and is null when native code returns none. getCost is the only getter
 * that takes an argument, a key passed through to native code. The finalizer calls dispose, which
 * destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRoute {
   /**
    * Native handle of the route; zero after dispose.
    */
   protected long handle;
   /**
    * Guards dispose so nativeDestroy runs at most once; compareAndSet checks and sets the flag
    * atomically.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   // Wraps an existing native handle; a zero handle yields null.
   public static CoreRoute fromHandle(long nativeHandle) {
      CoreRoute route = null;
      if (nativeHandle != 0L) {
         route = new CoreRoute();
         if (route.handle != 0L) {
            nativeDestroy(route.handle);
         }

         // From here the wrapper owns the handle, and its finalizer destroys the native route.
         route.handle = nativeHandle;
      }

      return route;
   }

   private static native double nativeGetCost(long handle, String key);

   public static native void nativeDestroy(long handle);

   /**
    * After dispose the handle is zero, so a later getter would pass zero to native code.
    */
   private void dispose() {
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.handle = 0L;
      }
   }

   private static native long nativeGetDirectionManeuvers(long handle);

   private static native long nativeGetEndTime(long handle);

   private static native double nativeGetEndTimeShift(long handle);

   private static native long nativeGetRouteGeometry(long handle);

   private static native byte[] nativeGetRouteName(long handle);

   private static native long nativeGetStartTime(long handle);

   private static native double nativeGetStartTimeShift(long handle);

   private static native long nativeGetStops(long handle);

   private static native double nativeGetTotalLength(long handle);

   private static native double nativeGetTotalTime(long handle);

   private static native double nativeGetTravelTime(long handle);

   private static native double nativeGetViolationTime(long handle);

   private static native double nativeGetWaitTime(long handle);

   public CoreArray getDirectionManeuvers() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetDirectionManeuvers(thisHandle);
      // Each call wraps the returned handle in a new CoreArray; getStops does the same for stops.
      return CoreArray.fromHandle(returnValueHandle);
   }

   public CoreDateTime getEndTime() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetEndTime(thisHandle);
      // The end time is rebuilt from its native handle through CoreDateTime.fromHandle on each
      // call.
      return CoreDateTime.fromHandle(returnValueHandle);
   }

   public double getEndTimeShift() {
      long thisHandle = this.getHandle();
      return nativeGetEndTimeShift(thisHandle);
   }

   public long getHandle() {
      return this.handle;
   }

   public MultipartWrapper getRouteGeometry() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetRouteGeometry(thisHandle);
      // The geometry handle is wrapped by MultipartWrapper.fromHandle, not by a type-specific
      // geometry class.
      return MultipartWrapper.fromHandle(returnValueHandle);
   }

   public String getRouteName() {
      long thisHandle = this.getHandle();
      String returnValue = null;
      byte[] routeNameTemp = nativeGetRouteName(thisHandle);
      // A null array becomes a null name rather than an empty string.
      if (routeNameTemp != null) {
         try {
            // UTF-8 is a charset every Java platform supports, so the catch only rewraps the
            // checked exception.
            returnValue = new String(routeNameTemp, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }

      return returnValue;
   }

   public CoreDateTime getStartTime() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetStartTime(thisHandle);
      return CoreDateTime.fromHandle(returnValueHandle);
   }

   public double getStartTimeShift() {
      long thisHandle = this.getHandle();
      return nativeGetStartTimeShift(thisHandle);
   }

   public CoreArray getStops() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetStops(thisHandle);
      return CoreArray.fromHandle(returnValueHandle);
   }

   public double getTotalLength() {
      long thisHandle = this.getHandle();
      return nativeGetTotalLength(thisHandle);
   }

   public double getTotalTime() {
      long thisHandle = this.getHandle();
      return nativeGetTotalTime(thisHandle);
   }

   public double getTravelTime() {
      long thisHandle = this.getHandle();
      return nativeGetTravelTime(thisHandle);
   }

   public double getViolationTime() {
      long thisHandle = this.getHandle();
      return nativeGetViolationTime(thisHandle);
   }

   public double getWaitTime() {
      long thisHandle = this.getHandle();
      return nativeGetWaitTime(thisHandle);
   }

   public double getCost(String key) {
      long thisHandle = this.getHandle();
      // The key is passed to native code unchanged; Java does not check it for null or for unknown
      // names.
      return nativeGetCost(thisHandle, key);
   }

   static {
      // Initializes the runtime environment when the class initializes, before any native method
      // of the class is called.
      ArcGISRuntimeEnvironment.initialize();
   }

   @Override
   public void finalize() throws Throwable {
      // Exceptions from dispose are printed to standard error instead of propagated, and
      // super.finalize runs in the finally block even if dispose throws.
      try {
         this.dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreRoute.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }
}
