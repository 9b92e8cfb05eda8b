/*
 * Wraps a native popup element handle and, through fromHandle, returns the subclass wrapper that
 * matches the element type reported by native code. No constructor here creates a native object;
 * instances come from the subclass factories. The finalizer releases the handle once through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupElement {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long handle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A 0 handle gives null. Any type other than the five listed throws
     * UnsupportedOperationException, so a new element type needs its own case here before it can
     * be wrapped.
     */
    public static CorePopupElement fromHandle(long nativeHandle) {
        CorePopupElement result = null;
        if (nativeHandle != 0) {
            // pick the wrapper class matching the native object's type
            PopupElementType type = PopupElementType.fromValue(nativeGetObjectType(nativeHandle));
            switch (type) {

                case ATTACHMENTSPOPUPELEMENT:
                    // The attachments case calls fromAttachmentsHandle, whereas the other four
                    // cases call fromHandle.
                    result = CoreAttachmentsPopupElement.fromAttachmentsHandle(nativeHandle);
                    break;

                case TEXTPOPUPELEMENT:
                    result = CoreTextPopupElement.fromHandle(nativeHandle);
                    break;

                case MEDIAPOPUPELEMENT:
                    result = CoreMediaPopupElement.fromHandle(nativeHandle);
                    break;

                case EXPRESSIONPOPUPELEMENT:
                    result = CoreExpressionPopupElement.fromHandle(nativeHandle);
                    break;

                case FIELDSPOPUPELEMENT:
                    result = CoreFieldsPopupElement.fromHandle(nativeHandle);
                    break;

                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    public long getHandle() {
        return this.handle;
    }

    public static native void nativeDestroy(long handle);

    private static native int nativeGetObjectType(long handle);

    public PopupElementType getObjectType() {
        // Read from native code on every call and never cached.
        return PopupElementType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void dispose() {
        // Once-only release: the flag admits one caller, and the handle is zeroed afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

}
