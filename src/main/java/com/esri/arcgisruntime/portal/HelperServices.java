package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Represents the helper services (geocoding, elevation, etc.) associated with a portal. Uninitialized helper services
 * are represented by a {@code null} SimpleHelperService value. When deserializing JSON, unknown keys are stored in a
 * map and can be retrieved using {@link #getUnknownJson()}.
 * <p>
 * @see JsonSerializable
 */
public final class HelperServices implements JsonSerializable {
	/**
	 * The service arguments may be null, meaning that service is not set; each getter below maps
	 * null to a null URL. The two lists are stored as given, without copying.
	 */
	public HelperServices(SimpleHelperService analysis, SimpleHelperService asyncClosestFacility,
		SimpleHelperService asyncLocationAllocation, SimpleHelperService asyncODCostMatrix,
		SimpleHelperService asyncRoute, SimpleHelperService asyncServiceArea, SimpleHelperService asyncVrp,
		SimpleHelperService closestFacility, SimpleHelperService elevation, SimpleHelperService elevationSync,
		SimpleHelperService geoenrichment, SimpleHelperService geometry, SimpleHelperService hydrology,
		SimpleHelperService locationTracking, SimpleHelperService print, SimpleHelperService route,
		SimpleHelperService serviceArea, SimpleHelperService syncVrp, SimpleHelperService traffic,
		List<ElevationServiceInfo> defaultElevationLayers, List<GeocodeServiceInfo> geocode,
		Map<String, Object> unsupportedJson, Map<String, Object> unknownJson) {
		mAnalysis = analysis;
		mAsyncClosestFacility = asyncClosestFacility;
		mAsyncLocationAllocation = asyncLocationAllocation;
		mAsyncODCostMatrix = asyncODCostMatrix;
		mAsyncRoute = asyncRoute;
		mAsyncServiceArea = asyncServiceArea;
		mAsyncVRP = asyncVrp;
		mClosestFacility = closestFacility;
		mElevation = elevation;
		mElevationSync = elevationSync;
		mGeoenrichment = geoenrichment;
		mGeometry = geometry;
		mHydrology = hydrology;
		mLocationTracking = locationTracking;
		mPrintTask = print;
		mRoute = route;
		mServiceArea = serviceArea;
		mSyncVRP = syncVrp;
		mTraffic = traffic;
		mDefaultElevationLayers = defaultElevationLayers;
		mGeocode = geocode;
		// Collections.unmodifiableMap throws NullPointerException on a null map, so both JSON maps
		// must be non-null. Each is wrapped in a read-only view, not copied.
		mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
		mUnknownJson = Collections.unmodifiableMap(unknownJson);
	}

	/**
	 * Returns a new HelperServices instance from a JSON representation.
	 * <p>
	 * @param json the HelperServices JSON to deserialize
	 * @return a new HelperServices
	 */
	public static HelperServices fromJson(String json) {
		// The argument is checked before any serializer is built.
		ArgumentChecks.checkNotEmpty(json, "json");
		// A new serializer is built on every call; toJson instead caches one per instance.
		Gson gson = PortalItemUtils.createDefaultGsonBuilder().create();
		// Instances made here are filled by the serializer, not by the constructor above.
		return gson.fromJson(json, HelperServices.class);
	}

	/**
	 * Each SimpleHelperService wraps a portal's helper service information. Helper service endpoints are optional. A
	 * null URL indicates that the URL is not set and therefore not available.
	 */
	public class SimpleHelperService {
		/**
		 * This is a non-static inner class, so each instance is bound to a HelperServices. The URL
		 * starts null and is only filled from JSON.
		 */
		private String mUrl = null;

		/**
		 * Gets the helper service URL or {@code null} if undefined.
		 * <p>
		 * @return the helper service URL or {@code null} if undefined
		 */
		public String getUrl() {
			return mUrl;
		}
	}

	/**
	 * @see #getAnalysisService()
	 */
	private final SimpleHelperService mAnalysis;
	
	/**
	 * @see #getAsyncClosestFacilityService()
	 */
	private final SimpleHelperService mAsyncClosestFacility;
	
	/**
	 * @see #getAsyncLocationAllocationService()
	 */
	private final SimpleHelperService mAsyncLocationAllocation;
	
	/**
	 * @see #getAsyncODCostMatrixService()
	 */
	private final SimpleHelperService mAsyncODCostMatrix;
	
	/**
	 * @see #getAsyncRouteService()
	 */
	private final SimpleHelperService mAsyncRoute;
	
	/**
	 * @see #getAsyncServiceAreaService()
	 */
	private final SimpleHelperService mAsyncServiceArea;
	
	/**
	 * @see #getAsyncVrpService()
	 */
	private final SimpleHelperService mAsyncVRP;
	
	/**
	 * @see #getSyncClosestFacilityService()
	 */
	private final SimpleHelperService mClosestFacility;
	
	/**
	 * @see #getAsyncElevationService()
	 */
	private final SimpleHelperService mElevation;
	
	/**
	 * @see #getSyncElevationService()
	 */
	private final SimpleHelperService mElevationSync;
	
	/**
	 * @see #getGeoenrichmentService()
	 */
	private final SimpleHelperService mGeoenrichment;
	
	/**
	 * @see #getGeometryService()
	 */
	private final SimpleHelperService mGeometry;
	
	/**
	 * @see #getHydrologyService()
	 */
	private final SimpleHelperService mHydrology;
	
	/**
	 * @see #getLocationTrackingService()
	 */
	private final SimpleHelperService mLocationTracking;
	
	/**
	 * @see #getPrintService()
	 */
	private final SimpleHelperService mPrintTask;
	
	/**
	 * @see #getSyncRouteService()
	 */
	private final SimpleHelperService mRoute;
	
	/**
	 * @see #getSyncServiceAreaService()
	 */
	private final SimpleHelperService mServiceArea;
	
	/**
	 * @see #getSyncVrpService()
	 */
	private final SimpleHelperService mSyncVRP;
	
	/**
	 * @see #getTrafficService()
	 */
	private final SimpleHelperService mTraffic;

	/**
	 * Returns the analysis service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the analysis service URL or {@code null} if a service has not been set
	 */
	public String getAnalysisService() {
		// Every service getter follows this rule: a null service and a service with a null URL
		// both give null.
		return mAnalysis == null ? null : mAnalysis.getUrl();
	}

	/**
	 * Returns the Asynchronous Closest Facility service URL from the helper services, or {@code null} if a service has
	 * not been set.
	 * <p>
	 * @return the Asynchronous Closest Facility service URL or {@code null} if a service has not been set
	 */
	public String getAsyncClosestFacilityService() {
		return mAsyncClosestFacility == null ? null : mAsyncClosestFacility.getUrl();
	}

	/**
	 * Returns the Elevation service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the Elevation service URL or {@code null} if a service has not been set
	 */
	public String getAsyncElevationService() {
		// The "async" getter reads mElevation; the synchronous variant reads mElevationSync.
		return mElevation == null ? null : mElevation.getUrl();
	}

	/**
	 * Returns the Asynchronous Location Allocation service URL from the helper services, or {@code null} if a service
	 * has not been set.
	 * <p>
	 * @return the Asynchronous Location Allocation service URL or {@code null} if a service has not been set
	 */
	public String getAsyncLocationAllocationService() {
		return mAsyncLocationAllocation == null ? null : mAsyncLocationAllocation.getUrl();
	}

	/**
	 * Returns the Asynchronous Origin-destination Cost Matrix service URL from the helper services, or
	 * {@code null} if a service has not been set.
	 * <p>
	 * @return the Asynchronous Origin-destination Cost Matrix service URL or {@code null} if a service has not
	 *         been set
	 */
	public String getAsyncODCostMatrixService() {
		return mAsyncODCostMatrix == null ? null : mAsyncODCostMatrix.getUrl();
	}

	/**
	 * Returns the Asynchronous Route service URL from the helper services, or {@code null} if a service has not been
	 * set.
	 * <p>
	 * @return the Asynchronous Route service URL or {@code null} if a service has not been set
	 */
	public String getAsyncRouteService() {
		return mAsyncRoute == null ? null : mAsyncRoute.getUrl();
	}

	/**
	 * Returns the Asynchronous Service Area service URL from the helper services, or {@code null} if a service has not
	 * been set.
	 * <p>
	 * @return the Asynchronous Service Area service URL or {@code null} if a service has not been set
	 */
	public String getAsyncServiceAreaService() {
		return mAsyncServiceArea == null ? null : mAsyncServiceArea.getUrl();
	}

	/**
	 * Returns the Asynchronous Vehicle Routing service URL from the helper services, or {@code null} if a service has
	 * not been set.
	 * <p>
	 * @return the Asynchronous Vehicle Routing service URL or {@code null} if a service has not been set
	 */
	public String getAsyncVrpService() {
		return mAsyncVRP == null ? null : mAsyncVRP.getUrl();
	}

	/**
	 * Returns the default elevation services from the helper services.
	 * <p>
	 * @return an unmodifiable list of the default elevation services
	 * @see ElevationServiceInfo
	 */
	public List<ElevationServiceInfo> getDefaultElevationServices() {
		// The result is a read-only view over the stored list, not a copy, so changes to the
		// backing list still show through. A null list would make Collections.unmodifiableList
		// throw NullPointerException.
		return Collections.unmodifiableList(mDefaultElevationLayers);
	}

	/**
	 * Returns the geocoding services from the helper services.
	 * <p>
	 * @return an unmodifiable list of the geocoding services
	 * @see GeocodeServiceInfo
	 */
	public List<GeocodeServiceInfo> getGeocodeServices() {
		// Same rule as getDefaultElevationServices: a read-only view, and the stored list must be
		// non-null.
		return Collections.unmodifiableList(mGeocode);
	}

	/**
	 * Returns the Geoenrichment service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the Geoenrichment service URL or {@code null} if a service has not been set
	 */
	public String getGeoenrichmentService() {
		return mGeoenrichment == null ? null : mGeoenrichment.getUrl();
	}

	/**
	 * Returns the Geometry service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the Geometry service URL or {@code null} if a service has not been set
	 */
	public String getGeometryService() {
		return mGeometry == null ? null : mGeometry.getUrl();
	}

	/**
	 * Returns the Hydrology service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the Hydrology service URL or {@code null} if a service has not been set
	 */
	public String getHydrologyService() {
		return mHydrology == null ? null : mHydrology.getUrl();
	}

	/**
	 * Returns the Location Tracking service URL from the helper services, or {@code null} if a service has not been
	 * set.
	 * <p>
	 * @return the Location Tracking service URL or {@code null} if a service has not been set
	 */
	public String getLocationTrackingService() {
		return mLocationTracking == null ? null : mLocationTracking.getUrl();
	}

	/**
	 * Returns the Print service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the Print service URL or {@code null} if a service has not been set
	 */
	public String getPrintService() {
		return mPrintTask == null ? null : mPrintTask.getUrl();
	}

	/**
	 * Returns the Synchronous Closest Facility service URL from the helper services, or {@code null} if a service has
	 * not been set.
	 * <p>
	 * @return the Synchronous Closest Facility service URL or {@code null} if a service has not been set
	 */
	public String getSyncClosestFacilityService() {
		// mClosestFacility, mRoute, mServiceArea and mSyncVRP carry no "sync" prefix but back the
		// Sync* getters.
		return mClosestFacility == null ? null : mClosestFacility.getUrl();
	}

	/**
	 * Returns the Synchronous Elevation service URL from the helper services, or {@code null} if a service has not been
	 * set.
	 * <p>
	 * @return the Synchronous Elevation service URL or {@code null} if a service has not been set
	 */
	public String getSyncElevationService() {
		return mElevationSync == null ? null : mElevationSync.getUrl();
	}

	/**
	 * Returns the Synchronous Route service URL from the helper services, or {@code null} if a service has not been
	 * set.
	 * <p>
	 * @return the Synchronous Route service URL or {@code null} if a service has not been set
	 */
	public String getSyncRouteService() {
		return mRoute == null ? null : mRoute.getUrl();
	}

	/**
	 * Returns the Synchronous Service Area service URL from the helper services, or {@code null} if a service has not
	 * been set.
	 * <p>
	 * @return the Synchronous Service Area service URL or {@code null} if a service has not been set
	 */
	public String getSyncServiceAreaService() {
		return mServiceArea == null ? null : mServiceArea.getUrl();
	}

	/**
	 * Returns the Synchronous Vehicle Routing service URL from the helper services, or {@code null} if a service has
	 * not been set.
	 * <p>
	 * @return the Synchronous Vehicle Routing service URL or {@code null} if a service has not been set
	 */
	public String getSyncVrpService() {
		return mSyncVRP == null ? null : mSyncVRP.getUrl();
	}

	/**
	 * Returns the Traffic service URL from the helper services, or {@code null} if a service has not been set.
	 * <p>
	 * @return the Traffic service URL or {@code null} if a service has not been set
	 */
	public String getTrafficService() {
		return mTraffic == null ? null : mTraffic.getUrl();
	}

	/**
	 * Unmodifiable map of the unknown JSON properties.
	 */
	private final transient Map<String, Object> mUnknownJson;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> getUnknownJson() {
		return mUnknownJson;
	}

	/**
	 * Unmodifiable map of the unsupported JSON properties.
	 */
	private final transient Map<String, Object> mUnsupportedJson;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> getUnsupportedJson() {
		return mUnsupportedJson;
	}

	/**
	 * @see #getDefaultElevationServices()
	 */
	private final List<ElevationServiceInfo> mDefaultElevationLayers;

	/**
	 * @see #getGeocodeServices()
	 */
	private final List<GeocodeServiceInfo> mGeocode;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toJson() {
		// The serializer is created on the first call and reused afterwards. This field is
		// transient and is not set by the constructor.
		if (mGson == null) {
			mGson = PortalItemUtils.createDefaultGsonBuilder().create();
		}

		return mGson.toJson(this);
	}

	/**
	 * Caches the JSON serializer.
	 */
	private transient Gson mGson;

}
