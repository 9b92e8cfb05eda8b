/*
 * Wraps an existing native request handle; fromHandle is the only way to get an instance, and it
 * returns null for handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRasterRequest extends CoreRequest {
	public static CoreRasterRequest fromHandle(long handle) {
		if (handle != 0) {
			CoreRasterRequest obj = new CoreRasterRequest();
			if(obj.handle != 0) {
				CoreRequest.nativeDestroy(obj.handle);
			}
			obj.handle = handle;
			return obj;
		}
		return null;
	}
	private CoreRasterRequest() {
		super();
	}

}
