/*
 * Read-only wrapper over a native tracking distance. It exposes the numeric distance, its display
 * text and the linear unit of that text. No constructor creates a native object, so instances come
 * from fromHandle, which hands the wrapper ownership of the handle. The handle is destroyed once,
 * on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTrackingDistance
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long nativeHandle;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDisplayText(long handle);

	/**
	 * Decodes the native bytes as UTF-8, returning null when none come back. An encoding failure
	 * is rethrown as an ArcGISRuntimeException with the user-defined-failure code.
	 */
	public String getDisplayText()
	{
		byte[] value = nativeGetDisplayText(getHandle());
		String stringValue = null;
		if (value != null)
		{
			try
			{
				stringValue = new String(value, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringValue;
	}

	private static native long nativeGetDisplayTextUnits(long handle);

	public CoreLinearUnit getDisplayTextUnits()
	{
		return CoreLinearUnit.fromHandle(CoreTrackingDistance.nativeGetDisplayTextUnits(getHandle()));
	}

	private static native double nativeGetDistance(long handle);

	public double getDistance()
	{
		return CoreTrackingDistance.nativeGetDistance(getHandle());
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it when
	 * finalized.
	 */
	public static CoreTrackingDistance fromHandle(long handle)
	{
		CoreTrackingDistance object = null;

		if (handle != 0)
		{
			object = new CoreTrackingDistance();
			if (object.nativeHandle != 0)
			{
				CoreTrackingDistance.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	/**
	 * compareAndSet keeps nativeDestroy to one call; the handle is zeroed afterwards.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				CoreTrackingDistance.nativeDestroy(getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	/**
	 * Exceptions from dispose are printed to standard error instead of propagating, and
	 * super.finalize always runs.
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
			System.err.println("Error - exception thrown in finalizer of CoreTrackingDistance.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreTrackingDistance()
	{

	}
}
