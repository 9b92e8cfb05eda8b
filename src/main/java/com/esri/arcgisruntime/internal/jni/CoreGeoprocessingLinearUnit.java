/*
 * Wraps a native geoprocessing linear-unit parameter, which pairs a distance with a unit. Four
 * constructors take the distance alone, or the distance with a LinearUnitId2, a CoreLinearUnit or
 * a GeoprocessingLinearUnits value. Each enum is passed to native code as the int from its
 * getValue, and getUnit maps the returned int back with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A geoprocessing linear unit parameter.
 * 
 */
public class CoreGeoprocessingLinearUnit extends CoreGeoprocessingParameter {

	private static native long nativeCreate();
	private static native long nativeCreateWithDistanceAndUnitId( double d, int id );
	private static native long nativeCreateWithDistanceAndUnit( double d, long unit );
	private static native long nativeCreateWithDistanceAndGeoprocessingUnit( double d, int unit );	
	private static native long nativeCreateWithDistance( double d );
	private static native double nativeGetDistance( long nativeHandle );
	private static native long nativeGetLinearUnit( long nativeHandle );
	private static native int nativeGetUnit( long nativeHandle );
	private static native void nativeSetDistance( long nativeHandle, double distance );	
	private static native void nativeSetUnit( long nativeHandle, int unit );	
	
	
	public CoreGeoprocessingLinearUnit() {
	          						
		handle = nativeCreate();

	}

	public static CoreGeoprocessingLinearUnit fromHandle(long handle){
		if (handle == 0) return null;
		// The native object made by the no-arg constructor is destroyed before the given handle
		// takes its place.
		CoreGeoprocessingLinearUnit proxy =  new CoreGeoprocessingLinearUnit();		
				
		if (proxy.handle != 0) 
		{
			CoreGeoprocessingParameter.nativeDestroy(proxy.handle);
		}
		
		proxy.handle = handle;
	    return proxy;
	}
	
	public double getDistance() {

		return nativeGetDistance(getHandle()) ;
		
	}

	public CoreLinearUnit getLinearUnit() {

		// Returns the unit as a wrapped native object, whereas getUnit returns it as an enum
		// value.
		return CoreLinearUnit.fromHandle(nativeGetLinearUnit(getHandle())) ;
		
	}

	public GeoprocessingLinearUnits getUnit() {

		return GeoprocessingLinearUnits.fromValue(nativeGetUnit(getHandle())) ;
		
	}

	public void setDistance(double distance  ){

		nativeSetDistance(getHandle(),  distance  );
		
	}

	public void setUnit(GeoprocessingLinearUnits unit  ){

		// A null unit throws NullPointerException here, before any native call.
		nativeSetUnit(getHandle(),  unit.getValue()  );
		
	}

	public CoreGeoprocessingLinearUnit(
			double d,
			LinearUnitId2 unitId
		  						) {
		
		 
	          										          						
		handle = nativeCreateWithDistanceAndUnitId( d, unitId.getValue() );

		
	}

	
		
	public CoreGeoprocessingLinearUnit(
			double d,
			CoreLinearUnit unit
		  						) {
		
		 
	          										          						
		// A null unit is sent as handle 0 rather than rejected.
		handle = nativeCreateWithDistanceAndUnit( d, unit != null ? unit.getHandle() : 0 );

		
	}

	
		
	public CoreGeoprocessingLinearUnit(
			double d,
			GeoprocessingLinearUnits unit
		  						) {
		
		 
	          										          						
		// Like the LinearUnitId2 constructor this passes an int, but it reaches a different native
		// creator, so the two enums are not interchangeable.
		handle = nativeCreateWithDistanceAndGeoprocessingUnit( d, unit.getValue() );

		
	}

	
		
	public CoreGeoprocessingLinearUnit(
			double d
		  						) {
		
		 
	          										          						
		handle = nativeCreateWithDistance( d );

		
	}

	
}
