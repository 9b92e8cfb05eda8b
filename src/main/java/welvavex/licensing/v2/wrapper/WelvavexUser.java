/*
 * Wraps a native user object by long handle, reads its name, details, tokens and token age through
 * native calls, and deletes the object on finalization.
 */
package welvavex.licensing.v2.wrapper;

public class WelvavexUser {
  private transient long handle;
  private transient boolean owned = true;

  /**
   * Static and null-tolerant, so Licensing can extract the handle of a possibly absent user in one
   * expression.
   */
  public static long handle(WelvavexUser obj) {
    return (obj == null) ? 0 : obj.handle;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    release();
  }

  /**
   * The handle is zeroed after the first call, so a repeated release skips the native delete.
   */
  private synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        WelvavexLicensingJNI.delete_IWelvavexUserProxy(handle);
      }
      handle = 0;
    }
  }

  public WelvavexUser(long cPtr) {
    handle = cPtr;
  }

  public final String getName() {
    return WelvavexLicensingJNI.IWelvavexUserProxy_getName(handle, this);
  }

  public final String getDetail(String key) {
    return WelvavexLicensingJNI.IWelvavexUserProxy_getDetail(handle, this, key);
  }

  public final String getAccessToken() {
    return WelvavexLicensingJNI.IWelvavexUserProxy_getAccessToken(handle, this);
  }

  /**
   * Returns the native long unchanged, with no conversion in Java.
   */
  public final long tokenAgeMillisec() {
    return WelvavexLicensingJNI.IWelvavexUserProxy_tokenAgeMillisec(handle, this);
  }

  public final String getTID() {
    return WelvavexLicensingJNI.IWelvavexUserProxy_getTID(handle, this);
  }

  public final String getRefreshToken() {
    return WelvavexLicensingJNI.IWelvavexUserProxy_getRefreshToken(handle, this);
  }

}
