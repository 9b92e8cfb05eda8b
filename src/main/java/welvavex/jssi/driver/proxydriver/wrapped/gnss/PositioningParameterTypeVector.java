/*
 * Wraps a native vector of positioning parameter types. add stores each type's swigValue int, and
 * get converts the stored int back through PositioningParameterTypeProxy.swigToEnum. size reports
 * the native element count as a long. The ownership flag decides whether delete, called directly
 * or from finalize, frees the native vector. After delete the pointer is 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningParameterTypeVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public PositioningParameterTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PositioningParameterTypeVector() {
        this(WelvavexSsiGnssJNI.new_PositioningParameterTypeVector(), true);
    }

    public static long getCPtr(PositioningParameterTypeVector obj) {
        // Null gives 0, for native calls that take a vector pointer.
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void add(PositioningParameterTypeProxy parameterType) {
        // parameterType must not be null, since its swigValue is read before the native call.
        WelvavexSsiGnssJNI.PositioningParameterTypeVector_add(this.swigCPtr, this, parameterType.swigValue());
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // The flag is cleared before this call, so a second delete finds nothing to free.
                WelvavexSsiGnssJNI.delete_PositioningParameterTypeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        // Two wrappers are equal when they hold the same native pointer.
        return (other instanceof PositioningParameterTypeVector) && (((PositioningParameterTypeVector) other).swigCPtr == this.swigCPtr);
    }

    public PositioningParameterTypeProxy get(int idx) {
        // idx goes to native code unchecked here; the int it returns is mapped back to a constant.
        return PositioningParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningParameterTypeVector_get(this.swigCPtr, this, idx));
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.PositioningParameterTypeVector_size(this.swigCPtr, this);
    }
}
