/*
 * Wraps a native vector of focus modes that is reached only through WelvavexSsiTotalStationJNI.
 * swigCPtr holds the native address, and swigCMemOwn says whether this object must free it.
 * Elements cross as integers: add sends FocusModeProxy.swigValue(), and get turns the returned
 * integer back with FocusModeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class FocusModeVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public FocusModeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public FocusModeVector() {
        this(WelvavexSsiTotalStationJNI.new_FocusModeVector(), true);
    }

    /**
     * Yields 0 for null, so an absent vector reaches native code as a zero address.
     */
    public static long getCPtr(FocusModeVector focusModeVector) {
        return focusModeVector == null ? 0 : focusModeVector.swigCPtr;
    }

    public void add(FocusModeProxy focusModeProxy) {
        WelvavexSsiTotalStationJNI.FocusModeVector_add(this.swigCPtr, this, focusModeProxy.swigValue());
    }

    /**
     * Frees native memory only when owned, then zeroes the address, so a second call, including
     * the one from finalize, does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_FocusModeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusModeVector ? ((FocusModeVector) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public FocusModeProxy get(int i) {
        return FocusModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.FocusModeVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiTotalStationJNI.FocusModeVector_size(this.swigCPtr, this);
    }
}
