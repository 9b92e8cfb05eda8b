/*
 * Wraps a native calibration result that carries a collimation error.
 * getCalibrationResultCollimationError converts a general result proxy into this type, and
 * getCollimationError then reaches the error object itself. Both steps return null on a zero
 * native pointer and build non-owning wrappers, so freeing stays with the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;

public class ICalibrationResultCollimationErrorProxy extends ICalibrationResultProxy {
   private long swigCPtr;

   public ICalibrationResultCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(ICalibrationResultCollimationErrorProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ICalibrationResultCollimationErrorProxy(this.swigCPtr);
         }

         // Zeroed even when the object was not owned, so later calls on this wrapper no longer
         // carry the old address.
         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static ICalibrationResultCollimationErrorProxy getCalibrationResultCollimationError(ICalibrationResultProxy res) {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_getCalibrationResultCollimationError(ICalibrationResultProxy.getCPtr(res), res);
      return cPtr == 0L?null:new ICalibrationResultCollimationErrorProxy(cPtr, false);
   }

   public ICollimationErrorProxy getCollimationError() {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_getCollimationError(this.swigCPtr, this);
      // Each call creates a new non-owning ICollimationErrorProxy; repeated calls that return the
      // same pointer give wrappers that are equal under their own pointer comparison.
      return cPtr == 0L?null:new ICollimationErrorProxy(cPtr, false);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof ICalibrationResultCollimationErrorProxy) {
         equal = ((ICalibrationResultCollimationErrorProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
