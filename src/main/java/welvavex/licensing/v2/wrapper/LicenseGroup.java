/*
 * Wraps a native licence group handle for Java callers. Each getter passes the stored pointer and
 * this wrapper to the matching WelvavexLicensingJNI call and returns its result. The two list
 * getters wrap the handle that call returns in a new MessageList or LicenseInfoVector. The native
 * group is released through delete when the wrapper is finalized.
 */
package welvavex.licensing.v2.wrapper;

public class LicenseGroup
{
    /**
     * The native group's handle, set to zero by delete. Getters pass it unchanged, so a getter
     * called after delete passes zero.
     */
    private transient long nativePointer;
    /**
     * True until delete frees the native group, so the handle is freed at most once.
     */
    private transient boolean owned = true;

    public final String getIssued(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getIssued(this.nativePointer, this);
    }

    public final boolean isAppKnown(String appId) {
        return WelvavexLicensingJNI.ILicenseGroupProxy_isAppKnown(this.nativePointer, this, appId);
    }

    /**
     * Takes the handle as given. A zero handle gives a wrapper whose delete frees nothing.
     */
    public LicenseGroup(long pointer)
    {
        this.nativePointer = pointer;
    }

    /**
     * Synchronized so that two calls cannot both see owned as true and free the handle twice. It
     * frees only a nonzero handle this wrapper still owns, then zeroes the pointer in every case.
     */
    private synchronized void delete() {
        long tempPointer = this.nativePointer;
        if (tempPointer != 0 && this.owned) {
            this.owned = false;
            WelvavexLicensingJNI.delete_ILicenseGroupProxy(tempPointer);
        }

        this.nativePointer = 0L;
    }

    public final String getFieldLockedEndDate(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getFieldLockedEndDate(this.nativePointer, this);
    }

    public final boolean isFieldLockedToDevice(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getIsFieldLockedToDevice(this.nativePointer, this);
    }

    public final int daysUntilExpired(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_daysUntilExpired(this.nativePointer, this);
    }

    public final String getUserTID(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getUserTID(this.nativePointer, this);
    }

    public final MessageList getMessages(){
        return new MessageList(WelvavexLicensingJNI.ILicenseGroupProxy_getMessages(this.nativePointer, this));
    }

    public final boolean hasExpired(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_hasExpired(this.nativePointer, this);
    }

    /**
     * Ties the native group's lifetime to this object: garbage collection runs delete.
     */
    @Override
    public void finalize() {
        delete();
    }

    public final int getMaxFieldLockingAllowanceInDays(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getMaxFieldLockingAllowanceInDays(this.nativePointer, this);
    }

    /**
     * Each call wraps a fresh native list handle in a new LicenseInfoVector.
     */
    public final LicenseInfoVector getLicenses(){
        return new LicenseInfoVector(WelvavexLicensingJNI.ILicenseGroupProxy_getLicenses(this.nativePointer, this));
    }

    public final int daysSinceLastFetched(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_daysSinceLastFetched(this.nativePointer, this);
    }

    public final String getAppId(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getAppID(this.nativePointer, this);
    }

    public final String getExpires(){
        return WelvavexLicensingJNI.ILicenseGroupProxy_getExpires(this.nativePointer, this);
    }
}
