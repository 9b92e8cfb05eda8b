/*
 * Wraps a native geoprocessing features parameter that holds either a URL or a features element,
 * and can start a native fetch of output features returned as a CoreTask. It also relays native
 * request-required callbacks to a RequestListener that it holds only through a WeakReference. Its
 * finalize releases that callback registration first. Through super.finalize it then lets
 * CoreGeoprocessingParameter destroy the native object, so the callback is removed before the
 * object that owns it is freed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A geoprocessing features parameter.
 * 
 */
public class CoreGeoprocessingFeatures extends CoreGeoprocessingParameter
	implements StatusListener   {

	private static native long nativeCreate();
	private static native long nativeCreateWithURL( String url );
	private static native long nativeCreateWithFeatureSet( long featureSet );
	private static native boolean nativeGetCanFetchOutputFeatures( long nativeHandle );
	private static native long nativeGetFeatures( long nativeHandle );
	private static native long nativeFetchOutputFeaturesAsync( long nativeHandle );	
	private static native byte[] nativeGetURL( long nativeHandle );
	private static native void nativeSetFeatures( long nativeHandle, long features );	
	private static native void nativeSetURL( long nativeHandle, String url );	
	
	
	public CoreGeoprocessingFeatures() {
	          						
		handle = nativeCreate();

	}

	public static CoreGeoprocessingFeatures fromHandle(long handle){
		if (handle == 0) return null;
		CoreGeoprocessingFeatures proxy =  new CoreGeoprocessingFeatures();		
				
		if (proxy.handle != 0) 
		{
			CoreGeoprocessingParameter.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}
	
	public CoreTask getFetchOutputFeaturesTask() {

		// Each call asks native code for a fetch task and wraps the handle it returns.
		return CoreTask.fromHandle(nativeFetchOutputFeaturesAsync( getHandle()  ));
		
	}


	public boolean canFetchOutputFeatures() {

		return nativeGetCanFetchOutputFeatures( getHandle()  );
	}

	public CoreElement getFeatures() {

		return CoreElement.fromHandle(nativeGetFeatures( getHandle()  ));
	}
	
	public String getURL() {
		
		// The URL comes back as UTF-8 bytes; a null array stays a null String.
		byte[] rawString = nativeGetURL( getHandle()  );  
		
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

	public void setFeatures(CoreElement features 
		  						) {
		
		// A null element is sent as handle 0.
		nativeSetFeatures(getHandle(),  features != null ? features.getHandle() : 0  );
		
	}

	/**
	 * Held weakly so that registering a listener does not keep it alive; once the listener is
	 * collected, incoming requests are released instead of delivered.
	 */
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;
	
	@Override
	public void addRequestRequiredListener(RequestListener listener) {
		
		// Any earlier registration is torn down first, so each object has at most one native
		// callback; passing null therefore only clears the current listener.
		removeRequestRequiredCallback();
		
		if ( listener != null ) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>( listener );
			// The returned handle is kept so the registration can be destroyed later; this object
			// itself is passed to native code as the callback target.
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback( handle, this  );
	     }

	}

	private static native long nativeSetRequestRequiredCallback( long handle, Object requestListener );
	private static native void nativeDestroyGeoprocessingFeaturesRequestRequiredCallback( long h, long callbackHandle );
	/**
	 * 0 means no callback is currently registered.
	 */
	private long mRequestRequiredCallbackHandle = 0;
	
	public void setURL(String url 
		  						) {
		
		nativeSetURL(getHandle(),  url  );
		
	}
	

    public void onRequestRequired( long requestHandle ) {
        // The request is wrapped before the listener check so that, when no live listener remains,
        // it can still be released rather than left pending.
        CoreRequest request = CoreRequest.fromHandle( requestHandle );

        RequestListener listener = null;
        if ( mRequestRequiredCallbackListener != null ) {
            listener = mRequestRequiredCallbackListener.get();
        }
        if ( listener != null ) {
            listener.onRequest( request );
        } else if ( request != null){
            request.release();
        }
    }
	

	
	private void releaseCallbacks() {
		removeRequestRequiredCallback();
	}
	
	private void removeRequestRequiredCallback() {
		// The handle and the listener reference are cleared together, so the two always agree.
		if ( mRequestRequiredCallbackHandle != 0 ) {
			nativeDestroyGeoprocessingFeaturesRequestRequiredCallback( handle, mRequestRequiredCallbackHandle );
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean( false );
	   
    private void dispose() {
        // release the callbacks if we haven't previously done so
        if ( mDisposed.compareAndSet( false, true ) ) {
        	releaseCallbacks();        	
        }
    }
    
    @Override 
    public void finalize() throws Throwable { 
        try {
            dispose(); 
        }
        catch ( Exception e ) {
        	System.err.println( "Error - exception thrown in finalizer of CoreGeoprocessingFeatures.\n" + e.getMessage() );
        	e.printStackTrace();
        }
        finally {
            super.finalize(); 
        }
    }


		
	public CoreGeoprocessingFeatures(
		String url 
		  						) {
		
		 
	          										          								
		handle = nativeCreateWithURL( url );

		
	}

	
		
	public CoreGeoprocessingFeatures(
			CoreElement features 
		  						) {
		
		 
	          
		// A null element is sent as handle 0.
		handle = nativeCreateWithFeatureSet( features != null ? features.getHandle() : 0  );

		
	}

}
