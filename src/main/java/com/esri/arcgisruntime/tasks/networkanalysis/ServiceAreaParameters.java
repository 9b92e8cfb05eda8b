package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaParameters;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.Calendar;
import java.util.List;

/**
 * Java wrapper over native service area parameters; setters write straight through, and a few
 * getters cache converted values.
 */
public final class ServiceAreaParameters {

  private List<String> mAccumulateAttributeNames;
  private List<Double> mDefaultImpedanceCutoffs;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;
  private TravelMode mTravelMode;

  private final CoreServiceAreaParameters mCoreServiceAreaParameters;

  /**
   * Set the facilities (starting points) around which service areas are to be generated.
   *
   * @param facilities An iterable object containing serviceable facilities
   */
  public void setFacilities(Iterable<ServiceAreaFacility> facilities) {
    // The iterable is converted into a native array immediately, replacing the previous
    // facilities; later changes to the iterable are not seen.
    ArgumentChecks.checkNotNull(facilities, "facilities");
    mCoreServiceAreaParameters.setFacilities(ElementFactory.toCoreArray(facilities, ServiceAreaFacility.class));
  }

  public void setPointBarriers(Iterable<PointBarrier> barriers) {
    ArgumentChecks.checkNotNull(barriers, "barriers");
    // As with facilities, each barrier setter replaces the whole native set from the iterable at
    // the time of the call.
    mCoreServiceAreaParameters.setPointBarriers(ElementFactory.toCoreArray(barriers, PointBarrier.class));
  }

  public void setPolygonBarriers(Iterable<PolygonBarrier> barriers) {
    ArgumentChecks.checkNotNull(barriers, "barriers");
    mCoreServiceAreaParameters.setPolygonBarriers(ElementFactory.toCoreArray(barriers, PolygonBarrier.class));
  }

  public void setPolylineBarriers(Iterable<PolylineBarrier> barriers) {
    ArgumentChecks.checkNotNull(barriers, "barriers");
    mCoreServiceAreaParameters.setPolylineBarriers(ElementFactory.toCoreArray(barriers, PolylineBarrier.class));
  }

  public void setFacilities(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    // Table and query are both required; the facilities are then defined by the table and query
    // rather than by an in-memory list.
    mCoreServiceAreaParameters.setFacilitiesWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setPointBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setPolygonBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters.setPolylineBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
   * Private so instances are made only through createFromInternal, which maps a null native object
   * to null.
   */
  private ServiceAreaParameters(CoreServiceAreaParameters coreServiceAreaParameters) {
    mCoreServiceAreaParameters = coreServiceAreaParameters;
  }

  public static ServiceAreaParameters createFromInternal(CoreServiceAreaParameters coreServiceAreaParameters) {
    return coreServiceAreaParameters != null ? new ServiceAreaParameters(coreServiceAreaParameters) : null;
  }

  /**
   * Remove all serviceable facilities (starting points) from the parameters object.
   */
  public void clearFacilities() {
    mCoreServiceAreaParameters.clearFacilities();
  }

  /**
   * Removes all point barriers from the parameters object.
   */
  public void clearPointBarriers() {
    mCoreServiceAreaParameters.clearPointBarriers();
  }

  /**
   * Removes all polygon barriers from the parameters object.
   */
  public void clearPolygonBarriers() {
    mCoreServiceAreaParameters.clearPolygonBarriers();
  }

  /**
   * Removes all polyline barriers from the parameters object.
   */
  public void clearPolylineBarriers() {
    mCoreServiceAreaParameters.clearPolylineBarriers();
  }

  /**
   * Gets the list of network attribute names to accumulate during a service area analysis.
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      // Built once over the native list and cached, so repeated calls return the same list object.
      mAccumulateAttributeNames = new CacheFileResolver<>(mCoreServiceAreaParameters.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets a list of default impedance values used to generate service area polygons or lines.
   */

  public List<Double> getDefaultImpedanceCutoffs() {
    if (mDefaultImpedanceCutoffs == null) {
      // Cached once like the accumulate names, so later calls return the same list object.
      mDefaultImpedanceCutoffs = new CacheFileResolver<>(mCoreServiceAreaParameters.getDefaultImpedanceCutoffs());
    }
    return mDefaultImpedanceCutoffs;
  }

  /**
   * Gets the type of service area polygon geometry generated at the cutoffs.
   */

  public ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    return CoreConverter.toServiceAreaPolygonCutoffGeometry(mCoreServiceAreaParameters.getGeometryAtCutoff());
  }


  /**
   * Gets how overlapping service areas of the same cost should be resolved when generating polygons.
   */

