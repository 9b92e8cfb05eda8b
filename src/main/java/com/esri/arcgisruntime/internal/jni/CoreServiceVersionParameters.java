package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mutable wrapper around a native CoreServiceVersionParameters that the constructor allocates
 * itself and this object owns.
 */
public class CoreServiceVersionParameters {
    static {
        // Ensures the runtime is loaded before nativeCreate runs in the constructor.
        ArcGISRuntimeEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long nativePointer;

    public CoreServiceVersionParameters() {
        // Each instance allocates its own native object, released once by dispose from the
        // finalizer.
        nativePointer = nativeCreate();
    }

    /**
     * Releases the native CoreServiceVersionParameters.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     */
    public static native void nativeDestroy(long nativeHandle);

    /**
     * Sets the access.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     * @param value The access.
     */
    private static native void nativeSetAccess(long nativeHandle, int value);

    /**
     * Gets the access.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     * @return The access.
     */
    private static native int nativeGetAccess(long nativeHandle);

    /**
     * Sets the description.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     * @param value The description.
     */
    private static native void nativeSetDescription(long nativeHandle, String value);

    /**
     * Gets the description.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     * @return The description.
     */
    private static native byte[] nativeGetDescription(long nativeHandle);

    /**
     * Sets the name.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     * @param value The name.
     */
    private static native void nativeSetName(long nativeHandle, String value);

    /**
     * Gets the name.
     * @param nativeHandle Native CoreServiceVersionParameters handle.
     * @return The name.
     */
    private static native byte[] nativeGetName(long nativeHandle);

    /**
     * Default native constructor.
     * @return CoreServiceVersionParameters native handle.
     */
    private static native long nativeCreate();

    /**
     * Sets the access.
     * @param value The access.
     */
    public void setAccess(VersionAccess value) {
        // value must not be null, because getValue is called on it before the native call.
        nativeSetAccess(this.getHandle(), value.getValue());
    }

    /**
     * Gets the access.
     * @return The access.
     */
    public VersionAccess getAccess() {
        return VersionAccess.fromValue(nativeGetAccess(this.getHandle()));
    }

    /**
     * Sets the description.
     * @param value The description.
     */
    public void setDescription(String value) {
        // The Java String goes to native as is, while the getters return UTF-8 bytes that are
        // decoded on the Java side.
        nativeSetDescription(this.getHandle(), value);
    }

    /**
     * Gets the description.
     * @return The description.
     */
    public String getDescription() {
        String result = null;
        // A null byte array from native gives a null result.
        byte[] bytes = nativeGetDescription(this.getHandle());
        if (bytes != null) {
            try {
                result = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                // Cannot happen for UTF-8; if it did, it would be reported as a runtime exception
                // with a user-defined failure code.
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
     * Sets the name.
     * @param value The name.
     */
    public void setName(String value) {
        // Passed straight through; a null name reaches native code unchanged.
        nativeSetName(this.getHandle(), value);
    }

    /**
     * Gets the name.
     * @return The name.
     */
    public String getName() {
        String result = null;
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

    @Override
    public void finalize() throws Throwable {
        try {
            // The finalizer never throws; errors are printed and super.finalize still runs.
            dispose();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreServiceVersionParameters.\n"
                    + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Required internal dispose implementation.
     */
    private void dispose() {
        // Only the first caller frees the native object; repeat calls return here.
        if (!mDisposed.compareAndSet(false, true)) {
            return;
        }
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        // Zeroed so later native calls do not get a dangling pointer.
        nativePointer = 0;
    }
}
