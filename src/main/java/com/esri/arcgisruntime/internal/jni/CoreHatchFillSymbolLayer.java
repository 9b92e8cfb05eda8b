/*
 * Wraps a native hatch fill symbol layer whose settings are an angle, a separation and a
 * multilayer polyline symbol. Each setting is read and written through static native calls on the
 * handle. The layer can be created empty or from a polyline symbol and an angle. fromHandle adopts
 * an existing handle after destroying the one the public constructor made, using
 * CoreSymbolLayer.nativeDestroy.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHatchFillSymbolLayer
    extends SymbolLayerHandle
{

    public CoreHatchFillSymbolLayer() {
        this.handle = nativeCreate();
    }

    public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol p0, double p1) {
        // A null polyline symbol goes across as handle 0, with the angle unchanged.
        this.handle = nativeCreateWithMultilayerPolylineSymbolAndAngle(((p0 == null)?0 :p0 .getHandle()), p1);
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreHatchFillSymbolLayer fromHandle(long p0) {
        CoreHatchFillSymbolLayer v0;
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreHatchFillSymbolLayer();
            if (v0 .handle!= 0) {
                CoreSymbolLayer.nativeDestroy(v0 .handle);
            }
            ;
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithMultilayerPolylineSymbolAndAngle(long p0, double p1);

    private static native double nativeGetAngle(long p0);

    private static native long nativeGetPolyline(long p0);

    private static native double nativeGetSeparation(long p0);

    private static native void nativeSetAngle(long p0, double p1);

    private static native void nativeSetPolyline(long p0, long p1);

    private static native void nativeSetSeparation(long p0, double p1);

    public double getAngle() {
        return nativeGetAngle(getHandle());
    }

    public CoreMultilayerPolylineSymbol getPolyline() {
        // The returned handle is wrapped by CoreMultilayerPolylineSymbol.fromHandle.
        return CoreMultilayerPolylineSymbol.fromHandle(nativeGetPolyline(getHandle()));
    }

    public double getSeparation() {
        return nativeGetSeparation(getHandle());
    }

    public void setAngle(double p0) {
        // The angle is forwarded unchanged; no normalization or unit conversion happens in Java.
        nativeSetAngle(getHandle(), p0);
    }

    public void setPolyline(CoreMultilayerPolylineSymbol p0) {
        // Passing null sends handle 0 to the native setter.
        nativeSetPolyline(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void setSeparation(double p0) {
        nativeSetSeparation(getHandle(), p0);
    }

}
