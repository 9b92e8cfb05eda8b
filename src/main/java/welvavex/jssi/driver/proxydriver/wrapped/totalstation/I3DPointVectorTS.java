/*
 * Holds a native vector of 3D points and forwards add, get and size to WelvavexSsiTotalStationJNI
 * using the stored address. Unlike the enum vectors, elements cross as native object addresses:
 * add sends the point's address from I3DPointProxy.getCPtr together with the proxy itself.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.I3DPointProxy;

public class I3DPointVectorTS {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public I3DPointVectorTS(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public I3DPointVectorTS() {
        this(WelvavexSsiTotalStationJNI.new_I3DPointVectorTS(), true);
    }

    public static long getCPtr(I3DPointVectorTS i3DPointVectorTS) {
        return i3DPointVectorTS == null ? 0 : i3DPointVectorTS.swigCPtr;
    }

    public void add(I3DPointProxy i3DPointProxy) {
        WelvavexSsiTotalStationJNI.I3DPointVectorTS_add(this.swigCPtr, this, I3DPointProxy.getCPtr(i3DPointProxy), i3DPointProxy);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_I3DPointVectorTS(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof I3DPointVectorTS ? ((I3DPointVectorTS) obj).swigCPtr == this.swigCPtr : false;
    }

    @Override
    public void finalize() {
        delete();
    }

    public I3DPointProxy get(int i) {
        // A zero address from native code becomes null. Any other address is wrapped with
        // cMemoryOwn false, so the returned I3DPointProxy is not created as owner of the element.
        long I3DPointVectorTS_get = WelvavexSsiTotalStationJNI.I3DPointVectorTS_get(this.swigCPtr, this, i);
        return I3DPointVectorTS_get == 0 ? null : new I3DPointProxy(I3DPointVectorTS_get, false);
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiTotalStationJNI.I3DPointVectorTS_size(this.swigCPtr, this);
    }
}
