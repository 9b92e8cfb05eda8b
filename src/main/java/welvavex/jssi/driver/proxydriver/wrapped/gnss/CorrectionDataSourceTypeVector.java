/*
 * Wraps a native list of correction data source types that add appends to, get reads by index and
 * size counts. Each type crosses JNI as its integer swigValue and is turned back into an enum by
 * swigToEnum on read, so the Java object holds only the pointer and the ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataSourceTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CorrectionDataSourceTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CorrectionDataSourceTypeVector obj) {
    // Maps null to 0, the same value a deleted handle holds.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CorrectionDataSourceTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof CorrectionDataSourceTypeVector)) {
      return ((CorrectionDataSourceTypeVector)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public CorrectionDataSourceTypeVector() {
    this(WelvavexSsiGnssJNI.new_CorrectionDataSourceTypeVector(), true);
  }
  
  public void add(CorrectionDataSourceTypeProxy value) {
    // A null value throws NullPointerException before the native call.
    WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_add(swigCPtr, this, value.swigValue());
  }
  
  public CorrectionDataSourceTypeProxy get(int index) {
    return CorrectionDataSourceTypeProxy.swigToEnum(WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_get(swigCPtr, this, index));
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_size(swigCPtr, this);
  }
  
}
