/*
 * Wraps a native extended dilution-of-precision observation so Java code can read its GDOP and
 * TDOP values through JNI calls, on top of what its parent proxy exposes. Each instance holds two
 * views of one native object: this class keeps the derived-type address, and the parent receives
 * the upcast address. Release runs from this class down to the parent, so the native object is
 * freed at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IExtendedDilutionOfPrecisionObservationProxy extends IDilutionOfPrecisionObservationProxy {
  /**
   * Derived-type native address, used for every native call, equals and hashCode; it becomes zero
   * once delete has run.
   */
  private long swigCPtr;

  public IExtendedDilutionOfPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The parent needs the base-class address, which the upcast call computes from the derived one
    // before this field is set.
    super(WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IExtendedDilutionOfPrecisionObservationProxy iExtendedDilutionOfPrecisionObservationProxy) {
    if (iExtendedDilutionOfPrecisionObservationProxy == null) {
      return 0L;
    }
    return iExtendedDilutionOfPrecisionObservationProxy.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IDilutionOfPrecisionObservationProxy
  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IExtendedDilutionOfPrecisionObservationProxy(cPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IDilutionOfPrecisionObservationProxy
  public boolean equals(Object obj) {
    return (obj instanceof IExtendedDilutionOfPrecisionObservationProxy) && ((IExtendedDilutionOfPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IDilutionOfPrecisionObservationProxy
  public void finalize() {
    delete();
  }

  public double getGDOP() {
    // The value is read from native memory on each call, and nothing is cached in Java.
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getGDOP(this.swigCPtr, this);
  }

  public double getTDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getTDOP(this.swigCPtr, this);
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IDilutionOfPrecisionObservationProxy
  public int hashCode() {
    // The cast keeps the low 32 bits of the address, so two proxies that are equal by address
    // share a hash code.
    return (int) this.swigCPtr;
  }
}
