/*
 * Wraps a native transportation network dataset by its long handle and reads its name, alias and
 * owning geodatabase. Strings come back from native code as byte arrays and are decoded as UTF-8,
 * with a null array giving null. The wrapper owns its handle once adopted through fromHandle, and
 * the finalizer frees the native object a single time.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransportationNetworkDataset {

    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for a 0 handle; otherwise the new wrapper owns the handle and its finalizer
     * frees it.
     */
    public static CoreTransportationNetworkDataset fromHandle(long handle) {
        CoreTransportationNetworkDataset ret = null;
        if (handle != 0) {
            ret = new CoreTransportationNetworkDataset();
            if (ret.handle != 0) {
                nativeDestroy(ret.handle);
            }
            ret.handle = handle;
        }
        return ret;
    }
    
    private void dispose() {
        /*
         * The native object is destroyed only on the first call;
         * later calls do nothing.
         */
        if (mDisposed.compareAndSet(false, true)) {
            long handle = getHandle();
            if (handle != 0) {
                CoreTransportationNetworkDataset.nativeDestroy(handle);
            }
            // Zeroing the handle after destroying means getHandle returns 0 from then on.
            this.handle = 0;
        }
    }
    
    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetAlias(long handle);
    private static native long nativeGetGeodatabase(long handle);
    private static native byte[] nativeGetName(long handle);

    /**
     * A decoding failure is rethrown as an ArcGISRuntimeException with the user-defined-failure
     * code, the same path getName uses.
     */
    public String getAlias() {
        byte[] bytes = CoreTransportationNetworkDataset.nativeGetAlias(getHandle());
        String ret = null;
        if (bytes != null) {
            try {
                ret = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return ret;
    }

    /**
     * Each call wraps the returned handle in a new CoreGeodatabase, or returns null for 0.
     */
    public CoreGeodatabase getGeodatabase() {
        CoreGeodatabase ret = CoreGeodatabase.fromHandle(CoreTransportationNetworkDataset.nativeGetGeodatabase(getHandle()));
        return ret;
    }

    public long getHandle() {
        return handle;
    }

    public String getName() {
        byte[] bytes = CoreTransportationNetworkDataset.nativeGetName(getHandle());
        String ret = null;
        if (bytes != null) {
            try {
                ret = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return ret;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println(
                "Error - exception thrown in finalizer of CoreTransportationNetworkDataset.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
