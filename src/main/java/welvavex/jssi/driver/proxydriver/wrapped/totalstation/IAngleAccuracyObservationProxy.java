/*
 * Wraps a native angle accuracy observation as a subclass of ITSObservationProxy and reads its
 * horizontal and vertical angle accuracies as doubles through WelvavexSsiTotalStationJNI. The
 * constructor hands the superclass the address converted by
 * IAngleAccuracyObservationProxy_SWIGUpcast. It keeps the unconverted address in its own swigCPtr
 * for its own calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAngleAccuracyObservationProxy extends ITSObservationProxy {
    private long swigCPtr;

    public IAngleAccuracyObservationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IAngleAccuracyObservationProxy iAngleAccuracyObservationProxy) {
        return iAngleAccuracyObservationProxy == null ? 0 : iAngleAccuracyObservationProxy.swigCPtr;
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IAngleAccuracyObservationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IAngleAccuracyObservationProxy ? ((IAngleAccuracyObservationProxy) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public double getHorizontalAngleAccuracy() {
        return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getHorizontalAngleAccuracy(this.swigCPtr, this);
    }

    public double getVerticalAngleAccuracy() {
        return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getVerticalAngleAccuracy(this.swigCPtr, this);
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
