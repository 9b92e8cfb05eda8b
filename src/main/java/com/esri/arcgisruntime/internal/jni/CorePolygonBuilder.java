/*
 * Wraps a native polygon builder, started either from an existing polygon or from a spatial
 * reference, and keeps its handle in the inherited nativeHandle field. toPolyline asks native code
 * for a polyline form of the builder's current contents. fromHandle adopts an existing native
 * builder.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolygonBuilder extends CoreMultipartBuilder {

    private static native long nativeCreateFromPolygon(long p0);

    private static native long nativeCreateFromSpatialReference(long p0);

    private static native long nativeToPolyline(long p0);

    /**
     * Private, so plain instances only come from fromHandle, which assigns the handle right after
     * construction.
     */
    private CorePolygonBuilder() {
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePolygonBuilder fromHandle(long handle) {
        CorePolygonBuilder builder = null;
        if (handle != 0)
        {
            builder = new CorePolygonBuilder();
            if (builder.nativeHandle != 0)
            {
                CoreGeometryBuilder.nativeDestroy(builder.nativeHandle);
            }
            builder.nativeHandle = handle;
        }
        return builder;
    }

    public CorePolygonBuilder(CorePolygon polygon) {
        // A null polygon sends handle 0 to the native constructor.
        this.nativeHandle = CorePolygonBuilder.nativeCreateFromPolygon(polygon != null ? polygon.getHandle() : 0);
    }

    public CorePolygonBuilder(CoreSpatialReference reference) {
        // A null spatial reference sends handle 0 to the native constructor.
        this.nativeHandle = CorePolygonBuilder.nativeCreateFromSpatialReference(reference != null ? reference.getHandle() : 0);
    }

    public MultipartWrapper toPolyline() {
        // The native result is wrapped as a MultipartWrapper, which is the same type the polyline
        // classes use for polylines.
        return MultipartWrapper.fromHandle(CorePolygonBuilder.nativeToPolyline(this.getHandle()));
    }
}
