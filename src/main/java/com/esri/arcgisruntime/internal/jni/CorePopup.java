/*
 * Wraps a native popup tied to a geo element, built with an explicit popup definition or through
 * fromGeoElement, which takes only the element. Accessors forward the handle to static natives and
 * wrap the returned handles in their Java types. String results such as the title, formatted field
 * values and substituted text come back as UTF-8 bytes and are decoded here. Expression evaluation
 * is started as a CoreTask, and finalize destroys the native popup once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopup {
    static {
        // Class initialization runs before any constructor or static method here, so this call
        // completes before any native method is used.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Zero means no native popup is held; dispose sets it back to zero after destroying the
     * object.
     */
    protected long handle;
    /**
     * Flips to true on the first dispose, so the native popup is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreateWithGeoElement(long p0, long p1);

    public static native void nativeDestroy(long p0);

    private static native long nativeEvaluateExpressionsAsync(long p0);

    private static native long nativeGetEvaluatedElements(long p0);

    private static native long nativeGetFieldValue(long p0, long p1);

    private static native byte[] nativeGetFormattedValue(long p0, long p1);

    private static native long nativeGetPopupDefinition(long p0);

    private static native long nativeGetRequestables(long p0);

    private static native long nativeGetSymbol(long p0);

    private static native byte[] nativeGetTitle(long p0);

    /**
     * Leaves handle at zero; fromHandle assigns the real handle afterwards.
     */
    public CorePopup() {
    }

    private static native long nativeFromGeoElement(long p0);

    private static native long nativeGetFieldValueFromStringAndPopupElement(long p0, String p1, long p2);

    private static native byte[] nativeSubstitute(long p0, String p1);

    public CoreTask evaluateExpressionsAsync() {

        // Returns at once with a task wrapper around the native task handle; the evaluation itself
        // is left to that task.
        return CoreTask.fromHandle(CorePopup.nativeEvaluateExpressionsAsync(this.getHandle()));
    }

    public String getFormattedValue(CorePopupField field) {
        String string = null;
        // A null field sends handle 0; a null byte array gives a null string, otherwise the bytes
        // are decoded as UTF-8.
        byte[] bytes = CorePopup.nativeGetFormattedValue(this.getHandle(), field != null ? field.getHandle() : 0);
        if (bytes != null) try {
            string = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(
                    ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null,
                    null,
                    ex);
        }
        return string;
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CorePopup fromHandle(long handle) {
        CorePopup popup = null;
        if (handle != 0)
        {
            popup = new CorePopup();
            if (popup.handle != 0)
            {
                CorePopup.nativeDestroy(popup.handle);
            }
            popup.handle = handle;
        }
        return popup;
    }

    private void dispose() {
        // Only the first call gets past compareAndSet; a zero handle skips nativeDestroy but still
        // marks the wrapper disposed.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                CorePopup.nativeDestroy(this.getHandle());
            }
            this.handle = 0;
        }
    }

    public CorePopup(CoreElement element, CorePopupDefinition definition) {
        // Each null argument is sent as handle 0, so the element and the definition can be absent
        // independently.
        this.handle = CorePopup.nativeCreateWithGeoElement(element != null ? element.getHandle() : 0, definition != null ? definition.getHandle() : 0);
    }

    public static CorePopup fromGeoElement(CoreElement element) {
        // Takes no definition, unlike the constructor; a native result of 0 makes this return null
        // through fromHandle.
        return CorePopup.fromHandle(CorePopup.nativeFromGeoElement(element != null ? element.getHandle() : 0));
    }

    public CoreArray getEvaluatedElements() {
        return CoreArray.fromHandle(CorePopup.nativeGetEvaluatedElements(this.getHandle()));
    }

    public CoreElement getFieldValue(CorePopupField field) {
        return CoreElement.fromHandle(CorePopup.nativeGetFieldValue(this.getHandle(), field != null ? field.getHandle() : 0));
    }

    public CoreElement getFieldValueFromStringAndPopupElement(
            String fieldName,
            CorePopupElement element) {
        // Looks the value up by field name together with a popup element; a null element sends
        // handle 0.
        return CoreElement.fromHandle(CorePopup.nativeGetFieldValueFromStringAndPopupElement(
                this.getHandle(),
                fieldName,
                element != null ? element.getHandle() : 0));
    }

    public String substitute(String text) {
        String string = null;
        // Sends the text to native code for substitution against this popup and decodes the UTF-8
        // result, with null bytes giving null.
        byte[] bytes = CorePopup.nativeSubstitute(this.getHandle(), text);
        if (bytes != null) try {
            string = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(
                    ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null,
                    null,
                    ex);
        }
        return string;
    }

    public CoreElement getGeoElement() {
        // Calls nativeGetGeoElement, which is declared further down; Java allows this ordering.
        return CoreElement.fromHandle(CorePopup.nativeGetGeoElement(this.getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.fromHandle(CorePopup.nativeGetPopupDefinition(this.getHandle()));
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from dispose is printed to standard error rather than thrown, and
            // super.finalize always runs.
            this.dispose();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CorePopup.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeGetGeoElement(long p0);

    public CoreArrayObservable getRequestables() {
        // Wrapped as CoreArrayObservable, unlike getEvaluatedElements, which uses CoreArray.
        return CoreArrayObservable.fromHandle(CorePopup.nativeGetRequestables(this.getHandle()));
    }

    public CoreSymbol getSymbol() {
        return CoreSymbol.fromHandle(CorePopup.nativeGetSymbol(this.getHandle()));
    }

    public String getTitle() {
        String string = null;
        // A null byte array gives a null title; otherwise the bytes are decoded as UTF-8, a
        // charset every Java platform supports.
        byte[] bytes = CorePopup.nativeGetTitle(this.getHandle());
        if (bytes != null) try {
            string = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(
                    ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null,
                    null,
                    ex);
        }
        return string;
    }
}
