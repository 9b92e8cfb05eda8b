/*
 * Adds brightness, contrast and gamma settings to a layer by passing the inherited native handle,
 * along with a float, to native getters and setters. There are no range checks in Java, and each
 * value goes to native code as given.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreImageAdjustmentLayer extends CoreLayer {
	private static native float nativeGetBrightness(long handle);

	private static native float nativeGetContrast(long handle);

	private static native float nativeGetGamma(long handle);

	private static native void nativeSetBrightness(long handle, float value);

	private static native void nativeSetContrast(long handle, float value);

	private static native void nativeSetGamma(long handle, float value);

	public float getBrightness() {
		float result = nativeGetBrightness(this.getHandle());
		return result;
	}

	public float getContrast() {
		float result = nativeGetContrast(this.getHandle());
		return result;
	}
	public float getGamma() {
		float result = nativeGetGamma(this.getHandle());
		return result;
	}
	/**
	 * Nothing is cached in Java, so each getter reads the value back from native code.
	 */
	public void setBrightness(float value) {
		nativeSetBrightness(this.getHandle(), value);
	}
	public void setContrast(float value) {
		nativeSetContrast(this.getHandle(), value);
	}
	public void setGamma(float value) {
		nativeSetGamma(this.getHandle(), value);
	}

}
