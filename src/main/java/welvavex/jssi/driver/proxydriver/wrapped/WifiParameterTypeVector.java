/*
 * Wraps a native vector of Wi-Fi parameter-type enum values behind a pointer. add sends swigValue
 * ints to WelvavexSsiCommonJNI, and get maps the returned int through
 * WifiParameterTypeProxy.swigToEnum. delete, which finalize also calls, frees the vector only when
 * owned and always zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WifiParameterTypeVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    /**
     * cMemoryOwn decides whether delete frees the native vector or merely forgets it.
     */
    public WifiParameterTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public WifiParameterTypeVector() {
        this(WelvavexSsiCommonJNI.new_WifiParameterTypeVector(), true);
    }

    public static long getCPtr(WifiParameterTypeVector obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_WifiParameterTypeVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public void add(WifiParameterTypeProxy x) {
        // A null x throws NullPointerException from swigValue before reaching native code.
        WelvavexSsiCommonJNI.WifiParameterTypeVector_add(this.swigCPtr, this, x.swigValue());
    }

    public long size() {
        return WelvavexSsiCommonJNI.WifiParameterTypeVector_size(this.swigCPtr, this);
    }

    public WifiParameterTypeProxy get(int index) {
        return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.WifiParameterTypeVector_get(this.swigCPtr, this, index));
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof WifiParameterTypeVector) {
            // Wrappers are equal only when they point at the same native vector.
            equal = ((WifiParameterTypeVector)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }
}
