/*
 * Exposes the pitch, roll and yaw of a native tilt observation to Java, on top of the base GNSS
 * observation proxy. It keeps the derived address for its own calls and gives the upcast address
 * to the parent. Delete frees through the derived address when owned, and then the parent clears
 * its part.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGNSSTiltObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IGNSSTiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The derived address is kept separately, because the parent keeps only the upcast one.
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IGNSSTiltObservationProxy iGNSSTiltObservationProxy) {
    if (iGNSSTiltObservationProxy == null) {
      return 0L;
    }
    return iGNSSTiltObservationProxy.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSTiltObservationProxy(cPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public boolean equals(Object obj) {
    // Only tilt proxies with the same derived address are equal.
    return (obj instanceof IGNSSTiltObservationProxy) && ((IGNSSTiltObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public void finalize() {
    delete();
  }

  public double getPitch() {
    // Each angle is fetched afresh from native code, and after delete the address passed is zero.
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getPitch(this.swigCPtr, this);
  }

  public double getRoll() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getRoll(this.swigCPtr, this);
  }

  public double getYaw() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getYaw(this.swigCPtr, this);
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public int hashCode() {
    return (int) this.swigCPtr;
  }
}
