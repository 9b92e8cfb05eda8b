/*
 * Proxy for a scan-progress listener, either wrapping an existing object by address or creating a
 * new one and connecting it back to this Java instance. It is registered through
 * ISsiScannerProxy.addScanProgressListener. Ownership can be moved to or from the Java proxy with
 * swigReleaseOwnership and swigTakeOwnership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanProgressListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IScanProgressListenerProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public IScanProgressListenerProxy()
  {
    // The new object is owned by this proxy; director_connect needs the address and flag, which is
    // why this(...) must set them first.
    this(WelvavexSsiScannerJNI.new_IScanProgressListenerProxy(), true);
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }
  
  public static long getCPtr(IScanProgressListenerProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Idempotent: the flag is cleared before the free and the address zeroed after.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanProgressListenerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object other)
  {
    return ((other instanceof IScanProgressListenerProxy)) && (((IScanProgressListenerProxy)other).swigCPtr == this.swigCPtr);
  }
  
  public void finalize()
  {
    delete();
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public void onScanProgress(ScanProgressUpdateProxy progress)
  {
    // A null progress is sent as address 0.
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_onScanProgress(this.swigCPtr, this, ScanProgressUpdateProxy.getCPtr(progress), progress);
  }
  
  public void swigDirectorDisconnect()
  {
    // Ownership is dropped first so the following delete only zeros the address and frees nothing.
    this.swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    this.swigCMemOwn = false;
    // The flag is cleared here and change_ownership is told false, so a later delete zeros the
    // address without freeing.
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_change_ownership(this, this.swigCPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    this.swigCMemOwn = true;
    WelvavexSsiScannerJNI.IScanProgressListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
