/*
 * Java side of the native licensing service, held as a long handle that this wrapper owns and
 * deletes when finalized. Each method forwards the handle and this object to a native call in the
 * JNI bindings class, and user arguments go as both the user's handle and the user object. Methods
 * that get back a native pointer wrap it in a new WelvavexUser, LicenseGroup or SerialInfo; for
 * users and license groups, 0 maps to null. login creates the user wrappers that the download,
 * token, logout and license-group methods take.
 */
package welvavex.licensing.v2.wrapper;

import welvavex.licensing.v2.Endpoint;

public class Licensing {
  private transient long handle;
  private transient boolean owned = true;

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    release();
  }

  /**
   * Runs the native delete at most once: owned is cleared first, and the zeroed handle makes any
   * later call a no-op.
   */
  private synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        WelvavexLicensingJNI.delete_ILicensingProxy(handle);
      }
      handle = 0;
    }
  }

  /**
   * The wrapper takes ownership of the handle it is given. A handle must therefore be wrapped by
   * only one Licensing, or its native object would be deleted once per wrapper.
   */
  public Licensing(long cPtr) {
    handle = cPtr;
  }

  public final boolean isAppKnown(String appId) {
    return WelvavexLicensingJNI.ILicensingProxy_isAppKnown(handle, this, appId);
  }

  public final void downloadLicense(WelvavexUser user, String pwd) {
    // The user's handle is passed next to the user object, so native code gets the pointer while
    // the user stays referenced and cannot be finalized during the call.
    WelvavexLicensingJNI.ILicensingProxy_downloadLicense(handle, this, WelvavexUser.handle(user), user, pwd);
  }

  public final void downloadRefresh(WelvavexUser user) {
    WelvavexLicensingJNI.ILicensingProxy_downloadRefresh(handle, this, WelvavexUser.handle(user), user);
  }

  public final void setDeviceFriendlyName(String newName) {
    WelvavexLicensingJNI.ILicensingProxy_setDeviceFriendlyName(handle, this, newName);
  }

  public final SerialInfo getSerialNumber() {
    long cPtr = WelvavexLicensingJNI.ILicensingProxy_getSerialNumber(handle, this);
    return new SerialInfo(cPtr);
  }

  public final void setSerialNumberBasedSaveLocation(String path) {
    WelvavexLicensingJNI.ILicensingProxy_setSerialNumberBasedSaveLocation(handle, this, path);
  }

  public final String getJWE(WelvavexUser user, String pwd) {
    // Uses the native getJWE overload that takes a user handle and a password.
    return WelvavexLicensingJNI.ILicensingProxy_getJWE__SWIG_0(handle, this, WelvavexUser.handle(user), user, pwd);
  }

  public final void logout(WelvavexUser user, String wid) {
    // Calls the logout overload that also forwards wid.
    WelvavexLicensingJNI.ILicensingProxy_logout__SWIG_1(handle, this, WelvavexUser.handle(user), user, wid);
  }

  /**
   * Returns null when native login produces no user. Each returned WelvavexUser owns its native
   * object and frees it on finalization.
   */
  public final WelvavexUser login(String userName, String pwd) {
    long cPtr = WelvavexLicensingJNI.ILicensingProxy_login__SWIG_0(handle, this, userName, pwd);
    return (cPtr == 0) ? null : new WelvavexUser(cPtr);
  }

  public final void downloadSerialNumberBasedLicense(String serialNumber, String pwd) {
    WelvavexLicensingJNI.ILicensingProxy_downloadSerialNumberBasedLicense__SWIG_0(handle, this, serialNumber, pwd);
  }

  /**
   * The one-argument login maps to its own native overload; as with the other logins, a 0 result
   * becomes null.
   */
  public final WelvavexUser login(String userName) {
    long cPtr = WelvavexLicensingJNI.ILicensingProxy_login__SWIG_1(handle, this, userName);
    return (cPtr == 0) ? null : new WelvavexUser(cPtr);
  }

  public final void setUserTokens(WelvavexUser user, String token, String tid) {
    WelvavexLicensingJNI.ILicensingProxy_setUserTokens(handle, this, WelvavexUser.handle(user), user, token, tid);
  }

  /**
   * The tenant variant; the three login overloads differ only in how many strings they forward.
   */
  public final WelvavexUser login(String userName, String pwd, String tenant) {
    long cPtr = WelvavexLicensingJNI.ILicensingProxy_login__SWIG_2(handle, this, userName, pwd, tenant);
    return (cPtr == 0) ? null : new WelvavexUser(cPtr);
  }

  public final void setInstrumentSerialNumber(String newSerialNumber) {
    WelvavexLicensingJNI.ILicensingProxy_setInstrumentSerialNumber(handle, this, newSerialNumber);
  }

  public final LicenseGroup getSerialNumberBasedLicenseGroup(String fileLocation) {
    long cPtr = WelvavexLicensingJNI.ILicensingProxy_getSerialNumberBasedLicenseGroup(handle, this, fileLocation);
    return (cPtr == 0) ? null : new LicenseGroup(cPtr);
  }

  public final long getLastModified(WelvavexUser user, String wid) {
    // Returns the native long unchanged, with no conversion in Java.
    return WelvavexLicensingJNI.ILicensingProxy_getLastModified__SWIG_0(handle, this, WelvavexUser.handle(user), user, wid);
  }

  public final void selectEndpoint(Endpoint endpoint) {
    // endpoint must be non-null, since getEndpointCode is called on it before the native call;
    // native code receives only that int.
    WelvavexLicensingJNI.ILicensingProxy_selectEndpoint(handle, this, endpoint.getEndpointCode());
  }

  public final LicenseGroup getLicenseGroup(WelvavexUser user, String wid) {
    long cPtr = WelvavexLicensingJNI.ILicensingProxy_getLicenseGroup__SWIG_0(handle, this, WelvavexUser.handle(user), user, wid);
    return (cPtr == 0) ? null : new LicenseGroup(cPtr);
  }

  public final void forceLocalLogout(WelvavexUser user) {
    // Unlike logout, this takes only the user and forwards no wid.
    WelvavexLicensingJNI.ILicensingProxy_forceLocalLogout(handle, this, WelvavexUser.handle(user), user);
  }

  public final void downloadSerialNumberBasedLicense(String serialNumber, String pwd, boolean doProxy) {
    // Passing doProxy selects the longer native overload; the two-argument form calls the shorter
    // one, which has no flag.
    WelvavexLicensingJNI.ILicensingProxy_downloadSerialNumberBasedLicense__SWIG_1(handle, this, serialNumber, pwd, doProxy);
  }

  public final String installDeviceLicense(String serialNumber) {
    return WelvavexLicensingJNI.ILicensingProxy_installDeviceLicense(handle, this, serialNumber);
  }

}
