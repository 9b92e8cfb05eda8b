/*
 * Exposes a native autolock calibration object, reached from a calibration container, with its
 * native pointer held as a long. Instances built by getAutolockCalibration do not own their native
 * object, while the public constructor lets the caller choose ownership. finalize and explicit
 * delete share one release path.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockCalibrationProxy extends ICalibrationContainerProxy {
   private long swigCPtr;

   public IAutolockCalibrationProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IAutolockCalibrationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Synchronized and safe to repeat: ownership is cleared before the native delete and the
    * pointer is then zeroed, so a second call, such as finalize after an explicit delete, frees
    * nothing.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAutolockCalibrationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static IAutolockCalibrationProxy getAutolockCalibration(ICalibrationContainerProxy container) {
      long cPtr = WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_getAutolockCalibration(ICalibrationContainerProxy.getCPtr(container), container);
      return cPtr == 0L?null:new IAutolockCalibrationProxy(cPtr, false);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof IAutolockCalibrationProxy) {
         equal = ((IAutolockCalibrationProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
