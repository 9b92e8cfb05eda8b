package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps an existing handle; only fromHandle(long) creates instances.
 */
public class g0_2 extends CoreContingentValue {
	private g0_2() {}

	/**
	 * A zero handle gives null; otherwise ptr replaces nativeHandle, and any earlier handle is destroyed
	 * first.
	 */
	public static g0_2 fromHandle(long ptr) {
        g0_2 res = null;
        if (ptr != 0) {
            res = new g0_2();
            if (res.nativeHandle != 0) {
                nativeDestroy(res.nativeHandle);
            }
            res.nativeHandle = ptr;
        }

        return res;
    }
}
