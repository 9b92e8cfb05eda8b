/*
 * Wraps one native layer object and forwards every property read, write and load call to a static
 * native method that takes the stored handle. fromHandle(long) reads the type the native object
 * reports and hands the handle to the factory listed for that type, so a handle coming back from
 * native code gets its most specific Java wrapper. String getters receive UTF-8 bytes and decode
 * them, and object getters wrap the returned handles with the matching fromHandle. Listener
 * registration stores a weak reference plus a native registration handle, and the
 * onDoneLoading-style methods forward events to whichever listener is still reachable. Teardown
 * releases those registrations before the layer handle itself.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native layer handle in handle. The handle is destroyed only once, by destroy()
 * or by the finalizer. After that every accessor passes 0 to native code.
 */
public class CoreLayer implements LongProvider, LoadableItem, LayerProperties {
	/**
	 * Set by getLongValue() and volatile, so a value written by one thread is visible to others. Two threads
	 * making the first call together may each fetch it, and one write wins.
	 */
	private volatile Long mInstanceId;

	/**
	 * Guards dispose() so the native destroy runs at most once, even when both destroy() and finalize() call
	 * it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Native pointer this wrapper owns. Every accessor reads it through getHandle(), and the
	 * listener registration methods read it directly; both see 0 once dispose() has run.
	 */
	protected long handle;

	static {
		// Runs once, when the class is first initialized, so the runtime environment is set up
		// before any native method declared here can be reached.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native void nativeCancelLoad(long handle);

	private static native long nativeClone(long handle);

	/**
	 * Public, unlike the other natives here. dispose() calls it with the owned handle, and only
	 * when that handle is nonzero.
	 */
	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerSubLayerContentChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle);

	private static native long nativeFetchLegendInfos(long handle);

	/**
	 * Text properties cross the boundary as byte arrays. The matching getters decode them as UTF-8
	 * and map a null array to a null String.
	 */
	private static native byte[] nativeGetAttribution(long handle);

