/*
 * Wraps a native mask parameter that carries one IRNSS tracking flag, read and written by
 * getTrackIRNSS and setTrackIRNSS through WelvavexSsiGnssJNI. The wrapper keeps the subtype
 * address, and the superclass gets the upcast one. delete() frees once, through the IRNSS deleter,
 * and then has the superclass zero its address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackIRNSSProxy extends ISatelliteMaskParameterProxy {
    private long swigCPtr;

    public ISatelliteMaskParameterTrackIRNSSProxy(long cPtr, boolean cMemOwn) {
        super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackIRNSSProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterTrackIRNSSProxy iSatelliteMaskParameterTrackIRNSS) {
        if (iSatelliteMaskParameterTrackIRNSS == null) {
            return 0;
        }
        return iSatelliteMaskParameterTrackIRNSS.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackIRNSSProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object obj) {
        return (obj instanceof ISatelliteMaskParameterTrackIRNSSProxy) && ((ISatelliteMaskParameterTrackIRNSSProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public boolean getTrackIRNSS() {
        return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackIRNSSProxy_getTrackIRNSS(this.swigCPtr, this);
    }

    public int hashCode() {
        // Uses only the low 32 bits of the subtype address. For example, 0x200000008 and
        // 0x300000008 both hash to 8.
        return (int) this.swigCPtr;
    }

    public void setTrackIRNSS(boolean trackIRNSS) {
        WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackIRNSSProxy_setTrackIRNSS(this.swigCPtr, this, trackIRNSS);
    }
}
