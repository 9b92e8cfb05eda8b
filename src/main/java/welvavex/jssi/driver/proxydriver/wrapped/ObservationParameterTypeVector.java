/*
 * Holds a Java handle to a native vector of observation-parameter-type values, as a raw pointer
 * plus an ownership flag. Elements cross the boundary as integers: `add` sends `swigValue()` and
 * `get` maps the result back through `swigToEnum`. `delete`, called directly or from `finalize`,
 * frees native memory only when this handle owns it, then zeroes the pointer so later calls do
 * nothing. Equality and hashing go by pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ObservationParameterTypeVector {
    /**
     * True when this handle must free the native vector. It is cleared before the native delete so
     * a second call cannot free it again.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ObservationParameterTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * A null handle maps to pointer 0.
     */
    public static long getCPtr(ObservationParameterTypeVector obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Synchronized so an explicit `delete` and the finalizer cannot both pass the checks and free
     * twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ObservationParameterTypeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public ObservationParameterTypeVector() {
        // Creates an empty native vector and takes ownership of it.
        this(WelvavexSsiCommonJNI.new_ObservationParameterTypeVector(), true);
    }

    public long size() {
        return WelvavexSsiCommonJNI.ObservationParameterTypeVector_size(this.swigCPtr, this);
    }

    public ObservationParameterTypeProxy get(int n) {
        // Throws IllegalArgumentException if the native integer matches no known constant.
        return ObservationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ObservationParameterTypeVector_get(this.swigCPtr, this, n));
    }

    public void add(ObservationParameterTypeProxy x) {
        WelvavexSsiCommonJNI.ObservationParameterTypeVector_add(this.swigCPtr, this, x.swigValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObservationParameterTypeVector)) {
            return false;
        }
        // Two handles are equal when they hold the same pointer. Two deleted handles both hold 0,
        // so they compare equal.
        if (((ObservationParameterTypeVector) obj).swigCPtr == this.swigCPtr) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the pointer, which stays consistent with `equals`.
        return (int) this.swigCPtr;
    }
}
