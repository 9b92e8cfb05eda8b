/*
 * Builds a stretch renderer natively from stretch parameters, a vector, a boolean flag and a color
 * ramp.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreStretchRenderer extends CoreBaseStretchRenderer  {

	private CoreStretchRenderer() {
		
	}
	
	public CoreStretchRenderer(CoreStretchParameters parameters, CoreVector vector, boolean flag, CoreColorRamp colorRamp) {
		
		// Each null argument is passed as handle 0, and the result is stored in the inherited
		// handle field.
		super.handle = nativeCreateWithStretchParameters( (parameters != null ? parameters.getHandle(): 0), (vector != null ? vector.getHandle(): 0), flag, (colorRamp != null ? colorRamp.getHandle(): 0));
		
	}
	
private static native long nativeCreateWithStretchParameters(long stretchParameters, long vector, boolean flag, long colorRamp);

}
