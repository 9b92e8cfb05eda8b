/*
 * Wraps a native automatic field calibration object that sits on top of a calibration container.
 * The static lookup turns a container proxy into this more specific proxy via a native call,
 * returning null when no pointer comes back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IFieldCalibrationAutomaticProxy extends ICalibrationContainerProxy {
   private long swigCPtr;

   public IFieldCalibrationAutomaticProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IFieldCalibrationAutomaticProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IFieldCalibrationAutomaticProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IFieldCalibrationAutomaticProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IFieldCalibrationAutomaticProxy && ((IFieldCalibrationAutomaticProxy)o).swigCPtr == this.swigCPtr;
   }

   /**
    * A null container is sent to native code as pointer 0; a non-zero result is wrapped with false
    * as the second constructor argument, so this wrapper points at an existing native object
    * rather than creating one.
    */
   public static IFieldCalibrationAutomaticProxy getFieldCalibrationAutomatic(ICalibrationContainerProxy calibrationContainer) {
      long cPtr = WelvavexSsiTotalStationJNI.IFieldCalibrationAutomaticProxy_getFieldCalibrationAutomatic(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
      return cPtr == 0L?null:new IFieldCalibrationAutomaticProxy(cPtr, false);
   }
}
