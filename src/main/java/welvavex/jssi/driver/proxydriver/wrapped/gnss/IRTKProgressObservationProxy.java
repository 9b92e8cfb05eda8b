/*
 * Reads the RTK progress status of a native observation and converts the native value to
 * RTKProgressStatusProxy through swigToEnum. Its pointer sits beside the upcast pointer handed to
 * IGNSSObservationProxy, and delete clears its own before calling super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKProgressObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IRTKProgressObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRTKProgressObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKProgressObservationProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  /**
   * Because of the zero-pointer check, a delete followed by finalize makes no second
   * delete_IRTKProgressObservationProxy call.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKProgressObservationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKProgressObservationProxy)) && (((IRTKProgressObservationProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public RTKProgressStatusProxy getRTKProgressStatus() {
    return RTKProgressStatusProxy.swigToEnum(WelvavexSsiGnssJNI.IRTKProgressObservationProxy_getRTKProgressStatus(this.swigCPtr, this));
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
