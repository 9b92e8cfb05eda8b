/*
 * Wraps a native listener for calibration state changes, so Java code can subclass it and override
 * calibrationStateChanged. Built with no arguments, it allocates and owns the native listener,
 * then connects itself as the director so native notifications reach the Java override. Ownership
 * can move to the native side with swigReleaseOwnership and back with swigTakeOwnership. Either
 * way, delete frees the native object only while swigCMemOwn is true, and it zeroes the pointer in
 * every case.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStateChangedListenerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationStateChangedListenerProxy() {
        this(WelvavexSsiCommonJNI.new_ICalibrationStateChangedListenerProxy(), true);
        // Has to run after the delegated constructor, because it passes the pointer and ownership
        // flag that constructor set.
        WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    public static long getCPtr(ICalibrationStateChangedListenerProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void calibrationStateChanged(CalibrationStateChangedEventProxy obj) {
        WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_calibrationStateChanged(this.swigCPtr, this, CalibrationStateChangedEventProxy.getCPtr(obj), obj);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // Clearing the flag before the native delete makes repeated calls, including the one
            // from finalize, do nothing.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStateChangedListenerProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationStateChangedListenerProxy)) {
            return false;
        }
        ICalibrationStateChangedListenerProxy other = (ICalibrationStateChangedListenerProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void swigDirectorDisconnect() {
        // Ownership is dropped before delete, so this call only zeroes the pointer and never frees
        // the native listener.
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        // Sets the Java flag and then informs the native side, so delete will free the native
        // listener again.
        this.swigCMemOwn = true;
        WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_change_ownership(this, this.swigCPtr, true);
    }
}
