/*
 * Exposes the horizontal and vertical precision of a native observation through JNI getters. This
 * class keeps its own pointer, while the IGNSSObservationProxy constructor receives an upcast
 * pointer. delete releases this class's pointer if it is owned, zeroes it, and then always calls
 * super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPrecisionObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The pointer is converted to the parent type before the parent stores it, so each level holds
    // the address that matches its own type.
    super(WelvavexSsiGnssJNI.IPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IPrecisionObservationProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPrecisionObservationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IPrecisionObservationProxy)) && (((IPrecisionObservationProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public double getHorizontalPrecision() {
    return WelvavexSsiGnssJNI.IPrecisionObservationProxy_getHorizontalPrecision(this.swigCPtr, this);
  }

  public double getVerticalPrecision() {
    return WelvavexSsiGnssJNI.IPrecisionObservationProxy_getVerticalPrecision(this.swigCPtr, this);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
