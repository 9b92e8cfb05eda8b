/*
 * Wraps a native scan-progress update that pairs an estimate with a completion percentage, using
 * the same pointer-and-ownership scheme as the other update wrappers. Accessors pass the stored
 * pointer to WelvavexSsiScannerJNI, and delete() releases native memory only if this wrapper owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanProgressUpdateProxy {

  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScanProgressUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScanProgressUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, and the method is synchronized, so a
        // repeated or concurrent call cannot free the same object twice. The pointer is then set
        // to 0.
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ScanProgressUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScanProgressUpdateProxy(IScanEstimateProxy scanEstimate, double percentageDone) {
    this(WelvavexSsiScannerJNI.new_ScanProgressUpdateProxy(IScanEstimateProxy.getCPtr(scanEstimate), scanEstimate, percentageDone), true);
  }

  public IScanEstimateProxy getEstimate() {
    // Ownership is false here, so deleting the returned estimate wrapper leaves the native
    // estimate untouched.
    return new IScanEstimateProxy(WelvavexSsiScannerJNI.ScanProgressUpdateProxy_getEstimate(swigCPtr, this), false);
  }

  public double getPercentageDone() {
    return WelvavexSsiScannerJNI.ScanProgressUpdateProxy_getPercentageDone(swigCPtr, this);
  }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof ScanProgressUpdateProxy) {
            equal = ((ScanProgressUpdateProxy) obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

}
