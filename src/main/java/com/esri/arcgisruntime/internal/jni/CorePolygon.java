/*
 * Wraps a native polygon geometry held in the inherited nativeHandle field. fromHandle adopts an
 * existing handle, and toPolyline asks native code for a polyline form, which comes back as a
 * MultipartWrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolygon extends CoreMultipart {

    private static native long nativeToPolyline(long p0);

    /**
     * Private, so instances only come from fromHandle.
     */
    private CorePolygon() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePolygon fromHandle(long handle) {
        CorePolygon polygon = null;
        if (handle != 0)
        {
            polygon = new CorePolygon();
            if (polygon.nativeHandle != 0)
            {
                CoreGeometry.nativeDestroy(polygon.nativeHandle);
            }
            polygon.nativeHandle = handle;
        }
        return polygon;
    }

    public MultipartWrapper toPolyline() {
        return MultipartWrapper.fromHandle(CorePolygon.nativeToPolyline(this.getHandle()));
    }
}
