/*
 * Wraps a native KML layer as a CoreLayer that also implements TimeFilterable, forwarding dataset
 * and time-filter properties to native calls and wrapping returned handles through fromHandle. Its
 * own state is a single callback for full time extent changes. setFullTimeExtent registers it
 * natively and stores the listener weakly, onFullTimeExtentChanged forwards to that listener, and
 * releaseFullTimeExtentCallback unregisters it. dispose releases only that callback, once; destroy
 * and finalize each call dispose and then the base class cleanup.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLLayer extends CoreLayer implements TimeFilterable {

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Registration handle returned by nativeSetFullTimeExtentChangedCallback; 0 means no callback
     * is registered.
     */
    private long mFullTimeExtentChangedCallbackHandle;
    /**
     * Held weakly, so the caller must keep its own reference to the listener; once the listener is
     * collected, notifications are dropped without error.
     */
    private WeakReference<CompletionListener4>  mFullTimeExtentChangedCallbackListener;

    public static CoreKMLLayer fromHandle(long handle) {
        CoreKMLLayer wrappingObject = null;
        if (handle != 0) {
            wrappingObject = new CoreKMLLayer();
            if (wrappingObject.handle != 0) {
                CoreLayer.nativeDestroy(wrappingObject.handle);
            }
            wrappingObject.handle = handle;
        }
        return wrappingObject;
    }

    private CoreKMLLayer() {}

    public CoreKMLLayer(CoreKMLDataset dataset) {
        // A null dataset is passed to native code as handle 0; the item constructor below does the
        // same.
        handle = nativeCreateWithDataset(dataset != null ? dataset.getHandle() : 0);
    }

    public CoreKMLLayer(CoreItem item) {
        handle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    private static native long nativeCreateWithDataset(long dataset);

    private static native long nativeCreateWithItem(long item);

    private static native long nativeGetDataset(long pointer);

    private static native boolean nativeGetIsTimeFilteringEnabled(long pointer);

    private static native boolean nativeGetSupportsTimeFiltering(long pointer);

    private static native long nativeGetFullTimeExtent(long pointer);

    private static native long nativeGetTimeInterval(long pointer);

    private static native long nativeGetTimeOffset(long pointer);

    private static native void nativeSetIsTimeFilteringEnabled(long pointer, boolean enableTimeFiltering);

    private static native void nativeSetTimeOffset(long pointer, long newTimeOffset);

    public CoreKMLDataset getDataset() {
        return CoreKMLDataset.fromHandle(nativeGetDataset(getHandle()));
    }

    @Override
    public boolean isTimeFilteringEnabled() {
        return nativeGetIsTimeFilteringEnabled(getHandle());
    }

    @Override
    public CoreTimeExtent getFullTimeExtent() {
        return CoreTimeExtent.fromHandle(nativeGetFullTimeExtent(getHandle()));
    }

    @Override
    public CoreTimeValue getTimeInterval() {
        return CoreTimeValue.fromHandle(nativeGetTimeInterval(getHandle()));
    }

    @Override
    public CoreTimeValue getTimeOffset() {
        return CoreTimeValue.fromHandle(nativeGetTimeOffset(getHandle()));
    }

    @Override
    public void setIsTimeFilteringEnabled(boolean timeFilteringEnabled) {
        nativeSetIsTimeFilteringEnabled(getHandle(), timeFilteringEnabled);
    }

    @Override
    public void setTimeOffset(CoreTimeValue timeValueOffset) {
        nativeSetTimeOffset(getHandle(), timeValueOffset != null ? timeValueOffset.getHandle() : 0);
    }

    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);

    private static native void nativeDestroyKMLLayerFullTimeExtentChangedCallback(long mNativeHandle, long callbackHandle);

    @Override
    public void setFullTimeExtent(CompletionListener4 callback) {
        // Any earlier registration is removed first, so at most one callback is registered at a
        // time, and passing null simply unregisters.
        releaseFullTimeExtentCallback();

        if (callback != null) {
            mFullTimeExtentChangedCallbackListener = new WeakReference<>(callback);
            // The native side is given this layer, not the listener, so the listener is reached
            // only through the weak reference in onFullTimeExtentChanged.
            mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(handle, this);
        }
    }

    public void onFullTimeExtentChanged() {
        // A missing registration and a listener that has been garbage collected both produce null
        // here, and the event is then ignored.
        final CompletionListener4 fullTimeExtentChangedCallbackListener =
            (mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get()
                : null);
        if (fullTimeExtentChangedCallbackListener != null) {
            fullTimeExtentChangedCallbackListener.onCompletion();
        }
    }

    private void releaseCallbacks() {
       releaseFullTimeExtentCallback();
    }

    private void releaseFullTimeExtentCallback() {
        // Clearing both the handle and the listener makes a second call a no-op.
        if (mFullTimeExtentChangedCallbackHandle != 0) {
            nativeDestroyKMLLayerFullTimeExtentChangedCallback(handle, mFullTimeExtentChangedCallbackHandle);
            mFullTimeExtentChangedCallbackHandle = 0;
            mFullTimeExtentChangedCallbackListener = null;
        }
    }

    private void dispose() {
        // Only the first dispose releases callbacks; the layer handle itself is left to the base
        // class.
        if (mDisposed.compareAndSet(false, true)) {
            releaseCallbacks();
        }
    }

    @Override
    public boolean isTimeFilterSupported() {
        return nativeGetSupportsTimeFiltering(getHandle());
    }

    @Override
    public void destroy() {
        try {
            dispose();
        } finally {
            super.destroy();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (final Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
