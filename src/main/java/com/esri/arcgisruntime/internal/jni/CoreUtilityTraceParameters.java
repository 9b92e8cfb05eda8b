/*
 * Wraps a native trace-parameters object, created from a named trace configuration plus a
 * CoreArray of starting locations, or from a trace type plus a CoreVector of starting locations.
 * Barriers, filter barriers, result types and starting locations are fetched from native code as
 * CoreVector wrappers on each call. There is no fromHandle here, so instances come only from the
 * constructors, and the native object is released once from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceParameters
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

        /**
         * Creates no native object, so the handle stays 0.
         */
        public CoreUtilityTraceParameters() {
	}
    
    /**
     * Each call asks native code for the collection and wraps the returned handle; nothing is
     * cached on the Java side.
     */
    public CoreVector getBarriers() { return CoreVector.fromHandle(nativeGetBarriers(getHandle())); }
    
    public CoreVector getFilterBarriers() { return CoreVector.fromHandle(nativeGetFilterBarriers(getHandle())); }
    
    public long getHandle() { return handle; }
    public CoreVector getResultTypes() { return CoreVector.fromHandle(nativeGetResultTypes(getHandle())); }
    
    public CoreVector getStartingLocations() { return CoreVector.fromHandle(nativeGetStartingLocations(getHandle())); }
    
    
    /**
     * A null configuration reaches native code as handle 0.
     */
    public void setTraceConfiguration(CoreUtilityTraceConfiguration traceConfiguration) { nativeSetTraceConfiguration(getHandle(), traceConfiguration != null ? traceConfiguration.getHandle() : 0); }
    
	// releases the native handle only once
	private void dispose()
	{
		// Only the first call destroys the handle, and the handle reads 0 afterwards.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

    		/**
    		 * Both arguments fall back to 0 when null.
    		 */
    		public CoreUtilityTraceParameters(CoreUtilityNamedTraceConfiguration namedTraceConfiguration, CoreArray startingLocations)
		{
			handle = nativeCreateWithNamedTraceConfigurationAndStartingLocations(namedTraceConfiguration != null ? namedTraceConfiguration.getHandle() : 0, startingLocations != null ? startingLocations.getHandle() : 0);
		}
    
		/**
		 * traceType is dereferenced for its int value, so null throws NullPointerException; null
		 * starting locations are passed as 0.
		 */
		public CoreUtilityTraceParameters(UtilityTraceType traceType, CoreVector startingLocations)
		{
			handle = nativeCreateWithStartingLocations(traceType.getValue(), startingLocations != null ? startingLocations.getHandle() : 0);
		}
    private static native void nativeSetTraceConfiguration(long thisHandle, long value);
	private static native long nativeCreateWithNamedTraceConfigurationAndStartingLocations(long namedTraceConfiguration, long startingLocations);
	private static native long nativeCreateWithStartingLocations(int traceType, long startingLocations);
	public static native void nativeDestroy(long handle);
	private static native long nativeGetBarriers(long thisHandle);
	private static native long nativeGetFilterBarriers(long thisHandle);
	private static native long nativeGetResultTypes(long thisHandle);
	private static native long nativeGetStartingLocations(long thisHandle);
	private static native long nativeGetTraceConfiguration(long thisHandle);
	private static native int nativeGetTraceType(long thisHandle);
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceParameters.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    
        /**
         * Returns a new CoreUtilityTraceConfiguration that owns the returned handle, or null when
         * native code returns 0. The trace type is mapped back from its int through
         * UtilityTraceType.fromValue.
         */
        public CoreUtilityTraceConfiguration getTraceConfiguration() { return CoreUtilityTraceConfiguration.fromHandle(nativeGetTraceConfiguration(getHandle())); }public UtilityTraceType getTraceType() { return UtilityTraceType.fromValue(nativeGetTraceType(getHandle())); }

}
