package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents immutable geometry points.
 */
@SuppressWarnings("WeakerAccess")
public class CoreImmutablePointCollection
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	/**
	 * This wraps and takes ownership of the native handle, and returns null for 0.
	 */
	@SuppressWarnings("WeakerAccess")
	public static CoreImmutablePointCollection fromHandle(long nativeHandle)
	{
		CoreImmutablePointCollection instance = null;
		if (nativeHandle != 0)
		{
			instance = new CoreImmutablePointCollection();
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

	private static native boolean nativeGetIsEmpty(long handle);

	private static native long nativeGetPoint(long handle, long index);

	private static native long nativeGetSize(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeIndexOf(long handle, long point);

	/**
	 * Get a Boolean value indicating if the collection is empty or not.
     *
     * @return a Boolean value indicating if the collection is empty or not.
     */
    public boolean isEmpty()
	{
		return nativeGetIsEmpty(getHandle());
	}

	/**
	 * Get the number of points in the collection.
     *
     * @return the number of points in the collection.
     */
    public long getSize()
	{
		return nativeGetSize(getHandle());
	}

	/**
	 * Gets the spatial reference of the points.
     *
     * @return the spatial reference of the points.
     */
    public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	/**
	 * Gets the point at the specified index.
     *
     * @param index of the point to return.
     *
     * @return the point at the specified index.
     */
    public CorePoint getPoint(long index)
	{
		// A 0 handle from native code gives a null CorePoint.
		return CorePoint.fromHandle(nativeGetPoint(getHandle(), index));
	}

	/**
	 * Find the index of the given point in the collection.
     *
     * @param point for which get the index.
     *
     * @return the index for the point passed in as an argument.
     */
    public long indexOf(CorePoint point)
	{
		// A null point is sent to native code as 0.
		return nativeIndexOf(getHandle(), point != null ? point.getHandle() : 0);
	}

	/**
	 * Destroys the native object once and clears the handle.
	 */
	private void dispose()
	{
		// The handle is destroyed at most once and then cleared to 0.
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
		// Errors are printed rather than thrown, and the superclass finalizer always runs.
		try
		{
			dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreImmutablePointCollection.\n" + ex
					.getMessage());
			ex.printStackTrace();
        }
        finally
		{
			super.finalize();
		}
	}

}
