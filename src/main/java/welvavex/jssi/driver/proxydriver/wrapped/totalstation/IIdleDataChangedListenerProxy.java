/*
 * Wraps a native idle-data-changed listener that Java code can subclass to receive idle data
 * events. A native object is either adopted through the two-argument constructor or created and
 * linked to this Java object by the no-argument one; the ownership flag decides whether delete
 * frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IIdleDataChangedListenerProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public IIdleDataChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IIdleDataChangedListenerProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Unlike the observation wrappers, this class has no superclass to release, so delete ends
    * after zeroing the pointer.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IIdleDataChangedListenerProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void onIdleDataChanged(IdleDataChangedEventProxy eventArgs) {
      WelvavexSsiTotalStationJNI.IIdleDataChangedListenerProxy_onIdleDataChanged(this.swigCPtr, this, IdleDataChangedEventProxy.getCPtr(eventArgs), eventArgs);
   }

   public IIdleDataChangedListenerProxy() {
      this(WelvavexSsiTotalStationJNI.new_IIdleDataChangedListenerProxy(), true);
      WelvavexSsiTotalStationJNI.IIdleDataChangedListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
   }

   public void swigReleaseOwnership() {
      this.swigCMemOwn = false;
      // The flag is cleared and the native side is told, so neither delete nor finalize will free
      // the object afterward.
      WelvavexSsiTotalStationJNI.IIdleDataChangedListenerProxy_change_ownership(this, this.swigCPtr, false);
   }

   public void swigTakeOwnership() {
      this.swigCMemOwn = true;
      WelvavexSsiTotalStationJNI.IIdleDataChangedListenerProxy_change_ownership(this, this.swigCPtr, true);
   }

   public void swigDirectorDisconnect() {
      this.swigCMemOwn = false;
      this.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IIdleDataChangedListenerProxy && ((IIdleDataChangedListenerProxy)o).swigCPtr == this.swigCPtr;
   }
}
