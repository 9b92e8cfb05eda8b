/*
 * Wraps a native geoprocessing job, adding access to its parameters and result on top of CoreJob;
 * because the constructor is private, instances come only from fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingJob extends CoreJob {

	private static native long nativeGetParameters( long nativeHandle );
	private static native long nativeGetResult( long nativeHandle );
		
	private CoreGeoprocessingJob() { }
	
	public static CoreGeoprocessingJob fromHandle(long handle){
				
		if (handle == 0)
			return null;

		CoreGeoprocessingJob proxy =  new CoreGeoprocessingJob();		
				
		// This runs only if construction left a nonzero handle; that object is destroyed so the
		// proxy owns only the adopted handle.
		if (proxy.handle != 0) 
		{
			CoreJob.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}
	
	public CoreGeoprocessingParameters getParameters() {
				
		return CoreGeoprocessingParameters.fromHandle(nativeGetParameters( getHandle()  ));
	}

	public CoreGeoprocessingResult getResult() {
				
		return CoreGeoprocessingResult.fromHandle(nativeGetResult( getHandle()  ));
	}

}
