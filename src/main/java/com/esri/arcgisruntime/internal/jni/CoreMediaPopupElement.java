/*
 * Wraps a native media popup element built from an array of media handles, with a title and
 * description. Strings go to native code as Java Strings but come back as UTF-8 byte arrays that
 * the getters decode. fromHandle wraps an existing native handle, while the public constructor
 * creates a new one.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreMediaPopupElement extends CorePopupElement {

    /**
     * Handle 0 yields null; otherwise any handle the new instance already holds is destroyed
     * before the given one is adopted.
     */
    public static CoreMediaPopupElement fromHandle(long handle) {
        CoreMediaPopupElement ret = handle != 0 ? new CoreMediaPopupElement() : null;
        if (ret != null) {
            if (ret.handle != 0) CorePopupElement.nativeDestroy(ret.handle);
            ret.handle = handle;
        }
        return ret;
    }

    /**
     * A null media array is passed to the native constructor as handle 0.
     */
    public CoreMediaPopupElement(CoreArray media) {
        handle = nativeCreateWithPopupMedia(media != null ? media.getHandle() : 0);
    }

    // SETTERS

    public void setDescription(String value) { nativeSetDescription(getHandle(), value); }
    public void setTitle(String value) { nativeSetTitle(getHandle(), value); }

    // GETTERS

    public String getDescription() {
        // A null byte array maps to a null string. Every Java platform must support UTF-8, so the
        // catch exists only because this String constructor declares the checked exception; it
        // would rethrow as ArcGISRuntimeException.
        byte[] utf8Bytes = nativeGetDescription(getHandle());
        try {
            return utf8Bytes != null ? new String(utf8Bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    /**
     * Media goes in as a CoreArray but comes back wrapped as a CoreVector.
     */
    public CoreVector getMedia() { return CoreVector.fromHandle(nativeGetMedia(getHandle())); }

    public String getTitle() {
        // Decoded the same way as the description, with null bytes giving a null title.
        byte[] utf8Bytes = nativeGetTitle(getHandle());
        try {
            return utf8Bytes != null ? new String(utf8Bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    // JNI SETTERS

    private static native void nativeSetDescription(long nativeHandle, String description);
    private static native void nativeSetTitle(long nativeHandle, String title);

    // JNI GETTERS

    private static native byte[] nativeGetDescription(long nativeHandle);
    private static native long nativeGetMedia(long nativeHandle);
    private static native byte[] nativeGetTitle(long nativeHandle);

    private static native long nativeCreateWithPopupMedia(long media);
    
    private CoreMediaPopupElement() {}
}
