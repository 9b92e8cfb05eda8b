/*
 * Wraps a native magnetic disturbance observation for Java. It keeps its own pointer, while the
 * observation base receives the upcast pointer. Reads go through JNI with that pointer, and delete
 * releases the native object once when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMagneticDisturbanceObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;
  
  public IMagneticDisturbanceObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMagneticDisturbanceObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Both the ownership flag and the pointer are cleared before the base delete runs, so a later
    // call or the finalizer finds zero and skips this block.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMagneticDisturbanceObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof IMagneticDisturbanceObservationProxy)
      equal = ((IMagneticDisturbanceObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
 public double getMagneticStrengthDisturbance() {
    return WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_getMagneticStrengthDisturbance(swigCPtr, this);
  }

  public double getMagneticDirectionDisturbance() {
    return WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_getMagneticDirectionDisturbance(swigCPtr, this);
  }

}
