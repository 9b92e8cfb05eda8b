/*
 * Wraps a native KML geometry that combines a core geometry with an altitude mode and extrude and
 * tessellate flags. Its getters read each property back from native code on every call, mapping
 * ints to enums. The native object is destroyed once, from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLGeometry {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Makes dispose do its work only once, even if it is reached more than once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	/**
	 * Creates no native object, so handle stays zero until fromHandle sets it.
	 */
	public CoreKMLGeometry() {
		super();
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreKMLGeometry fromHandle(long pointer) {
		CoreKMLGeometry instance = null;
		if (pointer != 0) {
			instance = new CoreKMLGeometry();
			if (instance.handle != 0L) {
				nativeDestroy(instance.handle);
			}
			instance.handle = pointer;
		}
		return instance;
	}

    public CoreKMLGeometry(CoreGeometry geometry, KMLAltitudeMode altitudeMode, boolean isExtruded, boolean isTessellated) {
        super();
        // altitudeMode must not be null, because its value is read directly. A null geometry is
        // passed as handle 0.
        handle = nativeCreateWithIsExtrudedAndIsTessellated(geometry != null ? geometry.getHandle() : 0L, altitudeMode.getValue(), isExtruded, isTessellated);
    }

    /**
     * Only reached from finalize. Zeroing handle afterwards makes later getHandle calls return 0.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L){
                nativeDestroy(getHandle());
            }
            this.handle = 0L;
        }
    }

    private static native long nativeCreateWithIsExtrudedAndIsTessellated(long geometryHandle, int altitudeMode, boolean isExtruded,
            boolean isTessellated);

    public static native void nativeDestroy(long handle);

    private static native int nativeGetAltitudeMode(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native boolean nativeGetIsExtruded(long handle);

    private static native boolean nativeGetIsTessellated(long handle);

    private static native int nativeGetType(long handle);

    public KMLAltitudeMode getAltitudeMode() {
        int value = nativeGetAltitudeMode(getHandle());
        KMLAltitudeMode result = KMLAltitudeMode.fromValue(value);
        return result;
    }

    public CoreGeometry getGeometry() {
        // Each call wraps the native result in a new CoreGeometry object.
        long geometryHandle = nativeGetGeometry(getHandle());
        CoreGeometry result = CoreGeometry.fromHandle(geometryHandle);
        return result;
    }

    public long getHandle() {
		return handle;
	}

    public boolean isExtruded() {
        boolean value = nativeGetIsExtruded(getHandle());
        boolean result = (boolean) value;
        return result;
    }

    public boolean isTessellated() {
        boolean value = nativeGetIsTessellated(getHandle());
        boolean result = (boolean) value;
        return result;
    }

    @Override
    public void finalize() throws Throwable {
	    try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLGeometry.\n" + e.getMessage());
         	e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public KMLGeometryType getType() {
        // The native int is mapped through KMLGeometryType.fromValue.
        int value = nativeGetType(getHandle());
        KMLGeometryType result = KMLGeometryType.fromValue(value);
        return result;
    }

}
