/*
 * Wraps a native KML ground overlay node, which places an icon image over a geometry. Its getters
 * and setters each read or write one native property through the inherited handle. Enums cross the
 * boundary as ints, and objects cross as handles, with null sent as 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLGroundOverlay extends CoreKMLNode {

	/**
	 * Private, so outside code gets instances only through fromHandle or the geometry-and-icon
	 * constructor.
	 */
	private CoreKMLGroundOverlay() {
		super();
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreKMLGroundOverlay fromHandle(long pointer) {
		CoreKMLGroundOverlay instance = null;
		if (pointer != 0) {
			instance = new CoreKMLGroundOverlay();
			// Any handle already set by the base constructor is destroyed before the given pointer
			// is adopted.
			if (instance.handle != 0L) {
				nativeDestroy(instance.handle);
			}
			instance.handle = pointer;
		}
		return instance;
	}

    public CoreKMLGroundOverlay(CoreGeometry geometry, CoreKMLIcon icon) {
        super();
        // A null geometry or icon is passed to native code as handle 0.
        handle = nativeCreateWithGeometryIcon(geometry != null ? geometry.getHandle() : 0L, icon != null ? icon.getHandle() : 0L);
    }

	private static native long nativeCreateWithGeometryIcon(long geometryHandle, long iconHandle);

    private static native double nativeGetAltitude(long handle);

    private static native int nativeGetAltitudeMode(long handle);

    private static native long nativeGetColor(long handle);

    private static native int nativeGetDrawOrder(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetIcon(long handle);

    private static native double nativeGetRotation(long handle);

    public double getAltitude() {
        // Reads the value from native code on every call; nothing is cached on the Java side.
        double value = nativeGetAltitude(getHandle());
        double result = (double) value;
        return result;
    }

    public KMLAltitudeMode getAltitudeMode() {
        // The native int is mapped through KMLAltitudeMode.fromValue.
        int value = nativeGetAltitudeMode(getHandle());
        KMLAltitudeMode result = KMLAltitudeMode.fromValue(value);
        return result;
    }

    public CoreColor getColor() {
        // Each call wraps the native color handle in a new CoreColor object.
        long colorHandle = nativeGetColor(getHandle());
        CoreColor result = CoreColor.fromHandle(colorHandle);
        return result;
    }

    public int getDrawOrder() {
        int value = nativeGetDrawOrder(getHandle());
        int result = (int) value;
        return result;
    }

    public CoreGeometry getGeometry() {
        long geometryHandle = nativeGetGeometry(getHandle());
        CoreGeometry result = CoreGeometry.fromHandle(geometryHandle);
        return result;
    }

    public CoreKMLIcon getIcon() {
        // Each call wraps the returned icon handle in a new CoreKMLIcon object.
        long iconHandle = nativeGetIcon(getHandle());
        CoreKMLIcon result = CoreKMLIcon.fromHandle(iconHandle);
        return result;
    }

    public double getRotation() {
        double value = nativeGetRotation(getHandle());
        double result = (double) value;
        return result;
    }

    private static native void nativeSetAltitude(long handle, double altitude);

    private static native void nativeSetAltitudeMode(long handle, int altitudeMode);

    private static native void nativeSetColor(long handle, long colorHandle);

    private static native void nativeSetDrawOrder(long handle, int drawOrder);

    private static native void nativeSetGeometry(long handle, long geometryHandle);

    private static native void nativeSetIcon(long handle, long iconHandle);

    private static native void nativeSetRotation(long handle, double rotation);

    public void setAltitude(double altitude) {
        // Writes straight through to the native overlay, so getAltitude sees the new value right
        // away.
        nativeSetAltitude(getHandle(), (double) altitude);
    }

    public void setAltitudeMode(KMLAltitudeMode altitudeMode) {
        // altitudeMode must not be null, because its int value is read directly.
        nativeSetAltitudeMode(getHandle(), altitudeMode.getValue());
    }

    public void setColor(CoreColor color) {
        // A null color is sent as handle 0, and native code decides what that means.
        nativeSetColor(getHandle(), color != null ? color.getHandle() : 0L);
    }

    public void setDrawOrder(int drawOrder) {
        nativeSetDrawOrder(getHandle(), (int) drawOrder);
    }

    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0.
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
    }

    public void setIcon(CoreKMLIcon icon) {
        // A null icon is sent as handle 0.
        nativeSetIcon(getHandle(), icon != null ? icon.getHandle() : 0L);
    }

    public void setRotation(double rotation) {
        nativeSetRotation(getHandle(), (double) rotation);
    }

}
