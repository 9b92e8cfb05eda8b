/*
 * Builds fence parameters around a graphics overlay, with or without a buffer distance, and can
 * return that overlay as a CoreGraphicsOverlay wrapper. It relies on CoreFenceParameters for the
 * handle and the native destroy call. fromHandle adopts an existing native object through the
 * private no-argument constructor.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicsOverlayFenceParameters
    extends CoreFenceParameters
{

    /**
     * Creates no native object; only fromHandle calls it.
     */
    private CoreGraphicsOverlayFenceParameters() {
    }

    public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay p0) {
        this.handle = nativeCreateWithGraphicsOverlay(((p0 == null)?0 :p0 .getHandle()));
    }

    public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay p0, double p1) {
        this.handle = nativeCreateWithGraphicsOverlayAndBufferDistance(((p0 == null)?0 :p0 .getHandle()), p1);
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreGraphicsOverlayFenceParameters fromHandle(long p0) {
        CoreGraphicsOverlayFenceParameters v0;
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreGraphicsOverlayFenceParameters();
            if (v0 .handle!= 0) {
                CoreFenceParameters.nativeDestroy(v0 .handle);
            }
            ;
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreateWithGraphicsOverlay(long p0);

    private static native long nativeCreateWithGraphicsOverlayAndBufferDistance(long p0, double p1);

    private static native long nativeGetGraphicsOverlay(long p0);

    public CoreGraphicsOverlay getGraphicsOverlay() {
        // CoreGraphicsOverlay.fromHandle turns a zero handle into null and otherwise returns a new
        // wrapper that owns that handle.
        return CoreGraphicsOverlay.fromHandle(nativeGetGraphicsOverlay(getHandle()));
    }

}
