/*
 * Wraps a native mask parameter that carries one GPS tracking flag, read and written through
 * WelvavexSsiGnssJNI. Like the other mask subtypes, it keeps the subtype address itself and gives
 * the superclass the upcast one. Ownership is shared through the inherited flag, so delete() frees
 * the object once, through the GPS deleter.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGPSProxy extends ISatelliteMaskParameterProxy {
    private long swigCPtr;

    public ISatelliteMaskParameterTrackGPSProxy(long cPtr, boolean cMemOwn) {
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterTrackGPSProxy iSatelliteMaskParameterTrackGPS) {
        if (iSatelliteMaskParameterTrackGPS == null) {
            return 0;
        }
        return iSatelliteMaskParameterTrackGPS.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGPSProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ISatelliteMaskParameterTrackGPSProxy) && ((ISatelliteMaskParameterTrackGPSProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public boolean getTrackGPS() {
        // This wrapper is passed along with the address so that it stays reachable during the
        // native call, and finalize() cannot free the object mid-call.
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_getTrackGPS(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setTrackGPS(boolean trackGPS) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_setTrackGPS(this.swigCPtr, this, trackGPS);
    }
}
