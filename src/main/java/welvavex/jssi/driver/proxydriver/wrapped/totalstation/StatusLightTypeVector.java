/*
 * Gives Java access to a native list of status light types held as integer codes. add stores each
 * constant's swigValue, and get converts a stored code back with swigToEnum. The default
 * constructor owns a new native list that delete releases. Wrappers built from a pointer with
 * false never free it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightTypeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   /**
    * Pass true only when this wrapper is to free the native list on delete.
    */
   public StatusLightTypeVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public StatusLightTypeVector() {
      this(WelvavexSsiTotalStationJNI.new_StatusLightTypeVector(), true);
   }

   public static long getCPtr(StatusLightTypeVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_StatusLightTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * The index passes to native code unchanged; valid positions run from 0 to size() - 1.
    */
   public StatusLightTypeProxy get(int index) {
      return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightTypeVector_get(this.swigCPtr, this, index));
   }

   public void add(StatusLightTypeProxy proxy) {
      WelvavexSsiTotalStationJNI.StatusLightTypeVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.StatusLightTypeVector_size(this.swigCPtr, this);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof StatusLightTypeVector) {
         StatusLightTypeVector other = (StatusLightTypeVector)obj;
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
