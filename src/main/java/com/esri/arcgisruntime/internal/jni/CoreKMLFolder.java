/*
 * Wraps a native KML folder node, either newly created or adopted from an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLFolder extends CoreKMLContainer {

	public CoreKMLFolder() {
		super();
		handle = nativeCreate();
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreKMLFolder fromHandle(long pointer) {
		CoreKMLFolder instance = null;
		if (pointer != 0) {
			// The no-argument constructor creates a native folder, so fromHandle destroys that one
			// before adopting the given pointer.
			instance = new CoreKMLFolder();
			if (instance.handle != 0L) {
				CoreKMLNode.nativeDestroy(instance.handle);
			}
			instance.handle = pointer;
		}
		return instance;
	}
	
	private static native long nativeCreate();

}
