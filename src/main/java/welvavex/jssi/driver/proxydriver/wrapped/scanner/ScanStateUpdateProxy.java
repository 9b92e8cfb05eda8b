/*
 * Wraps a native scan-state update that carries a single state enum. The enum becomes its int code
 * on the way in and is mapped back through ScanStateProxy.swigToEnum on the way out.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanStateUpdateProxy {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer. Pass cMemoryOwn as false when someone else frees the object,
   * as the listener callbacks do.
   */
  public ScanStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScanStateUpdateProxy obj) {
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
        WelvavexSsiScannerJNI.delete_ScanStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScanStateUpdateProxy(ScanStateProxy scanState) {
    // A null scanState throws NullPointerException before any native object is created.
    this(WelvavexSsiScannerJNI.new_ScanStateUpdateProxy(scanState.swigValue()), true);
  }

  public ScanStateProxy getScanState() {
    return ScanStateProxy.swigToEnum(WelvavexSsiScannerJNI.ScanStateUpdateProxy_getScanState(swigCPtr, this));
  }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof ScanStateUpdateProxy) {
            equal = ((ScanStateUpdateProxy) obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

}
