/*
 * Wraps a native solid stroke symbol layer built from a width, a color and a vector of geometric
 * effects, with an optional 3D line style passed as its integer value. Color and effects are read
 * back by wrapping the returned handles, and only the color has a setter. Null object arguments
 * are sent as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSolidStrokeSymbolLayer extends CoreStrokeSymbolLayer {

	public CoreSolidStrokeSymbolLayer() {

		handle = nativeCreate();
	}

	public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects) {

		handle = nativeCreateWithWidthColorGeometricEffects(width, color != null ? color.getHandle() : 0,
				geometricEffects != null ? geometricEffects.getHandle() : 0);
	}

	/**
	 * The line style must not be null. value.getValue() would throw a NullPointerException before
	 * any native object is created.
	 */
	public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometricEffects,
			StrokeSymbolLayerLineStyle3D value) {

		handle = nativeCreateWithWidthColorGeometricEffectsLineStyle3D(width, color != null ? color.getHandle() : 0,
				geometricEffects != null ? geometricEffects.getHandle() : 0, value.getValue());
	}

	/**
	 * Returns null for 0. Otherwise the layer made by the default constructor is destroyed before
	 * the handle is replaced.
	 */
	public static CoreSolidStrokeSymbolLayer fromHandle(long handle) {

		CoreSolidStrokeSymbolLayer ret = null;

		if (handle != 0) {

			ret = new CoreSolidStrokeSymbolLayer();

			if (ret.handle != 0)
				nativeDestroy(ret.handle);

			ret.handle = handle;
		}

		return ret;
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithWidthColorGeometricEffects(double width, long color, long geometricEffects);

	private static native long nativeCreateWithWidthColorGeometricEffectsLineStyle3D(double width, long color,
			long geometricEffects, int lineStyle3D);

	private static native long nativeGetColor(long handle);

	private static native long nativeGetGeometricEffects(long handle);

	private static native void nativeSetColor(long handle, long color);

	public CoreColor getColor() {

		return CoreColor.fromHandle(nativeGetColor(getHandle()));
	}

	public CoreVector getGeometricEffects() {

		return CoreVector.fromHandle(nativeGetGeometricEffects(getHandle()));
	}

	public void setColor(CoreColor value) {

		nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
	}
}
