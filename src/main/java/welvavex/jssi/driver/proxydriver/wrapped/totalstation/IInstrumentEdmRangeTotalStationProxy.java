/*
 * Wraps a native total-station EDM range, exposing its maximum and minimum as doubles read over
 * JNI. A static lookup converts a general EDM range proxy into this type by asking native code for
 * the specific pointer and returning null when it gets 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentEdmRangeProxy;

public class IInstrumentEdmRangeTotalStationProxy extends IInstrumentEdmRangeProxy {
   private long swigCPtr;

   public IInstrumentEdmRangeTotalStationProxy(long cPtr, boolean bFutureUse) {
      // The general EDM range base gets the upcast pointer; this class keeps cPtr for the two
      // range getters.
      super(WelvavexSsiTotalStationJNI.IInstrumentEdmRangeTotalStationProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IInstrumentEdmRangeTotalStationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IInstrumentEdmRangeTotalStationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IInstrumentEdmRangeTotalStationProxy && ((IInstrumentEdmRangeTotalStationProxy)o).swigCPtr == this.swigCPtr;
   }

   public double getEdmRangeMaximum() {
      return WelvavexSsiTotalStationJNI.IInstrumentEdmRangeTotalStationProxy_getEdmRangeMaximum(this.swigCPtr, this);
   }

   public double getEdmRangeMinimum() {
      return WelvavexSsiTotalStationJNI.IInstrumentEdmRangeTotalStationProxy_getEdmRangeMinimum(this.swigCPtr, this);
   }

   public static IInstrumentEdmRangeTotalStationProxy getInstrumentEdmRangeTotalStation(IInstrumentEdmRangeProxy instrumentEdmRange) {
      // A null argument reaches native code as pointer 0 through getCPtr.
      long cPtr = WelvavexSsiTotalStationJNI.IInstrumentEdmRangeTotalStationProxy_getInstrumentEdmRangeTotalStation(IInstrumentEdmRangeProxy.getCPtr(instrumentEdmRange), instrumentEdmRange);
      // The wrapper is built with false as the second argument, as in the other static lookups in
      // this package.
      return cPtr == 0L?null:new IInstrumentEdmRangeTotalStationProxy(cPtr, false);
   }
}
