/*
 * Owns a native serial-info object by handle, reads its serial string and status through the
 * native library, and frees it once when finalized.
 */
package welvavex.licensing.v2.wrapper;

public class SerialInfo {
    private transient long handle;
    private transient boolean owned = true;

    public SerialInfo(long j) {
        this.handle = j;
    }

    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_SerialInfoProxy(j);
            }
            this.handle = 0;
        }
    }

    public final String getSerial() {
        return WelvavexLicensingJNI.SerialInfoProxy_getSerial(this.handle, this);
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * The native int status is converted to an ILicensing value through ILicensing.values.
     */
    public final ILicensing getStatus() {
        return ILicensing.values(WelvavexLicensingJNI.SerialInfoProxy_getStatus(this.handle, this));
    }
}