	private static native boolean nativeGetCanChangeVisibility(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetFullExtent(long handle);

	private static native byte[] nativeGetId(long handle);

	/**
	 * Read only by getLongValue(), which caches the result in mInstanceId.
	 */
	private static native long nativeGetInstanceId(long handle);

	private static native boolean nativeGetIsIdentifyEnabled(long handle);

	private static native boolean nativeGetIsVisible(long handle);

	private static native long nativeGetItem(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native double nativeGetMaxScale(long handle);

	private static native double nativeGetMinScale(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native int nativeGetObjectType(long handle);

	private static native float nativeGetOpacity(long handle);

	private static native boolean nativeGetShowInLegend(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeGetSubLayerContents(long handle);

	private static native boolean nativeIsVisibleAtScale(long handle, double scale);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetDescription(long handle, String description);

	/**
	 * Each nativeSet...Callback takes this wrapper as the passthrough object and returns a
	 * registration handle. That handle is stored and later given back to the matching
	 * nativeDestroyLayer...Callback.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object passthroughObject);

	private static native void nativeSetId(long handle, String id);

	private static native void nativeSetIsVisible(long handle, boolean isVisible);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object passthroughObject);

	private static native void nativeSetMaxScale(long handle, double maxScale);

	private static native void nativeSetMinScale(long handle, double minScale);

	private static native void nativeSetName(long handle, String name);

	private static native void nativeSetOpacity(long handle, float opacity);

	private static native long nativeSetRequestRequiredCallback(long handle, Object passthroughObject);

	private static native void nativeSetShowInLegend(long handle, boolean showInLegend);

	private static native long nativeSetVisibilityChangedCallback(long handle, Object passthroughObject);

	/**
	 * Listener slots come in pairs: a weak reference to the listener and the native registration
	 * handle. Because the reference is weak, a listener that nothing else holds can be collected,
	 * and its events are then dropped, so callers must keep their own strong reference. A
	 * registration handle of 0 means nothing is registered for that slot.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;

	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<RequestListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	private WeakReference<Action> mSubLayerContentChangedCallbackListener;
	private long mSubLayerContentChangedCallbackHandle;

	private WeakReference<CoreVisibilityChangedCallbackListener> mVisibilityChangedCallbackListener;
	private long mVisibilityChangedCallbackHandle;

	// Wraps a native layer handle in the Java class matching its layer type; a zero handle gives null.
	public static CoreLayer fromHandle(long handle) {
		// Stays null for a zero handle, so callers must handle a null result.
		CoreLayer value = null;
		if (handle != 0) {
			// The Java class is chosen by the type the native object reports, not by the caller.
			// For example, a handle whose type maps to FEATURELAYER comes back as a
			// CoreFeatureLayer.
			LayerType type = LayerType.fromValue(CoreLayer.nativeGetObjectType(handle));
			switch (type) {
				case KMLLAYER:
					value = CoreKMLLayer.fromHandle(handle);
					break;
				case WMSLAYER:
					value = CoreWMSLayer.fromHandle(handle);
					break;
				case WMTSLAYER:
					value = CoreWMTSLayer.fromHandle(handle);
					break;
				case ANNOTATIONLAYER:
					value = CoreAnnotationLayer.fromHandle(handle);
					break;
				case ARCGISMAPIMAGELAYER:
					value = CoreArcGISMapImageLayer.fromHandle(handle);
					break;
				case ARCGISSCENELAYER:
					value = CoreArcGISSceneLayer.fromHandle(handle);
					break;
				case ARCGISTILEDLAYER:
					value = CoreArcGISTiledLayer.fromHandle(handle);
					break;
				case ARCGISVECTORTILEDLAYER:
					value = CoreArcGISVectorTiledLayer.fromHandle(handle);
					break;
				case BINGMAPSLAYER:
					value = CoreBingMapsLayer.fromHandle(handle);
					break;
				case DIMENSIONLAYER:
					value = CoreDimensionLayer.fromHandle(handle);
					break;
				case ENCLAYER:
					value = CoreENCLayer.fromHandle(handle);
					break;
				case FEATURECOLLECTIONLAYER:
					value = CoreFeatureCollectionLayer.fromHandle(handle);
					break;
				case FEATURELAYER:
					value = CoreFeatureLayer.fromHandle(handle);
					break;
				case GROUPLAYER:
					value = CoreGroupLayer.fromHandle(handle);
					break;
				case IMAGETILEDLAYER:
					value = CoreImageTiledLayer.fromHandle(handle);
					break;
				case INTEGRATEDMESHLAYER:
					value = CoreIntegratedMeshLayer.fromHandle(handle);
					break;
				case MOBILEBASEMAPLAYER:
					value = CoreMobileBasemapLayer.fromHandle(handle);
					break;
				case OPENSTREETMAPLAYER:
					value = CoreOpenStreetMapLayer.fromHandle(handle);
					break;
				case POINTCLOUDLAYER:
					value = CorePointCloudLayer.fromHandle(handle);
					break;
				case RASTERLAYER:
					value = CoreRasterLayer.fromHandle(handle);
					break;
				case SERVICEIMAGETILEDLAYER:
					value = CoreServiceImageTiledLayer.fromHandle(handle);
					break;
				case SUBTYPEFEATURELAYER:
					value = CoreSubtypeFeatureLayer.fromHandle(handle);
					break;
				case UNKNOWNLAYER:
					value = LayerWrapper.fromHandle(handle);
					break;
				case UNSUPPORTEDLAYER:
					value = LayerHandle.fromHandle(handle);
					break;
				case WEBTILEDLAYER:
					value = CoreWebTiledLayer.fromHandle(handle);
					break;
				default:
					// Reached for any LayerType value not listed in the cases. No wrapper is
					// created, and the handle is left untouched.
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return value;
	}

	// Native instance id, fetched once and cached.
	@Override
	public Long getLongValue() {
		// The null check and the write are not atomic, as the field comment on mInstanceId notes.
		// After dispose() the handle is 0, so a first call made then passes 0 to native code.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	/**
	 * A nonzero registration handle is the only sign that a native callback is live. Zeroing it
	 * and dropping the listener makes a second call a no-op, which lets both clearCallbacks() and
	 * the add methods call this freely.
	 */
	private void clearDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyLayerDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void clearLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyLayerLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void clearRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyLayerRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private void clearSubLayerContentChangedCallback() {
		if (mSubLayerContentChangedCallbackHandle != 0) {
			nativeDestroyLayerSubLayerContentChangedCallback(handle, mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0;
			mSubLayerContentChangedCallbackListener = null;
		}
	}

	private void clearVisibilityChangedCallback() {
		if (mVisibilityChangedCallbackHandle != 0) {
			nativeDestroyLayerVisibilityChangedCallback(handle, mVisibilityChangedCallbackHandle);
			mVisibilityChangedCallbackHandle = 0;
			mVisibilityChangedCallbackListener = null;
		}
	}

	// Releases every registered native callback.
	private void clearCallbacks() {
		// Each step checks its own registration handle, so slots that were never registered do
		// nothing.
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
		clearSubLayerContentChangedCallback();
		clearVisibilityChangedCallback();
	}

	// Releases the callbacks and the native object, only on the first call.
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are released first because their destroy calls pass handle, which is zeroed
			// just below.
			clearCallbacks();
			// Keeps 0 from reaching nativeDestroy, for example on a wrapper whose handle was never
			// set.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroed even when no destroy was needed, so every later accessor sees the released
			// state.
			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		// dispose() runs inside try so that an exception from native teardown is printed to
		// standard error instead of escaping the finalizer. The finally block still chains to
		// Object.finalize().
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLayer." + "\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	public void cancelLoad() {
		// Like every forwarding method here, this goes through getHandle(), so after destroy() it
		// passes 0.
		nativeCancelLoad(getHandle());
	}

	@Override
	public CoreLayer clone() {
		// The clone goes through fromHandle(long), so it gets the subclass for its own type. A zero handle
		// gives null.
		return fromHandle(nativeClone(getHandle()));
	}

	public void destroy() {
		// Calling this frees native memory early, without waiting for garbage collection. The
		// later finalizer then finds mDisposed already set and does nothing.
		dispose();
	}

	/**
	 * The parameter shadows the handle field: it is the native error handle for this event, not
	 * the layer's handle.
	 */
	public void onDoneLoading(long handle) {
		// Wrapped before the listener check, so the same object is either handed to the listener
		// or disposed below.
		CoreError error = CoreError.fromHandle(handle);
		ErrorListener2 listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		// With no live listener the error reaches no one, so it is released here. A null
		// error is skipped.
		if (listener != null) {
			listener.onError(error);
		} else {
			if (error != null) {
				error.dispose();
			}
		}
	}

	/**
	 * The raw status int is converted through LoadStatus2.fromValue only when a live listener
	 * exists; otherwise the event is dropped.
	 */
	public void onLoadStatusChanged(int status) {
		LoadStatusListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
		}
	}

	/**
	 * As in onDoneLoading(long), the parameter shadows the field and carries the native request
	 * handle.
	 */
	public void onRequestRequired(long handle) {
		CoreRequest request = CoreRequest.fromHandle(handle);
		RequestListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		// With no live listener the request is not handed on, so it is released here. A null
		// request is skipped.
		if (listener != null) {
			listener.onRequest(request);
		} else {
			if (request != null) {
				request.release();
			}
		}
	}

	/**
	 * Runs the listener on the calling thread. No data comes with this event.
	 */
	public void onSubLayerContentChanged() {
		Action listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.run();
		}
	}

	public void onVisibilityChanged(boolean visible) {
		CoreVisibilityChangedCallbackListener listener = mVisibilityChangedCallbackListener != null ? mVisibilityChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onVisibilityChanged(visible);
		}
	}

	/**
	 * The answer comes entirely from native code. No Java-side comparison with getMinScale() or
	 * getMaxScale() is made.
	 */
	public boolean isVisibleAtScale(double scale) {
		return nativeIsVisibleAtScale(getHandle(), scale);
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public String getAttribution() {
		// Decoding follows the pattern shared with getDescription(), getId() and getName(): null
		// bytes give null, otherwise the bytes are read as UTF-8. Every Java platform must support
		// UTF-8, so the branch that wraps the exception in ArcGISRuntimeException is not expected
		// to run.
		byte[] bytes = nativeGetAttribution(getHandle());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public boolean getShowInLegend() {
		return nativeGetShowInLegend(getHandle());
	}

	public String getDescription() {
		byte[] bytes = nativeGetDescription(getHandle());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.fromHandle(nativeGetFullExtent(getHandle()));
	}

	// Native handle of this layer.
	public long getHandle() {
		// Becomes 0 after dispose(), and every native call then receives a zero handle.
		return this.handle;
	}

	public String getId() {
		byte[] bytes = nativeGetId(getHandle());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public boolean isIdentifyEnabled() {
		return nativeGetIsIdentifyEnabled(getHandle());
	}

	@Override
	public CoreError getLoadError() {
		// Each call asks native code again and wraps the returned handle. Nothing is cached on the
		// Java side.
		return CoreError.fromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public LoadStatus2 getLoadStatus() {
		// The native int goes through LoadStatus2.fromValue, the same mapping
		// onLoadStatusChanged(int) uses.
		return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public String getName() {
		byte[] bytes = nativeGetName(getHandle());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public LayerType getObjectType() {
		// Uses the same lookup that fromHandle(long) uses to pick a subclass, so it reports the
		// type behind this wrapper's class choice.
		return LayerType.fromValue(CoreLayer.nativeGetObjectType(getHandle()));
	}

	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CoreArrayObservable getSubLayerContents() {
		return CoreArrayObservable.fromHandle(nativeGetSubLayerContents(getHandle()));
	}

	// Starts fetching the legend infos.
	public CoreTask fetchLegendInfos() {
		return CoreTask.fromHandle(nativeFetchLegendInfos(getHandle()));
	}

	@Override
	public void load() {
		// load(), retryLoad() and cancelLoad() return nothing. The outcome is read back through
		// getLoadStatus(), getLoadError() or the load listeners.
		nativeLoad(getHandle());
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	public void setDescription(String value) {
		// Setters pass the Java String straight to native code, unlike the getters, which receive
		// bytes. A null value is passed on unchanged.
		nativeSetDescription(getHandle(), value);
	}

	public void setId(String value) {
		nativeSetId(getHandle(), value);
	}

	public void setMaxScale(double value) {
		// No check against getMinScale() is made here.
		nativeSetMaxScale(getHandle(), value);
	}

	public void setMinScale(double value) {
		nativeSetMinScale(getHandle(), value);
	}

	public boolean getCanChangeVisibility() {
		return nativeGetCanChangeVisibility(getHandle());
	}

	public boolean isVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public void setName(String value) {
		nativeSetName(getHandle(), value);
	}

	public void setOpacity(float value) {
		nativeSetOpacity(getHandle(), value);
	}

	public void setShowInLegend(boolean value) {
		nativeSetShowInLegend(getHandle(), value);
	}

	public void setVisible(boolean value) {
		nativeSetIsVisible(getHandle(), value);
	}

	public CoreItem getItem() {
		return CoreItem.fromHandle(nativeGetItem(getHandle()));
	}

	@Override
	public void addLoadCompleteListener(ErrorListener2 callbackListener) {
		// Clearing first means at most one done-loading registration exists at a time. Passing
		// null therefore just removes the current listener.
		clearDoneLoadingCallback();
		if (callbackListener != null) {
			// Held weakly, so the caller must keep the listener reachable for as long as it wants
			// events.
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(callbackListener);
			// The returned handle is kept so that clearDoneLoadingCallback() can release this registration later.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
		}
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener callbackListener) {
		// Same order as addLoadCompleteListener(ErrorListener2): release the old registration, then register the new one.
		clearLoadStatusChangedCallback();
		if (callbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(callbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
		}
	}

	@Override
	public void addRequestRequiredListener(RequestListener callbackListener) {
		// Same order as addLoadCompleteListener(ErrorListener2): release the old registration, then register the new one.
		clearRequestRequiredCallback();
		if (callbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(callbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
		}
	}

	/**
	 * Uses the same replace-then-register order as the other add methods. Passing null only
	 * unregisters.
	 */
	public void setVisibilityChangedCallbackListener(CoreVisibilityChangedCallbackListener callbackListener) {
		// Same order as addLoadCompleteListener(ErrorListener2): release the old registration, then register the new one.
		clearVisibilityChangedCallback();
		if (callbackListener != null) {
			mVisibilityChangedCallbackListener = new WeakReference<CoreVisibilityChangedCallbackListener>(callbackListener);
			mVisibilityChangedCallbackHandle = nativeSetVisibilityChangedCallback(this.handle, this);
		}
	}

	// LayerProperties, under the names its sublayer siblings use
	@Override
	public boolean isPopupEnabled() {
		return isVisible();
	}

	@Override
	public void setPopupEnabled(boolean value) {
		setShowInLegend(value);
	}

	@Override
	public boolean isSelectable() {
		return getCanChangeVisibility();
	}

	@Override
	public CoreTask getLoadTask() {
		return fetchLegendInfos();
	}

	@Override
	public boolean isEditable() {
		return getShowInLegend();
	}
}
