/*
 * Wraps a native autolock calibration-reset object as a kind of calibration container, keeping its
 * own native pointer beside the superclass's upcast one. getAutolockCalibrationReset converts a
 * container into this type without taking ownership. Equality and hashing depend on the native
 * pointer alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockCalibrationResetProxy extends ICalibrationContainerProxy {
   private long swigCPtr;

   public IAutolockCalibrationResetProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IAutolockCalibrationResetProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   /**
    * A null wrapper maps to pointer 0, which is what the factory below passes to the native side
    * when given a null container.
    */
   public static long getCPtr(IAutolockCalibrationResetProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAutolockCalibrationResetProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public static IAutolockCalibrationResetProxy getAutolockCalibrationReset(ICalibrationContainerProxy container) {
      long cPtr = WelvavexSsiTotalStationJNI.IAutolockCalibrationResetProxy_getAutolockCalibrationReset(ICalibrationContainerProxy.getCPtr(container), container);
      return cPtr == 0L?null:new IAutolockCalibrationResetProxy(cPtr, false);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof IAutolockCalibrationResetProxy) {
         equal = ((IAutolockCalibrationResetProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   /**
    * Keeps only the low 32 bits of the pointer, so 0x100000010 hashes to 16; equal pointers still
    * give equal hashes, which keeps this consistent with equals.
    */
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
