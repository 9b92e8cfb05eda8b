/*
 * Wraps a native USNG grid, adding label-unit access to CoreGrid, with the unit sent and read as
 * its int value.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUSNGGrid extends CoreGrid {

	public CoreUSNGGrid() {
		super();
		// Replaces the handle left by super() with a new native USNG grid.
		handle = nativeCreate();
	}

	private static native long nativeCreate();

	private static native int nativeGetLabelUnit(long handle);

	private static native void nativeSetLabelUnit(long handle, int labelUnit);

	public void setLabelUnit(USNGGridLabelUnit labelUnit) {
		nativeSetLabelUnit(getHandle(), labelUnit.getValue());
	}

	public USNGGridLabelUnit getLabelUnit() {
		return USNGGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
	}

}
