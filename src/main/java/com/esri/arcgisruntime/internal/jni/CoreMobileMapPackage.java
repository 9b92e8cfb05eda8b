/*
 * Wraps a native mobile map package handle so Java code can open a package from a path, drive its
 * loading, and read its maps, item, locator task, expiration, path and version. Each instance
 * method reads nativeHandle, passes it to a matching static native method, and wraps any returned
 * handle in a Java wrapper type. Load events reach up to three weakly held listeners through
 * native callback registrations whose handles are kept in paired fields. Disposal runs once from
 * the finalizer and removes registered callbacks before destroying the package handle, because
 * each removal still passes that handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMobileMapPackage implements LoadableItem {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards dispose so the callback cleanup and native destroy happen at most once, even if
     * dispose were reached from more than one thread.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Each event keeps a weak reference to its listener and the handle of its native callback
     * registration; a handle of 0 means nothing is registered, which the clear methods rely on.
     */
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    /**
     * Zero after the no-argument constructor or after dispose; otherwise this is the handle every
     * native call receives.
     */
    protected long nativeHandle;

    public CoreMobileMapPackage() {
    }

    public CoreMobileMapPackage(String path) {
        nativeHandle = nativeCreateWithPath(path);
    }

    /**
     * Adopts an existing native handle instead of creating one; a 0 handle yields null rather than
     * an empty wrapper. The new instance comes from the no-argument constructor, so its handle is
     * still 0 and the destroy check never fires before the handle is assigned.
     */
    public static CoreMobileMapPackage fromHandle(long handle) {
        CoreMobileMapPackage M = null;
        if (handle != 0L) {
            M = new CoreMobileMapPackage();
            if (M.nativeHandle != 0L) nativeDestroy(M.nativeHandle);
            M.nativeHandle = handle;
        }
        return M;
    }

    /**
     * Both static helpers take only paths, need no instance, and return the native task handle
     * wrapped as a CoreTask.
     */
    public static CoreTask isDirectReadSupportedAsync(String path) {
        long nativeHandle = nativeIsDirectReadSupportedAsync(path);
        return CoreTask.fromHandle(nativeHandle);
    }

    private static native long nativeIsDirectReadSupportedAsync(String path);

    public static CoreTask unpackAsync(String packagePath, String outputPath) {
        long nativeHandle = nativeUnpackAsync(packagePath, outputPath);
        return CoreTask.fromHandle(nativeHandle);
    }

    private static native long nativeUnpackAsync(String packagePath, String outputPath);

    public static native void nativeDestroy(long handle);

    private static native long nativeCreateWithPath(String path);

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMobileMapPackage.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Callbacks are cleared first because each clear call passes nativeHandle, which must still be
     * valid; the handle is then destroyed and zeroed, so later calls through getHandle pass 0.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            clearCallbacks();
            if (getHandle() != 0L) nativeDestroy(getHandle());
            nativeHandle = 0L;
        }
    }

    private void clearCallbacks() {
        clearDoneLoadingCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
    }

    @Override
    public void addLoadCompleteListener(ErrorListener2 l) {
        // Only one listener per event is kept: adding replaces and unregisters the previous one,
        // and passing null just clears it. Only a weak reference is stored, so the caller must
        // hold the listener strongly or events stop once it is collected.
        clearDoneLoadingCallback();
        if (l != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(l);
            // The native side is handed this wrapper rather than the listener, so the event
            // arrives at onDoneLoading, which looks the listener up.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
        }
    }

    private void clearDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0L) {
            nativeDestroyMobileMapPackageDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0L;
            mDoneLoadingCallbackListener = null;
        }
    }

    @Override
    public void cancelLoad() {
        long thisHandle = getHandle();
        nativeCancelLoad(thisHandle);
        return;
    }

    public void close() {
        long thisHandle = getHandle();
        nativeClose(thisHandle);
        return;
    }

    @Override
    public CoreError getLoadError() {
        long thisHandle = getHandle();
        long outHandle = nativeGetLoadError(thisHandle);
        return CoreError.fromHandle(outHandle);
    }

    @Override
    public LoadStatus2 getLoadStatus() {
        long thisHandle = getHandle();
        int outHandle = nativeGetLoadStatus(thisHandle);
        // The native status arrives as an int and is mapped to the LoadStatus2 constant with that
        // value.
        return LoadStatus2.fromValue(outHandle);
    }

    @Override
    public void load() {
        long thisHandle = getHandle();
        nativeLoad(thisHandle);
        return;
    }

    @Override
    public void retryLoad() {
        long thisHandle = getHandle();
        nativeRetryLoad(thisHandle);
        return;
    }

    private static native void nativeDestroyMobileMapPackageDoneLoadingCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyMobileMapPackageRequestRequiredCallback(long nativeHandle, long callbackHandle);

    private static native long nativeSetDoneLoadingCallback(long nativeHandle, Object o);

    private static native long nativeSetLoadStatusChangedCallback(long nativeHandle, Object o);

    private static native long nativeSetRequestRequiredCallback(long nativeHandle, Object o);

    private static native void nativeCancelLoad(long handle);

    private static native void nativeClose(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    public long getHandle() {
        return nativeHandle;
    }

    public CoreExpiration getExpiration() {
        long thisHandle = getHandle();
        long outHandle = nativeGetExpiration(thisHandle);
        return CoreExpiration.fromHandle(outHandle);
    }

    public CoreItem getItem() {
        long thisHandle = getHandle();
        long outHandle = nativeGetItem(thisHandle);
        return CoreItem.fromHandle(outHandle);
    }

    public CoreLocatorTask getLocatorTask() {
        long thisHandle = getHandle();
        long outHandle = nativeGetLocatorTask(thisHandle);
        return CoreLocatorTask.fromHandle(outHandle);
    }

    public CoreArray getMaps() {
        long thisHandle = getHandle();
        long outHandle = nativeGetMaps(thisHandle);
        return CoreArray.fromHandle(outHandle);
    }

    /**
     * The native side returns raw bytes, decoded here as UTF-8; a null array yields null. Java
     * requires every platform to support UTF-8, so the ArcGISRuntimeException branch is not
     * expected to run.
     */
    public String getPath() {
        long thisHandle = getHandle();
        String javaObject = null;
        byte[] output = nativeGetPath(thisHandle);

        if (output != null)
            try {
                javaObject = new String(output, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        return javaObject;
    }

    private static native long nativeGetExpiration(long handle);

    private static native long nativeGetItem(long handle);

    private static native long nativeGetLocatorTask(long handle);

    private static native long nativeGetMaps(long handle);

    private static native byte[] nativeGetPath(long handle);

    private static native byte[] nativeGetVersion(long handle);

    public String getVersion() {
        long thisHandle = getHandle();
        String javaObject = null;
        byte[] output = nativeGetVersion(thisHandle);

        if (output != null)
            try {
                javaObject = new String(output, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        return javaObject;
    }

    /**
     * Turns the native error handle into a CoreError and hands it to the listener if one is still
     * reachable; that listener then owns the error. If no listener was set or it has been
     * collected, the error is disposed here so its native object is released.
     */
    public void onDoneLoading(long nativeErrorHandle) {

        ErrorListener2 listener = null;
        CoreError error = CoreError.fromHandle(nativeErrorHandle);

        if (mDoneLoadingCallbackListener != null) {
            listener = mDoneLoadingCallbackListener.get();
        }

        if (listener != null) {
            listener.onError(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    /**
     * Status changes are dropped silently when no listener is reachable, since only an int is
     * passed and nothing needs releasing.
     */
    public void onLoadStatusChanged(int nativeLoadStatus) {

        LoadStatusListener listener = null;
        if (mLoadStatusChangedCallbackListener != null) {
            listener = mLoadStatusChangedCallbackListener.get();
        }

        if (listener != null)
            listener.onLoadStatusChanged(LoadStatus2.fromValue(nativeLoadStatus));
    }

    /**
     * Same ownership rule as onDoneLoading: a reachable listener receives the request, otherwise
     * the request is released here.
     */
    public void onRequestRequired(long nativeRequestHandle) {

        RequestListener listener = null;
        CoreRequest request = CoreRequest.fromHandle(nativeRequestHandle);

        if (mRequestRequiredCallbackListener != null) {
            listener = mRequestRequiredCallbackListener.get();
        }

        if (listener != null) {
            listener.onRequest(request);
        } else if (request != null) {
            request.release();
        }
    }

    private void clearLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0L) {
            nativeDestroyMobileMapPackageLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0L;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    @Override
    public void addLoadStatusListener(LoadStatusListener l) {
        clearLoadStatusChangedCallback();
        if (l != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(l);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
        }
    }

    @Override
    public void addRequestRequiredListener(RequestListener l) {
        clearRequestRequiredCallback();
        if (l != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(l);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
        }
    }

    private void clearRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0L) {
            nativeDestroyMobileMapPackageRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }
}
