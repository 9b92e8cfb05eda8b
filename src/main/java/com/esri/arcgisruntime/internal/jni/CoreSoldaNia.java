/*
 * Wraps one native object, identified by a long handle, and forwards every operation to a static
 * native function that takes that handle first. Methods that create elements, query associations,
 * fetch features, list named trace configurations or run a trace turn each object argument into
 * its handle, with null sent as 0, and wrap the returned handle in a new Java wrapper.
 * Load-related calls (load, cancelLoad, retryLoad, status and error) go to the native side the
 * same way. Three kinds of listener are registered through native callback handles that this
 * object keeps until they are cleared or the object is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSoldaNia implements LongProvider, LoadableItem
{
	/**
	 * Guards dispose so the native handle and callbacks are released at most once, even if dispose
	 * is reached from more than one thread.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static native void nativeDestroy(long nativeHandle);

	/**
	 * Cache for getLongValue; volatile so a value stored by one thread is seen by others without
	 * locking.
	 */
	private volatile Long mInstanceId;

	/**
	 * Handle of the owned native object; 0 means no native object, either before construction or
	 * after dispose.
	 */
	protected long nativeHandle;

	public CoreSoldaNia()
	{
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle; otherwise the new wrapper takes ownership of the handle, which
	 * finalize later passes to nativeDestroy, so the caller must not destroy it separately.
	 */
	public static CoreSoldaNia fromHandle(long nativeHandle)
	{
		CoreSoldaNia object = null;

		if (nativeHandle != 0)
		{
			object = new CoreSoldaNia();

			if (object.nativeHandle != 0)
			{
				nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = nativeHandle;
		}

		return object;
	}

	/**
	 * The native side creates the object from the URI string; a failed creation leaves a handle
	 * that other methods pass through unchanged.
	 */
	public CoreSoldaNia(String uri)
	{
		nativeHandle = nativeCreateWithURI(uri);
	}

	/**
	 * A null feature is sent as handle 0, and a 0 result becomes a null element through
	 * CoreUtilityElement.fromHandle.
	 */
	public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature networkFeature)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeCreateElementWithArcGISFeature(thisHandle,
				networkFeature != null ? networkFeature.getHandle() : 0L);

		return CoreUtilityElement.fromHandle(_retVal);
	}

	public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature networkFeature,
			CoreUtilityTerminal terminal)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeCreateElementWithArcGISFeatureAndTerminal(thisHandle,
				networkFeature != null ? networkFeature.getHandle() : 0L, terminal != null ? terminal.getHandle() : 0L);

		return CoreUtilityElement.fromHandle(_retVal);
	}

	public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType assetType, CoreGUID globalId)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeCreateElementWithAssetType(thisHandle, assetType != null ? assetType.getHandle() : 0L,
				globalId != null ? globalId.getHandle() : 0L);

		return CoreUtilityElement.fromHandle(_retVal);
	}

	public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType assetType, CoreGUID globalId,
			CoreUtilityTerminal terminal)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeCreateElementWithAssetTypeAndTerminal(thisHandle,
				assetType != null ? assetType.getHandle() : 0L, globalId != null ? globalId.getHandle() : 0L,
				terminal != null ? terminal.getHandle() : 0L);

		return CoreUtilityElement.fromHandle(_retVal);
	}

	public CoreTask getAssociations(CoreUtilityElement element)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetAssociations(thisHandle, element != null ? element.getHandle() : 0L);

		return CoreTask.fromHandle(_retVal);
	}

	/**
	 * associationType is dereferenced for its int value, so unlike the element it must not be
	 * null.
	 */
	public CoreTask getAssociationsWithAssociationType(CoreUtilityElement element,
			UtilityAssociationType associationType)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetAssociationsWithAssociationType(thisHandle,
				element != null ? element.getHandle() : 0L, associationType.getValue());

		return CoreTask.fromHandle(_retVal);
	}

	public CoreTask getAssociationsWithEnvelope(CoreEnvelope envelope)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetAssociationsWithEnvelope(thisHandle, envelope != null ? envelope.getHandle() : 0L);

		return CoreTask.fromHandle(_retVal);
	}

	public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope envelope,
			UtilityAssociationType associationType)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetAssociationsWithEnvelopeAndAssociationType(thisHandle,
				envelope != null ? envelope.getHandle() : 0L, associationType.getValue());

		return CoreTask.fromHandle(_retVal);
	}

	public CoreTask getFeaturesForElements(CoreVector elements)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetFeaturesForElements(thisHandle, elements != null ? elements.getHandle() : 0L);

		return CoreTask.fromHandle(_retVal);
	}

	public CoreTask queryNamedTraceConfigurations(
			CoreUtilityNamedTraceConfigurationQueryParameters queryParameters)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeQueryNamedTraceConfigurations(thisHandle,
				queryParameters != null ? queryParameters.getHandle() : 0L);

		return CoreTask.fromHandle(_retVal);
	}

	/**
	 * Any earlier done-loading callback is unregistered first, so only one is active; passing null
	 * just clears it. The listener is held weakly, so this wrapper does not keep it alive.
	 */
	@Override public void addLoadCompleteListener(ErrorListener2 listener)
	{
		clearDoneLoadingCallback();

		if (listener != null)
		{
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(nativeHandle, this);
		}
	}

	/**
	 * Same pattern as addLoadCompleteListener: replaces any earlier status callback and holds the
	 * new listener weakly.
	 */
	@Override public void addLoadStatusListener(LoadStatusListener listener)
	{
		clearLoadStatusChangedCallback();

		if (listener != null)
		{
			mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(nativeHandle, this);
		}
	}

	/**
	 * Same pattern again: replaces any earlier request callback and holds the new listener weakly.
	 */
	@Override public void addRequestRequiredListener(RequestListener listener)
	{
		clearRequestRequiredCallback();

		if (listener != null)
		{
			mRequestRequiredCallbackListener = new WeakReference<>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(nativeHandle, this);
		}
	}

	public CoreTask trace(CoreUtilityTraceParameters traceParameters)
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeTrace(thisHandle, traceParameters != null ? traceParameters.getHandle() : 0L);

		return CoreTask.fromHandle(_retVal);
	}

	/**
	 * Unregisters all three callback kinds; each clear method does nothing when its handle is
	 * already 0.
	 */
	private void clearCallbacks()
	{
		clearDoneLoadingCallback();
		clearLoadStatusChangedCallback();
		clearRequestRequiredCallback();
	}

	/**
	 * Callbacks are cleared before nativeDestroy because each clear call still needs the live
	 * nativeHandle to unregister its callback.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			clearCallbacks();

			if (this.getHandle() != 0)
			{
				nativeDestroy(this.getHandle());
			}
			// Zeroing the handle makes later getHandle calls return 0 instead of a destroyed
			// native handle.
			this.nativeHandle = 0;
		}
	}

	private native static long nativeCreateElementWithArcGISFeature(long thisHandle, long networkFeature);

	private native static long nativeCreateElementWithArcGISFeatureAndTerminal(long thisHandle, long networkFeature,
			long terminal);

	private native static long nativeCreateElementWithAssetType(long thisHandle, long assetType, long globalId);

	private native static long nativeCreateElementWithAssetTypeAndTerminal(long thisHandle, long assetType,
			long globalId, long terminal);

	private native static long nativeCreateWithURI(String uri);

	private native static long nativeGetAssociations(long thisHandle, long element);

	private native static long nativeGetAssociationsWithAssociationType(long thisHandle, long element,
			int associationType);

	private native static long nativeGetAssociationsWithEnvelope(long thisHandle, long envelope);

	private native static long nativeGetAssociationsWithEnvelopeAndAssociationType(long thisHandle, long envelope,
			int associationType);

	private native static long nativeGetFeaturesForElements(long thisHandle, long elements);

	private native static long nativeQueryNamedTraceConfigurations(long thisHandle, long queryParameters);

	private native static long nativeTrace(long thisHandle, long traceParameters);

	/**
	 * Native handle of the registered done-loading callback, 0 when none is registered;
	 * clearDoneLoadingCallback relies on this to decide whether to unregister.
	 */
	private long mDoneLoadingCallbackHandle;

	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

	/**
	 * Unregisters the callback with the native side, then resets both the handle and the listener
	 * so a second call does nothing.
	 */
	private void clearDoneLoadingCallback()
	{
		if (mDoneLoadingCallbackHandle != 0)
		{
			nativeDestroySoldaNiaDoneLoadingCallback(nativeHandle, mDoneLoadingCallbackHandle);

			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private static native void nativeDestroySoldaNiaDoneLoadingCallback(long thisHandle, long callbackHandle);

	// Native method for setting callback.
	private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

	/**
	 * Receives a native error handle, which may be 0 and then wraps to null. If a live listener
	 * exists, it is handed the error.
	 */
	public void onDoneLoading(long event)
	{
		CoreError _event = CoreError.fromHandle(event);
		ErrorListener2  listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;

		if (listener != null)
		{
			listener.onError(_event);
		}
		else
		{
			// With no listener, or one already garbage-collected, nobody else owns the wrapped
			// error, so it is disposed here.
			if (_event != null)
			{
				_event.dispose();
			}
		}
	}

	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

	private void clearLoadStatusChangedCallback()
	{
		if (mLoadStatusChangedCallbackHandle != 0)
		{
			nativeDestroySoldaNiaLoadStatusChangedCallback(nativeHandle, mLoadStatusChangedCallbackHandle);

			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroySoldaNiaLoadStatusChangedCallback(long thisHandle, long callbackHandle);

	// Native method for setting callback.
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

	/**
	 * The event is a plain int status code mapped through LoadStatus2.fromValue, so there is
	 * nothing to release when no listener is present.
	 */
	public void onLoadStatusChanged(int event)
	{
		LoadStatusListener  listener = (mLoadStatusChangedCallbackListener != null) ?
				mLoadStatusChangedCallbackListener.get() : null;

		if (listener != null)
		{
			listener.onLoadStatusChanged(LoadStatus2.fromValue(event));
		}
	}

	private long mRequestRequiredCallbackHandle;

	private WeakReference<RequestListener> mRequestRequiredCallbackListener;

	private void clearRequestRequiredCallback()
	{
		if (mRequestRequiredCallbackHandle != 0)
		{
			nativeDestroySoldaNiaRequestRequiredCallback(nativeHandle, mRequestRequiredCallbackHandle);

			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeDestroySoldaNiaRequestRequiredCallback(long thisHandle, long callbackHandle);

	// Native method for setting callback.
	private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

	/**
	 * Same shape as onDoneLoading: the request goes to a live listener, otherwise it is released
	 * here so its native handle is not kept.
	 */
	public void onRequestRequired(long event)
	{
		CoreRequest _event = CoreRequest.fromHandle(event);
		RequestListener  listener = (mRequestRequiredCallbackListener != null) ?
				mRequestRequiredCallbackListener.get() : null;

		if (listener != null)
		{
			listener.onRequest(_event);
		}
		else
		{
			if (_event != null)
			{
				_event.release();
			}
		}
	}

	private native static void nativeCancelLoad(long thisHandle);

	private native static long nativeGetDefinition(long thisHandle);

	private native static long nativeGetGeodatabase(long thisHandle);

	private native static long nativeGetInstanceId(long thisHandle);

	private native static long nativeGetLoadError(long thisHandle);

	private native static int nativeGetLoadStatus(long thisHandle);

	private native static byte[] nativeGetName(long thisHandle);

	private native static long nativeGetServiceGeodatabase(long thisHandle);

	private native static byte[] nativeGetURI(long thisHandle);

	private native static void nativeLoad(long thisHandle);

	private native static void nativeRetryLoad(long thisHandle);

	@Override public void cancelLoad()
	{
		long thisHandle = this.getHandle();

		this.nativeCancelLoad(thisHandle);
	}

	/**
	 * Fetches the native instance id on the first call and caches it; later calls return the
	 * cached Long without a native call. Two threads calling first at the same time may both query
	 * the native side.
	 */
	@Override public Long getLongValue()
	{
		if (mInstanceId == null)
		{
			long thisHandle = this.getHandle();

			mInstanceId = new Long(this.nativeGetInstanceId(thisHandle));
		}

		return mInstanceId;
	}

	@Override public void load()
	{
		long thisHandle = this.getHandle();

		this.nativeLoad(thisHandle);
	}

	@Override public void retryLoad()
	{
		long thisHandle = this.getHandle();

		this.nativeRetryLoad(thisHandle);
	}

	/**
	 * Exceptions from dispose are printed rather than thrown, and super.finalize runs in every
	 * case.
	 */
	@Override public void finalize() throws Throwable
	{
		try
		{
			this.dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreSoldaNia.\n" + ex.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	@Override public CoreError getLoadError()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetLoadError(thisHandle);

		return CoreError.fromHandle(_retVal);
	}

	@Override public LoadStatus2 getLoadStatus()
	{
		long thisHandle = this.getHandle();

		int _retVal = this.nativeGetLoadStatus(thisHandle);

		return LoadStatus2.fromValue(_retVal);
	}

	public CoreSoldaNiaDefinition getDefinition()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetDefinition(thisHandle);

		return CoreSoldaNiaDefinition.fromHandle(_retVal);
	}

	public CoreGeodatabase getGeodatabase()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetGeodatabase(thisHandle);

		return CoreGeodatabase.fromHandle(_retVal);
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	/**
	 * Native code returns the name as raw bytes. For example, bytes 0x61 0x62 decode as UTF-8 to
	 * "ab", and null bytes give a null name rather than an empty string.
	 */
	public String getName()
	{
		long thisHandle = this.getHandle();

		String _retVal;
		byte[] _bytesVal = this.nativeGetName(thisHandle);

		if (_bytesVal != null)
		{
			try
			{
				String _strVal = new String(_bytesVal, "UTF-8");
				_retVal = _strVal;
			}
			catch (UnsupportedEncodingException ex)
			{
				// The Java platform must support UTF-8, so this wrapping into
				// ArcGISRuntimeException is only reached if that guarantee fails.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		else
		{
			_retVal = null;
		}

		return _retVal;
	}

	public CoreServiceGeodatabase getServiceGeodatabase()
	{
		long thisHandle = this.getHandle();

		long _retVal = this.nativeGetServiceGeodatabase(thisHandle);

		return CoreServiceGeodatabase.fromHandle(_retVal);
	}

	/**
	 * Decodes the URI exactly as getName decodes the name: UTF-8 bytes become a string, and null
	 * bytes become null.
	 */
	public String getURI()
	{
		long thisHandle = this.getHandle();

		String _retVal;
		byte[] _bytesVal = this.nativeGetURI(thisHandle);

		if (_bytesVal != null)
		{
			try
			{
				String _strVal = new String(_bytesVal, "UTF-8");
				_retVal = _strVal;
			}
			catch (UnsupportedEncodingException ex)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		else
		{
			_retVal = null;
		}

		return _retVal;
	}
}
