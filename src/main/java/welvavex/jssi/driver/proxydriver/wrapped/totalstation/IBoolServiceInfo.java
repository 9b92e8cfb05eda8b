/*
 * Wraps a native service-info object that carries a boolean, adding getValue on top of the
 * service-info proxy. getValue asks the native object for the value on every call instead of
 * storing it in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IBoolServiceInfo extends IServiceInfoProxy {
   private long swigCPtr;

   public IBoolServiceInfo(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IBoolServiceInfo_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IBoolServiceInfo obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Frees the native object only if this wrapper owns it, zeroes this level's pointer, then lets
    * the superclass release its own upcast pointer.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IBoolServiceInfo(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public boolean getValue() {
      return WelvavexSsiTotalStationJNI.IBoolServiceInfo_getValue(this.swigCPtr, this);
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof IBoolServiceInfo) {
         equal = ((IBoolServiceInfo)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
