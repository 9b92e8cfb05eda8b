/*
 * Wraps a native service geodatabase through the handle in nativeHandle. Constructors create the
 * native object from a URL or a portal item, optionally with a version name and session type, and
 * fromHandle adopts a handle that already exists. Getters and the asynchronous operations delegate
 * to static native methods using that handle, and the operations return CoreTask wrappers. Three
 * callback channels (done loading, load status changed, request required) share one pattern: the
 * listener is held weakly, the native registration handle is stored, and the on* methods forward
 * each event to the listener. When the object is finalized, dispose runs once; it unregisters
 * every callback first and then destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceGeodatabase implements com.esri.arcgisruntime.internal.jni.LongProvider, com.esri.arcgisruntime.internal.jni.LoadableItem
{
    /**
     * Handle of the wrapped native object; 0 means there is none. dispose resets it to 0 after
     * destroying the native object.
     */
    protected long nativeHandle;

    /**
     * Native registration handles for the three callbacks. A nonzero value means a registration
     * exists and must be destroyed before a new one is made or before the native object goes away.
     */
    private long mDoneLoadingCallbackHandle;
    private long mLoadStatusChangedCallbackHandle;
    private long mRequestRequiredCallbackHandle;
    /**
     * Listeners are held through weak references, so registering one does not keep it reachable.
     * Once one has been collected, events are dropped or cleaned up in the on* methods.
     */
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;

    /**
     * Instance id fetched lazily by getLongValue. It is volatile so that a value cached by one
     * thread is seen by others.
     */
    private volatile Long mInstanceId;

    static
    {
        // Runs once when the class is initialized, so the runtime environment is set up before any
        // of this class's native methods can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreTask closeAsync()
    {
        return CoreTask.fromHandle(nativeCloseAsync(getHandle()));
    }

    private static native long nativeCloseAsync(long handle);

    /**
     * Adopts an existing native handle; 0 yields null. After this, the wrapper destroys the handle
     * when it is finalized, through dispose.
     */
    public static CoreServiceGeodatabase fromHandle(long handle)
    {
        CoreServiceGeodatabase coreServiceGeodatabase = null;
        if (handle != 0) {
            coreServiceGeodatabase = new CoreServiceGeodatabase();
            // The public no-arg constructor leaves nativeHandle at 0, so this branch does not run
            // for the wrapper created above; the guard only matters if construction ever attaches
            // a native object.
            if (coreServiceGeodatabase.nativeHandle != 0)
               CoreServiceGeodatabase.nativeDestroy(coreServiceGeodatabase.nativeHandle);
            coreServiceGeodatabase.nativeHandle = handle;
        }
        return coreServiceGeodatabase;
    }

    public CoreServiceGeodatabase(String uri, String versionName, CoreFeatureServiceSessionType sessionType)
    {
        // The session type is dereferenced for its integer value and must not be null; the two
        // strings go to native as given.
        this.nativeHandle = nativeCreateWithURLVersionAndSessionType(uri, versionName, sessionType.getValue());
    }

    private static native long nativeCreateWithURLVersionAndSessionType(String uri, String versionName, int sessionType);

    public CoreTask applyEditsAsync()
    {
        return CoreTask.fromHandle(nativeApplyEditsAsync(getHandle()));
    }

    private static native long nativeApplyEditsAsync(long handle);

    public CoreTask createVersionAsync(CoreServiceVersionParameters p0)
    {
        return CoreTask.fromHandle(nativeCreateVersionAsync(getHandle(), p0 != null ? p0.getHandle() : 0));
    }

    private static native long nativeCreateVersionAsync(long handle, long p0);

    /**
     * Returns null when native has no table for the id, because CoreServiceFeatureTable.fromHandle
     * maps 0 to null.
     */
    public CoreServiceFeatureTable getTable(long tableId)
    {
        return CoreServiceFeatureTable.fromHandle(nativeGetTable(getHandle(), tableId));
    }

    private static native long nativeGetTable(long handle, long tableId);

    public void setSessionType(CoreFeatureServiceSessionType sessionType)
    {
        nativeSetSessionType(getHandle(), sessionType.getValue());
    }

    private static native void nativeSetSessionType(long handle, int sessionType);

    /**
     * Replaces any earlier done-loading registration. Passing null only removes the existing one
     * and leaves no listener installed.
     */
    @Override
    public void addLoadCompleteListener(ErrorListener2 vErrorListener2)
    {
        // The old native registration is torn down first, so at most one registration and one
        // listener are active for this channel.
        this.destroyDoneLoadingCallback();
        if (vErrorListener2 != null)
        {
            this.mDoneLoadingCallbackListener = new WeakReference<>(vErrorListener2);
            // Native is given this wrapper rather than the listener, which keeps the listener only
            // weakly reachable. The returned handle is needed later to unregister.
            this.mDoneLoadingCallbackHandle = this.nativeSetDoneLoadingCallback(this.nativeHandle, this);
        }
    }

    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

    /**
     * Does nothing when nothing is registered. Otherwise it unregisters with native, zeroes the
     * handle and drops the listener reference, so calling it twice is harmless.
     */
    private void destroyDoneLoadingCallback()
    {
        if (this.mDoneLoadingCallbackHandle != 0)
        {
            this.nativeDestroyServiceGeodatabaseDoneLoadingCallback(this.nativeHandle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    private static native void nativeDestroyServiceGeodatabaseDoneLoadingCallback(long handle, long callbackHandle);

    /**
     * Wraps the native error handle, then gives it to the listener if one is still reachable.
     * Otherwise it disposes the error here so the native error is not left without an owner.
     */
    public void onDoneLoading(long serviceGeodatabaseError)
    {
        CoreError error = CoreError.fromHandle(serviceGeodatabaseError);
        ErrorListener2 listener = null;

        Reference<ErrorListener2> listenerReference = this.mDoneLoadingCallbackListener;
        if (listenerReference != null)
        {
            listener = listenerReference.get();
        }

        if (listener != null)
        {
            // Ownership of the error passes to the listener, and this method does not dispose it
            // on this path.
            listener.onError(error);
        }
        else if (error != null)
        {
            // nobody is consuming the error - just dispose of it now
            error.dispose();
        }
    }

    /**
     * Leaves nativeHandle at 0; the instance has no native object until fromHandle assigns one.
     */
    public CoreServiceGeodatabase()
    {
    }

    public CoreServiceGeodatabase(CorePortalItem item, String versionName, CoreFeatureServiceSessionType sessionType)
    {
        // A null portal item is sent as handle 0; the session type must be non-null.
        this.nativeHandle = nativeCreateWithPortalItemAndVersionAndSessionType(item != null ? item.getHandle() : 0, versionName, sessionType.getValue());
    }

    private static native long nativeCreateWithPortalItemAndVersionAndSessionType(long item, String versionName, int sessionType);

    @Override
    public void addLoadStatusListener(LoadStatusListener listener)
    {
        // Same replace-then-register sequence as addLoadCompleteListener, applied to the
        // load-status channel.
        this.destroyLoadStatusChangedCallback();
        if (listener != null)
        {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            this.mLoadStatusChangedCallbackHandle = this.nativeSetLoadStatusChangedCallback(this.nativeHandle, this);
        }
    }

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

    private void destroyLoadStatusChangedCallback()
    {
        if (this.mLoadStatusChangedCallbackHandle != 0)
        {
            this.nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(this.nativeHandle, this.mLoadStatusChangedCallbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    private static native void nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(long handle, long callbackHandle);

    /**
     * Converts the raw status integer with LoadStatus2.fromValue. An integer holds no native
     * resource, so nothing needs cleanup when the listener is gone.
     */
    public void onLoadStatusChanged(int status)
    {
        LoadStatusListener listener = null;

        Reference<LoadStatusListener> listenerReference = this.mLoadStatusChangedCallbackListener;
        if (listenerReference != null)
        {
            listener = listenerReference.get();
        }

        if (listener != null)
        {
            listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
        }
    }

    public CoreServiceGeodatabase(CorePortalItem item, String versionName)
    {
        this.nativeHandle = nativeCreateWithPortalItemAndVersion(item != null ? item.getHandle() : 0, versionName);
    }

    private static native long nativeCreateWithPortalItemAndVersion(long item, String versionName);

    @Override
    public void addRequestRequiredListener(RequestListener requestListener)
    {
        // Same replace-then-register sequence as the other two channels, applied to
        // request-required events.
        this.destroyRequestRequiredCallback();
        if (requestListener != null)
        {
            this.mRequestRequiredCallbackListener = new WeakReference<>(requestListener);
            this.mRequestRequiredCallbackHandle = this.nativeSetRequestRequiredCallback(this.nativeHandle, this);
        }
    }

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

    private void destroyRequestRequiredCallback()
    {
        if (this.mRequestRequiredCallbackHandle != 0)
        {
            this.nativeDestroyServiceGeodatabaseRequestRequiredCallback(this.nativeHandle, this.mRequestRequiredCallbackHandle);
            this.mRequestRequiredCallbackHandle = 0;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeDestroyServiceGeodatabaseRequestRequiredCallback(long handle, long callbackHandle);

    /**
     * Wraps the native request and passes it to the listener if one is reachable. Otherwise the
     * request is released at once, in the same way onDoneLoading disposes an unused error.
     */
    public void onRequestRequired(long request)
    {
        CoreRequest coreRequest = CoreRequest.fromHandle(request);
        RequestListener listener = null;

        Reference<RequestListener> listenerReference = this.mRequestRequiredCallbackListener;
        if (listenerReference != null)
        {
            listener = listenerReference.get();
        }

        if (listener != null)
        {
            listener.onRequest(coreRequest);
        }
        else if (coreRequest != null)
        {
            // nobody is consuming the request - just dispose of it now
            coreRequest.release();
        }
    }

    public CoreServiceGeodatabase(String url)
    {
        this.nativeHandle = nativeCreateWithURL(url);
    }

    private static native long nativeCreateWithURL(String url);

    @Override
    public Long getLongValue()
    {
        // The id is fetched from native only while the cache is empty; later calls return the same
        // cached Long without another native call.
        if (mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
        }
        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);

    @Override
    public void cancelLoad()
    {
        nativeCancelLoad(this.getHandle());
    }

    private static native void nativeCancelLoad(long handle);

    /**
     * The version name string goes to native as given, and the switch runs as a native task
     * returned through CoreTask.
     */
    public CoreTask switchVersionAsync(String versionName)
    {
        return CoreTask.fromHandle(nativeSwitchVersionAsync(getHandle(), versionName));
    }

    private static native long nativeSwitchVersionAsync(long handle, String versionName);

    @Override
    public void load()
    {
        nativeLoad(this.getHandle());
    }

    private static native void nativeLoad(long handle);

    public CoreServiceGeodatabase(String url, String versionName)
    {
        this.nativeHandle = nativeCreateWithURLAndVersion(url, versionName);
    }

    private static native long nativeCreateWithURLAndVersion(String url, String versionName);

    public CoreServiceGeodatabase(CorePortalItem item, CoreFeatureServiceSessionType sessionType)
    {
        this.nativeHandle = nativeCreateWithPortalItemAndSessionType(item != null ? item.getHandle() : 0, sessionType.getValue());
    }

    private static native long nativeCreateWithPortalItemAndSessionType(long item, int sessionType);

    /**
     * Unregisters all three channels, with each destroy method doing nothing if its channel was
     * never registered.
     */
    private void clearCallbacks()
    {
        this.destroyDoneLoadingCallback();
        this.destroyLoadStatusChangedCallback();
        this.destroyRequestRequiredCallback();
    }

    /**
     * Guards dispose so its body runs at most once, even if it is reached more than once or from
     * several threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private void dispose()
    {
        // compareAndSet lets only the first caller through, so the native object can never be
        // destroyed twice.
        if (mDisposed.compareAndSet(false, true))
        {
            // Callbacks are unregistered while nativeHandle is still valid, because each
            // unregister call passes that handle to native. Doing this after destruction would
            // send native a handle that is no longer valid.
            this.clearCallbacks();

            // Destroy the native object.
            if (this.getHandle() != 0)
            {
                this.nativeDestroy(this.getHandle());
            }

            // Zeroing the handle marks the wrapper as holding no native object.
            this.nativeHandle = 0;
        }
    }

    /**
     * Runs dispose when the object is finalized. Any exception it throws is printed to standard
     * error instead of being propagated.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable
    {
        try
        {
            this.dispose();
        }
        catch (Exception exp)
        {
            System.err.println("Error - exception thrown in finalizer of CoreServiceGeodatabase.\n" + exp.getMessage());
            exp.printStackTrace();
        }
        finally
        {
            // Runs in finally, so the superclass finalizer is called even when dispose throws.
            super.finalize();
        }
    }

    /**
     * Public and static so that fromHandle and dispose can destroy a native geodatabase from a
     * bare handle.
     */
    public static native void nativeDestroy(long j);

    @Override
    public CoreError getLoadError() { return CoreError.fromHandle(nativeGetLoadError(getHandle())); }

    private static native long nativeGetLoadError(long handle);

    @Override
    public LoadStatus2 getLoadStatus() { return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle())); }

    private static native int nativeGetLoadStatus(long handle);

    public CoreTask fetchVersionsAsync()
    {
        return CoreTask.fromHandle(nativeFetchVersionsAsync(getHandle()));
    }

    private static native long nativeFetchVersionsAsync(long handle);

    public CoreArrayObservable getConnectedTables()
    {
        return CoreArrayObservable.fromHandle(nativeGetConnectedTables(getHandle()));
    }

    private static native long nativeGetConnectedTables(long handle);

    /**
     * Decodes the native UTF-8 bytes; null bytes give null, and an unsupported encoding is
     * rethrown as ArcGISRuntimeException.
     */
    public String getDefaultVersionName()
    {
        byte[] bytes = nativeGetDefaultVersionName(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native byte[] nativeGetDefaultVersionName(long handle);

    public CoreServiceGeodatabase(CorePortalItem item)
    {
        this.nativeHandle = nativeCreateWithPortalItem(item != null ? item.getHandle() : 0);
    }

    private static native long nativeCreateWithPortalItem(long item);

    public long getHandle() { return nativeHandle; }

    public CorePortalItem getPortalItem() { return CorePortalItem.fromHandle(nativeGetPortalItem(getHandle())); }

    private static native long nativeGetPortalItem(long handle);

    public CoreArcGISFeatureServiceInfo getServiceInfo() { return CoreArcGISFeatureServiceInfo.fromHandle(nativeGetServiceInfo(getHandle())); }

    private static native long nativeGetServiceInfo(long handle);

    public CoreFeatureServiceSessionType getSessionType() { return CoreFeatureServiceSessionType.fromValue(nativeGetSessionType(getHandle())); }

    private static native int nativeGetSessionType(long handle);

    public boolean getSupportsBranchVersioning() { return nativeGetSupportsBranchVersioning(getHandle()); }

    private static native boolean nativeGetSupportsBranchVersioning(long handle);

    public String getURL()
    {
        byte[] bytes = nativeGetURL(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native byte[] nativeGetURL(long handle);

    public CoreServiceGeodatabase(String url, CoreFeatureServiceSessionType sessionType)
    {
        this.nativeHandle = nativeCreateWithURLAndSessionType(url, sessionType.getValue());
    }

    private static native long nativeCreateWithURLAndSessionType(String url, int sessionType);

    public String getVersionName()
    {
        byte[] bytes = nativeGetVersionName(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native byte[] nativeGetVersionName(long handle);

    public boolean hasLocalEdits()
    {
        return nativeHasLocalEdits(getHandle());
    }

    private static native boolean nativeHasLocalEdits(long handle);

    public CoreTask undoLocalEditsAsync()
    {
        return CoreTask.fromHandle(nativeUndoLocalEditsAsync(getHandle()));
    }

    private static native long nativeUndoLocalEditsAsync(long handle);

    @Override
    public void retryLoad()
    {
        nativeRetryLoad(this.getHandle());
    }

    private static native void nativeRetryLoad(long handle);
}
