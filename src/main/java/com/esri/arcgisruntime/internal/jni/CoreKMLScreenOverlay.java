/*
 * Wraps a native KML screen overlay node: an icon image placed on screen with a color, draw order,
 * rotation and size. Each getter and setter forwards to a static native method with this node's
 * handle. Object values cross the boundary as handles: getters wrap the returned handle, and
 * setters send the argument's handle, or 0 for null. Positions, the rotation point and the size
 * all use CoreKMLImageCoordinate, while rotation itself is a plain double.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLScreenOverlay extends CoreKMLNode {

	/**
	 * Reached from CoreKMLNode.fromHandle for screen overlay nodes. The private constructor leaves
	 * handle at 0, so the wrapper just adopts the passed handle; a 0 handle gives null.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay createFromHandle(long handle) {

		com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay instance = null;
		if (handle != 0) {
			instance = new com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay();
			if (instance.handle != 0) {
				com.esri.arcgisruntime.internal.jni.CoreKMLNode.nativeDestroy(instance.handle);
			}
			instance.handle = handle;

		}
		return instance;
	}

	private CoreKMLScreenOverlay() {
		super();
	}

	public CoreKMLIcon getIcon() {
		return CoreKMLIcon.fromHandle(nativeGetIcon(getHandle()));
	}

	public CoreKMLScreenOverlay(CoreKMLIcon icon) {
		// Creates a new native screen overlay that this wrapper owns; a null icon is sent as 0.
		handle = nativeCreateWithIcon(icon != null ? icon.getHandle() : 0);
	}

	public int getDrawOrder() {
		return nativeGetDrawOrder(getHandle());
	}

	public CoreColor getColor() {
		return CoreColor.fromHandle(nativeGetColor(getHandle()));
	}

	public CoreKMLImageCoordinate getOverlayCoordinate() {
		// The overlay, screen, rotation and size coordinates are each a separate native object,
		// wrapped on every call.
		return CoreKMLImageCoordinate.fromHandle(nativeGetOverlayCoordinate(getHandle()));
	}

	public CoreKMLImageCoordinate getScreenCoordinate() {
		return CoreKMLImageCoordinate.fromHandle(nativeGetScreenCoordinate(getHandle()));
	}

	public double getRotation() {
		return nativeGetRotation(getHandle());
	}

	public CoreKMLImageCoordinate getRotationCoordinate() {
		return CoreKMLImageCoordinate.fromHandle(nativeGetRotationCoordinate(getHandle()));
	}

	public CoreKMLImageCoordinate getSize() {
		return CoreKMLImageCoordinate.fromHandle(nativeGetSize(getHandle()));
	}

	/**
	 * Object-typed setters here send null as handle 0.
	 */
	public void setColor(CoreColor color) {
		nativeSetColor(getHandle(), color != null ? color.getHandle() : 0);
	}

	public void setDrawOrder(int drawOrder) {
		nativeSetDrawOrder(getHandle(), drawOrder);
	}

	public void setIcon(CoreKMLIcon icon) {
		nativeSetIcon(getHandle(), icon != null ? icon.getHandle() : 0);
	}

	/**
	 * The coordinate setters pass the coordinate's handle, so the native overlay receives the same
	 * native object the Java wrapper refers to.
	 */
	public void setOverlayCoordinate(CoreKMLImageCoordinate overlayCoordinate) {
		nativeSetOverlayCoordinate(getHandle(), overlayCoordinate != null ? overlayCoordinate.getHandle() : 0);
	}

	public void setScreenCoordinate(CoreKMLImageCoordinate screenCoordinate) {
		nativeSetScreenCoordinate(getHandle(), screenCoordinate != null ? screenCoordinate.getHandle() : 0);
	}

	public void setRotation(double rotation) {
		nativeSetRotation(getHandle(), rotation);
	}

	public void setRotationCoordinate(CoreKMLImageCoordinate rotationCoordinate) {
		nativeSetRotationCoordinate(getHandle(), rotationCoordinate != null ? rotationCoordinate.getHandle() : 0);
	}

	public void setSize(CoreKMLImageCoordinate size) {
		nativeSetSize(getHandle(), size != null ? size.getHandle() : 0);
	}

	private static native long nativeCreateWithIcon(long icon);

	private static native long nativeGetIcon(long instance);

	private static native int nativeGetDrawOrder(long instance);

	private static native long nativeGetColor(long instance);

	private static native long nativeGetOverlayCoordinate(long instance);

	private static native long nativeGetScreenCoordinate(long instance);

	private static native double nativeGetRotation(long instance);

	private static native long nativeGetRotationCoordinate(long instance);

	private static native long nativeGetSize(long instance);

	private static native void nativeSetColor(long instance, long color);

	private static native void nativeSetDrawOrder(long instance, int drawOrder);

	private static native void nativeSetIcon(long instance, long icon);

	private static native void nativeSetOverlayCoordinate(long instance, long overlayCoordinate);

	private static native void nativeSetScreenCoordinate(long instance, long screenCoordinate);

	private static native void nativeSetRotation(long instance, double rotation);

	private static native void nativeSetRotationCoordinate(long instance, long rotationCoordinate);

	private static native void nativeSetSize(long instance, long size);

}
