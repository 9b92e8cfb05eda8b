/*
 * Builds multipoint geometries in native code, starting either from an existing multipoint or from
 * a spatial reference. Its points are read and set as a mutable point collection, and fromHandle
 * adopts an existing native builder.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipointBuilder extends CoreGeometryBuilder {

    public CoreMultipointBuilder(CoreMultipoint multipoint) {
        // A null multipoint is sent as handle 0, and the next constructor does the same for a null
        // spatial reference.
        nativeHandle = nativeCreateFromMultipoint(multipoint != null ? multipoint.getHandle() : 0);
    }

    public CoreMultipointBuilder(CoreSpatialReference spatialReference) {
        nativeHandle = nativeCreateFromSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0);
    }

    public void setPoints(CoreMutablePointCollection points) {
        // Passes the collection's handle to native code, or 0 for null.
        nativeSetPoints(getHandle(), points != null ? points.getHandle() : 0);
    }

    public CoreMutablePointCollection getPoints() {
        return CoreMutablePointCollection.fromHandle(nativeGetPoints(getHandle()));
    }

    private static native long nativeCreateFromMultipoint(long handle);
    private static native long nativeCreateFromSpatialReference(long handle);
    private static native long nativeGetPoints(long getHandle);
    private static native void nativeSetPoints(long getHandle, long nativeHandle);



    /**
     * Returns null for a zero pointer; otherwise it destroys any native builder created by the
     * constructor chain and stores the given pointer in nativeHandle.
     */
    public static CoreMultipointBuilder fromHandle(long pointer) {
        CoreMultipointBuilder result = null;
        if (pointer != 0) {
            result = new CoreMultipointBuilder();
            if (result.nativeHandle != 0) {
                CoreGeometryBuilder.nativeDestroy(result.nativeHandle);
            }
            result.nativeHandle = pointer;
        }
        return result;
    }

    private CoreMultipointBuilder() {
        // prevent default constructor
    }

}
