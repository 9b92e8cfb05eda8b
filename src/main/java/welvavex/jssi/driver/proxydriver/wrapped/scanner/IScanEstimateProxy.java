/*
 * Wraps a native scan estimate that reports predicted, remaining and scanned point counts plus a
 * time estimate. It has no constructor that allocates, so it only wraps an address handed over by
 * other code. delete frees that object only if that code passed ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.TimeEstimateProxy;

public class IScanEstimateProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IScanEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IScanEstimateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanEstimateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IScanEstimateProxy) && ((IScanEstimateProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public int getPointsNumberPredicted() {
    return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberPredicted(swigCPtr, this);
  }

  public int getPointsNumberRemaining() {
    return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberRemaining(swigCPtr, this);
  }

  public int getPointsNumberScanned() {
    return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberScanned(swigCPtr, this);
  }

  public TimeEstimateProxy getTimeEstimate() {
    // This wrapper is created with ownership false, so deleting it never frees the native time
    // estimate it points to.
    return new TimeEstimateProxy(WelvavexSsiScannerJNI.IScanEstimateProxy_getTimeEstimate(swigCPtr, this), false);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
