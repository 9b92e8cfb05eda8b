/*
 * Wraps a native portal item behind a long handle inherited from CoreItem. Each getter and setter
 * forwards to a static native method and converts the result: UTF-8 byte arrays become Strings,
 * ints become enums through fromValue, and returned handles become wrapper objects through
 * fromHandle. Loading is driven by load, cancelLoad and retryLoad. Progress reaches Java through
 * three optional listeners, each held weakly and paired with a native callback handle registered
 * against this object. The native layer calls onDoneLoading, onLoadStatusChanged and
 * onRequestRequired, which forward to the listener if it is still reachable, and dispose, run from
 * finalize, unregisters every native callback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class representing an item in a portal
 * 
 */
public class CorePortalItem extends CoreItem implements LoadableItem {

	/**
	 * Only fromHandle calls this, and it replaces whatever handle the superclass set with the
	 * handle it adopts.
	 */
	private CorePortalItem() {
    }

	/**
	 * Sets the access level for this item.
	 */
	public void setAccess(PortalAccess access)
	{
		// The enum is stored natively as its integer value; a null access throws
		// NullPointerException before the native call.
		nativeSetAccess(getHandle(), access.getValue());
	}

	/**
	 * Get notified when this object has finished loading. Provides the result in a callback for success or failure.
	 * Registering a listener with this method will override any previously registered listener.
	 * 
	 * @param listener
	 *            Listener.
	 */
	@Override
    public void addLoadCompleteListener(ErrorListener2 listener) {

		// Unregistering first keeps at most one done-loading callback live per item, so a second
		// registration replaces the first rather than adding to it; passing null just removes the
		// current listener.
		destroyDoneLoadingCallback();

		if (listener != null) {
			// Held weakly, so registering does not keep the listener alive; if it is collected,
			// onDoneLoading finds null and disposes the error itself.
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
			// The native side receives this wrapper, not the listener, and calls back into
			// onDoneLoading; the returned handle is what destroyDoneLoadingCallback later passes
			// back to unregister.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}

	public CorePortalItem(String jsonDescription, CorePortal portal)
	{
		// A null portal is sent as handle 0 rather than rejected here.
		handle = nativeCreateWithJSON(jsonDescription, portal != null ? portal.getHandle() : 0);
	}

	public CorePortalItem(CorePortal portal, String itemId)
	{
		handle = nativeCreateWithPortalAndItemId(portal != null ? portal.getHandle() : 0, itemId);
	}

	/**
	 * Get notified on load status changes. Registering a listener with this method will override any previously
	 * registered listener.
	 * 
	 * @param listener
	 *            Listener.
	 */
	@Override
    public void addLoadStatusListener(LoadStatusListener listener) {

		// Same replace-then-register pattern as addLoadCompleteListener, for status changes
		// delivered to onLoadStatusChanged.
		destroyLoadStatusChangedCallback();

		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}


	@Override
	public void addRequestRequiredListener(RequestListener listener) {

		// Same pattern again; requests reach onRequestRequired, which releases them when no
		// listener remains.
		destroyRequestRequiredCallback();

		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}

	public CorePortalItem(CorePortal portal, PortalItemType type)
	{
		// type is converted with getValue, so a null type throws before any native object is
		// created.
		handle = nativeCreateWithPortalAndType(portal != null ? portal.getHandle() : 0, type.getValue());
	}

	/**
	 * Tears down all three registrations; each destroy method does nothing when its handle is
	 * already 0.
	 */
	private void destroyCallbacks() {
		destroyDoneLoadingCallback();
		destroyLoadStatusChangedCallback();
		destroyRequestRequiredCallback();
	}

	private void destroyDoneLoadingCallback() {
		// A callback handle of 0 marks no registration, so repeated calls do nothing after the
		// first.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPortalItemDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			// Zeroing the handle and dropping the weak reference together keeps the pair
			// consistent, so a later add call does not destroy the same callback twice.
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void destroyLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPortalItemLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void destroyRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPortalItemRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private void dispose() {

		// compareAndSet lets only the first caller through, so callbacks are destroyed once even
		// if dispose is reached more than once.
		if (mDisposed.compareAndSet(false, true)) {

			destroyCallbacks();

		}
	}

	/**
	 * Constructs a CorePortalItem object from an existing native handle.
	 */
	public static CorePortalItem fromHandle(long handle) {
    	CorePortalItem ret = null;
    	// A zero handle yields null rather than an empty wrapper.
    	if (handle != 0) {
			ret = new CorePortalItem();
			// If the superclass gave the new instance its own native object, it is passed to
			// nativeDestroy before being overwritten so it is not left behind.
			if (ret.handle != 0) {
				nativeDestroy(ret.handle);
			}
    		ret.handle = handle;
		}
    	return ret;
    }

	public String getAccessAndUseConstraintsHTML() {
		String ret = null;
		// Native strings arrive as UTF-8 bytes, and a null array means no value and is returned as
		// null; the same decoding is repeated in each string getter below.
		byte[] bytes = nativeGetAccessAndUseConstraintsHTML(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; if it does, the cause surfaces inside an ArcGISRuntimeException with the
			// user-defined failure code.
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;
	}

	public float getAverageRating() {
        return nativeGetAverageRating(getHandle());
    }

	public int getCommentCount() {
        return nativeGetCommentCount(getHandle());
    }

	public boolean isCommentsEnabled() {
        return nativeGetCommentsEnabled(getHandle());
    }

	public String getCulture() {
		String ret = null;
		byte[] bytes = nativeGetCulture(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;

	}

	public String getFolderId() {
		String ret = null;
		byte[] bytes = nativeGetFolderId(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;
	}

	public String getGUID() {
		String ret = null;
		byte[] bytes = nativeGetGUID(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;
	}

	/**
	 * Gets the LoadError object.
	 * @return LoadError object. Can be null if none
	 */
	@Override
    public CoreError getLoadError() {
		return CoreError.fromHandle(nativeGetLoadError(getHandle()));
	}

	/**
	 * Gets the Status.
	 * @return status
	 */
	@Override
    public LoadStatus2 getLoadStatus() {
		return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public String getOwner() {
		String ret = null;
		byte[] bytes = nativeGetOwner(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;
	}

	/**
	 * Get the portal.
	 * @return Portal
	 */
	public CorePortal getPortal() {
		return CorePortal.fromHandle(nativeGetPortal(getHandle()));
	}

	public int getRatingCount() {
        return nativeGetRatingCount(getHandle());
    }

	public String getServiceURL() {
		String ret = null;
		byte[] bytes = nativeGetServiceURL(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;

	}

	public long getSize() {
        return nativeGetSize(getHandle());
    }

	public PortalItemType getType() {
        // The native int is mapped back through PortalItemType.fromValue, mirroring the getValue
        // used by the type constructor.
        return PortalItemType.fromValue(nativeGetType(getHandle()));
    }

	public String getTypeName() {
		String ret = null;
		byte[] bytes = nativeGetTypeName(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;
	}

	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));

	}

	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));

	}

	public int getViewCount() {
        return nativeGetViewCount(getHandle());
    }

	/**
	 * The item is serialised natively and the UTF-8 result decoded; null bytes give a null string.
	 */
	public String toJSON() {
		String ret = null;
		byte[] bytes = nativeToJSON(getHandle());
		try
		{
			if (bytes != null)
			{
				ret = new String(bytes, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
		return ret;
	}

	/**
	 * Cancels the load operation.
	 */
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	/**
	 * Starts the load operation for a loadable item.
	 */
	@Override
	public void load() {
		// Register listeners before calling this so that status changes and completion during the
		// load reach onLoadStatusChanged and onDoneLoading.
		nativeLoad(getHandle());
	}

	/**
	 * Restarts the load operation after a previous failure.
	 */
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		// Any exception from dispose is printed rather than thrown, and super.finalize runs in
		// every case.
		try {
			dispose();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CorePortalItem.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}

	}

	public void setAccessAndUseConstraintsHTML(String access) {
        nativeSetAccessAndUseConstraintsHTML(getHandle(), access);
    }

	public void setFolderId(String folderId) {
        nativeSetFolderId(getHandle(), folderId);
    }

	public void setOwner(String owner) {
        nativeSetOwner(getHandle(), owner);
    }

	public void onDoneLoading(long handle) {

		// The error wrapper is created before the listener check so that it can be disposed when
		// nobody takes it.
		CoreError error = CoreError.fromHandle(handle);

		ErrorListener2 listener = null;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}

		// A live listener takes ownership of the error, which may be null; otherwise the wrapper
		// is disposed here so its native object is not left behind.
		if (listener != null) {
			listener.onError(error);
		} else {
			if (error != null) {
				error.dispose();
			}
		}
	}

	public void onLoadStatusChanged(int loadStatus) {

		LoadStatusListener listener = null;
		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		}

		if (listener != null) {
			// The raw status int is converted with LoadStatus2.fromValue; with an absent or
			// collected listener the change is dropped.
			listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
		}
	}

	public void onRequestRequired(long handle) {

		// As in onDoneLoading, the request is wrapped first and released when no listener is
		// reachable to receive it.
		CoreRequest request = CoreRequest.fromHandle(handle);

		RequestListener listener = null;
		if (mRequestRequiredCallbackListener != null) {
			listener = mRequestRequiredCallbackListener.get();
		}

		if (listener != null) {
			listener.onRequest(request);
		} else {
			if (request != null) {
				request.release();
			}
		}
	}

	/**
	 * Weak references for the three listeners mean the wrapper never extends a listener's
	 * lifetime; each is paired with the callback handle declared after it.
	 */
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

	/**
	 * Keep a handle to the registered callback, so we can destroy it from the native layer, when this object is no
	 * longer in use.
	 */
	private long mDoneLoadingCallbackHandle;

	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

	/**
	 * Keep a handle to the registered callback, so we can destroy it from the native layer, when this object is no
	 * longer in use.
	 */
	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	// Keep a handle to the registered callback, so we can destroy it from the native layer, when
	// this object is no longer in use.
	private long mRequestRequiredCallbackHandle;

	/**
	 * Guards dispose so its teardown runs at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private static native long nativeCreateWithPortalAndType(long portalHandle, int type);

	private static native long nativeCreateWithJSON(String jsonDescription, long portalHandle);

	private static native long nativeCreateWithPortalAndItemId(long portalHandle, String itemId);

	private static native void nativeCancelLoad(long handle);

	private static native void nativeDestroyPortalItemDoneLoadingCallback(long handle, long callbackHandle);

	private static native void nativeDestroyPortalItemLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyPortalItemRequestRequiredCallback(long handle, long callbackHandle);

	private static native byte[] nativeGetAccessAndUseConstraintsHTML(long handle);

	private static native float nativeGetAverageRating(long handle);

	private static native int nativeGetCommentCount(long handle);

	private static native boolean nativeGetCommentsEnabled(long handle);

	private static native byte[] nativeGetCulture(long handle);

	private static native byte[] nativeGetFolderId(long handle);

	private static native byte[] nativeGetGUID(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native byte[] nativeGetOwner(long handle);

	private static native long nativeGetPortal(long handle);

	private static native int nativeGetRatingCount(long handle);

	private static native byte[] nativeGetServiceURL(long handle);

	private static native long nativeGetSize(long handle);

	private static native int nativeGetType(long handle);

	private static native byte[] nativeGetTypeName(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native int nativeGetViewCount(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetAccessAndUseConstraintsHTML(long handle, String access);

	/**
	 * The three registration natives take this wrapper as the callback target and return the
	 * handle later needed to unregister.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeSetFolderId(long handle, String folderId);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeSetOwner(long handle, String owner);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native byte[] nativeToJSON(long handle);

    private static native void nativeSetAccess(long handle, int access);

	private static native int nativeGetAccess(long handle);

	/**
	 * Maps the native int through PortalAccess.fromValue.
	 */
	public PortalAccess getAccess()
	{
		return PortalAccess.fromValue(nativeGetAccess(getHandle()));
	}

	private static native void nativeSetAccessAndUseConstraintsHtml(long handle, String value);
	private static native void nativeSetDescriptionHtml(long handle, String value);
	private static native void nativeSetThumbnailFileName(long handle, String value);

	/**
	 * getUnknownJson, getUnsupportedJson, toJson, getAccessAndUseConstraintsHtml, getGuid and
	 * getServiceUrl simply delegate to their counterparts spelled in upper case, so both spellings
	 * return the same results.
	 */
	public CoreDictionary getUnknownJson() {
		return getUnknownJSON();
	}

	public CoreDictionary getUnsupportedJson() {
		return getUnsupportedJSON();
	}

	/**
	 * Calls its own native entry, nativeSetAccessAndUseConstraintsHtml, not the one used by
	 * setAccessAndUseConstraintsHTML.
	 */
	public void setAccessAndUseConstraintsHtml(String value) {
		nativeSetAccessAndUseConstraintsHtml(getHandle(), value);
	}

	public void setDescriptionHtml(String value) {
		nativeSetDescriptionHtml(getHandle(), value);
	}

	public void setThumbnailFileName(String value) {
		nativeSetThumbnailFileName(getHandle(), value);
	}

	public String toJson() {
		return toJSON();
	}

	public String getAccessAndUseConstraintsHtml() {
		return getAccessAndUseConstraintsHTML();
	}

	public String getGuid() {
		return getGUID();
	}

	public String getServiceUrl() {
		return getServiceURL();
	}
}
