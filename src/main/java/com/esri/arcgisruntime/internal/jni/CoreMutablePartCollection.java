/*
 * Wraps a native, editable list of parts held by a long handle, where each part is a
 * CoreMutablePart. Methods forward getHandle() and their arguments to static native methods. A
 * part argument is turned into its handle, with null sent as 0, and returned part or
 * spatial-reference handles are wrapped through fromHandle. The handle either comes from the
 * spatial-reference constructor or is adopted by fromHandle. dispose, reached from finalize,
 * destroys it once and sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePartCollection
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long nativeHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreMutablePartCollection()
	{
	}

	public CoreMutablePartCollection(CoreSpatialReference createParam0)
	{
		// A null spatial reference reaches the native constructor as handle 0.
		long nativeHandleId = 0;
		if (createParam0 != null)
		{
			nativeHandleId = createParam0.getHandle();
		}

		nativeHandle = nativeCreateWithSpatialReference(nativeHandleId);
	}

	private static native long nativeCreateWithSpatialReference(long spatialReferenceHandleId);

	/**
	 * A 0 handle gives null. Otherwise the new wrapper takes over the handle and passes it to
	 * nativeDestroy when finalized.
	 */
	public static CoreMutablePartCollection fromHandle(long handle)
	{
		CoreMutablePartCollection result = null;
		if (handle != 0)
		{
			result = new CoreMutablePartCollection();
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

	private static native long nativeAddPart(long handle, long partHandleId);

	/**
	 * A null part is sent as handle 0, and the native long result is returned unchanged.
	 */
	public long addPart(CoreMutablePart part)
	{
		long argHandleId = 0;
		if (part != null)
		{
			argHandleId = part.getHandle();
		}
		long resultHandleId = nativeAddPart(getHandle(), argHandleId);
		return resultHandleId;
	}

	private static native boolean nativeGetIsEmpty(long handle);

	public boolean isEmpty()
	{
		boolean resultHandleId = nativeGetIsEmpty(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetPart(long handle, long index);

	/**
	 * The returned CoreMutablePart is a separate wrapper with its own finalizer, so it destroys
	 * the handle it received independently of this collection.
	 */
	public CoreMutablePart getPart(long index)
	{
		long resultHandleId = nativeGetPart(getHandle(), index);
		return CoreMutablePart.fromHandle(resultHandleId);
	}

	private static native long nativeGetSize(long handle);

	public long getSize()
	{
		long resultHandleId = nativeGetSize(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetSpatialReference(long handle);

	public CoreSpatialReference getSpatialReference()
	{
		long resultHandleId = nativeGetSpatialReference(getHandle());
		return CoreSpatialReference.fromHandle(resultHandleId);
	}

	private static native long nativeIndexOf(long handle, long partHandleId);

	/**
	 * Only the part's native handle reaches the native lookup, never the Java wrapper itself; null
	 * is sent as 0.
	 */
	public long indexOf(CoreMutablePart part)
	{
		long argHandleId = 0;
		if (part != null)
		{
			argHandleId = part.getHandle();
		}
		long resultHandleId = nativeIndexOf(getHandle(), argHandleId);
		return resultHandleId;
	}

	private static native void nativeInsertPart(long handle, long index, long partHandleId);

	/**
	 * The index is forwarded without a Java-side range check; setPart and removePart below do the
	 * same.
	 */
	public void insertPart(long index, CoreMutablePart part)
	{
		long argHandleId = 0;
		if (part != null)
		{
			argHandleId = part.getHandle();
		}
		nativeInsertPart(getHandle(), index, argHandleId);
	}

	private static native void nativeRemoveAll(long handle);

	public void removeAll()
	{
		nativeRemoveAll(getHandle());
	}

	private static native void nativeRemovePart(long handle, long index);

	public void removePart(long index)
	{
		nativeRemovePart(getHandle(), index);
	}

	private static native void nativeSetPart(long handle, long index, long partHandleId);

	public void setPart(long index, CoreMutablePart part)
	{
		long argHandleId = 0;
		if (part != null)
		{
			argHandleId = part.getHandle();
		}
		nativeSetPart(getHandle(), index, argHandleId);
	}

	/**
	 * compareAndSet lets only the first call destroy the handle; after it, getHandle returns 0.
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
	 * Exceptions from dispose are printed to standard error, and super.finalize always runs from
	 * the finally block.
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
			System.err.println("Error - exception thrown in finalizer of CoreMutablePartCollection.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
