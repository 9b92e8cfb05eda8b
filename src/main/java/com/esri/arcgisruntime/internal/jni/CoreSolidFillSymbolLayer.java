/*
 * Wraps a native solid fill symbol layer that holds one color and is created empty or from a
 * CoreColor. The color is read back through CoreColor.fromHandle, and a null color is sent as
 * handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSolidFillSymbolLayer extends SymbolLayerHandle {

	public CoreSolidFillSymbolLayer() {

		handle = nativeCreate();
	}

	public CoreSolidFillSymbolLayer(CoreColor color) {

		handle = nativeCreateWithColor(color != null ? color.getHandle() : 0);
	}

	/**
	 * Returns null for a 0 handle. Otherwise it destroys the native layer the default constructor
	 * made and adopts the given handle.
	 */
	public static CoreSolidFillSymbolLayer fromHandle(long handle) {

		CoreSolidFillSymbolLayer ret = null;

		if (handle != 0) {

			ret = new CoreSolidFillSymbolLayer();

			if (ret.handle != 0)
				nativeDestroy(ret.handle);

			ret.handle = handle;
		}

		return ret;
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithColor(long color);

	private static native long nativeGetColor(long handle);

	private static native void nativeSetColor(long handle, long color);

	public CoreColor getColor() {

		return CoreColor.fromHandle(nativeGetColor(getHandle()));
	}

	public void setColor(CoreColor value) {

		nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
	}
}
