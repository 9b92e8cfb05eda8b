/*
 * Wraps a native distance-accuracy observation so Java can read its slope distance accuracy over
 * JNI. The constructor keeps the raw pointer here and gives the base class an upcast one; delete
 * frees this level first, then the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistanceAccuracyObservationProxy extends ITSObservationProxy {
   private long swigCPtr;

   public IDistanceAccuracyObservationProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IDistanceAccuracyObservationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      // Zeroing the pointer makes a second delete, such as from finalize after an explicit call, a
      // no-op here.
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IDistanceAccuracyObservationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IDistanceAccuracyObservationProxy && ((IDistanceAccuracyObservationProxy)o).swigCPtr == this.swigCPtr;
   }

   public double getSlopeDistanceAccuracy() {
      return WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_getSlopeDistanceAccuracy(this.swigCPtr, this);
   }
}
