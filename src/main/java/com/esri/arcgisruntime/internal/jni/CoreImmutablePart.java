package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents an immutable geometry part.
 * A part gives access to its points and segments and tells whether it has curves.
 */
public class CoreImmutablePart
{
	/**
	 * This ensures the runtime is initialized before any native call from this class.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * This flag guarantees that nativeDestroy runs at most once for this instance.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The handle is 0 after dispose. The getters pass it to native code unchecked.
	 */
	protected long handle;

	/**
	 * This is the only way this class gets a native object, because there is no creating
	 * constructor. A handle of 0 returns null, and any other handle is owned and freed by the new
	 * wrapper.
	 */
	public static CoreImmutablePart fromHandle(long nativeHandle)
	{
		CoreImmutablePart instance = null;
		if (nativeHandle != 0)
		{
			instance = new CoreImmutablePart();
			// The implicit constructor leaves the handle at 0, so this destroy does not run as the
			// code stands. It stays so that the adopted handle never overwrites a live one.
			if (instance.handle != 0)
			{
				nativeDestroy(instance.handle);
			}

			instance.handle = nativeHandle;
		}

		return instance;
	}

	public long getHandle()
	{
		return handle;
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long segmentIndex);

	private static native boolean nativeGetHasCurves(long handle);

	private static native boolean nativeGetIsEmpty(long handle);

	/**
	 * Indices are passed to native code as they are. Range checking, if any, happens there.
	 */
	private static native long nativeGetPoint(long handle, long pointIndex);

	private static native long nativeGetPointCount(long handle);

	private static native long nativeGetSegment(long handle, long segmentIndex);

	private static native long nativeGetSegmentCount(long handle);

	private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long endpointIndex);

	private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long startPointIndex);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long segmentIndex);

	/**
	 * Gets whether the current part has curves.
	 * The part has curves when true.
	 *
	 * @return boolean denoting if the part has curves.
	 */
	public boolean hasCurves()
	{
		return nativeGetHasCurves(getHandle());
	}

	/**
	 * Gets whether the {@code CoreImmutablePart} is empty.
	 * The part is empty when true.
	 *
	 * @return boolean denoting whether the part is empty.
	 */
	public boolean isEmpty()
	{
		return nativeGetIsEmpty(getHandle());
	}

	/**
	 * Gets the number of end points in the part.
	 *
	 * @return the point count.
	 */
	public long getPointCount()
	{
		return nativeGetPointCount(getHandle());
	}

	/**
	 * Gets the number of segments in the part.
	 *
	 * @return the segment count.
	 */
	public long getSegmentCount()
	{
		return nativeGetSegmentCount(getHandle());
	}

	/**
	 * Gets the spatial reference of the current part.
	 *
	 * @return the spatial reference.
	 */
	public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	/**
	 * Gets the endpoint index for a given segment index.
	 *
	 * @param segmentIndex for which to get the end point index.
	 *
	 * @return the end point index.
	 */
	public long getEndPointIndexFromSegmentIndex(long segmentIndex)
	{
		return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
	}

	/**
	 * Get the point at the specified index of the part.
	 *
	 * @param pointIndex index of the point of interest.
	 *
	 * @return {@link CorePoint} at the index.
	 */
	public CorePoint getPoint(long pointIndex)
	{
		// A 0 result from native code becomes a null CorePoint.
		return CorePoint.fromHandle(nativeGetPoint(getHandle(), pointIndex));
	}

	/**
	 * Get the segment at the specified index of the part.
	 *
	 * @param segmentIndex index of the segment of interest.
	 *
	 * @return the segment at index segmentIndex.
	 */
	public CoreSegment getSegment(long segmentIndex)
	{
		return CoreSegment.fromHandle(nativeGetSegment(getHandle(), segmentIndex));
	}

	/**
	 * Gets the segment index for a given end point index.
	 *
	 * @param endPointIndex end point index.
	 *
	 * @return the segment index.
	 */
	public long getSegmentIndexFromEndPointIndex(long endPointIndex)
	{
		return nativeGetSegmentIndexFromEndPointIndex(getHandle(), endPointIndex);
	}

	/**
	 * Gets the segment index for a given start point index.
	 *
	 * @param startPointIndex start point index.
	 *
	 * @return the segment index.
	 */
	public long getSegmentIndexFromStartPointIndex(long startPointIndex)
	{
		return nativeGetSegmentIndexFromStartPointIndex(getHandle(), startPointIndex);
	}

	/**
	 * Gets the start point index for a given segment index.
	 *
	 * @param segmentIndex for which to get the start point index.
	 *
	 * @return the start point index.
	 */
	public long getStartPointIndexFromSegmentIndex(long segmentIndex)
	{
		return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segmentIndex);
	}

	/**
	 * Destroys the native object once and clears the handle.
	 */
	private void dispose()
	{
		// Only the first dispose call destroys the handle. The handle is then set to 0 so that
		// later native calls do not receive a freed address.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}

			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable
	{
		// Exceptions are logged and swallowed so that super.finalize() still runs.
		try
		{
			dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreImmutablePart.\n" + ex
					.getMessage());
			ex.printStackTrace();
        }
        finally
		{
			super.finalize();
		}
	}

}
