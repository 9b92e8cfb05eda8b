/*
 * Exposes the GPS time and the GPS-UTC offset of a native time observation to Java, on top of the
 * base GNSS observation proxy. Both values come from JNI on every call, using the derived address
 * this class holds, while the parent holds the upcast address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGPSTimeObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IGPSTimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGPSTimeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Stores the derived address, which differs from the base address kept by the parent.
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IGPSTimeObservationProxy iGPSTimeObservationProxy) {
    if (iGPSTimeObservationProxy == null) {
      return 0L;
    }
    return iGPSTimeObservationProxy.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGPSTimeObservationProxy(cPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public boolean equals(Object obj) {
    return (obj instanceof IGPSTimeObservationProxy) && ((IGPSTimeObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public void finalize() {
    delete();
  }

  public double getGPSTime() {
    // Returned as a double; the unit and epoch are set by native code.
    return WelvavexSsiGnssJNI.IGPSTimeObservationProxy_getGPSTime(this.swigCPtr, this);
  }

  public int getGPSUTCOffset() {
    // An int offset exactly as native code reports it, with no conversion applied in Java.
    return WelvavexSsiGnssJNI.IGPSTimeObservationProxy_getGPSUTCOffset(this.swigCPtr, this);
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy
  public int hashCode() {
    // Uses the derived address, matching equals.
    return (int) this.swigCPtr;
  }
}
