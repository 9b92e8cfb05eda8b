/*
 * Holds a handle to a native focus-changed event: the distance constructor creates it through
 * WelvavexSsiVisionJNI and owns it, and getFocusDistance reads it back through the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FocusChangedEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public FocusChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public FocusChangedEventProxy(double distance) {
        // Passing true makes this wrapper the owner, so delete frees the native object.
        this(WelvavexSsiVisionJNI.new_FocusChangedEventProxy(distance), true);
    }

    public static long getCPtr(FocusChangedEventProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        // A zero handle means already released; zeroing it after freeing makes later delete or
        // finalize calls do nothing.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusChangedEventProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof FocusChangedEventProxy) {
            // Equality is by handle, so two wrappers around one native object compare equal.
            equal = ((FocusChangedEventProxy)obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
        delete();
    }

    public double getFocusDistance() {
        return WelvavexSsiVisionJNI.FocusChangedEventProxy_getFocusDistance(swigCPtr, this);
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }
}
