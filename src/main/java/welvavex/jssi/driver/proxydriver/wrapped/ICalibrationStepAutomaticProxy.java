/*
 * Wraps a native automatic calibration step as a subclass of ICalibrationStepProxy and exposes its
 * automatic action as an AutomaticActionProxy constant. The constructor hands the base class an
 * upcast pointer and keeps the derived-type pointer here, so each class layer holds the address
 * that matches its own native type.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepAutomaticProxy extends ICalibrationStepProxy {
    /**
     * Derived-type pointer, kept separately from the upcast address passed to the base class.
     */
    private long swigCPtr;

    public ICalibrationStepAutomaticProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationStepAutomaticProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Frees through the derived pointer when owning and clears the inherited ownership flag first,
     * so by the time super.delete() runs the base sees a non-owning wrapper.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStepAutomaticProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ICalibrationStepAutomaticProxy)) {
            return false;
        }
        ICalibrationStepAutomaticProxy other = (ICalibrationStepAutomaticProxy) obj;
        // Compares derived-type pointers only.
        return other.swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public AutomaticActionProxy getAutomaticAction() {
        return AutomaticActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_getAutomaticAction(this.swigCPtr, this));
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
