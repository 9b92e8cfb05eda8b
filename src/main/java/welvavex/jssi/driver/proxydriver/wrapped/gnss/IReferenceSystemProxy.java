/*
 * Wraps a native reference-system object in a Java handle. The native address is kept in swigCPtr,
 * and each getter passes that address and this wrapper to WelvavexSsiGnssJNI, which returns the
 * value. swigCMemOwn records whether this wrapper owns the native object. delete(), which
 * finalize() also calls, frees the object at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IReferenceSystemProxy {
    /**
     * When true, delete() frees the native object. It is set to false before the free, so a second
     * delete() cannot free the object again.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IReferenceSystemProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * A null wrapper gives 0, so a missing object reaches native code as a null address.
     */
    public static long getCPtr(IReferenceSystemProxy iReferenceSystem) {
        if (iReferenceSystem == null) {
            return 0;
        }
        return iReferenceSystem.swigCPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_IReferenceSystemProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof IReferenceSystemProxy) && ((IReferenceSystemProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public double getEpoch() {
        // Passing this as well as the address keeps the wrapper reachable for the length of the
        // native call, so finalize() cannot free the object while the call runs.
        return WelvavexSsiGnssJNI.IReferenceSystemProxy_getEpoch(this.swigCPtr, this);
    }

    public int getGlobalEpsgId() {
        return WelvavexSsiGnssJNI.IReferenceSystemProxy_getGlobalEpsgId(this.swigCPtr, this);
    }

    public int getISOId() {
        return WelvavexSsiGnssJNI.IReferenceSystemProxy_getISOId(this.swigCPtr, this);
    }

    public int getId() {
        return WelvavexSsiGnssJNI.IReferenceSystemProxy_getId(this.swigCPtr, this);
    }

    public String getName() {
        return WelvavexSsiGnssJNI.IReferenceSystemProxy_getName(this.swigCPtr, this);
    }

    public TectonicPlateProxy getTectonicPlate() {
        return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.IReferenceSystemProxy_getTectonicPlate(this.swigCPtr, this));
    }

    /**
     * Keeps only the low 32 bits of the address. For example, 0x100000010 hashes to 16.
     */
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
