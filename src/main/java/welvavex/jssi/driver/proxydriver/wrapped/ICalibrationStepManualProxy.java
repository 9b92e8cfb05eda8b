/*
 * Wraps a native manual calibration step as a subclass of ICalibrationStepProxy and exposes its
 * manual action as a ManualActionProxy constant. The base class receives an upcast pointer, while
 * this class keeps the derived-type pointer for its own JNI calls, for equality and for hashing.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepManualProxy extends ICalibrationStepProxy {
    private long swigCPtr;

    public ICalibrationStepManualProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationStepManualProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * When owning, frees through the derived pointer and clears the shared ownership flag before
     * super.delete(), so the base layer sees a non-owning wrapper.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStepManualProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationStepManualProxy)) {
            return false;
        }
        ICalibrationStepManualProxy other = (ICalibrationStepManualProxy) obj;
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public ManualActionProxy getManualAction() {
        return ManualActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_getManualAction(this.swigCPtr, this));
    }

    public int hashCode() {
        // Hashes the derived pointer truncated to its low 32 bits, which stays consistent with
        // equals.
        return (int) this.swigCPtr;
    }
}
