/*
 * Wraps a native servo-focus-state-changed event. The enum constructor builds the native event
 * from the state's integer code and takes ownership of it. getServoFocusState maps the stored code
 * back to its enum constant, and delete releases the native event at most once. Equality and
 * hashing compare only the native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ServoFocusStateChangedEventProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public ServoFocusStateChangedEventProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   /**
    * true marks the newly built native event as owned, so delete or finalize will free it.
    */
   public ServoFocusStateChangedEventProxy(ServoFocusStateProxy proxy) {
      this(WelvavexSsiTotalStationJNI.new_ServoFocusStateChangedEventProxy(proxy.swigValue()), true);
   }

   public static long getCPtr(ServoFocusStateChangedEventProxy proxy) {
      return proxy == null?0L:proxy.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * synchronized so a finalizer and an explicit call cannot both see a non-zero pointer and free
    * the native object twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ServoFocusStateChangedEventProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public ServoFocusStateProxy getServoFocusState() {
      return ServoFocusStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ServoFocusStateChangedEventProxy_getServoFocusState(this.swigCPtr, this));
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof ServoFocusStateChangedEventProxy) {
         ServoFocusStateChangedEventProxy other = (ServoFocusStateChangedEventProxy)obj;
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
