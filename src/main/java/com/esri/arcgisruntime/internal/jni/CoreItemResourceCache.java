/*
 * Wraps a native item resource cache behind a long handle, exposing loading (load, retryLoad,
 * cancelLoad, status and error queries), its item and its path, and passing three kinds of native
 * events to Java listeners. Each add*Listener first destroys any earlier native callback for that
 * event, then keeps the new listener through a weak reference and registers this object with
 * native code as the caller. The on* methods look up that listener and forward the event to it.
 * Teardown runs once, through dispose from the finalizer, which drops all callbacks before
 * destroying the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreItemResourceCache implements LoadableItem {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native pointer for the wrapped object; zero means there is none, either never created or
	 * already destroyed.
	 */
	protected long handle;
	/**
	 * Guards dispose so the native destroy runs at most once, even if dispose is reached more than
	 * once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	public static native void nativeDestroy(long handle);
	/**
	 * Native registration for the done-loading event; zero means none is registered, which the
	 * clear methods test before unregistering.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly, so the cache does not keep the listener alive; once it is collected, its events
	 * are dropped.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener>
		mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener>
		mRequestRequiredCallbackListener;

	private static native void nativeDestroyItemResourceCacheDoneLoadingCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyItemResourceCacheLoadStatusChangedCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyItemResourceCacheRequestRequiredCallback(
		long handle, long callbackHandle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object caller);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object caller);
	private static native long nativeSetRequestRequiredCallback(long handle, Object caller);

	@Override
	public void addLoadCompleteListener(ErrorListener2 listener) {
		// Clearing first keeps at most one native registration per event, so passing null just
		// removes the current listener.
		clearDoneLoadingCallback();
		if (null != listener) {
			mDoneLoadingCallbackListener =
				new WeakReference<ErrorListener2>(listener);
			// The returned handle is what clearDoneLoadingCallback later passes back to native
			// code to unregister.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}
	@Override
	public void addLoadStatusListener(LoadStatusListener listener) {
		clearLoadStatusChangedCallback();
		if (null != listener) {
			mLoadStatusChangedCallbackListener =
				new WeakReference<LoadStatusListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}
	@Override
	public void addRequestRequiredListener(RequestListener listener) {
		clearRequestRequiredCallback();
		if (null != listener) {
			mRequestRequiredCallbackListener =
				new WeakReference<RequestListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}
	/**
	 * Called by dispose before the native object is destroyed, because each clear call still needs
	 * the live handle.
	 */
	private void clearCallbacks() {
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
	}
	private void clearDoneLoadingCallback() {
		if (0 != mDoneLoadingCallbackHandle) {
			nativeDestroyItemResourceCacheDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	private void clearLoadStatusChangedCallback() {
		if (0 != mLoadStatusChangedCallbackHandle) {
			nativeDestroyItemResourceCacheLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	private void clearRequestRequiredCallback() {
		if (0 != mRequestRequiredCallbackHandle) {
			nativeDestroyItemResourceCacheRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	public CoreItemResourceCache() {
	}
	public CoreItemResourceCache(java.lang.String path) {
		super();
		handle = nativeCreateWithPath(path);
	}
	private static native long nativeCreateWithPath(String path);

	// Wraps an existing native handle; the new wrapper takes ownership of it.
	public static CoreItemResourceCache fromHandle(long handle) {
		CoreItemResourceCache ret = null;
		// A zero handle yields null rather than a wrapper around nothing.
		if (0 != handle) {
			ret = new CoreItemResourceCache();
			if (0 != ret.handle) nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}


	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}
	private static native void nativeCancelLoad(long handle);
	@Override
	public void load() {
		nativeLoad(getHandle());
	}
	private static native void nativeLoad(long handle);
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	private static native void nativeRetryLoad(long handle);
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			final String msg = "Error - exception thrown in finalizer of CoreItemResourceCache.\n" + e.getMessage();
			System.err.println(msg);
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.fromHandle(nativeGetLoadError(getHandle()));
	}
	private static native long nativeGetLoadError(long handle);
	@Override
	public LoadStatus2 getLoadStatus() {
		return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
	}
	private static native int nativeGetLoadStatus(long handle);
	public long getHandle() {
		return handle;
	}
	public CoreLocalItem getItem() {
		return CoreLocalItem.fromHandle(nativeGetItem(getHandle()));
	}
	private static native long nativeGetItem(long handle);
	public String getPath() {
		String ret = null;
		// A null byte array gives a null path; otherwise the bytes are decoded as UTF-8, and a
		// missing UTF-8 charset is reported as an unchecked ArcGISRuntimeException.
		byte[] arr = nativeGetPath(getHandle());
		if (null != arr) {
			try {
				ret = new String(arr, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}
	private static native byte[] nativeGetPath(long handle);
	public void onDoneLoading(long handle) {
		final ErrorListener2 listener;
		// The error is wrapped before the listener lookup so it can still be disposed when no
		// listener remains; it may be null, hence the check below.
		final CoreError param1 = CoreError.fromHandle(handle);
		if (null != mDoneLoadingCallbackListener) {
			listener = mDoneLoadingCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			// Nobody takes the error, so release it here.
			if (null != param1) {
				param1.dispose();
			}
			return;
		}
		listener.onError(param1);
	}
	public void onLoadStatusChanged(int status0) {
		final LoadStatusListener listener;
		if (null != mLoadStatusChangedCallbackListener) {
			listener = mLoadStatusChangedCallbackListener.get();
		} else {
			listener = null;
		}
		// A listener that was never set or has been collected turns the status change into a
		// no-op.
		if (null == listener) {
			return;
		}
		listener.onLoadStatusChanged(LoadStatus2.fromValue(status0));
	}
	public void onRequestRequired(long handle) {
		final RequestListener listener;
		// As in onDoneLoading, the request is wrapped first so it can be released when no listener
		// is left to receive it.
		final CoreRequest param1 = CoreRequest.fromHandle(handle);
		if (null != mRequestRequiredCallbackListener) {
			listener = mRequestRequiredCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			// Nobody takes the request, so release it here.
			if (null != param1) {
				param1.release();
			}
			return;
		}
		listener.onRequest(param1);
	}
	private void dispose() {
		// compareAndSet lets only the first caller through, so the handle cannot be destroyed
		// twice.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered before the handle is destroyed because each unregister
			// call passes that handle.
			clearCallbacks();
			if (0 != getHandle()) nativeDestroy(getHandle());
			// Zeroing the handle makes later getHandle calls return zero instead of a freed
			// pointer.
			handle = 0;
		}
	}
}
