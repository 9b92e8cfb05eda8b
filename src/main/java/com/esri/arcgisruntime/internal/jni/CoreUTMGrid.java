package com.esri.arcgisruntime.internal.jni;

/**
 * Inherits handle ownership and release from CoreGrid.
 */
public class CoreUTMGrid extends CoreGrid {

	public CoreUTMGrid() {
		super();
		// Replaces whatever handle the CoreGrid constructor left with a newly created native UTM
		// grid.
		handle = nativeCreate();
	}

	private static native long nativeCreate();

}
