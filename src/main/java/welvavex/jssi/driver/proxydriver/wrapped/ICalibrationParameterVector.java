/*
 * Wraps a native vector of calibration parameter objects, held as a raw pointer in a long, and
 * routes every operation through WelvavexSsiCommonJNI. The wrapper either adopts an existing
 * pointer or allocates a new native vector that it owns. add and get move elements in and out,
 * size reports the count, and delete frees the native vector once, and only while the wrapper owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterVector {
    /**
     * True while this wrapper is responsible for freeing the native vector; delete clears it
     * before freeing.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationParameterVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationParameterVector() {
        this(WelvavexSsiCommonJNI.new_ICalibrationParameterVector(), true);
    }

    /**
     * Returns 0 for a null wrapper, so callers can pass null straight into the JNI calls.
     */
    public static long getCPtr(ICalibrationParameterVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void add(ICalibrationParameterProxy obj) {
        WelvavexSsiCommonJNI.ICalibrationParameterVector_add(this.swigCPtr, this, ICalibrationParameterProxy.getCPtr(obj), obj);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationParameterVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationParameterVector)) {
            return false;
        }
        ICalibrationParameterVector other = (ICalibrationParameterVector) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public ICalibrationParameterProxy get(int n) {
        long cPtr = WelvavexSsiCommonJNI.ICalibrationParameterVector_get(this.swigCPtr, this, n);
        // Elements come back as non-owning wrappers, so deleting one never frees memory the vector
        // still holds; a 0 pointer becomes null.
        return cPtr == 0 ? null : new ICalibrationParameterProxy(cPtr, false);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiCommonJNI.ICalibrationParameterVector_size(this.swigCPtr, this);
    }
}
