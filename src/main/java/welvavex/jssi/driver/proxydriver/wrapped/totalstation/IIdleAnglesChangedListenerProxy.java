/*
 * Wraps a native idle-angles-changed listener and lets a Java subclass receive its callbacks. The
 * no-argument constructor creates and owns a native object, then connects it back to this Java
 * object; ownership can later be handed over or taken back, and disconnect drops the link without
 * freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IIdleAnglesChangedListenerProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public IIdleAnglesChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IIdleAnglesChangedListenerProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IIdleAnglesChangedListenerProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Calls the native listener's handler with the event's pointer; a null event is sent as 0.
    */
   public void onIdleAnglesChanged(IdleAnglesChangedEventProxy eventArgs) {
      WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_onIdleAnglesChanged(this.swigCPtr, this, IdleAnglesChangedEventProxy.getCPtr(eventArgs), eventArgs);
   }

   public IIdleAnglesChangedListenerProxy() {
      this(WelvavexSsiTotalStationJNI.new_IIdleAnglesChangedListenerProxy(), true);
      // Runs after this(...) so swigCPtr and swigCMemOwn are already set when native code links to
      // this object.
      WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
   }

   public void swigReleaseOwnership() {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_change_ownership(this, this.swigCPtr, false);
   }

   public void swigTakeOwnership() {
      this.swigCMemOwn = true;
      WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_change_ownership(this, this.swigCPtr, true);
   }

   public void swigDirectorDisconnect() {
      this.swigCMemOwn = false;
      // With ownership cleared first, delete only zeroes the pointer and leaves the native object
      // alive.
      this.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IIdleAnglesChangedListenerProxy && ((IIdleAnglesChangedListenerProxy)o).swigCPtr == this.swigCPtr;
   }
}
