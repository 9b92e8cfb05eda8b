/*
 * Wraps a native image frame, built from an in-memory image or a URI and placed by an envelope or
 * a quadrilateral polygon. It implements the loadable contract by forwarding load, retry and
 * cancel to native code. Three callbacks (done loading, load status changed and request required)
 * are registered by passing this object to native code, which then calls the public on* methods;
 * these forward to listeners held only by weak reference. dispose unregisters every native
 * callback handle before it destroys the frame handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageFrame implements LoadableItem {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Non-zero only while a done-loading callback is registered with native code, and used to
	 * unregister it.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly so the frame does not keep the listener alive. Once the listener is collected,
	 * get returns null and the callback skips it.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	protected long handle;

	public CoreImageFrame() {
	}

	public static CoreImageFrame fromHandle(long handle) {
		CoreImageFrame obj = null;
		if (handle != 0) {
			obj =  new CoreImageFrame();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}

		return obj;
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	public CoreImageFrame(CoreImage image, CorePolygon quadrilateral) {
		// A null image or polygon is passed to native code as handle 0.
		handle = nativeCreateWithImagePolygon(image != null ? image.getHandle() : 0, quadrilateral != null ? quadrilateral.getHandle() : 0);
	} 
	@Override
	public void addLoadCompleteListener(ErrorListener2 listener) {
		// Clearing first keeps one listener per callback kind: adding a second listener replaces
		// the first and unregisters its native callback, and passing null just removes the current
		// one.
		this.clearDoneLoadingCallback();
		if (listener != null) {		
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
			// Passes this frame rather than the listener, so native code calls onDoneLoading,
			// which then looks up the weak listener.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.handle, this);
		}
	} 
	public CoreImageFrame(CoreImage image, CoreEnvelope extent) {
		handle = nativeCreateWithImageEnvelope(image != null ? image.getHandle() : 0, extent != null ? extent.getHandle() : 0);
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener listener) {
		this.clearLoadStatusChangedCallback();
		if (listener != null) {		
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.handle, this);
		}
	}

	public CoreImageFrame(String uri) {
		handle = nativeCreateWithURI(uri);
	}
	@Override
	public void addRequestRequiredListener(RequestListener listener) {
		this.clearRequestRequiredCallback();
		if (listener != null) {		
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.handle, this);
		}
	}
	public CoreImageFrame(String uri, CoreEnvelope extent) {
		handle = nativeCreateWithURIEnvelope(uri, extent != null ? extent.getHandle() : 0);
	}

	/**
	 * Unregisters all three native callbacks. Each clear passes the frame handle to native code,
	 * so this must run while that handle is still valid.
	 */
	private void clearCallbacks() {
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();

	}

	public CoreImageFrame(String uri, CorePolygon quadrilateral) {
		handle = nativeCreateWithURIPolygon(uri, quadrilateral != null ? quadrilateral.getHandle() : 0);
	}

	private void clearDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			// Needs a live frame handle, so it must run before nativeDestroy. Zeroing the callback
			// handle afterwards makes a repeated clear a no-op.
			nativeDestroyImageFrameDoneLoadingCallback(handle,mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	private void dispose() {
	 if (mDisposed.compareAndSet(false, true)) {
		 // Runs before nativeDestroy, while handle is still non-zero, because the callback clears
		 // need it.
		 clearCallbacks();
		 if (getHandle() != 0) {
			 nativeDestroy(getHandle());
		 }
		 this.handle = 0;
		}
	}
	private void clearLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyImageFrameLoadStatusChangedCallback(handle,mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	} 
	private void clearRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyImageFrameRequestRequiredCallback(handle,mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	} 
	@Override
	public void cancelLoad() {
		nativeCancelLoad(this.getHandle());
	}

	private static native void nativeCancelLoad(long handle); 
	private static native long nativeCreateWithImageEnvelope(long image, long extent); 
	private static native long nativeCreateWithImagePolygon(long image, long quadrilateral); 
	private static native long nativeCreateWithURI(String uri); 
	private static native long nativeCreateWithURIEnvelope(String uri, long extent); 

	private static native long nativeCreateWithURIPolygon(String uri, long quadrilateral); 

	public static native void nativeDestroy(long handle); 

	private static native void nativeDestroyImageFrameDoneLoadingCallback(long handle, long callbackHandle); 
	private static native void nativeDestroyImageFrameLoadStatusChangedCallback(long handle, long callbackHandle); 
	private static native void nativeDestroyImageFrameRequestRequiredCallback(long handle, long callbackHandle); 
	private static native long nativeGetExtent(long handle); 
	private static native long nativeGetImage(long handle); 
	private static native long nativeGetLoadError(long handle); 
	private static native int nativeGetLoadStatus(long handle); 
	private static native long nativeGetQuadrilateral(long handle); 
	private static native byte[] nativeGetURI(long handle); 
	private static native void nativeLoad(long handle); 
	private static native void nativeRetryLoad(long handle); 
	private static native long nativeSetDoneLoadingCallback(long handle, Object javaCallback); 
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object javaCallback); 
	private static native long nativeSetRequestRequiredCallback(long handle, Object javaCallback); 
	@Override
	public void load() {
		// The outcome can be read back with getLoadStatus and getLoadError, or received through
		// the registered callbacks.
		nativeLoad(this.getHandle());
	}
	@Override
	public void retryLoad() {
		nativeRetryLoad(this.getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreImageFrame.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally { super.finalize(); }
	}

	@Override
	public CoreError getLoadError() {
		long _result = nativeGetLoadError(this.getHandle());
		CoreError result = CoreError.fromHandle(_result);
		return result;
	} 
	@Override
	public LoadStatus2 getLoadStatus() {
		LoadStatus2 result = LoadStatus2.fromValue(nativeGetLoadStatus(this.getHandle()));
		return result;
	}
	public CoreEnvelope getExtent() {
		long _result = nativeGetExtent(this.getHandle());
		CoreEnvelope result = CoreEnvelope.fromHandle(_result);
		return result;
	}
	public long getHandle() {
		return this.handle;
	}

	public CoreImage getImage() {
		// Each call wraps the native image handle in a new CoreImage, whose release or finalizer
		// frees that handle.
		CoreImage result = CoreImage.fromHandle(nativeGetImage(this.getHandle()));
		return result;
	}
	public CorePolygon getQuadrilateral() {
		long _result = nativeGetQuadrilateral(this.getHandle());
		CorePolygon result = CorePolygon.fromHandle(_result);
		return result;
	}
	public String getUri() {
		byte[] bytes = nativeGetURI(this.getHandle());
		String result = null;
		try {
			if (bytes != null)
				result = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
				ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
				null,
				null,
				e
			);
		}
		return result;
	}
	/**
	 * Called from native code with an error handle. The wrapped error goes to the listener. If no
	 * listener is alive, a non-null error is disposed here at once instead of waiting for its
	 * finalizer.
	 */
	public void onDoneLoading(long error) {
		CoreError errorObj = CoreError.fromHandle(error);
		ErrorListener2 listener =
			mDoneLoadingCallbackListener != null ?
			mDoneLoadingCallbackListener.get() : null;

		if (listener != null)
			listener.onError(errorObj);
		else
			if (errorObj != null) errorObj.dispose();
	}
	/**
	 * Converts the native status integer to LoadStatus2 only when a listener is still alive.
	 */
	public void onLoadStatusChanged(int newLoadStatus) {
		LoadStatusListener listener =
			mLoadStatusChangedCallbackListener != null ?
			mLoadStatusChangedCallbackListener.get() : null;

		if (listener != null)
			listener.onLoadStatusChanged(LoadStatus2.fromValue(newLoadStatus));
	}
	/**
	 * Same pattern as onDoneLoading: a live listener receives the wrapped request, and otherwise a
	 * non-null request is released immediately.
	 */
	public void onRequestRequired(long request) {
		CoreRequest requestObj = CoreRequest.fromHandle(request);
		RequestListener listener =
			mRequestRequiredCallbackListener != null ?
			mRequestRequiredCallbackListener.get() : null;

		if (listener != null)
			listener.onRequest(requestObj);
		else
			if (requestObj != null) requestObj.release();
	}

}
