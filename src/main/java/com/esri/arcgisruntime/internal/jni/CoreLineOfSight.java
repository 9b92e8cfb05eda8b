/*
 * Exposes line-of-sight settings kept in native code. The static getters and setters call native
 * functions with no instance handle, while getTargetVisibility reads this analysis through
 * getHandle. A visibility listener is held only by weak reference; native code is registered with
 * this wrapper itself and calls onTargetVisibilityChanged, which forwards the decoded value to the
 * listener if it is still reachable.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;

/**
 * Holds line of sight settings on top of CoreAnalysis. Line width and colours are static, so they apply to every line
 * of sight; the target visibility is per instance.
 */
public class CoreLineOfSight extends CoreAnalysis {

    /**
     * Native id of the current registration; 0 means none is registered, and
     * clearTargetVisibilityCallback relies on that.
     */
    private long mTargetVisibilityChangedCallbackHandle;
    /**
     * Weak, so registering does not keep the listener alive; the caller must hold its own
     * reference, or callbacks stop once the listener is collected.
     */
    private WeakReference<TargetVisibilityCallback> mTargetVisibilityChangedCallbackListener;

    private static native float nativeGetLineWidth();

    private static native void nativeSetLineWidth(float width);

    private static native long nativeGetObstructedColor();

    private static native void nativeSetObstructedColor(long color);

    private static native long nativeGetVisibleColor();

    private static native void nativeSetVisibleColor(long color);

    private static native int nativeGetTargetVisibility(long handle);

    private static native long nativeSetTargetVisibilityChangedCallback(long handle, Object callback);

    private static native void nativeDestroyTargetVisibilityChangedCallback(long handle, long callbackHandle);

    public static float getLineWidth() {
        return nativeGetLineWidth();
    }

    public static void setLineWidth(float width) {
        nativeSetLineWidth(width);
    }

    public static CoreColor getObstructedColor() {
        return CoreColor.fromHandle(nativeGetObstructedColor());
    }

    public static void setObstructedColor(CoreColor color) {
        // A null colour is sent to native code as handle 0.
        nativeSetObstructedColor(color != null ? color.getHandle() : 0L);
    }

    public static CoreColor getVisibleColor() {
        return CoreColor.fromHandle(nativeGetVisibleColor());
    }

    public static void setVisibleColor(CoreColor color) {
        nativeSetVisibleColor(color != null ? color.getHandle() : 0L);
    }

    public LineOfSightTargetVisibility getTargetVisibility() {
        return LineOfSightTargetVisibility.fromValue(nativeGetTargetVisibility(getHandle()));
    }

    /**
     * Drops any earlier registration first; null only clears. The core calls onTargetVisibilityChanged on this object.
     */
    public void setTargetVisibilityCallback(TargetVisibilityCallback callback) {
        // Clearing first keeps at most one native registration per wrapper; without it, a second
        // call would overwrite the old handle while its native callback stayed registered.
        clearTargetVisibilityCallback();
        if (callback != null) {
            mTargetVisibilityChangedCallbackListener = new WeakReference<>(callback);
            mTargetVisibilityChangedCallbackHandle = nativeSetTargetVisibilityChangedCallback(getHandle(), this);
        }
    }

    private void clearTargetVisibilityCallback() {
        if (mTargetVisibilityChangedCallbackHandle != 0) {
            nativeDestroyTargetVisibilityChangedCallback(getHandle(), mTargetVisibilityChangedCallbackHandle);
            mTargetVisibilityChangedCallbackHandle = 0;
            mTargetVisibilityChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code with the code of the new target visibility.
     */
    public void onTargetVisibilityChanged(int targetVisibility) {
        final TargetVisibilityCallback listener =
            (mTargetVisibilityChangedCallbackListener != null) ? mTargetVisibilityChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onTargetVisibilityChanged(LineOfSightTargetVisibility.fromValue(targetVisibility));
        }
    }
}
