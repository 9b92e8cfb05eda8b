package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native preplanned map area; the native object is owned through handle and
 * destroyed in dispose.
 */
public class CorePreplannedMapArea implements LongProvider, LoadableItem {

	/**
	 * Leaves handle at 0; fromHandle assigns it afterwards.
	 */
	public CorePreplannedMapArea() {
    }

	/**
	 * Constructs a CorePreplannedMapArea object from an existing native handle.
	 */
	public static CorePreplannedMapArea fromHandle(long handle) {
    	// Returns null for handle 0. The wrapper takes ownership of the given handle and destroys
    	// it when finalized.
    	CorePreplannedMapArea ret = null;
    	if (handle != 0) {
			ret = new CorePreplannedMapArea();
			if (ret.handle != 0) {
				nativeDestroy(ret.handle);
			}
    		ret.handle = handle;
		}
    	return ret;
    }

	public CorePreplannedMapArea(CorePortalItem item)
	{
		// A null item is passed to the native layer as handle 0.
		handle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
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

		// Replaces any previous done-loading registration; null leaves none registered.
		destroyDoneLoadingCallback();

		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
			// The native side calls back into this object, which forwards to the weakly held
			// listener.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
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

		// Replaces any previous load-status registration; null leaves none registered.
		destroyLoadStatusChangedCallback();

		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}


	@Override
	public void addRequestRequiredListener(RequestListener listener) {

		// Replaces any previous request-required registration; null leaves none registered.
		destroyRequestRequiredCallback();

		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}

	private void destroyCallbacks() {
		destroyDoneLoadingCallback();
		destroyLoadStatusChangedCallback();
		destroyRequestRequiredCallback();
	}

	/**
	 * The zero check keeps this idempotent; the handle and the listener are cleared together.
	 */
	private void destroyDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPreplannedMapAreaDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void destroyLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void destroyRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPreplannedMapAreaRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Runs at most once. Callbacks are unregistered before the native object is destroyed, because
	 * each unregister call still needs the live handle. The handle is zeroed afterwards, so later
	 * getHandle calls return 0.
	 */
	private void dispose() {

		if (mDisposed.compareAndSet(false, true)) {

			destroyCallbacks();

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

        	handle = 0;
		}
    }

	public CoreGeometry getAreaOfInterest() {
        return CoreGeometry.fromHandle(nativeGetAreaOfInterest(getHandle()));
        }

	public CoreArrayObservable getCachedContentItems() {
        return CoreArrayObservable.fromHandle(nativeGetCachedContentItems(getHandle()));
    }

	public CoreTask getContentItemsAsync() {
        return CoreTask.fromHandle(nativeGetContentItemsAsync(getHandle()));
        }

	public long getHandle() {
        return handle;
        }

	/**
	 * Gets the native instance id, cached after the first call.
	 * @return Instance id.
	 */
	@Override
	public Long getLongValue() {

		// Lazily fetched and cached in a volatile field. Two threads may both fetch on first use;
		// the last write wins.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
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

	public CoreArrayObservable getPackageItems() {
        return CoreArrayObservable.fromHandle(nativeGetPackageItems(getHandle()));
        }

	public PreplannedPackagingStatus getPackagingStatus() {
        return PreplannedPackagingStatus.fromValue(nativeGetPackagingStatus(getHandle()));
    }

	/**
	 * Gets the CorePortalItem object.
	 * @return CorePortalItem object. Can be null if none
	 */
	public CorePortalItem getPortalItem() {
		// Each call returns a new wrapper that owns the returned handle; null when the native
		// layer returns 0.
		return CorePortalItem.fromHandle(nativeGetPortalItem(getHandle()));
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
		// Exceptions from dispose are printed rather than thrown, and super.finalize still runs in
		// finally.
		try {
			dispose();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CorePreplannedMapArea.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}

	}

	/**
	 * Called from native code. An unclaimed error is disposed; otherwise the listener takes
	 * ownership.
	 */
	public void onDoneLoading(long handle) {

		CoreError error = CoreError.fromHandle(handle);

		ErrorListener2 listener = null;
		if (mDoneLoadingCallbackListener != null) {
			listener = mDoneLoadingCallbackListener.get();
		}

		if (listener != null) {
			listener.onError(error);
		} else {
			if (error != null) {
				error.dispose();
			}
		}
	}

	/**
	 * Called from native code; the status is dropped if no listener is reachable.
	 */
	public void onLoadStatusChanged(int loadStatus) {

		LoadStatusListener listener = null;
		if (mLoadStatusChangedCallbackListener != null) {
			listener = mLoadStatusChangedCallbackListener.get();
		}

		if (listener != null) {
			listener.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
		}
	}

	/**
	 * Called from native code. An unclaimed request is released; otherwise the listener owns it.
	 */
	public void onRequestRequired(long handle) {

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

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Boxed cache for getLongValue; null until first fetched.
	 */
	private volatile Long mInstanceId;

	private static native long nativeCreateWithItem(long handle);

	private static native void nativeCancelLoad(long handle);

	public static native void nativeDestroy(long handle);

	private static native void nativeDestroyPreplannedMapAreaDoneLoadingCallback(long handle, long callbackHandle);

	private static native void nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native void nativeDestroyPreplannedMapAreaRequestRequiredCallback(long handle, long callbackHandle);

	private static native long nativeGetAreaOfInterest(long handle);

	private static native long nativeGetCachedContentItems(long handle);

	private static native long nativeGetContentItemsAsync(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetPackageItems(long handle);

	private static native int nativeGetPackagingStatus(long handle);

	private static native long nativeGetPortalItem(long handle);

	private static native long nativeGetUpdateCapabilities(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	
	static {
		// Runs before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * 0 means no native object or already destroyed.
	 */
	protected long handle;
	
	public CoreOfflineMapUpdateCapabilities getUpdateCapabilities()
	{
		return CoreOfflineMapUpdateCapabilities.fromHandle(nativeGetUpdateCapabilities(getHandle()));
    }

}
