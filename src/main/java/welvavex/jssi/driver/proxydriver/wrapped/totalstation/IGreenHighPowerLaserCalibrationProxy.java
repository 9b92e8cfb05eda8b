/*
 * Wraps a native green high-power laser calibration, a specialization of the calibration
 * container. Instances come from the constructor or from the static lookup, which asks native code
 * to view a given container as this type.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IGreenHighPowerLaserCalibrationProxy extends ICalibrationContainerProxy {
   private long swigCPtr;

   public IGreenHighPowerLaserCalibrationProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCalibrationProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IGreenHighPowerLaserCalibrationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserCalibrationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IGreenHighPowerLaserCalibrationProxy && ((IGreenHighPowerLaserCalibrationProxy)o).swigCPtr == this.swigCPtr;
   }

   public static IGreenHighPowerLaserCalibrationProxy getGreenHighPowerLaserCalibration(ICalibrationContainerProxy calibrationContainer) {
      // getCPtr yields 0 for a null container, so the native call receives a null pointer instead
      // of Java throwing.
      long cPtr = WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCalibrationProxy_getGreenHighPowerLaserCalibration(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
      // A zero pointer maps to null; any other value is wrapped in a new proxy with false as its
      // second argument.
      return cPtr == 0L?null:new IGreenHighPowerLaserCalibrationProxy(cPtr, false);
   }
}
