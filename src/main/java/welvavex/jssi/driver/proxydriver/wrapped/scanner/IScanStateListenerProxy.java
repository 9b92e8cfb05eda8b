/*
 * Proxy for a scan-state listener, either wrapping an existing object by address or creating a new
 * one and connecting it back to this Java instance. It is registered through
 * ISsiScannerProxy.addScanStateListener. swigReleaseOwnership and swigTakeOwnership move
 * responsibility for freeing between this proxy and the other side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanStateListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IScanStateListenerProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public IScanStateListenerProxy()
  {
    this(WelvavexSsiScannerJNI.new_IScanStateListenerProxy(), true);
    // The new object is owned; director_connect receives this instance, the address and the flag,
    // so this(...) must run first.
    WelvavexSsiScannerJNI.IScanStateListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }
  
  public static long getCPtr(IScanStateListenerProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Idempotent: frees only when owned, then zeros the address.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanStateListenerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object other)
  {
    return ((other instanceof IScanStateListenerProxy)) && 
      (((IScanStateListenerProxy)other).swigCPtr == this.swigCPtr);
  }
  
  public void finalize()
  {
    delete();
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public void onScanStateChange(ScanStateUpdateProxy stateMsg)
  {
    // A null stateMsg is sent as address 0.
    WelvavexSsiScannerJNI.IScanStateListenerProxy_onScanStateChange(this.swigCPtr, this, ScanStateUpdateProxy.getCPtr(stateMsg), stateMsg);
  }
  
  public void swigDirectorDisconnect()
  {
    // Clearing ownership first means delete only zeros the address.
    this.swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    this.swigCMemOwn = false;
    WelvavexSsiScannerJNI.IScanStateListenerProxy_change_ownership(this, this.swigCPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    this.swigCMemOwn = true;
    // After this, delete or finalization frees the object again.
    WelvavexSsiScannerJNI.IScanStateListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
