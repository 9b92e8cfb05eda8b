/*
 * Wraps a native vector of positioning rates. add stores each rate's swigValue int, and get maps
 * the stored int back through PositionRateProxy.swigToEnum. Each instance holds a raw pointer and
 * an ownership flag, and delete frees the native vector only when it is owned, then zeroes the
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningRateVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public PositioningRateVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PositioningRateVector() {
        // A vector built here owns its native storage.
        this(WelvavexSsiGnssJNI.new_PositioningRateVector(), true);
    }

    public static long getCPtr(PositioningRateVector obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void add(PositionRateProxy x) {
        // x must not be null, since swigValue is called on it before the native call.
        WelvavexSsiGnssJNI.PositioningRateVector_add(this.swigCPtr, this, x.swigValue());
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_PositioningRateVector(this.swigCPtr);
            }
            // Zeroed whether or not the memory was owned, so a second delete does nothing.
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        // Equality compares native pointers, not contents.
        return (other instanceof PositioningRateVector) && (((PositioningRateVector) other).swigCPtr == this.swigCPtr);
    }

    public PositionRateProxy get(int idx) {
        return PositionRateProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningRateVector_get(this.swigCPtr, this, idx));
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        // Returns the native count as a long.
        return WelvavexSsiGnssJNI.PositioningRateVector_size(this.swigCPtr, this);
    }
}
