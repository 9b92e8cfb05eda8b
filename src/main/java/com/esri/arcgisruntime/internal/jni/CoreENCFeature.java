/*
 * Wraps a native ENC feature held as a long handle. Instances normally come from fromHandle, which
 * adopts a native handle; the no-arg constructor creates no native object. Text getters receive
 * UTF-8 byte arrays from native code and decode them, returning null when native code returns no
 * bytes. Geometry, attributes and callout location come back as new wrapper objects built from
 * returned handles. Finalization destroys the adopted handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCFeature {

    /**
     * Makes dispose tear down at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native feature pointer. Zero means no native object, and it is reset to 0 after dispose.
     */
    protected long handle;

    public CoreENCFeature() {
    }

    public static native void nativeDestroy(long paramLong);

    private static native byte[] nativeGetAcronym(long paramLong);

    private static native byte[] nativeGetAttributeDescription(long paramLong, String paramString);

    private static native long nativeGetAttributes(long paramLong);

    private static native byte[] nativeGetDescription(long paramLong);

    private static native long nativeGetGeometry(long paramLong);

    private static native void nativeSetGeometry(long paramLong1, long paramLong2);

    private static native long nativeComputeCalloutLocation(long paramLong1, long paramLong2, long paramLong3);

    /**
     * Returns null for a zero handle. Otherwise the new wrapper owns the given handle, and its
     * finalizer destroys it. Any handle the fresh object already held is destroyed first so it is
     * not leaked.
     */
    public static CoreENCFeature fromHandle(long handle) {
        CoreENCFeature coreObject = null;
        if (handle != 0L) {
            coreObject = new CoreENCFeature();
            if (coreObject.handle != 0L) {
                nativeDestroy(coreObject.handle);
            }
            coreObject.handle = handle;
        }
        return coreObject;
    }

    public String getAcronym() {
        // Null bytes from native code give a null acronym. Non-null bytes are decoded as UTF-8.
        byte[] acronymBytes = nativeGetAcronym(getHandle());
        String acronym = null;
        if (acronymBytes != null) {
            try {
                acronym = new String(acronymBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return acronym;
    }

    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0.
        nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0L);
    }

    public CoreDictionary getAttributes() {
        return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
    }

    public CorePoint computeCalloutLocation(CorePoint locationOnMap, CoreMapView coreMapView) {
        // Both arguments are optional at this layer: a null point or map view is sent as handle 0,
        // and the returned handle is wrapped as a point.
        return CorePoint.fromHandle(nativeComputeCalloutLocation(getHandle(), (locationOnMap != null) ? locationOnMap.getHandle() : 0L, (coreMapView != null) ? coreMapView.getHandle() : 0L));
    }

    public String getAttributeDescription(String attributeKey) {
        // The key is passed as a Java String, while the result comes back as UTF-8 bytes. For
        // example, a null byte array returns null.
        byte[] descriptionBytes = nativeGetAttributeDescription(getHandle(), attributeKey);
        String description = null;
        if (descriptionBytes != null) {
            try {
                description = new String(descriptionBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return description;
    }

    private void dispose() {
        // compareAndSet lets only the first call destroy the handle. Later calls see the flag
        // already set and return.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            this.handle = 0L;
        }
    }

    public String getDescription() {
        byte[] descriptionBytes = nativeGetDescription(getHandle());
        String description = null;
        if (descriptionBytes != null) {
            try {
                description = new String(descriptionBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return description;
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreENCFeature.\n" + e
                    .getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    static {
        // Initializes the runtime environment when the class loads, before any native call.
        ArcGISRuntimeEnvironment.initialize();
    }
}
