/*
 * Wraps a native geoprocessing parameter whose value is a Java int, so its range is that of a
 * 32-bit int. The value crosses JNI unchanged, and the native object is either created here or
 * adopted by fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A geoprocessing long parameter.
 * 
 */
public class CoreGeoprocessingLong extends CoreGeoprocessingParameter {

	private static native long nativeCreate();
	private static native long nativeCreateWithValue( int value );
	private static native int nativeGetValue( long nativeHandle );
	private static native void nativeSetValue( long nativeHandle, int value );	
	
	
	public CoreGeoprocessingLong() {
	          						
		handle = nativeCreate();

	}

	public static CoreGeoprocessingLong fromHandle(long handle){
		if (handle == 0) return null;
		// The object created by the no-arg constructor is destroyed before the given handle is
		// adopted.
		CoreGeoprocessingLong proxy =  new CoreGeoprocessingLong();		
				
		if (proxy.handle != 0) 
		{
			CoreGeoprocessingParameter.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}
	
	public void setValue(int value  ){

		nativeSetValue(getHandle(),  value  );
		
	}

	public int getValue() {

		return nativeGetValue(getHandle()) ;
		
	}

	public CoreGeoprocessingLong(
			int value
		  						) {
		
		 
	          										          						
		handle = nativeCreateWithValue( value );

		
	}
	
}
