/*
 * Base wrapper for native geoprocessing parameters. The static fromHandle reads the native object
 * type and passes the handle to the matching subclass's fromHandle, so callers get the concrete
 * wrapper type. Each subclass stores its native pointer in the shared handle field. The finalizer
 * here destroys that pointer at most once, and this is also what frees subclass objects.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A geoprocessing parameter.
 * 
 */
public class CoreGeoprocessingParameter  {

	/**
	 * The owned native pointer, where 0 means none; subclasses assign it in their constructors and
	 * in their fromHandle methods.
	 */
	protected long handle;

	public static native void nativeDestroy( long toDeleteHandle ) ;	
			
	private static native int nativeGetObjectType( long nativeHandle );
	
	static { 
        ArcGISRuntimeEnvironment.initialize();
		}

	/**
	 * The returned wrapper takes ownership of the handle and destroys it when finalized, so the
	 * same handle must not be wrapped twice.
	 */
	public static CoreGeoprocessingParameter fromHandle(long parameterHandle) {
		
		if (parameterHandle == 0)
			return null;
		
		
		// The native object type decides the wrapper; for example, a handle whose type maps to
		// GEOPROCESSINGDOUBLE becomes a CoreGeoprocessingDouble.
		CoreGeoprocessingParameterType parameterType = CoreGeoprocessingParameterType.fromValue( nativeGetObjectType( parameterHandle ));
		
		CoreGeoprocessingParameter wrapper = null;
		
	     switch ( parameterType ) {
	     
	     case GEOPROCESSINGRASTER:
	    	 wrapper = CoreGeoprocessingRaster.fromHandle(parameterHandle);
	    	 break;
	    	 
	     case GEOPROCESSINGSTRING:
		     wrapper = CoreGeoprocessingString.fromHandle(parameterHandle);
		     break;
		     
	     case GEOPROCESSINGBOOLEAN:
		     wrapper = CoreGeoprocessingBoolean.fromHandle(parameterHandle);
		     break;
		     
	     case GEOPROCESSINGDOUBLE:
		     wrapper = CoreGeoprocessingDouble.fromHandle(parameterHandle);
		     break;
		     
	     case GEOPROCESSINGLONG:
		     wrapper = CoreGeoprocessingLong.fromHandle(parameterHandle);
		     break;
		     
	     case GEOPROCESSINGDATE:
		     wrapper = CoreGeoprocessingDate.fromHandle(parameterHandle);
		     break;
		
	     case GEOPROCESSINGFEATURES:
			 wrapper = CoreGeoprocessingFeatures.fromHandle(parameterHandle);
			 break;
		     
	     case GEOPROCESSINGLINEARUNIT:
		     wrapper = CoreGeoprocessingLinearUnit.fromHandle(parameterHandle);
		     break;
		     
	     case GEOPROCESSINGMULTIVALUE:
		     wrapper = CoreGeoprocessingMultiValue.fromHandle(parameterHandle);
		     break;
		     
	     case GEOPROCESSINGDATAFILE:
		     wrapper = CoreGeoprocessingDataFile.fromHandle(parameterHandle);
		     break;

	     // Unknown parameter types get a CoreGeoprocessingUnknownParameter wrapper.
	     case GEOPROCESSINGUNKNOWNPARAMETER: 
		     wrapper = CoreGeoprocessingUnknownParameter.fromHandle(parameterHandle);
	    	 break;
	    	 
	     // A type value not listed above throws rather than returning a bare base wrapper, so each
	     // new native type needs a case here.
	     default:
	    	 throw new UnsupportedOperationException( "Unable to create Java wrapper for handle of type: " + parameterType.toString());
	     
	     }

	     return wrapper;
		
	}

	/**
	 * Creates no native object; subclasses set handle themselves.
	 */
	public CoreGeoprocessingParameter() {
	
	}

	public long getHandle() {
		return handle;
	}

	public CoreGeoprocessingParameterType getObjectType() {
		
		return CoreGeoprocessingParameterType.fromValue(nativeGetObjectType( getHandle()  ));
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
        	System.err.println( "Error - exception thrown in finalizer of CoreGeoprocessingParameter.\n" + e.getMessage() );
        	e.printStackTrace();
        }
        finally {
            super.finalize(); 
        }
    }

	
}
