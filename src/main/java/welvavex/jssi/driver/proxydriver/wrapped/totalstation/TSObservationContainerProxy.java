/*
 * Wraps a native total-station observation container. It can be built empty, from an
 * IObservationVector, or as a native copy of another container, and every one of these is owned by
 * this wrapper. getObservations hands the contents back as a new IObservationVector. delete frees
 * the container once when owned, and equality and hashing use the native address only.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TSObservationContainerProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public TSObservationContainerProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public TSObservationContainerProxy(IObservationVector vector) {
      // The vector's address and wrapper go to the native constructor, and getCPtr turns a null
      // vector into address 0.
      this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_0(IObservationVector.getCPtr(vector), vector), true);
   }

   public TSObservationContainerProxy() {
      this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_1(), true);
   }

   public TSObservationContainerProxy(TSObservationContainerProxy proxy) {
      // getCPtr(null) gives 0, so a null source reaches the native copy constructor as address 0.
      this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_2(getCPtr(proxy), proxy), true);
   }

   public static long getCPtr(TSObservationContainerProxy proxy) {
      return proxy == null?0L:proxy.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TSObservationContainerProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public IObservationVector getObservations() {
      // The returned vector is marked as owning (true), so it is freed by its own delete or
      // finalize independently of this container.
      return new IObservationVector(WelvavexSsiTotalStationJNI.TSObservationContainerProxy_getObservations(this.swigCPtr, this), true);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof TSObservationContainerProxy) {
         TSObservationContainerProxy other = (TSObservationContainerProxy)obj;
         if(other.swigCPtr == this.swigCPtr) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
