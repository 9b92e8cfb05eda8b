package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements TimeFilterable  {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private long mFullTimeExtentChangedCallbackHandle;
	private WeakReference<CompletionListener4> mFullTimeExtentChangedCallbackListener;



	/**
	 * <p>Sets the format of the map images requested by the layer.</p> 
	 * 
	 * @param format image format type
	 */
	public void setImageFormat(MapServiceImageFormat format) {
		// format must not be null, because getValue is called on it before the native call.
		nativeSetImageFormat(getHandle(), format.getValue());
	}
	private static native void nativeSetImageFormat(long handle, int format);


	public CoreArcGISMapImageLayer(CoreItem portalItem) {
		// A null portal item is sent as handle 0.
		handle = nativeCreateWithItem(portalItem != null ? portalItem.getHandle() : 0);
	}
	private static native long nativeCreateWithItem(long portalItem);


	/**
	 * <p>Returns whether time filtering is enabled for this layer.</p>
	 * 
	 * @return true if time filtering is enabled
	 */
	@Override
	public boolean isTimeFilteringEnabled() {
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}
	private static native boolean nativeGetIsTimeFilteringEnabled(long handle);


	/**
	 * <p>Returns whether this layer supports time filtering.</p>
	 * 
	 * @return true if the layer supports time filtering
	 */
	@Override
	public boolean isTimeFilterSupported() {
		return nativeGetSupportsTimeFiltering(getHandle());
	}
	private static native boolean nativeGetSupportsTimeFiltering(long handle);


	/**
	 * <p>Sets how often the layer refreshes its map images.</p> 
	 * 
	 * @param value the refresh interval
	 */
	public void setRefreshInterval(long value) {
		nativeSetRefreshInterval(getHandle(), value);
	}
	private static native void nativeSetRefreshInterval(long handle, long value);


	/**
	 * <p>Sets the callback notified when the full time extent of this layer changes.
	 * Any previously set callback is removed; a null callback only removes it.</p>
	 * 
	 * @param callback the callback, held weakly
	 */
	@Override
	public void setFullTimeExtent(CompletionListener4 callback) {
		// Removing the previous registration first keeps at most one native callback per layer. It
		// also means a null callback only unregisters.
		clearFullTimeExtentChangedCallback();

		if(callback != null) {
			// The callback is held weakly so the layer does not keep the caller's callback alive.
			// Once it is collected, notifications are silently dropped.
			mFullTimeExtentChangedCallbackListener = new WeakReference<CompletionListener4>(callback);
			// Native code is handed this layer, not the callback, and reports through
			// onFullTimeExtentChanged. The returned token is needed later to unregister.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(handle, this);
		}
	}
	private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callback);


	public CoreArcGISMapImageLayer(String uri) {
		handle = nativeCreateWithURI(uri);
	}
	private static native long nativeCreateWithURI(String uri);
	private void clearFullTimeExtentChangedCallback() {
		// A token of 0 means nothing is registered, so repeated clears do nothing. Token and
		// listener are always reset together.
		if (mFullTimeExtentChangedCallbackHandle != 0) {
			nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(handle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			mFullTimeExtentChangedCallbackListener = null;
		}
	}


	private static native void nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(long handle, long token);


	/**
	 * <p>Full time extent.</p>
	 */
	@Override
	public CoreTimeExtent getFullTimeExtent() {
		return CoreTimeExtent.fromHandle(nativeGetFullTimeExtent(getHandle()));
	}
	private static native long nativeGetFullTimeExtent(long handle);


	/**
	 * <p>Time interval of the layer.</p>
	 */
	@Override
	public CoreTimeValue getTimeInterval() {
		return CoreTimeValue.fromHandle(nativeGetTimeInterval(getHandle()));
	}
	private static native long nativeGetTimeInterval(long handle);


	/**
	 * <p>Sets a time offset for the layer; null removes the offset.</p>
	 * 
	 * @param value the time offset
	 */
	@Override
	public void setTimeOffset(CoreTimeValue value) {
		// A null offset is sent as 0, which removes the offset.
		nativeSetTimeOffset(getHandle(), value != null ? value.getHandle() : 0);
	}
	@Override
	public CoreTimeValue getTimeOffset() {
		return CoreTimeValue.fromHandle(nativeGetTimeOffset(getHandle()));
	}
	private static native void nativeSetTimeOffset(long handle, long value);
	private static native long nativeGetTimeOffset(long handle);


	public static CoreArcGISMapImageLayer fromHandle(long handle) {
		final CoreArcGISMapImageLayer object;

		// A 0 handle yields null rather than a layer without a native object.
		if (handle != 0) {
			object = new CoreArcGISMapImageLayer();
			// Any native object the constructor created is released through
			// CoreLayer.nativeDestroy before the handle is replaced.
			if (object.handle != 0)
				CoreLayer.nativeDestroy(object.handle);
			object.handle = handle;
		} else {
			object = null;
		}

		return object;
	}
	private CoreArcGISMapImageLayer() {

	}

	private void destroyCallbacks() {
		clearFullTimeExtentChangedCallback();
	}



	/**
	 * <p>Geodatabase version of the layer.</p>
	 */
	public String getGeodatabaseVersion() {
		final byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex){
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
	}
	public void setGeodatabaseVersion(String value) {
		nativeSetGeodatabaseVersion(getHandle(), value);
	}
	private static native byte[] nativeGetGeodatabaseVersion(long handle);
	private static native void nativeSetGeodatabaseVersion(long handle, String value);


	/**
	 * <p>Sets whether time filtering is enabled for this layer.</p> 
	 * 
	 * @param value true to enable time filtering
	 */
	@Override
	public void setIsTimeFilteringEnabled(boolean value) {
		nativeSetIsTimeFilteringEnabled(getHandle(), value);
	}
	private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);


	/**
	 * <p>The current map image format of the layer.</p>
	 */
	public MapServiceImageFormat getImageFormat() {
		return MapServiceImageFormat.fromValue(nativeGetImageFormat(getHandle()));
	}
	private static native int nativeGetImageFormat(long handle);


	public CoreVector getMapImageSublayers() {
		return (CoreVector.fromHandle(nativeGetMapImageSublayers(getHandle())));
	}
	private static native long nativeGetMapImageSublayers(long handle);


	/**
	 * <p>Gets the map service info of the layer.</p>
	 */
	public CoreArcGISMapServiceInfo getMapServiceInfo() {
		return (CoreArcGISMapServiceInfo.fromHandle(nativeGetMapServiceInfo(getHandle())));
	}
	private static native long nativeGetMapServiceInfo(long handle);


	/**
	 * <p>The interval between refreshes of the map images.</p>
	 */
	public long getRefreshInterval() {
		return nativeGetRefreshInterval(getHandle());
	}
	private static native long nativeGetRefreshInterval(long handle);


	/**
	 * <p>Gets the tables of the layer.</p> 
	 */
	public CoreArray getTables() {
		return (CoreArray.fromHandle(nativeGetTables(getHandle())));
	}
	private static native long nativeGetTables(long handle);


	/**
	 * <p>The URI of the layer.</p> 
	 */
	public String getURI() {
		final byte[] bytes = nativeGetURI(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex){
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
	}
	private static native byte[] nativeGetURI(long handle);


	/**
	 * <p>Loads the tables and layers of the layer.</p> 
	 */
	public CoreTask loadTablesAndLayers() {
		return (CoreTask.fromHandle(nativeLoadTablesAndLayers(getHandle())));
	}
	private static native long nativeLoadTablesAndLayers(long handle);


	/**
	 * <p>Resets the sublayers of the layer.</p>
	 */
	public void resetSublayers() {
		nativeResetSublayers(getHandle());
	}
	private static native void nativeResetSublayers(long handle);

	@Override
	public void finalize() throws Throwable {
		// Exceptions from dispose are logged and swallowed so that super.finalize always runs.
		try {
			dispose();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreArcGISMapImageLayer.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		// Only the callback registration is torn down here. compareAndSet stops close and finalize
		// from unregistering twice.
		if((mDisposed).compareAndSet(false, true)) {
			destroyCallbacks();
		}
	}

	@Override
	public void destroy() {
		// The finally block makes super.close run even when unregistering the callback throws.
		try {
			dispose();
		} finally {
			super.destroy();
		}
	}

	public void onFullTimeExtentChanged() {
		// Does nothing if no listener is set or the weakly held listener has already been
		// collected.
		final CompletionListener4 listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onCompletion();
		}
	}

	public String getUri() {
		return getURI();
	}

	private static native long nativeLoadTablesAndLayersAsync(long handle);

	public CoreTask loadTablesAndLayersAsync() {
		return CoreTask.fromHandle(nativeLoadTablesAndLayersAsync(getHandle()));
	}
}
