/*
 * Wraps a native calibration requirement that bounds slope distance, returning its minimum and
 * maximum as doubles read from the native object on each call.
 * getCalibrationRequirementSlopeDistance turns a general requirement proxy into this type and
 * returns null when the native side yields pointer 0. A wrapper obtained that way never owns its
 * native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationRequirementProxy;

public class ICalibrationRequirementSlopeDistanceProxy extends ICalibrationRequirementProxy {
   private long swigCPtr;

   /**
    * The superclass receives the upcast pointer, while this class keeps the original pointer for
    * the getters below, which pass it together with this object to the native layer.
    */
   public ICalibrationRequirementSlopeDistanceProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(ICalibrationRequirementSlopeDistanceProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ICalibrationRequirementSlopeDistanceProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static ICalibrationRequirementSlopeDistanceProxy getCalibrationRequirementSlopeDistance(ICalibrationRequirementProxy caire) {
      long cPtr = WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_getCalibrationRequirementSlopeDistance(ICalibrationRequirementProxy.getCPtr(caire), caire);
      return cPtr == 0L?null:new ICalibrationRequirementSlopeDistanceProxy(cPtr, false);
   }

   public double getSlopeDistanceMin() {
      return WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_getSlopeDistanceMin(this.swigCPtr, this);
   }

   public double getSlopeDistanceMax() {
      return WelvavexSsiTotalStationJNI.ICalibrationRequirementSlopeDistanceProxy_getSlopeDistanceMax(this.swigCPtr, this);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof ICalibrationRequirementSlopeDistanceProxy) {
         equal = ((ICalibrationRequirementSlopeDistanceProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   /**
    * After delete the pointer is 0, so the hash is 0 and all deleted instances compare equal to
    * one another.
    */
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
