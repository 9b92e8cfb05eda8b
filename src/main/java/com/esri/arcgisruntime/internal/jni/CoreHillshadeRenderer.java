/*
 * Wraps a native hillshade raster renderer built from seven parameters and exposes each of them
 * through a native getter. This class offers no setters, so the values come only from
 * construction. The no-argument constructor makes no native call.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHillshadeRenderer
    extends CoreRasterRenderer
{

    /**
     * Makes no native call.
     */
    public CoreHillshadeRenderer() {
    }

    public CoreHillshadeRenderer(double p0, double p1, double p2, SlopeType p3, double p4, double p5, int p6) {
        // p3 must not be null because getValue is called on it. getSlopeType maps the stored int
        // back through SlopeType.fromValue.
        this.handle = nativeCreateWithParameters(p0, p1, p2, p3 .getValue(), p4, p5, p6);
    }

    private static native long nativeCreateWithParameters(double p0, double p1, double p2, int p3, double p4, double p5, int p6);

    private static native double nativeGetAltitude(long p0);

    private static native double nativeGetAzimuth(long p0);

    private static native int nativeGetOutputBitDepth(long p0);

    private static native double nativeGetPixelSizeFactor(long p0);

    private static native double nativeGetPixelSizePower(long p0);

    private static native int nativeGetSlopeType(long p0);

    private static native double nativeGetZFactor(long p0);

    public double getAltitude() {
        // Each getter reads the native value on every call; nothing is cached in Java.
        return nativeGetAltitude(getHandle());
    }

    public double getAzimuth() {
        return nativeGetAzimuth(getHandle());
    }

    public int getOutputBitDepth() {
        // Returned as the plain int the native side stores, with no enum mapping, unlike
        // getSlopeType.
        return nativeGetOutputBitDepth(getHandle());
    }

    public double getPixelSizeFactor() {
        return nativeGetPixelSizeFactor(getHandle());
    }

    public double getPixelSizePower() {
        return nativeGetPixelSizePower(getHandle());
    }

    public SlopeType getSlopeType() {
        return SlopeType.fromValue(nativeGetSlopeType(getHandle()));
    }

    public double getZFactor() {
        return nativeGetZFactor(getHandle());
    }

}
