/*
 * Wraps a native trace-configuration object behind a long handle and exposes its options as
 * getters and setters that forward to static native methods. Every construction creates a native
 * object through the field initializer, while fromHandle swaps that object for an adopted handle.
 * Object-valued getters pass the returned handle to the matching class's fromHandle, and
 * object-valued setters send the argument's handle, or 0 for null. The native object is released
 * from finalize through dispose, after which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceConfiguration
{
	/**
	 * Flag checked by dispose so that nativeDestroy runs at most once per instance, even if
	 * dispose is reached again or from two threads at once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Instance field initializers run after the static block below, so the runtime environment is
	 * initialized before this first native call. Every construction, including the one inside
	 * fromHandle, allocates a native object here.
	 */
	protected long handle = nativeCreate();

	static {
		// ensure that ArcGISRuntime is initialized
		ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * Returns null for a 0 handle. Otherwise the new wrapper takes ownership of the given handle
	 * and destroys it when finalized, so a caller must not release that handle separately.
	 */
	public static CoreUtilityTraceConfiguration fromHandle(long handle) 
	{
		CoreUtilityTraceConfiguration ret = null;
		if (handle != 0)
		{
			// The constructor has already created a native object through the field initializer,
			// and that object is destroyed before the handle is replaced. Example: construction
			// yields handle A and the caller passes B; A is destroyed and the wrapper keeps B.
			ret = new CoreUtilityTraceConfiguration();
			if (ret.handle != 0)
				nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}
    
    /**
     * Each call asks native code again and hands the result to
     * CoreUtilityDomainNetwork.fromHandle; nothing is cached on the Java side.
     */
    public CoreUtilityDomainNetwork getDomainNetwork() { return CoreUtilityDomainNetwork.fromHandle(nativeGetDomainNetwork(getHandle())); }
    

    public CoreUtilityTraceFilter getFilter() { return CoreUtilityTraceFilter.fromHandle(nativeGetFilter(getHandle())); }
    

    /**
     * Functions come back as a generic CoreVector, so their element type is not checked here.
     */
    public CoreVector getFunctions() { return CoreVector.fromHandle(nativeGetFunctions(getHandle())); }
    
    /**
     * All accessors read the handle through this method, and it returns 0 once dispose has run.
     */
    public long getHandle() { return handle; }
    public boolean getIgnoreBarriersAtStartingPoints() { return nativeGetIgnoreBarriersAtStartingPoints(getHandle()); }
    
    public boolean getIncludeBarriers() { return nativeGetIncludeBarriers(getHandle()); }
    

    public void setIncludeBarriers(boolean includeBarriers) { nativeSetIncludeBarriers(getHandle(), includeBarriers); }
    

    public void setIncludeContainers(boolean includeContainers) { nativeSetIncludeContainers(getHandle(), includeContainers); }
    

    public void setIncludeContent(boolean includeContent) { nativeSetIncludeContent(getHandle(), includeContent); }
    

    public void setIncludeIsolatedFeatures(boolean includeIsolatedFeatures) { nativeSetIncludeIsolatedFeatures(getHandle(), includeIsolatedFeatures); }
    

    public void setIncludeStructures(boolean includeStructures) { nativeSetIncludeStructures(getHandle(), includeStructures); }
    

    public void setValidateConsistency(boolean validateConsistency) { nativeSetValidateConsistency(getHandle(), validateConsistency); }
    

    /**
     * Object setters share one rule: a null argument reaches native code as handle 0, otherwise
     * the argument's current handle is passed.
     */
    public void setTargetTier(CoreUtilityTier targetTier) { nativeSetTargetTier(getHandle(), targetTier != null ? targetTier.getHandle() : 0); }
    

    public void setDomainNetwork(CoreUtilityDomainNetwork domainNetwork) { nativeSetDomainNetwork(getHandle(), domainNetwork != null ? domainNetwork.getHandle() : 0); }
    

    public void setFilter(CoreUtilityTraceFilter filter) { nativeSetFilter(getHandle(), filter != null ? filter.getHandle() : 0); }
    

    public void setIgnoreBarriersAtStartingPoints(boolean ignoreBarriersAtStartingPoints) { nativeSetIgnoreBarriersAtStartingPoints(getHandle(), ignoreBarriersAtStartingPoints); }
    

    public void setOutputCondition(CoreUtilityTraceCondition outputCondition) { nativeSetOutputCondition(getHandle(), outputCondition != null ? outputCondition.getHandle() : 0); }
    

    /**
     * Follows the same null-to-0 mapping as the other object setters.
     */
    public void setShortestPathNetworkAttribute(CoreSoldaNiaAttribute networkAttribute) { nativeSetShortestPathNetworkAttribute(getHandle(), networkAttribute != null ? networkAttribute.getHandle() : 0); }
    

    public void setSourceTier(CoreUtilityTier sourceTier) { nativeSetSourceTier(getHandle(), sourceTier != null ? sourceTier.getHandle() : 0); }
    

    public void setTraversability(CoreUtilityTraversability traversability) { nativeSetTraversability(getHandle(), traversability != null ? traversability.getHandle() : 0); }
    
	// releases the native handle only once
	private void dispose()
	{
		// compareAndSet flips the flag atomically, so only the first caller gets true and enters
		// this block; later calls do nothing. Setting the handle to 0 afterwards marks the wrapper
		// as released.
		if (mDisposed.compareAndSet(false, true))
		{
			// A wrapper whose handle is already 0 skips nativeDestroy but is still marked
			// disposed.
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

    	private static native long nativeGetDomainNetwork(long thisHandle);
	private static native long nativeGetFilter(long thisHandle);
	private static native long nativeGetFunctions(long thisHandle);
	private static native boolean nativeGetIgnoreBarriersAtStartingPoints(long thisHandle);
	private static native boolean nativeGetIncludeBarriers(long thisHandle);
	private static native void nativeSetDomainNetwork(long thisHandle, long value);
	private static native void nativeSetFilter(long thisHandle, long value);
	private static native void nativeSetIgnoreBarriersAtStartingPoints(long thisHandle, boolean value);
	private static native void nativeSetIncludeBarriers(long thisHandle, boolean value);
	private static native void nativeSetIncludeContainers(long thisHandle, boolean value);
	private static native void nativeSetIncludeContent(long thisHandle, boolean value);
	private static native void nativeSetIncludeIsolatedFeatures(long thisHandle, boolean value);
	private static native void nativeSetIncludeStructures(long thisHandle, boolean value);
	private static native void nativeSetOutputCondition(long thisHandle, long value);
	private static native void nativeSetShortestPathNetworkAttribute(long thisHandle, long value);
	private static native void nativeSetSourceTier(long thisHandle, long value);
	private static native void nativeSetTargetTier(long thisHandle, long value);
	private static native void nativeSetTraversability(long thisHandle, long value);
	private static native void nativeSetValidateConsistency(long thisHandle, boolean value);
	private static native long nativeCreate();
	/**
	 * Public, unlike the other native methods, so it can be called from outside this class.
	 */
	public static native void nativeDestroy(long handle);
	private static native boolean nativeGetIncludeContainers(long thisHandle);
	private static native boolean nativeGetIncludeContent(long thisHandle);
	private static native boolean nativeGetIncludeIsolatedFeatures(long thisHandle);
	private static native boolean nativeGetIncludeStructures(long thisHandle);
	private static native long nativeGetOutputAssetTypes(long thisHandle);
	private static native long nativeGetOutputCondition(long thisHandle);
	private static native long nativeGetPropagators(long thisHandle);
	private static native long nativeGetShortestPathNetworkAttribute(long thisHandle);
	private static native long nativeGetSourceTier(long thisHandle);
	private static native long nativeGetTargetTier(long thisHandle);
	private static native long nativeGetTraversability(long thisHandle);
	private static native boolean nativeGetValidateConsistency(long thisHandle);
/**
 * Finalization is the only caller of dispose here. Any exception from dispose is printed to
 * standard error instead of propagating, and super.finalize runs in the finally block either way.
 */
@Override
    public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n"+e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
    }
    
        /**
         * These getters follow the pattern above: boolean options return the native value
         * directly, and object options wrap the returned handle with the matching fromHandle.
         * Output asset types and propagators come back as an untyped CoreVector.
         */
        public boolean getIncludeContainers() { return nativeGetIncludeContainers(getHandle()); }public boolean getIncludeContent() { return nativeGetIncludeContent(getHandle()); }public boolean getIncludeIsolatedFeatures() { return nativeGetIncludeIsolatedFeatures(getHandle()); }public boolean getIncludeStructures() { return nativeGetIncludeStructures(getHandle()); }public CoreVector getOutputAssetTypes() { return CoreVector.fromHandle(nativeGetOutputAssetTypes(getHandle())); }public CoreUtilityTraceCondition getOutputCondition() { return CoreUtilityTraceCondition.fromHandle(nativeGetOutputCondition(getHandle())); }public CoreVector getPropagators() { return CoreVector.fromHandle(nativeGetPropagators(getHandle())); }public CoreSoldaNiaAttribute getShortestPathNetworkAttribute() { return CoreSoldaNiaAttribute.fromHandle(nativeGetShortestPathNetworkAttribute(getHandle())); }public CoreUtilityTier getSourceTier() { return CoreUtilityTier.fromHandle(nativeGetSourceTier(getHandle())); }public CoreUtilityTier getTargetTier() { return CoreUtilityTier.fromHandle(nativeGetTargetTier(getHandle())); }public CoreUtilityTraversability getTraversability() { return CoreUtilityTraversability.fromHandle(nativeGetTraversability(getHandle())); }public boolean getValidateConsistency() { return nativeGetValidateConsistency(getHandle()); }

}
