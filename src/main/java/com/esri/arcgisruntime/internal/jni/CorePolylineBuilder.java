/*
 * Wraps a native polyline builder, started either from a polyline passed as a MultipartWrapper or
 * from a spatial reference. It keeps its handle in the inherited nativeHandle field. fromHandle
 * adopts an existing native builder instead of creating one.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolylineBuilder extends CoreMultipartBuilder {

    private static native long nativeCreateFromPolyline(long p0);

    private static native long nativeCreateFromSpatialReference(long p0);

    /**
     * Private, so plain instances only come from fromHandle, which assigns the handle right after
     * construction.
     */
    private CorePolylineBuilder() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePolylineBuilder fromHandle(long handle) {
        CorePolylineBuilder builder = null;
        if (handle != 0)
        {
            builder = new CorePolylineBuilder();
            if (builder.nativeHandle != 0)
            {
                // Releases through CoreGeometryBuilder.nativeDestroy, since this class declares no
                // destroy native of its own.
                CoreGeometryBuilder.nativeDestroy(builder.nativeHandle);
            }
            builder.nativeHandle = handle;
        }
        return builder;
    }

    public CorePolylineBuilder(MultipartWrapper polyline) {
        // A null polyline sends handle 0 to the native constructor.
        this.nativeHandle = CorePolylineBuilder.nativeCreateFromPolyline(polyline != null ? polyline.getHandle() : 0);
    }

    public CorePolylineBuilder(CoreSpatialReference reference) {
        // A null spatial reference sends handle 0 to the native constructor.
        this.nativeHandle = CorePolylineBuilder.nativeCreateFromSpatialReference(reference != null ? reference.getHandle() : 0);
    }
}
