/*
 * Wraps a native WMS sublayer handle as a LayerProperties and LongProvider. Several interface
 * methods map onto native properties with other names: isPopupEnabled reads visibility,
 * setPopupEnabled and isEditable write and read show-in-legend, isSelectable reads
 * can-change-visibility, and getLoadTask fetches legend infos. One content-changed callback slot
 * holds a weak listener and is cleared on dispose before the native object is destroyed. The
 * instance id is fetched from native code once and then cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSSublayer implements LongProvider, LayerProperties {

	protected long nativeHandle;

	/**
	 * Null until the first getLongValue call; volatile so the cached value is visible across
	 * threads.
	 */
	private volatile Long mInstanceId;
	private long mSubLayerContentChangedCallbackHandle;
	/**
	 * Read by onSubLayerContentChanged; held weakly so it does not keep the listener alive.
	 */
	private WeakReference<RefreshListener> mSubLayerContentChangedCallbackListener;
	private final AtomicBoolean mDisposed;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMSSublayer()
	{
		mDisposed = new AtomicBoolean(false); nativeHandle = 0; 
	}

	/**
	 * A zero handle yields null; otherwise the new wrapper adopts the handle and will destroy it
	 * when finalized.
	 */
	public static CoreWMSSublayer fromHandle(long nativeHandle) {
		if (nativeHandle == 0) {
			return null;
		}

		CoreWMSSublayer thisObj = new CoreWMSSublayer();

		// Release the native object that the new Java object will be replacing.
		if (thisObj.nativeHandle != 0) {
			nativeDestroy(thisObj.nativeHandle);
		}

		thisObj.nativeHandle = nativeHandle;

		return thisObj;
	}

	@Override
	public boolean isPopupEnabled() {
		// Returns the native visibility flag, the same one that setVisible writes.
		return nativeGetIsVisible(
				getHandle());
	}

	@Override
	public void setPopupEnabled(
			boolean show) {
		// Writes the native show-in-legend flag, which isEditable reads back.
		nativeSetShowInLegend(
				getHandle(),
				show);
	}

	private static native void nativeSetShowInLegend(
			long nativeHandle,
			boolean show);
	private static native boolean nativeGetIsVisible(
			long nativeHandle);

	public void setCurrentStyle(
			String style) {
		nativeSetCurrentStyle(
				getHandle(),
				style);
	}

	private static native void nativeSetCurrentStyle(
			long nativeHandle,
			String style);

	@Override
	public void setVisible(
			boolean visible) {
		nativeSetIsVisible(
				getHandle(),
				visible);
	}

	private static native void nativeSetIsVisible(
			long nativeHandle,
			boolean visible);

	@Override
	public CoreWMSSublayer clone() {
		// Native code makes a separate copy; the new wrapper owns that copy's handle, independent
		// of this one.
		return CoreWMSSublayer.fromHandle(
			nativeClone(
				getHandle()));
	}

	private static native long nativeClone(
			long nativeHandle);

	private void clearCallbacks() {
		clearContentChangedCallback();
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are cleared first because unregistering uses the sublayer handle, which is
			// destroyed next.
			clearCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			nativeHandle = 0;
		}
	}

	public static native void nativeDestroy(
			long _nativeHandle);

	private void clearContentChangedCallback() {
		// A zero callback handle means nothing is registered, so this is a no-op then.
		if (mSubLayerContentChangedCallbackHandle != 0) {
			nativeDestroyWMSSublayerSubLayerContentChangedCallback(
					nativeHandle, mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0;
			mSubLayerContentChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroyWMSSublayerSubLayerContentChangedCallback(
			long _nativeHandle,
			long _callbackHandle);

	@Override
	public Long getLongValue() {
		// Concurrent first calls may each query native code and store a value; after that the
		// cached Long is returned.
		if (mInstanceId == null) {
			mInstanceId = new Long(
				nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
	}

	private static native long nativeGetInstanceId(
			long nativeHandle);

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch(Exception e) {
			System.err.println( "Error - exception thrown in finalizer of CoreWMSSublayer.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	@Override
	public boolean isSelectable() {
		// Returns the native can-change-visibility flag.
		return nativeGetCanChangeVisibility(
				getHandle());
	}

	private static native boolean nativeGetCanChangeVisibility(
			long nativeHandle);

	@Override
	public String getName() {
		// Decodes the native bytes as UTF-8; a null array yields null.
		byte[] _retVal = nativeGetName(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetName(
			long nativeHandle);

	@Override
	public CoreArrayObservable getSubLayerContents() {
		return CoreArrayObservable.fromHandle(
			nativeGetSubLayerContents(
				getHandle()));
	}

	private static native long nativeGetSubLayerContents(
			long nativeHandle);

	@Override
	public CoreTask getLoadTask() {
		// The task wraps the native legend-info fetch for this sublayer.
		return CoreTask.fromHandle(
			nativeFetchLegendInfos(
				getHandle()));
	}

	private static native long nativeFetchLegendInfos(
			long nativeHandle);

	@Override
	public boolean isEditable() {
		// Returns the native show-in-legend flag set through setPopupEnabled.
		return nativeGetShowInLegend(
				getHandle());
	}

	private static native boolean nativeGetShowInLegend(
			long nativeHandle);

	@Override
	public boolean isVisibleAtScale(
			double scale) {
		// The scale is passed to native code unchanged, which decides visibility.
		return nativeIsVisibleAtScale(
				getHandle(),
				scale);
	}

	private static native boolean nativeIsVisibleAtScale(
			long nativeHandle,
			double scale);

	public String getCurrentStyle() {
		byte[] _retVal = nativeGetCurrentStyle(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetCurrentStyle(
			long nativeHandle);

	public long getHandle() {
		return nativeHandle;
	}

	public CoreWMSLayerInfo getSublayerInfo() {
		return CoreWMSLayerInfo.fromHandle(
			nativeGetSublayerInfo(
				getHandle()));
	}

	private static native long nativeGetSublayerInfo(
			long nativeHandle);

	public void onSubLayerContentChanged()
	{
		// Does nothing when no listener is registered or the listener has been collected.
		RefreshListener listener = this.mSubLayerContentChangedCallbackListener != null ? this.mSubLayerContentChangedCallbackListener.get() : null;
		if(listener != null) {
			listener.onRefresh();
		} 
	}

}
