/*
 * Wraps a native NMEA output object that is built from a load string and exposes its text through
 * getOutput. Like the sibling wrappers, it keeps a raw pointer and an ownership flag, and delete
 * or finalize frees the native object only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaOutputProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public NmeaOutputProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * The object built here owns its native instance, so delete or garbage collection frees it.
     */
    public NmeaOutputProxy(String load) {
        this(WelvavexSsiGnssJNI.new_NmeaOutputProxy(load), true);
    }

    public static long getCPtr(NmeaOutputProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    /**
     * Synchronized so that a finalizer and an explicit delete cannot both pass the ownership
     * check.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_NmeaOutputProxy(this.swigCPtr);
            }
            // After this, getOutput passes a zero pointer to native code.
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        return (other instanceof NmeaOutputProxy) && (((NmeaOutputProxy) other).swigCPtr == this.swigCPtr);
    }

    public String getOutput() {
        return WelvavexSsiGnssJNI.NmeaOutputProxy_getOutput(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
