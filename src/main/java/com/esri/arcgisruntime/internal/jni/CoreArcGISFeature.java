/*
 * Extends the native feature wrapper with ArcGIS-specific operations: adding, updating, deleting
 * and fetching attachments, relating and unrelating other features, and the load lifecycle of
 * LoadableItem. Asynchronous operations return a CoreTask wrapping the handle from native code,
 * and wrapper arguments are passed as their handles, with null sent as 0. Three callbacks (done
 * loading, load status changed, request required) are registered by passing this object to native
 * code, which later calls the matching on* method; each on* method looks up a weakly held
 * listener. Teardown goes through dispose or finalize, and the mDisposed flag lets callbacks be
 * unregistered only once before CoreFeature releases the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISFeature extends CoreFeature implements LoadableItem {

	/**
	 * Guards clearCallbacks so callbacks are unregistered only once, whichever of dispose or
	 * finalize gets there first.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Each callback kind keeps a native registration handle, 0 when none, and a weak reference to
	 * its listener; each pair is set together on registration and reset together when cleared.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	/**
	 * Hands the name, content type and raw bytes to native code; the result wraps a task handle
	 * for the pending add.
	 */
	public CoreTask addAttachment(
		String name,
		String contentType,
		byte[] data
	) {
		long result = nativeAddAttachment(
			getHandle(),
			name,
			contentType,
			data
		);
		return CoreTask.fromHandle(result);
	}

	/**
	 * A null feature is passed as handle 0; how that is treated is decided in native code.
	 */
	public void unrelateFeature(
		CoreArcGISFeature feature
	) {
		nativeUnrelateFeature(
			getHandle(),
			(feature != null) ? feature.getHandle() : 0L
		);
	}

	/**
	 * compareAndSet flips the flag on the first call only, so later calls skip clearAllCallbacks.
	 */
	private void clearCallbacks() {
		if (mDisposed.compareAndSet(false, true)) {
			clearAllCallbacks();
		}
	}

	public CoreTask deleteAttachment(
			CoreAttachment attachment
	) {
		long result = nativeDeleteAttachment(
				getHandle(),
				(attachment != null) ? attachment.getHandle() : 0L
		);
		return CoreTask.fromHandle(result);
	}

	public CoreTask deleteAttachments(
			CoreVector attachments
	) {
		long result = nativeDeleteAttachments(
				getHandle(),
				(attachments != null) ? attachments.getHandle() : 0L
		);
		return CoreTask.fromHandle(result);
	}

	public void relateFeature(
			CoreArcGISFeature feature
	) {
		nativeRelateFeature(
				getHandle(),
				(feature != null) ? feature.getHandle() : 0L
		);
	}

	/**
	 * Same as relateFeature(feature) but also passes the relationship info handle, with each null
	 * argument becoming 0.
	 */
	public void relateFeature(
			CoreArcGISFeature feature,
			CoreRelationshipInfo relationshipInfo
	) {
		nativeRelateFeatureWithRelationshipInfo(
				getHandle(),
				(feature != null) ? feature.getHandle() : 0L,
				(relationshipInfo != null) ? relationshipInfo.getHandle() : 0L
		);
	}

	/**
	 * Any earlier registration is removed first, so at most one done-loading listener is active,
	 * and passing null just clears it. Native code receives this wrapper, not the listener, and
	 * reaches the listener through onDoneLoading.
	 */
	@Override
	public void addLoadCompleteListener(
			ErrorListener2 callbackListener
	) {
		clearDoneLoadingCallback();
		if (callbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(callbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(
					handle,
					this
			);
		}
	}

	/**
	 * Same replace-then-register pattern as addLoadCompleteListener, for load status changes
	 * routed to onLoadStatusChanged.
	 */
	@Override
	public void addLoadStatusListener(
			LoadStatusListener callbackListener
	) {
		clearLoadStatusChangedCallback();
		if (callbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(callbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(
					handle,
					this
			);
		}
	}

	/**
	 * Same pattern for request-required events routed to onRequestRequired.
	 */
	@Override
	public void addRequestRequiredListener(
			RequestListener callbackListener
	) {
		clearRequestRequiredCallback();
		if (callbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(callbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(
					handle,
					this
			);
		}
	}

	/**
	 * A null attachment becomes handle 0; the returned task tracks the update.
	 */
	public CoreTask updateAttachment(
			CoreAttachment attachment,
			String name,
			String contentType,
			byte[] data
	) {
		long result = nativeUpdateAttachment(
				getHandle(),
				(attachment != null) ? attachment.getHandle() : 0L,
				name,
				contentType,
				data
		);
		return CoreTask.fromHandle(result);
	}

	/**
	 * Callbacks are cleared before the base class disposes the handle, because unregistering needs
	 * the live handle; finally still runs super.dispose if clearing throws.
	 */
	@Override
	public void dispose() {
		try {
			clearCallbacks();
		} finally {
			super.dispose();
		}
	}

	/**
	 * Private so instances are created only through fromHandle.
	 */
	private CoreArcGISFeature() {

	}

	/**
	 * Returns null for a zero handle; otherwise the wrapper adopts the given handle, first
	 * destroying through CoreFeature.nativeDestroy any handle the new instance held.
	 */
	public static CoreArcGISFeature fromHandle(long handle) {
		CoreArcGISFeature instance = null;
		if (handle != 0L) {
			instance = new CoreArcGISFeature();
			if (instance.handle != 0L) {
				CoreFeature.nativeDestroy(instance.handle);
			}
			instance.handle = handle;
		}
		return instance;
	}

	private void clearAllCallbacks() {
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
	}

	/**
	 * Unregisters only when a handle is recorded, then zeroes it and drops the listener so
	 * repeated calls do nothing.
	 */
	private void clearDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyArcGISFeatureDoneLoadingCallback(
					handle,
					mDoneLoadingCallbackHandle
			);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private static native long nativeAddAttachment(
			long handle,
			String name,
			String contentType,
			byte[] data
	);

	private static native void nativeCancelLoad(
			long handle
	);

	private static native long nativeDeleteAttachment(
			long handle,
			long attachment
	);

	private static native long nativeDeleteAttachments(
			long handle,
			long attachments
	);

	private static native void nativeDestroyArcGISFeatureDoneLoadingCallback(
			long handle,
			long callbackHandle
	);

	private static native void nativeDestroyArcGISFeatureLoadStatusChangedCallback(
			long handle,
			long callbackHandle
	);

	private static native void nativeDestroyArcGISFeatureRequestRequiredCallback(
			long handle,
			long callbackHandle
	);

	private static native long nativeFetchAttachments(
			long handle
	);

	private static native boolean nativeGetCanEditAttachments(
			long handle
	);

	private static native boolean nativeGetCanUpdateGeometry(
			long handle
	);

	private static native long nativeGetFeatureSubtype(
			long handle
	);

	private static native long nativeGetLoadError(
			long handle
	);

	private static native int nativeGetLoadStatus(
			long handle
	);

	private static native void nativeLoad(
			long handle
	);

	private static native boolean nativeRefreshObjectId(
			long handle
	);

	private static native void nativeRelateFeature(
			long handle,
			long feature
	);

	private static native void nativeRelateFeatureWithRelationshipInfo(
			long handle,
			long feature,
			long relationshipInfo
	);

	private static native void nativeRetryLoad(
			long handle
	);

	private static native long nativeSetDoneLoadingCallback(
			long handle,
			Object callbackListener
	);

	private static native long nativeSetLoadStatusChangedCallback(
			long handle,
			Object callbackListener
	);

	private static native long nativeSetRequestRequiredCallback(
			long handle,
			Object callbackListener
	);

	private static native void nativeUnrelateFeature(
			long handle,
			long feature
	);

	private static native long nativeUpdateAttachment(
			long handle,
			long attachment,
			String name,
			String contentType,
			byte[] data
	);

	private void clearLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyArcGISFeatureLoadStatusChangedCallback(
					handle,
					mLoadStatusChangedCallbackHandle
			);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void clearRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyArcGISFeatureRequestRequiredCallback(
					handle,
					mRequestRequiredCallbackHandle
			);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(
			getHandle()
		);
	}

	@Override
	public void load() {
		nativeLoad(
			getHandle()
		);
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(
			getHandle()
		);
	}

	/**
	 * Only callbacks are cleared here; exceptions are printed to standard error and super.finalize
	 * always runs.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
            clearCallbacks();
		} catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISFeature.\n" + e.getMessage());
            e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.fromHandle(
			nativeGetLoadError(
				getHandle()
			)
		);
	}

	@Override
	public LoadStatus2 getLoadStatus() {
		// Converts the native integer status through LoadStatus2.fromValue.
		return LoadStatus2.fromValue(
			nativeGetLoadStatus(
				getHandle()
			)
		);
	}

	/**
	 * Called from native code with an error handle. If a listener is still reachable it receives
	 * the wrapped error; otherwise the wrapped error is disposed here so the native error is not
	 * left unreleased.
	 */
	public void onDoneLoading(
		long error
	) {
		CoreError coreError = CoreError.fromHandle(error);
		final ErrorListener2 callbackListener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.onError(coreError);
		} else if (coreError != null) {
			coreError.dispose();
		}
	}

	/**
	 * The integer from native code is mapped through LoadStatus2.fromValue before delivery; with
	 * no live listener the event is dropped.
	 */
	public void onLoadStatusChanged(
		int status
	) {
		final LoadStatusListener callbackListener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.onLoadStatusChanged(LoadStatus2.fromValue(status));
		}
	}

	/**
	 * As in onDoneLoading, the wrapped request goes to a live listener, or is released here when
	 * none is reachable.
	 */
	public void onRequestRequired(
		long request
	) {
		CoreRequest coreRequest = CoreRequest.fromHandle(request);
		final RequestListener callbackListener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
		if (callbackListener != null) {
			callbackListener.onRequest(coreRequest);
		} else if (coreRequest != null) {
			coreRequest.release();
		}
	}

	/**
	 * Returns a task for the asynchronous fetch of this feature's attachments.
	 */
	public CoreTask fetchAttachments() {
		long result = nativeFetchAttachments(
				getHandle()
		);
		return CoreTask.fromHandle(result);
	}

	public boolean canEditAttachments() {
		boolean result = nativeGetCanEditAttachments(
				getHandle()
		);
		return result;
	}

	public boolean canUpdateGeometry() {
		boolean result = nativeGetCanUpdateGeometry(
				getHandle()
		);
		return result;
	}

	/**
	 * Wraps the subtype handle from native code through CoreFeatureSubtype.fromHandle.
	 */
	public CoreFeatureSubtype getFeatureSubtype() {
		CoreFeatureSubtype result = CoreFeatureSubtype.fromHandle(
				nativeGetFeatureSubtype(
				getHandle()
		));
		return result;
	}

	/**
	 * Returns the boolean from native code unchanged.
	 */
	public boolean refreshObjectId() {
		boolean result = nativeRefreshObjectId(
				getHandle()
		);
		return result;
	}
}
