/*
 * Wraps a native list of status light configuration objects that are exchanged by address. add
 * hands over each element's address and its Java wrapper, and get wraps a returned address in a
 * non-owning IStatusLightConfigurationProxy. The list is released by delete only if this wrapper
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightConfigurationVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public StatusLightConfigurationVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public StatusLightConfigurationVector() {
      this(WelvavexSsiTotalStationJNI.new_StatusLightConfigurationVector(), true);
   }

   public static long getCPtr(StatusLightConfigurationVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Pointer and ownership are cleared under the lock, so later calls and finalize become no-ops.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_StatusLightConfigurationVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public IStatusLightConfigurationProxy get(int index) {
      long pointer = WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_get(this.swigCPtr, this, index);
      // A zero address becomes null. The returned wrapper is non-owning (false), so deleting or
      // finalizing it leaves the element inside the list untouched.
      return pointer == 0L?null:new IStatusLightConfigurationProxy(pointer, false);
   }

   public void add(IStatusLightConfigurationProxy proxy) {
      // A null proxy becomes address 0 through getCPtr before reaching native code.
      WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_add(this.swigCPtr, this, IStatusLightConfigurationProxy.getCPtr(proxy), proxy);
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_size(this.swigCPtr, this);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof StatusLightConfigurationVector) {
         StatusLightConfigurationVector other = (StatusLightConfigurationVector)obj;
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
