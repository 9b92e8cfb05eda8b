/*
 * Wraps a native list of antenna types that callers fill with add, read back with get and count
 * with size. Elements travel as integers: add sends each enum's swigValue and get turns the stored
 * integer back into an enum with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public AntennaTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AntennaTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AntennaTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof AntennaTypeVector)) {
      return ((AntennaTypeVector)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public AntennaTypeVector() {
    this(WelvavexSsiGnssJNI.new_AntennaTypeVector(), true);
  }
  
  public void add(AntennaTypeProxy value) {
    // A null value fails with NullPointerException on swigValue before reaching the native list.
    WelvavexSsiGnssJNI.AntennaTypeVector_add(swigCPtr, this, value.swigValue());
  }
  
  public AntennaTypeProxy get(int index) {
    return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaTypeVector_get(swigCPtr, this, index));
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    // The count comes back as a long, so callers looping with get(int) must narrow it.
    return WelvavexSsiGnssJNI.AntennaTypeVector_size(swigCPtr, this);
  }
  
}
