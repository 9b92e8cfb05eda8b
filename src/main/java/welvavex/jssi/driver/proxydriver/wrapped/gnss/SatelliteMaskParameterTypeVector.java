/*
 * Wraps a native vector of satellite mask parameter types. Enum constants cross JNI as their
 * integer values: add sends a value in, get maps one back, and size counts the elements.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteMaskParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SatelliteMaskParameterTypeVector() {
    this(
        WelvavexSsiGnssJNI.new_SatelliteMaskParameterTypeVector(),
        true);
  }

  public static long getCPtr(SatelliteMaskParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(SatelliteMaskParameterTypeProxy x) {
    // Calling x.swigValue() on a null x throws NullPointerException before any native call
    // happens.
    WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_add(
        swigCPtr,
        this,
        x.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is dropped before freeing, so finalize cannot free the same address
      // twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteMaskParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteMaskParameterTypeVector &&
        ((SatelliteMaskParameterTypeVector) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public SatelliteMaskParameterTypeProxy get(int i) {
    // The integer read from the native vector is turned back into an enum constant by swigToEnum.
    return SatelliteMaskParameterTypeProxy.swigToEnum(
        WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_get(
            swigCPtr,
            this,
            i));
  }

  @Override
  public int hashCode() {
    return ((int) swigCPtr);
  }

  public long size() {
    // The count comes back as a long, while get takes an int index.
    return WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_size(
        swigCPtr,
        this);
  }
}
