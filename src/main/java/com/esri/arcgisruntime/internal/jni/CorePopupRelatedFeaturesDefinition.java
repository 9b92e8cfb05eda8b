/*
 * Wraps a native related-features definition handle and exposes whether related features are shown
 * along with a vector of sort orders. Each accessor forwards the handle to a static native method.
 * The handle is created in the constructor or adopted through fromHandle, and it is destroyed once
 * when the finalizer calls dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesDefinition {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	public CorePopupRelatedFeaturesDefinition() {

		handle = nativeCreate();
	}

	/**
	 * Wraps an existing native handle, releasing the one created by the constructor.
	 */
	public static CorePopupRelatedFeaturesDefinition fromHandle(long nativeHandle) {

		CorePopupRelatedFeaturesDefinition result = null;
		// For a nonzero handle, the constructor's freshly created native object is destroyed and
		// replaced, so only the adopted handle remains; a zero handle yields null.
		if (nativeHandle != 0) {
			result = new CorePopupRelatedFeaturesDefinition();
			if (result.handle != 0)
				nativeDestroy(result.handle);
			result.handle = nativeHandle;
		}
		return result;
	}

	private static native long nativeCreate();

	public static native void nativeDestroy(long handle);

	private static native boolean nativeGetShowRelatedFeatures(long handle);

	private static native long nativeGetSortOrder(long handle);

	private static native void nativeSetShowRelatedFeatures(long handle, boolean show);

	private void dispose() {

		// compareAndSet lets only the first call destroy the native object; later calls see true
		// and skip it.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public long getHandle() {

		return handle;
	}

	public boolean getShowRelatedFeatures() {

		return nativeGetShowRelatedFeatures(getHandle());
	}

	public CoreVector getSortOrder() {

		long vectorHandle = nativeGetSortOrder(getHandle());
		// The sort order list arrives as a native vector handle wrapped by CoreVector.fromHandle;
		// no element type is checked here.
		return CoreVector.fromHandle(vectorHandle);
	}

	@Override
	public void finalize() throws Throwable {

		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesDefinition.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}

	public void setShowRelatedFeatures(boolean show) {

		nativeSetShowRelatedFeatures(getHandle(), show);
	}

}
