/*
 * Wraps a native observation update that is built from a GNSS observation container and gives that
 * container back through getObservations. The wrapper holds a raw pointer and an ownership flag,
 * and delete frees the native object only when the flag is set, then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningObservationUpdateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public PositioningObservationUpdateProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PositioningObservationUpdateProxy(GNSSObservationContainerProxy observations) {
        // Passes both the container's pointer and the container object; a null container gives
        // pointer 0.
        this(WelvavexSsiGnssJNI.new_PositioningObservationUpdateProxy(GNSSObservationContainerProxy.getCPtr(observations), observations), true);
    }

    public static long getCPtr(PositioningObservationUpdateProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // Runs only once, because the flag is cleared first.
                WelvavexSsiGnssJNI.delete_PositioningObservationUpdateProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        return (other instanceof PositioningObservationUpdateProxy) && (((PositioningObservationUpdateProxy) other).swigCPtr == this.swigCPtr);
    }

    public GNSSObservationContainerProxy getObservations() {
        // The returned wrapper is built with ownership false, so deleting it only zeroes its own
        // pointer and never frees the native container.
        return new GNSSObservationContainerProxy(WelvavexSsiGnssJNI.PositioningObservationUpdateProxy_getObservations(this.swigCPtr, this), false);
    }

    public int hashCode() {
        // Uses the low 32 bits of the pointer, which matches the pointer-based equals.
        return (int) this.swigCPtr;
    }
}
