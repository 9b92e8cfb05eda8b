/*
 * Wraps a native connection status update that carries one GPRS NTRIP start status. The
 * constructor stores the status as its swigValue int, and getStatus maps the stored int back
 * through GPRSNtripStartStatusProxy.swigToEnum. delete, called directly or from finalize, frees
 * the native object only when this wrapper owns it, then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKConnectionStatusUpdateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public RTKConnectionStatusUpdateProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public RTKConnectionStatusUpdateProxy(GPRSNtripStartStatusProxy status) {
        // status must not be null, since its swigValue is read before the native object is
        // created.
        this(WelvavexSsiGnssJNI.new_RTKConnectionStatusUpdateProxy(status.swigValue()), true);
    }

    public static long getCPtr(RTKConnectionStatusUpdateProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // Reached only once per owned object, because the flag is cleared first.
                WelvavexSsiGnssJNI.delete_RTKConnectionStatusUpdateProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        return (other instanceof RTKConnectionStatusUpdateProxy) && (((RTKConnectionStatusUpdateProxy) other).swigCPtr == this.swigCPtr);
    }

    public GPRSNtripStartStatusProxy getStatus() {
        // Reads the int from native code on each call, so it reflects the current native value.
        return GPRSNtripStartStatusProxy.swigToEnum(WelvavexSsiGnssJNI.RTKConnectionStatusUpdateProxy_getStatus(this.swigCPtr, this));
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
