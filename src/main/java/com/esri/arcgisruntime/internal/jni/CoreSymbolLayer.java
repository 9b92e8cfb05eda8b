/*
 * Wraps a native symbol layer behind a long handle and forwards its enabled and colour-locked
 * flags to native code. createFromHandle reads the native object type and picks the matching
 * wrapper class, and clone reuses it so a copy keeps its concrete type. The wrapper owns its
 * handle: the finalizer calls dispose, which destroys the native peer at most once and then zeroes
 * the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayer {

	/**
	 * Address of the native peer; zero means there is no peer, either because none was set or
	 * because dispose already destroyed it.
	 */
	protected long handle;

	/**
	 * Provides a thread-safe boolean value
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs when the class is initialised, before any of this class's static native methods can
		// be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle; otherwise the new wrapper adopts the handle, and its
	 * finalizer will later destroy that peer.
	 */
	public static CoreSymbolLayer wrap(long handle) {
		CoreSymbolLayer coreSymbolLayer = null;
		if (handle != 0) {
			coreSymbolLayer = new CoreSymbolLayer();
			// ensure no native peer is left behind
			if (coreSymbolLayer.handle != 0) {
				nativeDestroy(coreSymbolLayer.handle);
			}
			coreSymbolLayer.handle = handle;
		}
		return coreSymbolLayer;
	}

	/**
	 * A zero handle gives null. Otherwise the native type code selects the factory: a
	 * MARKERSYMBOLLAYER handle goes to CoreMarkerSymbolLayer.fromHandle, a plain SYMBOLLAYER is
	 * wrapped as this base class, and any type not listed throws UnsupportedOperationException.
	 */
	public static CoreSymbolLayer createFromHandle(long handle) {
		CoreSymbolLayer coreSymbolLayer = null;
		if (handle != 0) {
			SymbolLayerType objectType = SymbolLayerType.fromValue(CoreSymbolLayer.nativeGetObjectType(handle));
			switch(objectType) {
				case FILLSYMBOLLAYER:
					coreSymbolLayer = SymbolLayerHandle.fromHandle(handle);
					break;
				case HATCHFILLSYMBOLLAYER:
					coreSymbolLayer = CoreHatchFillSymbolLayer.fromHandle(handle);
					break;
				case MARKERSYMBOLLAYER:
					coreSymbolLayer = CoreMarkerSymbolLayer.fromHandle(handle);
					break;
				case PICTUREFILLSYMBOLLAYER:
					coreSymbolLayer = CorePictureFillSymbolLayer.fromHandle(handle);
					break;
				case PICTUREMARKERSYMBOLLAYER:
					coreSymbolLayer = CorePictureMarkerSymbolLayer.fromHandle(handle);
					break;
				case SOLIDFILLSYMBOLLAYER:
					coreSymbolLayer = CoreSolidFillSymbolLayer.fromHandle(handle);
					break;
				case SOLIDSTROKESYMBOLLAYER:
					coreSymbolLayer = CoreSolidStrokeSymbolLayer.fromHandle(handle);
					break;
				case STROKESYMBOLLAYER:
					coreSymbolLayer = CoreStrokeSymbolLayer.fromHandle(handle);
					break;
				case SYMBOLLAYER:
					coreSymbolLayer = wrap(handle);
					break;
				case VECTORMARKERSYMBOLLAYER:
					coreSymbolLayer = CoreVectorMarkerSymbolLayer.fromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " 
						+ objectType.toString());
			}
		}
		return coreSymbolLayer;
	}

	public void setColorLocked(boolean isColorLocked) {
		nativeSetColorLocked(getHandle(), isColorLocked);
	}

	@Override
	public CoreSymbolLayer clone() {
		// The native clone yields a new handle, and createFromHandle wraps it in the subclass that
		// matches its type.
		return createFromHandle(nativeClone(getHandle()));
	}

	public void setEnabled(boolean isEnabled) {
		nativeSetEnabled(getHandle(), isEnabled);
	}

	/**
	 * Called by the finalizer; destroys the native peer only once.
	 */
	private void dispose() {

		// compareAndSet lets only the first caller through, so a second call cannot destroy the
		// same peer twice; zeroing the handle afterwards makes later getHandle calls return 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	private static native long nativeClone(long address);
	public static native void nativeDestroy(long address);
	private static native boolean nativeGetColorLocked(long address);
	private static native boolean nativeGetEnabled(long address);
	private static native int nativeGetObjectType(long address);
	private static native void nativeSetColorLocked(long address, boolean isColorSwatchLocked);
	private static native void nativeSetEnabled(long address, boolean isEnabled);

	public boolean isColorLocked() {
		return nativeGetColorLocked(getHandle());

	}

	public boolean isEnabled() {
		return nativeGetEnabled(getHandle());

	}

	@Override
    public void finalize() throws Throwable {
		// An exception from dispose is printed rather than thrown, and super.finalize runs either
		// way.
		try {
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSymbolLayer.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	public long getHandle() {
		return handle;
	}

	public SymbolLayerType getObjectType() {
		return SymbolLayerType.fromValue(CoreSymbolLayer.nativeGetObjectType(getHandle()));
	}


}
