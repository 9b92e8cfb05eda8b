/*
 * Wraps a native calibration result for the green high-power laser collimation error. A general
 * result proxy is converted with getCalibrationResultGHPLCollimationError. getGHPLCollimationError
 * then returns the error as an IGreenHighPowerLaserCollimationErrorProxy. Both return null when
 * the native call gives pointer 0, and neither result owns its native memory, so deleting them
 * releases nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;

public class ICalibrationResultGHPLCollimationErrorProxy extends ICalibrationResultProxy {
   private long swigCPtr;

   public ICalibrationResultGHPLCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.ICalibrationResultGHPLCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(ICalibrationResultGHPLCollimationErrorProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ICalibrationResultGHPLCollimationErrorProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static ICalibrationResultGHPLCollimationErrorProxy getCalibrationResultGHPLCollimationError(ICalibrationResultProxy res) {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultGHPLCollimationErrorProxy_getCalibrationResultGHPLCollimationError(ICalibrationResultProxy.getCPtr(res), res);
      // The result object is passed alongside its pointer to the native call; a null result gives
      // pointer 0.
      return cPtr == 0L?null:new ICalibrationResultGHPLCollimationErrorProxy(cPtr, false);
   }

   public IGreenHighPowerLaserCollimationErrorProxy getGHPLCollimationError() {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultGHPLCollimationErrorProxy_getGHPLCollimationError(this.swigCPtr, this);
      // A new non-owning wrapper is made on every call, so identity checks on the returned objects
      // should use equals rather than ==.
      return cPtr == 0L?null:new IGreenHighPowerLaserCollimationErrorProxy(cPtr, false);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof ICalibrationResultGHPLCollimationErrorProxy) {
         equal = ((ICalibrationResultGHPLCollimationErrorProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
