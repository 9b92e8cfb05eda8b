/*
 * Adds tile-specific access to a native request: the key of the requested tile, a no-data flag,
 * and a way to answer the request with no data. It keeps its handle in the field inherited from
 * CoreRequest and destroys through CoreRequest.nativeDestroy.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreTileRequest extends CoreRequest
{
	private static native long nativeGetTileKey(long handle);

	public CoreTileKey getTileKey()
	{
		// Each call returns a new CoreTileKey that owns the returned handle, or null when the
		// handle is 0.
		return CoreTileKey.fromHandle(CoreTileRequest.nativeGetTileKey(getHandle()));
	}

	/**
	 * Private, so instances come only from fromHandle.
	 */
	private CoreTileRequest()
	{

	}

	private static native boolean nativeGetIsNoDataTile(long handle);

	public boolean isNoDataTile()
	{
		return CoreTileRequest.nativeGetIsNoDataTile(getHandle());
	}

	private static native void nativeHandleResponseNoDataTile(long handle);

	public void handleResponseNoDataTile()
	{
		CoreTileRequest.nativeHandleResponseNoDataTile(getHandle());
	}

	public static CoreTileRequest fromHandle(long handle)
	{
		CoreTileRequest object = null;

		if (handle != 0)
		{
			object = new CoreTileRequest();
			if (object.handle != 0)
			{
				CoreRequest.nativeDestroy(object.handle);
			}

			object.handle = handle;
		}

		return object;
	}
}
