/*
 * Wraps a native traversability object that holds a barrier condition, function barriers and a
 * scope. The no-argument constructor creates the native object, and fromHandle discards that
 * object for an adopted handle. Scope crosses to native code as the enum's int value, and the
 * object is released once from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraversability
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

	public static CoreUtilityTraversability fromHandle(long handle) 
	{
		CoreUtilityTraversability ret = null;
		if (handle != 0)
		{
			// This no-argument constructor calls nativeCreate, so the check finds a nonzero handle
			// and destroys that object before the given handle is adopted.
			ret = new CoreUtilityTraversability();
			if (ret.handle != 0)
				nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}
    
    public CoreUtilityTraceCondition getBarriers() { return CoreUtilityTraceCondition.fromHandle(nativeGetBarriers(getHandle())); }
    
    public CoreVector getFunctionBarriers() { return CoreVector.fromHandle(nativeGetFunctionBarriers(getHandle())); }
    
    public long getHandle() { return handle; }
    /**
     * Null barriers reach native code as handle 0.
     */
    public void setBarriers(CoreUtilityTraceCondition barriers) { nativeSetBarriers(getHandle(), barriers != null ? barriers.getHandle() : 0); }
    
	// releases the native handle only once
	private void dispose()
	{
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

    	private static native long nativeGetBarriers(long thisHandle);
	private static native long nativeGetFunctionBarriers(long thisHandle);
	private static native void nativeSetBarriers(long thisHandle, long value);
	public static native void nativeDestroy(long handle);
	private static native long nativeCreate();
	private static native int nativeGetScope(long thisHandle);
	    /**
	     * There is no null check here, so a null scope throws NullPointerException before native
	     * code is called.
	     */
	    public void setScope(TraversabilityScope scope) { nativeSetScope(getHandle(), scope.getValue()); }
	private static native void nativeSetScope(long thisHandle, int value);
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraversability.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    
        /**
         * The static initializer has already run by this point, so the runtime is initialized
         * before nativeCreate.
         */
        public CoreUtilityTraversability() {
		handle = nativeCreate();
	}
    
        /**
         * The native int is mapped back to the enum through TraversabilityScope.fromValue.
         */
        public TraversabilityScope getScope() { return TraversabilityScope.fromValue(nativeGetScope(getHandle())); }

}
