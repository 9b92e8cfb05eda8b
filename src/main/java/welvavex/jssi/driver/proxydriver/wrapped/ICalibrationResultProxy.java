/*
 * Wraps a native calibration result by pointer and exposes its result type, mapped from the native
 * integer code through CalibrationResultTypeProxy.swigToEnum. On delete or finalization it frees
 * the native object only if it owns it. It then zeroes the pointer, so any later call sees 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationResultProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationResultProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Synchronized so that two threads calling delete cannot both pass the ownership check and
     * free the same native object twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationResultProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationResultProxy)) {
            return false;
        }
        ICalibrationResultProxy other = (ICalibrationResultProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public CalibrationResultTypeProxy getCalibrationResultType() {
        return CalibrationResultTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationResultProxy_getCalibrationResultType(this.swigCPtr, this));
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
