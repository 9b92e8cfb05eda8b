/*
 * Wraps a native geoprocessing parameter that holds several values of one item type. The type is
 * fixed at construction and read back with getValueParameterType, and getValues exposes the items
 * as a CoreVector wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A geoprocessing multiValue parameter.
 * 
 */
public class CoreGeoprocessingMultiValue extends CoreGeoprocessingParameter {

	private static native long nativeCreateWithType( int itemType );
	private static native int nativeGetValueParameterType( long nativeHandle );
	private static native long nativeGetValues( long nativeHandle );	
	
	/**
	 * Leaves handle at 0, so the destroy branch in fromHandle never fires for this class.
	 */
	private CoreGeoprocessingMultiValue() { }

	public static CoreGeoprocessingMultiValue fromHandle(long handle){
		
		if (handle == 0)
			return null;

		CoreGeoprocessingMultiValue proxy =  new CoreGeoprocessingMultiValue();		
				
		if (proxy.handle != 0) 
		{
			CoreGeoprocessingParameter.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	    
	    
	}
	
	public CoreGeoprocessingParameterType getValueParameterType() {

		return CoreGeoprocessingParameterType.fromValue(nativeGetValueParameterType(getHandle())) ;
		
	}

	public CoreVector getValues() {

		return CoreVector.fromHandle(nativeGetValues(getHandle())) ;
		
	}

	public CoreGeoprocessingMultiValue(
			CoreGeoprocessingParameterType itemType
		  						) {
		
		 
	          										          						
		// A null itemType throws NullPointerException before the native call.
		handle = nativeCreateWithType( itemType.getValue() );

		
	}
	
}
