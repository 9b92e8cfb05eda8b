/*
 * Wraps a native function-barrier object that pairs a trace function with a comparison operator
 * and a value element. The three-argument constructor creates it in native code, the no-argument
 * constructor leaves the handle at 0, and fromHandle adopts a handle. Getters wrap returned
 * handles in new objects, and the native object is released once from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunctionBarrier
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

        public CoreUtilityTraceFunctionBarrier() {
	}

	public static CoreUtilityTraceFunctionBarrier fromHandle(long handle) 
	{
		CoreUtilityTraceFunctionBarrier ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceFunctionBarrier();
			// ret.handle is still 0 after the no-argument constructor, so this branch destroys
			// nothing.
			if (ret.handle != 0)
				nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}
    
    public UtilityAttributeComparisonOperator getComparisonOperator() { return UtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle())); }
    
    public long getHandle() { return handle; }
    /**
     * Returns a new CoreUtilityTraceFunction that owns the returned handle and will destroy it
     * when finalized.
     */
    public CoreUtilityTraceFunction getTraceFunction() { return CoreUtilityTraceFunction.fromHandle(nativeGetTraceFunction(getHandle())); }
    
    public CoreElement getValue() { return CoreElement.fromHandle(nativeGetValue(getHandle())); }
    
    		/**
    		 * comparisonOperator has no null check and throws NullPointerException when null; the
    		 * trace function and value fall back to 0.
    		 */
    		public CoreUtilityTraceFunctionBarrier(CoreUtilityTraceFunction traceFunction, UtilityAttributeComparisonOperator comparisonOperator, CoreElement value)
		{
			handle = nativeCreateWithTraceFunction(traceFunction != null ? traceFunction.getHandle() : 0, comparisonOperator.getValue(), value != null ? value.getHandle() : 0);
		}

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

    private static native long nativeCreateWithTraceFunction(long traceFunction, int comparisonOperator, long value);
	public static native void nativeDestroy(long handle);
	private static native int nativeGetComparisonOperator(long thisHandle);
	private static native long nativeGetTraceFunction(long thisHandle);
	private static native long nativeGetValue(long thisHandle);
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionBarrier.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    

}
