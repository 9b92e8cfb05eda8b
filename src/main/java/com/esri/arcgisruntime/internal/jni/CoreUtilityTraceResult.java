/*
 * Base wrapper for native trace results. fromHandle reads the object type that native code reports
 * for a handle and delegates to the element, function or geometry result wrapper's fromHandle.
 * Warnings and the object type are read from native code, and the native object is released once
 * from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceResult
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

        public CoreUtilityTraceResult() {
	}

	public static CoreUtilityTraceResult fromHandle(long handle) 
	{
		CoreUtilityTraceResult ret = null;
		if (handle != 0)
		{
			// The type is read from the raw handle before any wrapper exists, so the subclass
			// chosen depends only on native code. Example: a handle whose type maps to
			// UTILITYFUNCTIONTRACERESULT goes to CoreUtilityFunctionTraceResult.fromHandle.
			UtilityTraceResultObjectType objectType = UtilityTraceResultObjectType.fromValue(nativeGetObjectType(handle));
			switch (objectType)
			{
				case UTILITYELEMENTTRACERESULT:			
				{
					ret =  CoreUtilityElementTraceResult.fromHandle(handle);
					break;
				}
				case UTILITYFUNCTIONTRACERESULT:			
				{
					ret =  CoreUtilityFunctionTraceResult.fromHandle(handle);
					break;
				}
				case UTILITYGEOMETRYTRACERESULT:			
				{
					ret =  CoreUtilityGeometryTraceResult.fromHandle(handle);
					break;
				}
				// Any other type throws UnsupportedOperationException, and the handle is neither
				// adopted nor destroyed.
				default:
				{
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "+objectType.toString());
				}
			}
		}
		return ret;
	}
    
    
    public long getHandle() { return handle; }
    public UtilityTraceResultObjectType getObjectType() { return UtilityTraceResultObjectType.fromValue(nativeGetObjectType(getHandle())); }
    
    /**
     * Warnings are wrapped as a CoreArray rather than a CoreVector.
     */
    public CoreArray getWarnings() { return CoreArray.fromHandle(nativeGetWarnings(getHandle())); }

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
    
    public static native void nativeDestroy(long handle);
	private static native int nativeGetObjectType(long thisHandle);
	private static native long nativeGetWarnings(long thisHandle);
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceResult.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    

}
