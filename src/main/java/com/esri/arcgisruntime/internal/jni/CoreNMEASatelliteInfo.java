/*
 * Read-only wrapper around one native satellite record held by a long handle, giving azimuth,
 * elevation, id, in-use flag and satellite system. The no-arg constructor leaves the handle at 0,
 * so instances gain a handle only through fromHandle. Each getter passes that handle to a static
 * native method. dispose, reached from finalize, destroys the handle once and sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNMEASatelliteInfo
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long nativeHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreNMEASatelliteInfo()
	{
	}

	/**
	 * Returns null for handle 0; otherwise the wrapper adopts the handle and destroys it when
	 * finalized.
	 */
	public static CoreNMEASatelliteInfo fromHandle(long handle)
	{
		CoreNMEASatelliteInfo result = null;
		if (handle != 0)
		{
			result = new CoreNMEASatelliteInfo();
			if (result.nativeHandle != 0)
			{
				nativeDestroy(result.nativeHandle);
			}
			result.nativeHandle = handle;
		}
		return result;
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	public static native void nativeDestroy(long nativeHandle);

	private static native double nativeGetAzimuth(long handle);

	public double getAzimuth()
	{
		double resultHandleId = nativeGetAzimuth(getHandle());
		return resultHandleId;
	}

	private static native double nativeGetElevation(long handle);

	public double getElevation()
	{
		double resultHandleId = nativeGetElevation(getHandle());
		return resultHandleId;
	}

	private static native int nativeGetId(long handle);

	public int getId()
	{
		int resultHandleId = nativeGetId(getHandle());
		return resultHandleId;
	}

	private static native boolean nativeGetInUse(long handle);

	public boolean isInUse()
	{
		boolean resultHandleId = nativeGetInUse(getHandle());
		return resultHandleId;
	}

	private static native int nativeGetSystem(long handle);

	/**
	 * The native int code is turned into an enum value by NMEAGNSSSystem.fromValue.
	 */
	public NMEAGNSSSystem getSystem()
	{
		int resultHandleId = nativeGetSystem(getHandle());
		return NMEAGNSSSystem.fromValue(resultHandleId);
	}

	/**
	 * compareAndSet limits nativeDestroy to the first call; later calls return without effect.
	 */
	private void dispose()
	{
		if (!mDisposed.compareAndSet(false, true))
		{
			return;
		}

		if (getHandle() != 0)
		{
			nativeDestroy(getHandle());
		}
		nativeHandle = 0;
	}

	/**
	 * An Exception from dispose is printed to standard error, and super.finalize always runs.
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
			System.err
					.println("Error - exception thrown in finalizer of CoreNMEASatelliteInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
