/*
 * Gives Java access to a native list of servo focus parameter enums. Values cross the boundary as
 * their integer swigValue and come back through swigToEnum. The no-argument constructor owns a
 * fresh native list, which delete releases. The pointer-taking constructor can wrap a list owned
 * elsewhere, and that list is never freed here.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ServoFocusParameterTypeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public ServoFocusParameterTypeVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public ServoFocusParameterTypeVector() {
      this(WelvavexSsiTotalStationJNI.new_ServoFocusParameterTypeVector(), true);
   }

   public static long getCPtr(ServoFocusParameterTypeVector vector) {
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
            WelvavexSsiTotalStationJNI.delete_ServoFocusParameterTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * The index reaches native code unchanged, so callers keep it within 0 to size() - 1.
    */
   public ServoFocusParameterTypeProxy get(int index) {
      return ServoFocusParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ServoFocusParameterTypeVector_get(this.swigCPtr, this, index));
   }

   public void add(ServoFocusParameterTypeProxy proxy) {
      WelvavexSsiTotalStationJNI.ServoFocusParameterTypeVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.ServoFocusParameterTypeVector_size(this.swigCPtr, this);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof ServoFocusParameterTypeVector) {
         ServoFocusParameterTypeVector other = (ServoFocusParameterTypeVector)obj;
         if(other.swigCPtr == this.swigCPtr) {
            result = true;
         }
      }

      return result;
   }

   /**
    * The 64-bit address is narrowed to int, so two distinct lists can share a hash code, while
    * equals still tells them apart by the full address.
    */
   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
