/*
 * Wraps a native vector of display element kinds by pointer; elements cross as ints from
 * DisplayElementTypeProxy.swigValue and come back through swigToEnum, which throws if native code
 * returns an int that no constant holds.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementTypeVector {
    /**
     * True when this wrapper must free the native vector; the no-argument constructor always sets
     * it.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public DisplayElementTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public DisplayElementTypeVector() {
        this(WelvavexSsiTotalStationJNI.new_DisplayElementTypeVector(), true);
    }

    public void add(DisplayElementTypeProxy element){
        WelvavexSsiTotalStationJNI.DisplayElementTypeVector_add(this.swigCPtr, this, element.swigValue());
    }

    public static long getCPtr(DisplayElementTypeVector obj) {
        // A null wrapper maps to pointer 0.
        return obj != null ? obj.swigCPtr : 0;
    }

    /**
     * Frees the native vector once, only if owned, then zeroes the pointer so the finalizer or a
     * second call does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_DisplayElementTypeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }


    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both rest on the native pointer alone.
        return (obj instanceof DisplayElementTypeVector) && ((DisplayElementTypeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public DisplayElementTypeProxy get(int i){
        return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.DisplayElementTypeVector_get(this.swigCPtr, this, i));
    }


    @Override
    public int hashCode() {
        // Low 32 bits of the pointer, matching equals.
        return (int) this.swigCPtr;
    }

    public long size(){
        return WelvavexSsiTotalStationJNI.DisplayElementTypeVector_size(this.swigCPtr, this);
    }
}
