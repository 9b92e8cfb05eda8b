/*
 * Wraps a native popup field: the field it shows, its label and tooltip, whether it is visible or
 * editable, a string option and a value format. Each accessor forwards the handle to a static
 * native method. Text is read back as UTF-8 byte arrays, enums cross as ints, and the format
 * crosses as the handle of a CorePopupFieldFormat. Objects come from the constructor, which
 * creates a fresh native field, or from fromHandle, which adopts an existing one. The finalizer
 * releases the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupField {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native address of the field; 0 after dispose.
     */
    protected long handle;

    /**
     * Set by the first dispose, so nativeDestroy runs at most once per wrapper.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A 0 handle returns null. A nonzero handle becomes owned by the returned wrapper and is
     * destroyed when that wrapper is finalized.
     */
    public static CorePopupField fromHandle(long nativeHandle) {
        CorePopupField field = null;
        if (nativeHandle != 0) {
            field = new CorePopupField();
            // release the object made by the constructor before taking over the given handle
            long oldHandle = field.handle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }
            field.handle = nativeHandle;
        }
        return field;
    }

    public CorePopupField() {
        this.handle = CorePopupField.nativeCreate();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetFieldName(long handle);

    private static native long nativeGetFormat(long handle);

    private static native boolean nativeGetIsEditable(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native byte[] nativeGetLabel(long handle);

    private static native int nativeGetStringFieldOption(long handle);

    private static native byte[] nativeGetTooltip(long handle);

    private static native void nativeSetFieldName(long handle, String fieldName);

    private static native void nativeSetFormat(long handle, long popupFieldFormat);

    private static native void nativeSetIsEditable(long handle, boolean isEditable);

    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    private static native void nativeSetLabel(long handle, String label);

    private static native void nativeSetStringFieldOption(long handle, int stringFieldOption);

    private static native void nativeSetTooltip(long handle, String tooltip);

    public long getHandle() {
        return this.handle;
    }

    private void dispose() {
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
            // An exception from dispose is printed, not rethrown, and super.finalize still runs in
            // the finally block.
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupField.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getFieldName() {
        byte[] fieldNameBytes = nativeGetFieldName(getHandle());
        try {
            // Null from native code gives null; otherwise the bytes are decoded as UTF-8, and an
            // encoding exception is rethrown as an ArcGISRuntimeException. Label and tooltip
            // follow the same pattern.
            return fieldNameBytes != null  ? new String(fieldNameBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public CorePopupFieldFormat getFormat() {
        // Builds a new wrapper on each call. CorePopupFieldFormat.fromHandle returns null for 0,
        // so a field without a format yields null here.
        return CorePopupFieldFormat.fromHandle(nativeGetFormat(getHandle()));
    }

    public boolean getIsEditable() {
        return nativeGetIsEditable(getHandle());
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public String getLabel() {
        byte[] labelBytes = nativeGetLabel(getHandle());
        try {
            return labelBytes != null  ? new String(labelBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public StringFieldOption getStringFieldOption() {
        // The native int is turned into the enum by StringFieldOption.fromValue.
        return StringFieldOption.fromValue(nativeGetStringFieldOption(getHandle()));
    }

    public String getTooltip() {
        byte[] tooltipBytes = nativeGetTooltip(getHandle());
        try {
            return tooltipBytes != null  ? new String(tooltipBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public void setFieldName(String fieldName) {
        nativeSetFieldName(getHandle(), fieldName);
    }

    public void setFormat(CorePopupFieldFormat popupFieldFormat) {
        // A null format is sent as handle 0. A non-null wrapper keeps its own handle and still
        // destroys it when finalized.
        nativeSetFormat(getHandle(), (popupFieldFormat != null ? popupFieldFormat.getHandle() : 0));
    }

    public void setIsEditable(boolean isEditable) {
        nativeSetIsEditable(getHandle(), isEditable);
    }

    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    public void setLabel(String label) {
        nativeSetLabel(getHandle(), label);
    }

    public void setStringFieldOption(StringFieldOption stringFieldOption) {
        // stringFieldOption must not be null, since getValue() is called on it before reaching
        // native code.
        nativeSetStringFieldOption(getHandle(), stringFieldOption.getValue());
    }

    public void setTooltip(String tooltip) {
        nativeSetTooltip(getHandle(), tooltip);
    }

}
