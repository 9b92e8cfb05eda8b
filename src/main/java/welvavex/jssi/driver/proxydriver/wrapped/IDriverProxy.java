/*
 * Wraps a native driver that creates and destroys sensors, holds an application license and a log
 * path, and reports driver information. The objects it returns wrap native addresses with
 * ownership false, so their delete never frees native memory. destroySensor takes a sensor back as
 * both its address and its wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IDriverProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IDriverProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IDriverProxy) {
      return ((IDriverProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public ISensorProxy createSensor()  {
    // Unlike getApplicationLicense, no 0 check is made here, so the returned wrapper is non-null
    // even for address 0.
    return new ISensorProxy(WelvavexSsiCommonJNI.IDriverProxy_createSensor(swigCPtr, this), false);
  }
  
  public void destroySensor(ISensorProxy pSensor)  {
    WelvavexSsiCommonJNI.IDriverProxy_destroySensor(swigCPtr, this, ISensorProxy.getCPtr(pSensor), pSensor);
  }
  
  public IApplicationLicenseProxy getApplicationLicense()  {
    long cPtr = WelvavexSsiCommonJNI.IDriverProxy_getApplicationLicense(swigCPtr, this);
    // Address 0 means there is no license and becomes null, so callers must check the result
    // before use.
    return (cPtr == 0) ? null : new IApplicationLicenseProxy(cPtr, false);
  }
  
  public IDriverInformationProxy getDriverInformation()  {
    return new IDriverInformationProxy(WelvavexSsiCommonJNI.IDriverProxy_getDriverInformation(swigCPtr, this), false);
  }
  
  public String getLogFilePath()  {
    return WelvavexSsiCommonJNI.IDriverProxy_getLogFilePath(swigCPtr, this);
  }
  
  public void setApplicationLicense(IApplicationLicenseProxy license)  {
    // A null license goes over as address 0.
    WelvavexSsiCommonJNI.IDriverProxy_setApplicationLicense(swigCPtr, this, IApplicationLicenseProxy.getCPtr(license), license);
  }
  
  public void setLogFilePath(String path)  {
    WelvavexSsiCommonJNI.IDriverProxy_setLogFilePath(swigCPtr, this, path);
  }
  
}
