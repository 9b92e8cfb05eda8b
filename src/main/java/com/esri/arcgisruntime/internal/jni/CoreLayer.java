package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native layer handle in a_5. The handle is destroyed only once, by l()
 * or by the finalizer. After that every accessor passes 0 to native code.
 */
public class CoreLayer implements a4_2, t5_2, f6_2 {
	/**
	 * Set by d() and volatile, so a value written by one thread is visible to others. Two threads
	 * making the first call together may each fetch it, and one write wins.
	 */
	private volatile Long mInstanceId;

	/**
	 * Guards o() so the native destroy runs at most once, even when both l() and finalize() call
	 * it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long a_5;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native void nativeCancelLoad(long handle);

	private static native long nativeClone(long handle);

	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerSubLayerContentChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle);

	private static native long nativeFetchLegendInfos(long handle);

	private static native byte[] nativeGetAttribution(long handle);

	private static native boolean nativeGetCanChangeVisibility(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetFullExtent(long handle);

	private static native byte[] nativeGetId(long handle);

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
	 * Listeners are held through weak references, so registering one does not keep it alive. Once
	 * a listener is collected, its events are dropped.
	 */
	private WeakReference<d1_2> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;

	private WeakReference<e6_2> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<r8_2> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	private WeakReference<ma_2> mSubLayerContentChangedCallbackListener;
	private long mSubLayerContentChangedCallbackHandle;

	private WeakReference<xc_2> mVisibilityChangedCallbackListener;
	private long mVisibilityChangedCallbackHandle;

