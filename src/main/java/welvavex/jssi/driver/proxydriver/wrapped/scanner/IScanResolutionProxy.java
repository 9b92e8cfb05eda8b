/*
 * Wraps a scan resolution held outside the Java heap and reports its ResolutionTypeProxy kind. The
 * static getResolution* methods take a general resolution and return a wrapper of one specific
 * kind (angular, preset, spatial, speed, time-based). Each returns null when the call yields
 * address 0. Those wrappers do not own their object, and neither do the resolutions from
 * IScanParameterProxy getters. clone returns an owned copy that delete frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanResolutionProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IScanResolutionProxy clone()
  {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_clone(this.swigCPtr, this);
    // The copy is wrapped with ownership, so it is freed by its own delete or finalization,
    // separately from the original.
    return cPtr == 0L ? null : new IScanResolutionProxy(cPtr, true);
  }
  
  public IScanResolutionProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * A null proxy maps to address 0.
   */
  public static long getCPtr(IScanResolutionProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Static, so a null argument is allowed: getCPtr turns it into address 0 before the call.
   */
  public static IResolutionAngularProxy getResolutionAngular(IScanResolutionProxy scanResolutionProxy)
  {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionAngular(getCPtr(scanResolutionProxy), scanResolutionProxy);
    // Wrapped without ownership, so deleting the result frees nothing; address 0 gives null.
    return cPtr == 0L ? null : new IResolutionAngularProxy(cPtr, false);
  }
  
  public static IResolutionPresetProxy getResolutionPreset(IScanResolutionProxy scanResolutionProxy)
  {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionPreset(getCPtr(scanResolutionProxy), scanResolutionProxy);
    return cPtr == 0L ? null : new IResolutionPresetProxy(cPtr, false);
  }
  
  public static IResolutionSpatialProxy getResolutionSpatial(IScanResolutionProxy scanResolutionProxy)
  {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionSpatial(getCPtr(scanResolutionProxy), scanResolutionProxy);
    return cPtr == 0L ? null : new IResolutionSpatialProxy(cPtr, false);
  }
  
  public static IResolutionSpeedProxy getResolutionSpeed(IScanResolutionProxy scanResolutionProxy)
  {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionSpeed(getCPtr(scanResolutionProxy), scanResolutionProxy);
    return cPtr == 0L ? null : new IResolutionSpeedProxy(cPtr, false);
  }
  
  public static IResolutionTimeBasedProxy getResolutionTimeBased(IScanResolutionProxy scanResolutionProxy)
  {
    long cPtr = WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionTimeBased(getCPtr(scanResolutionProxy), scanResolutionProxy);
    return cPtr == 0L ? null : new IResolutionTimeBasedProxy(cPtr, false);
  }
  
  /**
   * Idempotent: ownership is cleared before the free and the address zeroed after, so a later
   * finalize does nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanResolutionProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    // Equal exactly when both wrap the same address; deleted proxies all hold 0 and so compare
    // equal.
    return ((obj instanceof IScanResolutionProxy)) && (((IScanResolutionProxy)obj).swigCPtr == this.swigCPtr);
  }
  
  public void finalize()
  {
    delete();
  }
  
  public ResolutionTypeProxy getResolutionType()
  {
    // The int from the call is turned back into a constant by ResolutionTypeProxy.swigToEnum.
    return ResolutionTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IScanResolutionProxy_getResolutionType(this.swigCPtr, this));
  }
  
  public int hashCode()
  {
    // Low 32 bits of the address, so two distinct addresses can share a hash.
    return (int)this.swigCPtr;
  }
}
