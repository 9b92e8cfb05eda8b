/*
 * Wraps a native tile key built from a level, row and column, and reads those three values back
 * through static native getters. Unlike most wrappers here it can be freed early through release,
 * which runs the same once-only dispose that finalization uses.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileKey
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long nativeHandle;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreTileKey()
	{

	}

	private static native long nativeCreate(int level, int row, int column);
	
	public CoreTileKey(int level, int row, int column)
	{
		nativeHandle = CoreTileKey.nativeCreate(level, row, column);
	}

	/**
	 * Frees the native key now; afterwards the handle reads 0 and the finalizer's dispose call
	 * does nothing.
	 */
	public void release()
	{
		this.dispose();
	}

	public static native void nativeDestroy(long handle);

	private static native int nativeGetColumn(long handle);

	public int getColumn()
	{
		return CoreTileKey.nativeGetColumn(getHandle());
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	private static native int nativeGetLevel(long handle);

	public int getLevel()
	{
		return CoreTileKey.nativeGetLevel(getHandle());
	}

	private static native int nativeGetRow(long handle);

	public int getRow()
	{
		return CoreTileKey.nativeGetRow(getHandle());
	}

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle and frees it on release
	 * or finalization.
	 */
	public static CoreTileKey fromHandle(long handle)
	{
		CoreTileKey object = null;

		if (handle != 0)
		{
			object = new CoreTileKey();
			if (object.nativeHandle != 0)
			{
				CoreTileKey.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				CoreTileKey.nativeDestroy(getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreTileKey.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
