/*
 * Wraps a native vector of calibration results and follows the same add, get, size and delete path
 * as the parameter vector, but its elements are ICalibrationResultProxy. A wrapper from the
 * no-argument constructor owns a newly allocated native vector. One built from a pointer owns it
 * only if cMemoryOwn says so. Elements read back with get are non-owning wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationResultVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationResultVector() {
        this(WelvavexSsiCommonJNI.new_ICalibrationResultVector(), true);
    }

    public static long getCPtr(ICalibrationResultVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void add(ICalibrationResultProxy obj) {
        // Passes both the raw pointer and the Java object; a null obj becomes pointer 0 through
        // getCPtr.
        WelvavexSsiCommonJNI.ICalibrationResultVector_add(this.swigCPtr, this, ICalibrationResultProxy.getCPtr(obj), obj);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationResultVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationResultVector)) {
            return false;
        }
        ICalibrationResultVector other = (ICalibrationResultVector) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public ICalibrationResultProxy get(int n) {
        // n is passed to the native side as is; there is no bounds check in Java against size,
        // which returns a long.
        long cPtr = WelvavexSsiCommonJNI.ICalibrationResultVector_get(this.swigCPtr, this, n);
        return cPtr == 0 ? null : new ICalibrationResultProxy(cPtr, false);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiCommonJNI.ICalibrationResultVector_size(this.swigCPtr, this);
    }
}
