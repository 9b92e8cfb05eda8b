/*
 * Wraps a native tile cache, held as a long handle, and exposes its properties, its load lifecycle
 * and three event callbacks to Java. Each getter passes nativeHandle to a static native method and
 * wraps any returned handle in a Java object through the matching fromHandle factory. Each
 * add...Listener call first removes the earlier native callback of the same kind. It then stores
 * the new listener weakly and registers this object natively, keeping the returned handle for
 * later removal. On finalization all callbacks are removed before the native cache is destroyed,
 * and an atomic flag limits that teardown to one run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileCache implements LongProvider, LoadableItem
{
	/**
	 * Flipped by dispose so that the callback removal and native destruction happen at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Address of the native tile cache; 0 means there is no native object, as after the
	 * no-argument constructor or after dispose.
	 */
	protected long nativeHandle;

	/**
	 * Held weakly so a registration does not keep the listener alive; once it is collected,
	 * onLoadStatusChanged drops events.
	 */
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

	/**
	 * Handle of the native load-status registration; 0 means none, which destroyLoadStatusCallback
	 * checks before removing anything.
	 */
	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

	private long mDoneLoadingCallbackHandle;

	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	private long mRequestRequiredCallbackHandle;

	/**
	 * Cached result of getLongValue; volatile so a value set on one thread is visible to others.
	 */
	private volatile Long mInstanceId;

	static
	{
		// Initializes the runtime environment when the class loads, before any of its native
		// methods can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Leaves nativeHandle at 0; fromHandle builds wrappers this way and then assigns the handle.
	 */
	public CoreTileCache()
	{

	}

	private static native long nativeCreateWithPath(String path);
	
	public CoreTileCache(String path)
	{
		nativeHandle = nativeCreateWithPath(path);
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetFullExtent(long handle);

	public CoreEnvelope getFullExtent()
	{
		return CoreEnvelope.fromHandle(CoreTileCache.nativeGetFullExtent(getHandle()));
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	private static native byte[] nativeGetPath(long handle);

	/**
	 * Decodes the native bytes as UTF-8. Returns null when the native side returns no bytes. An
	 * unsupported-encoding failure is rethrown as an ArcGISRuntimeException carrying the
	 * user-defined-failure code.
	 */
	public String getPath()
	{
		byte[] value = nativeGetPath(getHandle());
		String pathString = null;
		if (value != null)
		{
			try
			{
				pathString = new String(value, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return pathString;
	}

	private static native long nativeGetThumbnail(long handle);

	public CoreImage getThumbnail()
	{
		return CoreImage.fromHandle(CoreTileCache.nativeGetThumbnail(getHandle()));
	}

	private static native long nativeGetTileData(long handle, long key);

	public CoreByteArray getTileData(CoreTileKey key)
	{
		// A null key is sent as handle 0 instead of being dereferenced.
		return CoreByteArray.fromHandle(CoreTileCache.nativeGetTileData(getHandle(), key == null? 0 : key.getHandle()));
	}

	private static native boolean nativeGetAntialiasing(long handle);

	public boolean isAntialiasing()
	{
		return CoreTileCache.nativeGetAntialiasing(getHandle()); 
	}

	private static native int nativeGetCacheStorageFormat(long handle);

	public CacheStorageFormat getCacheStorageFormat()
	{
		return CacheStorageFormat.fromValue(CoreTileCache.nativeGetCacheStorageFormat(getHandle()));
	}

	private static native long nativeClone(long handle);

	@Override
	public CoreTileCache clone()
	{
		// Wraps the handle of a new native copy in a separate wrapper, which destroys that copy
		// independently when finalized; super.clone is not used.
		return CoreTileCache.fromHandle(CoreTileCache.nativeClone(getHandle()));
	}

	private static native void nativeLoad(long handle);

	@Override
	public void load()
	{
		CoreTileCache.nativeLoad(getHandle());
	}

	private static native void nativeRetryLoad(long handle);

	@Override
	public void retryLoad()
	{
		CoreTileCache.nativeRetryLoad(getHandle());
	}

	private static native int nativeGetLoadStatus(long handle);

	@Override
	public LoadStatus2 getLoadStatus()
	{
		return LoadStatus2.fromValue(CoreTileCache.nativeGetLoadStatus(getHandle()));
	}

	private static native long nativeGetLoadError(long handle);

	@Override
	public CoreError getLoadError()
	{
		return CoreError.fromHandle(CoreTileCache.nativeGetLoadError(getHandle()));
	}

	private static native void nativeCancelLoad(long handle);

	@Override
	public void cancelLoad()
	{
		CoreTileCache.nativeCancelLoad(getHandle());
	}

	private static native long nativeGetInstanceId(long handle);

	@Override
	public Long getLongValue()
	{
		// Only the first call reaches the native side; later calls return the cached Long.
		if (mInstanceId == null)
		{
			mInstanceId = new Long(CoreTileCache.nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
	}

	/**
	 * Returns null for handle 0. Otherwise returns a new wrapper that takes ownership of the
	 * handle and destroys it when finalized.
	 */
	public static CoreTileCache fromHandle(long handle)
	{
		CoreTileCache object = null;

		if (handle != 0)
		{
			object = new CoreTileCache();
			if (object.nativeHandle != 0)
			{
				CoreTileCache.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	private native static long nativeSetLoadStatusChangedCallback(long nativeHandle, Object tileCache);

	private native static void nativeDestroyTileCacheLoadStatusChangedCallback(long nativeHandle, long loadStatusChangedCallbackHandle);

	private native static long nativeSetDoneLoadingCallback(long nativeHandle, Object tileCache);

	private native static void nativeDestroyTileCacheDoneLoadingCallback(long nativeHandle, long doneLoadingCallbackHandle);

	private native static long nativeSetRequestRequiredCallback(long nativeHandle, Object tileCache);

	private native static void nativeDestroyTileCacheRequestRequiredCallback(long nativeHandle, long requestCallbackHandle);

	@Override
	public void addRequestRequiredListener(RequestListener requestListener)
	{
		// Removing the old registration first keeps at most one native request callback; passing
		// null only clears it.
		this.destroyRequestCallback();

		if (requestListener != null)
		{
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(requestListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
		}
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener listener)
	{
		// Same replace-then-register order as addRequestRequiredListener, applied to load-status
		// events.
		destroyLoadStatusCallback();

		if (listener != null)
		{
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
		}
	}

	@Override
	public void addLoadCompleteListener(ErrorListener2 listener)
	{
		// Same replace-then-register order, applied to the done-loading event.
		destroyDoneLoadingCallback();

		if (listener != null)
		{
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
		}
	}

	/**
	 * Removes all three registrations; dispose runs this before nativeDestroy because each removal
	 * passes the still-valid nativeHandle.
	 */
	private void clearCallbacks()
	{
		destroyDoneLoadingCallback();
		destroyLoadStatusCallback();
		destroyRequestCallback();
	}

	private void dispose()
	{
		// compareAndSet admits only the first caller, so a second dispose does nothing.
		if (mDisposed.compareAndSet(false, true))
		{
			clearCallbacks();

			if (getHandle() != 0)
			{
				CoreTileCache.nativeDestroy(getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	/**
	 * Does nothing when no callback is registered; otherwise removes it and zeroes the handle and
	 * listener, so a repeat call is a no-op.
	 */
	private void destroyLoadStatusCallback()
	{
		if (mLoadStatusChangedCallbackHandle != 0)
		{
			CoreTileCache.nativeDestroyTileCacheLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void destroyDoneLoadingCallback()
	{
		if (mDoneLoadingCallbackHandle != 0)
		{
			CoreTileCache.nativeDestroyTileCacheDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void destroyRequestCallback()
	{
		if (mRequestRequiredCallbackHandle != 0)
		{
			CoreTileCache.nativeDestroyTileCacheRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Disposes the native cache when the wrapper is collected. An exception is printed to standard
	 * error instead of propagating, and super.finalize runs in every case.
	 */
	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreTileCache.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Receives the done-loading event with a native error handle. The wrapped CoreError goes to
	 * the listener if it is still reachable; otherwise this method disposes the error itself.
	 */
	public void onDoneLoading(long errorHandle)
	{
		CoreError coreError = CoreError.fromHandle(errorHandle);
		ErrorListener2 listener = null;
		if (mDoneLoadingCallbackListener != null)
		{
			listener = mDoneLoadingCallbackListener.get();
		}
		if (listener != null)
		{
			listener.onError(coreError);
		}
		else if (coreError != null)
		{
			coreError.dispose();
		}
	}

	/**
	 * Converts the native status code to LoadStatus2 and forwards it; with no listener, or a
	 * collected one, the event is dropped.
	 */
	public void onLoadStatusChanged(int statusInt)
	{
		LoadStatusListener listener = null;
		if (null != mLoadStatusChangedCallbackListener)
		{
			listener = mLoadStatusChangedCallbackListener.get();
		}

		if (null != listener)
		{
			listener.onLoadStatusChanged(LoadStatus2.fromValue(statusInt));
		}
	}

	/**
	 * The wrapped request goes to the listener if it is still reachable; otherwise it is released
	 * here.
	 */
	public void onRequestRequired(long requestHandle)
	{
		CoreRequest coreRequest = CoreRequest.fromHandle(requestHandle);
		RequestListener listener = null;
		if (null != mRequestRequiredCallbackListener)
		{
			listener = mRequestRequiredCallbackListener.get();
		}

		if (null != listener)
		{
			listener.onRequest(coreRequest);
		}
		else if (coreRequest != null)
		{
			coreRequest.release();
		}
	}

	private static native long nativeGetTileInfo(long handle);

	public CoreTileInfo getTileInfo()
	{
		return CoreTileInfo.fromHandle(CoreTileCache.nativeGetTileInfo(getHandle()));
	}
}
