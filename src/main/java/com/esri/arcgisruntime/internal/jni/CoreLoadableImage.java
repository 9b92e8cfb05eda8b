package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreLoadableImage class
 * 
 */
public class CoreLoadableImage implements LoadableItem
{
	//Load the native libraries
	static { ArcGISRuntimeEnvironment.initialize(); }
	
	/**
	 * Guards dispose so callbacks and the native object are released only once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long handle;

	/**
	 * Listeners are held weakly, so a listener that is no longer referenced elsewhere stops
	 * receiving events without being unregistered.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener = null;
	/**
	 * A non-zero value means a native subscription exists and must be destroyed with the instance
	 * handle still valid.
	 */
	private long mDoneLoadingCallbackHandle = 0;
	private static native long nativeSetDoneLoadingCallback(long handle, Object callbackHandler);
	private static native void nativeDestroyLoadableImageDoneLoadingCallback(long instanceHandle, long callbackHandle);
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener = null;
	private long mLoadStatusChangedCallbackHandle = 0;
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackHandler);
	private static native void nativeDestroyLoadableImageLoadStatusChangedCallback(long instanceHandle, long callbackHandle);
	private WeakReference<RequestListener> mRequestRequiredCallbackListener = null;
	private long mRequestRequiredCallbackHandle = 0;
	private static native long nativeSetRequestRequiredCallback(long handle, Object callbackHandler);
	private static native void nativeDestroyLoadableImageRequestRequiredCallback(long instanceHandle, long callbackHandle);
	
	
	
	public static CoreLoadableImage fromHandle(long handle) {
	
		CoreLoadableImage instance = null;
		if (handle != 0) {

			// Unlike the settings wrapper, this constructor creates no native object, so handle is
			// 0 here and the destroy branch does not run.
			instance = new CoreLoadableImage();
		
			if (instance.handle != 0) {
				CoreLoadableImage.nativeDestroy(instance.handle);
			}
			
			instance.handle = handle;
		}
		return instance;
	}

	
	/**
	 * Leaves handle at 0; a usable instance comes only from fromHandle.
	 */
	public CoreLoadableImage() {
	}
	@Override
	public void addLoadCompleteListener(ErrorListener2 callback) {
		// Clearing first keeps at most one native subscription per event, and passing null just
		// unsubscribes.
		clearDoneLoadingCallback(); //Ensure any subscriptions are replaced, rather than appended
		if (callback != null) {
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(callback);
			// Native code calls back on this wrapper, not the listener, and the wrapper looks the
			// listener up through the weak reference.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener callback) {
		clearLoadStatusChangedCallback(); //Ensure any subscriptions are replaced, rather than appended
		if (callback != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(callback);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}
	@Override
	public void addRequestRequiredListener(RequestListener callback) {
		clearRequestRequiredCallback(); //Ensure any subscriptions are replaced, rather than appended
		if (callback != null) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(callback);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}
	
	
	/**
	 * Explicit release; later calls, and the finalizer, do nothing because of the disposed flag.
	 */
	public void release() {
		dispose();
	}


	//region Methods

	/**
	 * Clear all the callbacks
	 */
	private void clearCallbacks() {
	
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());

	}

	/**
	 * Simple method to clear the callback and the reliant variables of the object
	 */
	private void clearDoneLoadingCallback() {
	
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyLoadableImageDoneLoadingCallback(this.handle, mDoneLoadingCallbackHandle);
			this.mDoneLoadingCallbackHandle = 0;
			this.mDoneLoadingCallbackListener = null;
		}
	}

	private void dispose()	{
		
		if (this.mDisposed.compareAndSet(false, true)) {
			
			// Callbacks are torn down before nativeDestroy because their destroy calls need the
			// instance handle.
			clearCallbacks();
			
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle()); 
			}
			
			// Zeroing the handle makes later accessors pass 0 instead of a freed pointer.
			this.handle = 0;
		}
	}

	/**
	 * Simple method to clear the callback and the reliant variables of the object
	 */
	private void clearLoadStatusChangedCallback() {
	
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyLoadableImageLoadStatusChangedCallback(this.handle, mLoadStatusChangedCallbackHandle);
			this.mLoadStatusChangedCallbackHandle = 0;
			this.mLoadStatusChangedCallbackListener = null;
		}
	}

	/**
	 * Simple method to clear the callback and the reliant variables of the object
	 */
	private void clearRequestRequiredCallback() {
	
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyLoadableImageRequestRequiredCallback(this.handle, mRequestRequiredCallbackHandle);
			this.mRequestRequiredCallbackHandle = 0;
			this.mRequestRequiredCallbackListener = null;
		}
	}

	@Override
	public CoreError getLoadError() {
	
		return CoreError.fromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public LoadStatus2 getLoadStatus() {
		return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public long getHandle() {
	
		return handle;
	}

	public CoreImage getImage() {
	
		return CoreImage.fromHandle(nativeGetImage(getHandle()));
	}

	public String getURI() {
	
		// A null array gives a null URI, and anything else is decoded as UTF-8.
		byte[] urlBytes = nativeGetURI(getHandle());
		String theURL = null;
		
		if (urlBytes != null) {

			try {
				theURL = new String(urlBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException ex) {				
				// UTF-8 is always supported by the JVM, so this branch only wraps the checked
				// exception.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return theURL;
	}

	@Override
	public void load() {
		nativeLoad(getHandle());

	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());

	}


	/*
	        ------ Callback methods ------
	 */
	/* This method is called from native code via JNI. Do not remove or change the signature. */
	public void onDoneLoading(long errorHandle) { 
    
		//Marshall/Convert any arguments for the callback
		final CoreError error = CoreError.fromHandle(errorHandle);
	
		// The listener may have been collected or cleared, so a null callback must be expected
		// here.
		ErrorListener2 callback = null;
		if (mDoneLoadingCallbackListener != null) {
			callback = mDoneLoadingCallbackListener.get();
		} 		
	
		if (callback != null) {
		callback.onError(error); 
	} 
	else {
		//Since there is no callback registered in java side, still need to destory error handle which was passed by core, or it will cause a memory leak
		if (error != null) {	
			 // When no listener takes the error it is disposed here, so its native handle is not
			 // leaked.
			 error.dispose();
		}
	}
	}

	/* This method is called from native code via JNI. Do not remove or change the signature. */
	public void onLoadStatusChanged(int loadStatusInt) { 

		final LoadStatusListener callback;
		if(mLoadStatusChangedCallbackListener != null) {
			callback = mLoadStatusChangedCallbackListener.get();
		} else {
			callback = null;
		}
		// Status changes are simply dropped when no listener is alive.
		if (callback != null) {
			//Convert the argument for the callback
			callback.onLoadStatusChanged(LoadStatus2.fromValue(loadStatusInt));
		}
	}

	/* This method is called from native code via JNI. Do not remove or change the signature. */
	public void onRequestRequired(long requestHandle) { 
	//Marshall/Convert any arguments for the callback
final CoreRequest request = CoreRequest.fromHandle(requestHandle);

		final RequestListener callback;
		if(mRequestRequiredCallbackListener != null) {
			callback = mRequestRequiredCallbackListener.get();
		} 
		else {
			callback = null;
		}
		// A live listener receives the request and takes over its disposal.
		if (callback != null) {
			callback.onRequest(request);
		} 		
		else {
			//Since there is no callback registered in java side, still need to destory request handle which was passed by core, or it will cause a memory leak
			if (request != null) {	
				 request.release();
			}
		}
	}
	//endregion
	
	//region NativeMethods
	private static native void nativeCancelLoad(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeGetImage(long handle);
	private static native byte[] nativeGetURI(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	public static native void nativeDestroy(long handle);
	//endregion
	
	@Override
	public void finalize() throws Throwable	{
		
		try	{
			dispose();
		} 
		catch (Exception e)	
		{
			System.err.println("Error - exception thrown in finalizer of CoreLoadableImage.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally	{
			super.finalize();
		}
	}
	

	public String getUri() {
		return getURI();
	}

	public void destroy() {
		dispose();
	}
}
