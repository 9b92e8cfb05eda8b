/*
 * Wraps a native elevation source, held as a long handle, and exposes its name, enabled flag,
 * object type and load lifecycle to Java. fromHandle reads the native object type and returns the
 * matching subclass wrapper. Load-complete, load-status and request-required listeners are held
 * through weak references. Each registration first removes any earlier native callback and then
 * registers this object as the target, so native code calls back into onDoneLoading,
 * onLoadStatusChanged and onRequestRequired. Disposal runs from finalize at most once: it removes
 * all callbacks before destroying the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreElevationSource implements LongProvider, LoadableItem {

    static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any native method of this class can be reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreElevationSource fromHandle(long handle)
    {
        CoreElevationSource result = null;

        // A zero handle yields null instead of a wrapper.
        if (handle != 0)
        {
            // The native type decides which concrete wrapper is built, so callers get the subclass
            // even though they ask this base class.
            ElevationSourceType objectType = ElevationSourceType.fromValue(nativeGetObjectType(handle));
            switch (objectType)
            {
            case ARCGISTILEDELEVATIONSOURCE:
                result = CoreArcGISTiledElevationSource.fromHandle(handle);
                break;
            case RASTERELEVATIONSOURCE:
                result = CoreRasterElevationSource.fromHandle(handle);
                break;
            default:
                // Only the tiled and raster types are mapped, so a new native type needs its own
                // case here or it throws.
                throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }

        return result;
    }

    /**
     * Raw native pointer; dispose sets it to zero.
     */
    protected long nativeHandle;
    /**
     * Listeners are held weakly, so a collected listener silently stops receiving events and the
     * callback methods fall back to freeing the payload.
     */
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    /**
     * Zero means no native callback is registered; the destroy methods test this before
     * unregistering.
     */
    private long mRequestRequiredCallbackHandle;
    private long mDoneLoadingCallbackHandle;
    private long mLoadStatusChangedCallbackHandle;
    public void setEnabled(boolean value) {nativeSetIsEnabled(getHandle(), value); }
    /**
     * Lazily cached instance id; volatile so a value written by one thread is seen by others.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void setName(String value) { nativeSetName(getHandle(), value); }

    @Override
    public Long getLongValue() {
        // The first call fetches the id from native code, and later calls return the cached boxed
        // value.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    @Override
    public void addLoadCompleteListener(ErrorListener2 errorListener) {
        // Any earlier registration is torn down first, so at most one native done-loading callback
        // is live, and passing null only clears it.
        destroyDoneLoadingCallback();
        if (errorListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(errorListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
        }
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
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
    public CoreError getLoadError() {
        return CoreError.fromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void addLoadStatusListener(LoadStatusListener loadStatusListener) {
        destroyLoadStatusChangedCallback();
        if (loadStatusListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
        }
    }

    @Override
    public LoadStatus2 getLoadStatus() {
        return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public void addRequestRequiredListener(RequestListener listener) {
        // Same replace-then-register order as the load listeners: the old native callback is
        // removed before a new one is set.
        this.destroyRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.nativeHandle, this);
        }

    }

    /**
     * Called by native code with a handle to a pending request.
     */
    public void onRequestRequired(long requestHandle) {
        CoreRequest request = CoreRequest.fromHandle(requestHandle);
        RequestListener requestListener = null;
        if (this.mRequestRequiredCallbackListener != null) {
            requestListener = (RequestListener)this.mRequestRequiredCallbackListener.get();
        }

        // When the listener is gone, the request is released here so it is not left alive with no
        // one to handle it.
        if (requestListener != null) {
            requestListener.onRequest(request);
        } else if (request != null) {
            request.release();
        }

    }

    private void destroyRequestRequiredCallback() {
        if (this.mRequestRequiredCallbackHandle != 0L) {
            nativeDestroyElevationSourceRequestRequiredCallback(this.nativeHandle, this.mRequestRequiredCallbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }

    }

    /**
     * Called by native code when loading ends; the error handle is turned into a CoreError before
     * dispatch.
     */
    public void onDoneLoading(long errorHandle) {
        CoreError error = CoreError.fromHandle(errorHandle);
        ErrorListener2 errorListener2 = null;

        if (mDoneLoadingCallbackListener != null) {
            errorListener2 = mDoneLoadingCallbackListener.get();
        }

        // With no live listener, the error is disposed here, because no Java code will take
        // ownership of it.
        if (errorListener2 != null) {
            errorListener2.onError(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    /**
     * Nothing is done if the listener has been collected; the status is only converted when there
     * is a receiver.
     */
    public void onLoadStatusChanged(int loadStatusValue) {
        LoadStatusListener loadStatusListener = null;

        if (mLoadStatusChangedCallbackListener != null) {
            loadStatusListener = mLoadStatusChangedCallbackListener.get();
        }

        if (loadStatusListener != null) {
            loadStatusListener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatusValue));
        }
    }

    public long getHandle() {
        return nativeHandle;
    }


    public boolean isEnabled() {return nativeGetIsEnabled(getHandle());}

    public String getName()
    {
        // The name arrives as raw bytes and is decoded as UTF-8; a null array gives a null name.
        byte[] value = nativeGetName(getHandle());

        String result = null;

        if (value != null)
        {
            try
            {
                result = new String(value, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // Java platforms must support UTF-8, so this wraps a decoding failure into the
                // runtime's own exception type.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return result;
    }

    public ElevationSourceType getObjectType() {return ElevationSourceType.fromValue(nativeGetObjectType(getHandle())); }

    private void dispose() {
        // compareAndSet lets only the first caller run the teardown, even if dispose is reached
        // from more than one thread.
        if (mDisposed.compareAndSet(false, true)){
            //Clean up any callbacks we may have set up.
            destroyCallbacks();

            // Callbacks are removed while the handle is still valid, since each destroy call
            // passes nativeHandle.
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Zeroing the handle makes later getHandle calls return 0 rather than a freed pointer.
            nativeHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable
    {
        try
        {
            // Exceptions from dispose are printed but not rethrown, and super.finalize runs in
            // every case.
            this.dispose();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreElevationSource.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }

    }

    private void destroyDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyElevationSourceDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void destroyLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyElevationSourceLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Unregisters all three callbacks; each helper is a no-op when its handle is already zero.
     */
    private void destroyCallbacks() {
        destroyDoneLoadingCallback();
        destroyLoadStatusChangedCallback();
        destroyRequestRequiredCallback();
    }

    private static native long nativeGetInstanceId(long handle);

    private static native void nativeSetName(long handle, String name);

    private static native boolean nativeGetIsEnabled(long handle);

    private static native void nativeSetIsEnabled(long handle, boolean enabled);

    private static native int nativeGetObjectType(long handle);

    public static native void nativeDestroy(long handle);

    private static native void nativeCancelLoad(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    private static native void nativeDestroyElevationSourceDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroyElevationSourceLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyElevationSourceRequestRequiredCallback(long handle, long callbackHandle);
}
