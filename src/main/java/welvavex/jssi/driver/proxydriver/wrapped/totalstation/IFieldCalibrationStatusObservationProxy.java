/*
 * Wraps a native field calibration status observation and converts the integer status returned
 * over JNI into a FieldCalibrationStatusProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IFieldCalibrationStatusObservationProxy extends ITSObservationProxy {
   private long swigCPtr;

   public IFieldCalibrationStatusObservationProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IFieldCalibrationStatusObservationProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IFieldCalibrationStatusObservationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      // Only a pointer not yet zeroed is freed, and only when this wrapper owns it.
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IFieldCalibrationStatusObservationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   /**
    * Matches any instance of this class, subclasses included, that points at the same native
    * address, so distinct Java wrappers around one object are equal.
    */
   public boolean equals(Object o) {
      return o instanceof IFieldCalibrationStatusObservationProxy && ((IFieldCalibrationStatusObservationProxy)o).swigCPtr == this.swigCPtr;
   }

   public FieldCalibrationStatusProxy getFieldCalibrationStatus() {
      // swigToEnum maps the native integer to the matching enum constant.
      return FieldCalibrationStatusProxy.swigToEnum(WelvavexSsiTotalStationJNI.IFieldCalibrationStatusObservationProxy_getFieldCalibrationStatus(this.swigCPtr, this));
   }
}
