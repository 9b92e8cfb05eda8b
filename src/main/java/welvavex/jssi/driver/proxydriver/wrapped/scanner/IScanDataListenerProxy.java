/*
 * Wraps a native scan data listener that native code can call back into Java. The no-argument
 * constructor creates an owned native object and then links it to this Java instance, so a
 * subclass overriding onScanDataUpdate receives updates. Ownership can later be released to native
 * code or taken back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanDataListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IScanDataListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IScanDataListenerProxy() {
    this(WelvavexSsiScannerJNI.new_IScanDataListenerProxy(), true);
    // Runs after this(...) because it needs swigCPtr and swigCMemOwn already set.
    WelvavexSsiScannerJNI.IScanDataListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(IScanDataListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanDataListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IScanDataListenerProxy) && ((IScanDataListenerProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onScanDataUpdate(ScanDataUpdateProxy scanDataUpdateProxy) {
    WelvavexSsiScannerJNI.IScanDataListenerProxy_onScanDataUpdate(swigCPtr, this, ScanDataUpdateProxy.getCPtr(scanDataUpdateProxy), scanDataUpdateProxy);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero the address without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiScannerJNI.IScanDataListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiScannerJNI.IScanDataListenerProxy_change_ownership(this, swigCPtr, true);
  }
}
