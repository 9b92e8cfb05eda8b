/*
 * Reads horizontal, position and vertical dilution-of-precision values from a native observation.
 * The address returned by IDilutionOfPrecisionObservationProxy_SWIGUpcast is handed to the
 * IGNSSObservationProxy base, while the original address stays here for the getters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDilutionOfPrecisionObservationProxy extends IGNSSObservationProxy {
  /**
   * Address of the derived native object, kept apart from the base-class address passed to super.
   */
  private long swigCPtr;

  public IDilutionOfPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDilutionOfPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is the inherited flag, since this class declares none of its own. It is therefore
   * already false when super.delete() runs after the derived native object has been freed.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDilutionOfPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getHDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getHDOP(swigCPtr, this);
  }

  public double getPDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getPDOP(swigCPtr, this);
  }

  public double getVDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getVDOP(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDilutionOfPrecisionObservationProxy)
      return ((IDilutionOfPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
