/*
 * Wraps native standard-deviation stretch parameters made from a single factor. The private
 * no-argument constructor leaves creation to the factor constructor, and getFactor reads the
 * factor back natively.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreStandardDeviationStretchParameters extends CoreStretchParameters {

	private CoreStandardDeviationStretchParameters() {

		super();
	}

	public CoreStandardDeviationStretchParameters(double factor) {

		handle = nativeCreateWithFactor(factor);
	}

	private static native long nativeCreateWithFactor(double factor);

	private static native double nativeGetFactor(long handle);

	public double getFactor() {

		return nativeGetFactor(getHandle());
	}
}
