package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters for finding the closest facility from a given location.
 */
public class CoreClosestFacilityParameters {

	/**
	 * Address of the native object this instance owns; zero means none is held, either never set
	 * or already released.
	 */
	protected long handle;
	/**
	 * Guards release so the native object is destroyed at most once, even if release is reached
	 * from more than one thread.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Factory method for taking ownership of a native handle.
	 * @param handle The native handle to take ownership of.
	 * @return The wrapping instance, or null for a zero handle.
	 */
	public static CoreClosestFacilityParameters fromHandle(long handle) {
		// A zero handle yields null rather than a wrapper, so callers must null-check results
		// built from native returns.
		if (handle != 0) {
			CoreClosestFacilityParameters instance = new CoreClosestFacilityParameters();
			// The constructor shown never sets a handle, so this branch is skipped here; it
			// destroys any handle a constructor did allocate before it is overwritten.
			if (instance.handle != 0) {
				CoreClosestFacilityParameters.nativeDestroy(instance.handle);
			}
			// From here this instance owns the handle and destroys it on finalization; the caller
			// must not destroy it separately.
			instance.handle = handle;
			return instance;

		} else {
			return null;
		}
	}


	static {
		// Runs once when the class loads, before any native method in this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Sets the language of turn-by-turn directions. Ex. "en-US"
	 * @param directionsLanguage The language of turn-by-turn directions.
	 */
	public void setDirectionsLanguage(
			String directionsLanguage
	) {
		// A null language is passed through unchanged; only the native side decides how to treat
		// it.
		nativeSetDirectionsLanguage(getHandle(), directionsLanguage);
	}

	/**
	 * Sets whether the polygon barriers used in the analysis are returned as part of the result of a find closest
	 * facility analysis.
	 * @param returnPolygonBarriers The flag to return polygon barriers.
	 */
	public void setReturnPolygonBarriers(
			boolean returnPolygonBarriers
	) {
		nativeSetReturnPolygonBarriers(getHandle(), returnPolygonBarriers);
	}

	/**
	 * Sets whether the polyline barriers used in the analysis are returned as part of the result of a find closest
	 * facility analysis.
	 * @param returnPolylineBarriers True to return polyline barriers, false otherwise.
	 */
	public void setReturnPolylineBarriers(
			boolean returnPolylineBarriers
	) {
		nativeSetReturnPolylineBarriers(getHandle(), returnPolylineBarriers);
	}

	/**
	 * Sets whether routes are returned as part of the result of a find closest facility analysis.
	 * @param returnRoutes True to return routes, false otherwise.
	 */
	public void setReturnRoutes(
			boolean returnRoutes
	) {
		nativeSetReturnRoutes(getHandle(), returnRoutes);
	}

	/**
	 * Sets whether the point barriers used in the analysis are returned as part of the result of a find closest
	 * facility analysis.
	 * @param returnPointBarriers True to return point barriers, false otherwise.
	 */
	public void setReturnPointBarriers(
			boolean returnPointBarriers
	) {
		nativeSetReturnPointBarriers(getHandle(), returnPointBarriers);
	}

	/**
	 * Clears the list of point barriers to be considered when calculating the route.
	 */
	public void clearPointBarriers() {
		nativeClearPointBarriers(getHandle());
	}

	/**
	 * Clears the list of polygon barriers to be considered when calculating the route.
	 */
	public void clearPolygonBarriers() {
		nativeClearPolygonBarriers(getHandle());
	}

	/**
	 * Clears the list of polyline barriers to be considered when calculating the route.
	 */
	public void clearPolylineBarriers() {
		nativeClearPolylineBarriers(getHandle());
	}

	/**
	 * Clears the list of incidents that will be used as an evaluation location.
	 */
	public void clearIncidents() {
		nativeClearIncidents(getHandle());
	}

	/**
	 * Sets the collection of point barriers to consider when solving the closest facility.
	 * @param pointBarriers The vector of point barriers.
	 */
	public void setPointBarriers(
			CoreVector pointBarriers
	) {
		// A null vector is sent as address zero, which the native side receives instead of a
		// vector address.
		nativeSetPointBarriers(getHandle(), (pointBarriers != null ? pointBarriers.getHandle() : 0));
	}

	/**
	 * Sets the collection of polygon barriers to consider when solving the closest facility.
	 * @param polygonBarriers The vector of polygon barriers.
	 */
	public void setPolygonBarriers(
			CoreVector polygonBarriers
	) {
		nativeSetPolygonBarriers(getHandle(), (polygonBarriers != null ? polygonBarriers.getHandle() : 0));
	}

	/**
	 * Sets the collection of polyline barriers to consider when solving the closest facility.
	 * @param polylineBarriers The vector of polyline barriers.
	 */
	public void setPolylineBarriers(
			CoreVector polylineBarriers
	) {
		nativeSetPolylineBarriers(getHandle(), (polylineBarriers != null ? polylineBarriers.getHandle() : 0));
	}

	/**
	 * Sets the list of incidents which will act as evaluation location when filtering the facilities.
	 * @param incidents The list of incidents.
	 */
	public void setIncidents(
			CoreVector incidents
	) {
		nativeSetIncidents(getHandle(), (incidents != null ? incidents.getHandle() : 0));
	}

	/**
	 * Sets the collection of point barriers to consider when solving the closest facility.
	 * @param arcGISFeatureTable The ArcGIS feature table representing the point barriers.
	 * @param queryParameters The query that will be used to fetch features from the feature table.
	 */
	public void setPointBarriersWithFeatureTable(
			CoreArcGISFeatureTable arcGISFeatureTable,
			CoreQueryParameters queryParameters
	) {
		// Either argument may be null and is then sent as handle zero; the two are passed
		// independently, so one can be zero while the other is not.
		nativeSetPointBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0),
				(queryParameters != null ? queryParameters.getHandle() : 0));
	}

	/**
	 * Sets the collection of polygon barriers to consider when solving the closest facility.
	 * @param arcGISFeatureTable The ArcGIS feature table representing the polygon barriers.
	 * @param queryParameters The query that will be used to fetch features from the feature table.
	 */
	public void setPolygonBarriersWithFeatureTable(
			CoreArcGISFeatureTable arcGISFeatureTable,
			CoreQueryParameters queryParameters
	) {
		nativeSetPolygonBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0),
				(queryParameters != null ? queryParameters.getHandle() : 0));
	}

	/**
	 * Sets the collection of polyline barriers to consider when solving the closest facility.
	 * @param arcGISFeatureTable the ArcGIS feature table representing the polyline barriers.
	 * @param queryParameters the query that will be used to fetch features from the feature table
	 */
	public void setPolylineBarriersWithFeatureTable(
			CoreArcGISFeatureTable arcGISFeatureTable,
			CoreQueryParameters queryParameters
	) {
		nativeSetPolylineBarriersWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0),
			(queryParameters != null ? queryParameters.getHandle() : 0));
	}

	/**
	 * Sets the default impedance cutoff value.
	 * @param defaultImpedanceCutoff The default impedance cutoff value.
	 */
	public void setDefaultImpedanceCutoff(
			double defaultImpedanceCutoff
	) {
		// The value is passed as is, with no range check here, so negative or NaN cutoffs reach
		// the native side unchanged.
		nativeSetDefaultImpedanceCutoff(getHandle(), defaultImpedanceCutoff);
	}

	/**
	 * Sets the list of incidents which will act as evaluation location when filtering the facilities.
	 * @param arcGISFeatureTable The ArcGIS feature table representing the incidents.
	 * @param queryParameters The query parameters that will be used to fetch features from the feature table.
	 */
	public void setIncidentsWithFeatureTable(
			CoreArcGISFeatureTable arcGISFeatureTable,
			CoreQueryParameters queryParameters
	) {
		nativeSetIncidentsWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0),
				(queryParameters != null ? queryParameters.getHandle() : 0));
	}

	/**
	 * Sets the default number of facilities to find.
	 * @param defaultTargetFacilityCount The default target facility count.
	 */
	public void setDefaultTargetFacilityCount(
			int defaultTargetFacilityCount
	) {
		// No bounds check is done here; zero or negative counts are forwarded unchanged.
		nativeSetDefaultTargetFacilityCount(getHandle(), defaultTargetFacilityCount);
	}

	/**
	 * Sets the distance units in the generated turn-by-turn directions.
	 * @param directionsDistanceUnits Distance units in the generated turn-by-turn directions.
	 */
	public void setDirectionsDistanceUnits(
			UnitSystem2 directionsDistanceUnits
	) {
		// Unlike the object setters, a null enum is not mapped to zero and throws
		// NullPointerException here.
		nativeSetDirectionsDistanceUnits(getHandle(), directionsDistanceUnits.getValue());
	}

	/**
	 * Sets the Directions Style.
	 * @param directionsStyle Directions Style.
	 */
	public void setDirectionsStyle(
			DirectionsStyle directionsStyle
	) {
		nativeSetDirectionsStyle(getHandle(), directionsStyle.getValue());
	}

	/**
	 * Sets the spatial reference for the output geometries.
	 * @param outputSpatialReference The result geometries will be returned with the given spatial reference.
	 */
	public void setOutputSpatialReference(
			CoreSpatialReference outputSpatialReference
	) {
		// This uses getPointer rather than getHandle, matching how getOutputSpatialReference
		// rebuilds the value with fromPointer.
		nativeSetOutputSpatialReference(getHandle(), (outputSpatialReference != null ?
				outputSpatialReference.getHandle() : 0));
	}

	/**
	 * Sets whether turn-by-turn directions are returned when solving for closest facility.
	 * @param returnDirections True to return directions, false otherwise.
	 */
	public void setReturnDirections(
			boolean returnDirections
	) {
		nativeSetReturnDirections(getHandle(), returnDirections);
	}

	/**
	 * Sets the route shape type.
	 * @param routeShapeType Shape of the returned route.
	 */
	public void setRouteShapeType(
			RouteShapeType routeShapeType
	) {
		// A null shape type throws NullPointerException before any native call.
		nativeSetRouteShapeType(getHandle(), routeShapeType.getValue());
	}

	/**
	 * Sets the date and time to begin traveling to or from the facilities.
	 * @param startTime The start time.
	 */
	public void setStartTime(
			CoreDateTime startTime
	) {
		// A null start time is sent as handle zero.
		nativeSetStartTime(getHandle(), (startTime != null ? startTime.getHandle() : 0));
	}

	/**
	 * Sets the usage of the start time input for the route result.
	 * @param startTimeUsage The usage of the start time input.
	 */
	public void setStartTimeUsage(
			CoreStartTimeUsage startTimeUsage
	) {
		// A null usage throws NullPointerException, since getValue is called unguarded.
		nativeSetStartTimeUsage(getHandle(), startTimeUsage.getValue());
	}

	/**
	 * Sets whether traveling to or from the facility.
	 * @param travelDirection The travel direction.
	 */
	public void setTravelDirection(
			TravelDirection travelDirection
	) {
		// A null direction throws NullPointerException, since getValue is called unguarded.
		nativeSetTravelDirection(getHandle(), travelDirection.getValue());
	}

	/**
	 * Sets the travel mode used by the solve operation.
	 * @param travelMode The travel mode.
	 */
	public void setTravelMode(
			CoreTravelMode travelMode
	) {
		// A null travel mode is sent as handle zero.
		nativeSetTravelMode(getHandle(), (travelMode != null ? travelMode.getHandle() : 0));
	}

	/**
	 * Clears the collection of facilities used in the closest facility analysis.
	 */
	public void clearFacilities() {
		nativeClearFacilities(getHandle());
	}

	/**
	 * Returns the search where clause for the specified table name.
	 * @param tableName The name of the searchable table.
	 * @return The search where clause, or null if there is none.
	 */
	public String getSearchWhereClause(
			String tableName
	) {
		// The native side returns UTF-8 bytes, or null when no clause is set for the table.
		byte[] bytes = nativeGetSearchWhereClause(getHandle(), tableName);
		try {
			// A null byte array stays null; an empty array yields an empty string.
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by the JVM, so this branch wraps a checked exception that
			// does not occur in practice.
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
	}

	/**
	 * Sets the collection of facilities used in the closest facility analysis.
	 * @param facilities The list of facilities.
	 */
	public void setFacilities(
			CoreVector facilities
	) {
		nativeSetFacilities(getHandle(), (facilities != null ? facilities.getHandle() : 0));
	}

	/**
	 * Sets the collection of facilities used in the closest facility analysis.
	 * @param arcGISFeatureTable The ArcGIS feature table representing the facilities.
	 * @param queryParameters The query that will be used to fetch features from the feature table.
	 */
	public void setFacilitiesWithFeatureTable(
			CoreArcGISFeatureTable arcGISFeatureTable,
			CoreQueryParameters queryParameters
	) {
		nativeSetFacilitiesWithFeatureTable(getHandle(), (arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0),
			(queryParameters != null ? queryParameters.getHandle() : 0));
	}

	/**
	 * Sets the search where clause, e.g. name = 'value_string', for the given searchable table.
	 * @param tableName The name of the searchable table.
	 * @param expression The search expression.
	 */
	public void setSearchWhereClause(
			String tableName,
			String expression
	) {
		nativeSetSearchWhereClause(getHandle(), tableName, expression);
	}

	/**
	 * Releases the handle to the native object.
	 */
	private void release() {
		// Only the first caller to flip the flag destroys the native object; later calls do
		// nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later getHandle calls return zero instead of the address of
			// a destroyed object.
			handle = 0;
		}
	}

	/**
	 * Returns the handle of a new native copy, which clone then takes ownership of through wrap.
	 */
	private static native long nativeClone(long handle);

	/**
	 * Public so wrap can destroy a handle; calling it on a handle that a live wrapper still owns
	 * would lead to a double destroy.
	 */
	public static native void nativeDestroy(long handle);

	private static native void nativeSetDirectionsLanguage(long handle, String directionsLanguage);

	private static native void nativeSetReturnPolygonBarriers(long handle, boolean returnPolygonBarriers);

	private static native void nativeSetReturnPolylineBarriers(long handle, boolean returnPolylineBarriers);

	private static native void nativeSetReturnRoutes(long handle, boolean returnRoutes);

	private static native void nativeSetReturnPointBarriers(long handle, boolean returnPointBarriers);

	private static native void nativeClearPointBarriers(long handle);

	private static native void nativeClearPolygonBarriers(long handle);

	private static native void nativeClearPolylineBarriers(long handle);

	private static native void nativeClearIncidents(long handle);

	private static native void nativeSetPointBarriers(long handle, long pointBarriers);

	private static native void nativeSetPolygonBarriers(long handle, long polygonBarriers);

	private static native void nativeSetPolylineBarriers(long handle, long polylineBarriers);

	private static native void nativeSetIncidents(long handle, long incidents);

	private static native void nativeSetPointBarriersWithFeatureTable(long handle, long pointBarriersTable,
			long pointBarriersParameters);

	private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long polygonBarriersTable,
			long polygonBarriersParameters);

	private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long polylineBarriersTable,
			long polylineBarriersParamters);

	private static native void nativeSetDefaultImpedanceCutoff(long handle, double defaultImpedanceCutoff);

	private static native void nativeSetIncidentsWithFeatureTable(long handle, long incidentsTable,
			long incidentsParameters);

	private static native long nativeGetAccumulateAttributeNames(long handle);

	private static native void nativeSetDefaultTargetFacilityCount(long handle, int impedanceCutoff);

	private static native double nativeGetDefaultImpedanceCutoff(long handle);

	private static native void nativeSetDirectionsDistanceUnits(long handle, int directionsDistanceUnits);

	private static native void nativeSetDirectionsStyle(long handle, int directionsStyle);

	private static native void nativeSetOutputSpatialReference(long handle, long outputSpatialReference);

	private static native void nativeSetReturnDirections(long handle, boolean returnDirections);

	private static native void nativeSetRouteShapeType(long handle, int routeShapeType);

	private static native void nativeSetStartTime(long handle, long startTime);

	private static native void nativeSetStartTimeUsage(long handle, int startTimeUsage);

	private static native void nativeSetTravelDirection(long handle, int travelDirection);

	private static native void nativeSetTravelMode(long handle, long travelMode);

	private static native byte[] nativeGetDirectionsLanguage(long handle);

	private static native long nativeGetOutputSpatialReference(long handle);

	private static native long nativeGetTravelMode(long handle);

	private static native long nativeGetStartTime(long handle);

	private static native int nativeGetTravelDirection(long handle);

	private static native void nativeClearFacilities(long handle);

	private static native byte[] nativeGetSearchWhereClause(long handle, String tableName);

	private static native void nativeSetFacilities(long handle, long facilities);

	private static native void nativeSetFacilitiesWithFeatureTable(long handle, long FacilitiesTable,
			long facilitiesTableParameters);

	private static native void nativeSetSearchWhereClause(long handle, String feature, String expression);

	private static native boolean nativeGetReturnDirections(long handle);

	private static native boolean nativeGetReturnPointBarriers(long handle);

	private static native boolean nativeGetReturnPolygonBarriers(long handle);

	private static native boolean nativeGetReturnPolylineBarriers(long handle);

	private static native boolean nativeGetReturnRoutes(long handle);

	private static native int nativeGetRouteShapeType(long handle);

	private static native int nativeGetStartTimeUsage(long handle);

	private static native int nativeGetDirectionsDistanceUnits(long handle);

	private static native int nativeGetDirectionsStyle(long handle);

	private static native int nativeGetDefaultTargetFacilityCount(long handle);

	@Override
	public CoreClosestFacilityParameters clone() {
		// The copy is a separate native object with its own owner; a zero result from the native
		// side makes this return null.
		return CoreClosestFacilityParameters.fromHandle(nativeClone(getHandle()));
	}

	@Override
	public void finalize() throws Throwable {

		try {

			// Exceptions are caught and logged so a failure in a finalizer cannot escape;
			// super.finalize still runs in the finally block.
			release();

		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreClosestFacilityParameters.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public CoreVector getAccumulateAttributeNames() {
		// The wrapper built from this handle decides how a zero handle is represented.
		return CoreVector.fromHandle(nativeGetAccumulateAttributeNames(getHandle()));
	}

	public double getDefaultImpedanceCutoff() {
		return nativeGetDefaultImpedanceCutoff(getHandle());
	}

	public int getDefaultTargetFacilityCount() {
		return nativeGetDefaultTargetFacilityCount(getHandle());
	}

	public UnitSystem2 getDirectionsDistanceUnits() {
		return UnitSystem2.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
	}

	public String getDirectionsLanguage() {
		byte[] bytes = nativeGetDirectionsLanguage(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
	}

	public DirectionsStyle getDirectionsStyle() {
		return DirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	public CoreSpatialReference getOutputSpatialReference() {
		// Rebuilt with fromPointer to match setOutputSpatialReference, which sends getPointer.
		return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(getHandle()));
	}

	public boolean getReturnDirections() {
		return nativeGetReturnDirections(getHandle());
	}

	public boolean getReturnPointBarriers() {
		return nativeGetReturnPointBarriers(getHandle());
	}

	public boolean getReturnPolygonBarriers() {
		return nativeGetReturnPolygonBarriers(getHandle());
	}

	public boolean getReturnPolylineBarriers() {
		return nativeGetReturnPolylineBarriers(getHandle());
	}

	public boolean getReturnRoutes() {
		return nativeGetReturnRoutes(getHandle());
	}

	public RouteShapeType getRouteShapeType() {
		return RouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
	}

	public CoreDateTime getStartTime() {
		return CoreDateTime.fromHandle(nativeGetStartTime(getHandle()));
	}

	public CoreStartTimeUsage getStartTimeUsage() {
		return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
	}

	public TravelDirection getTravelDirection() {
		return TravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
	}

	public CoreTravelMode getTravelMode() {
		return CoreTravelMode.fromHandle(nativeGetTravelMode(getHandle()));
	}

}
