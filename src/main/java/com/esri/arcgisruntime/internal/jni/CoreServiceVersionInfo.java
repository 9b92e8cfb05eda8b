package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native CoreServiceVersionInfo; it is read-only and only made from an
 * existing pointer by fromPointer.
 */
public class CoreServiceVersionInfo {
    static {
        // Loads the runtime before any native method of this class is used.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long nativePointer;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates a corresponding CoreServiceVersionInfo given a CoreServiceVersionInfo native pointer.
     * @param nativePointer Native reference to a CoreServiceVersionInfo.
     */
    public static CoreServiceVersionInfo fromHandle(long nativePointer) {
        CoreServiceVersionInfo result = null;
        // A zero pointer gives null, so callers must check for a missing native object.
        if (nativePointer != 0) {
            result = new CoreServiceVersionInfo();
            // A fresh instance has nativePointer zero, so this only matters if construction ever
            // allocates a native object.
            if (result.nativePointer != 0) {
                nativeDestroy(result.nativePointer);
            }
            // Ownership moves to this wrapper; the native object is destroyed when it is
            // finalized.
            result.nativePointer = nativePointer;
        }
        return result;
    }

    /**
     * Required internal dispose implementation.
     */
    private void dispose() {
        // Only the first call gets past this check, which prevents a double native free.
        if (!mDisposed.compareAndSet(false, true)) {
            return;
        }
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        // Cleared so the object no longer refers to released memory.
        nativePointer = 0;
    }

    /**
     * Releases the native CoreServiceVersionInfo.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     */
    public static native void nativeDestroy(long nativeHandle);

    /**
     * Gets the access.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The access.
     */
    private static native int nativeGetAccess(long nativeHandle);

    /**
     * Gets the commonAncestorDate.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The commonAncestorDate.
     */
    private static native long nativeGetCommonAncestorDate(long nativeHandle);

    /**
     * Gets the creationDate.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The creationDate.
     */
    private static native long nativeGetCreationDate(long nativeHandle);

    /**
     * Gets the description.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The description.
     */
    private static native byte[] nativeGetDescription(long nativeHandle);

    /**
     * Gets the evaluationDate.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The evaluationDate.
     */
    private static native long nativeGetEvaluationDate(long nativeHandle);

    /**
     * Gets the modifiedDate.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The modifiedDate.
     */
    private static native long nativeGetModifiedDate(long nativeHandle);

    /**
     * Gets the name.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The name.
     */
    private static native byte[] nativeGetName(long nativeHandle);

    /**
     * Gets the reconcileDate.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The reconcileDate.
     */
    private static native long nativeGetReconcileDate(long nativeHandle);

    /**
     * Gets the versionId.
     * @param nativeHandle Native CoreServiceVersionInfo handle.
     * @return The versionId.
     */
    private static native long nativeGetVersionId(long nativeHandle);

    /**
     * Gets the access.
     * @return The access.
     */
    public VersionAccess getAccess() {
        // The native int is converted with VersionAccess.fromValue.
        return VersionAccess.fromValue(nativeGetAccess(this.getHandle()));
    }

    /**
     * Gets the commonAncestorDate.
     * @return The commonAncestorDate.
     */
    public CoreDateTime getCommonAncestorDate() {
        // Each date getter wraps the returned handle with CoreDateTime.fromHandle, so a new
        // wrapper is made on every call.
        return CoreDateTime.fromHandle(nativeGetCommonAncestorDate(this.getHandle()));
    }

    /**
     * Gets the creationDate.
     * @return The creationDate.
     */
    public CoreDateTime getCreationDate() {
        return CoreDateTime.fromHandle(nativeGetCreationDate(this.getHandle()));
    }

    /**
     * Gets the description.
     * @return The description.
     */
    public String getDescription() {
        String result = null;
        // The native side returns UTF-8 bytes; null bytes give a null String, not an empty one.
        byte[] bytes = nativeGetDescription(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                // UTF-8 is always supported by the JVM, so this wraps a checked exception that
                // cannot happen in practice.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return result;
    }

    /**
     * Gets the evaluationDate.
     * @return The evaluationDate.
     */
    public CoreDateTime getEvaluationDate() {
        return CoreDateTime.fromHandle(nativeGetEvaluationDate(this.getHandle()));
    }

    @Override
    public void finalize() throws Throwable {
        // Failures while disposing are logged to stderr and never thrown, and the superclass
        // finalizer still runs.
        try {
            dispose();
        } catch (Exception exception) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreServiceVersionInfo.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Gets the native pointer.
     * @return The native pointer.
     */
    public long getHandle() {
        return nativePointer;
    }

    /**
     * Gets the modifiedDate.
     * @return The modifiedDate.
     */
    public CoreDateTime getModifiedDate() {
        return CoreDateTime.fromHandle(nativeGetModifiedDate(this.getHandle()));
    }

    /**
     * Gets the name.
     * @return The name.
     */
    public String getName() {
        String result = null;
        // Same decoding as getDescription: null stays null, and other bytes decode as UTF-8.
        byte[] bytes = nativeGetName(this.getHandle());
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
     * Gets the reconcileDate.
     * @return The reconcileDate.
     */
    public CoreDateTime getReconcileDate() {
        return CoreDateTime.fromHandle(nativeGetReconcileDate(this.getHandle()));
    }

    /**
     * Gets the versionId.
     * @return The versionId.
     */
    public CoreGUID getVersionId() {
        // The id comes back as a native handle and is wrapped by CoreGUID.fromHandle.
        return CoreGUID.fromHandle(nativeGetVersionId(this.getHandle()));
    }
}
