/*
 * Wraps native Wi-Fi settings built from a WifiParameterVector. Each query goes through
 * WelvavexSsiCommonJNI: getParameters returns a vector, hasParameter tests by parameter type, and
 * setOwner forwards a flag to the native object. As with the other wrappers, an owned native
 * object is freed once in delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WifiSettingsProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public WifiSettingsProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public WifiSettingsProxy(WifiParameterVector params) {
        // A null params passes pointer 0 through WifiParameterVector.getCPtr.
        this(WelvavexSsiCommonJNI.new_WifiSettingsProxy(WifiParameterVector.getCPtr(params), params), true);
    }

    public static long getCPtr(WifiSettingsProxy obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_WifiSettingsProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public WifiParameterVector getParameters() {
        // The returned vector is wrapped as owned, so each call yields a separate wrapper whose
        // delete or finalize frees the native vector it was given.
        return new WifiParameterVector(WelvavexSsiCommonJNI.WifiSettingsProxy_getParameters(this.swigCPtr, this), true);
    }

    public boolean hasParameter(WifiParameterTypeProxy parameterType) {
        // parameterType must be non-null because swigValue is called on it.
        return WelvavexSsiCommonJNI.WifiSettingsProxy_hasParameter(this.swigCPtr, this, parameterType.swigValue());
    }

    public void setOwner(boolean owner) {
        // Only forwards the flag to native code; this wrapper's swigCMemOwn is left unchanged.
        WelvavexSsiCommonJNI.WifiSettingsProxy_setOwner(this.swigCPtr, this, owner);
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof WifiSettingsProxy) {
            equal = ((WifiSettingsProxy)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }
}
