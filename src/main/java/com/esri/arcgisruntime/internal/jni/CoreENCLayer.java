/*
 * Wraps a native ENC layer on top of CoreLayer and uses the handle field that CoreLayer provides.
 * Both constructors create a native layer, either empty or from a cell, and selection and cell
 * access forward that handle to native calls. Environment settings are read without any layer
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreENCLayer
        extends CoreLayer {
    public CoreENCLayer(CoreENCCell cell) {
        // A null cell is sent as handle 0.
        this.handle = nativeCreateWithCell((cell != null) ? cell.getHandle() : 0L);
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithCell(long paramLong);

    private static native long nativeGetEnvironmentSettings();

    private static native long nativeGetCell(long paramLong);

    private static native void nativeSelectFeature(long paramLong1, long paramLong2);

    private static native void nativeClearSelection(long paramLong);

    public CoreENCLayer() {
        this.handle = nativeCreate();
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    /**
     * Static and takes no handle, so the settings returned are not tied to any one layer instance.
     */
    public static CoreENCEnvironmentSettings getEnvironmentSettings() {
        return CoreENCEnvironmentSettings.fromHandle(nativeGetEnvironmentSettings());
    }

    public CoreENCCell getCell() {
        return CoreENCCell.fromHandle(nativeGetCell(getHandle()));
    }

    /**
     * The no-arg constructor already creates a native layer. That layer is destroyed before the
     * given handle is adopted, so the temporary one is not leaked. A zero handle returns null.
     */
    public static CoreENCLayer fromHandle(long handle) {
        CoreENCLayer coreObject = null;
        if (handle != 0L) {
            coreObject = new CoreENCLayer();
            if (coreObject.handle != 0L) {
                CoreLayer.nativeDestroy(coreObject.handle);
            }
            coreObject.handle = handle;
        }
        return coreObject;
    }

    public void selectFeature(CoreENCFeature encFeature) {
        // A null feature is sent as handle 0, with no Java-side check.
        nativeSelectFeature(getHandle(), (encFeature != null) ? encFeature.getHandle() : 0L);
    }
}
