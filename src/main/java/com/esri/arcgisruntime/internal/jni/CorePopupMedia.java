/*
 * Wraps a native popup media entry, which holds a caption, a title, a media type and a nested
 * value object. Getters and setters forward the handle to static native methods. Text comes back
 * as UTF-8 byte arrays, the type crosses as an int mapped by PopupMediaType, and the value crosses
 * as the handle of a CorePopupMediaValue. Instances come from the constructor, which creates a
 * native object, or from fromHandle, which adopts one. The finalizer destroys the object once
 * through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMedia {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long handle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A 0 handle returns null. Otherwise the returned wrapper owns nativeHandle and destroys it
     * when finalized.
     */
    public static CorePopupMedia fromHandle(long nativeHandle) {
        CorePopupMedia media = null;
        if (nativeHandle != 0) {
            media = new CorePopupMedia();
            // release the object made by the constructor before taking over the given handle
            long oldHandle = media.handle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }
            media.handle = nativeHandle;
        }
        return media;
    }

    public CorePopupMedia() {
        this.handle = CorePopupMedia.nativeCreate();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetCaption(long handle);

    private static native byte[] nativeGetTitle(long handle);

    private static native int nativeGetType(long handle);

    private static native long nativeGetValue(long handle);

    private static native void nativeSetCaption(long handle, String caption);

    private static native void nativeSetTitle(long handle, String title);

    private static native void nativeSetType(long handle, int mediaType);

    private static native void nativeSetValue(long handle, long popupMediaValue);

    public long getHandle() {
        return this.handle;
    }

    private void dispose() {
        // Once-only release: the flag admits one caller, and zeroing the handle keeps later calls
        // from seeing the freed address.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() throws java.lang.Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupMedia.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getCaption() {
        // Null bytes give null; otherwise the bytes are decoded as UTF-8, and an encoding
        // exception is rethrown as an ArcGISRuntimeException, just as in getTitle.
        byte[] captionBytes = nativeGetCaption(getHandle());
        try {
            return captionBytes != null  ? new String(captionBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public String getTitle() {
        byte[] titleBytes = nativeGetTitle(getHandle());
        try {
            return titleBytes != null  ? new String(titleBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public PopupMediaType getType() {
        // The int code is mapped back to the enum by PopupMediaType.fromValue.
        return PopupMediaType.fromValue(nativeGetType(getHandle()));
    }

    public CorePopupMediaValue getValue() {
        // Each call builds a new CorePopupMediaValue wrapper around the handle that native code
        // returns.
        return CorePopupMediaValue.fromHandle(nativeGetValue(getHandle()));
    }

    public void setCaption(String caption) {
        nativeSetCaption(getHandle(), caption);
    }

    public void setTitle(String title) {
        nativeSetTitle(getHandle(), title);
    }

    public void setType(PopupMediaType mediaType) {
        // mediaType must not be null, since getValue() is called on it.
        nativeSetType(getHandle(), mediaType.getValue());
    }

    public void setValue(CorePopupMediaValue popupMediaValue) {
        // A null value is sent as handle 0. A non-null wrapper keeps its own handle and destroys
        // it when finalized.
        nativeSetValue(getHandle(), (popupMediaValue != null ? popupMediaValue.getHandle() : 0));
    }

}
