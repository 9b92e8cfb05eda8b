/*
 * Wraps a native listener for calibration result events, so Java code can subclass it and override
 * calibrationResults. The no-argument constructor allocates and owns the native listener, then
 * registers this Java object as its director so native dispatch reaches the Java override.
 * swigReleaseOwnership hands ownership to the native side and swigTakeOwnership takes it back.
 * Each of them also updates the native link through change_ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultsListenerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationResultsListenerProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationResultsListenerProxy() {
        this(WelvavexSsiCommonJNI.new_ICalibrationResultsListenerProxy(), true);
        // Relies on the pointer and ownership flag stored by the delegated constructor, so it has
        // to come after that call.
        WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    public static long getCPtr(ICalibrationResultsListenerProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void calibrationResults(CalibrationResultsEventProxy obj) {
        // The event goes down as both its pointer and its Java wrapper; a null event becomes
        // pointer 0.
        WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_calibrationResults(this.swigCPtr, this, CalibrationResultsEventProxy.getCPtr(obj), obj);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationResultsListenerProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationResultsListenerProxy)) {
            return false;
        }
        ICalibrationResultsListenerProxy other = (ICalibrationResultsListenerProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        // With the flag false, a later delete or finalize only zeroes the pointer and leaves the
        // native listener alive.
        this.swigCMemOwn = false;
        WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_change_ownership(this, this.swigCPtr, true);
    }
}
