/*
 * Wraps a native point cloud layer, built either from a CoreItem or from a URI string. It exposes
 * the layer's altitude offset and URI through static natives keyed by the inherited handle field.
 * fromHandle adopts an existing native layer instead of creating one.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CorePointCloudLayer extends CoreLayer {

    private static native long nativeCreateWithItem(long p0);

    private static native long nativeCreateWithURI(String p0);

    private static native double nativeGetAltitudeOffset(long p0);

    private static native byte[] nativeGetURI(long p0);

    private static native void nativeSetAltitudeOffset(long p0, double p1);

    /**
     * Private, so plain instances only come from fromHandle, which assigns the handle right after
     * construction.
     */
    private CorePointCloudLayer() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePointCloudLayer fromHandle(long handle) {
        CorePointCloudLayer layer = null;
        if (handle != 0)
        {
            layer = new CorePointCloudLayer();
            if (layer.handle != 0)
            {
                CoreLayer.nativeDestroy(layer.handle);
            }
            layer.handle = handle;
        }
        return layer;
    }

    public void setAltitudeOffset(double altitudeOffset) {

        // The offset is forwarded unchanged, with no range check on the Java side.
        CorePointCloudLayer.nativeSetAltitudeOffset(this.getHandle(), altitudeOffset);
    }

    public CorePointCloudLayer(CoreItem item) {
        // A null item sends handle 0 to the native constructor.
        this.handle = CorePointCloudLayer.nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CorePointCloudLayer(String uri) {
        // The URI is passed to native code as a Java String, with no null check here.
        this.handle = CorePointCloudLayer.nativeCreateWithURI(uri);
    }

    public double getAltitudeOffset() {

        return CorePointCloudLayer.nativeGetAltitudeOffset(this.getHandle());
    }

    public String getURI() {
        String string = null;
        // A null byte array gives a null URI; otherwise the bytes are decoded as UTF-8, and an
        // encoding failure is rethrown as ArcGISRuntimeException.
        byte[] bytes = CorePointCloudLayer.nativeGetURI(this.getHandle());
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
}
