/*
 * Wraps the native NTRIP settings that extend a TCP correction source. Mount point, user and
 * password strings are read and written through JNI calls keyed by the stored native pointer. A
 * mount-point request callback can be attached and later removed. `delete` frees an owned native
 * object once, then passes down to the TCP wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceNTRIPSettingsProxy extends ICorrectionDataSourceTCPSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceNTRIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceNTRIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both see the ownership flag set
   * and free the same native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceNTRIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceNTRIPSettingsProxy && ((ICorrectionDataSourceNTRIPSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public String getMountPoint() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getMountPoint(swigCPtr, this);
  }

  public String getPassword() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getPassword(swigCPtr, this);
  }

  public String getUser() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getUser(swigCPtr, this);
  }

  public void removeMountPointRequestCallback() {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_removeMountPointRequestCallback(swigCPtr, this);
  }

  public void setMountPoint(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setMountPoint(swigCPtr, this, value);
  }

  /**
   * Passes the callback's native pointer, which is 0 when the callback is null per `getCPtr`,
   * together with the Java object.
   */
  public void setMountPointRequestCallback(IMountPointRequestCallbackProxy callback) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setMountPointRequestCallback(swigCPtr, this, IMountPointRequestCallbackProxy.getCPtr(callback), callback);
  }

  public void setPassword(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setPassword(swigCPtr, this, value);
  }

  public void setUser(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setUser(swigCPtr, this, value);
  }

}
