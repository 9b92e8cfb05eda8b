/*
 * Creates a web tiled layer whose native object comes from nativeCreate. fromHandle instead adopts
 * an existing nonzero handle and returns null for 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreOpenStreetMapLayer extends CoreWebTiledLayer {
    private static native long nativeCreate();

    public CoreOpenStreetMapLayer() {
        this.handle = nativeCreate();
    }

    public static CoreOpenStreetMapLayer fromHandle(long handle) {
        if (handle != 0) {
            CoreOpenStreetMapLayer obj = new CoreOpenStreetMapLayer();
            long previousHandle = obj.handle;
            if (previousHandle != 0) {
                // The constructor has already created a native layer, so that handle is destroyed
                // through CoreLayer.nativeDestroy before the given handle replaces it.
                CoreLayer.nativeDestroy(previousHandle);
            }
            obj.handle = handle;
            return obj;
        }
        return null;
    }
}
