/*
 * Wraps a native popup element that shows a set of popup fields with a title and a description. It
 * is either created from an array of popup fields, whose handle is sent to native code, or adopted
 * from an existing handle through fromHandle. Title and description are written as Java strings
 * and read back as UTF-8 bytes. getFields returns the fields as a CoreVector wrapper around the
 * handle that native code returns. The handle lives in the field inherited from CorePopupElement,
 * and that class's nativeDestroy is used if the handle is replaced.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFieldsPopupElement extends CorePopupElement {

    private static native long nativeCreateWithPopupFields(long fields);

    private static native byte[] nativeGetDescription(long fieldsPopupElement);

    private static native long nativeGetFields(long fieldsPopupElement);

    private static native byte[] nativeGetTitle(long fieldsPopupElement);

    private static native void nativeSetDescription(long fieldsPopupElement, String description);

    private static native void nativeSetTitle(long fieldsPopupElement, String title);


    public String getDescription() {
        String str = null;
        // Reads the current description from native code on every call. A null array gives null.
        byte[] nativebytes = CoreFieldsPopupElement.nativeGetDescription(getHandle());
        if (nativebytes != null) {
            try {
                str = new String(nativebytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every JVM must support UTF-8, so this only converts the checked exception into a
                // runtime error.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return str;
    }

    public CoreVector getFields() {
        // The fields come back as a CoreVector wrapper, while the constructor accepts a CoreArray.
        return CoreVector.fromHandle(CoreFieldsPopupElement.nativeGetFields(getHandle()));
    }

    public String getTitle() {
        String str = null;
        byte[] nativebytes = CoreFieldsPopupElement.nativeGetTitle(getHandle());
        if (nativebytes != null) {
            try {
                str = new String(nativebytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return str;
    }

    /**
     * Only fromHandle uses this constructor. It makes no native call, so an existing handle can be
     * adopted.
     */
    private CoreFieldsPopupElement() {

    }

    public static CoreFieldsPopupElement fromHandle(long handle) {
        CoreFieldsPopupElement coreFieldsPopupElement = null;
        if (handle != 0) {
            coreFieldsPopupElement = new CoreFieldsPopupElement();
            // Any handle already present is destroyed through CorePopupElement before it is
            // overwritten.
            if (coreFieldsPopupElement.handle != 0) {
                CorePopupElement.nativeDestroy(coreFieldsPopupElement.handle);
            }
            coreFieldsPopupElement.handle = handle;
        }
        return coreFieldsPopupElement;
    }


    public CoreFieldsPopupElement(CoreArray popupFields) {
        // A null popupFields is passed as handle 0, and native code decides what that produces.
        handle = CoreFieldsPopupElement.nativeCreateWithPopupFields(
                popupFields != null ? popupFields.getHandle() : 0
        );
    }

    public void setDescription(String description) {
        // description goes to native code as a Java String. getDescription returns it decoded from
        // UTF-8 bytes.
        CoreFieldsPopupElement.nativeSetDescription(getHandle(), description);
    }

    public void setTitle(String title) {
        CoreFieldsPopupElement.nativeSetTitle(getHandle(), title);
    }
}
