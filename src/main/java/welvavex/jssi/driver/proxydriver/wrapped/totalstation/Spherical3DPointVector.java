/*
 * Wraps a native list of spherical 3D points. Unlike the enum lists, elements cross as native
 * addresses: add passes the element's address together with its Java wrapper, and get wraps the
 * returned address in a non-owning Spherical3DPointProxy. The list itself is freed by delete only
 * when this wrapper created it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.Spherical3DPointProxy;

public class Spherical3DPointVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public Spherical3DPointVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public Spherical3DPointVector() {
      this(WelvavexSsiTotalStationJNI.new_Spherical3DPointVector(), true);
   }

   public static long getCPtr(Spherical3DPointVector vector) {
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
            WelvavexSsiTotalStationJNI.delete_Spherical3DPointVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public Spherical3DPointProxy get(int index) {
      long pointer = WelvavexSsiTotalStationJNI.Spherical3DPointVector_get(this.swigCPtr, this, index);
      // A zero address yields null rather than a wrapper. The wrapper does not own the element
      // (false), so deleting or finalizing it never frees memory held inside the list.
      return pointer == 0L?null:new Spherical3DPointProxy(pointer, false);
   }

   public void add(Spherical3DPointProxy proxy) {
      // getCPtr turns a null proxy into address 0, which reaches the native add as is.
      WelvavexSsiTotalStationJNI.Spherical3DPointVector_add(this.swigCPtr, this, Spherical3DPointProxy.getCPtr(proxy), proxy);
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.Spherical3DPointVector_size(this.swigCPtr, this);
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof Spherical3DPointVector) {
         Spherical3DPointVector other = (Spherical3DPointVector)obj;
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
