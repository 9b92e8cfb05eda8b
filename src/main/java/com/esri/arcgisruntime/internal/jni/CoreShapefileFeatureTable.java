package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Shapefile table wrapper whose native lifetime is handled by CoreFeatureTable through the
 * inherited handle field.
 */
public class CoreShapefileFeatureTable extends CoreFeatureTable {

    /**
     * Creates a corresponding CoreShapefileFeatureTable given a CoreShapefileFeatureTable native pointer.
     * @param nativePointer Native reference to a CoreShapefileFeatureTable.
     */
    public static CoreShapefileFeatureTable fromHandle(long nativePointer) {
        CoreShapefileFeatureTable result = null;
        // A zero pointer returns null instead of an empty wrapper.
        if (nativePointer != 0) {
            result = new CoreShapefileFeatureTable();
            // The private constructor sets no handle, so this only frees something if super() ever
            // allocates one.
            if (result.handle != 0) {
                CoreFeatureTable.nativeDestroy(result.handle);
            }
            // Adopts the given pointer as this table's handle.
            result.handle = nativePointer;
        }
        return result;
    }

    /**
     * Default constructor.
     */
    private CoreShapefileFeatureTable() {
        super();
    }

    /**
     * Constructs a CoreShapefileFeatureTable table with the provided path.
     * @param path Initial path for the shapefile.
     */
    public CoreShapefileFeatureTable(String path) {
        super();
        // The path is passed to native code unchanged; the native object is created here and
        // stored in the inherited handle.
        this.handle = nativeCreateWithPath(path);
    }

    /**
     * Constructs a CoreShapefileFeatureTable table with the provided path.
     * @param path Initial path for the shapefile.
     * @return CoreShapefileFeatureTable native handle.
     */
    private static native long nativeCreateWithPath(String path);

    /**
     * Closes an open shapefile.
     * @param nativeHandle Native CoreShapefileFeatureTable handle.
     */
    private static native void nativeClose(long nativeHandle);

    /**
     * Gets the path.
     * @param nativeHandle Native CoreShapefileFeatureTable handle.
     * @return The path.
     */
    private static native byte[] nativeGetPath(long nativeHandle);

    /**
     * Gets the shapefile info.
     * @param nativeHandle Native CoreShapefileFeatureTable handle.
     * @return The shapefile info.
     */
    private static native long nativeGetInfo(long nativeHandle);


    /**
     * Gets the spatialIndexEnabled.
     * @param nativeHandle Native CoreShapefileFeatureTable handle.
     * @return The spatialIndexEnabled.
     */
    private static native boolean nativeGetSpatialIndexEnabled(long nativeHandle);

    /**
     * Closes an open shapefile.
     */
    public void close() {
        // Closes the file on the native side; the Java wrapper and its handle stay valid for
        // release later.
        nativeClose(this.getHandle());
    }

    /**
     * Gets the shapefile info.
     * @return The shapefile info.
     */
    public CoreShapefileInfo getInfo() {
        // A zero info pointer gives null through CoreShapefileInfo.fromPointer.
        return CoreShapefileInfo.fromHandle(nativeGetInfo(this.getHandle()));
    }

    /**
     * Gets the path.
     * @return The path.
     */
    public String getPath() {
        String result = null;
        // Bytes are decoded as UTF-8, and a null array means no path is returned.
        byte[] bytes = nativeGetPath(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return result;
    }

    /**
     * Gets the spatialIndexEnabled.
     * @return The spatialIndexEnabled.
     */
    public boolean isSpatialIndexEnabled() {
        return nativeGetSpatialIndexEnabled(this.getHandle());
    }
}
