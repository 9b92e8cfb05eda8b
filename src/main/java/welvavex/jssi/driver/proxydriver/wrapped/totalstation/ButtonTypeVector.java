/*
 * Wraps a native vector of button kinds through its pointer, storing elements as ints from
 * ButtonTypeProxy.swigValue and turning them back with swigToEnum on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ButtonTypeVector {
    /**
     * Whether this wrapper must free the native vector; the no-argument constructor always sets it
     * to true.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ButtonTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ButtonTypeVector() {
        this(WelvavexSsiTotalStationJNI.new_ButtonTypeVector(), true);
    }

    public static long getCPtr(ButtonTypeVector obj) {
        // A null wrapper maps to pointer 0.
        return obj != null ? obj.swigCPtr : 0;
    }

    public void add(ButtonTypeProxy element){
        WelvavexSsiTotalStationJNI.ButtonTypeVector_add(this.swigCPtr, this, element.swigValue());
    }

    /**
     * Frees the native vector at most once and only when owned, then zeroes the pointer so later
     * calls do nothing; a non-owning wrapper just drops its pointer.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ButtonTypeVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when they hold the same native pointer, whatever their ownership.
        return (obj instanceof ButtonTypeVector) && ((ButtonTypeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public ButtonTypeProxy get(int index){
        return ButtonTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ButtonTypeVector_get(this.swigCPtr, this, index));
    }

    @Override
    public int hashCode() {
        // Truncates the pointer to its low 32 bits, consistent with equals.
        return (int) this.swigCPtr;
    }

    public long size(){
        return WelvavexSsiTotalStationJNI.ButtonTypeVector_size(this.swigCPtr, this);
    }
}
