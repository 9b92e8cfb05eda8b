/*
 * Wraps a native mask parameter that carries one Galileo tracking flag, exposed through
 * getTrackGalileo and setTrackGalileo, which call WelvavexSsiGnssJNI. The constructor stores the
 * subtype address and passes the upcast address to the superclass. delete() frees through the
 * Galileo deleter when owned and then lets the superclass zero its address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGalileoProxy extends ISatelliteMaskParameterProxy {
    private long swigCPtr;

    public ISatelliteMaskParameterTrackGalileoProxy(long cPtr, boolean cMemOwn) {
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterTrackGalileoProxy iSatelliteMaskParameterTrackGalileo) {
        if (iSatelliteMaskParameterTrackGalileo == null) {
            return 0;
        }
        return iSatelliteMaskParameterTrackGalileo.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGalileoProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        // Matches only Galileo wrappers and compares their subtype addresses. A plain
        // ISatelliteMaskParameterProxy over the same object is never equal from this side.
        return (obj instanceof ISatelliteMaskParameterTrackGalileoProxy) && ((ISatelliteMaskParameterTrackGalileoProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public boolean getTrackGalileo() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_getTrackGalileo(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setTrackGalileo(boolean trackGalileo) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_setTrackGalileo(this.swigCPtr, this, trackGalileo);
    }
}
