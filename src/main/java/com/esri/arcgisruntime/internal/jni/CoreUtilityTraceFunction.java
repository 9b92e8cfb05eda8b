/*
 * Wraps a native trace-function object built from a function type, a network attribute and an
 * optional condition. The no-argument constructor leaves the handle at 0 and creates nothing. The
 * other two constructors create the native object, and fromHandle adopts an existing one. Enum
 * values cross to native code as ints, and the object is released once from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunction
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Stays 0 until a creating constructor or fromHandle sets it.
	 */
	protected long handle;

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

        public CoreUtilityTraceFunction() {
	}

	public static CoreUtilityTraceFunction fromHandle(long handle) 
	{
		CoreUtilityTraceFunction ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceFunction();
			// ret.handle is 0 here because the no-argument constructor does not set it, so nothing
			// is destroyed before the handle is adopted.
			if (ret.handle != 0)
				nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}
    
    		/**
    		 * functionType is dereferenced without a null check, so null throws
    		 * NullPointerException; a null attribute is passed as 0.
    		 */
    		public CoreUtilityTraceFunction(UtilityTraceFunctionType functionType, CoreSoldaNiaAttribute networkAttribute)
		{
			handle = nativeCreateWithAttribute(functionType.getValue(), networkAttribute != null ? networkAttribute.getHandle() : 0);
		}
    public CoreUtilityTraceCondition getCondition() { return CoreUtilityTraceCondition.fromHandle(nativeGetCondition(getHandle())); }
    

    /**
     * The native int is mapped back to the enum through UtilityTraceFunctionType.fromValue.
     */
    public UtilityTraceFunctionType getFunctionType() { return UtilityTraceFunctionType.fromValue(nativeGetFunctionType(getHandle())); }
    
    public long getHandle() { return handle; }
    public CoreSoldaNiaAttribute getNetworkAttribute() { return CoreSoldaNiaAttribute.fromHandle(nativeGetNetworkAttribute(getHandle())); }
    
    public void setCondition(CoreUtilityTraceCondition traceCondition) { nativeSetCondition(getHandle(), traceCondition != null ? traceCondition.getHandle() : 0); }
    

    		/**
    		 * Uses the same mappings as the two-argument constructor, and a null condition is also
    		 * passed as 0.
    		 */
    		public CoreUtilityTraceFunction(UtilityTraceFunctionType functionType, CoreSoldaNiaAttribute networkAttribute, CoreUtilityTraceCondition traceCondition)
		{
			handle = nativeCreateWithAttributeAndCondition(functionType.getValue(), networkAttribute != null ? networkAttribute.getHandle() : 0, traceCondition != null ? traceCondition.getHandle() : 0);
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

    private static native long nativeCreateWithAttribute(int functionType, long networkAttribute);
	private static native long nativeCreateWithAttributeAndCondition(int functionType, long networkAttribute, long traceCondition);
	private static native long nativeGetCondition(long thisHandle);
	private static native void nativeSetCondition(long thisHandle, long value);
	public static native void nativeDestroy(long handle);
	private static native int nativeGetFunctionType(long thisHandle);
	private static native long nativeGetNetworkAttribute(long thisHandle);
/**
 * Exceptions from dispose are printed to standard error, and super.finalize runs regardless.
 */
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    

}
