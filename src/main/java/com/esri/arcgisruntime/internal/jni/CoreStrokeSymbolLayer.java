package com.esri.arcgisruntime.internal.jni;

/**
 * Stroke layer accessors; the handle comes from the CoreSymbolLayer superclass.
 */
public class CoreStrokeSymbolLayer extends CoreSymbolLayer {

	private static native int nativeGetCapStyle(long handle);
	/**
	 * Gets the stroke symbol layer cap style
	 */
	public StrokeSymbolLayerCapStyle getCapStyle() {
		
		return StrokeSymbolLayerCapStyle.fromValue(nativeGetCapStyle(this.getHandle()));
		
}
	private static native int nativeGetLineStyle3D(long handle);
	/**
	 * Gets the stroke symbol layer line style 3D
	 */
    public StrokeSymbolLayerLineStyle3D getLineStyle3D() {
		
		return StrokeSymbolLayerLineStyle3D.fromValue(nativeGetLineStyle3D(this.getHandle()));
		
	}
	private static native double nativeGetWidth(long handle);
	/**
	 * Gets the width property
	 */
	public double getWidth() { 
		
		return nativeGetWidth(this.getHandle());
	
	}
	private static native void nativeSetCapStyle(long handle, int capStyle);
	/**
	 * Sets the stroke symbol layer cap style 
	 *
	 *@param capStyle the cap style value
	 */
	public void setCapStyle(StrokeSymbolLayerCapStyle capStyle) { 
		
		// Throws NullPointerException on a null capStyle, since getValue is called first.
		nativeSetCapStyle(this.getHandle(), capStyle.getValue());
	
	}
	private static native void nativeSetLineStyle3D(long handle, int lineStyle);
	/**
	 * Sets the stroke symbol layer 3D line style
	 *
	 *@param lineStyle the 3D line style value
	 */
	public void setLineStyle3D(StrokeSymbolLayerLineStyle3D lineStyle) {
		
		// Throws NullPointerException on a null lineStyle.
		nativeSetLineStyle3D(this.getHandle(), lineStyle.getValue());
		
	}
	private static native void nativeSetWidth(long handle, double width);
	/**
	 * Sets the width property
	 *
	 *@param width the stroke width
	 */
	public void setWidth(double width) { 
		
		nativeSetWidth(this.getHandle(), width);
	
	}
	
	/**
	 * Takes ownership of a non-zero handle; 0 returns null. nativeDestroy here resolves to the
	 * inherited destroy.
	 */
	public static CoreStrokeSymbolLayer fromHandle(long handle) {
		
		CoreStrokeSymbolLayer ret = null;
		if (handle != 0) {
			ret = new CoreStrokeSymbolLayer();
			if (ret.handle != 0L)
				nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}

}
