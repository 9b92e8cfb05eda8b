/*
 * Wraps a native load-settings object through a long handle: the constructor allocates it,
 * fromHandle adopts one made elsewhere, and each getter and setter passes the handle to a static
 * native method. Enum values cross the boundary as ints, using fromValue on the way in and
 * getValue on the way out. The handle is the only state. dispose, reached here only from finalize,
 * destroys the native object once and zeroes the handle, so any later call passes 0 to native
 * code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreLoadSettings class
 * 
 */
public class CoreLoadSettings
{
	//Load the native libraries
	static { ArcGISRuntimeEnvironment.initialize(); }
	
	/**
	 * Guards dispose so the native object is destroyed at most once, even if two callers race;
	 * compareAndSet lets only the first caller through.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native pointer to the settings object; 0 means there is none or it was already disposed. It
	 * is protected, so subclasses and classes in this package can read and replace it.
	 */
	protected long handle;


	
	/**
	 * Returns null for a 0 handle instead of a wrapper around nothing; otherwise the returned
	 * instance owns the given handle and destroys it when finalized.
	 */
	public static CoreLoadSettings fromHandle(long handle) {
	
		CoreLoadSettings instance = null;
		if (handle != 0) {

			// The no-arg constructor calls nativeCreate, so this instance already holds a freshly
			// allocated native object.
			instance = new CoreLoadSettings();
		
			// That fresh object would leak once its handle is overwritten, so it is destroyed
			// first.
			if (instance.handle != 0) {
				CoreLoadSettings.nativeDestroy(instance.handle);
			}
			
			instance.handle = handle;
		}
		return instance;
	}

	
	public CoreLoadSettings() {
	
		// Each instance built this way owns a newly allocated native object.
		handle = nativeCreate();
	}
	
	//region Methods

	public FeatureRequestMode getFeatureRequestMode() {
		// The native int is mapped back to the enum by fromValue; the other enum getters do the
		// same.
		return FeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
	}

	public CoreFeatureServiceSessionType getFeatureServiceSessionType() {
		return CoreFeatureServiceSessionType.fromValue(nativeGetFeatureServiceSessionType(getHandle()));
	}

	public CoreFeatureTilingMode getFeatureTilingMode() {
		return CoreFeatureTilingMode.fromValue(nativeGetFeatureTilingMode(getHandle()));
	}

	public long getHandle() {
	
		return handle;
	}

	public FeatureRenderingMode getPreferredPointFeatureRenderingMode() {
		return FeatureRenderingMode.fromValue(nativeGetPreferredPointFeatureRenderingMode(getHandle()));
	}

	public FeatureRenderingMode getPreferredPolygonFeatureRenderingMode() {
		return FeatureRenderingMode.fromValue(nativeGetPreferredPolygonFeatureRenderingMode(getHandle()));
	}

	public FeatureRenderingMode getPreferredPolylineFeatureRenderingMode() {
		return FeatureRenderingMode.fromValue(nativeGetPreferredPolylineFeatureRenderingMode(getHandle()));
	}

	public boolean getUseAdvancedSymbology() {
		return nativeGetUseAdvancedSymbology(getHandle());

	}

	/**
	 * A null mode throws NullPointerException at getValue before anything reaches native code; the
	 * same holds for the other enum setters.
	 */
	public void setFeatureRequestMode(FeatureRequestMode featureRequestMode) {
		nativeSetFeatureRequestMode(getHandle(),featureRequestMode.getValue());
	}

	public void setFeatureServiceSessionType(CoreFeatureServiceSessionType sessionType) {
		nativeSetFeatureServiceSessionType(getHandle(),sessionType.getValue());
	}

	public void setFeatureTilingMode(CoreFeatureTilingMode featureTilingMode) {
		nativeSetFeatureTilingMode(getHandle(),featureTilingMode.getValue());
	}

	public void setPreferredPointFeatureRenderingMode(FeatureRenderingMode renderingMode) {
		nativeSetPreferredPointFeatureRenderingMode(getHandle(),renderingMode.getValue());
	}

	public void setPreferredPolygonFeatureRenderingMode(FeatureRenderingMode renderingMode) {
		nativeSetPreferredPolygonFeatureRenderingMode(getHandle(),renderingMode.getValue());
	}

	public void setPreferredPolylineFeatureRenderingMode(FeatureRenderingMode renderingMode) {
		nativeSetPreferredPolylineFeatureRenderingMode(getHandle(),renderingMode.getValue());
	}

	public void setUseAdvancedSymbology(boolean match) {
		nativeSetUseAdvancedSymbology(getHandle(),match);

	}

	/**
	 * Only the first call gets past compareAndSet. The native destroy is skipped for a 0 handle,
	 * and the handle is cleared afterwards so later getters pass 0 rather than a freed pointer.
	 */
	private void dispose()	{
		
		if (this.mDisposed.compareAndSet(false, true)) {
			
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle()); 
			}
			
			this.handle = 0;
		}
	}
	
	
	//endregion

	//region EndNativeCreateMethods
	private static native long nativeCreate();
	//endregion
	
	//region NativeMethods

	private static native int nativeGetFeatureRequestMode(long handle);
	private static native int nativeGetFeatureServiceSessionType(long handle);
	private static native int nativeGetFeatureTilingMode(long handle);
	private static native int nativeGetPreferredPointFeatureRenderingMode(long handle);
	private static native int nativeGetPreferredPolygonFeatureRenderingMode(long handle);
	private static native int nativeGetPreferredPolylineFeatureRenderingMode(long handle);
	private static native boolean nativeGetUseAdvancedSymbology(long handle);
	private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);
	private static native void nativeSetFeatureServiceSessionType(long handle, int sessionType);
	private static native void nativeSetFeatureTilingMode(long handle, int featureTilingMode);
	private static native void nativeSetPreferredPointFeatureRenderingMode(long handle, int renderingMode);
	private static native void nativeSetPreferredPolygonFeatureRenderingMode(long handle, int renderingMode);
	private static native void nativeSetPreferredPolylineFeatureRenderingMode(long handle, int renderingMode);
	private static native void nativeSetUseAdvancedSymbology(long handle, boolean match);
	/**
	 * Public and static, so a handle can be freed without a wrapper instance, as fromHandle does.
	 */
	public static native void nativeDestroy(long handle);
	//endregion
	
	@Override
	public void finalize() throws Throwable	{
		
		// Exceptions from dispose are printed to standard error rather than rethrown, and
		// super.finalize runs in the finally block whether or not dispose fails.
		try	{
			dispose();
		} 
		catch (Exception e)	
		{
			System.err.println("Error - exception thrown in finalizer of CoreLoadSettings.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally	{
			super.finalize();
		}
	}
	

}
