/*
 * Wraps a native WMS service object behind a long handle, forwarding load calls and property reads
 * to static native methods that take that handle. Three callback slots (done loading, load status
 * changed, request required) each pair a native registration handle with a weak reference to a
 * Java listener. Native code calls back into onDoneLoading, onLoadStatusChanged and
 * onRequestRequired on this object, and those methods look up the listener in the matching slot.
 * Disposal runs once from the finalizer and unregisters every callback before destroying the
 * native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSService implements LoadableItem {

	/**
	 * Zero means no native object; getters pass the value to native code unchanged.
	 */
	protected long nativeHandle;

	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly so a registration does not keep the listener alive; once it is collected, the
	 * matching on... method finds null and does not forward.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;
	/**
	 * Guards dispose so the native destroy runs at most once, even if finalize is reached more
	 * than once.
	 */
	private final AtomicBoolean mDisposed;

	static {
		// Runs before any native method of this class can be called, so the runtime environment is
		// ready first.
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMSService()
	{
		// No native object is created here; the handle stays zero.
		mDisposed = new AtomicBoolean(false); nativeHandle = 0; 
	}

	public CoreWMSService(
			String _url) {
		mDisposed = new AtomicBoolean(false);
		nativeHandle = nativeCreateWithURL(
				_url);
	}

	private static native long nativeCreateWithURL(
			String nativeHandle);

	@Override
	public void addRequestRequiredListener(
			RequestListener listener) {
		// Clearing first means a second call replaces the earlier listener and its native
		// registration, and passing null just removes the current one.
		clearRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.RequestListener>(listener);
			// Passes this wrapper, not the listener, so native code calls onRequestRequired here,
			// which then forwards through the weak reference.
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(
					nativeHandle, this);
		} 
	}

	private static native long nativeSetRequestRequiredCallback(
			long _nativeHandle,
			Object _listener);

	@Override
	public void addLoadStatusListener(
			LoadStatusListener listener) {
		// Same replace-then-register pattern as the request slot; native code calls
		// onLoadStatusChanged on this object.
		clearLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.LoadStatusListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(
					nativeHandle, this);
		} 
	}

	private static native long nativeSetLoadStatusChangedCallback(
			long _nativeHandle,
			Object _listener);

	@Override
	public void addLoadCompleteListener(
			ErrorListener2 listener) {
		// Same replace-then-register pattern; native code calls onDoneLoading on this object.
		clearDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<com.esri.arcgisruntime.internal.jni.ErrorListener2>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(
					nativeHandle, this);
		} 
	}

	private static native long nativeSetDoneLoadingCallback(
			long _nativeHandle,
			Object _listener);

	private void clearCallbacks() {
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
	}

	private void clearDoneLoadingCallback() {
		// A zero callback handle means nothing is registered, so clearing an empty slot or
		// clearing twice does nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			// Unregistering needs the service handle as well as the callback handle, which is why
			// dispose clears callbacks before zeroing nativeHandle.
			nativeDestroyWMSServiceDoneLoadingCallback(
					nativeHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private static native void nativeDestroyWMSServiceDoneLoadingCallback(
			long _nativeHandle,
			long _callbackHandle);

	private void dispose() {
		// compareAndSet lets only the first caller flip false to true and do the work; later calls
		// skip the body.
		if (mDisposed.compareAndSet(false, true)) {
			clearCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After this, getters pass 0 to native code.
			nativeHandle = 0;
		}
	}

	public static native void nativeDestroy(
			long _nativeHandle);

	private void clearLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyWMSServiceLoadStatusChangedCallback(
					nativeHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroyWMSServiceLoadStatusChangedCallback(
			long _nativeHandle,
			long _callbackHandle);

	private void clearRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyWMSServiceRequestRequiredCallback(
					nativeHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeDestroyWMSServiceRequestRequiredCallback(
			long _nativeHandle,
			long _callbackHandle);

	@Override
	public void cancelLoad() {
		nativeCancelLoad(
				getHandle());
	}

	private static native void nativeCancelLoad(
			long nativeHandle);

	@Override
	public void load() {
		nativeLoad(
				getHandle());
	}

	private static native void nativeLoad(
			long nativeHandle);

	@Override
	public void retryLoad() {
		nativeRetryLoad(
				getHandle());
	}

	private static native void nativeRetryLoad(
			long nativeHandle);

	@Override
	public void finalize() throws Throwable {
		try {
			// Any exception from dispose is printed rather than thrown, and super.finalize still
			// runs in the finally block.
			dispose();
		}
		catch(Exception e) {
			System.err.println( "Error - exception thrown in finalizer of CoreWMSService.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.fromHandle(
			nativeGetLoadError(
				getHandle()));
	}

	private static native long nativeGetLoadError(
			long nativeHandle);

	@Override
	public LoadStatus2 getLoadStatus() {
		return LoadStatus2.fromValue(
			nativeGetLoadStatus(
				getHandle()));
	}

	private static native int nativeGetLoadStatus(
			long nativeHandle);

	public CoreDictionary getCustomParameters() {
		return CoreDictionary.fromHandle(
			nativeGetCustomParameters(
				getHandle()));
	}

	private static native long nativeGetCustomParameters(
			long nativeHandle);

	public long getHandle() {
		return nativeHandle;
	}

	public CoreWMSServiceInfo getServiceInfo() {
		return CoreWMSServiceInfo.fromHandle(
			nativeGetServiceInfo(
				getHandle()));
	}

	private static native long nativeGetServiceInfo(
			long nativeHandle);

	public String getUrl() {
		// The native URL arrives as bytes and is decoded as UTF-8; a null array yields a null
		// string, not an empty one.
		byte[] _retVal = nativeGetURL(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this conversion to a runtime
			// exception is not expected to occur.
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetURL(
			long nativeHandle);

	public ServiceVersion getVersion() {
		return ServiceVersion.fromValue(
			nativeGetVersion(
				getHandle()));
	}

	private static native int nativeGetVersion(
			long nativeHandle);

	public void onDoneLoading(
		long _loadErrorHandle)
	{
		// The error is wrapped before the listener lookup so it can be disposed when nobody
		// receives it.
		CoreError _loadError = CoreError.fromHandle(_loadErrorHandle);

		ErrorListener2 listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
		if(listener != null) {
			// The listener receives ownership of the CoreError; it is not disposed here.
			listener.onError(_loadError);
		} else if(_loadError != null) {
			// release CoreError if listener not present
			_loadError.dispose();
		}
	}

	public void onLoadStatusChanged(
		int _status)
	{
		LoadStatusListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
		if(listener != null) {
			// The raw int status is converted through LoadStatus2.fromValue only when a listener
			// exists.
			listener.onLoadStatusChanged(LoadStatus2.fromValue(_status));
		} 
	}

	public void onRequestRequired(
		long _requestHandle)
	{
		CoreRequest _request = CoreRequest.fromHandle(_requestHandle);

		RequestListener listener = this.mRequestRequiredCallbackListener != null ? this.mRequestRequiredCallbackListener.get() : null;
		if(listener != null) {
			// The request is handed to the listener; without one it is released right away so the
			// native request is not left held.
			listener.onRequest(_request);
		} else if(_request != null) {
			// release CoreRequest if listener not present
			_request.release();
		}
	}

}
