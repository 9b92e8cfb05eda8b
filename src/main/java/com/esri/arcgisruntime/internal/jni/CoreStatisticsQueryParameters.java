package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native statistics-query-parameters object through handle; a handle of
 * 0 means no native object is held.
 */
public class CoreStatisticsQueryParameters  {

	static {
		// Runs before any native method of this class can be called, so the native library is
		// loaded first.
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose() {
		// compareAndSet lets only the first caller free the native object, so a second dispose
		// never destroys the same handle twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	/**
	 * Returns an empty CoreStatisticsQueryParameters object
	 */
	public CoreStatisticsQueryParameters() {
		
	}

	/**
	 * Wraps an existing native handle and takes ownership of it, so the finalizer will destroy it.
	 * A handle of 0 yields null rather than an empty wrapper.
	 */
	public static CoreStatisticsQueryParameters fromHandle(long handle) {
		
		CoreStatisticsQueryParameters ret = null;

		if (handle != 0) {
			ret = new CoreStatisticsQueryParameters();
			
			// The no-argument constructor leaves handle at 0, so this destroy runs only if that
			// constructor ever allocates.
			if (ret.handle != 0L)
				nativeDestroy(ret.handle);
			
			ret.handle = handle;
		}
		return ret;
	}
	
	private static native long nativeCreateWith(long statisticDefinitions);
	/**
	 * Creates a new CoreStatisticsQueryParameters object using the supplied CoreVector object
	 *
	 *@param vector the wrapper for the statistic definitions vector
	 */
	public CoreStatisticsQueryParameters(CoreVector vector) {
		
		// A null vector is passed to native code as handle 0.
		handle = nativeCreateWith((vector != null ? vector.getHandle() : 0));
	
	}

	private static native void nativeSetGeometry(long handle, long geometry);
	/**
	 * Sets the geometry property
	 *
	 *@param geometry the wrapper for the Geometry object
	 */
	public void setGeometry(CoreGeometry geometry) {
		nativeSetGeometry(this.getHandle(), (geometry != null ? geometry.getHandle(): 0));
		
	}
	private static native int nativeGetSpatialRelationship(long handle);
	/**
	 * Gets the spatialRelationship property
	 */
	public SpatialRelationship getSpatialRelationship() {
		return SpatialRelationship.fromValue(nativeGetSpatialRelationship(this.getHandle()));
	}

	
	private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);
	/**
	 * Sets the spatialRelationship property
	 *
	 *@param spatialRelationship the wrapper for the SpatialRelationship value
	 */
	public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
		
		// Throws NullPointerException on a null spatialRelationship, because getValue is called
		// before the native call.
		nativeSetSpatialRelationship(this.getHandle(), spatialRelationship.getValue());
	
	}
	

	
	private static native void nativeSetTimeExtent(long handle, long timeExtent);
	/**
	 * Sets the timeExtent property
	 *
	 *@param timeExtent the wrapper for the TimeExtent object
	 */
	public void setTimeExtent(CoreTimeExtent timeExtent) {
		
		nativeSetTimeExtent(this.getHandle(), (timeExtent != null ? timeExtent.getHandle(): 0));
	
	}

	private static native void nativeSetWhereClause(long handle, String whereClause);
	/**
	 * Sets the whereClause property
	 *
	 *@param whereClause the where clause string
	 */
	public void setWhereClause(String whereClause) {
		nativeSetWhereClause(this.getHandle(), whereClause);
		
	}
	
	private static native long nativeGetGeometry(long handle);
	/**
	 * Gets the geometry property
	 */
	public CoreGeometry getGeometry() {
		
		return CoreGeometry.fromHandle(nativeGetGeometry(this.getHandle()));
		 
	}
	
	private static native long nativeGetGroupByFieldNames(long handle);
	/**
	 * Gets the groupByFieldNames property
	 */
	public CoreVector getGroupByFieldNames() {
		
		return CoreVector.fromHandle(nativeGetGroupByFieldNames(this.getHandle()));
		
	}
	
	public long getHandle() {
		return this.handle;
	}
	
	private static native long nativeGetOrderByFields(long handle);
	/**
	 * Gets the orderByFields property
	 */
	public CoreVector getOrderByFields() {
		
		return CoreVector.fromHandle(nativeGetOrderByFields(this.getHandle()));
		
	}

	@Override
	/**
	 * ensures handle is disposed
	 */
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	private static native long nativeGetStatisticDefinitions(long handle);
	/**
	 * Gets the statisticDefinitions property
	 */
	public CoreVector getStatisticDefinitions() { 
		
		return CoreVector.fromHandle(nativeGetStatisticDefinitions(this.getHandle()));
	
	}
	
	private static native long nativeGetTimeExtent(long handle);
	/**
	 * Gets the timeExtent property
	 */
	public CoreTimeExtent getTimeExtent() { 
			
			return CoreTimeExtent.fromHandle(nativeGetTimeExtent(this.getHandle()));
		
	}
	
	private static native byte[] nativeGetWhereClause(long handle);
	/**
	 * Gets the whereClause property
	 */
	public String getWhereClause() { 
		
		// Native code returns UTF-8 bytes; null bytes give a null string, not an empty one.
		byte[] bytes = nativeGetWhereClause(this.getHandle());
		
		String retString = null;

		try {
			if (bytes != null)
				retString = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// The checked encoding exception is wrapped in the runtime's own unchecked exception
			// type.
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}

		return retString;

}

	

}
