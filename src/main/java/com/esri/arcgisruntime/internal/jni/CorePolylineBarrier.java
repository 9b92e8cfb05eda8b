/*
 * Wraps a native polyline barrier behind a long handle, which comes from a MultipartWrapper
 * polyline or from fromHandle. Each accessor forwards the handle to a static native method, and
 * finalize destroys the native object once through dispose. Barrier type crosses as an int, and
 * names return as UTF-8 bytes. Cost scale factors are stored per cost name.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolylineBarrier {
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

    private static native long nativeCreateWithPolyline(long p0);

    public static native void nativeDestroy(long p0);

    private static native int nativeGetBarrierId(long p0);

    private static native long nativeGetGeometry(long p0);

    private static native byte[] nativeGetName(long p0);

    private static native int nativeGetType(long p0);

    /**
     * Leaves handle at zero; fromHandle assigns the real handle afterwards.
     */
    public CorePolylineBarrier() {
    }

    private static native long nativeClone(long p0);

    private static native double nativeGetScaleFactorForCost(long p0, String p1);

    private static native void nativeSetBarrierId(long p0, int p1);

    private static native void nativeSetName(long p0, String p1);

    private static native void nativeSetScaleFactorForCost(long p0, String p1, double p2);

    private static native void nativeSetType(long p0, int p1);

    public void setName(String name) {

        CorePolylineBarrier.nativeSetName(this.getHandle(), name);
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePolylineBarrier fromHandle(long handle) {
        CorePolylineBarrier barrier = null;
        if (handle != 0)
        {
            barrier = new CorePolylineBarrier();
            if (barrier.handle != 0)
            {
                CorePolylineBarrier.nativeDestroy(barrier.handle);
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
                CorePolylineBarrier.nativeDestroy(this.getHandle());
            }
            this.handle = 0;
        }
    }

    public CorePolylineBarrier(MultipartWrapper polyline) {
        // Polylines are passed as MultipartWrapper; null sends handle 0 to the native constructor.
        this.handle = CorePolylineBarrier.nativeCreateWithPolyline(polyline != null ? polyline.getHandle() : 0);
    }

    public void setBarrierId(int barrierId) {

        CorePolylineBarrier.nativeSetBarrierId(this.getHandle(), barrierId);
    }

    public void setType(BarrierType type) {

        // A null type throws NullPointerException at getValue before the native call.
        CorePolylineBarrier.nativeSetType(this.getHandle(), type.getValue());
    }

    @Override
    public CorePolylineBarrier clone() {
        // If the native clone returns 0, fromHandle gives null, so callers may receive null here.
        return CorePolylineBarrier.fromHandle(CorePolylineBarrier.nativeClone(this.getHandle()));
    }

    public double getScaleFactorForCost(String costName) {

        // Scale factors are keyed by costName, the same key that setScaleFactorForCost takes.
        return CorePolylineBarrier.nativeGetScaleFactorForCost(this.getHandle(), costName);
    }

    public void setScaleFactorForCost(String costName, double scaleFactor) {

        CorePolylineBarrier.nativeSetScaleFactorForCost(this.getHandle(), costName, scaleFactor);
    }

    public int getBarrierId() {

        return CorePolylineBarrier.nativeGetBarrierId(this.getHandle());
    }

    public MultipartWrapper getGeometry() {
        // The geometry comes back as a MultipartWrapper, the same type the constructor accepts.
        return MultipartWrapper.fromHandle(CorePolylineBarrier.nativeGetGeometry(this.getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    public String getName() {
        String string = null;
        byte[] bytes = CorePolylineBarrier.nativeGetName(this.getHandle());
        // A null byte array gives a null name; otherwise the bytes are decoded as UTF-8, and an
        // encoding failure is rethrown as ArcGISRuntimeException.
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
            System.err.println("Error - exception thrown in finalizer of CorePolylineBarrier.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public BarrierType getType() {
        // The native int is mapped to a BarrierType through fromValue.
        return BarrierType.fromValue(CorePolylineBarrier.nativeGetType(this.getHandle()));
    }
}
