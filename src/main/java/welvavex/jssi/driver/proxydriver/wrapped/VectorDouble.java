/*
 * Wraps a native vector of doubles. add, size and get pass primitive doubles straight through
 * WelvavexSsiCommonJNI with no enum conversion. The pointer and ownership flag control cleanup:
 * delete, also called from finalize, frees an owned vector once and zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class VectorDouble {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public VectorDouble(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Allocates a new native vector and marks it owned, so delete or finalize frees it.
     */
    public VectorDouble() {
        this(WelvavexSsiCommonJNI.new_VectorDouble(), true);
    }

    public static long getCPtr(VectorDouble obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // A zero pointer means the wrapper is already deleted or was built from 0; nothing is
        // freed.
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_VectorDouble(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public void add(double x) {
        WelvavexSsiCommonJNI.VectorDouble_add(this.swigCPtr, this, x);
    }

    public long size() {
        return WelvavexSsiCommonJNI.VectorDouble_size(this.swigCPtr, this);
    }

    public double get(int index) {
        return WelvavexSsiCommonJNI.VectorDouble_get(this.swigCPtr, this, index);
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof VectorDouble) {
            equal = ((VectorDouble)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        // Only the low 32 bits of the address are kept.
        return (int)this.swigCPtr;
    }
}
