/*
 * Extends the license wrapper with encrypted per-sensor licenses, an id query and the registration
 * of listeners for license-file changes. It keeps its own private native address for the V2 type,
 * while the parent holds the address produced by the upcast. Inherited calls use the base-type
 * address and V2 calls use this one. Both levels share the parent's ownership flag. delete
 * releases the V2 side before the parent clears its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IApplicationLicenseV2Proxy extends IApplicationLicenseProxy {
  private long swigCPtr;

  public IApplicationLicenseV2Proxy(long cPtr, boolean cMemoryOwn) {
    // The upcast turns the V2 address into the address of its base-type part before the parent
    // stores it. In C++ the two addresses need not be equal.
    super(WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IApplicationLicenseV2Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IApplicationLicenseV2Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The ownership flag was already cleared above, so the parent only zeroes its pointer and does
    // not free the object a second time.
    super.delete();
  }

  public IApplicationLicenseV2Proxy() {
    this(WelvavexSsiCommonJNI.new_IApplicationLicenseV2Proxy(), true);
    WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getEncryptedLicense(String sensor) {
    return WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_getEncryptedLicense(swigCPtr, this, sensor);
  }

  public String getWelvavexId() {
    return WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_getWelvavexId(swigCPtr, this);
  }

  public void addLicenseFileChangedNotificationCallback(ILicenseChangedEventListenerProxy callback) {
    WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_addLicenseFileChangedNotificationCallback(swigCPtr, this, ILicenseChangedEventListenerProxy.getCPtr(callback), callback);
  }

  public void removeLicenseFileChangedNotificationCallback(ILicenseChangedEventListenerProxy callback) {
    WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_removeLicenseFileChangedNotificationCallback(swigCPtr, this, ILicenseChangedEventListenerProxy.getCPtr(callback), callback);
  }

  public boolean equals(Object o) {
    return o instanceof IApplicationLicenseV2Proxy && ((IApplicationLicenseV2Proxy)o).swigCPtr == swigCPtr;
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
    WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IApplicationLicenseV2Proxy_change_ownership(this, swigCPtr, true);
  }

}
