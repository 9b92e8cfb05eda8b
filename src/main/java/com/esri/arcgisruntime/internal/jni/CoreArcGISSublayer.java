/*
 * Wraps a native sublayer handle behind Java getters and setters that each forward to a static
 * native call with the current handle. fromHandle reads the native object type and hands the
 * handle to the matching subclass factory, and clone goes through the same dispatch. Listeners for
 * load completion, load status and requests are held weakly and registered with native code, which
 * calls back into the on-methods on this wrapper; each kind holds at most one listener at a time.
 * Disposal runs once, from the finalizer, and unregisters callbacks before destroying the native
 * object and zeroing the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native ArcGIS sublayer.
 */
public class CoreArcGISSublayer implements LongProvider, LayerProperties, LoadableItem {
	/**
	 * Native pointer to the wrapped sublayer; 0 means there is no native object, either because
	 * none was set or because dispose has already destroyed it.
	 */
	protected long handle;
    
    /**
     * Flips to true on the first dispose, so the native object is destroyed at most once even if
     * dispose is reached twice.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    /**
     * Each callback handle is the token returned when a callback was registered with native code,
     * and it is needed to unregister that callback; 0 means none is registered. The paired weak
     * reference holds the Java listener without keeping it alive.
     */
    private long mDoneLoadingCallbackHandle;
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;
	private long mSubLayerContentChangedCallbackHandle;
	private WeakReference<RefreshListener> mSubLayerContentChangedCallbackListener;
	/**
	 * Cached instance id, null until getLongValue first runs; volatile so a value stored by one
	 * thread is seen by the others.
	 */
	private volatile Long mInstanceId;

	static {
		// Runs once when the class loads, so the runtime environment is initialized before any
		// native method of this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle. Otherwise the native object type picks the concrete wrapper;
	 * for example, a map image sublayer handle yields a CoreArcGISMapImageSublayer. A type with no
	 * case here throws UnsupportedOperationException rather than returning a base wrapper.
	 */
	public static CoreArcGISSublayer fromHandle(long handle) {
        CoreArcGISSublayer ret = null;
        if (handle != 0) {
            int type = nativeGetObjectType(handle);
            CoreArcGISSublayerType ae = CoreArcGISSublayerType.fromValue(type);
            switch (ae) {
                case ARCGISMAPIMAGESUBLAYER:
                    ret = CoreArcGISMapImageSublayer.fromHandle(handle);
                    break;
                case ARCGISTILEDSUBLAYER:
                	ret = NativeArcGISSublayer.fromHandle(handle);
                    break;
                case SUBTYPESUBLAYER:
                    ret = CoreSubtypeSublayer.fromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + ae.toString());
            }
        }
        return ret;
    }

    /**
     * Returns the visibility of the layer.
     */
    @Override
    public boolean isPopupEnabled() {
        return nativeGetIsVisible(getHandle());
    }

    /**
     * Sets whether popups are enabled for the layer.
     */
    public void setIsPopupEnabled(boolean value) {
        nativeSetIsPopupEnabled(getHandle(), value);
    }
    
    /**
     * Unregisters every callback kind. dispose calls this while the handle is still valid, because
     * each unregister call needs it.
     */
    private void clearCallbacks() {
        clearDoneLoadingCallback();
        clearLoadStatusChangedCallback();
        clearRequestRequiredCallback();
        clearSubLayerContentChangedCallback();
    }
    
    @Override
	public void setPopupEnabled(boolean value) {
        nativeSetShowInLegend(getHandle(), value);
    }

