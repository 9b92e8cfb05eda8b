package com.esri.arcgisruntime.internal.jni;

/**
 * Sublayer for one subtype; every accessor passes the inherited handle to native code.
 */
public class CoreSubtypeSublayer extends CoreArcGISSublayer  {

	private static native long nativeGetLabelDefinitions(long handle);
	/**
	 * Gets the labelDefinitions property
	 */
	public CoreVector getLabelDefinitions() {
		
			return CoreVector.fromHandle(nativeGetLabelDefinitions(getHandle()));
	
	}

	private static native long nativeGetSubtype(long handle);
	/**
	 * Gets the subtype
	 */

	public CoreFeatureSubtype getSubtype() {
		return CoreFeatureSubtype.fromHandle(nativeGetSubtype(getHandle()));

	}


	private static native void nativeSetLabelsEnabled(long handle, boolean enabled);
	/**
	 * Sets the labelsEnabled property
	 *
	 *@param enabled whether labels are enabled
	 */
	public void setLabelsEnabled(boolean enabled) {
		
		nativeSetLabelsEnabled(getHandle(), enabled);
	
	}
	private static native boolean nativeGetLabelsEnabled(long handle);
	/**
	 * Gets the labelsEnabled property
	 */
    @Override
    public boolean isLabelsEnabled() {
		
		return nativeGetLabelsEnabled(getHandle());
		
	}
	private static native double nativeGetMaxScale(long handle);
	/**
	 * Gets the maxScale property
	 */
	@Override
	public double getMaxScale() { 
		
		return nativeGetMaxScale(getHandle());
	
	}

	private static native void nativeSetMaxScale(long handle, double maxScale);
	/**
	 * Sets the maxScale property
	 *
	 *@param maxScale the maximum scale
	 */
	public void setMaxScale(double maxScale) {
		
			nativeSetMaxScale(getHandle(), maxScale);
		
}
	private static native double nativeGetMinScale(long handle);
	/**
	 * Gets the minScale property
	 */
	@Override
	public double getMinScale() { 
		
		return nativeGetMinScale(getHandle());
	
	}
	private static native void nativeSetMinScale(long handle, double minScale);
	/**
	 * Sets the minScale property
	 *
	 *@param minScale the minimum scale
	 */
	public void setMinScale(double minScale) { 
		
			nativeSetMinScale(getHandle(), minScale);
		
}
	private static native float nativeGetOpacity(long handle);
	/**
	 * Gets the opacity property
	 */
	@Override
	public float getOpacity() {
		
			return nativeGetOpacity(getHandle());
		
}
	private static native void nativeSetOpacity(long handle, float opacity);
	/**
	 * Sets the opacity property
	 *
	 *@param opacity the opacity
	 */
	public void setOpacity(float opacity) {  
		
			nativeSetOpacity(getHandle(), opacity);
	
}
	private static native long nativeGetRenderer(long handle);
	/**
	 * Gets the renderer property
	 */
	@Override
	public CoreRenderer getRenderer() {
		// Wraps the native renderer handle; CoreRenderer.fromHandle decides what happens for 0.
		return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
	}
	private static native void nativeSetRenderer(long handle, long renderer);
	/**
	 * Sets the renderer property
	 *
	 *@param renderer the wrapper for the Renderer object
	 */
	public void setRenderer(CoreRenderer renderer) {

			// A null renderer is passed as handle 0.
			nativeSetRenderer(getHandle(), (renderer != null ? renderer.getHandle(): 0));

}

    /**
     * Private, so instances come only from fromHandle, which always sets a native handle.
     */
    private CoreSubtypeSublayer() {
		
		// intentionally blank
	}

    /**
     * Takes ownership of a non-zero handle and returns null for 0. Destroy goes through
     * CoreArcGISSublayer, which owns the handle field.
     */
    public static CoreSubtypeSublayer fromHandle(long handle) {	
    	
    	CoreSubtypeSublayer ret = null;
		
		if (handle != 0) {
			ret = new CoreSubtypeSublayer();
			if (ret.handle != 0L)
				CoreArcGISSublayer.nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}

}
