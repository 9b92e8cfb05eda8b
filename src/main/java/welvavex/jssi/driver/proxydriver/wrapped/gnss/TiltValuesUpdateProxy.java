/*
 * Wraps a native update that carries one tilt value pair. It is built from a TiltValuesProxy or
 * copied from another update, and it uses the same owned-address and delete scheme as the tilt
 * wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TiltValuesUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TiltValuesUpdateProxy(TiltValuesProxy tiltValues) {
    // A null tiltValues is passed on as address 0.
    this(WelvavexSsiGnssJNI.new_TiltValuesUpdateProxy__SWIG_0(TiltValuesProxy.getCPtr(tiltValues), tiltValues), true);
  }

  public TiltValuesUpdateProxy(TiltValuesUpdateProxy other) {
    this(WelvavexSsiGnssJNI.new_TiltValuesUpdateProxy__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(TiltValuesUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_TiltValuesUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof TiltValuesUpdateProxy) {
      equal = ((TiltValuesUpdateProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * Each call returns a new wrapper that owns the returned native object, so each result must be
   * deleted on its own or left for finalize.
   */
  public TiltValuesProxy getTiltValues() {
    return new TiltValuesProxy(WelvavexSsiGnssJNI.TiltValuesUpdateProxy_getTiltValues(swigCPtr, this), true);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
