/*
 * Wraps a native vector of license-info pointers, either adopted by handle or newly allocated by
 * the no-arg constructor, and owns it so finalize frees it once.
 */
package welvavex.licensing.v2.wrapper;

public class LicenseInfoVector {
    private transient long handle;
    private transient boolean owned = true;

    public LicenseInfoVector(long j) {
        this.handle = j;
    }

    public LicenseInfoVector() {
        this(WelvavexLicensingJNI.new_ILicenseInfoPtrVector());
    }

    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_ILicenseInfoPtrVector(j);
            }
            this.handle = 0;
        }
    }

    /**
     * A zero native pointer at index i yields null instead of a LicenseInfo wrapping handle 0.
     */
    public final LicenseInfo get(int i) {
        long ILicenseInfoPtrVector_get = WelvavexLicensingJNI.ILicenseInfoPtrVector_get(this.handle, this, i);
        if (ILicenseInfoPtrVector_get == 0) {
            return null;
        }
        return new LicenseInfo(ILicenseInfoPtrVector_get);
    }

    @Override
    public void finalize() {
        release();
    }

    public final long size() {
        return WelvavexLicensingJNI.ILicenseInfoPtrVector_size(this.handle, this);
    }
}
