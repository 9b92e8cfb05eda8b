/*
 * Wraps a native listener for calibration step changes, so Java code can subclass it and override
 * calibrationStepChanged. The no-argument constructor allocates and owns the native listener, then
 * registers this Java object as its director so native callbacks reach the Java override.
 * swigReleaseOwnership and swigTakeOwnership switch which side frees the native object, and each
 * also reports the change through change_ownership. delete frees only while owning and always
 * zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepChangedListenerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationStepChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationStepChangedListenerProxy() {
        this(WelvavexSsiCommonJNI.new_ICalibrationStepChangedListenerProxy(), true);
        // Uses the pointer and ownership flag stored by the delegated constructor, so this order
        // is required.
        WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    public static long getCPtr(ICalibrationStepChangedListenerProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void calibrationStepChanged(CalibrationStepChangedEventProxy obj) {
        // A null event becomes pointer 0 through getCPtr; the Java wrapper is passed as well.
        WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_calibrationStepChanged(this.swigCPtr, this, CalibrationStepChangedEventProxy.getCPtr(obj), obj);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The flag is cleared before freeing, so a second delete or the one from finalize
            // cannot free twice.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStepChangedListenerProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationStepChangedListenerProxy)) {
            return false;
        }
        ICalibrationStepChangedListenerProxy other = (ICalibrationStepChangedListenerProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void swigDirectorDisconnect() {
        // Dropping ownership first makes delete only zero the pointer, leaving the native listener
        // in place.
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_change_ownership(this, this.swigCPtr, true);
    }
}
