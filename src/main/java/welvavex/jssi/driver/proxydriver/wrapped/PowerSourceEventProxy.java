/*
 * Wraps a native event that carries a power source, using an owned pointer freed once by `delete`.
 * The constructor passes both the source's pointer and its wrapper to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class PowerSourceEventProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public PowerSourceEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(PowerSourceEventProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_PowerSourceEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public PowerSourceEventProxy(IPowerSourceProxy powerSource) {
        // A null `powerSource` is passed as pointer 0.
        this(WelvavexSsiCommonJNI.new_PowerSourceEventProxy(IPowerSourceProxy.getCPtr(powerSource), powerSource), true);
    }

    public IPowerSourceProxy getPowerSource() {
        // Each call returns a new non-owning wrapper, so deleting it never frees the event's power
        // source. Two results are equal only by pointer.
        return new IPowerSourceProxy(WelvavexSsiCommonJNI.PowerSourceEventProxy_getPowerSource(this.swigCPtr, this), false);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PowerSourceEventProxy)) {
            return false;
        }
        if (((PowerSourceEventProxy) obj).swigCPtr == this.swigCPtr) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