  public ServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return CoreConverter.toServiceAreaOverlapGeometry(mCoreServiceAreaParameters.getGeometryAtOverlap());
  }

  /**
   * Gets the internal implementation.
   *
   * @return an internal serviceable parameters
   */
  public CoreServiceAreaParameters getInternal() {
    return mCoreServiceAreaParameters;
  }

  /**
   * Gets the spatial reference of the output.
   */

  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      // Cached after the first read; setOutputSpatialReference replaces this cache directly.
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreServiceAreaParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Gets the distance used to buffer network lines to generate service area polygons.
   */

  public double getPolygonBufferDistance() {
    return mCoreServiceAreaParameters.getPolygonBufferDistance();
  }

  /**
   * Gets the level of detail used to generate the service area polygons.
   *
   * @return The level of detail used to generate the service area polygons.
   */

  public ServiceAreaPolygonDetail getPolygonDetail() {
    return CoreConverter.toServiceAreaPolygonDetail(mCoreServiceAreaParameters.getPolygonDetail());
  }

  /**
   * Gets the where clause used to filter search results used when locating each facility and barrier.
   *
   * @param searchLayerName The name of the layer to be filtered.
   * @return The where clause used to filter search results used when locating a facility or barrier.
   */
  public String getSearchWhereClause(String searchLayerName) {
    return mCoreServiceAreaParameters.getSearchWhereClause(searchLayerName);
  }

  /**
   * Gets the start time for the analysis.
   */

  public Calendar getStartTime() {
    // A null native start time is not cached, so each call queries again until one is set.
    if (mStartTime == null) {
      CoreDateTime coreDateTime = mCoreServiceAreaParameters.getStartTime();
      if (coreDateTime != null) {
        // the native date copy is released once converted
        try {
          // The native date is released in finally even if conversion throws, which leaves the
          // cache null.
          mStartTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Gets one of the travel direction values to indicate whether to measure impedance from the center toward the service area
   * boundary or from the service area boundary toward the center.
   */

  public TravelDirection getTravelDirection() {
    return FieldItemState.toTravelDirection(mCoreServiceAreaParameters.getTravelDirection());
  }

  /**
   * Gets the travel mode.
   */

  public TravelMode getTravelMode() {
    if (mTravelMode == null) {
      mTravelMode = TravelMode.createFromInternal(mCoreServiceAreaParameters.getTravelMode());
    }
    return mTravelMode;
  }

  /**
   * Gets a value that determines whether barriers are returned from a service area analysis performed on a network layer.
   */

  public boolean isReturnPointBarriers() {
    return mCoreServiceAreaParameters.getReturnPointBarriers();
  }

  /**
   * Gets a value which determines whether polygon barriers are returned from a service area analysis performed on a network
   * layer.
   */

  public boolean isReturnPolygonBarriers() {
    return mCoreServiceAreaParameters.getReturnPolygonBarriers();
  }

  /**
   * Gets a value that determines whether the service area polygons are returned.
   */

  public boolean isReturnPolygons() {
    return mCoreServiceAreaParameters.getReturnPolygons();
  }

  /**
   * Gets a value that determines whether polyline barriers are returned from a service area analysis performed on a network
   * layer.
   */
  public boolean isReturnPolylineBarriers() {
    return mCoreServiceAreaParameters.getReturnPolylineBarriers();
  }

  /**
   * Gets a value that determines whether the service area polylines are returned.
   */

  public boolean isReturnPolylines() {
    return mCoreServiceAreaParameters.getReturnPolylines();
  }

  /**
   * Sets the type of service area polygon geometry generated at the cutoffs.
   */

  public void setGeometryAtCutoff(ServiceAreaPolygonCutoffGeometry geometryAtCutoff) {
    ArgumentChecks.checkNotNull(geometryAtCutoff, "geometryAtCutoff");
    mCoreServiceAreaParameters.setGeometryAtCutoff(CoreConverter.toCorePolygonCutoffGeometry(geometryAtCutoff));
  }

  /**
   * Sets how overlapping service areas of the same cost should be resolved when generating polygons.
   */

  public void setGeometryAtOverlap(ServiceAreaOverlapGeometry geometryAtOverlap) {
    ArgumentChecks.checkNotNull(geometryAtOverlap, "geometryAtOverlap");
    mCoreServiceAreaParameters.setGeometryAtOverlap(CoreConverter.toCoreOverlapGeometry(geometryAtOverlap));
  }

  /**
   * Sets the spatial reference of the output.
   */

  public void setOutputSpatialReference(SpatialReference spatialReference) {
    // Null is refused, so there is no way to clear the output spatial reference through this
    // setter.
    ArgumentChecks.checkNotNull(spatialReference, "outputSpatialReference");
    // The cache is updated before the native call, so if that call throws the getter still returns
    // the new value.
    mOutputSpatialReference = spatialReference;
    mCoreServiceAreaParameters.setOutputSpatialReference(spatialReference.getInternal());
  }

  /**
   * Sets the distance used to buffer network lines to generate service area polygons.
   */

  public void setPolygonBufferDistance(double polygonBufferDistance) {
    mCoreServiceAreaParameters.setPolygonBufferDistance(polygonBufferDistance);
  }

  /**
   * Sets the level of detail used to generate the service area polygons.
   */

  public void setPolygonDetail(ServiceAreaPolygonDetail polygonDetail) {
    ArgumentChecks.checkNotNull(polygonDetail, "polygonDetail");
    mCoreServiceAreaParameters.setPolygonDetail(CoreConverter.toCorePolygonDetail(polygonDetail));
  }

  /**
   * Sets a value that determines whether barriers will be returned from a service area analysis performed on a network layer.
   *
   * @param returnBarriers set to true to return barriers and false to not return barriers.
   */

  public void setReturnPointBarriers(boolean returnBarriers) {
    mCoreServiceAreaParameters.setReturnPointBarriers(returnBarriers);
  }

  /**
   * Sets a value that determines whether polygon barriers will be returned from a service area analysis performed on a
   * network layer.
   *
   * @param returnBarriers set to true to return barriers and false to not return barriers.
   */

  public void setReturnPolygonBarriers(boolean returnBarriers) {
    mCoreServiceAreaParameters.setReturnPolygonBarriers(returnBarriers);
  }

  /**
   * Sets a value that determines whether service area polygons will be returned.
   *
   * @param returnPolygons set to true to return polygons and false to not return polygons.
   */

  public void setReturnPolygons(boolean returnPolygons) {
    mCoreServiceAreaParameters.setReturnPolygons(returnPolygons);
  }

  /**
   * Sets a value that determines whether polyline barriers will be returned from a service area analysis performed on a
   * network layer.
   *
   * @param returnBarriers set to true to return barriers and false to not return barriers.
   */

  public void setReturnPolylineBarriers(boolean returnBarriers) {
    mCoreServiceAreaParameters.setReturnPolylineBarriers(returnBarriers);
  }

  /**
   * Sets a value that determines whether the service area polylines are returned.
   *
   * @param returnPolylines set to true to return polylines and false to not return polylines.
   */
  public void setReturnPolylines(boolean returnPolylines) {
    mCoreServiceAreaParameters.setReturnPolylines(returnPolylines);
  }

  /**
   * Sets the where clause used to filter search results used when locating each facility or barrier.
   *
   * @param searchLayerName The name of the layer to be filtered.
   * @param searchWhereClause The where clause used to filter search results.
   */
  public void setSearchWhereClause(String searchLayerName, String searchWhereClause) {
    mCoreServiceAreaParameters.setSearchWhereClause(searchLayerName, searchWhereClause);
  }

  /**
   * A null start time clears the native value; a non-null one is passed as Unix milliseconds, for
   * example 0 for 1970-01-01T00:00Z.
   */
  public void setStartTime(Calendar startTime) {
    CoreDateTime coreDateTime = null;
    if (startTime != null) {
      coreDateTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
      // If no native date could be made, the native start time is left unchanged while the Java
      // cache below still takes the new value.
      if (coreDateTime != null) {
        // the native date copy is released once handed over
        try {
          // The native date is disposed in finally right after it is handed over.
          mCoreServiceAreaParameters.setStartTime(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    } else {
      mCoreServiceAreaParameters.setStartTime(coreDateTime);
    }
    // The cache holds the caller's Calendar object as is, so getStartTime returns that same
    // object.
    mStartTime = startTime;
  }

  public void setTravelDirection(TravelDirection travelDirection) {
    ArgumentChecks.checkNotNull(travelDirection, "travelDirection");
    mCoreServiceAreaParameters.setTravelDirection(FieldItemState.toCoreTravelDirection(travelDirection));
  }

  /**
   * Sets the travel mode.
   */

  public void setTravelMode(TravelMode travelMode) {
    ArgumentChecks.checkNotNull(travelMode, "travelMode");
    // The native value is written before the cache, so a failing native call leaves the old cached
    // travel mode in place.
    mCoreServiceAreaParameters.setTravelMode(travelMode.getInternal());
    mTravelMode = travelMode;
  }
}
