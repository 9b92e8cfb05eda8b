/*
 * Wraps a native mask parameter that carries one BeiDou tracking flag. getTrackBeiDou reads the
 * flag and setTrackBeiDou writes it, both through WelvavexSsiGnssJNI. The wrapper keeps its own
 * native address, while the superclass gets the upcast one. delete() frees through the BeiDou
 * deleter and then lets the superclass zero its address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackBeiDouProxy extends ISatelliteMaskParameterProxy {
    private long swigCPtr;

    public ISatelliteMaskParameterTrackBeiDouProxy(long cPtr, boolean cMemOwn) {
        // The superclass constructor must finish before this.swigCPtr can be set. Both fields then
        // refer to the same native object, one as the subtype and one as the base.
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackBeiDouProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterTrackBeiDouProxy iSatelliteMaskParameterTrackBeiDou) {
        if (iSatelliteMaskParameterTrackBeiDou == null) {
            return 0;
        }
        return iSatelliteMaskParameterTrackBeiDou.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackBeiDouProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ISatelliteMaskParameterTrackBeiDouProxy) && ((ISatelliteMaskParameterTrackBeiDouProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public boolean getTrackBeiDou() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackBeiDouProxy_getTrackBeiDou(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setTrackBeiDou(boolean trackBeiDou) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackBeiDouProxy_setTrackBeiDou(this.swigCPtr, this, trackBeiDou);
    }
}
