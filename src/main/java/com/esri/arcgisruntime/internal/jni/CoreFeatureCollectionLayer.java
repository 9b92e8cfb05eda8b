/*
 * Layer wrapper built from a feature collection. It exposes that collection and an observable
 * array of sub-layers through native calls on the handle inherited from CoreLayer.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureCollectionLayer extends CoreLayer {
    /**
     * Private, so outside code gets layers only from a collection or through fromHandle.
     */
    private CoreFeatureCollectionLayer() {
    }

    public static CoreFeatureCollectionLayer fromHandle(long handle) {
        CoreFeatureCollectionLayer fromHandle = null;
        if (handle != 0) {
            fromHandle = new CoreFeatureCollectionLayer();
            // Destroys any handle the superclass constructor may already have set, before adopting
            // the given one.
            if (fromHandle.handle != 0) {
                nativeDestroy(fromHandle.handle);
            }
            fromHandle.handle = handle;
        }
        return fromHandle;
    }

    public CoreFeatureCollectionLayer(CoreFeatureCollection featureCollection) {
        // A null collection is passed as handle 0.
        long featureCollection2 = 0;
        if (featureCollection != null) {
            featureCollection2 = featureCollection.getHandle();
        }
        handle = nativeCreateWithFeatureCollection(featureCollection2);
    }

    private static native long nativeCreateWithFeatureCollection(long featureCollection);

    private static native long nativeGetFeatureCollection(long peer);

    public CoreFeatureCollection getFeatureCollection() {
        return CoreFeatureCollection.fromHandle(nativeGetFeatureCollection(getHandle()));
    }

    private static native long nativeGetLayers(long peer);

    public CoreArrayObservable getLayers() {
        return CoreArrayObservable.fromHandle(nativeGetLayers(getHandle()));
    }
}
