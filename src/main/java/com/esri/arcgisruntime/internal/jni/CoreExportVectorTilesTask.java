/*
 * Wraps a native export-vector-tiles task built from a URL or a portal item. The task loads
 * asynchronously, reports load progress and request needs through callbacks, and starts export
 * jobs. Export and default-parameter methods pass their arguments to native calls and wrap the
 * returned handles as CoreExportVectorTilesJob or CoreTask. All four callback slots follow one
 * pattern: a weakly held listener plus a native registration token, replaced on each set and
 * released in dispose before the task handle itself is destroyed. accept writes the API key and
 * getText reads it back.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesTask implements TextListener, LoadableItem {
	/**
	 * Tokens for the four native callback registrations; zero means that slot is empty.
	 */
	private long mDoneLoadingCallbackHandle;

	private long mEnsurePortalItemHasRequestHandlerCallbackHandle;

	private long mLoadStatusChangedCallbackHandle;

	private long mRequestRequiredCallbackHandle;

	/**
	 * Listeners are held weakly so the task does not keep them alive; a collected listener
	 * silently drops its events.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

	private WeakReference<Action> mEnsurePortalItemHasRequestHandlerCallbackListener;

	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	/**
	 * Ensures dispose runs its release and destroy steps only once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Leaves the handle at zero; this constructor creates no native task.
	 */
	public CoreExportVectorTilesTask() {
	}

	@Override
	public void accept(String apiKey) {
		// The API key is passed in as a Java string; getText reads it back as UTF-8 bytes.
		CoreExportVectorTilesTask.nativeSetAPIKey(getHandle(), apiKey);
	}

	public CoreExportVectorTilesJob exportStyleResourceCache(String itemResourceCachePath) {
		// The returned job wraps the native handle; a zero handle yields null.
		return CoreExportVectorTilesJob.fromHandle(
				CoreExportVectorTilesTask.nativeExportStyleResourceCache(getHandle(), itemResourceCachePath));
	}

	private static native void nativeCancelLoad(long handle);

	private void destroyDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0l) {
			// Unregistering needs the task handle, so this must run before the task is destroyed.
			nativeDestroyExportVectorTilesTaskDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0l;
			mDoneLoadingCallbackListener = null;
		}
	}

	public CoreTask createDefaultParametersAsync(CoreGeometry areaOfInterest, double minScale) {
		// A null area of interest is sent as handle zero, and minScale is passed unchanged. The
		// result is a CoreTask wrapper, not the parameters themselves.
		return CoreTask.fromHandle(CoreExportVectorTilesTask.nativeCreateDefaultExportVectorTilesParametersAsync(
				getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0l, minScale));
	}

	private static native long nativeCreateDefaultExportVectorTilesParametersAsync(long handle, long areaOfInterest, double minScale);

	public CoreExportVectorTilesTask(CorePortalItem portalItem) {
		// A null portal item is sent as handle zero.
		handle = nativeCreateWithPortalItem(portalItem != null ? portalItem.getHandle() : 0l);
	}

	private static native long nativeCreateWithPortalItem(long portalItem);

	public CoreExportVectorTilesJob exportVectorTiles(CoreExportVectorTilesParameters parameters,
			String vectorTileCachePath) {
		// Null parameters reach native code as handle zero; the path string is passed as it is.
		return CoreExportVectorTilesJob.fromHandle(CoreExportVectorTilesTask.nativeExportVectorTiles(getHandle(),
				parameters != null ? parameters.getHandle() : 0l, vectorTileCachePath));
	}

	private static native long nativeExportVectorTiles(long handle, long parameters, String vectorTileCachePath);

	public CoreExportVectorTilesJob exportVectorTilesWithItemResourceCache(
			CoreExportVectorTilesParameters parameters, String vectorTileCachePath, String itemResourceCachePath) {
		// Works like exportVectorTiles but also passes the item resource cache path.
		return CoreExportVectorTilesJob.fromHandle(
				CoreExportVectorTilesTask.nativeExportVectorTilesWithItemResourceCache(getHandle(),
						parameters != null ? parameters.getHandle() : 0l, vectorTileCachePath, itemResourceCachePath));
	}

	private static native long nativeExportVectorTilesWithItemResourceCache(long handle, long parameters,
			String vectorTileCachePath, String itemResourceCachePath);

	@Override
	public void addLoadCompleteListener(ErrorListener2 listener) {
		// Replaces any previous listener, so only one is registered, and null just clears the
		// slot. Native code is given this task and calls onDoneLoading on it.
		destroyDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}

	public CoreExportVectorTilesTask(String url) {
		handle = nativeCreateWithURL(url);
	}

	private static native long nativeCreateWithURL(String url);

	public void setEnsurePortalItemHasRequestHandlerListener(Action listener) {
		// Uses the same replace-then-register pattern as addLoadCompleteListener, calling back
		// onEnsurePortalItemHasRequestHandler.
		destroyEnsurePortalItemHasRequestHandlerCallback();
		if (listener != null) {
			mEnsurePortalItemHasRequestHandlerCallbackListener = new WeakReference<>(listener);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = nativeSetEnsurePortalItemHasRequestHandlerCallback(
					handle, this);
		}
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener listener) {
		// Uses the same replace-then-register pattern, calling back onLoadStatusChanged.
		destroyLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}

	@Override
	public void addRequestRequiredListener(RequestListener listener) {
		// Uses the same replace-then-register pattern, calling back onRequestRequired.
		destroyRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}

	private void releaseCallbacks() {
		// Clears all four slots; each step does nothing when its token is already zero.
		destroyDoneLoadingCallback();
		destroyEnsurePortalItemHasRequestHandlerCallback();
		destroyLoadStatusChangedCallback();
		destroyRequestRequiredCallback();
	}

	private void destroyEnsurePortalItemHasRequestHandlerCallback() {
		if (mEnsurePortalItemHasRequestHandlerCallbackHandle != 0l) {
			nativeDestroyExportVectorTilesTaskEnsurePortalItemHasRequestHandlerCallback(handle,
					mEnsurePortalItemHasRequestHandlerCallbackHandle);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = 0l;
			mEnsurePortalItemHasRequestHandlerCallbackListener = null;
		}
	}

	private void dispose() {
		// Callbacks are unregistered first because each destroy call needs the live task handle;
		// the handle is then destroyed and zeroed.
		if (mDisposed.compareAndSet(false, true)) {
			releaseCallbacks();
			if (getHandle() != 0l) {
				CoreExportVectorTilesTask.nativeDestroy(getHandle());
			}
			handle = 0l;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyExportVectorTilesTaskDoneLoadingCallback(long handle, long callbackHandle);

	private static native void nativeDestroyExportVectorTilesTaskEnsurePortalItemHasRequestHandlerCallback(long handle,
			long callbackHandle);

	private static native void nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(long handle,
			long callbackHandle);

	private static native void nativeDestroyExportVectorTilesTaskRequestRequiredCallback(long handle,
			long callbackHandle);

	private static native long nativeExportStyleResourceCache(long handle, String itemResourceCachePath);

	private static native byte[] nativeGetAPIKey(long handle);

	private static native boolean nativeGetHasStyleResources(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetPortalItem(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native long nativeGetVectorTileSourceInfo(long handle);

	private void destroyLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0l) {
			nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0l;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void destroyRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0l) {
			nativeDestroyExportVectorTilesTaskRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0l;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetAPIKey(long handle, String apiKey);

	private static native long nativeSetDoneLoadingCallback(long handle, Object callbackListener);

	private static native long nativeSetEnsurePortalItemHasRequestHandlerCallback(long handle, Object callbackListener);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackListener);

	private static native long nativeSetRequestRequiredCallback(long handle, Object callbackListener);

	@Override
	public void cancelLoad() {
		CoreExportVectorTilesTask.nativeCancelLoad(getHandle());
	}

	@Override
	public void load() {
		// Starts loading in native code; progress reaches the registered load-status and
		// done-loading callbacks.
		CoreExportVectorTilesTask.nativeLoad(getHandle());
	}

	@Override
	public void retryLoad() {
		CoreExportVectorTilesTask.nativeRetryLoad(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesTask.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.fromHandle(CoreExportVectorTilesTask.nativeGetLoadError(getHandle()));
	}

	@Override
	public LoadStatus2 getLoadStatus() {
		// Maps the native integer through LoadStatus2.fromValue, the same mapping that
		// onLoadStatusChanged uses.
		return LoadStatus2.fromValue(CoreExportVectorTilesTask.nativeGetLoadStatus(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	@Override
	public String getText() {
		byte[] nativeResult = CoreExportVectorTilesTask.nativeGetAPIKey(getHandle());
		String result = null;
		if (nativeResult != null) {
			try {
				// The key comes back as UTF-8 bytes; a null array gives null.
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public boolean hasStyleResources() {
		return CoreExportVectorTilesTask.nativeGetHasStyleResources(getHandle());
	}

	public CorePortalItem getPortalItem() {
		return CorePortalItem.fromHandle(CoreExportVectorTilesTask.nativeGetPortalItem(getHandle()));
	}

	public String getURL() {
		byte[] nativeResult = CoreExportVectorTilesTask.nativeGetURL(getHandle());
		String result = null;
		if (nativeResult != null) {
			try {
				// The URL is decoded the same way, and null bytes give null.
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public CoreVectorTileSourceInfo getVectorTileSourceInfo() {
		return CoreVectorTileSourceInfo.fromHandle(
				CoreExportVectorTilesTask.nativeGetVectorTileSourceInfo(getHandle()));
	}

	// Invoked from native code; the error is released here when no listener takes it.
	@SuppressWarnings("unused")
	public void onDoneLoading(long nativeError) {
		// When a listener exists it receives the wrapped error as it is and becomes responsible
		// for releasing it.
		CoreError error = CoreError.fromHandle(nativeError);
		ErrorListener2 listener = null;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}
		if (listener != null) {
			listener.onError(error);
		} else if (error != null) {
			error.dispose();
		}
	}

	@SuppressWarnings("unused")
	public void onEnsurePortalItemHasRequestHandler() {
		// The listener is looked up on each call, so a cleared or collected one means the event is
		// dropped.
		Action listener = null;
		if (mEnsurePortalItemHasRequestHandlerCallbackListener != null) {
			listener = mEnsurePortalItemHasRequestHandlerCallbackListener.get();
		}
		if (listener != null) {
			listener.run();
		}
	}

	@SuppressWarnings("unused")
	public void onLoadStatusChanged(int loadStatusId) {
		LoadStatusListener listener = null;
		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		}
		if (listener != null) {
			// The raw status id is converted with LoadStatus2.fromValue before it reaches the
			// listener.
			listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatusId));
		}
	}

	// Invoked from native code; the request is released here when no listener takes it.
	@SuppressWarnings("unused")
	public void onRequestRequired(long nativeRequest) {
		// When a listener is present, the request is handed over and the listener is responsible
		// for releasing it.
		CoreRequest request = CoreRequest.fromHandle(nativeRequest);
		RequestListener listener = null;
		if (mRequestRequiredCallbackListener != null) {
			listener = mRequestRequiredCallbackListener.get();
		}
		if (listener != null) {
			listener.onRequest(request);
		} else if (request != null) {
			request.release();
		}
	}
}
