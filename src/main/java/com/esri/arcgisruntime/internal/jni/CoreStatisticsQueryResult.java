/*
 * Wraps a native statistics query result held as a long handle and exposes its contents only
 * through a native iterator. Wrappers are built by fromHandle, which adopts an existing nonzero
 * handle, and the finalizer calls dispose to release the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStatisticsQueryResult  {

	protected long handle;

	static {
    	ArcGISRuntimeEnvironment.initialize();
    }

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose() {
		// The atomic compare-and-set lets nativeDestroy run at most once, even if dispose is
		// reached again; the handle is then zeroed.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	public CoreStatisticsQueryResult() {

	}

	public static CoreStatisticsQueryResult fromHandle(long handle) {
		
		CoreStatisticsQueryResult ret = null;
		// A zero handle yields null rather than an empty wrapper.
		if (handle != 0) {
			ret = new CoreStatisticsQueryResult();
			
			if (ret.handle != 0L) {
				nativeDestroy(ret.handle);
			}
			
			ret.handle = handle;
		}
		return ret;
	}
	
	private static native long nativeGetIterator(long handle);
	/**
	 * Gets a CoreIterator for the CoreStatisticsQueryResult
	 */
	public CoreIterator getIterator() {
	
		return CoreIterator.fromHandle(nativeGetIterator(this.getHandle()));
	
	
	}
	public long getHandle() {
		return this.handle;
	}


	@Override
	/**
	 * ensures handle is disposed
	 */
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}

}
