/*
 * Wraps a native calibration requirement that bounds the vertical angle, returning its minimum and
 * maximum as doubles fetched from the native object on each call.
 * getCalibrationRequirementVerticalAngle converts a general requirement proxy into this type and
 * yields null for a zero native pointer. delete frees only owned memory and then hands off to the
 * superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationRequirementProxy;

public class ICalibrationRequirementVerticalAngleProxy extends ICalibrationRequirementProxy {
   private long swigCPtr;

   public ICalibrationRequirementVerticalAngleProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(ICalibrationRequirementVerticalAngleProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Synchronized so that finalize and an explicit delete on another thread cannot both pass the
    * ownership check and free twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ICalibrationRequirementVerticalAngleProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static ICalibrationRequirementVerticalAngleProxy getCalibrationRequirementVerticalAngle(ICalibrationRequirementProxy caire) {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_getCalibrationRequirementVerticalAngle(ICalibrationRequirementProxy.getCPtr(caire), caire);
      // Built with ownership false: the wrapper reads the native object but leaves its lifetime to
      // whatever holds it on the native side.
      return cPtr == 0L?null:new ICalibrationRequirementVerticalAngleProxy(cPtr, false);
   }

   public double getVerticalAngleMin() {
      return WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_getVerticalAngleMin(this.swigCPtr, this);
   }

   public double getVerticalAngleMax() {
      return WelvavexSsiTotalStationJNI.ICalibrationRequirementVerticalAngleProxy_getVerticalAngleMax(this.swigCPtr, this);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      // Two separate wrappers around the same native pointer count as equal, even when only one of
      // them owns the memory.
      if(obj instanceof ICalibrationRequirementVerticalAngleProxy) {
         equal = ((ICalibrationRequirementVerticalAngleProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
