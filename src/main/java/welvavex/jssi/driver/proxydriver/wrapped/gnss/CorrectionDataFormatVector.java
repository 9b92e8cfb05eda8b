/*
 * Wraps a native list of correction data formats, filled with add, read by index with get and
 * counted with size. Formats are stored as integers: add sends swigValue and get maps the stored
 * integer back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataFormatVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CorrectionDataFormatVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CorrectionDataFormatVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CorrectionDataFormatVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof CorrectionDataFormatVector)) {
      return ((CorrectionDataFormatVector)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * The handle owns the new native list, so delete or finalize frees it.
   */
  public CorrectionDataFormatVector() {
    this(WelvavexSsiGnssJNI.new_CorrectionDataFormatVector(), true);
  }
  
  public void add(CorrectionDataFormatProxy value) {
    WelvavexSsiGnssJNI.CorrectionDataFormatVector_add(swigCPtr, this, value.swigValue());
  }
  
  public CorrectionDataFormatProxy get(int index) {
    // The index is passed straight to native code; no bounds check happens on the Java side.
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.CorrectionDataFormatVector_get(swigCPtr, this, index));
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.CorrectionDataFormatVector_size(swigCPtr, this);
  }
  
}
