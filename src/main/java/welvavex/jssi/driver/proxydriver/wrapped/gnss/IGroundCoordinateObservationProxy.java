/*
 * Wraps a native ground-coordinate observation as a subtype of the coordinate observation proxy,
 * adding no methods of its own. It keeps its own native pointer beside the base's upcast one.
 * delete frees the native object once when owned, zeroes the pointer, then always calls the base
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGroundCoordinateObservationProxy extends ICoordinateObservationProxy {
  private long swigCPtr;
  
  public IGroundCoordinateObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGroundCoordinateObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IGroundCoordinateObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGroundCoordinateObservationProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IGroundCoordinateObservationProxy && ((IGroundCoordinateObservationProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
}
