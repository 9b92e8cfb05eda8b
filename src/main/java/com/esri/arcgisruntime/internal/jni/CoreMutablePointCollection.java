/*
 * Wraps a native, editable sequence of points held by a long handle. Points can be appended,
 * inserted, replaced, removed or looked up, and whole collections can be appended. Each method
 * passes getHandle() and its arguments to a static native method. CorePoint and collection
 * arguments cross as handles, with null sent as 0, and returned point or spatial-reference handles
 * are wrapped via fromHandle. The handle comes from the spatial-reference constructor or from
 * fromHandle. dispose, run by finalize, destroys it at most once and then sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePointCollection
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long nativeHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreMutablePointCollection()
	{
	}

	public CoreMutablePointCollection(CoreSpatialReference createParam0)
	{
		// A null spatial reference becomes handle 0 for the native constructor.
		long nativeHandleId = 0;
		if (createParam0 != null)
		{
			nativeHandleId = createParam0.getHandle();
		}

		nativeHandle = nativeCreateWithSpatialReference(nativeHandleId);
	}

	private static native long nativeCreateWithSpatialReference(long spatialReferenceHandleId);

	/**
	 * Returns null for handle 0. Otherwise the new wrapper adopts the handle and destroys it when
	 * finalized.
	 */
	public static CoreMutablePointCollection fromHandle(long handle)
	{
		CoreMutablePointCollection result = null;
		if (handle != 0)
		{
			result = new CoreMutablePointCollection();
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

	private static native long nativeAddPoint(long handle, long pointHandleId);

	/**
	 * A null point is sent as 0, and the native long result is passed back unchanged.
	 */
	public long addPoint(CorePoint point)
	{
		long argHandleId = 0;
		if (point != null)
		{
			argHandleId = point.getHandle();
		}
		long resultHandleId = nativeAddPoint(getHandle(), argHandleId);
		return resultHandleId;
	}

	private static native long nativeAddPointXY(long handle, double x, double y);

	public long addPointXY(double x, double y)
	{
		long resultHandleId = nativeAddPointXY(getHandle(), x, y);
		return resultHandleId;
	}

	private static native long nativeAddPointXYZ(long handle, double x, double y, double z);

	public long addPointXYZ(double x, double y, double z)
	{
		long resultHandleId = nativeAddPointXYZ(getHandle(), x, y, z);
		return resultHandleId;
	}

	private static native void nativeAddPoints(long handle, long otherHandleId);

	/**
	 * Only the other collection's handle crosses to native code, with null sent as 0; the other
	 * wrapper is not modified on the Java side.
	 */
	public void addPoints(CoreMutablePointCollection other)
	{
		long argHandleId = 0;
		if (other != null)
		{
			argHandleId = other.getHandle();
		}
		nativeAddPoints(getHandle(), argHandleId);
	}

	private static native void nativeAddPointsFromImmutable(long handle, long otherHandleId);

	/**
	 * Same as addPoints, but the source is an immutable point collection's handle.
	 */
	public void addPointsFromImmutable(CoreImmutablePointCollection other)
	{
		long argHandleId = 0;
		if (other != null)
		{
			argHandleId = other.getHandle();
		}
		nativeAddPointsFromImmutable(getHandle(), argHandleId);
	}

	private static native boolean nativeGetIsEmpty(long handle);

	public boolean isEmpty()
	{
		boolean resultHandleId = nativeGetIsEmpty(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetPoint(long handle, long index);

	/**
	 * index is forwarded unchecked, and the returned handle is wrapped by CorePoint.fromHandle.
	 */
	public CorePoint getPoint(long index)
	{
		long resultHandleId = nativeGetPoint(getHandle(), index);
		return CorePoint.fromHandle(resultHandleId);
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

	private static native long nativeIndexOf(long handle, long pointHandleId);

	/**
	 * The lookup receives only the point's handle, never the Java wrapper; a null point is sent as
	 * 0.
	 */
	public long indexOf(CorePoint point)
	{
		long argHandleId = 0;
		if (point != null)
		{
			argHandleId = point.getHandle();
		}
		long resultHandleId = nativeIndexOf(getHandle(), argHandleId);
		return resultHandleId;
	}

	private static native void nativeInsertPoint(long handle, long index, long pointHandleId);

	public void insertPoint(long index, CorePoint point)
	{
		long argHandleId = 0;
		if (point != null)
		{
			argHandleId = point.getHandle();
		}
		nativeInsertPoint(getHandle(), index, argHandleId);
	}

	private static native void nativeInsertPointXY(long handle, long index, double x, double y);

	/**
	 * The XY and XYZ forms pass raw coordinates, so no CorePoint wrapper has to exist for the
	 * insert.
	 */
	public void insertPointXY(long index, double x, double y)
	{
		nativeInsertPointXY(getHandle(), index, x, y);
	}

	private static native void nativeInsertPointXYZ(long handle, long index, double x, double y, double z);

	public void insertPointXYZ(long index, double x, double y, double z)
	{
		nativeInsertPointXYZ(getHandle(), index, x, y, z);
	}

	private static native void nativeRemoveAll(long handle);

	public void removeAll()
	{
		nativeRemoveAll(getHandle());
	}

	private static native void nativeRemovePoint(long handle, long index);

	public void removePoint(long index)
	{
		nativeRemovePoint(getHandle(), index);
	}

	private static native void nativeSetPoint(long handle, long index, long pointHandleId);

	public void setPoint(long index, CorePoint point)
	{
		long argHandleId = 0;
		if (point != null)
		{
			argHandleId = point.getHandle();
		}
		nativeSetPoint(getHandle(), index, argHandleId);
	}

	/**
	 * Runs its body once. For example, a first call destroys the handle and sets it to 0, while a
	 * repeat call fails compareAndSet and returns at once.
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
	 * An Exception from dispose is logged to standard error instead of thrown, and super.finalize
	 * still runs.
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
			System.err.println("Error - exception thrown in finalizer of CoreMutablePointCollection.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
