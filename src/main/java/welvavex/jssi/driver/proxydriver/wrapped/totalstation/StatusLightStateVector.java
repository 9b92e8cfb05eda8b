/*
 * Gives Java access to a native list of status light states stored as integer codes. add sends
 * each constant's swigValue, and get turns the stored code back into a constant through
 * swigToEnum. The no-argument constructor creates and owns the list, and delete frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightStateVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public StatusLightStateVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public StatusLightStateVector() {
      this(WelvavexSsiTotalStationJNI.new_StatusLightStateVector(), true);
   }

   public static long getCPtr(StatusLightStateVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Clearing swigCMemOwn before the native free and zeroing swigCPtr afterwards means repeated
    * calls, or finalize after delete, free nothing more.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_StatusLightStateVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public StatusLightStateProxy get(int index) {
      return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightStateVector_get(this.swigCPtr, this, index));
   }

   public void add(StatusLightStateProxy proxy) {
      // Only the integer code is kept natively, so get rebuilds the constant from that code.
      WelvavexSsiTotalStationJNI.StatusLightStateVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.StatusLightStateVector_size(this.swigCPtr, this);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof StatusLightStateVector) {
         StatusLightStateVector other = (StatusLightStateVector)obj;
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
