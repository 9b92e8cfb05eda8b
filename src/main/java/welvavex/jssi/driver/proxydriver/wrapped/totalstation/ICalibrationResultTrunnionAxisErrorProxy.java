/*
 * Wraps a native calibration result that carries a trunnion axis error.
 * getCalibrationResultTrunnionAxisError converts a general result proxy into this type, and
 * getTrunnionAxisError then gives the error as an ITrunnionAxisErrorProxy. A zero native pointer
 * yields null at either step, and the wrappers built there do not own the native objects.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;

public class ICalibrationResultTrunnionAxisErrorProxy extends ICalibrationResultProxy {
   private long swigCPtr;

   public ICalibrationResultTrunnionAxisErrorProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.ICalibrationResultTrunnionAxisErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(ICalibrationResultTrunnionAxisErrorProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ICalibrationResultTrunnionAxisErrorProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static ICalibrationResultTrunnionAxisErrorProxy getCalibrationResultTrunnionAxisError(ICalibrationResultProxy res) {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultTrunnionAxisErrorProxy_getCalibrationResultTrunnionAxisError(ICalibrationResultProxy.getCPtr(res), res);
      return cPtr == 0L?null:new ICalibrationResultTrunnionAxisErrorProxy(cPtr, false);
   }

   public ITrunnionAxisErrorProxy getTrunnionAxisError() {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultTrunnionAxisErrorProxy_getTrunnionAxisError(this.swigCPtr, this);
      // Ownership false means calling delete on the returned error proxy leaves the native error
      // object in place.
      return cPtr == 0L?null:new ITrunnionAxisErrorProxy(cPtr, false);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof ICalibrationResultTrunnionAxisErrorProxy) {
         equal = ((ICalibrationResultTrunnionAxisErrorProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   /**
    * Truncating the 64-bit pointer to int means different pointers can share a hash, which equals
    * still tells apart.
    */
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
