/*
 * Wraps a native 360-degree cateye target as a subtype of the advanced prism target proxy, adding
 * no operations of its own. It keeps its own native pointer next to the upcast one given to the
 * superclass. delete and equality work on that pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ICateye360DegreeTargetProxy extends IPrismAdvancedTargetProxy {
   private long swigCPtr;

   public ICateye360DegreeTargetProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.ICateye360DegreeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(ICateye360DegreeTargetProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Releases this level first and then calls the superclass delete, so every level of the
    * hierarchy clears its pointer.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ICateye360DegreeTargetProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if(obj instanceof ICateye360DegreeTargetProxy) {
         equal = ((ICateye360DegreeTargetProxy)obj).swigCPtr == this.swigCPtr;
      }

      return equal;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
