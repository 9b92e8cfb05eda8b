/*
 * Holds the native label settings of a view: whether labeling is on and whether label positions
 * are animated. Each instance owns one native object, which a constructor creates with defaults or
 * with both flags, or which fromHandle adopts. Every getter and setter forwards to that object by
 * handle. The native object is destroyed once, when the wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreViewLabelProperties {

    protected long handle;

    public static CoreViewLabelProperties fromHandle(long handle) {
        CoreViewLabelProperties instance;
        if (handle == 0) {
            instance = null;
        } else {
            // The no-argument constructor already allocates a native object through nativeCreate.
            // That object is destroyed here before the given handle replaces it; without this step
            // it would stay allocated with no wrapper pointing at it.
            instance = new CoreViewLabelProperties();
            if (instance.handle != 0) {
                nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreViewLabelProperties()
    {
        handle = nativeCreate();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    /**
     * Returns true if animation is enabled
     */
    private static native boolean nativeGetIsAnimationEnabled(long handle);

    /**
     * Returns true if enabled
     */
    private static native boolean nativeGetIsLabelingEnabled(long handle);

    /**
     * Sets whether or not label positions are animated
     */
    private static native void nativeSetIsAnimationEnabled(long handle, boolean isAnimationEnabled);

    /**
     * Enables or disables labeling
     */
    private static native void nativeSetIsLabelingEnabled(long handle, boolean isLabelingEnabled);

    public long getHandle() {
        return handle;
    }

    public boolean isAnimationEnabled() {
        return nativeGetIsAnimationEnabled(getHandle());
    }

    public boolean isLabelingEnabled() {
        return nativeGetIsLabelingEnabled(getHandle());
    }

    public void setAnimationEnabled(boolean isAnimationEnabled) {
        nativeSetIsAnimationEnabled(getHandle(),isAnimationEnabled);
    }

    public void setLabelingEnabled(boolean isLabelingEnabled) {
        nativeSetIsLabelingEnabled(getHandle(),isLabelingEnabled);
    }

    /**
     * Labeling comes first, then animation. For example, (true, false) gives labels that are shown
     * but not animated.
     */
    public CoreViewLabelProperties(boolean isLabelingEnabled, boolean isAnimationEnabled)
    {
        handle = nativeCreateWithParameters(isLabelingEnabled,isAnimationEnabled);
    }

    private static native long nativeCreateWithParameters(boolean isLabelingEnabled, boolean isAnimationEnabled);

    private void dispose() {
        // Only the first caller wins the compareAndSet, so nativeDestroy runs at most once per
        // instance.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void finalize() throws Throwable {
        // Exceptions are printed rather than rethrown so that super.finalize in the finally block
        // still runs.
        try {
            dispose();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreViewLabelProperties.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
