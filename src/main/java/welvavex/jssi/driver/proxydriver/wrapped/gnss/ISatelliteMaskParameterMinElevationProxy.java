/*
 * Wraps a native minimum-elevation mask parameter as a subtype of ISatelliteMaskParameterProxy.
 * The constructor gives the superclass the address returned by the JNI upcast call and keeps the
 * original address here for its own native calls. The getters read the current minimum elevation
 * and its two bounds, and setMinElevation writes a new value, all through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterMinElevationProxy extends ISatelliteMaskParameterProxy {
    /**
     * This is a separate field from the superclass's private address, which holds the upcast
     * address. equals, hashCode, getCPtr and the accessors here use this field.
     */
    private long swigCPtr;

    public ISatelliteMaskParameterMinElevationProxy(long cPtr, boolean cMemOwn) {
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterMinElevationProxy iSatelliteMaskParameterMinElevation) {
        if (iSatelliteMaskParameterMinElevation == null) {
            return 0;
        }
        return iSatelliteMaskParameterMinElevation.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The inherited ownership flag is cleared before the subtype deleter runs. The
            // super.delete() call that follows then sees false and only zeroes its own address, so
            // the native object is freed once.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterMinElevationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ISatelliteMaskParameterMinElevationProxy) && ((ISatelliteMaskParameterMinElevationProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public double getMinElevation() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_getMinElevation(this.swigCPtr, this);
    }

    public double getMinElevationMaximum() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_getMinElevationMaximum(this.swigCPtr, this);
    }

    public double getMinElevationMinimum() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_getMinElevationMinimum(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setMinElevation(double minElevation) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_setMinElevation(this.swigCPtr, this, minElevation);
    }
}
