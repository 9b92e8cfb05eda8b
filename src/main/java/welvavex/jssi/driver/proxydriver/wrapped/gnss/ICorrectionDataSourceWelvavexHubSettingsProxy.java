/*
 * Java handle to a native hub correction-source settings object whose type derives from the one
 * behind ICorrectionDataSourceProxy. The constructor passes an upcast address to the base class
 * and keeps the original address for its own calls. Each setter/getter pair and listener method
 * forwards that address and this object to WelvavexSsiGnssJNI. delete() frees through the
 * derived-type entry first and then runs the base delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceWelvavexHubSettingsProxy extends ICorrectionDataSourceProxy {
  /**
   * Shadows the base's address field: this one holds the derived-type address, which may differ
   * from the upcast value the base keeps.
   */
  private transient long swigCPtr;

  public ICorrectionDataSourceWelvavexHubSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // Native code converts cPtr to the base-type address before the base constructor stores it, so
    // base methods receive a pointer of their own type.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceWelvavexHubSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is inherited. Clearing it here before the native delete means base code
      // reading the flag afterwards finds the object no longer owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceWelvavexHubSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs whether or not this handle owned the object, so the base class's address is cleared as
    // well.
    super.delete();
  }

  public void setUseSBAS(boolean arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseSBAS(swigCPtr, this, arg2);
  }

  public boolean getUseSBAS() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseSBAS(swigCPtr, this);
  }

  public void setUseLocalSettings(boolean arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseLocalSettings(swigCPtr, this, arg2);
  }

  public boolean getUseLocalSettings() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseLocalSettings(swigCPtr, this);
  }

  public void setLocalServerAddress(String arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerAddress(swigCPtr, this, arg2);
  }

  public String getLocalServerAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerAddress(swigCPtr, this);
  }

  public void setLocalServerPort(int arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerPort(swigCPtr, this, arg2);
  }

  public int getLocalServerPort() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerPort(swigCPtr, this);
  }

  /**
   * The format travels as a plain int code, not as an enumeration instance.
   */
  public void setLocalCorrectionDataFormat(int arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionDataFormat(swigCPtr, this, arg2);
  }

  public int getLocalCorrectionDataFormat() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionDataFormat(swigCPtr, this);
  }

  public void setLocalMountPoint(String arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalMountPoint(swigCPtr, this, arg2);
  }

  public String getLocalMountPoint() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalMountPoint(swigCPtr, this);
  }

  public void setLocalUser(String arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalUser(swigCPtr, this, arg2);
  }

  public String getLocalUser() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalUser(swigCPtr, this);
  }

  public void setLocalPassword(String arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalPassword(swigCPtr, this, arg2);
  }

  public String getLocalPassword() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalPassword(swigCPtr, this);
  }

  public void setLocalCorrectionType(int arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionType(swigCPtr, this, arg2);
  }

  public int getLocalCorrectionType() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionType(swigCPtr, this);
  }

  public void setUseSurveyMonitor(boolean arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseSurveyMonitor(swigCPtr, this, arg2);
  }

  public boolean getUseSurveyMonitor() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseSurveyMonitor(swigCPtr, this);
  }

  public void setUseRTXFallBack(boolean arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseRTXFallBack(swigCPtr, this, arg2);
  }

  public boolean getUseRTXFallBack() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseRTXFallBack(swigCPtr, this);
  }

  public void addConnectionStateListener(IRTKConnectionStatusListenerProxy arg2) {
    // The listener's native address comes from getCPtr, which gives 0 for null. The listener
    // object is passed too, so it stays reachable during the call.
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_addConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(arg2), arg2);
  }

  public void removeConnectionStateListener(IRTKConnectionStatusListenerProxy arg2) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_removeConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(arg2), arg2);
  }

  public boolean equals(Object obj) {
    // Compares only this class's own address field, so a plain base-class handle for the same
    // object is never equal to this one.
    return obj instanceof ICorrectionDataSourceWelvavexHubSettingsProxy && ((ICorrectionDataSourceWelvavexHubSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Truncates the derived-type address to an int.
    return (int) swigCPtr;
  }
}
