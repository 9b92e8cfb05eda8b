/*
 * Wraps a native point barrier behind a long handle, which comes from the point constructor or
 * from fromHandle. Every getter and setter passes that handle to a static native method, and
 * finalize releases it. Enum values cross the boundary as ints, through getValue going in and
 * fromValue coming back. Names return as UTF-8 byte arrays and are decoded here. Clones and
 * geometry come back as fresh native handles, which are wrapped in new Java objects.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePointBarrier {
    static {
        // Class initialization runs before any constructor or static method of this class, so this
        // call completes before any native method below is reached.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Zero means no native object is held; dispose sets it back to zero after destroying the
     * object.
     */
    protected long handle;
    /**
     * Flips to true on the first dispose, so the native object is destroyed at most once per
     * wrapper.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithPoint(long p0);

    public static native void nativeDestroy(long p0);

    private static native int nativeGetBarrierId(long p0);

    private static native int nativeGetCurbApproach(long p0);

    private static native long nativeGetGeometry(long p0);

    private static native byte[] nativeGetName(long p0);

    private static native int nativeGetLocationStatus(long p0);

    private static native int nativeGetType(long p0);

    /**
     * Leaves handle at zero; fromHandle relies on this and assigns the real handle afterwards.
     */
    public CorePointBarrier() {
    }

    private static native long nativeClone(long p0);

    private static native double nativeGetAddedCost(long p0, String p1);

    private static native void nativeSetAddedCost(long p0, String p1, double p2);

    private static native void nativeSetBarrierId(long p0, int p1);

    private static native void nativeSetCurbApproach(long p0, int p1);

    private static native void nativeSetName(long p0, String p1);

    private static native void nativeSetType(long p0, int p1);

    public void setName(String name) {

        CorePointBarrier.nativeSetName(this.getHandle(), name);
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePointBarrier fromHandle(long handle) {
        CorePointBarrier barrier = null;
        if (handle != 0)
        {
            barrier = new CorePointBarrier();
            if (barrier.handle != 0)
            {
                CorePointBarrier.nativeDestroy(barrier.handle);
            }
            barrier.handle = handle;
        }
        return barrier;
    }

    /**
     * compareAndSet lets only the first call through, and later calls do nothing; a zero handle
     * skips nativeDestroy but still marks the wrapper disposed.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CorePointBarrier.nativeDestroy(this.getHandle());
            }
            this.handle = 0;
        }
    }

    public CorePointBarrier(CorePoint point) {
        // A null point sends handle 0 to the native constructor.
        this.handle = CorePointBarrier.nativeCreateWithPoint(point != null ? point.getHandle() : 0);
    }

    public void setBarrierId(int barrierId) {

        CorePointBarrier.nativeSetBarrierId(this.getHandle(), barrierId);
    }

    public void setCurbApproach(CurbApproach curbApproach) {

        // The enum is sent as its int value, so a null argument throws NullPointerException before
        // any native call.
        CorePointBarrier.nativeSetCurbApproach(this.getHandle(), curbApproach.getValue());
    }

    public void setType(BarrierType type) {

        CorePointBarrier.nativeSetType(this.getHandle(), type.getValue());
    }

    @Override
    public CorePointBarrier clone() {
        // The native copy is adopted through fromHandle, so if the native clone call returns 0
        // this method returns null rather than a wrapper.
        return CorePointBarrier.fromHandle(CorePointBarrier.nativeClone(this.getHandle()));
    }

    public double getAddedCost(String costName) {

        // Costs are keyed by name, the same costName that setAddedCost takes.
        return CorePointBarrier.nativeGetAddedCost(this.getHandle(), costName);
    }

    public void setAddedCost(String costName, double cost) {

        CorePointBarrier.nativeSetAddedCost(this.getHandle(), costName, cost);
    }

    public int getBarrierId() {

        return CorePointBarrier.nativeGetBarrierId(this.getHandle());
    }

    public CurbApproach getCurbApproach() {
        // The native int is turned back into the enum through CurbApproach.fromValue.
        return CurbApproach.fromValue(CorePointBarrier.nativeGetCurbApproach(this.getHandle()));
    }

    public CorePoint getGeometry() {
        return CorePoint.fromHandle(CorePointBarrier.nativeGetGeometry(this.getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from dispose is printed to standard error instead of propagating, and
            // super.finalize runs either way.
            this.dispose();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CorePointBarrier.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public LocationStatus getLocationStatus() {
        return LocationStatus.fromValue(CorePointBarrier.nativeGetLocationStatus(this.getHandle()));
    }

    public String getName() {
        String string = null;
        // A null byte array gives a null name; otherwise the bytes are decoded as UTF-8.
        byte[] bytes = CorePointBarrier.nativeGetName(this.getHandle());
        if (bytes != null) try {
            string = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // Every Java platform must support UTF-8, so this wrap into ArcGISRuntimeException is
            // not expected to run in practice.
            throw new ArcGISRuntimeException(
                    ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null,
                    null,
                    ex);
        }
        return string;
    }

    public BarrierType getType() {
        // The native int is mapped to a BarrierType through fromValue.
        return BarrierType.fromValue(CorePointBarrier.nativeGetType(this.getHandle()));
    }
}
