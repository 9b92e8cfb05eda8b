/*
 * Holds a Java handle to a native vector of observation-parameter objects, with the same
 * owned-pointer life cycle as the other vector wrappers. Elements travel as pointers: `add` passes
 * the element's pointer along with its wrapper, and `get` wraps each returned pointer in a fresh
 * non-owning proxy. `delete` frees native memory only for an owning handle and zeroes the pointer,
 * so repeated calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ObservationParameterVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ObservationParameterVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ObservationParameterVector obj) {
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
     * The ownership flag is cleared before the native call, so a second `delete` or the finalizer
     * cannot free the vector again.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ObservationParameterVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public ObservationParameterVector() {
        this(WelvavexSsiCommonJNI.new_ObservationParameterVector(), true);
    }

    public long size() {
        return WelvavexSsiCommonJNI.ObservationParameterVector_size(this.swigCPtr, this);
    }

    public IObservationParameterProxy get(int n) {
        long cPtr = WelvavexSsiCommonJNI.ObservationParameterVector_get(this.swigCPtr, this, n);
        // A null native element comes back as a Java null rather than as a wrapper around 0.
        if (cPtr == 0) {
            return null;
        }
        // The wrapper is created with ownership false, so deleting it never frees the vector's
        // element. Each call builds a new wrapper, which compares equal to others only by pointer.
        return new IObservationParameterProxy(cPtr, false);
    }

    public void add(IObservationParameterProxy x) {
        // If `x` is null, `getCPtr` passes 0 as the element pointer.
        WelvavexSsiCommonJNI.ObservationParameterVector_add(this.swigCPtr, this, IObservationParameterProxy.getCPtr(x), x);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObservationParameterVector)) {
            return false;
        }
        if (((ObservationParameterVector) obj).swigCPtr == this.swigCPtr) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
