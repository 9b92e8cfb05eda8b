/*
 * Wraps a native error object reached through a long handle, exposing its code, domain, messages
 * and an opaque user-defined failure by passing that handle to static native getters. Instances
 * are built through fromHandle, which returns null for a zero handle, so a lookup such as a load
 * error gives null when there is no error. The native object is destroyed at most once, by dispose
 * or by the finalizer, with an AtomicBoolean blocking a second native destroy.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreError {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Flips to true on the first release, so later dispose or finalize calls skip nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long nativeHandle;

    private static native byte[] nativeGetAdditionalMessage(long nativeHandle);

    private static native int nativeGetCode(long nativeHandle);

    private static native int nativeGetDomain(long nativeHandle);

    private static native byte[] nativeGetMessage(long nativeHandle);

    private static native Object nativeGetUserDefinedFailure(long nativeHandle);

    /**
     * compareAndSet lets only the first caller destroy the handle, even if dispose and finalize
     * race; the handle is then zeroed, so getHandle reports 0 once released.
     */
    private void release() {
        if (mDisposed.compareAndSet(false, true)) {
            // release handle
            if (getHandle() != 0) {
                CoreError.nativeDestroy(getHandle());
            }

            // clear reference
            nativeHandle = 0;
        }
    }

    public String getAdditionalMessage() {
        String additionalMessage = null;

        // A null buffer from native yields a null message rather than an empty string; otherwise
        // the bytes are decoded as UTF-8, and a decoding failure is rethrown as an
        // ArcGISRuntimeException.
        byte[] buffer = nativeGetAdditionalMessage(getHandle());
        if (buffer != null) {
            try {
                additionalMessage = new String(buffer, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return additionalMessage;
    }

    public int getCode() {
        return CoreError.nativeGetCode(getHandle());
    }

    public ErrorDomainType getDomain() {
        // The native int is mapped to an ErrorDomainType constant through fromValue.
        return ErrorDomainType.fromValue(nativeGetDomain(getHandle()));
    }

    public long getHandle() {
        return nativeHandle;
    }

    public String getMessage() {
        String message = null;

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

    public Object getUserDefinedFailure() {
        return CoreError.nativeGetUserDefinedFailure(getHandle());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            release();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreError.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreError fromHandle(long handle) {
        CoreError obj = null;
        // No explicit constructor exists, so the new instance starts with handle 0 and simply
        // adopts the given one.
        if (handle != 0) {
            obj = new CoreError();
            if (obj.nativeHandle != 0) {
                // release the handle because it could be there is already a valid handle
                CoreError.nativeDestroy(obj.nativeHandle);
            }
            obj.nativeHandle = handle;
        }
        return obj;
    }

    public void dispose() {
        release();
    }

    /**
     * Clean up the Cpp objects for this instance
     */
    public static native void nativeDestroy(long nativeHandle);
}
