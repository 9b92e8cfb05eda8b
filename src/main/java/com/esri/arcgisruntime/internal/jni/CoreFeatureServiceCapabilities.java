/*
 * Wraps a native feature service capabilities object as read-only boolean flags for create,
 * delete, editing, query, sync and update. Each flag is fetched from native code on every call.
 * The wrapper holds its own handle, releases it once through dispose when finalized, and
 * initializes the runtime environment when the class loads.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureServiceCapabilities {

	protected long handle;
	/**
	 * Makes the native release in dispose happen at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs when the class loads, before any native method here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native boolean nativeGetSupportsCreate(long runtimecoreFeatureServiceCapabilitiesPtr);

	private static native boolean nativeGetSupportsDelete(long runtimecoreFeatureServiceCapabilitiesPtr);

	private static native boolean nativeGetSupportsEditing(long runtimecoreFeatureServiceCapabilitiesPtr);

	private static native boolean nativeGetSupportsQuery(long runtimecoreFeatureServiceCapabilitiesPtr);

	private static native boolean nativeGetSupportsSync(long runtimecoreFeatureServiceCapabilitiesPtr);

	private static native boolean nativeGetSupportsUpdate(long runtimecoreFeatureServiceCapabilitiesPtr);

	public long getHandle() {
		return handle;
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Skips the native release for an unset handle. Zeroing handle afterwards makes later
			// getter calls pass 0.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	public static CoreFeatureServiceCapabilities fromHandle(long ptr) {
		CoreFeatureServiceCapabilities result = null;
		if (ptr != 0) {
			result = new CoreFeatureServiceCapabilities();
			// A new instance's handle starts at 0, so this branch does not fire and ptr is simply
			// adopted.
			if (result.handle != 0) {
				nativeDestroy(result.handle);
			}
			result.handle = ptr;
		}
		return result;
	}

	public boolean getSupportsCreate() {
		return nativeGetSupportsCreate(getHandle());
	}

	public boolean getSupportsDelete() {
		return nativeGetSupportsDelete(getHandle());
	}

	public boolean getSupportsEditing() {
		return nativeGetSupportsEditing(getHandle());
	}

	public boolean getSupportsQuery() {
		return nativeGetSupportsQuery(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		try {
			// A failure in dispose is reported to standard error and not rethrown, and
			// super.finalize() still runs.
			dispose();
		} catch (final Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFeatureServiceCapabilities.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public boolean getSupportsSync() {
		return nativeGetSupportsSync(getHandle());
	}

	public boolean getSupportsUpdate() {
		return nativeGetSupportsUpdate(getHandle());
	}

}
