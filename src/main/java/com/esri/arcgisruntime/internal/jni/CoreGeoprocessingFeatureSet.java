/*
 * Wraps a native geoprocessing feature set for reading only. fromHandle adopts a native handle,
 * and the getters pass it to native calls and wrap what comes back: fields, geometry type, spatial
 * reference and an iterator. It has no base class, so it keeps its own handle, initialization and
 * disposal, and finalize destroys the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Geoprocessing feature set
 */
public class CoreGeoprocessingFeatureSet  {

	protected  long handle;

	
	static { 
        // Runs when the class is first initialized, so the runtime is set up before any native
        // method here can be reached through it.
        ArcGISRuntimeEnvironment.initialize();
		}

	public static native  void nativeDestroy( long toDeleteHandle ) ;
					
	
	private static native long nativeGetFields( long nativeHandle );
	private static native int nativeGetGeometryType( long nativeHandle );
	private static native boolean nativeGetIsTransferLimitExceeded( long nativeHandle );
	private static native long nativeGetSpatialReference( long nativeHandle );
	private static native long nativeIterator( long nativeHandle );

	public static CoreGeoprocessingFeatureSet fromHandle(long handle){
		if (handle == 0) return null;
		// The no-arg constructor creates no native object, so handle is still 0 and the destroy
		// branch is skipped.
		CoreGeoprocessingFeatureSet proxy =  new CoreGeoprocessingFeatureSet();
		
		
		if (proxy.handle != 0) 
		{
			nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}

	public CoreGeoprocessingFeatureSet() {

	
	}

	public long getHandle() {
		return handle;
	}

	public CoreArray getFields() {
		
		return CoreArray.fromHandle(nativeGetFields( getHandle()  ));
	}

	public GeometryType2 getGeometryType() {
		
		return GeometryType2.fromValue(nativeGetGeometryType( getHandle()  ));
	}

	public boolean isTransferLimitExceeded() {
		
		return nativeGetIsTransferLimitExceeded( getHandle()  );
	}

	public CoreSpatialReference getSpatialReference() {
		
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference( getHandle()  ));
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
        try {
            dispose(); 
        }
        catch ( Exception e ) {
        	// Any Exception from dispose is logged to stderr rather than propagated, and
        	// super.finalize still runs.
        	System.err.println( "Error - exception thrown in finalizer of CoreGeoprocessingFeatureSet.\n" + e.getMessage() );
        	e.printStackTrace();
        }
        finally {
            super.finalize(); 
        }
    }

	public CoreIterator getIterator() {
		
		return CoreIterator.fromHandle(nativeIterator( getHandle()  ));
	}

	
}
