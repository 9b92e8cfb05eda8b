/*
 * Wraps a native ground-precision observation under the precision observation proxy, with no extra
 * methods.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGroundPrecisionObservationProxy extends IPrecisionObservationProxy {
  private long swigCPtr;
  
  public IGroundPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGroundPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IGroundPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if(swigCPtr != 0) {
      // The ownership flag is cleared before the native delete, so a second call, even from
      // finalize, only zeroes the pointer.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGroundPrecisionObservationProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IGroundPrecisionObservationProxy && ((IGroundPrecisionObservationProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    // Truncates the 64-bit pointer to its low 32 bits; equal proxies share a pointer and therefore
    // a hash.
    return (int)swigCPtr;
  }
  
}
