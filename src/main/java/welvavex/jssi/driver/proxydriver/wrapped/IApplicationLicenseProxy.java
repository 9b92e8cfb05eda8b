/*
 * Wraps a native application license and exposes its application id, host serial number, license
 * type and per-sensor driver permission as calls through the native address it holds. An instance
 * either wraps an existing native object with an ownership flag chosen by the caller, or creates
 * and owns one through the no-argument constructor, which connects it as a director. Ownership
 * decides whether delete frees the native side. The swig ownership methods pass that
 * responsibility between the native layer and this wrapper, keeping the Java flag and the native
 * side in step.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IApplicationLicenseProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IApplicationLicenseProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IApplicationLicenseProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IApplicationLicenseProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IApplicationLicenseProxy() {
    this(WelvavexSsiCommonJNI.new_IApplicationLicenseProxy(), true);
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getApplicationId() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getApplicationId(swigCPtr, this);
  }

  public String getHostSerialNumber() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getHostSerialNumber(swigCPtr, this);
  }

  public LicenseTypeProxy getLicenseType() {
    // The native call returns an integer, and swigToEnum maps it to the matching LicenseTypeProxy
    // constant.
    return LicenseTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IApplicationLicenseProxy_getLicenseType(swigCPtr, this));
  }

  public boolean isSensorDriverAllowed(String sensorDeviceName) {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isSensorDriverAllowed(swigCPtr, this, sensorDeviceName);
  }

  public boolean equals(Object o) {
    return o instanceof IApplicationLicenseProxy && ((IApplicationLicenseProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, swigCPtr, true);
  }

}
