/*
 * Scanner interface layered on ISsiInterfaceProxy. The constructor hands an upcast address to the
 * base while keeping the scanner address for its own calls. getSsiScanner turns a base interface
 * into a scanner view. createScanParameter yields an owned parameter object for startScan. The add
 * and remove methods register and drop data, progress and state listeners. Scan control and state
 * queries go to WelvavexSsiScannerJNI with this address, and delete frees the scanner part if
 * owned, then runs the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiScannerProxy extends ISsiInterfaceProxy {
  /**
   * Scanner-typed address, kept separately from the upcast address given to the base and used for
   * every scanner call.
   */
  private long swigCPtr;
  
  public ISsiScannerProxy(long cPtr, boolean cMemoryOwn)
  {
    // The upcast must be computed before super runs, so it is done inside the super call.
    super(WelvavexSsiScannerJNI.ISsiScannerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISsiScannerProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  /**
   * A null base gives address 0 and a 0 result gives null; a found scanner is wrapped without
   * ownership, so deleting it frees nothing here.
   */
  public static ISsiScannerProxy getSsiScanner(ISsiInterfaceProxy base)
  {
    long cPtr = WelvavexSsiScannerJNI.ISsiScannerProxy_getSsiScanner(ISsiInterfaceProxy.getCPtr(base), base);
    return cPtr == 0L ? null : new ISsiScannerProxy(cPtr, false);
  }
  
  public void addScanDataListener(IScanDataListenerProxy dataListener)
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_addScanDataListener(this.swigCPtr, this, IScanDataListenerProxy.getCPtr(dataListener), dataListener);
  }
  
  public void addScanProgressListener(IScanProgressListenerProxy listener)
  {
    // A null listener is sent as address 0.
    WelvavexSsiScannerJNI.ISsiScannerProxy_addScanProgressListener(this.swigCPtr, this, IScanProgressListenerProxy.getCPtr(listener), listener);
  }
  
  public void addScanStateListener(IScanStateListenerProxy stateListener)
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_addScanStateListener(this.swigCPtr, this, IScanStateListenerProxy.getCPtr(stateListener), stateListener);
  }
  
  public IScanParameterProxy createScanParameter()
  {
    long cPtr = WelvavexSsiScannerJNI.ISsiScannerProxy_createScanParameter(this.swigCPtr, this);
    // Owned by the returned proxy: configure it, pass it to startScan, and delete it when done.
    return cPtr == 0L ? null : new IScanParameterProxy(cPtr, true);
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ISsiScannerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    // The base delete runs in every case; swigCMemOwn is the inherited flag, already cleared here
    // when the scanner part was freed.
    super.delete();
  }
  
  public boolean equals(Object other)
  {
    // Compares only the scanner address; base state is not consulted.
    return ((other instanceof ISsiScannerProxy)) && (((ISsiScannerProxy)other).swigCPtr == this.swigCPtr);
  }
  
  public void finalize()
  {
    delete();
  }
  
  public ScanStateProxy getScanningState()
  {
    // The returned int is mapped to a constant by ScanStateProxy.swigToEnum.
    return ScanStateProxy.swigToEnum(WelvavexSsiScannerJNI.ISsiScannerProxy_getScanningState(this.swigCPtr, this));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public void removeScanDataListener(IScanDataListenerProxy dataListener)
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_removeScanDataListener(this.swigCPtr, this, IScanDataListenerProxy.getCPtr(dataListener), dataListener);
  }
  
  public void removeScanProgressListener(IScanProgressListenerProxy listener)
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_removeScanProgressListener(this.swigCPtr, this, IScanProgressListenerProxy.getCPtr(listener), listener);
  }
  
  public void removeScanStateListener(IScanStateListenerProxy stateListener)
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_removeScanStateListener(this.swigCPtr, this, IScanStateListenerProxy.getCPtr(stateListener), stateListener);
  }
  
  public void resumeScan()
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_resumeScan(this.swigCPtr, this);
  }
  
  public void startScan(IScanParameterProxy scanParameter)
  {
    // A null scanParameter is sent as address 0.
    WelvavexSsiScannerJNI.ISsiScannerProxy_startScan(this.swigCPtr, this, IScanParameterProxy.getCPtr(scanParameter), scanParameter);
  }
  
  public void stopScan()
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_stopScan(this.swigCPtr, this);
  }
  
  public void suspendScan()
  {
    WelvavexSsiScannerJNI.ISsiScannerProxy_suspendScan(this.swigCPtr, this);
  }
}
