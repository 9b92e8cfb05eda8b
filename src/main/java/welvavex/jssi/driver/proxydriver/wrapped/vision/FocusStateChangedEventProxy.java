/*
 * Wraps a native focus-state event by handle. The state travels as its integer swigValue, and
 * getState maps the native integer back through FocusStateProxy.swigToEnum. Ownership decides
 * whether delete frees the native object or only clears the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FocusStateChangedEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public FocusStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public FocusStateChangedEventProxy(FocusStateProxy state) {
        // The state is sent as its integer code, and true makes this wrapper responsible for
        // freeing the result.
        this(WelvavexSsiVisionJNI.new_FocusStateChangedEventProxy(state.swigValue()), true);
    }

    public static long getCPtr(FocusStateChangedEventProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        // After the first release the handle is 0, so repeated calls are no-ops.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusStateChangedEventProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof FocusStateChangedEventProxy) {
            equal = ((FocusStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
        delete();
    }

    public FocusStateProxy getState() {
        // The returned integer is converted back to the enum by FocusStateProxy.swigToEnum.
        return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.FocusStateChangedEventProxy_getState(swigCPtr, this));
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }
}
