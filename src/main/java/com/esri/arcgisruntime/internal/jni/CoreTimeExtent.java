/*
 * Wraps a native time extent, created either from a start and end time or from a single instant.
 * The getters return the stored times as CoreDateTime wrappers built from native handles. The
 * native object is destroyed once, when the wrapper is finalized, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeExtent
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long nativeHandle;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreateWithStartAndEndTime(long startTimeHandle, long endTimeHandle);
	
	public CoreTimeExtent(CoreDateTime startTime, CoreDateTime endTime)
	{
		// A null start or end time is sent as handle 0 rather than dereferenced.
		nativeHandle = CoreTimeExtent.nativeCreateWithStartAndEndTime(startTime == null ? 0 : startTime.getHandle(), endTime == null ? 0 : endTime.getHandle());
	}

	private static native long nativeCreateWithTimeInstant(long timeHandle);
	
	public CoreTimeExtent(CoreDateTime time)
	{
		// A null instant is sent as handle 0.
		nativeHandle = CoreTimeExtent.nativeCreateWithTimeInstant(time == null ? 0 : time.getHandle());
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetEndTime(long handle);

	public CoreDateTime getEndTime()
	{
		return CoreDateTime.fromHandle(CoreTimeExtent.nativeGetEndTime(getHandle()));
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	private static native long nativeGetStartTime(long handle);

	public CoreDateTime getStartTime()
	{
		return CoreDateTime.fromHandle(CoreTimeExtent.nativeGetStartTime(getHandle()));
	}

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it when
	 * finalized.
	 */
	public static CoreTimeExtent fromHandle(long handle)
	{
		CoreTimeExtent object = null;

		if (handle != 0)
		{
			object = new CoreTimeExtent();
			if (object.nativeHandle != 0)
			{
				CoreTimeExtent.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	/**
	 * compareAndSet lets only the first call destroy the native object; the handle is then zeroed.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				CoreTimeExtent.nativeDestroy(getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	/**
	 * Errors are printed to standard error rather than thrown, and super.finalize always runs.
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
			System.err.println("Error - exception thrown in finalizer of CoreTimeExtent.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreTimeExtent()
	{

	}
}
