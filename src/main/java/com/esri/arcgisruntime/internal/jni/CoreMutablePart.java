/*
 * Wraps a native, editable geometry part, held as a long handle, so Java code can read and change
 * its points and segments. Every accessor and mutator passes getHandle() and its arguments to a
 * matching static native method. Point, segment and spatial-reference arguments cross as their own
 * handles, with null sent as 0. Returned handles are wrapped again through the other classes'
 * fromHandle methods. An instance either creates its native object in the spatial-reference
 * constructor or adopts one through fromHandle. dispose, run from finalize, passes that handle to
 * nativeDestroy once and then sets it to 0, so any later call sends handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePart
{
	/**
	 * Runs the environment setup when the class is first initialized, which happens before any of
	 * its static native methods can be invoked.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle of the native object. It is 0 after the no-arg constructor and after dispose, and set
	 * directly by fromHandle when adopting an existing object.
	 */
	protected long nativeHandle;
	/**
	 * Flipped once by dispose, so nativeDestroy runs at most one time even if dispose is reached
	 * twice or from two threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Leaves nativeHandle at 0; fromHandle uses it as an empty shell before adopting a handle.
	 */
	public CoreMutablePart()
	{
	}

	public CoreMutablePart(CoreSpatialReference createParam0)
	{
		// A null spatial reference is passed to the native constructor as handle 0.
		long nativeHandleId = 0;
		if (createParam0 != null)
		{
			nativeHandleId = createParam0.getHandle();
		}

		nativeHandle = nativeCreateWithSpatialReference(nativeHandleId);
	}

	private static native long nativeCreateWithSpatialReference(long spatialReferenceHandleId);

	/**
	 * Adopts an existing native handle instead of creating one. A 0 handle yields null rather than
	 * a wrapper, so getters built on fromHandle can return null. A non-zero handle becomes owned
	 * by the new wrapper and is passed to nativeDestroy when that wrapper is finalized.
	 */
	public static CoreMutablePart fromHandle(long handle)
	{
		CoreMutablePart result = null;
		if (handle != 0)
		{
			result = new CoreMutablePart();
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

	private static native long nativeGetEndPoint(long handle);

	public CorePoint getEndPoint()
	{
		// The native call returns a point handle, which CorePoint.fromHandle turns into a Java
		// wrapper; the same pattern serves getPoint, getStartPoint and getSegment.
		long resultHandleId = nativeGetEndPoint(getHandle());
		return CorePoint.fromHandle(resultHandleId);
	}

	private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long index);

	/**
	 * The index is forwarded unchanged and the native long result is returned as is; no range
	 * check is done on the Java side.
	 */
	public long getEndPointIndexFromSegmentIndex(long index)
	{
		long resultHandleId = nativeGetEndPointIndexFromSegmentIndex(getHandle(), index);
		return resultHandleId;
	}

	private static native boolean nativeGetHasCurves(long handle);

	public boolean hasCurves()
	{
		boolean resultHandleId = nativeGetHasCurves(getHandle());
		return resultHandleId;
	}

	private static native boolean nativeGetIsEmpty(long handle);

	public boolean isEmpty()
	{
		boolean resultHandleId = nativeGetIsEmpty(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetPoint(long handle, long index);

	/**
	 * index goes to native code without a Java-side range check, so out-of-range handling rests
	 * with the native call.
	 */
	public CorePoint getPoint(long index)
	{
		long resultHandleId = nativeGetPoint(getHandle(), index);
		return CorePoint.fromHandle(resultHandleId);
	}

	private static native long nativeGetPointCount(long handle);

	public long getPointCount()
	{
		long resultHandleId = nativeGetPointCount(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetSegment(long handle, long index);

	public CoreSegment getSegment(long index)
	{
		long resultHandleId = nativeGetSegment(getHandle(), index);
		return CoreSegment.fromHandle(resultHandleId);
	}

	private static native long nativeGetSegmentCount(long handle);

	public long getSegmentCount()
	{
		long resultHandleId = nativeGetSegmentCount(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long index);

	public long getSegmentIndexFromEndPointIndex(long index)
	{
		long resultHandleId = nativeGetSegmentIndexFromEndPointIndex(getHandle(), index);
		return resultHandleId;
	}

	private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long index);

	public long getSegmentIndexFromStartPointIndex(long index)
	{
		long resultHandleId = nativeGetSegmentIndexFromStartPointIndex(getHandle(), index);
		return resultHandleId;
	}

	private static native long nativeGetSpatialReference(long handle);

	/**
	 * The returned spatial reference is a fresh wrapper around whatever handle the native call
	 * gives back, not the object passed to the constructor.
	 */
	public CoreSpatialReference getSpatialReference()
	{
		long resultHandleId = nativeGetSpatialReference(getHandle());
		return CoreSpatialReference.fromHandle(resultHandleId);
	}

	private static native long nativeGetStartPoint(long handle);

	public CorePoint getStartPoint()
	{
		long resultHandleId = nativeGetStartPoint(getHandle());
		return CorePoint.fromHandle(resultHandleId);
	}

	private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long index);

	public long getStartPointIndexFromSegmentIndex(long index)
	{
		long resultHandleId = nativeGetStartPointIndexFromSegmentIndex(getHandle(), index);
		return resultHandleId;
	}

	private static native void nativeInsertPoint(long handle, long index, long pointHandleId);

	/**
	 * A null point becomes handle 0 before the native insert; every point and segment argument in
	 * this class follows the same null-to-0 rule.
	 */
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
	 * The XY and XYZ variants send raw coordinates, so the caller needs no CorePoint wrapper.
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

	private static native void nativeInsertSegment(long handle, long index, long segmentHandleId);

	public void insertSegment(long index, CoreSegment segment)
	{
		long argHandleId = 0;
		if (segment != null)
		{
			argHandleId = segment.getHandle();
		}
		nativeInsertSegment(getHandle(), index, argHandleId);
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

	private static native void nativeRemoveSegment(long handle, long index);

	public void removeSegment(long index)
	{
		nativeRemoveSegment(getHandle(), index);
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

	private static native void nativeSetSegment(long handle, long index, long segmentHandleId);

	public void setSegment(long index, CoreSegment segment)
	{
		long argHandleId = 0;
		if (segment != null)
		{
			argHandleId = segment.getHandle();
		}
		nativeSetSegment(getHandle(), index, argHandleId);
	}

	private static native long nativeAddPoint(long handle, long pointHandleId);

	/**
	 * Returns the native call's long result unchanged; the add methods for XY, XYZ and segments
	 * below do the same.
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

	private static native long nativeAddSegment(long handle, long segmentHandleId);

	public long addSegment(CoreSegment segment)
	{
		long argHandleId = 0;
		if (segment != null)
		{
			argHandleId = segment.getHandle();
		}
		long resultHandleId = nativeAddSegment(getHandle(), argHandleId);
		return resultHandleId;
	}

	/**
	 * Idempotent. The first call flips mDisposed and destroys the handle. A second call, or one
	 * racing from another thread, fails compareAndSet and returns without touching the handle.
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
		// Set to 0 after destroying, so any later method call passes 0 rather than the destroyed
		// handle.
		nativeHandle = 0;
	}

	/**
	 * Finalizer path to dispose. An Exception from it is printed to standard error instead of
	 * propagating, and the finally block makes super.finalize run in every case.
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
			System.err.println("Error - exception thrown in finalizer of CoreMutablePart.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
