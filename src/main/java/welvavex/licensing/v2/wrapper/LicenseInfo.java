/*
 * Wraps one native license-info object held as a long handle. Every getter passes that handle,
 * together with this wrapper, to the matching native call, so each result comes straight from
 * native code and nothing is cached in Java. getLicenseFeature turns a returned feature handle
 * into a new LicenseFeatureInfo. The wrapper owns the native object and frees it through release
 * when it is finalized.
 */
package welvavex.licensing.v2.wrapper;

public class LicenseInfo {
  private transient long handle;
  private transient boolean owned = true;

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    release();
  }

  /**
   * Synchronized and guarded by a nonzero handle, so the native delete runs at most once even if
   * release is reached again. owned is cleared before the delete, and the handle is zeroed
   * afterwards.
   */
  private synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        WelvavexLicensingJNI.delete_ILicenseInfoProxy(handle);
      }
      handle = 0;
    }
  }

  public LicenseInfo(long cPtr) {
    handle = cPtr;
  }

  public final String getType() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getType(handle, this);
  }

  public final int daysUntilExpired() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_daysUntilExpired(handle, this);
  }

  public final String getName() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getName(handle, this);
  }

  public final String getValue(String key) {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getValue(handle, this, key);
  }

  public final String getSource() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getSource(handle, this);
  }

  public final boolean hasExpired() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_hasExpired(handle, this);
  }

  public final String getExpires() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getExpires(handle, this);
  }

  public final LicenseFeatureInfo getLicenseFeature(String name) {
    long cPtr = WelvavexLicensingJNI.ILicenseInfoProxy_getLicenseFeature(handle, this, name);
    // A 0 pointer becomes null instead of a wrapper around a zero handle.
    return (cPtr == 0) ? null : new LicenseFeatureInfo(cPtr);
  }

  public final String getProductId() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getProductId(handle, this);
  }

  public final String getShortName() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getShortName(handle, this);
  }

  public final String getUTCExpiryDateTime() {
    return WelvavexLicensingJNI.ILicenseInfoProxy_getUTCExpiryDateTime(handle, this);
  }

}
