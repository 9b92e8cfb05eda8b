/*
 * Wraps a native green high-power laser collimation error, a subtype of the collimation error
 * proxy. A static lookup takes a general instrument error proxy, passes its pointer to native code
 * and wraps any non-zero pointer that comes back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class IGreenHighPowerLaserCollimationErrorProxy extends ICollimationErrorProxy {
   private long swigCPtr;

   public IGreenHighPowerLaserCollimationErrorProxy(long cPtr, boolean bFutureUse) {
      // SWIGUpcast yields the address the collimation error base expects, while swigCPtr keeps
      // cPtr for calls specific to this type.
      super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCollimationErrorProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IGreenHighPowerLaserCollimationErrorProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserCollimationErrorProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      // The superclass releases its own level after this one.
      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IGreenHighPowerLaserCollimationErrorProxy && ((IGreenHighPowerLaserCollimationErrorProxy)o).swigCPtr == this.swigCPtr;
   }

   public static IGreenHighPowerLaserCollimationErrorProxy getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy collimationError) {
      long cPtr = WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCollimationErrorProxy_getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy.getCPtr(collimationError), collimationError);
      // Zero becomes null, so callers must check the result before use.
      return cPtr == 0L?null:new IGreenHighPowerLaserCollimationErrorProxy(cPtr, false);
   }
}
