/*
 * Wraps a native scene, a geo model that can be created empty, from a basemap, a basemap style or
 * type, an item, a tiling scheme, a URI, or JSON. Every constructor stores the address returned by
 * a native factory in the inherited handle, while fromHandle adopts an existing address instead.
 * The base surface, the tiling scheme, and the unknown and unsupported JSON dictionaries are read
 * back through getters that wrap native results.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreScene extends CoreGeoModel {
    public CoreScene() {

        // Unlike the private constructors of the filter wrappers, this one allocates a native
        // scene, which fromHandle must then release.
        this.handle = nativeCreate();
    }

    public void setBaseSurface(CoreSurface baseSurface) {
        // A null surface becomes address 0.
        nativeSetBaseSurface(getHandle(), (baseSurface != null) ? baseSurface.getHandle() : 0);
    }

    public static CoreScene fromJSON(String value) {
        // When native code returns 0, fromHandle returns null rather than a scene.
        final long address = nativeFromJSON(value);
        return fromHandle(address);
    }

    public CoreScene(CoreBasemap basemap) {
        this.handle = nativeCreateWithBasemap((basemap != null) ? basemap.getHandle() : 0);
    }

    public CoreScene(BasemapStyle basemapStyle) {
        // basemapStyle must be non-null because its int code is read before the native call. The
        // same holds for basemapType and tilingScheme below.
        this.handle = nativeCreateWithBasemapStyle(basemapStyle.getValue());
    }

    public CoreScene(BasemapType basemapType) {
        this.handle = nativeCreateWithBasemapType(basemapType.getValue());
    }

    public CoreScene(CoreItem item) {
        this.handle = nativeCreateWithItem((item != null) ? item.getHandle() : 0);
    }

    public CoreScene(CoreSceneViewTilingScheme tilingScheme) {
        this.handle = nativeCreateWithTilingScheme(tilingScheme.getValue());
    }

    public CoreScene(String uri) {
        this.handle = nativeCreateWithURI(uri);
    }

    public static CoreScene fromHandle(long nativeHandle) {
        if (nativeHandle != 0) {
            final CoreScene result = new CoreScene();

            // The new CoreScene() above has created a native scene via nativeCreate whenever that
            // returned non-zero. That object is destroyed here before nativeHandle replaces it, so
            // each adoption does not leak an empty scene.
            if (result.handle != 0) {
                CoreGeoModel.nativeDestroy(result.handle);
            }

            result.handle = nativeHandle;
            return result;
        } else {
            return null;
        }
    }

    public CoreSceneViewTilingScheme getSceneViewTilingScheme() {
        final int jniResult = nativeGetSceneViewTilingScheme(getHandle());
        // The tiling scheme arrives as an int code and is mapped to the enum by fromValue.
        return CoreSceneViewTilingScheme.fromValue(jniResult);
    }

    public CoreDictionary getUnknownJSON() {
        final long address = nativeGetUnknownJSON(getHandle());
        return CoreDictionary.fromHandle(address);
    }

    public CoreDictionary getUnsupportedJSON() {
        final long address = nativeGetUnsupportedJSON(getHandle());
        return CoreDictionary.fromHandle(address);
    }

    public CoreSurface getBaseSurface() {
        final long address = nativeGetBaseSurface(getHandle());
        return CoreSurface.fromHandle(address);
    }
    private static native long nativeCreate();
    private static native long nativeCreateWithBasemap(long basemapAddress);
    private static native long nativeCreateWithBasemapStyle( int basemapStyle);
    private static native long nativeCreateWithBasemapType( int basemapType);
    private static native long nativeCreateWithItem(long itemAddress);
    private static native long nativeCreateWithTilingScheme( int tilingScheme);
    private static native long nativeCreateWithURI(String uri);
    private static native long nativeFromJSON(String value);
    private static native long nativeGetBaseSurface(long nativeHandle);
    private static native int nativeGetSceneViewTilingScheme(long nativeHandle);
    private static native long nativeGetUnknownJSON(long nativeHandle);
    private static native long nativeGetUnsupportedJSON(long nativeHandle);
    private static native void nativeSetBaseSurface(long nativeHandle, long baseSurfaceAddress);

}
