/*
 * Wraps a native trace-filter object whose barrier condition, bitset attribute, nearest-neighbour
 * setting, function barriers and traversability scope are read and written through static native
 * methods keyed by the handle. Construction creates a native object, and fromHandle swaps that
 * object for an adopted handle. The native object is released once from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFilter
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle = nativeCreate();

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

	public static CoreUtilityTraceFilter fromHandle(long handle) 
	{
		CoreUtilityTraceFilter ret = null;
		if (handle != 0)
		{
			// The native object just created by the field initializer is destroyed before the
			// given handle is adopted. From then on the wrapper owns the adopted handle.
			ret = new CoreUtilityTraceFilter();
			if (ret.handle != 0)
				nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}
    
    public CoreUtilityTraceCondition getBarriers() { return CoreUtilityTraceCondition.fromHandle(nativeGetBarriers(getHandle())); }
    

    public CoreSoldaNiaAttribute getBitsetNetworkAttribute() { return CoreSoldaNiaAttribute.fromHandle(nativeGetBitsetNetworkAttribute(getHandle())); }
    

    public CoreVector getFunctionBarriers() { return CoreVector.fromHandle(nativeGetFunctionBarriers(getHandle())); }
    
    public long getHandle() { return handle; }
    public CoreUtilityNearestNeighbor getNearestNeighbor() { return CoreUtilityNearestNeighbor.fromHandle(nativeGetNearestNeighbor(getHandle())); }
    
    /**
     * A null condition reaches native code as handle 0.
     */
    public void setBarriers(CoreUtilityTraceCondition filterBarriers) { nativeSetBarriers(getHandle(), filterBarriers != null ? filterBarriers.getHandle() : 0); }
    

    public void setBitsetNetworkAttribute(CoreSoldaNiaAttribute bitsetNetworkAttribute) { nativeSetBitsetNetworkAttribute(getHandle(), bitsetNetworkAttribute != null ? bitsetNetworkAttribute.getHandle() : 0); }
    

    public void setNearestNeighbor(CoreUtilityNearestNeighbor nearestNeighbor) { nativeSetNearestNeighbor(getHandle(), nearestNeighbor != null ? nearestNeighbor.getHandle() : 0); }
    
	// releases the native handle only once
	private void dispose()
	{
		// Only the first call gets past compareAndSet, so the handle is destroyed at most once and
		// then reads 0.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

    	private static native long nativeGetBarriers(long thisHandle);
	private static native long nativeGetBitsetNetworkAttribute(long thisHandle);
	private static native long nativeGetNearestNeighbor(long thisHandle);
	private static native void nativeSetBarriers(long thisHandle, long value);
	private static native void nativeSetBitsetNetworkAttribute(long thisHandle, long value);
	private static native void nativeSetNearestNeighbor(long thisHandle, long value);
	private static native void nativeSetScope(long thisHandle, int value);
	private static native long nativeCreate();
	public static native void nativeDestroy(long handle);
	private static native long nativeGetFunctionBarriers(long thisHandle);
	private static native int nativeGetScope(long thisHandle);
	    /**
	     * Unlike the object setters, there is no null check: a null scope throws
	     * NullPointerException at scope.getValue() before native code is called. Only the enum's
	     * int value crosses to native code.
	     */
	    public void setScope(TraversabilityScope scope) { nativeSetScope(getHandle(), scope.getValue()); }

/**
 * Exceptions from dispose are printed rather than thrown, and super.finalize still runs.
 */
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFilter.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    
        /**
         * The int from native code is turned back into the enum by TraversabilityScope.fromValue.
         */
        public TraversabilityScope getScope() { return TraversabilityScope.fromValue(nativeGetScope(getHandle())); }

}
