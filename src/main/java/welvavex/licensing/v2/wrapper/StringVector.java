/*
 * Owns a native vector of strings through a long handle, reads its size and elements by native
 * calls, and deletes the vector when finalized.
 */
package welvavex.licensing.v2.wrapper;

public class StringVector {
  private transient long handle;
  private transient boolean owned = true;

  /**
   * Allocates a fresh native vector and takes ownership of it. Note that size returns a long while
   * get takes an int index.
   */
  public StringVector() {
    this(WelvavexLicensingJNI.new_StringVector());
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    release();
  }

  private synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        WelvavexLicensingJNI.delete_StringVector(handle);
      }
      handle = 0;
    }
  }

  public StringVector(long cPtr) {
    handle = cPtr;
  }

  public final long size() {
    return WelvavexLicensingJNI.StringVector_size(handle, this);
  }

  public final String get(int index) {
    return WelvavexLicensingJNI.StringVector_get(handle, this, index);
  }

}