    @Override
	public void setVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }
    
    /**
     * A null definition is passed to native code as handle 0.
     */
    public void setPopupDefinition(CorePopupDefinition pd) {
    	nativeSetPopupDefinition(getHandle(), pd != null ? pd.getHandle() : 0);
    }
    
    /**
     * The native copy is wrapped through fromHandle, so the clone gets the concrete subclass that
     * matches the type native code reports.
     */
    @Override
    public CoreArcGISSublayer clone() {
        return CoreArcGISSublayer.fromHandle(nativeClone(getHandle()));
    }
    
	/**
	 * Replaces any earlier load-complete listener. The old native callback is unregistered first,
	 * so only one is live at a time, and passing null just removes the current one. Native code is
	 * given this wrapper and calls onDoneLoading on it.
	 */
	@Override
    public void addLoadCompleteListener( ErrorListener2 observer ) {
        clearDoneLoadingCallback();
        if ( observer != null ) {
            mDoneLoadingCallbackListener = new WeakReference<>(observer);
	        mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback (handle, this);
        }
    }
    
    /**
     * Uses the same replace-then-register steps as addLoadCompleteListener; native status changes
     * arrive through onLoadStatusChanged.
     */
    @Override
    public void addLoadStatusListener( LoadStatusListener observer ) {
        clearLoadStatusChangedCallback();
        if ( observer != null ) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(observer);
	        mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
        }
    }
    
    /**
     * Uses the same replace-then-register steps; native request notifications arrive through
     * onRequestRequired.
     */
    @Override
	public void addRequestRequiredListener( RequestListener observer ) {
        clearRequestRequiredCallback();
        if ( observer != null ) {
            mRequestRequiredCallbackListener = new WeakReference<>(observer);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
        }
    }
    
    /**
     * Skips the native call when nothing is registered. Afterwards the token and listener are
     * reset, so a second call does nothing.
     */
    private void clearDoneLoadingCallback() {
        if ( mDoneLoadingCallbackHandle != 0 ) {
            nativeDestroyArcGISSublayerDoneLoadingCallback( handle, mDoneLoadingCallbackHandle );
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }
    
    /**
     * compareAndSet lets only the first caller proceed. Callbacks are cleared before nativeDestroy
     * because their unregister calls take the sublayer handle. Zeroing the handle afterwards means
     * later getters pass 0 to native code.
     */
    private void dispose() {    
        if ( mDisposed.compareAndSet(false, true) ) {
            clearCallbacks();
            if ( getHandle() != 0 ) {
                nativeDestroy( getHandle() );
            }
            handle = 0;
        }
    }
    
    private void clearLoadStatusChangedCallback() {
        if ( mLoadStatusChangedCallbackHandle != 0 ) {
            nativeDestroyArcGISSublayerLoadStatusChangedCallback( handle, mLoadStatusChangedCallbackHandle );
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }
    
    private void clearRequestRequiredCallback() {
        if ( mRequestRequiredCallbackHandle != 0 ) {
            nativeDestroyArcGISSublayerRequestRequiredCallback( handle, mRequestRequiredCallbackHandle );
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }
    
    private void clearSubLayerContentChangedCallback() {
        if ( mSubLayerContentChangedCallbackHandle != 0 ) {
            nativeDestroyArcGISSublayerSubLayerContentChangedCallback( handle, mSubLayerContentChangedCallbackHandle );
            mSubLayerContentChangedCallbackHandle = 0;
            mSubLayerContentChangedCallbackListener = null;
        }
    }

    /**
     * Every native entry point takes the sublayer handle as its first argument. Strings come back
     * as UTF-8 byte arrays, and objects come back as handles that the matching wrapper's
     * fromHandle turns into Java objects.
     */
    private static native void nativeCancelLoad(long arg0);
    private static native long nativeClone(long arg0);
    public static native void nativeDestroy(long arg0);
    private static native void nativeDestroyArcGISSublayerDoneLoadingCallback(long arg0, long arg1);
    private static native void nativeDestroyArcGISSublayerLoadStatusChangedCallback(long arg0, long arg1);
    private static native void nativeDestroyArcGISSublayerRequestRequiredCallback(long arg0, long arg1);
    private static native void nativeDestroyArcGISSublayerSubLayerContentChangedCallback(long arg0, long arg1);
    private static native long nativeFetchLegendInfos(long arg0);
    private static native boolean nativeGetCanChangeVisibility(long arg0);
    private static native byte[] nativeGetDefinitionExpression(long arg0);
    private static native long nativeGetId(long arg0);
    private static native long nativeGetInstanceId(long arg0);
    private static native boolean nativeGetIsPopupEnabled(long arg0);
    private static native boolean nativeGetIsVisible(long arg0);
    private static native boolean nativeGetLabelsEnabled(long arg0);
    private static native long nativeGetLoadError(long arg0);
    private static native int nativeGetLoadStatus(long arg0);
    private static native long nativeGetMapServiceSublayerInfo(long arg0);
    private static native double nativeGetMaxScale(long arg0);
    private static native double nativeGetMinScale(long arg0);
    private static native byte[] nativeGetName(long arg0);
    private static native int nativeGetObjectType(long arg0);
    private static native float nativeGetOpacity(long arg0);
    private static native long nativeGetPopupDefinition(long arg0);
    private static native long nativeGetRenderer(long arg0);
    private static native boolean nativeGetScaleSymbols(long arg0);
    private static native boolean nativeGetShowInLegend(long arg0);
    private static native long nativeGetSubLayerContents(long arg0);
    private static native long nativeGetSublayers(long arg0);
    private static native boolean nativeIsVisibleAtScale(long arg0, double arg1);
	private static native void nativeLoad(long arg0);
    private static native void nativeRetryLoad(long arg0);
    private static native long nativeSetDoneLoadingCallback(long arg0, Object arg1);
    private static native void nativeSetIsPopupEnabled(long arg0, boolean arg1);
    private static native void nativeSetIsVisible(long arg0, boolean arg1);
    private static native long nativeSetLoadStatusChangedCallback(long arg0, Object arg1);
    private static native void nativeSetPopupDefinition(long arg0, long arg1);
    private static native long nativeSetRequestRequiredCallback(long arg0, Object arg1);
    private static native void nativeSetShowInLegend(long arg0, boolean arg1);

    /**
     * Returns whether symbols for this layer scale.
     */
    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    /**
     * Returns the contained sublayers.
     */
    public CoreVector getSublayers() {
        return CoreVector.fromHandle(nativeGetSublayers(getHandle()));
    }

    /**
     * Cancel an asynchronous operation that is in progress.
     */
    @Override
	public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Returns the instance id of this object, fetched once and then cached.
     */
    @Override
    public Long getLongValue() {
		// Only the first call goes to native code, and later calls return the cached Long. If two
		// threads make the first call at the same time, each may fetch and store the value.
		if (mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * Start loading the contents of this item asynchronously.
     */
    @Override
	public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Retry loading the contents of this item after it has previously failed to load.
     */
    @Override
	public void retryLoad() {
        nativeRetryLoad(getHandle());
    }
    
    @Override
	public void finalize() throws Throwable {
		// Any Exception from dispose is logged to standard error rather than propagated, and the
		// finally block runs super.finalize in every case.
		try {
			dispose();
		} catch(Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreArcGISSublayer.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
    }

    /**
     * Returns true if the visibility of the layer can be changed, otherwise false.
     */
    @Override
	public boolean isSelectable() {
        return nativeGetCanChangeVisibility(getHandle());
    }

    /**
     * Returns the error that occurred while loading the item.
     */
    @Override
	public CoreError getLoadError() {
        return CoreError.fromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * Returns the LoadStatus of the item.
     */
    @Override
	public LoadStatus2 getLoadStatus() {
        return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /**
     * Returns the name of the item.
     */
    @Override
	public String getName() {
        // Native bytes are decoded as UTF-8, and a null array gives a null name rather than an
        // empty string. The Java platform must support UTF-8, so the wrapped
        // UnsupportedEncodingException path is not expected to run.
        String str = null;
		byte[] data = nativeGetName(getHandle());
        if (data != null) {
            try {
                str = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return str;
    }

    /**
     * Returns subLayerContents.
     */
    @Override
	public CoreArrayObservable getSubLayerContents() {
        return CoreArrayObservable.fromHandle(nativeGetSubLayerContents(getHandle()));
    }

    /**
     * Fetches the legend infos of the layer.
     */
    @Override
	public CoreTask getLoadTask() {
        return CoreTask.fromHandle(nativeFetchLegendInfos(getHandle()));
    }

    /**
     * Returns true if the layer is shown in the legend, otherwise false.
     */
    @Override
	public boolean isEditable() {
        return nativeGetShowInLegend(getHandle());
    }

    /**
     * Returns true if the layer should be visible at the specified scale, otherwise false.
     */
    @Override
	public boolean isVisibleAtScale(double value) {
        return nativeIsVisibleAtScale(getHandle(), value);
    }

    /**
     * Returns the definition expression of the sublayer.
     */
    public String getDefinitionExpression() {
        // Decoded the same way as getName: null stays null and bytes are read as UTF-8.
        String str = null;
        byte[] data = nativeGetDefinitionExpression(getHandle());
        if (data != null) {
            try {
                str = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return str;
    }
    
    /**
     * Called from native code with an error handle, which is wrapped first. A live listener
     * receives the wrapper. If the listener was never set or has been garbage collected, the
     * wrapper is disposed here, since nothing else holds it; dispose runs only when a wrapper was
     * actually created.
     */
    public void onDoneLoading(long error1){
    	CoreError nError1 = CoreError.fromHandle(error1);
        ErrorListener2 listener = null;
        if ( mDoneLoadingCallbackListener != null ) listener = mDoneLoadingCallbackListener.get();
        if ( listener != null ) {
            listener.onError( nError1 );
        } else if (nError1 != null) {
            nError1.dispose();
        }
    }
    
    /**
     * If the listener is absent or collected, the status change is dropped. The raw int is mapped
     * to LoadStatus2 only when a listener will receive it.
     */
    public void onLoadStatusChanged(int status){
    	LoadStatusListener listener = null;
        if ( mLoadStatusChangedCallbackListener != null ) listener = mLoadStatusChangedCallbackListener.get();
        if ( listener != null ) listener.onLoadStatusChanged( LoadStatus2.fromValue(status) );
    }
    
    /**
     * Works like onDoneLoading: a request with no live listener is released here instead of being
     * passed on.
     */
    public void onRequestRequired(long request1) {
    	CoreRequest nRequest1 = CoreRequest.fromHandle(request1);
        RequestListener listener = null;
        if ( mRequestRequiredCallbackListener != null ) listener = mRequestRequiredCallbackListener.get();
        if ( listener != null ) {
            listener.onRequest( nRequest1 );
        } else if (nRequest1 != null) {
            nRequest1.release();
        }
    }
    
    /**
     * Does nothing unless a content-changed listener is still reachable.
     */
    public void onSubLayerContentChanged(){
    	RefreshListener listener = null;
        if ( mSubLayerContentChangedCallbackListener != null ) listener = mSubLayerContentChangedCallbackListener.get();
        if ( listener != null ) {
            listener.onRefresh();
        }
    }

	/**
	 * Returns 0 after dispose.
	 */
	public long getHandle() {
		return handle;
	}

	public long getId() {
		return nativeGetId(getHandle());
	}

	public boolean isPopupEnabled2() {
		return nativeGetIsPopupEnabled(getHandle());
	}

	public boolean isLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	public CoreArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
		return CoreArcGISMapServiceSublayerInfo.fromHandle(nativeGetMapServiceSublayerInfo(getHandle()));
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	/**
	 * Reads the type from native code on each call; this is the same value fromHandle uses to
	 * choose the subclass.
	 */
	public CoreArcGISSublayerType getObjectType() {
		return CoreArcGISSublayerType.fromValue(nativeGetObjectType(getHandle()));
	}

	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	public CorePopupDefinition getPopupDefinition() {
		return CorePopupDefinition.fromHandle(nativeGetPopupDefinition(getHandle()));
	}

	public CoreRenderer getRenderer() {
		return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
	}

	private static native boolean nativeCanScaleSymbols(long handle);

	public boolean canScaleSymbols() {
		return nativeCanScaleSymbols(getHandle());
	}
}
