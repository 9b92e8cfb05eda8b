/*
 * Wraps a native geoprocessing date parameter. Constructors create the native object and
 * fromHandle adopts an existing one. The value crosses over as a CoreDateTime handle, and the
 * finalizer inherited from CoreGeoprocessingParameter destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A geoprocessing date parameter.
 * 
 */
public class CoreGeoprocessingDate extends CoreGeoprocessingParameter {

	private static native long nativeCreate();
	private static native long nativeCreateWithValue( long value );
	private static native long nativeGetValue( long nativeHandle );
	private static native void nativeSetValue( long nativeHandle, long value );	
	
	
	public CoreGeoprocessingDate() {
	          						
		handle = nativeCreate();

	}

	public static CoreGeoprocessingDate fromHandle(long handle){
		if (handle == 0) return null;
		// The no-arg constructor has already created a native object, so that object is destroyed
		// here before the given handle is adopted; from then on the proxy owns the handle.
		CoreGeoprocessingDate proxy =  new CoreGeoprocessingDate();		
				
		if (proxy.handle != 0) 
		{
			CoreGeoprocessingParameter.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}
	
	public void setValue(CoreDateTime value  ){

		// A null value is sent to native code as handle 0.
		nativeSetValue(getHandle(),  value != null ? value.getHandle() : 0 );
		
	}

	public CoreDateTime getValue() {

		return CoreDateTime.fromHandle(nativeGetValue(getHandle())) ;
		
	}

	public CoreGeoprocessingDate(
			CoreDateTime value
		  						) {
		
		 
	          										          						
		handle = nativeCreateWithValue( value != null ? value.getHandle() : 0 );

		
	}
	
}
