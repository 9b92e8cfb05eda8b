package com.esri.arcgisruntime.internal.jni;

/**
 * Feature layer whose native handle is set directly in the inherited field.
 */
public class CoreSubtypeFeatureLayer extends CoreFeatureLayer  {

	private CoreSubtypeFeatureLayer() {
		
	}
	private static native long nativeCreateWithFeatureTable(long featureTable);
	/**
	 * Creates a new CoreSubtypeFeatureLayer object using the supplied ArcGISFeatureTable
	 *
	 *@param table the wrapper for the ArcGISFeatureTable object
	 */
    public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable table) {
		// A null table is passed as handle 0.
		super.handle = nativeCreateWithFeatureTable( (table != null ? table.getHandle(): 0));
		
	}
	private static native long nativeCreateWithItem(long item, long layerId);
	/**
	 * Creates a new CoreSubtypeFeatureLayer object using the supplied CoreItem and layer id
	 *
	 *@param item the wrapper for the CoreItem object
	 *@param layerId the layer id
	 */
	public CoreSubtypeFeatureLayer(CoreItem item, long layerId) {
		
		// A null item is passed as handle 0; layerId is passed unchanged.
		super.handle = nativeCreateWithItem( (item != null ? item.getHandle(): 0), layerId);
	
	}
    private static native long nativeGetSublayerWithSubtypeCode(long handle, long subtypeCode);
	/**
	 * Gets a sub-layer for the specified subtype
	 *
	 *@param element the wrapper for the Element object
	 */
	public CoreSubtypeSublayer getSublayerWithSubtypeCode(CoreElement element) {
		// Native code takes the element's handle as the subtype code; a null element is passed as
		// 0.
		return CoreSubtypeSublayer.fromHandle(nativeGetSublayerWithSubtypeCode(this.getHandle(), (element != null ? element.getHandle(): 0)));
		
	}
	private static native long nativeGetSublayerWithSubtypeName(long handle, String subtypeName);
	/**
	 * Gets a sub-layer for the supplied subtype name
	 *
	 *@param subtypeName the subtype name
	 */
	public CoreSubtypeSublayer getSublayerWithSubtypeName(String subtypeName) {
		
		return CoreSubtypeSublayer.fromHandle(nativeGetSublayerWithSubtypeName(this.getHandle(), subtypeName));
	
	}
	private static native long nativeGetSubtypeSublayers(long handle);
	/**
	 * Gets the subtypeSublayers property
	 */
    public CoreVector getSubtypeSublayers() {
		
		return CoreVector.fromHandle(nativeGetSubtypeSublayers(this.getHandle()));
	
	}

    /**
     * Takes ownership of a non-zero handle and returns null for 0. The destroy call is
     * CoreLayer's, since the handle belongs to the layer hierarchy.
     */
    public static CoreSubtypeFeatureLayer fromHandle(long handle) {
    	
    	CoreSubtypeFeatureLayer ret = null;
		
		if (handle != 0) {
			ret = new CoreSubtypeFeatureLayer();
			if (ret.handle != 0L)
				CoreLayer.nativeDestroy(ret.handle);
			ret.handle = handle;
		}
		return ret;
	}

}
