/*
 * Wraps a native calibration requirement by pointer and exposes one query, getType, which maps the
 * native integer code to a CalibrationRequirementTypeProxy constant. Instances are built only from
 * an existing pointer, because no constructor here allocates one. delete frees the native object
 * only if the wrapper was created as its owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationRequirementProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationRequirementProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationRequirementProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationRequirementProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    /**
     * Equality is pointer identity: two wrappers around the same native object are equal, and so
     * are any two deleted wrappers, whose pointers are both 0.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationRequirementProxy)) {
            return false;
        }
        ICalibrationRequirementProxy other = (ICalibrationRequirementProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public CalibrationRequirementTypeProxy getType() {
        return CalibrationRequirementTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationRequirementProxy_getType(this.swigCPtr, this));
    }

    /**
     * Keeps only the low 32 bits of the pointer, which still agrees with equals, because equal
     * pointers give equal hashes.
     */
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
