/*
 * Wraps a native positioning settings object that collects positioning parameters. add hands each
 * parameter's pointer and object to native code, and getParameters returns the collection as a
 * vector wrapper that does not own it. Ownership of the settings object itself follows the flag
 * set at construction, and delete frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningSettingsProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public PositioningSettingsProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PositioningSettingsProxy() {
        this(WelvavexSsiGnssJNI.new_PositioningSettingsProxy(), true);
    }

    public static long getCPtr(PositioningSettingsProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void add(IPositioningParameterProxy parameter) {
        // A null parameter passes pointer 0 together with a null object.
        WelvavexSsiGnssJNI.PositioningSettingsProxy_add(this.swigCPtr, this, IPositioningParameterProxy.getCPtr(parameter), parameter);
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // Called only while the flag is set, and the flag is cleared just before, so it
                // never runs twice.
                WelvavexSsiGnssJNI.delete_PositioningSettingsProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        return (other instanceof PositioningSettingsProxy) && (((PositioningSettingsProxy) other).swigCPtr == this.swigCPtr);
    }

    public IPositioningParameterVector getParameters() {
        // The vector is built with ownership false, so deleting it leaves the native parameter
        // list in place.
        return new IPositioningParameterVector(WelvavexSsiGnssJNI.PositioningSettingsProxy_getParameters(this.swigCPtr, this), false);
    }

    public int hashCode() {
        // The low 32 bits of the pointer, consistent with equals.
        return (int) this.swigCPtr;
    }
}
