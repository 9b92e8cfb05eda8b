/*
 * Holds a native vector of Wi-Fi parameter objects rather than enum values. add passes the
 * element's pointer along with the element wrapper, and get wraps the pointer it gets back.
 * Elements from get are wrapped without ownership. This wrapper frees the vector itself in delete
 * when it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WifiParameterVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public WifiParameterVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public WifiParameterVector() {
        this(WelvavexSsiCommonJNI.new_WifiParameterVector(), true);
    }

    public static long getCPtr(WifiParameterVector obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // Skips everything once the pointer is zero, so delete is idempotent.
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_WifiParameterVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public void add(IWifiParameterProxy x) {
        WelvavexSsiCommonJNI.WifiParameterVector_add(this.swigCPtr, this, IWifiParameterProxy.getCPtr(x), x);
    }

    public long size() {
        return WelvavexSsiCommonJNI.WifiParameterVector_size(this.swigCPtr, this);
    }

    public IWifiParameterProxy get(int index) {
        long cPtr = WelvavexSsiCommonJNI.WifiParameterVector_get(this.swigCPtr, this, index);
        // A zero pointer becomes null. Otherwise a new wrapper is built with ownership false, so
        // each call returns a fresh Java object over the native element.
        return cPtr == 0L?null:new IWifiParameterProxy(cPtr, false);
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof WifiParameterVector) {
            equal = ((WifiParameterVector)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        // Truncates the address to int.
        return (int)this.swigCPtr;
    }
}
