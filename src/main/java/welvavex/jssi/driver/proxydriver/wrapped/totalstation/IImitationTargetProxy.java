/*
 * Wraps a native imitation target as a subtype of the target proxy, adding no accessors of its
 * own; it only manages the native pointer and identity.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IImitationTargetProxy extends ITargetProxy {
   private long swigCPtr;

   public IImitationTargetProxy(long cPtr, boolean bFutureUse) {
      super(WelvavexSsiTotalStationJNI.IImitationTargetProxy_SWIGUpcast(cPtr), bFutureUse);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IImitationTargetProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Frees this level only when owned and the pointer is non-zero, then always defers to the base
    * class.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IImitationTargetProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public boolean equals(Object o) {
      return o instanceof IImitationTargetProxy && ((IImitationTargetProxy)o).swigCPtr == this.swigCPtr;
   }
}
