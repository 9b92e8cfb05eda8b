/*
 * Wraps a native portal object that loads, reports its load status and errors, fetches license
 * info as a CoreTask and exposes its URL. Native code reports events by calling onDoneLoading,
 * onLoadStatusChanged, onPortalInfoRequest and onRequestRequired on this object, and those methods
 * forward to listeners held through weak references, so a listener that is not strongly referenced
 * elsewhere stops receiving events. Each listener kind has its own native callback handle:
 * registering a listener replaces the previous one, and dispose removes all four callbacks before
 * destroying the native portal. Only the String constructor and fromHandle give the wrapper a
 * native object; the no-argument constructor leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortal implements LongProvider, LoadableItem {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Each listener field pairs with the handle field that follows it. The handle is nonzero while
	 * a native callback is registered, and destroying the callback clears both fields.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

	private long mDoneLoadingCallbackHandle;

	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	private long mRequestRequiredCallbackHandle;

	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<PortalInfoRequestListener> mPortalInfoRequestCallbackListener;

	private long mPortalInfoRequestCallbackHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	/**
	 * Caches the instance id on the first getLongValue call; the field is volatile so other
	 * threads see the value once it is written.
	 */
	private volatile Long mInstanceId;

	public CorePortal() {

	}

	/**
	 * Wraps an existing native handle.
	 */
	public static CorePortal fromHandle(long nativeHandle) {

		CorePortal result = null;
		// The no-argument constructor creates no native object, so result.handle is 0 here,
		// nativeDestroy is skipped and the wrapper simply adopts the given handle; a zero handle
		// returns null.
		if (nativeHandle != 0) {
			result = new CorePortal();
			if (result.handle != 0)
				nativeDestroy(result.handle);
			result.handle = nativeHandle;
		}
		return result;
	}

	public CorePortal(String string) {

		handle = nativeCreateWithURL(string);
	}

	private static native void nativeCancelLoad(long handle);

	private static native long nativeCreateWithURL(String url);

	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyPortalDoneLoadingCallback(long handle, long cbHandle);

	private static native void nativeDestroyPortalLoadStatusChangedCallback(long handle, long cbHandle);

	private static native void nativeDestroyPortalPortalInfoRequestCallback(long handle, long cbHandle);

	private static native void nativeDestroyPortalRequestRequiredCallback(long handle, long cbHandle);

	private static native long nativeFetchLicenseInfoAsync(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallback);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object loadStatusChangedCallback);

	private static native void nativeSetPortalInfoOrError(long handle, long portalInfoDeferred, Throwable error);

	private static native long nativeSetPortalInfoRequestCallback(long handle, Object portalInfoRequestCallback);

	private static native long nativeSetRequestRequiredCallback(long handle, Object requestRequiredCallback);

	@Override
	public void addLoadCompleteListener(ErrorListener2 listener) {

		// The previous native callback is removed first, so repeated calls leave a single
		// registration, and passing null only unregisters. For example, adding listener A and then
		// listener B destroys A's callback handle before B is registered.
		destroyDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			// Native code receives this wrapper rather than the listener and calls onDoneLoading
			// on it; the listener is then reached through the weak reference.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener listener) {

		destroyLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}

	private void clearCallbacks() {

		destroyDoneLoadingCallback();
		destroyLoadStatusChangedCallback();
		destroyPortalInfoRequestCallback();
		destroyRequestRequiredCallback();
	}

	public void close() {

		dispose();
	}

	private void destroyDoneLoadingCallback() {

		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPortalDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void destroyLoadStatusChangedCallback() {

		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPortalLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void destroyPortalInfoRequestCallback() {

		if (mPortalInfoRequestCallbackHandle != 0) {
			nativeDestroyPortalPortalInfoRequestCallback(handle, mPortalInfoRequestCallbackHandle);
			mPortalInfoRequestCallbackHandle = 0;
			mPortalInfoRequestCallbackListener = null;
		}
	}

	/**
	 * Disposes of memory allocated for the native instance of this CorePortal.
	 */
	public void dispose() {

		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are destroyed first because each destroy call passes the portal handle,
			// which must still be valid; nativeDestroy then releases the portal and the handle is
			// set to 0.
			clearCallbacks();
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}

	}

	private void destroyRequestRequiredCallback() {

		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPortalRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	public void setPortalInfoOrError(CorePortalInfo portalInfo, Throwable throwable) {

		// A null portalInfo goes to native code as 0, together with the throwable, which may
		// itself be null.
		nativeSetPortalInfoOrError(getHandle(), portalInfo != null ? portalInfo.getHandle() : 0L, throwable);
	}

	public void setPortalInfoRequestCallback(PortalInfoRequestListener corePortalInfoRequestCallback) {

		destroyPortalInfoRequestCallback();
		if (corePortalInfoRequestCallback != null) {
			mPortalInfoRequestCallbackListener = new WeakReference<>(corePortalInfoRequestCallback);
			mPortalInfoRequestCallbackHandle = nativeSetPortalInfoRequestCallback(handle, this);
		}
	}

	@Override
	public void addRequestRequiredListener(RequestListener listener) {

		destroyRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}

	@Override
	public void cancelLoad() {

		nativeCancelLoad(getHandle());
	}

	@Override
	public Long getLongValue() {

		if (mInstanceId == null) {
			// The id is fetched from native code only once and reused afterwards, including after
			// dispose has zeroed the handle.
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	@Override
	public void load() {

		nativeLoad(getHandle());
	}

	@Override
	public void retryLoad() {

		nativeRetryLoad(getHandle());
	}

	@Override
	public void finalize() throws Throwable {

		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CorePortal.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}

	@Override
	public CoreError getLoadError() {

		long errorHandle = nativeGetLoadError(getHandle());
		return CoreError.fromHandle(errorHandle);
	}

	@Override
	public LoadStatus2 getLoadStatus() {

		int status = nativeGetLoadStatus(getHandle());
		// The native int status is mapped to LoadStatus2 through fromValue.
		return LoadStatus2.fromValue(status);
	}

	public CoreTask fetchLicenseInfo() {

		long taskHandle = nativeFetchLicenseInfoAsync(getHandle());
		// Starts an asynchronous native fetch and returns its task handle wrapped as a CoreTask;
		// the license info arrives through that task, not from this call.
		return CoreTask.fromHandle(taskHandle);
	}

	public long getHandle() {

		return handle;
	}

	public String getURL() {

		String value = null;
		byte[] array = nativeGetURL(getHandle());
		if (array != null) {
			try {
				// UTF-8 support is required of every Java platform, so the catch only turns the
				// checked exception into an ArcGISRuntimeException.
				value = new String(array, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return value;
	}

	/**
	 * Called from the native layer when loading has finished. Releases the error
	 * if no listener is registered.
	 * 
	 * @param errorHandle native handle of the load error, or 0.
	 */
	public void onDoneLoading(long errorHandle) {

		CoreError error = CoreError.fromHandle(errorHandle);
		WeakReference<ErrorListener2> errorListenerWeakReference = mDoneLoadingCallbackListener;
		// If the listener has been garbage collected, get returns null, and that case is treated
		// the same as having no listener.
		final ErrorListener2 listener = errorListenerWeakReference != null ? errorListenerWeakReference.get() : null;
		// When a live listener exists, the error is passed on to it and is not disposed here.
		if (listener != null)
			listener.onError(error);
		else if (error != null)
			error.dispose();
	}

	public void onLoadStatusChanged(int status) {

		WeakReference<LoadStatusListener> loadStatusListenerWeakReference = mLoadStatusChangedCallbackListener;
		final LoadStatusListener listener = loadStatusListenerWeakReference != null ? loadStatusListenerWeakReference.get() : null;
		// Without a live listener the status change is dropped; nothing is queued for a listener
		// registered later.
		if (listener != null)
			listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
	}

	public void onPortalInfoRequest() {

		WeakReference<PortalInfoRequestListener> baseSearchListBindingWeakReference = mPortalInfoRequestCallbackListener;
		final PortalInfoRequestListener listener = baseSearchListBindingWeakReference != null ? baseSearchListBindingWeakReference.get() : null;
		// With no live listener the request is ignored here, and nothing is sent back to native
		// code.
		if (listener != null)
			listener.onPortalInfoRequest();
	}

	/**
	 * Called from the native layer when a request is required. Releases the
	 * request if no listener is registered.
	 * 
	 * @param requestHandle native handle of the request.
	 */
	public void onRequestRequired(long requestHandle) {

		CoreRequest request = CoreRequest.fromHandle(requestHandle);
		WeakReference<RequestListener> requestListenerWeakReference = mRequestRequiredCallbackListener;
		final RequestListener listener = requestListenerWeakReference != null ? requestListenerWeakReference.get() : null;
		// A live listener receives the request unreleased; the release happens only on the
		// no-listener path.
		if (listener != null)
			listener.onRequest(request);
		else if (request != null)
			request.release();
	}

	public String getUrl() {
		// Alias for getURL, with the same UTF-8 decoding and the same null result.
		return getURL();
	}
}
