/*
 * Wraps a native geoprocessing double parameter; the value crosses the JNI boundary as a plain
 * double, and the native object is either created here or adopted by fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A geoprocessing double parameter.
 * 
 */
public class CoreGeoprocessingDouble extends CoreGeoprocessingParameter {

	private static native long nativeCreate();
	private static native long nativeCreateWithValue( double value );
	private static native double nativeGetValue( long nativeHandle );
	private static native void nativeSetValue( long nativeHandle, double value );	
	
	
	public CoreGeoprocessingDouble() {
	          						
		handle = nativeCreate();

	}

	public static CoreGeoprocessingDouble fromHandle(long handle){
		if (handle == 0) return null;
		// The throwaway object made by the no-arg constructor is destroyed, so the proxy owns only
		// the adopted handle.
		CoreGeoprocessingDouble proxy =  new CoreGeoprocessingDouble();		
				
		if (proxy.handle != 0) 
		{
			CoreGeoprocessingParameter.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}
	
	public void setValue(double value  ){

		nativeSetValue(getHandle(),  value  );
		
	}

	public double getValue() {

		return nativeGetValue(getHandle()) ;
		
	}

	public CoreGeoprocessingDouble(
			double value
		  						) {
		
		 
	          										          						
		handle = nativeCreateWithValue( value );

		
	}
	
}
