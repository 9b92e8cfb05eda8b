/*
 * Observation wrapper that exposes only the satellite count, read from native code on each call.
 * The constructor hands the upcast handle to the observation base and keeps the derived one.
 * delete() frees this part once and then releases the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatellitesObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public ISatellitesObservationProxy(long cPtr, boolean cMemoryOwn) {
super(WelvavexSsiGnssJNI.ISatellitesObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Kept separately because the base class holds the upcast address, which can differ from this
    // one.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatellitesObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatellitesObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getNumberOfSatellites() {
    return WelvavexSsiGnssJNI.ISatellitesObservationProxy_getNumberOfSatellites(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatellitesObservationProxy)
      equal = (((ISatellitesObservationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
