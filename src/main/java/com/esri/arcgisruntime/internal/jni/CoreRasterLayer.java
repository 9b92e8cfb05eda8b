/*
 * Wraps a native raster layer, built from an item or a raster, and reaches its raster, renderer
 * and time settings through native calls on the handle inherited from CoreImageAdjustmentLayer. It
 * also keeps at most one full-time-extent change registration. setFullTimeExtent stores the
 * listener weakly and keeps the native callback handle, onFullTimeExtentChanged forwards to the
 * listener, and clearFullTimeExtentCallback releases it. Teardown through destroy or the finalizer
 * releases that registration once and leaves the layer handle to the base class.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterLayer extends CoreImageAdjustmentLayer implements TimeFilterable {
	/**
	 * Guards dispose so that callback teardown runs once, even when both destroy and the finalizer
	 * run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native registration id; 0 means no full-time-extent callback is registered.
	 */
	private long mFullTimeExtentChangedCallbackHandle;

	/**
	 * Held weakly, so registering does not keep the listener alive; once it is collected,
	 * notifications are dropped.
	 */
	private WeakReference<CompletionListener4> mFullTimeExtentChangedCallbackListener;
	/**
	 * Zero gives null; otherwise any nonzero handle left by the private constructor is destroyed
	 * through CoreLayer before the given one is adopted.
	 */
	public static CoreRasterLayer fromHandle(long handle) {
		if (handle != 0) {
			CoreRasterLayer obj = new CoreRasterLayer();
			if(obj.handle != 0) {
				CoreLayer.nativeDestroy(obj.handle);
			}
			obj.handle = handle;
			return obj;
		}
		return null;
	}

	private void destroyCallbacks() {
		clearFullTimeExtentCallback();
	}

	public void setRenderer(CoreRasterRenderer renderer) {
		nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
	}

	/**
	 * Only removes the callback registration; the layer handle itself is left to super.destroy or
	 * the base finalizer.
	 */
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			destroyCallbacks();
		}



	}

	public CoreRasterLayer(CoreItem item) {
		super();
		// A null item is passed to native creation as handle 0, and the raster constructor below
		// treats a null raster the same way.
		handle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
	}



	/**
	 * Used only by fromHandle, which sets the handle afterwards.
	 */
	private CoreRasterLayer() {
		super();
	}

	public CoreRasterLayer(CoreRaster raster) {
		super();
		handle = nativeCreateWithRaster(raster != null ? raster.getHandle() : 0);
	}

	/**
	 * Uses the layer handle, so close() runs this before super.destroy(). Afterward the handle and
	 * listener are both cleared, so a repeat call does nothing.
	 */
	private void clearFullTimeExtentCallback() {
		if (mFullTimeExtentChangedCallbackHandle != 0){
			nativeDestroyRasterLayerFullTimeExtentChangedCallback(handle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			mFullTimeExtentChangedCallbackListener = null;
		}
	}

	private static native long nativeCreateWithItem(long item);
	private static native long nativeCreateWithRaster(long raster);

	private static native void nativeDestroyRasterLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);

	private static native long nativeGetFullTimeExtent(long handle);

	private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

	private static native long nativeGetRaster(long handle);

	private static native boolean nativeGetSupportsTimeFiltering(long handle);


	private static native long nativeGetTimeInterval(long handle);

	private static native long nativeGetTimeOffset(long handle);

	private static native long nativeSetFullTimeExtentChangedCallback(long layer, Object callback);

	private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);

	private static native void nativeSetRenderer(long handle, long renderer);

	private static native void nativeSetTimeOffset(long handle, long value);

	public CoreRaster getRaster() {
		return CoreRaster.fromHandleByType(nativeGetRaster(getHandle()));
	}


	@Override
	public boolean isTimeFilteringEnabled() {
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}

	@Override
	public boolean isTimeFilterSupported() {
		return nativeGetSupportsTimeFiltering(getHandle());
	}


	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRasterLayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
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
	public void setTimeOffset(CoreTimeValue value) {
		nativeSetTimeOffset(getHandle(), value != null ? value.getHandle() : 0);
	}

	@Override
	public void destroy() {
		try {
			// The finally block makes the base destroy run even if releasing the callback throws.
			dispose();
		} finally { 
			super.destroy();
		}
	}

	/**
	 * Does nothing if no listener was set, if it was cleared, or if it has been garbage collected.
	 */
	public void onFullTimeExtentChanged() {
		CompletionListener4 listener = null;
		if (mFullTimeExtentChangedCallbackListener != null) {
			listener = mFullTimeExtentChangedCallbackListener.get();
		}
		if (listener != null) {
			listener.onCompletion();
		}
	}

	@Override
	public void setFullTimeExtent(CompletionListener4 listener) {
		// Clearing first leaves at most one native registration, so passing a null listener just
		// unregisters.
		clearFullTimeExtentCallback();
		if (listener != null) {
			mFullTimeExtentChangedCallbackListener = new WeakReference<CompletionListener4>(listener);
			// The native side receives this layer as the callback object, not the listener itself.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(handle, this);
		}
	}

	@Override
	public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
		nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
	}

	private static native void nativeGetRasterRenderer(long handle, long value);

	public void setRasterRenderer(CoreRasterRenderer value) {
		nativeGetRasterRenderer(getHandle(), value != null ? value.getHandle() : 0);
	}
}
