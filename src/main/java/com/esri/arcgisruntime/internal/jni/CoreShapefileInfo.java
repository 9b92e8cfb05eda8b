package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only metadata wrapper that owns one native CoreShapefileInfo pointer, freed once at
 * finalization.
 */
public class CoreShapefileInfo {
    static {
        // Native library setup must happen before any native call on this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long nativePointer;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates a corresponding CoreShapefileInfo given a CoreShapefileInfo native pointer.
     * @param nativePointer Native reference to a CoreShapefileInfo.
     */
    public static CoreShapefileInfo fromHandle(long nativePointer) {
        CoreShapefileInfo result = null;
        // Zero gives null, so a caller of getInfo can receive null.
        if (nativePointer != 0) {
            result = new CoreShapefileInfo();
            // The new instance's pointer starts at zero; this only frees a native object made
            // during construction.
            if (result.nativePointer != 0) {
                nativeDestroy(result.nativePointer);
            }
            result.nativePointer = nativePointer;
        }
        return result;
    }

    /**
     * Required internal dispose implementation.
     */
    private void dispose() {
        // The atomic flag makes disposal run at most once, even if called from more than one
        // thread.
        if (!mDisposed.compareAndSet(false, true)) {
            return;
        }
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        // Reset so later getters do not use released memory.
        nativePointer = 0;
    }

    /**
     * Releases the native CoreShapefileInfo.
     * @param nativeHandle Native CoreShapefileInfo handle.
     */
    public static native void nativeDestroy(long nativeHandle);

    /**
     * Gets the copyrightText.
     * @param nativeHandle Native CoreShapefileInfo handle.
     * @return The copyrightText.
     */
    private static native byte[] nativeGetCopyrightText(long nativeHandle);

    /**
     * Gets the credits.
     * @param nativeHandle Native CoreShapefileInfo handle.
     * @return The credits.
     */
    private static native byte[] nativeGetCredits(long nativeHandle);

    /**
     * Gets the description.
     * @param nativeHandle Native CoreShapefileInfo handle.
     * @return The description.
     */
    private static native byte[] nativeGetDescription(long nativeHandle);

    /**
     * Gets the summary.
     * @param nativeHandle Native CoreShapefileInfo handle.
     * @return The summary.
     */
    private static native byte[] nativeGetSummary(long nativeHandle);

    /**
     * Gets the tags.
     * @param nativeHandle Native CoreShapefileInfo handle.
     * @return The tags.
     */
    private static native long nativeGetTags(long nativeHandle);

    /**
     * Gets the thumbnail.
     * @param nativeHandle Native CoreShapefileInfo handle.
     * @return The thumbnail.
     */
    private static native long nativeGetThumbnail(long nativeHandle);

    /**
     * Gets the copyrightText.
     * @return The copyrightText.
     */
    public String getCopyrightText() {
        String result = null;
        // All text getters here decode UTF-8 and keep a null native result as null.
        byte[] bytes = nativeGetCopyrightText(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                // A UTF-8 decode failure cannot occur on a standard JVM; it is wrapped in the
                // runtime exception type.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return result;
    }

    /**
     * Gets the credits.
     * @return The credits.
     */
    public String getCredits() {
        String result = null;
        byte[] bytes = nativeGetCredits(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return result;
    }

    /**
     * Gets the description.
     * @return The description.
     */
    public String getDescription() {
        String result = null;
        byte[] bytes = nativeGetDescription(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return result;
    }

    /**
     * Gets the native pointer.
     * @return The native pointer.
     */
    public long getHandle() {
        return nativePointer;
    }

    /**
     * Gets the summary.
     * @return The summary.
     */
    public String getSummary() {
        String result = null;
        byte[] bytes = nativeGetSummary(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return result;
    }

    @Override
    public void finalize() throws Throwable {
        // Errors are only printed, so finalization of the superclass is never skipped.
        try {
            dispose();
        } catch (Exception exception) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreShapefileInfo.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Gets the tags.
     * @return The tags.
     */
    public CoreArray getTags() {
        // The tags come as a native handle wrapped by CoreArray.fromHandle.
        return CoreArray.fromHandle(nativeGetTags(this.getHandle()));
    }

    /**
     * Gets the thumbnail.
     * @return The thumbnail.
     */
    public CoreImage getThumbnail() {
        // The thumbnail is wrapped through CoreImage.fromHandle, which gets the raw handle,
        // including zero.
        return CoreImage.fromHandle(nativeGetThumbnail(this.getHandle()));
    }
}
