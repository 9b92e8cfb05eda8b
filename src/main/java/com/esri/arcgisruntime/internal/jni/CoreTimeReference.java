/*
 * Read-only wrapper over a native time reference that reports its time zone and whether daylight
 * savings applies. Instances come from fromHandle or the empty constructor, because no constructor
 * creates a native object. The native object is destroyed once, on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeReference
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long nativeHandle;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	public static native void nativeDestroy(long handle);

	private static native boolean nativeGetRespectsDaylightSavings(long handle);

	public long getHandle()
	{
		return nativeHandle;
	}

	public boolean isRespectsDaylightSavings()
	{
		return CoreTimeReference.nativeGetRespectsDaylightSavings(getHandle());
	}

	private static native byte[] nativeGetTimeZone(long handle);

	/**
	 * Decodes the native bytes as UTF-8, or returns null when none come back. An
	 * unsupported-encoding failure becomes an ArcGISRuntimeException with the user-defined-failure
	 * code.
	 */
	public String getTimeZone()
	{
		byte[] value = nativeGetTimeZone(getHandle());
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

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it when
	 * finalized.
	 */
	public static CoreTimeReference fromHandle(long handle)
	{
		CoreTimeReference object = null;

		if (handle != 0)
		{
			object = new CoreTimeReference();
			if (object.nativeHandle != 0)
			{
				CoreTimeReference.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	/**
	 * compareAndSet keeps nativeDestroy to a single call even if dispose is reached twice.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				CoreTimeReference.nativeDestroy(getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	/**
	 * Errors from dispose are printed to standard error instead of propagating, and super.finalize
	 * runs in every case.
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
			System.err.println("Error - exception thrown in finalizer of CoreTimeReference.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreTimeReference()
	{

	}
}
