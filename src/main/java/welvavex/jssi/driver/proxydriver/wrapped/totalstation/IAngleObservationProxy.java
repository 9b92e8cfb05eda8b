/*
 * Wraps a native angle observation as an ITSObservationProxy subclass; its one query, getAngles,
 * returns the observed spherical angles. The superclass receives the upcast address, while this
 * class keeps its own address for its calls, equality and hashing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IAngleObservationProxy extends ITSObservationProxy {
    private long swigCPtr;

    public IAngleObservationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IAngleObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IAngleObservationProxy iAngleObservationProxy) {
        return iAngleObservationProxy == null ? 0 : iAngleObservationProxy.swigCPtr;
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IAngleObservationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IAngleObservationProxy ? ((IAngleObservationProxy) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public SphericalAnglesProxy getAngles() {
        // The SphericalAnglesProxy is built with cMemoryOwn false and with no zero check, so a
        // zero address from native code is wrapped rather than turned into null.
        return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IAngleObservationProxy_getAngles(this.swigCPtr, this), false);
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
