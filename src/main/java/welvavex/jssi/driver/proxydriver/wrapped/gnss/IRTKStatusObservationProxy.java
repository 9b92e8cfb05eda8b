/*
 * Reads the RTK error status of a native observation and maps the native value to
 * RTKErrorStatusProxy through swigToEnum. It holds its own pointer beside the upcast one given to
 * IGNSSObservationProxy, and delete releases its own when owned before calling super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKStatusObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IRTKStatusObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRTKStatusObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKStatusObservationProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKStatusObservationProxy(this.swigCPtr);
      }
      // After this, getRTKErrorStatus passes 0 as the pointer to the native layer.
      this.swigCPtr = 0L;
    }
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKStatusObservationProxy)) && (((IRTKStatusObservationProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public RTKErrorStatusProxy getRTKErrorStatus() {
    return RTKErrorStatusProxy.swigToEnum(WelvavexSsiGnssJNI.IRTKStatusObservationProxy_getRTKErrorStatus(this.swigCPtr, this));
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
