/*
 * Feeds raw NMEA bytes into a native location data source and relays the native satellites-changed
 * notification to a Java listener. The constructors choose one of four native create calls,
 * depending on which of receiver spatial reference, output spatial reference and datum
 * transformation are given, and send each null as 0. One listener at a time is kept behind a
 * WeakReference, while the native side is registered with this object itself. Native code calls
 * onSatellitesChanged, which hands the array to the listener or disposes it. dispose, run from
 * finalize before the parent's finalize, only removes that registration.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/***************************************************************************
 * A location data source that is fed raw NMEA data through pushData.
 ***************************************************************************/
public class CoreNMEALocationDataSource extends CoreLocationDataSource
{
	/**
	 * Native registration handle for the satellites callback; 0 means none is registered.
	 */
	private long mSatellitesChangedCallbackHandle;
	/**
	 * Weak, so this data source does not keep the listener alive. The caller must hold its own
	 * reference, or notifications are disposed unseen once the listener is collected.
	 */
	private WeakReference<ArrayListener> mSatellitesChangedCallbackListener;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreNMEALocationDataSource()
	{
		// nativeCreate runs here, so even the no-arg constructor obtains a native object.
		handle = nativeCreate();
	}

	public CoreNMEALocationDataSource(CoreSpatialReference spatialReference)
	{
		long spatialReferenceId = 0;
		if (spatialReference != null)
		{
			spatialReferenceId = spatialReference.getHandle();
		}

		handle = nativeCreateWithReceiverSpatialReference(spatialReferenceId);
	}

	public CoreNMEALocationDataSource(CoreSpatialReference spatialReference,
	                                  CoreSpatialReference outputSpatialReference)
	{
		long spatialReferenceId = 0;
		if (spatialReference != null)
		{
			spatialReferenceId = spatialReference.getHandle();
		}
		long outputSpatialReferenceId = 0;
		if (outputSpatialReference != null)
		{
			outputSpatialReferenceId = outputSpatialReference.getHandle();
		}

		handle = nativeCreateWithOutputSpatialReference(spatialReferenceId, outputSpatialReferenceId);
	}

	public CoreNMEALocationDataSource(CoreSpatialReference spatialReference,
	                                  CoreSpatialReference outputSpatialReference,
	                                  CoreDatumTransformation datumTransformation)
	{
		long spatialReferenceId = 0;
		if (spatialReference != null)
		{
			spatialReferenceId = spatialReference.getHandle();
		}
		long outputSpatialReferenceId = 0;
		if (outputSpatialReference != null)
		{
			outputSpatialReferenceId = outputSpatialReference.getHandle();
		}
		long datumTransformationId = 0;
		if (datumTransformation != null)
		{
			datumTransformationId = datumTransformation.getHandle();
		}

		handle = nativeCreateWithDatumTransformation(spatialReferenceId, outputSpatialReferenceId,
		                                             datumTransformationId);
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithReceiverSpatialReference(long spatialReferenceHandle);

	private static native long nativeCreateWithOutputSpatialReference(long spatialReferenceHandle,
	                                                                 long outputSpatialReferenceHandle);

	private static native long nativeCreateWithDatumTransformation(long spatialReferenceHandle,
	                                                               long outputSpatialReferenceHandle,
	                                                               long datumTransformationId);

	/**
	 * The no-arg constructor already created a native object, so a non-zero handle from it is
	 * passed to nativeDestroy before the given handle is adopted. A 0 argument returns null
	 * without constructing anything.
	 */
	public static CoreNMEALocationDataSource fromHandle(long handle)
	{
		CoreNMEALocationDataSource result = null;
		if (handle != 0)
		{
			result = new CoreNMEALocationDataSource();
			if (result.handle != 0)
			{
				CoreLocationDataSource.nativeDestroy(result.handle);
			}
			result.handle = handle;
		}
		return result;
	}

	/**
	 * Both fields are reset after native deregistration, so a second call returns at the first
	 * check.
	 */
	private void clearSatellitesCallback()
	{
		if (mSatellitesChangedCallbackHandle == 0)
		{
			return;
		}

		nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(handle, mSatellitesChangedCallbackHandle);
		mSatellitesChangedCallbackHandle = 0;
		mSatellitesChangedCallbackListener = null;
	}

	private void clearAllCallbacks()
	{
		clearSatellitesCallback();
	}

	private static native void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(long handle,
	                                                                                        long nativeCallbackHandle);

	/**
	 * Only the callback registration is released here. The handle itself is not touched, and
	 * super.finalize runs afterwards in finalize.
	 */
	private void dispose()
	{
		if (!mDisposed.compareAndSet(false, true))
		{
			return;
		}

		clearAllCallbacks();
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			// Exceptions from dispose are logged to standard error, and the finally block still
			// calls the parent's finalize.
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreNMEALocationDataSource.\n" + e
					.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	private static native long nativeGetOutputDatumTransformation(long handle);

	public CoreDatumTransformation getOutputDatumTransformation()
	{
		long resultHandleId = nativeGetOutputDatumTransformation(getHandle());
		return CoreDatumTransformation.fromHandle(resultHandleId);
	}

	private static native long nativeGetOutputSpatialReference(long handle);

	public CoreSpatialReference getOutputSpatialReference()
	{
		long resultHandleId = nativeGetOutputSpatialReference(getHandle());
		return CoreSpatialReference.fromHandle(resultHandleId);
	}

	private static native long nativeGetReceiverSpatialReference(long handle);

	public CoreSpatialReference getReceiverSpatialReference()
	{
		long resultHandleId = nativeGetReceiverSpatialReference(getHandle());
		return CoreSpatialReference.fromHandle(resultHandleId);
	}

	private static native void nativePushData(long handle, byte[] data);

	/**
	 * The byte array goes straight to native code with no copying or checking on the Java side.
	 */
	public void pushData(byte[] data)
	{
		nativePushData(getHandle(), data);
	}

	// Called from native code; the array is released when no listener is attached.
	public void onSatellitesChanged(long satellites)
	{
		CoreArray wrappedSatellites = CoreArray.fromHandle(satellites);
		// The field is read once into a local, so a concurrent clear that nulls it cannot cause a
		// NullPointerException between the null test and get().
		WeakReference<ArrayListener> listenerRef = mSatellitesChangedCallbackListener;
		ArrayListener listener = null;
		if (listenerRef != null)
		{
			listener = listenerRef.get();
		}
		if (listener != null)
		{
			// When a listener exists, the wrapper is handed over and not disposed here, leaving it
			// with the listener.
			listener.onArray(wrappedSatellites);
		}
		else if (wrappedSatellites != null)
		{
			wrappedSatellites.dispose();
		}
	}

	private static native long nativeSetSatellitesChangedCallback(long handle, Object callbackListener);

	/**
	 * Clears any existing registration first, so at most one native callback is active, and
	 * passing null just removes it. The native side is given this object rather than the listener,
	 * so calls route through onSatellitesChanged and its weak lookup.
	 */
	public void setSatellitesChangedListener(ArrayListener callback)
	{
		clearSatellitesCallback();

		if (callback != null)
		{
			mSatellitesChangedCallbackListener = new WeakReference<ArrayListener>(callback);
			mSatellitesChangedCallbackHandle = nativeSetSatellitesChangedCallback(handle, this);
		}
	}
}
