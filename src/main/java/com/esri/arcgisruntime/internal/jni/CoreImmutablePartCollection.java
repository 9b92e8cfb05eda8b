package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents immutable geometry parts.
 */
public class CoreImmutablePartCollection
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
	public static CoreImmutablePartCollection fromHandle(long nativeHandle)
	{
		CoreImmutablePartCollection instance = null;
		if (nativeHandle != 0)
		{
			instance = new CoreImmutablePartCollection();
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

	private static native long nativeGetPart(long handle, long partIndex);

	private static native long nativeGetSize(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeIndexOf(long handle, long part);

	/**
	 * Gets whether the {@code CoreImmutablePartCollection} is empty, or not.
	 * The object is empty when true.
     *
     * @return boolean denoting if the {@code CoreImmutablePartCollection} is empty, or not.
     */
    public boolean isEmpty()
	{
		return nativeGetIsEmpty(getHandle());
	}

	/**
	 * Gets the number of parts in the collection.
     *
     * @return the number of parts in the collection.
     */
    public long getSize()
	{
		return nativeGetSize(getHandle());
	}

	/**
	 * Gets the spatial reference of the parts.
     *
     * @return the spatial reference of the parts.
     */
    public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	/**
	 * Gets the part at the provided index.
     *
     * @param index for which to get the associated part.
     *
     * @return the part at the provided index.
     */
    public CoreImmutablePart getPart(long index)
	{
		// Each call returns a new wrapper that owns its own returned handle, so there is no shared
		// instance.
		return CoreImmutablePart.fromHandle(nativeGetPart(getHandle(), index));
	}

	/**
	 * Finds the index of the given part.
     *
     * @param part the part for which we want to get the index.
     *
     * @return the index of the provided part.
     */
    public long indexOf(CoreImmutablePart part)
	{
		// A null part is sent to native code as 0.
		return nativeIndexOf(getHandle(), part != null ? part.getHandle() : 0);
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
			System.err.println("Error - exception thrown in finalizer of CoreImmutablePartCollection.\n" + ex
					.getMessage());
			ex.printStackTrace();
        }
        finally
		{
			super.finalize();
		}
	}

}
