/*
 * Wraps a native focus-mode event by handle. The mode crosses JNI as its integer swigValue, and
 * getMode maps the returned integer back through FocusModeProxy.swigToEnum. When owned, delete or
 * finalize releases the native object exactly once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class FocusModeChangedEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public FocusModeChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public FocusModeChangedEventProxy(FocusModeProxy mode) {
        // The mode is sent as its integer code, and true marks the new native object as owned by
        // this wrapper.
        this(WelvavexSsiVisionJNI.new_FocusModeChangedEventProxy(mode.swigValue()), true);
    }

    public static long getCPtr(FocusModeChangedEventProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            // Wrappers built with false only clear their handle and never free the native object.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusModeChangedEventProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof FocusModeChangedEventProxy) {
            equal = ((FocusModeChangedEventProxy)obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
        delete();
    }

    public FocusModeProxy getMode() {
        return FocusModeProxy.swigToEnum(WelvavexSsiVisionJNI.FocusModeChangedEventProxy_getMode(swigCPtr, this));
    }

    @Override
    public int hashCode() {
        // The 64-bit handle is truncated to int, which stays consistent with equals because equal
        // handles give equal hashes.
        return (int) swigCPtr;
    }
}
