package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps an existing handle; only fromHandle(long) creates instances.
 */
public class f0_2 extends CoreContingentValue {
	private f0_2() {}

	/**
	 * A zero handle gives null; a nonzero handle is stored in nativeHandle after any earlier handle is
	 * destroyed.
	 */
	public static f0_2 fromHandle(long ptr) {
        f0_2 res = null;
        if (ptr != 0) {
            res = new f0_2();
            if (res.nativeHandle != 0) {
                nativeDestroy(res.nativeHandle);
            }
            res.nativeHandle = ptr;
        }

        return res;
    }
}
