/*
 * Wraps a native WMTS service created from a URL and drives its load lifecycle (load, retryLoad,
 * cancelLoad), with status, error, service info and custom parameters read back through native
 * calls. It has three listener slots: done loading, load status changed and request required. Each
 * slot stores a weak reference to the listener and the callback handle that the native side
 * returns when this object is registered as the callback target. The native side then calls
 * onDoneLoading, onLoadStatusChanged or onRequestRequired on this instance. Adding a listener
 * always clears the slot's earlier registration first, so each slot holds at most one listener.
 * dispose unregisters every callback before destroying the native service, and the AtomicBoolean
 * makes it run once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSService implements LoadableItem
{
	/**
	 * Flipped once by dispose so that unregistering the callbacks and calling nativeDestroy happen
	 * at most once.
	 */
	private final AtomicBoolean mDisposed;
	/**
	 * Only the URL constructor sets this. The no-argument constructor leaves it at zero.
	 */
	protected long handle;
	/**
	 * Zero means no done-loading callback is registered. clearDoneLoadingCallback checks this
	 * before calling the native removal.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * A weak reference, so registration does not keep the listener alive. If the listener has been
	 * collected, onDoneLoading disposes the error itself.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMTSService()
	{
		this.mDisposed = new AtomicBoolean(false);
	}

	@Override
	public void addLoadCompleteListener(ErrorListener2 listener)
	{
		// Calling this with null only removes the current listener, because the registration below
		// is skipped.
		clearDoneLoadingCallback();
		if (listener != null) {
			// The listener is stored before native registration, so it is already in place when
			// the native side can first call onDoneLoading.
			this.mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
			this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
		}
	}

	public CoreWMTSService(String url)
	{
		this.mDisposed = new AtomicBoolean(false);
		this.handle = nativeCreateWithURL(url);
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener listener) {
		// Works like addLoadCompleteListener: the old registration is removed first, and null
		// leaves the slot empty.
		clearLoadStatusChangedCallback();
		if (listener != null) {
			this.mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
			this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
		}
	}

	@Override
	public void addRequestRequiredListener(RequestListener listener)
	{
		clearRequestRequiredCallback();
		if (listener != null)
		{
			this.mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
			// Passing this as the callback object is what routes native requests to
			// onRequestRequired on this instance.
			this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
		}
	}

	private void clearCallbacks()
	{
		// Each clear call does nothing when its slot is already empty, so this is safe to run with
		// any mix of registered listeners.
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
	}

	private void clearDoneLoadingCallback() {
		if (this.mDoneLoadingCallbackHandle != 0) {
			// Removal needs both the service handle and the callback handle. Zeroing the callback
			// handle afterwards makes a repeated clear a no-op.
			nativeDestroyWMTSServiceDoneLoadingCallback(this.handle, this.mDoneLoadingCallbackHandle);
			this.mDoneLoadingCallbackHandle = 0;
			this.mDoneLoadingCallbackListener = null;
		}
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed while the service handle is still valid, because removal
			// passes that handle to native code.
			clearCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	private void clearLoadStatusChangedCallback() {
		if (this.mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyWMTSServiceLoadStatusChangedCallback(this.handle, this.mLoadStatusChangedCallbackHandle);
			this.mLoadStatusChangedCallbackHandle = 0;
			this.mLoadStatusChangedCallbackListener = null;
		}
	}

	private void clearRequestRequiredCallback() {
		if (this.mRequestRequiredCallbackHandle != 0) {
			nativeDestroyWMTSServiceRequestRequiredCallback(this.handle, this.mRequestRequiredCallbackHandle);
			this.mRequestRequiredCallbackHandle = 0;
			this.mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateWithURL(String url);

	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyWMTSServiceDoneLoadingCallback(long handle, long callbackHandle);

	private static native void nativeDestroyWMTSServiceLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyWMTSServiceRequestRequiredCallback(long handle, long callbackHandle);

	private static native long nativeGetCustomParameters(long handle);

	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeGetServiceInfo(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

	private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

	@Override
	public void cancelLoad()
	{
		nativeCancelLoad(getHandle());
	}

	@Override
	public void load() {
		// The result can be read back through getLoadStatus and getLoadError, and it is also
		// reported to any registered listeners.
		nativeLoad(getHandle());
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception exception)
		{
			System.err.println("Error - exception thrown in finalizer of CoreWMTSService.\n" + exception.getMessage());
			exception.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.fromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public LoadStatus2 getLoadStatus() {
		// The native status arrives as an int, and LoadStatus2.fromValue turns it into the enum
		// value.
		return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
	}



	public CoreDictionary getCustomParameters()
	{
		return CoreDictionary.fromHandle(nativeGetCustomParameters(getHandle()));
	}

	public long getHandle() {
		return this.handle;
	}

	public CoreWMTSServiceInfo getServiceInfo() {
		// The service description comes back as a separate native object, which
		// CoreWMTSServiceInfo.fromHandle wraps; a zero handle yields null.
		return CoreWMTSServiceInfo.fromHandle(nativeGetServiceInfo(getHandle()));
	}

	public String getURL() {
		byte[] bytes = nativeGetURL(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public void onDoneLoading(long errorHandle) {
		CoreError coreError = CoreError.fromHandle(errorHandle);
		// The weak reference may be empty either because no listener was added or because the
		// listener was garbage-collected; both cases take the else branch.
		ErrorListener2 doneLoadingListener = this.mDoneLoadingCallbackListener != null ? (ErrorListener2)this.mDoneLoadingCallbackListener.get() : null;
		if (doneLoadingListener != null) {
			// The listener receives the error wrapper and is responsible for it from here on.
			doneLoadingListener.onError(coreError);
		} else if (coreError != null) {
			// With no live listener, the error is disposed here so its native object is still
			// released.
			coreError.dispose();
		}
	}

	public void onLoadStatusChanged(int status) {
		LoadStatusListener loadStatusChangedListener = this.mLoadStatusChangedCallbackListener != null ? (LoadStatusListener)this.mLoadStatusChangedCallbackListener.get() : null;
		// Status changes are dropped silently when no live listener exists. No native resource is
		// involved, so nothing needs releasing.
		if (loadStatusChangedListener != null)
			loadStatusChangedListener.onLoadStatusChanged(LoadStatus2.fromValue(status));
	}

	public void onRequestRequired(long requestHandle)
	{
		CoreRequest coreRequest = CoreRequest.fromHandle(requestHandle);
		RequestListener requestRequiredListener = this.mRequestRequiredCallbackListener != null ? (RequestListener)this.mRequestRequiredCallbackListener.get() : null;
		if (requestRequiredListener != null) {
			// The listener receives the request wrapper. Without a live listener, the request is
			// released in the else branch.
			requestRequiredListener.onRequest(coreRequest);
		}
		else if (coreRequest != null)
			coreRequest.release();
	}
}
