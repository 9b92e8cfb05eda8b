package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around native symbol reference properties; each constructor allocates a native peer
 * that the finalizer destroys once.
 */
public class CoreSymbolReferenceProperties {

	protected long handle;

	/**
	 * Provides a thread-safe boolean value
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Constructor to create a native object from Java.
	 */
	public CoreSymbolReferenceProperties() {

		handle = nativeCreate();
	}

	/**
	 * Creates a Java object from a native peer.
	 */
	public  static CoreSymbolReferenceProperties wrap(long handle) {
		CoreSymbolReferenceProperties coreSymbolReferenceProperties = null;
		if (handle != 0) {
			// The no-argument constructor allocates a native object of its own, which is destroyed
			// just below before the passed handle replaces it.
			coreSymbolReferenceProperties = new CoreSymbolReferenceProperties();
			// ensure the native peer created by the constructor is not left behind
			if (coreSymbolReferenceProperties.handle != 0) {
				nativeDestroy(coreSymbolReferenceProperties.handle);
			}
			// From here on the wrapper owns the handle and frees it in its finalizer.
			coreSymbolReferenceProperties.handle = handle;
		}
		return coreSymbolReferenceProperties;
	}

	/** 
	 *	Accessor for handle member.
	 *
	 *	@return handle to underlying native object.
	 */
	public long getHandle() {
		return handle;
	}

	public void setMinScale(double minScale) {
		nativeSetMinScale(getHandle(), minScale);
	}

	/**
	 * Scales are passed to the native side unchanged; no ordering between min and max is enforced
	 * here.
	 */
	public CoreSymbolReferenceProperties(double minScale, double maxScale) {
		handle = nativeCreateWithMinMaxScale(minScale, maxScale);
	}

	public void setMaxScale(double maxScale) {
		nativeSetMaxScale(getHandle(), maxScale);
	}

	/**
	 * Called by the finalizer; destroys the native peer only once.
	 */
	private void dispose() {

		// Only the first call gets past compareAndSet, so the native peer is freed at most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	private static native long nativeCreate();
	private static native long nativeCreateWithMinMaxScale(double minScale, double maxScale);
	public static native void nativeDestroy(long address);
	private static native double nativeGetMaxScale(long address);
	private static native double nativeGetMinScale(long address);
	private static native void nativeSetMaxScale(long address, double maxScale);
	private static native void nativeSetMinScale(long address, double minScale);

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());

	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());

	}

	@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSymbolReferenceProperties.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

}
