/*
 * Wraps a scan-parameter object held outside the Java heap, addressed by the long swigCPtr, and
 * forwards every getter and setter to a static WelvavexSsiScannerJNI call that receives that
 * address plus this proxy. Instances come from ISsiScannerProxy.createScanParameter and are handed
 * back to its startScan. Frames and resolutions return as non-owning wrappers. estimateScan and
 * the three list methods return wrappers that own their result. delete frees the object at most
 * once, and only when this proxy owns it, then zeros the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;

public class IScanParameterProxy {
  /**
   * True when this proxy must free the object at swigCPtr; delete clears it before freeing so the
   * free happens at most once.
   */
  protected boolean swigCMemOwn;
  /**
   * Address of the wrapped object; 0 means none or already deleted, and calls made after that pass
   * 0 through.
   */
  private long swigCPtr;
  
  public IScanParameterProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Lets other proxies pass this object across; a null proxy maps to address 0.
   */
  public static long getCPtr(IScanParameterProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  public IFrameProxy createScanFrame(FrameTypeProxy frameType)
  {
    // A null frameType throws NullPointerException here, since swigValue is read before the call.
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_createScanFrame(this.swigCPtr, this, frameType.swigValue());
    // Address 0 becomes null; otherwise the frame is wrapped without ownership, so deleting the
    // returned proxy never frees the frame.
    return cPtr == 0L ? null : new IFrameProxy(cPtr, false);
  }
  
  public IScanResolutionProxy createScanResolution(ResolutionTypeProxy resType)
  {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_createScanResolution(this.swigCPtr, this, resType.swigValue());
    return cPtr == 0L ? null : new IScanResolutionProxy(cPtr, false);
  }
  
  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both free; ownership is
   * cleared before the free and the address zeroed after, so repeated calls do nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IScanParameterProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  /**
   * Identity is the wrapped address, so two proxies over one object are equal, and any two deleted
   * proxies (address 0) are equal too.
   */
  public boolean equals(Object other)
  {
    return ((other instanceof IScanParameterProxy)) && (((IScanParameterProxy)other).swigCPtr == this.swigCPtr);
  }
  
  public IScanEstimateProxy estimateScan()
  {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_estimateScan(this.swigCPtr, this);
    // Unlike the getters, the estimate is wrapped with ownership, so its delete or finalization
    // frees it.
    return cPtr == 0L ? null : new IScanEstimateProxy(cPtr, true);
  }
  
  /**
   * Runs delete when the garbage collector finalizes this proxy, freeing an owned object that was
   * never deleted explicitly.
   */
  public void finalize()
  {
    delete();
  }
  
  public IFrameProxy getDefaultFrame()
  {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getDefaultFrame(this.swigCPtr, this);
    return cPtr == 0L ? null : new IFrameProxy(cPtr, false);
  }
  
  public IScanResolutionProxy getDefaultResolution()
  {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getDefaultResolution(this.swigCPtr, this);
    return cPtr == 0L ? null : new IScanResolutionProxy(cPtr, false);
  }
  
  public IFrameProxy getFrame()
  {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getFrame(this.swigCPtr, this);
    return cPtr == 0L ? null : new IFrameProxy(cPtr, false);
  }
  
  public PointFormatTypeProxy getPointFormatType()
  {
    // The int from the call is mapped back to a constant by PointFormatTypeProxy.swigToEnum.
    return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IScanParameterProxy_getPointFormatType(this.swigCPtr, this));
  }
  
  public IScanResolutionProxy getResolution()
  {
    long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getResolution(this.swigCPtr, this);
    return cPtr == 0L ? null : new IScanResolutionProxy(cPtr, false);
  }
  
  public String getScanFilePath()
  {
    return WelvavexSsiScannerJNI.IScanParameterProxy_getScanFilePath(this.swigCPtr, this);
  }
  
  public double getScanLimitMaximumDistance()
  {
    return WelvavexSsiScannerJNI.IScanParameterProxy_getScanLimitMaximumDistance(this.swigCPtr, this);
  }
  
  public double getScanLimitMinimumDistance()
  {
    return WelvavexSsiScannerJNI.IScanParameterProxy_getScanLimitMinimumDistance(this.swigCPtr, this);
  }
  
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address, e.g. 0x100000010 gives 16; equal addresses still
    // give equal hashes, matching equals.
    return (int)this.swigCPtr;
  }
  
  public FrameTypeVectorScanner listAllFrameTypes()
  {
    // Each list call returns a new owned vector, freed by its delete or finalization.
    return new FrameTypeVectorScanner(WelvavexSsiScannerJNI.IScanParameterProxy_listAllFrameTypes(this.swigCPtr, this), true);
  }
  
  public PointFormatTypeVector listAllPointFormatTypes()
  {
    return new PointFormatTypeVector(WelvavexSsiScannerJNI.IScanParameterProxy_listAllPointFormatTypes(this.swigCPtr, this), true);
  }
  
  public ResolutionTypeVector listAllScanResolutionTypes()
  {
    return new ResolutionTypeVector(WelvavexSsiScannerJNI.IScanParameterProxy_listAllScanResolutionTypes(this.swigCPtr, this), true);
  }
  
  public void setFrame(IFrameProxy base)
  {
    // The address is sent along with the proxy, so a null frame goes across as address 0.
    WelvavexSsiScannerJNI.IScanParameterProxy_setFrame(this.swigCPtr, this, IFrameProxy.getCPtr(base), base);
  }
  
  public void setPointFormatType(PointFormatTypeProxy type)
  {
    WelvavexSsiScannerJNI.IScanParameterProxy_setPointFormatType(this.swigCPtr, this, type.swigValue());
  }
  
  public void setResolution(IScanResolutionProxy res)
  {
    WelvavexSsiScannerJNI.IScanParameterProxy_setResolution(this.swigCPtr, this, IScanResolutionProxy.getCPtr(res), res);
  }
  
  public void setScanFilePath(String scanFilePath)
  {
    WelvavexSsiScannerJNI.IScanParameterProxy_setScanFilePath(this.swigCPtr, this, scanFilePath);
  }
  
  public void setScanLimit(double minDistance, double maxDistance)
  {
    // minDistance comes before maxDistance; the Java side makes no range or ordering check.
    WelvavexSsiScannerJNI.IScanParameterProxy_setScanLimit(this.swigCPtr, this, minDistance, maxDistance);
  }
}
