/*
 * Wraps a native vector-tile export job handle, giving access to its parameters, result, portal
 * item and two output paths. It also offers one callback slot that the native side fires when a
 * portal item needs a request handler. Instances come only from fromHandle, which adopts an
 * existing native handle. The callback listener is held weakly, and its registration is released
 * on finalization through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesJob extends CoreJob {
	/**
	 * Native registration token for the callback; zero means no callback is registered, and the
	 * destroy step checks for that.
	 */
	private long mEnsurePortalItemHasRequestHandlerCallbackHandle;

	/**
	 * Held weakly, so the job does not keep the listener alive; if the caller drops it, later
	 * callbacks do nothing.
	 */
	private WeakReference<Action> mEnsurePortalItemHasRequestHandlerCallbackListener;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private CoreExportVectorTilesJob() {
	}

	public static CoreExportVectorTilesJob fromHandle(long handle) {
		CoreExportVectorTilesJob job = null;
		if (handle != 0l) {
			job = new CoreExportVectorTilesJob();
			// Releases any native object the inherited constructor may have set up before adopting
			// the given handle; a zero handle yields null instead of a wrapper.
			if (job.handle != 0l) {
				CoreJob.nativeDestroy(job.handle);
			}
			job.handle = handle;
		}
		return job;
	}

	private void clearCallbacks() {
		destroyRequestHandlerCallback();
	}

	private void dispose() {
		// Only this class's callback registration is released here; the job handle itself is not
		// destroyed in this method.
		if (mDisposed.compareAndSet(false, true)) {
			clearCallbacks();
		}
	}

	private static native void nativeDestroyExportVectorTilesJobEnsurePortalItemHasRequestHandlerCallback(long handle, long callbackHandle);

	private static native byte[] nativeGetItemResourceCachePath(long handle);

	private static native long nativeGetParameters(long handle);

	private static native long nativeGetPortalItem(long handle);

	private static native long nativeGetResult(long handle);

	private static native byte[] nativeGetVectorTileCachePath(long handle);

	private static native long nativeSetEnsurePortalItemHasRequestHandlerCallback(long handle, Object callbackListener);

	/**
	 * Unregisters using both the job handle and the token, then clears both fields, so a repeated
	 * call does nothing.
	 */
	private void destroyRequestHandlerCallback() {
		if (mEnsurePortalItemHasRequestHandlerCallbackHandle != 0l) {
			nativeDestroyExportVectorTilesJobEnsurePortalItemHasRequestHandlerCallback(handle, mEnsurePortalItemHasRequestHandlerCallbackHandle);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = 0l;
			mEnsurePortalItemHasRequestHandlerCallbackListener = null;
		}
	}

	public CorePortalItem getPortalItem() {
		return CorePortalItem.fromHandle(CoreExportVectorTilesJob.nativeGetPortalItem(getHandle()));
	}

	public CoreExportVectorTilesResult getResult() {
		return CoreExportVectorTilesResult.fromHandle(CoreExportVectorTilesJob.nativeGetResult(getHandle()));
	}

	public String getVectorTileCachePath() {
		byte[] nativeResult = CoreExportVectorTilesJob.nativeGetVectorTileCachePath(getHandle());
		String result = null;
		if (nativeResult != null) {
			try {
				// Native strings arrive as UTF-8 bytes, and a null array yields null rather than
				// an empty string. Java requires UTF-8 support, so the catch only satisfies the
				// checked exception.
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	/**
	 * Any earlier registration is removed first, so at most one callback is active, and passing
	 * null just clears it. The native side receives this job, not the listener, and calls
	 * onEnsurePortalItemHasRequestHandler on it.
	 */
	public void setEnsurePortalItemHasRequestHandlerListener(Action listener) {
		destroyRequestHandlerCallback();
		if (listener != null) {
			mEnsurePortalItemHasRequestHandlerCallbackListener = new WeakReference<>(listener);
			mEnsurePortalItemHasRequestHandlerCallbackHandle = nativeSetEnsurePortalItemHasRequestHandlerCallback(handle, this);
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesJob.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			// Placed in finally so the superclass cleanup still runs when dispose throws.
			super.finalize();
		}
	}

	// Invoked from native code.
	@SuppressWarnings("unused")
	public void onEnsurePortalItemHasRequestHandler() {
		// Either the field or its referent can be null (never set, cleared, or collected), and in
		// that case the event is dropped.
		Action listener = null;
		if (mEnsurePortalItemHasRequestHandlerCallbackListener != null) {
			listener = mEnsurePortalItemHasRequestHandlerCallbackListener.get();
		}
		if (listener != null) {
			listener.run();
		}
	}

	public String getItemResourceCachePath() {
		byte[] nativeResult = CoreExportVectorTilesJob.nativeGetItemResourceCachePath(getHandle());
		String result = null;
		if (nativeResult != null) {
			try {
				// Decoded the same way as getVectorTileCachePath.
				result = new String(nativeResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return result;
	}

	public CoreExportVectorTilesParameters getParameters() {
		// Wraps the native parameters handle; a zero handle yields null from fromHandle.
		return CoreExportVectorTilesParameters.fromHandle(CoreExportVectorTilesJob.nativeGetParameters(getHandle()));
	}
}
