/*
 * Holds a pointer to a native data update built from an observation container, and gives the
 * container back as a wrapper that does not own it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DataUpdateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public DataUpdateProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Creates a new owned native object from the given container's pointer; a null container
     * passes pointer 0.
     */
    public DataUpdateProxy(TSObservationContainerProxy clone) {
        this(WelvavexSsiTotalStationJNI.new_DataUpdateProxy(TSObservationContainerProxy.getCPtr(clone), clone), true);
    }

    public static long getCPtr(DataUpdateProxy obj) {
        return obj != null ? obj.swigCPtr : 0;
    }

    /**
     * Each call makes a fresh wrapper with ownership false, so deleting or finalizing it never
     * frees the native container.
     */
    public TSObservationContainerProxy getObservationContainer(){
        return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.DataUpdateProxy_getObservationContainer(this.swigCPtr, this), false);
    }

    /**
     * Frees the owned native object once and clears the pointer, so repeated calls and the
     * finalizer do nothing more.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_DataUpdateProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj){
        // Equality, like hashCode, rests on the native pointer alone.
        return (obj instanceof DataUpdateProxy) && ((DataUpdateProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }


    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
