/*
 * Wraps a native KML placemark node. On top of the node behavior it inherits, it adds access to
 * the placemark's attributes, its geometry and geometry list, its graphic type, and the location
 * of a callout.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLPlacemark extends CoreKMLNode {

	/**
	 * Returns null for 0. The private constructor leaves handle at 0, so the destroy branch does
	 * not run here, and the new wrapper simply adopts and owns the passed handle.
	 */
	public static com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark createFromHandle(long handle) {

		com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark instance = null;
		if (handle != 0) {
			instance = new com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark();
			if (instance.handle != 0) {
				com.esri.arcgisruntime.internal.jni.CoreKMLNode.nativeDestroy(instance.handle);
			}
			instance.handle = handle;

		}
		return instance;
	}

	private CoreKMLPlacemark() {
		super();
	}

	public CoreKMLPlacemark(CoreKMLGeometry geometry) {
		// Creates a new native placemark that this wrapper owns; a null geometry is passed as 0.
		handle = nativeCreateWithGeometry(geometry != null ? geometry.getHandle() : 0);
	}

	public CoreDictionary getAttributes() {
		return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
	}

	public CoreVector getGeometries() {
		return CoreVector.fromHandle(nativeGetGeometries(getHandle()));
	}

	public CoreGeometry getGeometry() {
		return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
	}

	public com.esri.arcgisruntime.internal.jni.KMLGraphicType getGraphicType() {
		return com.esri.arcgisruntime.internal.jni.KMLGraphicType.fromValue(nativeGetGraphicType(getHandle()));
	}

	private static native long nativeGetAttributes(long instance);

	private static native long nativeGetGeometry(long instance);

	private static native long nativeGetGeometries(long instance);

	private static native int nativeGetGraphicType(long instance);

	private static native long nativeCreateWithGeometry(long geometry);

	private static native long nativeComputeCalloutLocation(long instance, long clickOnCoordinates, long mapView);

	/**
	 * Either argument may be null and is then sent to native code as handle 0.
	 */
	public CorePoint computeCalloutLocation(CorePoint clickOnCoordinates, CoreMapView mapView) {
		return CorePoint.fromHandle(nativeComputeCalloutLocation(getHandle(), clickOnCoordinates != null ? clickOnCoordinates.getHandle() : 0, mapView != null ? mapView.getHandle() : 0));
	}


}
