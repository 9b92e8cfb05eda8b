/*
 * Exposes a native expiration record through a handle: whether it has expired, its type, a UTF-8
 * message and a date-time wrapped as CoreDateTime. Objects are built through fromHandle, which
 * gives null for handle 0, and the native side is freed once from the finalizer via the private
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExpiration {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long nativeHandle;

    private static native long nativeGetDateTime(long nativeHandle);

    private static native boolean nativeGetIsExpired(long nativeHandle);

    private static native byte[] nativeGetMessage(long nativeHandle);

    private static native int nativeGetType(long nativeHandle);

    /**
     * The AtomicBoolean check makes repeated calls a no-op, so the handle is never destroyed
     * twice.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            // release handle
            if (getHandle() != 0) {
                CoreExpiration.nativeDestroy(getHandle());
            }

            // clear reference
            nativeHandle = 0;
        }
    }

    public CoreDateTime getDateTime() {
        // Wraps the handle returned by native in a new CoreDateTime each call; a zero handle gives
        // null.
        return CoreDateTime.fromHandle(nativeGetDateTime(getHandle()));
    }

    public long getHandle() {
        return nativeHandle;
    }

    public boolean isExpired() {
        return CoreExpiration.nativeGetIsExpired(getHandle());
    }

    public String getMessage() {
        String message = null;

        // No message from native means null is returned; otherwise the bytes are decoded as UTF-8,
        // with the checked encoding exception rethrown as an ArcGISRuntimeException.
        byte[] buffer = nativeGetMessage(getHandle());
        if (buffer != null) {
            try {
                message = new String(buffer, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return message;
    }

    public ExpirationType2 getType() {
        // The native int is converted to an ExpirationType2 constant through fromValue.
        return ExpirationType2.fromValue(CoreExpiration.nativeGetType(getHandle()));
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreExpiration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreExpiration fromHandle(long handle) {
        CoreExpiration obj = null;
        if (handle != 0) {
            obj = new CoreExpiration();
            if (obj.nativeHandle != 0) {
                // release the handle because it could be there is already a valid handle
                CoreExpiration.nativeDestroy(obj.nativeHandle);
            }
            obj.nativeHandle = handle;
        }
        return obj;
    }

    /**
     * Clean up the Cpp objects for this instance
     */
    public static native void nativeDestroy(long nativeHandle);
}
