/*
 * Wraps a native scan-data update that holds a point vector and a point format. Each accessor
 * passes the stored native pointer to WelvavexSsiScannerJNI, and delete() frees the native object
 * only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanDataUpdateProxy {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScanDataUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScanDataUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ScanDataUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Java-created updates own their native object (true), so delete() or finalization frees it. A
   * null scanPoints is passed as pointer 0 through getCPtr, while a null formatType throws
   * NullPointerException at swigValue().
   */
  public ScanDataUpdateProxy(I3DPointVectorSCANNER scanPoints, PointFormatTypeProxy formatType) {
    this(WelvavexSsiScannerJNI.new_ScanDataUpdateProxy(I3DPointVectorSCANNER.getCPtr(scanPoints), scanPoints, formatType.swigValue()), true);
  }

  public PointFormatTypeProxy getPointFormatType() {
    return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.ScanDataUpdateProxy_getPointFormatType(swigCPtr, this));
  }

  public I3DPointVectorSCANNER getPointSet() {
    // Ownership is true here, so deleting the returned vector wrapper frees that native vector.
    return new I3DPointVectorSCANNER(welvavex.jssi.driver.proxydriver.wrapped.scanner.WelvavexSsiScannerJNI.ScanDataUpdateProxy_getPointSet(swigCPtr, this), true);
  }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof ScanDataUpdateProxy) {
            equal = ((ScanDataUpdateProxy) obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of the pointer, so 0x100000010 hashes to 16. Equal
        // pointers still give equal hashes, which keeps hashCode consistent with equals.
        return (int)this.swigCPtr;
    }
}
