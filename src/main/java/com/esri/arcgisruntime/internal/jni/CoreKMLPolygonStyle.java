/*
 * Wraps a native KML polygon style and reads or sets whether polygons are filled and outlined. It
 * is either built around a fill color or adopted from an existing native handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLPolygonStyle extends CoreKMLColorStyle {
	/**
	 * Returns null for 0. If the superclass constructor left a native object in handle, that
	 * object is destroyed before the passed handle is adopted, so it is not left unowned.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle fromHandle(long handle) {

		com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle instance = null;
		if (handle != 0) {
			instance = new com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle();
			if (instance.handle != 0) {
				nativeDestroy(instance.handle);
			}
			instance.handle = handle;

		}
		return instance;
	}

	private CoreKMLPolygonStyle() {
		super();
	}

	public CoreKMLPolygonStyle(CoreColor fillColor) {
		// Creates a new native polygon style; a null fill color is sent as 0.
		handle = nativeCreateWithFillColor(fillColor != null ? fillColor.getHandle() : 0);
	}

	public boolean getIsFilled() {
		return nativeGetIsFilled(getHandle());
	}

	public boolean getIsOutlined() {
		return nativeGetIsOutlined(getHandle());
	}

	//natives
	private static native long nativeCreateWithFillColor(long fillColor);

	private static native boolean nativeGetIsFilled(long instance);

	private static native boolean nativeGetIsOutlined(long instance);

	private static native void nativeSetIsFilled(long instance, boolean isFilled);

	private static native void nativeSetIsOutlined(long instance, boolean isOutlined);

	public void setIsFilled(boolean isFilled) {
		nativeSetIsFilled(getHandle(), isFilled);
	}

	public void setIsOutlined(boolean isOutlined) {
		nativeSetIsOutlined(getHandle(), isOutlined);
	}

}
