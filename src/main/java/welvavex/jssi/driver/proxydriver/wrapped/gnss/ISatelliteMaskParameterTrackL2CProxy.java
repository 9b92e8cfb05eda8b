/*
 * Wraps a native mask parameter that carries one L2C tracking flag, accessed through getTrackL2C
 * and setTrackL2C, which call WelvavexSsiGnssJNI. The constructor keeps the subtype address and
 * gives the upcast address to the superclass. Release goes through delete(), which finalize() also
 * calls, and uses the L2C deleter.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackL2CProxy extends ISatelliteMaskParameterProxy {
    private long swigCPtr;

    public ISatelliteMaskParameterTrackL2CProxy(long cPtr, boolean cMemOwn) {
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterTrackL2CProxy iSatelliteMaskParameterTrackL2C) {
        if (iSatelliteMaskParameterTrackL2C == null) {
            return 0;
        }
        return iSatelliteMaskParameterTrackL2C.swigCPtr;
    }

    /**
     * Synchronized, and zeroes the address after freeing, so an explicit delete() followed by
     * finalize() frees the native object only once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackL2CProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ISatelliteMaskParameterTrackL2CProxy) && ((ISatelliteMaskParameterTrackL2CProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public boolean getTrackL2C() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_getTrackL2C(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setTrackL2C(boolean trackL2C) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_setTrackL2C(this.swigCPtr, this, trackL2C);
    }
}
