/*
 * Wraps a native motion state observation and reads its state through JNI. The native integer is
 * turned into a MotionStateProxy constant, and whether this wrapper frees the native object
 * depends on the ownership flag passed at construction.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMotionStateObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;
  
  public IMotionStateObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IMotionStateObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMotionStateObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMotionStateObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof IMotionStateObservationProxy)
      equal = ((IMotionStateObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
 public MotionStateProxy getState() {
    return MotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.IMotionStateObservationProxy_getState(swigCPtr, this));
  }

}
