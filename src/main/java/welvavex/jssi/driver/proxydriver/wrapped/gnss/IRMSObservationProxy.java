/*
 * Reads one RMS value from a native observation through JNI. It keeps its own pointer here and
 * hands an upcast pointer to IGNSSObservationProxy, and delete clears its own pointer before
 * calling super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRMSObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IRMSObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRMSObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRMSObservationProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRMSObservationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IRMSObservationProxy)) && (((IRMSObservationProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public double getRMS() {
    return WelvavexSsiGnssJNI.IRMSObservationProxy_getRMS(this.swigCPtr, this);
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits, so pointers that differ only above bit 31 share a hash
    // code while equals still tells them apart.
    return (int)this.swigCPtr;
  }
}
