/*
 * Read-only wrapper over a native mobile basemap layer, exposing its path and sublayer ids; the
 * constructor is private, and fromHandle wraps an existing native handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreMobileBasemapLayer extends CoreLayer {

    /**
     * Returns null for handle 0; otherwise it adopts the handle after destroying any the new
     * instance already held.
     */
    public static CoreMobileBasemapLayer fromHandle(long handle) {
        CoreMobileBasemapLayer ret = handle != 0 ? new CoreMobileBasemapLayer() : null;
        if (ret != null) {
            if (ret.handle != 0) CoreLayer.nativeDestroy(ret.handle);
            ret.handle = handle;
        }
        return ret;
    }

    // GETTERS

    public String getPath() {
        // The path arrives as UTF-8 bytes; null bytes give a null path.
        byte[] utf8Bytes = nativeGetPath(getHandle());
        try {
            return utf8Bytes != null ? new String(utf8Bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    /**
     * The ids come back as a native array handle wrapped in a CoreArray.
     */
    public CoreArray getSublayerIds() { return CoreArray.fromHandle(nativeGetSublayerIds(getHandle())); }

    // JNI GETTERS

    private static native byte[] nativeGetPath(long nativeHandle);
    private static native long nativeGetSublayerIds(long nativeHandle);

    private CoreMobileBasemapLayer() {}
}
