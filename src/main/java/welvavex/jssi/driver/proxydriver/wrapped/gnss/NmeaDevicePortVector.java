/*
 * Wraps a native vector of NMEA device port values that is reached through a raw pointer, so Java
 * code can fill it and read it back. add stores each port as its swigValue int, and get turns the
 * stored int back into a constant through NmeaDevicePortProxy.swigToEnum. An instance may or may
 * not own the native memory, and delete frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaDevicePortVector {
    /**
     * When true, delete frees the native vector; it is cleared before the native call, so a
     * repeated delete or finalize never frees twice.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public NmeaDevicePortVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public NmeaDevicePortVector() {
        this(WelvavexSsiGnssJNI.new_NmeaDevicePortVector(), true);
    }

    /**
     * Null maps to 0 so a native call receives a null pointer instead of this method throwing.
     */
    public static long getCPtr(NmeaDevicePortVector obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void add(NmeaDevicePortProxy x) {
        // x must not be null, since its swigValue is read before the native call.
        WelvavexSsiGnssJNI.NmeaDevicePortVector_add(this.swigCPtr, this, x.swigValue());
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_NmeaDevicePortVector(this.swigCPtr);
            }
            // The pointer is zeroed even when the vector was not owned, so later calls hand 0 to
            // native code.
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        // Equality is pointer identity, so two wrappers around one native vector are equal, and so
        // are two deleted wrappers, since both hold 0.
        return (other instanceof NmeaDevicePortVector) && (((NmeaDevicePortVector) other).swigCPtr == this.swigCPtr);
    }

    public NmeaDevicePortProxy get(int idx) {
        return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.NmeaDevicePortVector_get(this.swigCPtr, this, idx));
    }

    public int hashCode() {
        // Keeps only the low 32 bits of the pointer; equal pointers still give equal hashes,
        // matching equals.
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.NmeaDevicePortVector_size(this.swigCPtr, this);
    }
}
