/*
 * Wraps a native feature collection. It can be made empty, from an item, from a vector of tables
 * or from JSON, and it loads through the LoadableItem methods. Loading is started, retried and
 * cancelled by native calls. Progress comes back through three callback kinds: load done, load
 * status changed and request required. For each kind the wrapper registers itself with native
 * code, keeps the callback handle returned, and holds the caller's listener only weakly. The
 * on-methods forward each event to the listener if it is still reachable. Disposal removes all
 * registered callbacks first, then destroys the native collection once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureCollection implements LoadableItem {
    /**
     * Listeners are held weakly, so registering one does not keep it alive; once it is collected,
     * its events are dropped. Each paired handle is non-zero only while that callback is
     * registered.
     */
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;

    private WeakReference<RequestListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long handle;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreFeatureCollection() {
        // Creates a native collection straight away, unlike the no-argument constructors of the
        // other wrappers.
        handle = nativeCreate();
    }

    public static CoreFeatureCollection fromHandle(long handle) {
        CoreFeatureCollection fromHandle = null;
        if (handle != 0) {
            fromHandle = new CoreFeatureCollection();
            // This check is needed here because the no-argument constructor above has already
            // created a native collection. That collection is destroyed before the given handle is
            // adopted, so the wrapper owns exactly one native object.
            if (fromHandle.handle != 0) {
                nativeDestroy(fromHandle.handle);
            }
            fromHandle.handle = handle;
        }
        return fromHandle;
    }

    private static native long nativeCreate();

    public CoreFeatureCollection(CoreItem item) {
        // A null item is passed as handle 0.
        long item2 = 0;
        if (item != null) {
            item2 = item.getHandle();
        }
        handle = nativeCreateWithItem(item2);
    }

    private static native long nativeCreateWithItem(long item);

    public static native void nativeDestroy(long peer);

    private static native void nativeDestroyFeatureCollectionDoneLoadingCallback(long peer,
                                                                                long featureCollectionDoneLoadingCallback);

    private static native void nativeDestroyFeatureCollectionLoadStatusChangedCallback(long peer,
                                                                                      long featureCollectionLoadStatusChangedCallback);

    private static native void nativeDestroyFeatureCollectionRequestRequiredCallback(long peer,
                                                                                    long featureCollectionRequestRequiredCallback);

    private static native long nativeFromJSON(String json);

    public static CoreFeatureCollection fromJSON(String json) {
        // The JSON is parsed natively, and the resulting handle is adopted by fromHandle; a zero
        // handle gives null.
        return CoreFeatureCollection.fromHandle(nativeFromJSON(json));
    }

    private static native long nativeGetItem(long peer);

    public CoreItem getItem() {
        return CoreItem.fromHandle(nativeGetItem(getHandle()));
    }

    private static native long nativeGetLoadError(long peer);

    private static native int nativeGetLoadStatus(long peer);

    private static native long nativeGetTables(long peer);

    public CoreVector getTables() {
        return CoreVector.fromHandle(nativeGetTables(getHandle()));
    }

    private static native long nativeGetUnknownJSON(long peer);

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
    }

    private static native long nativeGetUnsupportedJSON(long peer);

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    private static native void nativeSetItem(long peer, long item);

    public void setItem(CoreItem item) {
        long item2 = 0;
        if (item != null) {
            item2 = item.getHandle();
        }
        nativeSetItem(getHandle(), item2);
    }

    private static native byte[] nativeToJSON(long peer);

    public String toJSON() {
        String javaResult = null;
        try {
            byte[] bytes = nativeToJSON(getHandle());
            // A null byte array becomes a null string; otherwise the bytes are decoded as UTF-8.
            javaResult = bytes == null ? null : new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
        return javaResult;
    }

    public CoreFeatureCollection(CoreVector tables) {
        // A null vector of tables is passed as handle 0.
        long tables2 = 0;
        if (tables != null) {
            tables2 = tables.getHandle();
        }
        handle = nativeCreateWithTables(tables2);
    }

    private static native long nativeCreateWithTables(long tables);

    private static native void nativeCancelLoad(long peer);

    private static native long nativeSetDoneLoadingCallback(long peer, Object listener);

    @Override
    public void addLoadCompleteListener(ErrorListener2 listener) {
        // Any earlier done-loading callback is removed first, so at most one is registered at a
        // time. Passing null only removes it. This wrapper, not the listener, is what gets handed
        // to native code.
        clearDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(getHandle(), this);
        }
    }

    @Override
    public void addLoadStatusListener(LoadStatusListener listener) {
        // This follows the same pattern as addLoadCompleteListener: the old registration is
        // replaced, and null only clears it.
        clearLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(getHandle(), this);
        }
    }

    @Override
    public void addRequestRequiredListener(RequestListener listener) {
        // This follows the same pattern as addLoadCompleteListener, for request-required events.
        clearRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(getHandle(), this);
        }
    }

    private void clearCallbacks() {
        clearDoneLoadingCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
    }

    private void clearDoneLoadingCallback() {
        // A zero handle means nothing is registered, so calling this twice does nothing the second
        // time. The collection handle must still be valid here.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyFeatureCollectionDoneLoadingCallback(getHandle(), mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed while the collection handle is still non-zero, because each
            // removal passes getHandle(). Reversing the order would pass 0 to the native removal
            // calls.
            clearCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private void clearLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyFeatureCollectionLoadStatusChangedCallback(getHandle(), mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    private void clearRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyFeatureCollectionRequestRequiredCallback(getHandle(), mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeLoad(long peer);

    private static native long nativeSetLoadStatusChangedCallback(long peer, Object listener);

    private static native long nativeSetRequestRequiredCallback(long peer, Object listener);

    private static native void nativeRetryLoad(long peer);

    /**
     * Cancels loading this object.
     */
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Loads this object.
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Retries loading the object.
     */

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureCollection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Retrieves the load error encountered when attempting to open the object.
     *
     * @return the error on the object, or null if no error exists
     */
    @Override
    public CoreError getLoadError() {
        return CoreError.fromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * Retrieves the load status of the object.
     *
     * @return the load status of the object
     */
    @Override
    public LoadStatus2 getLoadStatus() {
        return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public long getHandle() {
        return handle;
    }

    public void onDoneLoading(long doneLoadingResult) {
        // coreError may be null, as the check below allows. If no listener is reachable, a
        // non-null error is disposed here so its native object is released; otherwise the listener
        // receives it.
        CoreError coreError = CoreError.fromHandle(doneLoadingResult);
        ErrorListener2 listener = null;
        if (this.mDoneLoadingCallbackListener != null) {
            listener = this.mDoneLoadingCallbackListener.get();
        }
        if (listener != null) {
            listener.onError(coreError);
        } else if (coreError != null) {
            coreError.dispose();
        }
    }

    public void onLoadStatusChanged(int loadStatus) {
        // This event carries only an int, so nothing needs freeing when the listener is gone.
        LoadStatusListener listener = null;
        if (this.mLoadStatusChangedCallbackListener != null)
            listener = this.mLoadStatusChangedCallbackListener.get();
        if (listener != null) {
            listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
        }
    }

    public void onRequestRequired(long request) {
        // As in onDoneLoading, the request is released when no listener is reachable; otherwise
        // the listener takes it.
        CoreRequest coreRequest = CoreRequest.fromHandle(request);
        RequestListener listener = null;
        if (this.mRequestRequiredCallbackListener != null) {
            listener = this.mRequestRequiredCallbackListener.get();
        }
        if (listener != null) {
            listener.onRequest(coreRequest);
        } else if (coreRequest != null) {
            coreRequest.release();
        }
    }

  /**
   * Same as fromJSON.
   */
  public static CoreFeatureCollection fromJson(String json) {
    return fromJSON(json);
  }

  /**
   * Same as toJSON.
   */
  public String toJson() {
    return toJSON();
  }

  private static native void nativeGetPortalItem(long handle, long value);

  public void setPortalItem(CorePortalItem value) {
    // A null portal item is passed as handle 0.
    nativeGetPortalItem(getHandle(), value != null ? value.getHandle() : 0);
  }
}
