/*
 * Wraps a native KML viewpoint held through a long handle. The static create methods pass their
 * arguments to native constructors and hand the returned handle to fromHandle, which builds the
 * Java wrapper. The getters pass the handle to native getters, converting integer codes to enum
 * values and point handles to CorePoint wrappers. When the garbage collector finalizes an
 * instance, releaseHandle destroys the native object at most once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLViewpoint
{
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	// keep track of whether the native handle has been released
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Zero means no native object; fromHandle sets it, and releaseHandle resets it to zero after
	 * destroying the native object.
	 */
	protected long handle;

	// Factory method
	public static CoreKMLViewpoint fromHandle(long raw) 
	{
		CoreKMLViewpoint inst = null;

		// A zero raw handle yields null instead of a wrapper, so each create method returns null
		// when the native constructor returns 0.
		if (raw != 0) {
			inst = new CoreKMLViewpoint();
			if (inst.handle != 0)
				nativeDestroy(inst.handle);
			// The wrapper now owns the native object, and its finalizer will destroy it.
			inst.handle = raw;
		}
		return inst;
	}


    public static native void nativeDestroy(long self);

    private static native int nativeGetAltitudeMode(long self);

    private static native long nativeCreateLookAtViewpoint(long pLocation, double heading, double pitch, double range, int mode);

    private static native long nativeCreateCameraViewpoint(long pLocation, double heading, double pitch, double roll, int mode);

    /**
     * Creates a KML viewpoint object from a Viewpoint
     */
    private static native long nativeCreateWithViewpoint(long pViewpoint);

    private static native double nativeGetHeading(long self);

    private static native long nativeGetLocation(long self);

    private static native double nativeGetPitch(long self);

    private static native double nativeGetRange(long self);

    private static native double nativeGetRoll(long self);

    private static native int nativeGetType(long self);

    public KMLAltitudeMode getAltitudeMode() {
    	return KMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
    }	

    /**
     * A null location is sent as handle 0; altitudeMode must not be null because getValue is
     * called on it.
     */
    public static CoreKMLViewpoint createLookAtViewpoint(CorePoint location,
                                                         double heading,
                                                         double pitch,
                                                         double range,
                                                         KMLAltitudeMode altitudeMode) {
        return CoreKMLViewpoint.fromHandle(nativeCreateLookAtViewpoint(
                (location != null) ? location.getHandle() : 0, heading, pitch, range, altitudeMode.getValue()));
    }

    public static CoreKMLViewpoint createCameraViewpoint(CorePoint location,
                                                         double heading,
                                                         double pitch,
                                                         double roll,
                                                         KMLAltitudeMode altitudeMode) {
        return CoreKMLViewpoint.fromHandle(nativeCreateCameraViewpoint(
                (location != null) ? location.getHandle() : 0, heading, pitch, roll, altitudeMode.getValue()));
    }

	/**
	 * Creates a KML viewpoint object from a Viewpoint
	 */
	public static CoreKMLViewpoint fromViewpoint(CoreViewpoint viewpoint) {
		// A null viewpoint is sent to the native constructor as handle 0.
		return CoreKMLViewpoint.fromHandle(nativeCreateWithViewpoint((viewpoint != null) ? viewpoint.getHandle() : 0));
	}

	/**
	 * Clean up native code and other resources owned.
	 */
	private void releaseHandle() {
		// compareAndSet lets only the first call destroy the handle, so repeated or concurrent
		// calls never free the native object twice.
		if (mDisposed.compareAndSet(false, true)) {

			// Destroy the native handle
			if (getHandle() != 0)
				nativeDestroy(getHandle());

			// Clear the handle
			handle = 0;
		}
	}
	
	/**
	 * Gets the handle to pass back to native methods
	 * @return The handle as a long
	 */
	public long getHandle() {
		return handle;
	}

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

	public CorePoint getLocation() {
		return CorePoint.fromHandle(nativeGetLocation(getHandle()));
	}

    public double getPitch() {
        return nativeGetPitch(getHandle());
    }

    /**
     * Finalize Java GC.
     */
    @Override public void finalize() throws Throwable
    {
            try
            {
                    releaseHandle();
            }
            catch (Exception ex)
            {
                   // The exception is printed to standard error rather than thrown, and the
                   // finally block still runs the superclass finalizer.
                   System.err.println("Error - exception thrown in finalizer of CoreKMLViewpoint.\n" + ex.getMessage());
                   ex.printStackTrace ();
            }
            finally
            {
                    super.finalize();
            }
    }

    public double getRange () {
        return nativeGetRange(getHandle());
	}

    public double getRoll() {
        return nativeGetRoll(getHandle());
    }

    public ViewpointType getType() {
    	// The native integer code is mapped back to a ViewpointType enum value through fromValue.
    	return ViewpointType.fromValue(nativeGetType(getHandle()));
    }
}
