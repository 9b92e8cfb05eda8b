/*
 * Base wrapper for native satellite mask parameters. It holds a native address and an ownership
 * flag that its subclasses share. getType() reports the kind of parameter as a
 * SatelliteMaskParameterTypeProxy. The static getSatelliteMaskParameter methods ask the native
 * side for a typed view of a given parameter and wrap any non-zero result in the matching subclass
 * without taking ownership. The native object's lifetime is ended by delete(), called directly or
 * from finalize().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterProxy {
    /**
     * Protected so that subclass delete() methods can clear it before freeing through their own
     * deleter. Once it is false, the base delete() only zeroes the address.
     */
    protected boolean swigCMemOwn;
    /**
     * For a subclass instance, this holds the address that the subclass passed up after converting
     * it with its JNI upcast call.
     */
    private long swigCPtr;

    public ISatelliteMaskParameterProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        if (iSatelliteMaskParameter == null) {
            return 0;
        }
        return iSatelliteMaskParameter.swigCPtr;
    }

    /**
     * A null argument is sent as address 0. A result of 0 becomes null. Any other address is
     * wrapped with cMemOwn false, so deleting or finalizing the returned wrapper never frees the
     * native object; freeing stays with whoever owns it.
     */
    public static ISatelliteMaskParameterMinElevationProxy getSatelliteMaskParameterMinElevation(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterMinElevation(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterMinElevationProxy(cPtr, false);
    }

    /**
     * The typed getters from here on follow the same pattern. Each returns either a non-owning
     * wrapper of its own subclass or null when the native call yields 0.
     */
    public static ISatelliteMaskParameterTrackBeiDouProxy getSatelliteMaskParameterTrackBeiDou(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackBeiDou(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackBeiDouProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackGLONASSProxy getSatelliteMaskParameterTrackGLONASS(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGLONASS(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackGLONASSProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackGPSProxy getSatelliteMaskParameterTrackGPS(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGPS(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackGPSProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackGalileoProxy getSatelliteMaskParameterTrackGalileo(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGalileo(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackGalileoProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackIRNSSProxy getSatelliteMaskParameterTrackIRNSS(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackIRNSS(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackIRNSSProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackL2CProxy getSatelliteMaskParameterTrackL2C(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackL2C(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackL2CProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackL5Proxy getSatelliteMaskParameterTrackL5(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackL5(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackL5Proxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackQZSSProxy getSatelliteMaskParameterTrackQZSS(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackQZSS(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackQZSSProxy(cPtr, false);
    }

    public static ISatelliteMaskParameterTrackSBASProxy getSatelliteMaskParameterTrackSBAS(ISatelliteMaskParameterProxy iSatelliteMaskParameter) {
        long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackSBAS(getCPtr(iSatelliteMaskParameter), iSatelliteMaskParameter);
        if (cPtr == 0) {
            return null;
        }
        return new ISatelliteMaskParameterTrackSBASProxy(cPtr, false);
    }

    /**
     * Frees the native object only when it is owned, then zeroes the address. Repeated calls,
     * including a later one from finalize(), therefore do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        // Also accepts subclass instances and compares this class's own address field. For a
        // subclass wrapper, that field holds the upcast address rather than the address the
        // subclass's own equals compares.
        return (obj instanceof ISatelliteMaskParameterProxy) && ((ISatelliteMaskParameterProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public SatelliteMaskParameterTypeProxy getType() {
        // The native call returns an int code, which swigToEnum maps to the enum constant.
        return SatelliteMaskParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getType(this.swigCPtr, this));
    }

    public int hashCode() {
        // Keeps the low 32 bits of the address, so wrappers that are equal here share a hash.
        return (int) this.swigCPtr;
    }
}
