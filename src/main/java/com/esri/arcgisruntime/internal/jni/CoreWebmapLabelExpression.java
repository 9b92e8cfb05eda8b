package com.esri.arcgisruntime.internal.jni;

public class CoreWebmapLabelExpression extends CoreLabelExpression {

	public CoreWebmapLabelExpression() {
		// Allocates a fresh native object; fromNativePointer destroys it again before adopting a
		// given pointer.
		handle = nativeCreate();
	}

	public CoreWebmapLabelExpression(String expression) {
		handle = nativeCreateWithExpression(expression);
	}

	/**
	 * Retrieves a CoreWebmapLabelExpression instance for a given native pointer. The native object created by the
	 * default constructor is destroyed and replaced by the given pointer.
	 *
	 * @param pointer A pointer to a C++ CoreWebmapLabelExpression instance.
	 * @return the wrapping instance, or null if the pointer is 0
	 */
	public static CoreWebmapLabelExpression fromHandle(long pointer) {
		CoreWebmapLabelExpression temp = null;
		// A zero pointer yields null rather than a wrapper around nothing.
		if(pointer!=0) {
			temp =  new CoreWebmapLabelExpression();
			if(temp.handle !=0){
				// Frees the native object made by the default constructor so it does not leak once
				// the handle is overwritten.
				nativeDestroy(temp.handle);
			}
			temp.handle = pointer;
		}
		return temp;
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithExpression(String expression);
}
