/*
 * Wraps one native alvevex info object behind handle and implements LoadableItem by forwarding
 * load, retry, cancel, status and error queries to static native functions. Each listener is kept
 * in a WeakReference, and registering passes this object to native code, which later calls
 * onDoneLoading, onLoadStatusChanged or onRequestRequired; the returned registration handle is
 * stored so the registration can be torn down. Registering a listener replaces any earlier one of
 * the same kind. Teardown runs in a fixed order: registrations are destroyed while handle still
 * names the native object, then the object itself goes, then handle is zeroed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native alvevex info object through handle; the native side is
 * released once, by dispose from the finalizer.
 */
public class CoreAlvevexInfo implements LoadableItem {

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no native object: the no-arg constructor leaves it zero, dispose resets it to
     * zero, and every native call passes it unchecked.
     */
    protected long handle;
    private long mDoneLoadingCallbackHandle;
    /**
     * Held weakly, so registering does not keep the listener alive; once the caller drops it,
     * callbacks find null and take the cleanup branch.
     */
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;

    public CoreAlvevexInfo() {
    }

    public static native void nativeDestroy(long paramLong);

    private static native void nativeCancelLoad(long paramLong);

    private static native int nativeGetLoadStatus(long paramLong);

    private static native long nativeGetLoadError(long paramLong);

    private static native void nativeLoad(long paramLong);

    private static native void nativeRetryLoad(long paramLong);

    /**
     * Each setter gets this wrapper as the target of later callbacks and returns a registration
     * handle, which is kept so the registration can be destroyed.
     */
    private static native long nativeSetDoneLoadingCallback(long paramLong, Object paramObject);

    private static native long nativeSetLoadStatusChangedCallback(long paramLong, Object paramObject);

    private static native long nativeSetRequestRequiredCallback(long paramLong, Object paramObject);

    private static native void nativeDestroyAlvevexInfoDoneLoadingCallback(long paramLong1, long paramLong2);

    private static native void nativeDestroyAlvevexInfoLoadStatusChangedCallback(long paramLong1, long paramLong2);

    private static native void nativeDestroyAlvevexInfoRequestRequiredCallback(long paramLong1, long paramLong2);

    private static native long nativeGetAlvevex(long paramLong);

    /**
     * Wraps an existing native object; a zero handle gives null.
     */
    public static CoreAlvevexInfo fromHandle(long handle) {
        // The wrapper then owns the handle, and its finalizer will destroy that native object.
        if (handle == 0L) {
            return null;
        }
        CoreAlvevexInfo object = new CoreAlvevexInfo();
        object.handle = handle;
        return object;
    }

    @Override
    public void addLoadCompleteListener(ErrorListener2 callback) {
        // Clearing first means a second call replaces the earlier listener, and passing null only
        // removes the current one.
        clearDoneLoadingCallback();
        if (callback != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(callback);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
        }
    }

    @Override
    public void addLoadStatusListener(LoadStatusListener callback) {
        clearLoadStatusChangedCallback();
        if (callback != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
        }
    }

    @Override
    public void addRequestRequiredListener(RequestListener callback) {
        clearRequestRequiredCallback();
        if (callback != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(callback);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
        }
    }

    /**
     * Each clear passes handle together with the registration handle, which is why dispose runs
     * this before destroying the native object.
     */
    private void clearCallbacks() {
        clearDoneLoadingCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
    }

    private void clearDoneLoadingCallback() {
        if (this.mDoneLoadingCallbackHandle != 0L) {
            nativeDestroyAlvevexInfoDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    private void dispose() {
        // compareAndSet lets only the first call through, so this wrapper destroys its native
        // object at most once.
        if (this.mDisposed.compareAndSet(false, true)) {
            clearCallbacks();
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            // From here getHandle returns zero, and later calls hand zero to native code.
            this.handle = 0L;
        }
    }

    private void clearLoadStatusChangedCallback() {
        if (this.mLoadStatusChangedCallbackHandle != 0L) {
            nativeDestroyAlvevexInfoLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    private void clearRequestRequiredCallback() {
        if (this.mRequestRequiredCallbackHandle != 0L) {
            nativeDestroyAlvevexInfoRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception from dispose is printed and swallowed so that super.finalize still
            // runs.
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAlvevexInfo.\n" + e
                    .getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.fromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public LoadStatus2 getLoadStatus() {
        return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreVector getAlvevex() {
        return CoreVector.fromHandle(nativeGetAlvevex(getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    /**
     * Called by native code when loading ends. A live listener receives the wrapped error; with no
     * listener, or one already collected, a non-null error is disposed here so its native object
     * is not left without an owner.
     */
    public void onDoneLoading(long errorHandle) {
        CoreError error = CoreError.fromHandle(errorHandle);
        ErrorListener2 listener = (this.mDoneLoadingCallbackListener != null) ? this.mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.onError(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    /**
     * Called from native code; the int is mapped through LoadStatus2.fromValue before reaching
     * the listener.
     */
    public void onLoadStatusChanged(int loadStatus) {
        // Without a live listener the change is dropped; nothing needs freeing, as the status
        // arrives as a plain int.
        LoadStatusListener listener = (this.mLoadStatusChangedCallbackListener != null) ? this.mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
        }
    }

    /**
     * A live listener receives the wrapped request; otherwise a non-null request is released at
     * once rather than left without an owner.
     */
    public void onRequestRequired(long requestHandle) {
        CoreRequest request = CoreRequest.fromHandle(requestHandle);
        RequestListener listener = (this.mRequestRequiredCallbackListener != null) ? this.mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.onRequest(request);
        } else if (request != null) {
            request.release();
        }
    }

    static {
        // Initializes the runtime environment when the class is initialized, ahead of any native
        // call made through it.
        ArcGISRuntimeEnvironment.initialize();
    }
}
