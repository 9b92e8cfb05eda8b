/*
 * Wraps a native popup expression, holding its expression text, name, title and return type,
 * behind a long handle. Each accessor forwards that handle to a static native method. The
 * constructor creates a new native object, while fromHandle adopts one returned by native code.
 * Strings are read back as UTF-8 byte arrays and decoded here, and the return type crosses as an
 * int mapped through PopupExpressionReturnType. getLongValue caches a native instance identifier,
 * and the finalizer frees the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupExpression implements LongProvider {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Filled lazily by getLongValue; null means the identifier has not been fetched yet.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Native address of the expression; set to 0 once dispose has run.
     */
    protected long handle;

    public CorePopupExpression() {
        this.handle = CorePopupExpression.nativeCreate();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetExpression(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetReturnType(long handle);

    private static native byte[] nativeGetTitle(long handle);

    private static native void nativeSetExpression(long handle, String expression);

    private static native void nativeSetName(long handle, String name);

    private static native void nativeSetReturnType(long handle, int returnType);

    private static native void nativeSetTitle(long handle, String title);

    private static native long nativeGetInstanceId(long handle);

    public long getHandle() {
        return this.handle;
    }

    @Override
    public Long getLongValue() {
        if (mInstanceId == null) {
            // The identifier is fetched from native code only on the first call; later calls reuse
            // the cached value.
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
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
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupExpression.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CorePopupExpression fromHandle(long nativeHandle) {
        // A 0 handle returns null. Otherwise the result owns nativeHandle and destroys it when
        // finalized.
        CorePopupExpression result = null;
        if (nativeHandle != 0) {
            result = new CorePopupExpression();
            // release the object made by the constructor before taking over the given handle
            long oldHandle = result.handle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }
            result.handle = nativeHandle;
        }
        return result;
    }

    public String getExpression() {
        // A null array from native code gives null; otherwise the bytes are decoded as UTF-8. Name
        // and title are read the same way.
        byte[] titleBytes = nativeGetExpression(getHandle());
        try {
            return titleBytes != null  ? new String(titleBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public String getName() {
        byte[] titleBytes = nativeGetName(getHandle());
        try {
            return titleBytes != null  ? new String(titleBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public PopupExpressionReturnType getReturnType() {
        // The int code from native code is turned into the enum by
        // PopupExpressionReturnType.fromValue.
        return PopupExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
    }

    public String getTitle() {
        byte[] titleBytes = nativeGetTitle(getHandle());
        try {
            return titleBytes != null  ? new String(titleBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public void setExpression(String expression) {
        // Setters pass Java strings straight to native code, with no encoding step on this side.
        nativeSetExpression(getHandle(), expression);
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public void setReturnType(PopupExpressionReturnType returnType) {
        // returnType must not be null, because getValue() is called on it before the native call.
        nativeSetReturnType(getHandle(), returnType.getValue());
    }

    public void setTitle(String title) {
        nativeSetTitle(getHandle(), title);
    }

}
