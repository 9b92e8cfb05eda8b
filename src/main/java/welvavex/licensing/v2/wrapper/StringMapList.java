/*
 * Owns a native vector of string maps, adopted by handle or newly allocated, and frees it once on
 * finalization; LicenseFeatureInfo.getDataItems hands one out.
 */
package welvavex.licensing.v2.wrapper;

public class StringMapList {
    private transient long handle;
    private transient boolean owned = true;

    public StringMapList(long j) {
        this.handle = j;
    }

    public StringMapList() {
        this(WelvavexLicensingJNI.new_StringMapVector());
    }

    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_StringMapVector(j);
            }
            this.handle = 0;
        }
    }

    // The returned map is not owned, so it does not free the native element.
    public final StringMap get(int i) {
        return new StringMap(WelvavexLicensingJNI.StringMapVector_get(this.handle, this, i), false);
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * get takes an int index, so a loop up to this long count must narrow it.
     */
    public final long size() {
        return WelvavexLicensingJNI.StringMapVector_size(this.handle, this);
    }
}
