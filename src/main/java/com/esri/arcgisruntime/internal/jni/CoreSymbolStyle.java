/*
 * Wraps a native symbol style that loads asynchronously and forwards its load events to Java
 * listeners. A style can be built from a portal item, a style location, a name with a portal, or a
 * URL, and fromHandle picks the dictionary subclass when the native type calls for it. Each of the
 * three events has a native callback handle and a weakly held listener. Adding a listener first
 * tears down the old callback, and native code then calls onDoneLoading, onLoadStatusChanged or
 * onRequestRequired on this instance. Symbol lookups and searches return CoreTask wrappers, and
 * the finalizer releases every callback before it destroys the native peer, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyle implements LoadableItem {

	/**
	 * Native registration ids for the three callbacks, where zero means nothing is registered;
	 * each id is paired with the listener field for the same event.
	 */
	private long mDoneLoadingCallbackHandle;
	private long mLoadStatusChangedCallbackHandle;
	private long mRequestRequiredCallbackHandle;
	/**
	 * Listeners are held weakly, so a listener with no other strong reference can be collected;
	 * after that its events are ignored, or their payload is released.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	protected long handle;

	/**
	 * Provides a thread-safe boolean value
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Leaves the handle at zero; wrap uses this constructor before adopting an existing peer.
	 */
	public CoreSymbolStyle() {}

	/**
	 * Creates a Java object from a native peer.
	 */
	public  static CoreSymbolStyle wrap(long handle) {
		CoreSymbolStyle coreSymbolStyle = null;
		if (handle != 0) {
			coreSymbolStyle = new CoreSymbolStyle();
			// ensure no native peer is left behind
			if (coreSymbolStyle.handle != 0) {
				nativeDestroy(coreSymbolStyle.handle);
			}
			coreSymbolStyle.handle = handle;
		}
		return coreSymbolStyle;
	}

	/**
	 * A zero handle gives null. DICTIONARYSYMBOLSTYLE goes to
	 * CoreDictionarySymbolStyle.fromHandle, SYMBOLSTYLE goes to wrap, and any other type throws
	 * UnsupportedOperationException.
	 */
	public static CoreSymbolStyle fromHandle(long handle) {
		CoreSymbolStyle coreSymbolStyle = null;
		if (handle != 0) {
			SymbolStyleType objectType = SymbolStyleType.fromValue(CoreSymbolStyle.nativeGetObjectType(handle));
			switch(objectType) {
				case DICTIONARYSYMBOLSTYLE:
					coreSymbolStyle = CoreDictionarySymbolStyle.fromHandle(handle);
					break;
				case SYMBOLSTYLE:
					coreSymbolStyle = wrap(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " 
						+ objectType.toString());
			}
		}
		return coreSymbolStyle;
	}

	public CoreSymbolStyle(CorePortalItem portalItem) {

		// A null portal item is passed to native code as a zero handle.
		handle = nativeCreateWithPortalItem(portalItem != null ? portalItem.getHandle() : 0L);
	}

	public static CoreSymbolStyle createFromUrl(String location) {
		// Goes through fromHandle, so the result can be the dictionary style subclass rather than
		// this class.
		return fromHandle(nativeCreateSymbolStyleFromURL(location));
	}

	public CoreSymbolStyle(String fileUrl) {

		handle = nativeCreateWithStyleLocation(fileUrl);
	}

	private void disposeDoneLoadingCallback() {

		// Does nothing when no callback is registered, so it can be called repeatedly. It must run
		// while the handle is still set, because unregistering passes that handle.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroySymbolStyleDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	public CoreTask getSymbolAsync(CoreVector symbolID) {

		// A null symbol id vector is passed to native code as zero, and the returned task carries
		// the outcome of the native lookup.
		return CoreTask.fromHandle(nativeGetSymbolAsync(getHandle(), symbolID != null ? symbolID.getHandle() : 0L));
	}

	public CoreTask searchSymbolsAsync(CoreSymbolStyleSearchParameters searchParameters) {

		// A null search parameters object is passed as zero, in the same way as for
		// getSymbolAsync.
		return CoreTask.fromHandle(nativeSearchSymbolsAsync(getHandle(), searchParameters != null ? searchParameters.getHandle() : 0L));
	}

	/**
	 * Add a listener for 'done loading'.
	 *
	 * @param listener the listener
	 */
	@Override
	public void addLoadCompleteListener(ErrorListener2 listener) {

		// Only one done-loading listener is kept at a time. For example, adding A and then B
		// unregisters A's native callback before B is registered, and adding null leaves no
		// listener registered.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			// Native code is handed this instance, not the listener, and reaches the listener
			// through onDoneLoading.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}

	public CoreSymbolStyle(String name, CorePortal portal) {

		handle = nativeCreateWithStyleNameAndPortal(name, portal != null ? portal.getHandle() : 0L);
	}

	/**
	 * Add a listener for load status changed.
	 *
	 * @param listener the listener
	 */
	@Override
	public void addLoadStatusListener(LoadStatusListener listener) {

		// Uses the same replace-then-register steps as the done-loading listener, so a second call
		// drops the first listener.
		disposeLoadStatusCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}

	/**
	 * Add a listener for request required.
	 *
	 * @param listener the listener
	 */
	@Override
	public void addRequestRequiredListener(RequestListener listener) {

		// Uses the same replace-then-register steps for request-required events.
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}

	/**
	 * Releases all native callbacks of this object.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Called by the finalizer; releases the callbacks and destroys the native peer only once.
	 */
	private void dispose() {

		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are released before the peer is destroyed, because each unregister call
			// passes that peer's handle.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	private void disposeLoadStatusCallback() {

		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroySymbolStyleLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {

		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroySymbolStyleRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long address);
	private static native long nativeCreateSymbolStyleFromURL(String styleFileUrl);
	private static native long nativeCreateWithPortalItem(long symbolStylePortalItem);
	private static native long nativeCreateWithStyleLocation(String styleLocation);
	private static native long nativeCreateWithStyleNameAndPortal(String styleName, long symbolStylePortal);
	public static native void nativeDestroy(long address);
	private static native void nativeDestroySymbolStyleDoneLoadingCallback(long address, long callbackHandle);
	private static native void nativeDestroySymbolStyleLoadStatusChangedCallback(long address, long callbackHandle);
	private static native void nativeDestroySymbolStyleRequestRequiredCallback(long address, long callbackHandle);
	private static native long nativeGetDefaultSearchParametersAsync(long address);
	private static native long nativeGetLoadError(long address);
	private static native int nativeGetLoadStatus(long address);
	private static native int nativeGetObjectType(long address);
	private static native long nativeGetPortal(long address);
	private static native long nativeGetPortalItem(long address);
	private static native byte[] nativeGetStyleLocation(long address);
	private static native byte[] nativeGetStyleName(long address);
	private static native long nativeGetSymbolAsync(long address, long symbolID);
	private static native byte[] nativeGetURL(long address);
	private static native void nativeLoad(long address);
	private static native void nativeRetryLoad(long address);
	private static native long nativeSearchSymbolsAsync(long address, long searchParameters);
	private static native long nativeSetDoneLoadingCallback(long address, Object instance);
	private static native long nativeSetLoadStatusChangedCallback(long address, Object instance);
	private static native long nativeSetRequestRequiredCallback(long address, Object instance);

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());

	}

	@Override
	public void load() {
		// Starts loading in native code; getLoadStatus and getLoadError read the state and the
		// error that result from it.
		nativeLoad(getHandle());

	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());

	}

	@Override
    public void finalize() throws Throwable {
		try {
			// An exception from dispose is printed rather than thrown, and super.finalize still
			// runs.
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSymbolStyle.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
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

	public CoreTask getDefaultSearchParameters() {

		// Returns a task rather than the parameters themselves, because the native call is
		// asynchronous.
		return CoreTask.fromHandle(nativeGetDefaultSearchParametersAsync(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	public SymbolStyleType getObjectType() {
		return SymbolStyleType.fromValue(nativeGetObjectType(getHandle()));

	}

	public CorePortal getPortal() {
		return CorePortal.fromHandle(nativeGetPortal(getHandle()));

	}

	public CorePortalItem getPortalItem() {
		return CorePortalItem.fromHandle(nativeGetPortalItem(getHandle()));

	}

	public String getStyleLocation() {
		byte[] retVal =  nativeGetStyleLocation(getHandle()); 

		String str;
		try { 
			// Native strings arrive as UTF-8 bytes; a null array gives null, not an empty string.
			str = (retVal != null) ? new String(retVal, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; if it does, the error is rethrown as an ArcGISRuntimeException.
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return str;
	}

	public String getStyleName() {
		byte[] retVal =  nativeGetStyleName(getHandle()); 

		String str;
		try { 
			// Decodes the name the same way as the style location, so null bytes again give null.
			str = (retVal != null) ? new String(retVal, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return str;
	}

	public String getUrl() {
		byte[] retVal =  nativeGetURL(getHandle()); 

		String str;
		try { 
			// Decodes the URL the same way as the style location.
			str = (retVal != null) ? new String(retVal, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return str;
	}

	/** Callback for 'done loading'; the error is disposed when no listener is set.
	 *  @param  errorHandle     The native handle to the load error
	 */
	public void onDoneLoading(long errorHandle) {
		// The error is wrapped before the listener is checked so that, if no listener is live,
		// this method can dispose of it; the null check covers the case where fromHandle returns
		// no object.
		CoreError coreError = CoreError.fromHandle(errorHandle);
		// The field is read once into a local variable, so a concurrent listener change cannot
		// swap it between the null check and the call.
		WeakReference<ErrorListener2> tmpListener = mDoneLoadingCallbackListener;
		ErrorListener2 listener = (tmpListener != null) ? tmpListener.get() : null;
		if (listener != null) {
			listener.onError(coreError);
		} else {
			if (coreError != null) {
				coreError.dispose();
			}
		}
	}

	/** Callback to tell listeners we have a status change.
	 *  @param  status New status
	 */
	public void onLoadStatusChanged(int status) {
		WeakReference<LoadStatusListener> tmpListener =  mLoadStatusChangedCallbackListener;
		LoadStatusListener listener = (tmpListener != null) ? tmpListener.get() : null;
		if (listener != null) {
			// The int status is converted with LoadStatus2.fromValue; if no listener is live, the
			// change is ignored.
			listener.onLoadStatusChanged(LoadStatus2.fromValue(status));
		}
	}

	/** Callback for a required request; the request is released when no listener is set.
	 * @param requestHandle     The native handle to the request
	 */
	public void onRequestRequired(long requestHandle) {
		// If no listener is live, the request is released here instead of being handed on.
		CoreRequest coreRequest = CoreRequest.fromHandle(requestHandle);

		WeakReference<RequestListener> tmpListener = mRequestRequiredCallbackListener;
		RequestListener listener = (tmpListener != null) ? tmpListener.get() : null;
		if (listener != null) {
			listener.onRequest(coreRequest);
		} else {
			if (coreRequest != null) {
				coreRequest.release();
			}
		}
	}

}
