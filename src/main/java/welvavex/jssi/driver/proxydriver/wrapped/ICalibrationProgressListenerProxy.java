/*
 * Wraps a native calibration progress listener so Java code can receive progress updates. The
 * no-argument constructor allocates the native object, takes ownership of it, and then connects
 * this Java object as its director, so native calls to onCalibrationProgressUpdate reach a Java
 * subclass override. swigReleaseOwnership and swigTakeOwnership move ownership between the two
 * sides. delete frees the native object only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationProgressListenerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationProgressListenerProxy() {
        this(WelvavexSsiCommonJNI.new_ICalibrationProgressListenerProxy(), true);
        // Must follow the delegated constructor, because it passes the swigCPtr and swigCMemOwn
        // values that constructor has just stored.
        WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    public static long getCPtr(ICalibrationProgressListenerProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        // Ownership is cleared before the native delete, so a second call, or finalize after an
        // explicit delete, finds a zero pointer and does nothing.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationProgressListenerProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationProgressListenerProxy)) {
            return false;
        }
        ICalibrationProgressListenerProxy other = (ICalibrationProgressListenerProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void onCalibrationProgressUpdate(CalibrationProgressProxy obj) {
        WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(this.swigCPtr, this, CalibrationProgressProxy.getCPtr(obj), obj);
    }

    public void swigDirectorDisconnect() {
        // Dropping ownership first means the following delete only zeroes the pointer and leaves
        // the native listener alive.
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        // Also tells the native side, so the Java flag and the native ownership link stay in step.
        WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_change_ownership(this, this.swigCPtr, true);
    }
}
