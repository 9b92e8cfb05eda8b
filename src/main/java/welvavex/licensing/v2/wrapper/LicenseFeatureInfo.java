/*
 * Wraps a native feature-info object by its handle and forwards each getter to the native library
 * together with that handle. The wrapper always starts as owner, and finalize frees the native
 * object through release.
 */
package welvavex.licensing.v2.wrapper;

public class LicenseFeatureInfo {
    private transient long handle;
    private transient boolean owned;

    public LicenseFeatureInfo(long j) {
        this.owned = true;
        this.handle = j;
    }

    /**
     * Synchronized, and it zeroes the handle, so a repeat call finds 0 and does not delete the
     * native object twice.
     */
    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_ILicenseFeatureInfoProxy(j);
            }
            this.handle = 0;
        }
    }

    public final String getDataField(String str) {
        return WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getDataField(this.handle, this, str);
    }

    public final String getName() {
        return WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getName(this.handle, this);
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * The new StringMapList owns the returned native vector and frees it when that list is
     * finalized.
     */
    public final StringMapList getDataItems() {
        return new StringMapList(WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getDataItems(this.handle, this));
    }

    public final String getData() {
        return WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getData(this.handle, this);
    }
}
