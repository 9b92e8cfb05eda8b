/*
 * Wraps a native vector tile style, reached through a long handle, and exposes its source URI and
 * version as Java strings. Instances come from fromHandle, because the public no-argument
 * constructor leaves the handle at 0. The wrapper then owns that handle and destroys the native
 * object once, through dispose, when the garbage collector finalizes it. Both getters decode the
 * UTF-8 bytes returned by native code and return null when the array is null.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileStyle {

    protected long handle;

    /**
     * A 0 handle yields null rather than an empty wrapper, so callers must check for null. Any
     * other value is adopted as the new object's handle.
     */
    public static CoreVectorTileStyle fromHandle(long handle) {
        CoreVectorTileStyle instance;
        if (handle == 0) {
            instance = null;
        } else {
            instance = new CoreVectorTileStyle();
            if (instance.handle != 0) {
                nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    static {
        // Runs once when the class loads, before any native method of the class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreVectorTileStyle() {

    }

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetSourceURI(long handle);

    private static native byte[] nativeGetVersion(long handle);

    public long getHandle() {
        return handle;
    }

    public String getSourceUri() {
        String val;
        byte[] returnVal = nativeGetSourceURI(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                // UTF-8 is a charset every Java platform must support. The catch is there only
                // because this String constructor declares the checked exception.
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

    public String getVersion() {
        String val;
        byte[] returnVal  = nativeGetVersion(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

    private void dispose() {
        // compareAndSet lets only the first caller through, so the native object is destroyed at
        // most once. Zeroing the handle afterwards means later getters pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreVectorTileStyle.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
