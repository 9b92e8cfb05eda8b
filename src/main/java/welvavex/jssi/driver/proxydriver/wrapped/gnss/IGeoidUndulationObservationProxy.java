/*
 * Wraps a native geoid-undulation observation so Java can read its deviation through the JNI
 * class. Release runs through delete, whether called directly or from finalize. It frees the
 * native object only when this proxy owns it, then continues into the base class's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGeoidUndulationObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;
  
  public IGeoidUndulationObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer while this class keeps cPtr, so each level holds its
    // own address.
    super(WelvavexSsiGnssJNI.IGeoidUndulationObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IGeoidUndulationObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IGeoidUndulationObservationProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IGeoidUndulationObservationProxy && ((IGeoidUndulationObservationProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public double getDeviation() {
    return WelvavexSsiGnssJNI.IGeoidUndulationObservationProxy_getDeviation(swigCPtr, this);
  }
  
}