	// Wraps a native layer handle in the Java class matching its layer type; a zero handle gives null.
	public static CoreLayer a(long handle) {
		CoreLayer value = null;
		if (handle != 0) {
			// The native object type decides which subclass wraps the handle, so callers get the
			// concrete layer class.
			u5_2 type = u5_2.a(CoreLayer.nativeGetObjectType(handle));
			switch (type) {
				case KMLLAYER:
					value = CoreKMLLayer.b(handle);
					break;
				case WMSLAYER:
					value = CoreWMSLayer.b(handle);
					break;
				case WMTSLAYER:
					value = CoreWMTSLayer.c(handle);
					break;
				case ANNOTATIONLAYER:
					value = CoreAnnotationLayer.b(handle);
					break;
				case ARCGISMAPIMAGELAYER:
					value = CoreArcGISMapImageLayer.b(handle);
					break;
				case ARCGISSCENELAYER:
					value = CoreArcGISSceneLayer.b(handle);
					break;
				case ARCGISTILEDLAYER:
					value = CoreArcGISTiledLayer.c(handle);
					break;
				case ARCGISVECTORTILEDLAYER:
					value = CoreArcGISVectorTiledLayer.b(handle);
					break;
				case BINGMAPSLAYER:
					value = CoreBingMapsLayer.d(handle);
					break;
				case DIMENSIONLAYER:
					value = CoreDimensionLayer.b(handle);
					break;
				case ENCLAYER:
					value = CoreENCLayer.b(handle);
					break;
				case FEATURECOLLECTIONLAYER:
					value = CoreFeatureCollectionLayer.b(handle);
					break;
				case FEATURELAYER:
					value = CoreFeatureLayer.b(handle);
					break;
				case GROUPLAYER:
					value = CoreGroupLayer.b(handle);
					break;
				case IMAGETILEDLAYER:
					value = CoreImageTiledLayer.b(handle);
					break;
				case INTEGRATEDMESHLAYER:
					value = CoreIntegratedMeshLayer.b(handle);
					break;
				case MOBILEBASEMAPLAYER:
					value = CoreMobileBasemapLayer.b(handle);
					break;
				case OPENSTREETMAPLAYER:
					value = CoreOpenStreetMapLayer.e(handle);
					break;
				case POINTCLOUDLAYER:
					value = CorePointCloudLayer.b(handle);
					break;
				case RASTERLAYER:
					value = CoreRasterLayer.b(handle);
					break;
				case SERVICEIMAGETILEDLAYER:
					value = CoreServiceImageTiledLayer.c(handle);
					break;
				case SUBTYPEFEATURELAYER:
					value = CoreSubtypeFeatureLayer.d(handle);
					break;
				case UNKNOWNLAYER:
					value = sb_2.b(handle);
					break;
				case UNSUPPORTEDLAYER:
					value = tb_2.b(handle);
					break;
				case WEBTILEDLAYER:
					value = CoreWebTiledLayer.d(handle);
					break;
				default:
					// A type with no case here throws rather than falling back to a plain
					// CoreLayer.
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return value;
	}

	// Native instance id, fetched once and cached.
	@Override
	public Long d() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(w()));
		}
		return mInstanceId;
	}

	private void n() {
		// A zero handle means nothing is registered, so calling this again does nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyLayerDoneLoadingCallback(a_5, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void p() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyLayerLoadStatusChangedCallback(a_5, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void q() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyLayerRequestRequiredCallback(a_5, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private void r() {
		if (mSubLayerContentChangedCallbackHandle != 0) {
			nativeDestroyLayerSubLayerContentChangedCallback(a_5, mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0;
			mSubLayerContentChangedCallbackListener = null;
		}
	}

	private void s() {
		if (mVisibilityChangedCallbackHandle != 0) {
			nativeDestroyLayerVisibilityChangedCallback(a_5, mVisibilityChangedCallbackHandle);
			mVisibilityChangedCallbackHandle = 0;
			mVisibilityChangedCallbackListener = null;
		}
	}

	// Releases every registered native callback.
	private void m() {
		n();
		p();
		q();
		r();
		s();
	}

	// Releases the callbacks and the native object, only on the first call.
	private void o() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are released first because their destroy calls pass a_5, which is zeroed
			// just below.
			m();
			if (w() != 0) {
				nativeDestroy(w());
			}
			// Zeroed so any later call passes 0 instead of the destroyed handle.
			a_5 = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		// The JVM discards exceptions thrown from a finalizer, so they are printed here.
		// super.finalize() still runs in every case.
		try {
			o();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLayer." + "\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(w());
	}

	@Override
	public CoreLayer clone() {
		// The clone goes through a(long), so it gets the subclass for its own type. A zero handle
		// gives null.
		return a(nativeClone(w()));
	}

	public void l() {
		// Explicit release. A repeated call, or a later finalize(), does nothing further.
		o();
	}

	public void onDoneLoading(long handle) {
		CoreError error = CoreError.a(handle);
		d1_2 listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		// With no live listener the error reaches no one, so a() is called on it here. A null
		// error is skipped.
		if (listener != null) {
			listener.a(error);
		} else {
			if (error != null) {
				error.a();
			}
		}
	}

	public void onLoadStatusChanged(int status) {
		e6_2 listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		// Events that arrive after the listener was collected or cleared are dropped.
		if (listener != null) {
			listener.a(d6_2.a(status));
		}
	}

	public void onRequestRequired(long handle) {
		CoreRequest request = CoreRequest.a(handle);
		r8_2 listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		// With no live listener the request is not handed on, so a() is called on it here. A null
		// request is skipped.
		if (listener != null) {
			listener.a(request);
		} else {
			if (request != null) {
				request.a();
			}
		}
	}

	public void onSubLayerContentChanged() {
		ma_2 listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.a();
		}
	}

	public void onVisibilityChanged(boolean visible) {
		xc_2 listener = mVisibilityChangedCallbackListener != null ? mVisibilityChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.a(visible);
		}
	}

	@Override
	public boolean isVisibleAtScale(double scale) {
		return nativeIsVisibleAtScale(w(), scale);
	}

	public double A() {
		return nativeGetMaxScale(w());
	}

	public double B() {
		return nativeGetMinScale(w());
	}

	public String t() {
		// Native text arrives as UTF-8 bytes. A null array gives a null string, and the other
		// string getters follow the same pattern.
		byte[] bytes = nativeGetAttribution(w());
		String value = null;
		if (bytes != null) {
			try {
				// Every Java platform must support UTF-8, so this catch exists only to satisfy the
				// checked exception.
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	@Override
	public boolean i() {
		return nativeGetShowInLegend(w());
	}

	public String u() {
		byte[] bytes = nativeGetDescription(w());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public CoreEnvelope v() {
		return CoreEnvelope.b(nativeGetFullExtent(w()));
	}

	// Native handle of this layer.
	public long w() {
		// Becomes 0 after o(), and every native call then receives a zero handle.
		return this.a_5;
	}

	public String x() {
		byte[] bytes = nativeGetId(w());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public boolean y() {
		return nativeGetIsIdentifyEnabled(w());
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.a(nativeGetLoadError(w()));
	}

	@Override
	public d6_2 getLoadStatus() {
		return d6_2.a(nativeGetLoadStatus(w()));
	}

	@Override
	public String getName() {
		byte[] bytes = nativeGetName(w());
		String value = null;
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public u5_2 C() {
		return u5_2.a(CoreLayer.nativeGetObjectType(w()));
	}

	public float D() {
		return nativeGetOpacity(w());
	}

	public CoreSpatialReference E() {
		return CoreSpatialReference.a(nativeGetSpatialReference(w()));
	}

	@Override
	public CoreArrayObservable getSubLayerContents() {
		return CoreArrayObservable.d(nativeGetSubLayerContents(w()));
	}

	// Starts fetching the legend infos.
	@Override
	public CoreTask h() {
		return CoreTask.a(nativeFetchLegendInfos(w()));
	}

	@Override
	public void e() {
		nativeLoad(w());
	}

	@Override
	public void f() {
		nativeRetryLoad(w());
	}

	public void b(String value) {
		nativeSetDescription(w(), value);
	}

	public void c(String value) {
		nativeSetId(w(), value);
	}

	public void a(double value) {
		nativeSetMaxScale(w(), value);
	}

	public void b(double value) {
		nativeSetMinScale(w(), value);
	}

	@Override
	public boolean g() {
		return nativeGetCanChangeVisibility(w());
	}

	@Override
	public boolean b() {
		return nativeGetIsVisible(w());
	}

	public void d(String value) {
		nativeSetName(w(), value);
	}

	public void a(float value) {
		nativeSetOpacity(w(), value);
	}

	@Override
	public void b(boolean value) {
		nativeSetShowInLegend(w(), value);
	}

	@Override
	public void a(boolean value) {
		nativeSetIsVisible(w(), value);
	}

	public CoreItem z() {
		return CoreItem.a(nativeGetItem(w()));
	}

	@Override
	public void a(d1_2 callbackListener) {
		// The old registration is released first, so at most one done-loading callback is held. A
		// null listener only unregisters.
		n();
		if (callbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<d1_2>(callbackListener);
			// The returned handle is kept so that n() can release this registration later.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.a_5, this);
		}
	}

	@Override
	public void a(e6_2 callbackListener) {
		// Same order as a(d1_2): release the old registration, then register the new one.
		p();
		if (callbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<e6_2>(callbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.a_5, this);
		}
	}

	@Override
	public void a(r8_2 callbackListener) {
		// Same order as a(d1_2): release the old registration, then register the new one.
		q();
		if (callbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<r8_2>(callbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.a_5, this);
		}
	}

	public void a(xc_2 callbackListener) {
		// Same order as a(d1_2): release the old registration, then register the new one.
		s();
		if (callbackListener != null) {
			mVisibilityChangedCallbackListener = new WeakReference<xc_2>(callbackListener);
			mVisibilityChangedCallbackHandle = nativeSetVisibilityChangedCallback(this.a_5, this);
		}
	}
}
