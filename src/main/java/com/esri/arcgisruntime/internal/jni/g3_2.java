package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps an existing geoprocessing parameter handle; the constructor is private, so fromHandle(long) is the
 * only way in.
 */
public class g3_2 extends CoreGeoprocessingParameter {
	private g3_2() {}

	/**
	 * Returns null for a zero handle; a nonzero ptr is stored in handle after any handle already held
	 * is destroyed.
	 */
	public static g3_2 fromHandle(long ptr) {
        g3_2 res = null;
        if (ptr != 0) {
            res = new g3_2();
            if (res.handle != 0) {
                nativeDestroy(res.handle);
            }
            res.handle = ptr;
        }

        return res;
    }
}
