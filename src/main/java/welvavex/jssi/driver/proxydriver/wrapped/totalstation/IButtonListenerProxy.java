/*
 * Wraps a native button listener with no proxy superclass, so this class holds both the native
 * pointer and the ownership flag. The no-argument constructor creates an owned native listener and
 * connects it to this Java object. The onButton methods pass a ButtonTypeProxy's integer value to
 * the native implementation. Ownership moves with swigReleaseOwnership and swigTakeOwnership, and
 * swigDirectorDisconnect drops the link without freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IButtonListenerProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public IButtonListenerProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IButtonListenerProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IButtonListenerProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public IButtonListenerProxy() {
      this(WelvavexSsiTotalStationJNI.new_IButtonListenerProxy(), true);
      // Runs after the delegated constructor has stored the new pointer and set ownership to true,
      // so both values reach the native connect call.
      WelvavexSsiTotalStationJNI.IButtonListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
   }

   /**
    * A null type throws NullPointerException before any native call is made.
    */
   public void onButtonDown(ButtonTypeProxy type) {
      WelvavexSsiTotalStationJNI.IButtonListenerProxy_onButtonDown(this.swigCPtr, this, type.swigValue());
   }

   public void onButtonUp(ButtonTypeProxy type) {
      WelvavexSsiTotalStationJNI.IButtonListenerProxy_onButtonUp(this.swigCPtr, this, type.swigValue());
   }

   public void onButtonLongPressed(ButtonTypeProxy type) {
      WelvavexSsiTotalStationJNI.IButtonListenerProxy_onButtonLongPressed(this.swigCPtr, this, type.swigValue());
   }

   public void swigReleaseOwnership() {
      this.swigCMemOwn = false;
      // Java's flag and the native side are updated together so both agree on who frees the
      // listener.
      WelvavexSsiTotalStationJNI.IButtonListenerProxy_change_ownership(this, this.swigCPtr, false);
   }

   public void swigTakeOwnership() {
      this.swigCMemOwn = true;
      WelvavexSsiTotalStationJNI.IButtonListenerProxy_change_ownership(this, this.swigCPtr, true);
   }

   public void swigDirectorDisconnect() {
      // Clearing ownership first makes delete zero the pointer without calling the native delete.
      this.swigCMemOwn = false;
      this.delete();
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof IButtonListenerProxy) {
         equal = ((IButtonListenerProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
