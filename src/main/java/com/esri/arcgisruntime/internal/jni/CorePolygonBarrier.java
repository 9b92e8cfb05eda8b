/*
 * Wraps a native polygon barrier behind a long handle, which comes from the polygon constructor or
 * from fromHandle. Every getter and setter forwards that handle to a static native method, and
 * finalize destroys the native object once through dispose. Barrier type crosses as an int, and
 * names return as UTF-8 bytes. Cost scale factors are read and written per cost name.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolygonBarrier {
    static {
        // Class initialization runs before any constructor or static method here, so this call
        // completes before any native method is used.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Zero means no native object is held; dispose sets it back to zero after destroying the
     * object.
     */
    protected long handle;
    /**
     * Flips to true on the first dispose, so the native object is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithPolygon(long p0);

    public static native void nativeDestroy(long p0);

    private static native int nativeGetBarrierId(long p0);

    private static native long nativeGetGeometry(long p0);

    private static native byte[] nativeGetName(long p0);

    private static native int nativeGetType(long p0);

    /**
     * Leaves handle at zero; fromHandle assigns the real handle afterwards.
     */
    public CorePolygonBarrier() {
    }

    private static native long nativeClone(long p0);

    private static native double nativeGetScaleFactorForCost(long p0, String p1);

    private static native void nativeSetBarrierId(long p0, int p1);

    private static native void nativeSetName(long p0, String p1);

    private static native void nativeSetScaleFactorForCost(long p0, String p1, double p2);

    private static native void nativeSetType(long p0, int p1);

    public void setName(String name) {

        CorePolygonBarrier.nativeSetName(this.getHandle(), name);
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePolygonBarrier fromHandle(long handle) {
        CorePolygonBarrier barrier = null;
        if (handle != 0)
        {
            barrier = new CorePolygonBarrier();
            if (barrier.handle != 0)
            {
                CorePolygonBarrier.nativeDestroy(barrier.handle);
            }
            barrier.handle = handle;
        }
        return barrier;
    }

    private void dispose() {
        // Only the first call gets past compareAndSet; a zero handle skips nativeDestroy but still
        // marks the wrapper disposed.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CorePolygonBarrier.nativeDestroy(this.getHandle());
            }
            this.handle = 0;
        }
    }

    public CorePolygonBarrier(CorePolygon polygon) {
        // A null polygon sends handle 0 to the native constructor.
        this.handle = CorePolygonBarrier.nativeCreateWithPolygon(polygon != null ? polygon.getHandle() : 0);
    }

    public void setBarrierId(int barrierId) {

        CorePolygonBarrier.nativeSetBarrierId(this.getHandle(), barrierId);
    }

    public void setType(BarrierType type) {

        // A null type throws NullPointerException at getValue before the native call.
        CorePolygonBarrier.nativeSetType(this.getHandle(), type.getValue());
    }

    @Override
    public CorePolygonBarrier clone() {

        // If the native clone returns 0, fromHandle gives null, so callers may receive null here.
        return CorePolygonBarrier.fromHandle(CorePolygonBarrier.nativeClone(this.getHandle()));
    }

    public double getScaleFactorForCost(String costName) {

        // Scale factors are keyed by costName, the same key that setScaleFactorForCost takes.
        return CorePolygonBarrier.nativeGetScaleFactorForCost(this.getHandle(), costName);
    }

    public void setScaleFactorForCost(String costName, double scaleFactor) {

        CorePolygonBarrier.nativeSetScaleFactorForCost(this.getHandle(), costName, scaleFactor);
    }

    public int getBarrierId() {

        return CorePolygonBarrier.nativeGetBarrierId(this.getHandle());
    }

    public CorePolygon getGeometry() {
        // CorePolygon.fromHandle returns null when the native geometry handle is 0, and otherwise
        // a new wrapper.
        return CorePolygon.fromHandle(CorePolygonBarrier.nativeGetGeometry(this.getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    public String getName() {
        String string = null;
        // A null byte array gives a null name; otherwise the bytes are decoded as UTF-8, a charset
        // every Java platform supports.
        byte[] bytes = CorePolygonBarrier.nativeGetName(this.getHandle());
        if (bytes != null) try {
            string = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(
                    ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null,
                    null,
                    ex);
        }
        return string;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from dispose is printed to standard error rather than thrown, and
            // super.finalize always runs.
            this.dispose();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CorePolygonBarrier.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public BarrierType getType() {
        // The native int is mapped to a BarrierType through fromValue.
        return BarrierType.fromValue(CorePolygonBarrier.nativeGetType(this.getHandle()));
    }
}
