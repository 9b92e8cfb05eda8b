/*
 * Java handle on a native list of green high-power laser modes. The no-argument constructor
 * allocates a fresh list that this object owns; the other constructor wraps an existing address
 * with whatever ownership the caller states. Each mode travels as its integer value in add and
 * comes back from get through GreenHighPowerLaserModeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class GreenHighPowerLaserModeVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public GreenHighPowerLaserModeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public GreenHighPowerLaserModeVector() {
        this(WelvavexSsiTotalStationJNI.new_GreenHighPowerLaserModeVector(), true);
    }

    public static long getCPtr(GreenHighPowerLaserModeVector greenHighPowerLaserModeVector) {
        return greenHighPowerLaserModeVector == null ? 0 : greenHighPowerLaserModeVector.swigCPtr;
    }

    public void add(GreenHighPowerLaserModeProxy greenHighPowerLaserModeProxy) {
        WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_add(this.swigCPtr, this, greenHighPowerLaserModeProxy.swigValue());
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_GreenHighPowerLaserModeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode depend only on the native address, so two wrappers over one native
        // list are equal. hashCode keeps the low 32 bits of that address.
        return obj instanceof GreenHighPowerLaserModeVector ? ((GreenHighPowerLaserModeVector) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public GreenHighPowerLaserModeProxy get(int i) {
        return GreenHighPowerLaserModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    /**
     * The count comes back as a long, while get takes an int index.
     */
    public long size() {
        return WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_size(this.swigCPtr, this);
    }
}
