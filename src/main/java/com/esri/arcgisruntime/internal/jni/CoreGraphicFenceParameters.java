/*
 * Builds fence parameters whose native object is made from a graphics array, a buffer distance, or
 * both, and reads the graphics back as a CoreVector. It reuses the handle field and the native
 * destroy call of CoreFenceParameters. fromHandle adopts an existing native object through the
 * private no-argument constructor.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicFenceParameters
    extends CoreFenceParameters
{

    /**
     * Creates no native object of its own; only fromHandle uses it.
     */
    private CoreGraphicFenceParameters() {
    }

    public CoreGraphicFenceParameters(double p0) {
        this.handle = nativeCreateWithBufferDistance(p0);
    }

    public CoreGraphicFenceParameters(CoreArray p0) {
        this.handle = nativeCreateWithGraphics(((p0 == null)?0 :p0 .getHandle()));
    }

    public CoreGraphicFenceParameters(CoreArray p0, double p1) {
        this.handle = nativeCreateWithGraphicsAndBufferDistance(((p0 == null)?0 :p0 .getHandle()), p1);
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreGraphicFenceParameters fromHandle(long p0) {
        CoreGraphicFenceParameters v0;
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreGraphicFenceParameters();
            if (v0 .handle!= 0) {
                CoreFenceParameters.nativeDestroy(v0 .handle);
            }
            ;
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreateWithBufferDistance(double p0);

    private static native long nativeCreateWithGraphics(long p0);

    private static native long nativeCreateWithGraphicsAndBufferDistance(long p0, double p1);

    private static native long nativeGetGraphics(long p0);

    public CoreVector getGraphics() {
        // The graphics come back as a CoreVector, although the constructors take a CoreArray.
        return CoreVector.fromHandle(nativeGetGraphics(getHandle()));
    }

}
