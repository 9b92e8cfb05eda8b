/*
 * Wraps a native mask parameter that carries one GLONASS tracking flag, read with getTrackGLONASS
 * and written with setTrackGLONASS through WelvavexSsiGnssJNI. The subtype address is kept here,
 * and the superclass holds the upcast address. Cleanup runs from delete() or finalize() and goes
 * through the GLONASS deleter.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGLONASSProxy extends ISatelliteMaskParameterProxy {
    private long swigCPtr;

    public ISatelliteMaskParameterTrackGLONASSProxy(long cPtr, boolean cMemOwn) {
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGLONASSProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterTrackGLONASSProxy iSatelliteMaskParameterTrackGLONASS) {
        if (iSatelliteMaskParameterTrackGLONASS == null) {
            return 0;
        }
        return iSatelliteMaskParameterTrackGLONASS.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The shared flag is set to false before the native delete. The super.delete() call
            // that follows then finds nothing it owns and only zeroes the base address, so the
            // object is never freed twice.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGLONASSProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ISatelliteMaskParameterTrackGLONASSProxy) && ((ISatelliteMaskParameterTrackGLONASSProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public boolean getTrackGLONASS() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGLONASSProxy_getTrackGLONASS(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setTrackGLONASS(boolean trackGLONASS) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGLONASSProxy_setTrackGLONASS(this.swigCPtr, this, trackGLONASS);
    }
}
