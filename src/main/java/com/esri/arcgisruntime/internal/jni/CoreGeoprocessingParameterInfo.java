/*
 * Wraps a native description of one geoprocessing parameter and exposes it read-only. Text
 * properties come back as UTF-8 byte arrays decoded to Strings, and enum-valued properties come
 * back as ints mapped with fromValue. The choice list and the default value come back as wrapped
 * native objects, and the default goes through CoreGeoprocessingParameter.fromHandle, so it
 * arrives already typed as the matching subclass. Instances come from fromHandle, which adopts a
 * handle that the finalizer later destroys once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Geoprocessing parameter info
 */
public class CoreGeoprocessingParameterInfo  {

	protected  long handle;

	
	static { 
        // Runs when the class is initialized, before any native method here can be called through
        // it.
        ArcGISRuntimeEnvironment.initialize();
		}

	public static native  void nativeDestroy( long toDeleteHandle ) ;
					
	
	private static native byte[] nativeGetCategory( long nativeHandle );
	private static native long nativeGetChoiceList( long nativeHandle );
	private static native int nativeGetDataType( long nativeHandle );
	private static native long nativeGetDefaultParameter( long nativeHandle );
	private static native byte[] nativeGetDescription( long nativeHandle );
	private static native int nativeGetDirection( long nativeHandle );
	private static native byte[] nativeGetDisplayName( long nativeHandle );
	private static native boolean nativeGetFeaturesRequireGeometry( long nativeHandle );
	private static native boolean nativeGetIsRequired( long nativeHandle );
	private static native int nativeGetMultiValueDataType( long nativeHandle );
	private static native byte[] nativeGetName( long nativeHandle );

	public static CoreGeoprocessingParameterInfo fromHandle(long handle){
		if (handle == 0) return null;
		// The no-arg constructor leaves handle at 0, so the destroy branch is skipped and the
		// handle is simply adopted.
		CoreGeoprocessingParameterInfo proxy =  new CoreGeoprocessingParameterInfo();
		
		
		if (proxy.handle != 0) 
		{
			nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}

	public CoreGeoprocessingParameterInfo() {

	
	}

	public long getHandle() {
		return handle;
	}

	public String getCategory() {
		
		// Native code returns strings as raw bytes; a null array yields null, and any other array
		// is decoded as UTF-8.
		byte[] rawString = nativeGetCategory( getHandle()  );  
		
		String convertedString = null; 
		  
		if (rawString != null) {    
			
			try {  
				convertedString = new String(rawString, "UTF-8");         
			} catch (java.io.UnsupportedEncodingException exception ) {          
				// This should never happen but if it does...
				throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception ); 
			} 			
		}  
		  
		return convertedString;     
	}

	public CoreArray getChoiceList() {
		
		return CoreArray.fromHandle(nativeGetChoiceList( getHandle()  ));
	}

	/**
	 * Converted with CoreGeoprocessingParameterType.fromValue, the same enum that
	 * getMultiValueDataType uses.
	 */
	public CoreGeoprocessingParameterType getDataType() {
		
		return CoreGeoprocessingParameterType.fromValue(nativeGetDataType( getHandle()  ));
	}

	public CoreGeoprocessingParameter getDefaultParameter() {
		
		// Dispatches on the default value's native type, so an unsupported type throws
		// UnsupportedOperationException here.
		return CoreGeoprocessingParameter.fromHandle(nativeGetDefaultParameter( getHandle()  ));
	}

	public String getDescription() {
		
		// Decoded the same way as getCategory: null bytes give null, and other bytes are read as
		// UTF-8.
		byte[] rawString = nativeGetDescription( getHandle()  );  
		
		String convertedString = null; 
		  
		if (rawString != null) {    
			
			try {  
				convertedString = new String(rawString, "UTF-8");         
			} catch (java.io.UnsupportedEncodingException exception ) {          
				// This should never happen but if it does...
				throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception ); 
			} 			
		}  
		  
		return convertedString;     
	}

	public CoreGeoprocessingParameterDirection getDirection() {
		
		return CoreGeoprocessingParameterDirection.fromValue(nativeGetDirection( getHandle()  ));
	}

	public String getDisplayName() {
		
		// Uses the same null-preserving UTF-8 decoding as the other text getters.
		byte[] rawString = nativeGetDisplayName( getHandle()  );  
		
		String convertedString = null; 
		  
		if (rawString != null) {    
			
			try {  
				convertedString = new String(rawString, "UTF-8");         
			} catch (java.io.UnsupportedEncodingException exception ) {          
				// This should never happen but if it does...
				throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception ); 
			} 			
		}  
		  
		return convertedString;     
	}

	public boolean getFeaturesRequireGeometry() {
		
		return nativeGetFeaturesRequireGeometry( getHandle()  );
	}

	public boolean isRequired() {
		
		return nativeGetIsRequired( getHandle()  );
	}

	public CoreGeoprocessingParameterType getMultiValueDataType() {
		
		return CoreGeoprocessingParameterType.fromValue(nativeGetMultiValueDataType( getHandle()  ));
	}

	public String getName() {
		
		// Decoded as UTF-8 like the other text getters; a missing name comes back as null.
		byte[] rawString = nativeGetName( getHandle()  );  
		
		String convertedString = null; 
		  
		if (rawString != null) {    
			
			try {  
				convertedString = new String(rawString, "UTF-8");         
			} catch (java.io.UnsupportedEncodingException exception ) {          
				// This should never happen but if it does...
				throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception ); 
			} 			
		}  
		  
		return convertedString;     
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean( false );
	   
    private void dispose() {
        // dispose of the native resources if we haven't previously done so
        if ( mDisposed.compareAndSet( false, true ) ) {
            if ( getHandle() != 0 ) {
            	nativeDestroy( getHandle() );
            }
            handle = 0;
        }
    }
    
    @Override 
    public void finalize() throws Throwable { 
        // Any Exception from dispose is logged to stderr rather than propagated, and
        // super.finalize runs regardless.
        try {
            dispose(); 
        }
        catch ( Exception e ) {
        	System.err.println( "Error - exception thrown in finalizer of CoreGeoprocessingParameterInfo.\n" + e.getMessage() );
        	e.printStackTrace();
        }
        finally {
            super.finalize(); 
        }
    }

	
}
