/*
 * Wraps a native offline-map task, held as a long handle, behind a Java API. Each method passes
 * getHandle(), and the handles of its object arguments, to a static native method, then wraps the
 * returned handle in a CoreTask or job object. A null argument is sent as handle 0. Four native
 * callbacks are registered by handing this wrapper to a native setter; the returned registration
 * handle is kept for unregistering, while the Java listener is held only weakly. dispose runs once
 * from finalize and removes every registration before it destroys the task handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapTask implements LoadableItem {
    /**
     * Native pointer to the task. A value of 0 means there is none, and dispose resets it to 0
     * after destroying it.
     */
    protected long handle;
    /**
     * Guards dispose so that the native destroy runs at most once. compareAndSet flips it from
     * false to true exactly once, even across threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Registration handle returned by nativeSetDoneLoadingCallback. It is nonzero only while a
     * done-loading callback is registered, and it is the key passed back when unregistering.
     */
    private long mDoneLoadingCallbackHandle;
    /**
     * Held weakly so that registering does not keep the listener alive. Once the listener is
     * collected, get() returns null and onDoneLoading disposes the error itself.
     */
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    /**
     * Same handle-and-weak-listener pair as above, for the ensure-online-map-has-request-handler
     * callback.
     */
    private long mEnsureOnlineMapHasRequestHandlerCallbackHandle;
    private WeakReference<RefreshListener2> mEnsureOnlineMapHasRequestHandlerCallbackListener;
    /**
     * Same pair for the load-status-changed callback.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    /**
     * Same pair for the request-required callback.
     */
    private long mRequestRequiredCallbackHandle;
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;

    static {
        // Calls ArcGISRuntimeEnvironment.initialize() when the class is initialized, which happens
        // before any constructor or static native method here can run.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native entry points. Each takes the task handle first and, where the Java wrapper has an
     * object argument, that object's handle, with 0 standing for null.
     */
    private static native void nativeCancelLoad(long ptr);

    /**
     * The Async variants return the handle of a pending operation, which the Java side wraps in a
     * CoreTask rather than a finished result.
     */
    private static native long nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long ptr, long ptr2);

    private static native long nativeCreateDefaultGenerateOfflineMapParametersAsync(long ptr, long ptr2);

    private static native long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(long ptr, long ptr2, double d, double d2);

    private static native long nativeCreateGenerateOfflineMapParameterOverridesAsync(long ptr, long ptr2);

    private static native long nativeCreateWithOnlineMap(long ptr);

    private static native long nativeCreateWithPortalItem(long ptr);

    public static native void nativeDestroy(long ptr);

    /**
     * Each destroy-callback method takes the task handle and the registration handle returned by
     * the matching setter.
     */
    private static native void nativeDestroyOfflineMapTaskDoneLoadingCallback(long ptr, long ptr2);

    private static native void nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(long ptr, long ptr2);

    private static native void nativeDestroyOfflineMapTaskLoadStatusChangedCallback(long ptr, long ptr2);

    private static native void nativeDestroyOfflineMapTaskRequestRequiredCallback(long ptr, long ptr2);

    private static native long nativeDownloadPreplannedOfflineMap(long ptr, long ptr2, String str);

    private static native long nativeDownloadPreplannedOfflineMapWithExcludeBasemap(long ptr, long ptr2, String str, boolean z);

    private static native long nativeDownloadPreplannedOfflineMapWithParameters(long ptr, long ptr2, String str);

    private static native long nativeGenerateOfflineMap(long ptr, long ptr2, String str);

    private static native long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long ptr, long ptr2, String str, long ptr3);

    private static native long nativeGetLoadError(long ptr);

    private static native int nativeGetLoadStatus(long ptr);

    private static native long nativeGetOfflineMapCapabilitiesAsync(long ptr, long ptr2);

    private static native long nativeGetOnlineMap(long ptr);

    private static native long nativeGetPortalItem(long ptr);

    private static native long nativeGetPreplannedMapAreasAsync(long ptr);

    private static native void nativeLoad(long ptr);

    private static native void nativeRetryLoad(long ptr);

    /**
     * Each setter receives this wrapper rather than the listener and returns a registration
     * handle. The listener is reached only through the weak reference kept in Java.
     */
    private static native long nativeSetDoneLoadingCallback(long ptr, Object obj);

    private static native long nativeSetEnsureOnlineMapHasRequestHandlerCallback(long ptr, Object obj);

    private static native long nativeSetLoadStatusChangedCallback(long ptr, Object obj);

    private static native long nativeSetRequestRequiredCallback(long ptr, Object obj);

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public void load() {
        nativeLoad(getHandle());
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Garbage-collection hook. It runs dispose, logs any Exception instead of rethrowing it so the
     * finalizer completes, and always calls super.finalize in the finally block.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public CoreError getLoadError() {
        return CoreError.fromHandle(nativeGetLoadError(getHandle()));
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public LoadStatus2 getLoadStatus() {
        // The native int status is mapped to an enum value through LoadStatus2.fromValue.
        return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public long getHandle() {
        return this.handle;
    }

    public CoreMap getOnlineMap() {
        return CoreMap.fromHandle(nativeGetOnlineMap(getHandle()));
    }

    public CorePortalItem getPortalItem() {
        return CorePortalItem.fromHandle(nativeGetPortalItem(getHandle()));
    }

    public CoreTask getPreplannedMapAreasAsync() {
        // Returns a CoreTask wrapping the handle of an asynchronous native operation, not the
        // areas themselves.
        return CoreTask.fromHandle(nativeGetPreplannedMapAreasAsync(getHandle()));
    }

    /**
     * Adopts an existing native handle without creating a new native task, and returns null for
     * handle 0. The returned wrapper passes handle2 to nativeDestroy when it is disposed, so the
     * same handle must be wrapped only once.
     */
    public static CoreOfflineMapTask fromHandle(long handle2) {
        if (handle2 != 0) {
            CoreOfflineMapTask obj = new CoreOfflineMapTask();
            long previousHandle = obj.handle;
            if (previousHandle != 0) {
                nativeDestroy(previousHandle);
            }
            obj.handle = handle2;
            return obj;
        }
        return null;
    }

    public CoreOfflineMapTask(CoreMap map) {
        // A null map is passed to native code as handle 0.
        this.handle = nativeCreateWithOnlineMap(map != null ? map.getHandle() : 0);
    }

    public CoreOfflineMapTask(CorePortalItem portalItem) {
        // A null portal item is passed to native code as handle 0.
        this.handle = nativeCreateWithPortalItem(portalItem != null ? portalItem.getHandle() : 0);
    }

    public CoreTask getOfflineMapCapabilities(CoreGenerateOfflineMapParameters parameters) {
        return CoreTask.fromHandle(nativeGetOfflineMapCapabilitiesAsync(getHandle(), parameters != null ? parameters.getHandle() : 0));
    }

    public CoreTask createDefaultDownloadPreplannedParameters(CorePreplannedMapArea preplannedMapArea) {
        return CoreTask.fromHandle(nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(), preplannedMapArea != null ? preplannedMapArea.getHandle() : 0));
    }

    public CoreTask createDefaultGenerateParameters(CoreGeometry areaOfInterest) {
        return CoreTask.fromHandle(nativeCreateDefaultGenerateOfflineMapParametersAsync(getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0));
    }

    public CoreTask createDefaultGenerateParametersWithAreaOfInterest(CoreGeometry areaOfInterest, double minScale, double maxScale) {
        // minScale and maxScale are forwarded unchanged as doubles alongside the area-of-interest
        // handle.
        return CoreTask.fromHandle(nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0, minScale, maxScale));
    }

    public CoreTask createGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameters parameters) {
        return CoreTask.fromHandle(nativeCreateGenerateOfflineMapParameterOverridesAsync(getHandle(), parameters != null ? parameters.getHandle() : 0));
    }

    public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(CorePreplannedMapArea preplannedMapArea, String downloadDirectoryPath) {
        // downloadDirectoryPath goes to native code as a Java String, and the returned native job
        // handle is wrapped in CoreDownloadPreplannedOfflineMapJob.
        return CoreDownloadPreplannedOfflineMapJob.fromHandle(nativeDownloadPreplannedOfflineMap(getHandle(), preplannedMapArea != null ? preplannedMapArea.getHandle() : 0, downloadDirectoryPath));
    }

    public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapExcludeBasemap(CorePreplannedMapArea preplannedMapArea, String downloadDirectoryPath, boolean downloadDataOnly2) {
        // downloadDataOnly2 is forwarded as the boolean argument of the ExcludeBasemap native
        // variant.
        return CoreDownloadPreplannedOfflineMapJob.fromHandle(nativeDownloadPreplannedOfflineMapWithExcludeBasemap(getHandle(), preplannedMapArea != null ? preplannedMapArea.getHandle() : 0, downloadDirectoryPath, downloadDataOnly2));
    }

    public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters jobParameters, String downloadDirectoryPath) {
        return CoreDownloadPreplannedOfflineMapJob.fromHandle(nativeDownloadPreplannedOfflineMapWithParameters(getHandle(), jobParameters != null ? jobParameters.getHandle() : 0, downloadDirectoryPath));
    }

    public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters offlineMapParameters, String downloadDirectoryPath) {
        return CoreGenerateOfflineMapJob.fromHandle(nativeGenerateOfflineMap(getHandle(), offlineMapParameters != null ? offlineMapParameters.getHandle() : 0, downloadDirectoryPath));
    }

    public CoreGenerateOfflineMapJob generateOfflineMapWithOverrides(CoreGenerateOfflineMapParameters jobParameters, String downloadDirectoryPath, CoreGenerateOfflineMapParameterOverrides parameterOverrides) {
        // Both parameter objects may be null, and each is then sent as handle 0.
        return CoreGenerateOfflineMapJob.fromHandle(nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(), jobParameters != null ? jobParameters.getHandle() : 0, downloadDirectoryPath, parameterOverrides != null ? parameterOverrides.getHandle() : 0));
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public void addLoadCompleteListener(ErrorListener2 listener) {
        // Replaces rather than adds: any earlier registration is destroyed first, so at most one
        // done-loading listener is active. Passing null only clears the current one.
        destroyDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            // The registration handle is stored so that destroyDoneLoadingCallback can later
            // remove exactly this registration.
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
        }
    }

    private void destroyDoneLoadingCallback() {
        long j = this.mDoneLoadingCallbackHandle;
        // A registration handle of 0 means nothing is registered, so repeated calls do nothing.
        if (j != 0) {
            nativeDestroyOfflineMapTaskDoneLoadingCallback(this.handle, j);
            this.mDoneLoadingCallbackHandle = 0;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Wraps the native error handle. If the listener is unset or has been collected, the error is
     * disposed here instead of being handed on. The null check covers the case where there is no
     * error.
     */
    public void onDoneLoading(long error2) {
        CoreError error = CoreError.fromHandle(error2);
        WeakReference<ErrorListener2> weakReference = this.mDoneLoadingCallbackListener;
        ErrorListener2 listener = weakReference != null ? weakReference.get() : null;
        if (listener != null) {
            // The listener receives the error object and is responsible for it from here on.
            listener.onError(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    public void setEnsureOnlineMapHasRequestHandlerListener(RefreshListener2 listener) {
        // Same replace-then-register order as addLoadCompleteListener: at most one listener, and
        // null clears it.
        destroyEnsureOnlineMapHasRequestHandlerCallback();
        if (listener != null) {
            this.mEnsureOnlineMapHasRequestHandlerCallbackListener = new WeakReference<>(listener);
            this.mEnsureOnlineMapHasRequestHandlerCallbackHandle = nativeSetEnsureOnlineMapHasRequestHandlerCallback(this.handle, this);
        }
    }

    private void destroyEnsureOnlineMapHasRequestHandlerCallback() {
        long j = this.mEnsureOnlineMapHasRequestHandlerCallbackHandle;
        if (j != 0) {
            nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(this.handle, j);
            this.mEnsureOnlineMapHasRequestHandlerCallbackHandle = 0;
            this.mEnsureOnlineMapHasRequestHandlerCallbackListener = null;
        }
    }

    /**
     * Does nothing when the listener is unset or has been collected.
     */
    public void onEnsureOnlineMapHasRequestHandler() {
        WeakReference<RefreshListener2> weakReference = this.mEnsureOnlineMapHasRequestHandlerCallbackListener;
        RefreshListener2 listener = weakReference != null ? weakReference.get() : null;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public void addLoadStatusListener(LoadStatusListener listener) {
        // Destroys the previous status registration first, so only the newest listener is called.
        destroyLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
        }
    }

    private void destroyLoadStatusChangedCallback() {
        long j = this.mLoadStatusChangedCallbackHandle;
        if (j != 0) {
            nativeDestroyOfflineMapTaskLoadStatusChangedCallback(this.handle, j);
            this.mLoadStatusChangedCallbackHandle = 0;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    public void onLoadStatusChanged(int newStatus) {
        WeakReference<LoadStatusListener> weakReference = this.mLoadStatusChangedCallbackListener;
        LoadStatusListener listener = weakReference != null ? weakReference.get() : null;
        if (listener != null) {
            // newStatus is converted through LoadStatus2.fromValue before the listener sees it.
            listener.onLoadStatusChanged(LoadStatus2.fromValue(newStatus));
        }
    }

    @Override // com.esri.arcgisruntime.internal.jni.LoadableItem
    public void addRequestRequiredListener(RequestListener listener) {
        // Destroys the previous request registration first, and null leaves nothing registered.
        destroyRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
        }
    }

    private void destroyRequestRequiredCallback() {
        long j = this.mRequestRequiredCallbackHandle;
        if (j != 0) {
            nativeDestroyOfflineMapTaskRequestRequiredCallback(this.handle, j);
            this.mRequestRequiredCallbackHandle = 0;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * The wrapped request goes to the listener. Without a listener it is released here so that it
     * is not left pending.
     */
    public void onRequestRequired(long request2) {
        CoreRequest request = CoreRequest.fromHandle(request2);
        WeakReference<RequestListener> weakReference = this.mRequestRequiredCallbackListener;
        RequestListener listener = weakReference != null ? weakReference.get() : null;
        if (listener != null) {
            listener.onRequest(request);
        } else if (request != null) {
            request.release();
        }
    }

    /**
     * Unregisters all four callbacks, and each helper does nothing if its handle is 0.
     */
    private void destroyCallbacks() {
        destroyDoneLoadingCallback();
        destroyEnsureOnlineMapHasRequestHandlerCallback();
        destroyLoadStatusChangedCallback();
        destroyRequestRequiredCallback();
    }

    private void dispose() {
        // Only the first call gets past compareAndSet. Callbacks are destroyed before the task
        // because each destroy call still reads this.handle; the handle is cleared to 0
        // afterwards.
        if (this.mDisposed.compareAndSet(false, true)) {
            destroyCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.handle = 0;
        }
    }

    /**
     * Leaves handle at 0. fromHandle relies on this and fills the handle in afterwards.
     */
    public CoreOfflineMapTask() {
    }
}
