/*
 * Wraps a native distance-precision observation, exposing its slope distance precision through a
 * JNI getter that is handed the stored pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistancePrecisionObservationProxy extends ITSObservationProxy {
   private long swigCPtr;

   public IDistancePrecisionObservationProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IDistancePrecisionObservationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         // The ownership flag comes from the superclass; clearing it before the native delete
         // keeps the object from being freed twice.
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IDistancePrecisionObservationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      // The base level is released after this one, and this call runs even when this pointer was
      // already zero.
      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IDistancePrecisionObservationProxy && ((IDistancePrecisionObservationProxy)o).swigCPtr == this.swigCPtr;
   }

   public double getSlopeDistancePrecision() {
      return WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_getSlopeDistancePrecision(this.swigCPtr, this);
   }
}
