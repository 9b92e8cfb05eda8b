/*
 * Wraps a native autofocus calibration as a subclass of ICalibrationContainerProxy. The static
 * getAutoFocusCalibration passes a calibration container's address to native code and wraps the
 * address it gets back. The constructor passes the upcast address to the superclass and keeps its
 * own address for delete, equality and hashing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutoFocusCalibrationProxy extends ICalibrationContainerProxy {
    private long swigCPtr;

    public IAutoFocusCalibrationProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IAutoFocusCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static IAutoFocusCalibrationProxy getAutoFocusCalibration(ICalibrationContainerProxy iCalibrationContainerProxy) {
        // A zero address becomes null. Otherwise the wrapper is built with cMemoryOwn false, so
        // its own delete skips delete_IAutoFocusCalibrationProxy.
        long IAutoFocusCalibrationProxy_getAutoFocusCalibration = WelvavexSsiTotalStationJNI.IAutoFocusCalibrationProxy_getAutoFocusCalibration(ICalibrationContainerProxy.getCPtr(iCalibrationContainerProxy), iCalibrationContainerProxy);
        return IAutoFocusCalibrationProxy_getAutoFocusCalibration == 0 ? null : new IAutoFocusCalibrationProxy(IAutoFocusCalibrationProxy_getAutoFocusCalibration, false);
    }

    public static long getCPtr(IAutoFocusCalibrationProxy iAutoFocusCalibrationProxy) {
        return iAutoFocusCalibrationProxy == null ? 0 : iAutoFocusCalibrationProxy.swigCPtr;
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IAutoFocusCalibrationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IAutoFocusCalibrationProxy ? ((IAutoFocusCalibrationProxy) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
