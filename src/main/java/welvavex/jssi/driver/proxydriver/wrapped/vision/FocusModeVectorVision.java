/*
 * Wraps a native vector of focus modes by handle. The add method passes a mode's integer code to
 * the native side, get maps the integer at an index back to FocusModeProxy, and size asks for the
 * count. An owned vector is freed once by delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class FocusModeVectorVision {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public FocusModeVectorVision(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public FocusModeVectorVision() {
        // A vector created here is owned (true), so this wrapper frees it.
        this(WelvavexSsiVisionJNI.new_FocusModeVectorVision(), true);
    }

    public static long getCPtr(FocusModeVectorVision obj) {
        // A null wrapper yields handle 0, so native calls can receive "no object".
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void add(FocusModeProxy value) {
        WelvavexSsiVisionJNI.FocusModeVectorVision_add(swigCPtr, this, value.swigValue());
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusModeVectorVision(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof FocusModeVectorVision) {
            equal = ((FocusModeVectorVision)obj).swigCPtr == this.swigCPtr;
        }
        return equal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
        // If delete was already called, the handle is 0 and this call does nothing.
        delete();
    }

    public FocusModeProxy get(int index) {
        return FocusModeProxy.swigToEnum(WelvavexSsiVisionJNI.FocusModeVectorVision_get(swigCPtr, this, index));
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }

    public long size() {
        // The count comes back as a long while get takes an int index, so loops must narrow it.
        return WelvavexSsiVisionJNI.FocusModeVectorVision_size(swigCPtr, this);
    }
}
