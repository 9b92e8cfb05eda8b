/*
 * Wraps a native display filter that carries a name, a definition expression and a scale range.
 * The range is read and changed through getters and setters that forward to native code on the
 * inherited handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {

    private CoreScaleRangeDisplayFilter() { }

    public CoreScaleRangeDisplayFilter(String name,  String definitionExpression,  double minScale,  double maxScale) {
        // The strings are passed to native code as Java strings, not UTF-8 bytes, and no ordering
        // between minScale and maxScale is checked here.
        this.handle = nativeCreateWithScaleRange(name, definitionExpression, minScale, maxScale);
    }

    public static CoreScaleRangeDisplayFilter fromHandle(long nativeHandle) {
        // A zero address gives null. Otherwise the wrapper adopts nativeHandle, first destroying
        // any object the inherited constructor created.
        if (nativeHandle != 0) {
            final CoreScaleRangeDisplayFilter result = new CoreScaleRangeDisplayFilter();

            if (result.handle != 0) {
                CoreDisplayFilter.nativeDestroy(result.handle);
            }

            result.handle = nativeHandle;
            return result;
        } else {
            return null;
        }
    }

    public void setMaxScale(double maxScale) {
        // The setters only update the native object, and no copy is kept in Java, so getMaxScale
        // and getMinScale read the value back from native code.
        nativeSetMaxScale(getHandle(), maxScale);
    }

    public void setMinScale(double minScale) {
        nativeSetMinScale(getHandle(), minScale);
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }
    private static native long nativeCreateWithScaleRange(String name,  String definitionExpression,  double minScale,  double maxScale);
    private static native double nativeGetMaxScale(long nativeHandle);
    private static native double nativeGetMinScale(long nativeHandle);
    private static native void nativeSetMaxScale(long nativeHandle,  double maxScale);
    private static native void nativeSetMinScale(long nativeHandle,  double minScale);
    
}
