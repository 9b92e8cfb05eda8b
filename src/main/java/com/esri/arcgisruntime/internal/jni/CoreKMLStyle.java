/*
 * Wraps a native KML style that groups icon, label, line and polygon sub-styles. The public
 * constructor creates a new native style, and fromHandle adopts an existing one instead. Each
 * sub-style getter wraps the returned native handle in its own class. Each setter sends the
 * sub-style's handle, or 0 for null. The native style is freed at most once, when the wrapper is
 * finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLStyle {

	protected long handle;

	private final AtomicBoolean mDisposed;

	static {
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * new CoreKMLStyle() has already created a native style, so that fresh object is destroyed
	 * before the instance takes over the passed handle; otherwise it would never be freed. Returns
	 * null for 0.
	 */
	public static CoreKMLStyle fromHandle(long handle) {
		CoreKMLStyle instance = null;
		if (handle != 0) {
			instance = new CoreKMLStyle();
			if (instance.handle != 0) {
				nativeDestroy(instance.handle);
			}
			instance.handle = handle;

		}
		return instance;
	}

	public CoreKMLStyle() {
		mDisposed = new AtomicBoolean(false);
		handle = nativeCreate();
	}

	public long getHandle() {
		return handle;
	}

	public static native void nativeDestroy(long handle);

	/**
	 * The only route to dispose() in this class. Exceptions are printed and swallowed so that
	 * super.finalize() still runs.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLStyle.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public CoreKMLIconStyle getIconStyle() {
		return CoreKMLIconStyle.fromHandle(nativeGetIconStyle(getHandle()));
	}

	public CoreKMLLabelStyle getLabelStyle() {
		return CoreKMLLabelStyle.fromHandle(nativeGetLabelStyle(getHandle()));
	}

	public CoreKMLLineStyle getLineStyle() {
		return CoreKMLLineStyle.fromHandle(nativeGetLineStyle(getHandle()));
	}

	public CoreKMLPolygonStyle getPolygonStyle() {
		// Like the other sub-style getters, this returns null when native code reports handle 0.
		return CoreKMLPolygonStyle.fromHandle(nativeGetPolygonStyle(getHandle()));
	}

	private static native long nativeCreate();

	private static native long nativeGetIconStyle(long instance);

	private static native long nativeGetLabelStyle(long instance);

	private static native long nativeGetLineStyle(long instance);

	private static native long nativeGetPolygonStyle(long instance);

	private static native void nativeSetIconStyle(long instance, long iconStyle);

	private static native void nativeSetLabelStyle(long instance, long labelStyle);

	private static native void nativeSetLineStyle(long instance, long lineStyle);

	private static native void nativeSetPolygonStyle(long instance, long polygonStyle);

	private void dispose() {
		// compareAndSet lets only the first call destroy the handle; handle is then zeroed so
		// later getHandle() calls return 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			handle = 0;
		}
	}

	public void setIconStyle(CoreKMLIconStyle iconStyle) {
		nativeSetIconStyle(getHandle(), iconStyle != null ? iconStyle.getHandle() : 0);
	}

	public void setLabelStyle(CoreKMLLabelStyle labelStyle) {
		nativeSetLabelStyle(getHandle(), labelStyle != null ? labelStyle.getHandle() : 0);
	}

	public void setLineStyle(CoreKMLLineStyle lineStyle) {
		nativeSetLineStyle(getHandle(), lineStyle != null ? lineStyle.getHandle() : 0);
	}

	public void setPolygonStyle(CoreKMLPolygonStyle polygonStyle) {
		nativeSetPolygonStyle(getHandle(), polygonStyle != null ? polygonStyle.getHandle() : 0);
	}

}
