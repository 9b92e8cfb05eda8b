/*
 * Wraps a native autolock automatic calibration object in a handle that holds its native pointer
 * as a long. Callers get one from a calibration container through getAutolockAutomaticCalibration.
 * The constructor gives the superclass an upcast pointer and keeps the original for this class.
 * delete releases this level first and then calls up to the superclass, so both handles end up
 * cleared.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockAutomaticCalibrationProxy extends ICalibrationContainerProxy {
   private long swigCPtr;

   public IAutolockAutomaticCalibrationProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IAutolockAutomaticCalibrationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAutolockAutomaticCalibrationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static IAutolockAutomaticCalibrationProxy getAutolockAutomaticCalibration(ICalibrationContainerProxy container) {
      long cPtr = WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_getAutolockAutomaticCalibration(ICalibrationContainerProxy.getCPtr(container), container);
      // A zero pointer from the native side becomes null; any other value is wrapped without
      // ownership, so calling delete on the result never frees the native object.
      return cPtr == 0L?null:new IAutolockAutomaticCalibrationProxy(cPtr, false);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof IAutolockAutomaticCalibrationProxy) {
         equal = ((IAutolockAutomaticCalibrationProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
