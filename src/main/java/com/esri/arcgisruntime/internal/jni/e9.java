package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps an existing handle; the constructor is private, so b(long) is the only way to make one.
 */
public class e9 extends CoreRequest {
	private e9() {}

	/**
	 * Returns null for a zero handle; otherwise stores ptr in a_5 after destroying any handle
	 * already held.
	 */
	public static e9 b(long ptr) {
        e9 res = null;
        if (ptr != 0) {
            res = new e9();
            if (res.a_5 != 0) {
                nativeDestroy(res.a_5);
            }
            res.a_5 = ptr;
        }

        return res;
    }
}
