package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps an existing handle; the constructor is private, so fromHandle(long) is the only way to make one.
 */
public class e9 extends CoreRequest {
	private e9() {}

	/**
	 * Returns null for a zero handle; otherwise stores ptr in handle after destroying any handle
	 * already held.
	 */
	public static e9 fromHandle(long ptr) {
        e9 res = null;
        if (ptr != 0) {
            res = new e9();
            if (res.handle != 0) {
                nativeDestroy(res.handle);
            }
            res.handle = ptr;
        }

        return res;
    }
}
