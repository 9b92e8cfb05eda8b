/*
 * Wraps a native distance observation so Java can read its slope distance over JNI; each getter
 * passes the stored pointer and this object to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDistanceObservationProxy extends ITSObservationProxy {
   private long swigCPtr;

   public IDistanceObservationProxy(long cPtr, boolean bFutureUse) {
      // The base class receives the upcast pointer while this class keeps cPtr, since the two
      // addresses may differ.
      super(WelvavexSsiTotalStationJNI.IDistanceObservationProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IDistanceObservationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IDistanceObservationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      // Truncates the 64-bit pointer to an int, so equal pointers hash alike.
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IDistanceObservationProxy && ((IDistanceObservationProxy)o).swigCPtr == this.swigCPtr;
   }

   public double getSlopeDistance() {
      return WelvavexSsiTotalStationJNI.IDistanceObservationProxy_getSlopeDistance(this.swigCPtr, this);
   }
}
