/*
 * Wraps a native iterator handle: hasNext, next and reset forward to native code, and next wraps
 * each returned element handle as a CoreElement. dispose, close and the finalizer all lead to
 * release, which frees the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIterator {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	public static native void nativeDestroy(long handle);

	// Wraps an existing native handle; the new wrapper takes ownership of it.
	public static CoreIterator fromHandle(long handle) {
		CoreIterator ret = null;
		// A zero handle yields null instead of an empty wrapper.
		if (0 != handle) {
			ret = new CoreIterator();
			if (0 != ret.handle) nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}

	public void dispose() {
		release();
	}
	private void release() {
		// The atomic flag stops a second call, such as finalize after close, from destroying the
		// handle again.
		if (mDisposed.compareAndSet(false, true)) {
			if (0 != getHandle()) nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public long getHandle() {
		return handle;
	}
	public boolean hasNext() {
		return nativeHasNext(getHandle());
	}
	private static native boolean nativeHasNext(long handle);
	public CoreElement next() {
		return CoreElement.fromHandle(nativeNext(getHandle()));
	}
	private static native long nativeNext(long handle);
	public void reset() {
		nativeReset(getHandle());
	}
	private static native void nativeReset(long handle);
	@Override
	public void finalize() throws Throwable {
		try {
			release();
		} catch (Exception e) {
			final String msg = "Error - exception thrown in finalizer of CoreIterator.\n" + e.getMessage();
			System.err.println(msg);
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public void close() {
		dispose();
	}
}
