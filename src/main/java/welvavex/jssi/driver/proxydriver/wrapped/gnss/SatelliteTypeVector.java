/*
 * Wraps a native vector of satellite types. Enum constants cross JNI as integer values: add
 * appends a value, get converts one back by index, and size gives the count.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SatelliteTypeVector() {
    this(
        WelvavexSsiGnssJNI.new_SatelliteTypeVector(),
        true);
  }

  public static long getCPtr(SatelliteTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(SatelliteTypeProxy x) {
    // swigValue is called on x, so a null x throws NullPointerException before the native call.
    WelvavexSsiGnssJNI.SatelliteTypeVector_add(
        swigCPtr,
        this,
        x.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, which prevents a second free from finalize.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteTypeVector &&
        ((SatelliteTypeVector) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public SatelliteTypeProxy get(int i) {
    // swigToEnum maps the native integer back to a SatelliteTypeProxy constant.
    return SatelliteTypeProxy.swigToEnum(
        WelvavexSsiGnssJNI.SatelliteTypeVector_get(
            swigCPtr,
            this,
            i));
  }

  @Override
  public int hashCode() {
    return ((int) swigCPtr);
  }

  public long size() {
    // Returns a long count, which has to be narrowed for get's int index.
    return WelvavexSsiGnssJNI.SatelliteTypeVector_size(
        swigCPtr,
        this);
  }
}
