/*
 * Wraps a native vector of interface-type enum values behind a raw pointer and forwards add, size
 * and get to static calls on WelvavexSsiCommonJNI. Enum values cross the boundary as ints through
 * swigValue and swigToEnum. The pointer and the ownership flag are the only state. delete, also
 * reached from finalize, frees the native vector once when this wrapper owns it, then zeroes the
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SsiInterfaceTypeVector {
    /**
     * Native address of the vector; it becomes 0 once delete has run.
     */
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public SsiInterfaceTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public SsiInterfaceTypeVector() {
        this(WelvavexSsiCommonJNI.new_SsiInterfaceTypeVector(), true);
    }

    public static long getCPtr(SsiInterfaceTypeVector obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                // Ownership is cleared before the native free, so a second delete cannot free the
                // same vector twice.
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_SsiInterfaceTypeVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public void add(SsiInterfaceTypeProxy x) {
        WelvavexSsiCommonJNI.SsiInterfaceTypeVector_add(this.swigCPtr, this, x.swigValue());
    }

    public long size() {
        return WelvavexSsiCommonJNI.SsiInterfaceTypeVector_size(this.swigCPtr, this);
    }

    public SsiInterfaceTypeProxy get(int index) {
        return SsiInterfaceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SsiInterfaceTypeVector_get(this.swigCPtr, this, index));
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof SsiInterfaceTypeVector) {
            equal = ((SsiInterfaceTypeVector)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        // The cast keeps only the low 32 bits: pointer 0x100000010 hashes to 16.
        return (int)this.swigCPtr;
    }
}
