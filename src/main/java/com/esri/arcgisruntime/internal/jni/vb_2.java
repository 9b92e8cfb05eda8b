package com.esri.arcgisruntime.internal.jni;

/**
 * Wrapper over a native symbol handle held in the inherited field.
 */
public class vb_2 extends CoreSymbol {
    private vb_2() {
    }

    // Wraps the given native handle; a zero handle yields null.
    public static vb_2 fromHandle(long nativePointer) {
        // A zero handle returns null and allocates nothing.
        vb_2 item = null;
        if (nativePointer != 0) {
            item = new vb_2();
            // Releases any handle the fresh instance already holds before overwriting it, so the
            // old native object is not leaked.
            if (item.handle != 0) {
                CoreSymbol.nativeDestroy(item.handle);
            }
            item.handle = nativePointer;
        }
        return item;
    }
}
