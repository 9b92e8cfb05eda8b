/*
 * Wraps a native vector of display element objects by pointer; add passes each element's pointer,
 * and get wraps a returned pointer without taking ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementVector {
    /**
     * True when this wrapper must free the native vector; the no-argument constructor always sets
     * it.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public DisplayElementVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public DisplayElementVector() {
        this(WelvavexSsiTotalStationJNI.new_DisplayElementVector(), true);
    }

    public static long getCPtr(DisplayElementVector obj) {
        return obj != null ? obj.swigCPtr : 0;
    }

    public void add(IDisplayElementProxy element){
        // Passes both the element's pointer and the element itself; a null element is sent as
        // pointer 0.
        WelvavexSsiTotalStationJNI.DisplayElementVector_add(this.swigCPtr, this, IDisplayElementProxy.getCPtr(element), element);
    }

    /**
     * Frees the native vector once, only if owned, then zeroes the pointer so later calls and the
     * finalizer do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_DisplayElementVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof DisplayElementVector) && ((DisplayElementVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public IDisplayElementProxy get(int index){
        long cPtr = WelvavexSsiTotalStationJNI.DisplayElementVector_get(this.swigCPtr, this, index);
        // A null native pointer becomes null; otherwise the wrapper has ownership false, so
        // deleting it never frees the element.
        return cPtr == 0 ? null : new IDisplayElementProxy(cPtr, false);
    }

    @Override
    public int hashCode() {
        // Low 32 bits of the pointer, matching equals.
        return (int) this.swigCPtr;
    }

    public long size(){
        return WelvavexSsiTotalStationJNI.DisplayElementVector_size(this.swigCPtr, this);
    }
}
