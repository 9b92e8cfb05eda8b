/*
 * Wraps a native tile-info object that describes a tiling scheme: DPI, image format, levels of
 * detail, origin, spatial reference and tile size. The constructor sends the handles of its object
 * arguments to native code, and each getter reads a value or handle back through nativeHandle. The
 * wrapper owns its native object and destroys it once, on finalization, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileInfo
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long nativeHandle;

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreateWith(int dpi, int format, long levelsOfDetailHandle, long originHandle,
			long spatialreferencePointer, int tileHeight, int tileWidth);
	
	public CoreTileInfo(int dpi, TileImageFormat format, CoreArray levelsOfDetails,
			CorePoint origin, CoreSpatialReference spatialreference, int tileHeight,
			int tileWidth)
	{
		// Null levels, origin or spatial reference are sent as handle 0, but a null format throws
		// NullPointerException because its value is read directly.
		nativeHandle = CoreTileInfo.nativeCreateWith(dpi, format.getValue(), levelsOfDetails == null ? 0 : levelsOfDetails.getHandle(),
				origin == null ? 0 : origin.getHandle(), spatialreference == null ? 0 : spatialreference.getHandle(), tileHeight,
				tileWidth);
	}

	public static native void nativeDestroy(long handle);

	private static native float nativeGetCompressionQuality(long handle);

	public float getCompressionQuality()
	{
		return CoreTileInfo.nativeGetCompressionQuality(getHandle());
	}

	private static native int nativeGetDPI(long handle);

	public int getDPI()
	{
		return CoreTileInfo.nativeGetDPI(getHandle());
	}

	private static native int nativeGetFormat(long handle);

	public TileImageFormat getFormat()
	{
		return TileImageFormat.fromValue(CoreTileInfo.nativeGetFormat(getHandle()));
	}

	public long getHandle()
	{
		return nativeHandle;
	}

	private static native long nativeGetLevelsOfDetail(long handle);

	public CoreArray getLevelsOfDetail()
	{
		return CoreArray.fromHandle(CoreTileInfo.nativeGetLevelsOfDetail(getHandle()));
	}

	/**
	 * Returns null for handle 0; otherwise a new wrapper takes ownership of the handle and
	 * destroys it when finalized.
	 */
	public static CoreTileInfo fromHandle(long handle)
	{
		CoreTileInfo object = null;

		if (handle != 0)
		{
			object = new CoreTileInfo();
			if (object.nativeHandle != 0)
			{
				CoreTileInfo.nativeDestroy(object.nativeHandle);
			}

			object.nativeHandle = handle;
		}

		return object;
	}

	/**
	 * compareAndSet lets only the first call destroy the native object, and the handle is then
	 * zeroed.
	 */
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				CoreTileInfo.nativeDestroy(getHandle());
			}
			this.nativeHandle = 0;
		}
	}

	/**
	 * Errors from dispose are printed to standard error rather than thrown, and super.finalize
	 * always runs.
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
			System.err.println("Error - exception thrown in finalizer of CoreTileInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	private static native long nativeGetOrigin(long handle);

	public CorePoint getOrigin()
	{
		return CorePoint.fromHandle(CoreTileInfo.nativeGetOrigin(getHandle()));
	}

	private static native long nativeGetSpatialReference(long handle);

	public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.fromHandle(CoreTileInfo.nativeGetSpatialReference(getHandle()));
	}

	/**
	 * Leaves nativeHandle at 0 so that fromHandle can assign one.
	 */
	public CoreTileInfo()
	{

	}

	private static native int nativeGetTileHeight(long handle);

	public int getTileHeight()
	{
		return CoreTileInfo.nativeGetTileHeight(getHandle());
	}

	private static native int nativeGetTileWidth(long handle);

	public int getTileWidth()
	{
		return CoreTileInfo.nativeGetTileWidth(getHandle());
	}
}
