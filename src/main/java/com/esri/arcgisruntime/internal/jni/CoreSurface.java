/*
 * Wraps a native surface that loads asynchronously and reports back through three optional
 * callbacks: load completion with an error, load-status changes, and requests. Each add*Listener
 * call clears the previous registration, stores the listener in a WeakReference and registers this
 * wrapper with native code; native code returns a callback handle that is kept in a field. Native
 * code later calls onDoneLoading, onLoadStatusChanged or onRequestRequired. Each of these looks up
 * its listener and forwards the event, or releases the native payload when no listener is
 * reachable. Disposal runs once from the finalizer and unregisters every callback before
 * destroying the native surface.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSurface implements LoadableItem
{
    /**
     * Ensures that dispose, and so callback removal and native destruction, happens only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    protected long handle;
    
    /**
     * Native registration id for the done-loading callback, where 0 means none is registered; the
     * other two callback handle fields follow the same rule.
     */
    private long mDoneLoadingCallbackHandle;
    /**
     * Held weakly, so the surface does not keep its listener reachable. Once the listener is
     * collected, events are no longer forwarded and their payloads are released.
     */
    private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
    
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
    
    private long mRequestRequiredCallbackHandle;
    private WeakReference<RequestListener> mRequestRequiredCallbackListener;

    /**
     * Returns null for handle 0. Otherwise the wrapper owns nativeHandle and destroys it when
     * finalized, so the handle must not also be owned by another wrapper.
     */
    public static CoreSurface fromHandle(long nativeHandle)
    {
        CoreSurface returnValue = null;
        
        if (nativeHandle != 0)
        {
            returnValue = new CoreSurface();
            
            // the default constructor created its own native object; replace it with the given one
            if (returnValue.handle != 0)
            {
                nativeDestroy(returnValue.handle);
            }
            returnValue.handle = nativeHandle;
        }
        return returnValue;
    }
    
    public CoreSurface()
    {
        // Each no-arg construction allocates a fresh native surface.
        handle = nativeCreate();
    }
    
    @Override
    public void cancelLoad()
    {
        nativeCancelLoad(getHandle());
    }
    
    @Override
    public void load()
    {
        nativeLoad(getHandle());
    }
    
    @Override
    public void retryLoad()
    {
        nativeRetryLoad(getHandle());
    }
    
    public void setOpacity(float opacity)
    {
        nativeSetOpacity(getHandle(), opacity);
    }
    
    private void clearDoneLoadingCallback()
    {
        // Unregisters only when something is registered, using the surface handle. For this reason
        // dispose clears the callbacks before it destroys the surface.
        if (mDoneLoadingCallbackHandle != 0)
        {
            nativeDestroySurfaceDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }
    
    public void setBackgroundGrid(CoreBackgroundGrid backgroundGrid)
    {
        nativeSetBackgroundGrid(getHandle(), backgroundGrid != null ? backgroundGrid.getHandle() : 0);
    }
    
    public void setElevationExaggeration(float elevationExaggeration)
    {
        nativeSetElevationExaggeration(getHandle(), elevationExaggeration);
    }
    
    public void setEnabled(boolean enabled)
    {
        nativeSetIsEnabled(getHandle(), enabled);
    }
    
    public void setName(String name)
    {
        nativeSetName(getHandle(), name);
    }
    
    public void setNavigationConstraint(NavigationConstraint navigationConstraint)
    {
        // navigationConstraint is dereferenced, so null throws NullPointerException; only its
        // integer value crosses to native code.
        nativeSetNavigationConstraint(getHandle(), navigationConstraint.getValue());
    }
    
    public CoreTask getElevationAsync(CorePoint point)
    {
        // Returns a task for the asynchronous elevation lookup, and a null point is sent as handle
        // 0.
        return CoreTask.fromHandle(nativeGetElevationAsync(getHandle(), point != null ? point.getHandle() : 0));
    }
    
    @Override
    public void addLoadCompleteListener(ErrorListener2 listener)
    {
        // Clearing first means at most one done-loading listener is registered at a time, and
        // passing null just removes the current one.
        clearDoneLoadingCallback();
        if (listener != null)
        {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            // Native code receives this wrapper, not the listener, and calls back into
            // onDoneLoading. The returned handle is needed later to unregister.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
        }
    }
    
    @Override
    public void addLoadStatusListener(LoadStatusListener listener)
    {
        // Same replace-then-register sequence as addLoadCompleteListener, with native code calling
        // back into onLoadStatusChanged.
        clearLoadStatusChangedCallback();
        if (listener != null)
        {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
        }
    }
    
    @Override
    public void addRequestRequiredListener(RequestListener listener)
    {
        // Same sequence again, with native code calling back into onRequestRequired.
        clearRequestRequiredCallback();
        if (listener != null)
        {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
        }
    }
    
    private void clearAllCallbacks()
    {
        clearDoneLoadingCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
    }
    
    private void dispose()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            // Callbacks are removed first because unregistering them passes the surface handle,
            // which is destroyed and zeroed just below.
            clearAllCallbacks();
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }
    
    private void clearLoadStatusChangedCallback()
    {
        if (mLoadStatusChangedCallbackHandle != 0)
        {
            nativeDestroySurfaceLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }
    
    private void clearRequestRequiredCallback()
    {
        if (mRequestRequiredCallbackHandle != 0)
        {
            nativeDestroySurfaceRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }
    
    static
    {
        // Runs once at class initialization, before any of the static native methods can be used.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    private static native void nativeCancelLoad(long handle);
    
    private static native long nativeCreate();
    
    public static native void nativeDestroy(long handle);
    
    private static native void nativeDestroySurfaceDoneLoadingCallback(long handle, long callbackHandle);
    
    private static native void nativeDestroySurfaceLoadStatusChangedCallback(long handle, long callbackHandle);
    
    private static native void nativeDestroySurfaceRequestRequiredCallback(long handle, long callbackHandle);
    
    private static native long nativeGetBackgroundGrid(long handle);
    
    private static native long nativeGetElevationAsync(long handle, long pointHandle);
    
    private static native float nativeGetElevationExaggeration(long handle);
    
    private static native long nativeGetElevationSources(long handle);
    
    private static native boolean nativeGetIsEnabled(long handle);
    
    private static native long nativeGetLoadError(long handle);
    
    private static native int nativeGetLoadStatus(long handle);
    
    private static native byte[] nativeGetName(long handle);
    
    private static native int nativeGetNavigationConstraint(long handle);
    
    private static native float nativeGetOpacity(long handle);
    
    private static native void nativeLoad(long handle);
    
    private static native void nativeRetryLoad(long handle);
    
    private static native void nativeSetBackgroundGrid(long handle, long backgroundGridHandle);
    
    private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
    
    private static native void nativeSetElevationExaggeration(long handle, float elevationExaggeration);
    
    private static native void nativeSetIsEnabled(long handle, boolean enabled);
    
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
    
    private static native void nativeSetName(long handle, String name);
    
    private static native void nativeSetNavigationConstraint(long handle, int navigationConstraint);
    
    private static native void nativeSetOpacity(long handle, float opacity);
    
    private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
    
    @Override
    public void finalize() throws Throwable
    {
        // Exceptions from dispose are printed and swallowed so that super.finalize still runs.
        try
        {
            dispose();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreSurface." + "\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }
    
    @Override
    public CoreError getLoadError()
    {
        return CoreError.fromHandle(nativeGetLoadError(getHandle()));
    }
    
    @Override
    public LoadStatus2 getLoadStatus()
    {
        // The native integer status is mapped to the LoadStatus2 enum through fromValue.
        return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
    }
    
    public CoreBackgroundGrid getBackgroundGrid()
    {
        return CoreBackgroundGrid.fromHandle(nativeGetBackgroundGrid(getHandle()));
    }
    
    public float getElevationExaggeration()
    {
        return nativeGetElevationExaggeration(getHandle());
    }
    
    public CoreVector getElevationSources()
    {
        return CoreVector.fromHandle(nativeGetElevationSources(getHandle()));
    }
    
    public long getHandle()
    {
        return handle;
    }
    
    public boolean isEnabled()
    {
        return nativeGetIsEnabled(getHandle());
    }
    
    public String getName()
    {
        // The name arrives as UTF-8 bytes. Null bytes give a null name, and an encoding exception
        // is rethrown unchecked.
        final byte[] bytes = nativeGetName(getHandle());
        String nameStr = null;
        if (bytes != null)
        {
            try
            {
                nameStr = new String(bytes, "UTF-8");
            }
            catch (final UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return nameStr;
    }
    
    public NavigationConstraint getNavigationConstraint()
    {
        return NavigationConstraint.fromValue(nativeGetNavigationConstraint(getHandle()));
    }
    
    public float getOpacity()
    {
        return nativeGetOpacity(getHandle());
    }
    
    public void onDoneLoading(long nativeHandle)
    {
        // The native error handle is wrapped before the listener is looked up, so the wrapper must
        // either be handed on or disposed below.
        CoreError returnValue = CoreError.fromHandle(nativeHandle);
        // The field is read once into a local, so a concurrent clear that nulls the field cannot
        // take effect between the null check and get().
        WeakReference<ErrorListener2> weakReference = mDoneLoadingCallbackListener;
        ErrorListener2 listener;
        if (weakReference != null)
        {
            listener = weakReference.get();
        }
        else
        {
            listener = null;
        }
        if (listener != null)
        {
            listener.onError(returnValue);
        }
        else
        {
            // With no reachable listener nothing else receives the error, so its wrapper is
            // disposed here.
            if (returnValue != null)
            {
                returnValue.dispose();
            }
        }
    }
    
    public void onLoadStatusChanged(int status)
    {
        WeakReference<LoadStatusListener> weakReference = mLoadStatusChangedCallbackListener;
        LoadStatusListener listener;
        if (weakReference != null)
        {
            listener = weakReference.get();
        }
        else
        {
            listener = null;
        }
        if (listener != null)
        {
            // The raw status integer is converted to LoadStatus2 before delivery. When no listener
            // is reachable the event is simply ignored.
            listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
        }
    }
    
    public void onRequestRequired(long handle)
    {
        // The request is wrapped first. If no listener receives it, release is called on it below.
        CoreRequest returnValue = CoreRequest.fromHandle(handle);
        WeakReference<RequestListener> weakReference = mRequestRequiredCallbackListener;
        RequestListener listener;
        if (weakReference != null)
        {
            listener = weakReference.get();
        }
        else
        {
            listener = null;
        }
        if (listener != null)
        {
            listener.onRequest(returnValue);
        }
        else
        {
            if (returnValue != null)
            {
                returnValue.release();
            }
        }
    }
}
