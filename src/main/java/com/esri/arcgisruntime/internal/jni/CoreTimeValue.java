/*
 * Wraps a native duration paired with a time unit; the unit is stored as its integer value and
 * converted back through CoreTimeUnit.fromValue. The native object is destroyed once, when the
 * wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeValue
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long nativeHandle;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreateWithDurationUnit(double duration, int unitInt);
	
	public CoreTimeValue(double duration, CoreTimeUnit unit)
	{
		// A null unit throws NullPointerException, because its value is read directly.
		nativeHandle = CoreTimeValue.nativeCreateWithDurationUnit(duration, unit.getValue());
	}

	public static native void nativeDestroy(long handle);

	private static native double nativeGetDuration(long handle);

	public double getDuration()
	{
		return CoreTimeValue.nativeGetDuration(getHandle());
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	private static native int nativeGetUnit(long handle);

	public CoreTimeUnit getUnit()
	{
		return CoreTimeUnit.fromValue(CoreTimeValue.nativeGetUnit(getHandle()));
	}

	/**
	 * Returns null for handle 0; otherwise the new wrapper takes ownership of the handle.
	 */
	public static CoreTimeValue fromHandle(long handle)
	{
		CoreTimeValue object = null;

		if (handle != 0)
		{
			object = new CoreTimeValue();
			if (object.nativeHandle != 0)
			{
				CoreTimeValue.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	/**
	 * Only the first call destroys the native object; the handle is then zeroed.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				CoreTimeValue.nativeDestroy(getHandle());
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
			System.err.println("Error - exception thrown in finalizer of CoreTimeValue.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreTimeValue()
	{

	}
}
