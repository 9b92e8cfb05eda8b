/*
 * Wraps a native IMU alignment-status observation, reading its status from native code and turning
 * the returned value into an IMUAlignmentStatusProxy via swigToEnum. Ownership and release follow
 * the same delete chain as the other observation proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IIMUAlignmentStatusObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;
  
  public IIMUAlignmentStatusObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IIMUAlignmentStatusObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IIMUAlignmentStatusObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IIMUAlignmentStatusObservationProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IIMUAlignmentStatusObservationProxy && ((IIMUAlignmentStatusObservationProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public IMUAlignmentStatusProxy getIMUAlignmentStatus() {
    // The native call returns a raw value each time and swigToEnum maps it to a constant, so
    // nothing is cached in Java.
    return IMUAlignmentStatusProxy.swigToEnum(WelvavexSsiGnssJNI.IIMUAlignmentStatusObservationProxy_getIMUAlignmentStatus(swigCPtr, this));
  }
  
}
