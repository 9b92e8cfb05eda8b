package com.esri.utilities.camera;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.camera.core.ImageCapture;

/**
 * The camera screen's orientation listener: while enabled, it turns the device's physical
 * orientation into a display rotation and gives it to the current capture use case, so a picture
 * is saved upright however the device is held.
 */
public final class OrientationHelper extends OrientationEventListener {
	public final CameraFragment fragment;
	
	public OrientationHelper(CameraFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public final void onOrientationChanged(int orientation) {
		if (orientation == ORIENTATION_UNKNOWN) {
			return;
		}
		int rotation;
		if (orientation >= 45 && orientation < 135) {
			rotation = Surface.ROTATION_270;
		} else if (orientation >= 135 && orientation < 225) {
			rotation = Surface.ROTATION_180;
		} else if (orientation >= 225 && orientation < 315) {
			rotation = Surface.ROTATION_90;
		} else {
			rotation = Surface.ROTATION_0;
		}
		ImageCapture imageCapture = fragment.imageCapture;
		if (imageCapture != null) {
			imageCapture.setTargetRotation(rotation);
		}
	}
}
