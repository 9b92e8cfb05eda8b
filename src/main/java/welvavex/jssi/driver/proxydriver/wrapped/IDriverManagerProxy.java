/*
 * Wraps the native driver manager: login with a developer id, loading drivers against a license,
 * freeing drivers and sensors, and reading the serial number and the driver log path. Driver
 * wrappers come back from loadDriver and go back in through freeDriver and freeSensor, each passed
 * as both an address and an object. The manager itself is built only from an existing address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverManagerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * This one-argument overload reaches a separate native entry point that takes no device serial
   * number.
   */
  public void login(String applicationDeveloperId)  {
    WelvavexSsiCommonJNI.IDriverManagerProxy_login__SWIG_0(swigCPtr, this, applicationDeveloperId);
  }
  
  public void login(String applicationDeveloperId, String deviceSerialNumber)  {
    WelvavexSsiCommonJNI.IDriverManagerProxy_login__SWIG_1(swigCPtr, this, applicationDeveloperId, deviceSerialNumber);
  }
  
  public IDriverManagerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IDriverManagerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverManagerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IDriverManagerProxy) {
      return ((IDriverManagerProxy)obj).swigCPtr == swigCPtr;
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
  
  public void freeDriver(IDriverProxy driver)  {
    WelvavexSsiCommonJNI.IDriverManagerProxy_freeDriver(swigCPtr, this, IDriverProxy.getCPtr(driver), driver);
  }
  
  public void freeSensor(IDriverProxy driver, ISensorProxy sensor)  {
    // Both the driver and the sensor go over as an address (0 for null) plus the wrapper itself.
    WelvavexSsiCommonJNI.IDriverManagerProxy_freeSensor(swigCPtr, this, IDriverProxy.getCPtr(driver), driver, ISensorProxy.getCPtr(sensor), sensor);
  }
  
  public String getDriverLogFilePath()  {
    return WelvavexSsiCommonJNI.IDriverManagerProxy_getDriverLogFilePath(swigCPtr, this);
  }
  
  public String getSerialNumber()  {
    return WelvavexSsiCommonJNI.IDriverManagerProxy_getSerialNumber(swigCPtr, this);
  }
  
  public IDriverProxy loadDriver(String supportedLicenseDisplayName, IApplicationLicenseProxy license)  {
    // The result is wrapped with ownership false, so its delete or finalize only zeroes the
    // pointer and frees nothing. A 0 result still yields a non-null wrapper.
    return new IDriverProxy(WelvavexSsiCommonJNI.IDriverManagerProxy_loadDriver(swigCPtr, this, supportedLicenseDisplayName, IApplicationLicenseProxy.getCPtr(license), license), false);
  }
  
  public void setDriverLogFilePath(String path)  {
    WelvavexSsiCommonJNI.IDriverManagerProxy_setDriverLogFilePath(swigCPtr, this, path);
  }
  
}
