/*
 * Wraps a native angle precision observation as an ITSObservationProxy subclass and reads
 * horizontal and vertical angle precision as doubles through WelvavexSsiTotalStationJNI. The
 * superclass gets the address from IAnglePrecisionObservationProxy_SWIGUpcast. This class keeps
 * its own address for its queries, equality and hash code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAnglePrecisionObservationProxy extends ITSObservationProxy {
    private long swigCPtr;

    public IAnglePrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IAnglePrecisionObservationProxy iAnglePrecisionObservationProxy) {
        return iAnglePrecisionObservationProxy == null ? 0 : iAnglePrecisionObservationProxy.swigCPtr;
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IAnglePrecisionObservationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares this class's own address, not the upcast one held by the superclass, so two
        // wrappers around the same native observation are equal.
        return obj instanceof IAnglePrecisionObservationProxy ? ((IAnglePrecisionObservationProxy) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public double getHorizontalAnglePrecision() {
        return WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_getHorizontalAnglePrecision(this.swigCPtr, this);
    }

    public double getVerticalAnglePrecision() {
        return WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_getVerticalAnglePrecision(this.swigCPtr, this);
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
