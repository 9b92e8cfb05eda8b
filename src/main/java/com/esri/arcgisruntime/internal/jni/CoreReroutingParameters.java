/*
 * Wraps a native rerouting-parameters object that holds a strategy, a visit-first-stop-on-start
 * flag, a feature table of network edge geometries and the route parameters it was built from. The
 * two-argument constructor creates the native object from a route task and route parameters. The
 * no-argument constructor creates nothing and leaves the handle at zero. Getters and setters hand
 * the handle to static native methods and convert values: ints to and from ReroutingStrategy,
 * handles to CoreRouteParameters or feature-table wrappers. dispose, run from the finalizer,
 * destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreReroutingParameters {
   /**
    * Zero until the two-argument constructor stores the handle from nativeCreateWithTask, and zero
    * again after dispose.
    */
   protected long handle;
   /**
    * Lets dispose destroy the native object at most once; compareAndSet sets the flag atomically.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   private static native long nativeCreateWithTask(long routeTaskHandle, long routeParametersHandle);

   public static native void nativeDestroy(long handle);

   private void dispose() {
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0L) {
            nativeDestroy(this.getHandle());
         }

         this.handle = 0L;
      }
   }

   private static native long nativeGetNetworkEdgeGeometries(long handle);

   private static native long nativeGetRouteParameters(long handle);

   private static native int nativeGetStrategy(long handle);

   private static native boolean nativeGetVisitFirstStopOnStart(long handle);

   private static native void nativeSetNetworkEdgeGeometries(long handle, long tableHandle);

   private static native void nativeSetStrategy(long handle, int strategy);

   private static native void nativeSetVisitFirstStopOnStart(long handle, boolean visitFirstStop);

   public long getHandle() {
      return this.handle;
   }

   public CoreArcGISFeatureTable getNetworkEdgeGeometries() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetNetworkEdgeGeometries(thisHandle);
      // CoreFeatureTable.create builds the wrapper for the handle, and the cast requires it to be
      // a CoreArcGISFeatureTable or a ClassCastException is thrown.
      return (CoreArcGISFeatureTable)CoreFeatureTable.create(returnValueHandle);
   }

   public CoreRouteParameters getRouteParameters() {
      long thisHandle = this.getHandle();
      long returnValueHandle = nativeGetRouteParameters(thisHandle);
      return CoreRouteParameters.fromHandle(returnValueHandle);
   }

   public ReroutingStrategy getStrategy() {
      long thisHandle = this.getHandle();
      int returnValue = nativeGetStrategy(thisHandle);
      // Native code returns the strategy as an int, which ReroutingStrategy.fromValue maps back to
      // the enum.
      return ReroutingStrategy.fromValue(returnValue);
   }

   public boolean getVisitFirstStopOnStart() {
      long thisHandle = this.getHandle();
      return nativeGetVisitFirstStopOnStart(thisHandle);
   }

   public void setNetworkEdgeGeometries(CoreArcGISFeatureTable networkEdgeGeometries) {
      long thisHandle = this.getHandle();
      long networkEdgeGeometriesHandle = 0L;
      // A null table is sent as handle zero.
      if (networkEdgeGeometries != null) {
         networkEdgeGeometriesHandle = networkEdgeGeometries.getHandle();
      }

      nativeSetNetworkEdgeGeometries(thisHandle, networkEdgeGeometriesHandle);
   }

   public void setStrategy(ReroutingStrategy strategy) {
      long thisHandle = this.getHandle();
      // strategy must be non-null, because getValue is called on it directly.
      int strategyHandle = strategy.getValue();
      nativeSetStrategy(thisHandle, strategyHandle);
   }

   public void setVisitFirstStopOnStart(boolean visitFirstStop) {
      long thisHandle = this.getHandle();
      nativeSetVisitFirstStopOnStart(thisHandle, visitFirstStop);
   }

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Creates no native object, so the handle stays zero and getters pass zero to native code.
    */
   public CoreReroutingParameters() {
   }

   public CoreReroutingParameters(CoreRouteTask routeTask, CoreRouteParameters routeParameters) {
      long routeParametersHandle = 0L;
      long routeTaskhandle = 0L;
      // A null task or null parameters are passed to native creation as handle zero.
      if (routeTask != null) {
         routeTaskhandle = routeTask.getHandle();
      }

      if (routeParameters != null) {
         routeParametersHandle = routeParameters.getHandle();
      }

      this.handle = nativeCreateWithTask(routeTaskhandle, routeParametersHandle);
   }

   @Override
   public void finalize() throws Throwable {
      // Exceptions from dispose are printed and swallowed, and super.finalize runs in the finally
      // block either way.
      try {
         this.dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreReroutingParameters.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }

   }

  private static native boolean nativeIsVisitFirstStopOnStart(long handle);

  /**
   * Reads the flag through its own native method, nativeIsVisitFirstStopOnStart, instead of the
   * one getVisitFirstStopOnStart uses.
   */
  public boolean isVisitFirstStopOnStart() {
    return nativeIsVisitFirstStopOnStart(getHandle());
  }
}
