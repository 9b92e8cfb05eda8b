/*
 * Wraps a native fence-parameters object and turns a raw handle into a wrapper chosen by the
 * native object type. fromGeoElement asks native code to build parameters from a geo element and a
 * buffer distance. It then routes the returned handle through the same fromHandle dispatch, which
 * hands it to the CoreFeatureFenceParameters, CoreGraphicFenceParameters or
 * CoreGraphicsOverlayFenceParameters factory. The finalizer destroys the native object once
 * through nativeDestroy.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFenceParameters {

	private static native long nativeCreateFromGeoElement(long geoElement, double bufferDistance);

	public static native void nativeDestroy(long t);

	private static native double nativeGetBufferDistance(long fenceParameters);

	private static native int nativeGetObjectType(long fenceParameters);

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Get the CoreFenceParameters subclass wrapper for a handle. Throws
	 * UnsupportedOperationException if the handle's object type is not supported.
	 *
	 * @param handle
	 *            fenceparameter handle
	 * @return fenceparameter that contains the handle
	 */

	public static CoreFenceParameters fromHandle(long handle) {
		CoreFenceParameters coreFenceParameters = null;
		// A 0 handle returns null without querying the native type.
		if (handle != 0) {
			// The native type code is read before any wrapper exists, so the native object, not
			// the caller, decides which factory builds the wrapper.
			FenceParametersType type = FenceParametersType.fromValue(CoreFenceParameters.nativeGetObjectType(handle));
			switch (type) {
			case FEATUREFENCEPARAMETERS:
				coreFenceParameters = CoreFeatureFenceParameters.fromHandle(handle);
				break;
			case GRAPHICFENCEPARAMETERS:
				coreFenceParameters = CoreGraphicFenceParameters.fromHandle(handle);
				break;
			case GRAPHICSOVERLAYFENCEPARAMETERS:
				coreFenceParameters = CoreGraphicsOverlayFenceParameters.fromHandle(handle);
				break;
			// Any type value without a matching case throws instead of falling back to a
			// base-class wrapper.
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return coreFenceParameters;
	}

	/**
	 * Creates a CoreFenceParameters
	 * 
	 * @param geoElement
	 *            the CoreGeoElement to construct the this from
	 * @param distance
	 *            the buffer distance
	 * @return fenceparameter
	 */
	public static CoreFenceParameters fromGeoElement(CoreElement geoElement, double distance) {
		// A null geoElement is sent as handle 0. Whatever handle comes back goes through
		// fromHandle, so a 0 result makes this method return null.
		return CoreFenceParameters
				.fromHandle(CoreFenceParameters.nativeCreateFromGeoElement(geoElement != null ? geoElement.getHandle() : 0, distance));
	}

	private void dispose() {
		// compareAndSet lets only the first caller destroy the native object. The handle is zeroed
		// afterwards, so later calls to getHandle see 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				CoreFenceParameters.nativeDestroy(this.getHandle());
			}
			handle = 0;
		}
	}

	public double getBufferDistance() {
		return CoreFenceParameters.nativeGetBufferDistance(this.getHandle());
	}

	public long getHandle() {
		return handle;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFenceParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * The type is queried from native code on every call; nothing is cached.
	 */
	public FenceParametersType getObjectType() {
		return FenceParametersType.fromValue(CoreFenceParameters.nativeGetObjectType(getHandle()));
	}

}
