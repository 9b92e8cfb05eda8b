/*
 * Holds a native vector of green high-power laser states and forwards every operation to
 * WelvavexSsiTotalStationJNI with the stored address swigCPtr. States go in as
 * GreenHighPowerLaserStateProxy.swigValue() integers and come out of get rebuilt by swigToEnum. An
 * owned vector is released by delete, which finalize also calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class GreenHighPowerLaserStateVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    /**
     * Pass cMemoryOwn true only when this object should free the native vector, as the no-argument
     * constructor does for the vector it allocates.
     */
    public GreenHighPowerLaserStateVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public GreenHighPowerLaserStateVector() {
        this(WelvavexSsiTotalStationJNI.new_GreenHighPowerLaserStateVector(), true);
    }

    public static long getCPtr(GreenHighPowerLaserStateVector greenHighPowerLaserStateVector) {
        return greenHighPowerLaserStateVector == null ? 0 : greenHighPowerLaserStateVector.swigCPtr;
    }

    public void add(GreenHighPowerLaserStateProxy greenHighPowerLaserStateProxy) {
        WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_add(this.swigCPtr, this, greenHighPowerLaserStateProxy.swigValue());
    }

    /**
     * Synchronized, so two delete calls, or delete racing finalize, cannot both see a nonzero
     * owned address and free it twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_GreenHighPowerLaserStateVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GreenHighPowerLaserStateVector ? ((GreenHighPowerLaserStateVector) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public GreenHighPowerLaserStateProxy get(int i) {
        return GreenHighPowerLaserStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_size(this.swigCPtr, this);
    }
}
