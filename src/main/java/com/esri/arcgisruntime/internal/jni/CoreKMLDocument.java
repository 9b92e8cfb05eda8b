/*
 * Wraps a native KML document node, either newly created or adopted from an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLDocument extends CoreKMLContainer {

	public CoreKMLDocument() {
		super();
		handle = nativeCreate();
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreKMLDocument fromHandle(long pointer) {
		CoreKMLDocument instance = null;
		if (pointer != 0) {
			// The no-argument constructor creates a native document, so fromHandle destroys that
			// one before adopting the given pointer.
			instance = new CoreKMLDocument();
			if (instance.handle != 0L) {
				CoreKMLNode.nativeDestroy(instance.handle);
			}
			instance.handle = pointer;
		}
		return instance;
	}

	private static native long nativeCreate();

}
