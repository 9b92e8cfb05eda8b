package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreOrderBy;
import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;

/**
 * Contains criteria for querying a feature table or feature service.
 */
public final class QueryParameters {

  /**
   * Constant order matters only insofar as the converter maps these values to core sort orders.
   */
  public enum SortOrder {
    ASCENDING,
    DESCENDING
  }

  public enum SpatialRelationship {
    UNKNOWN,
    RELATE,
    EQUALS,
    DISJOINT,
    INTERSECTS,
    TOUCHES,
    CROSSES,
    WITHIN,
    CONTAINS,
    OVERLAPS,
    ENVELOPE_INTERSECTS,
    INDEX_INTERSECTS
  }

  /**
   * Pairs one field name with a sort direction; the field name must be non-empty and the order
   * non-null.
   */
  public static final class OrderBy {
    private final CoreOrderBy mCoreOrderBy;

    /**
     * @param fieldName Field name
     * @param sortOrder Sort order. Can be ascending (smaller to larger values) or descending (larger to smaller
     *                  values)
     */
    public OrderBy(String fieldName, SortOrder sortOrder) {
      ArgumentChecks.checkNotEmpty(fieldName, "fieldName");
      ArgumentChecks.checkNotNull(sortOrder, "sortOrder");
      this.mCoreOrderBy = new CoreOrderBy(fieldName, CoreConverter.toCoreSortOrder(sortOrder));
    }

    /**
     * Wraps an existing core order-by without validation.
     */
    private OrderBy(CoreOrderBy coreOrderBy) {
      this.mCoreOrderBy = coreOrderBy;
    }

    public static OrderBy createFromInternal(CoreOrderBy coreOrderBy) {
      return coreOrderBy != null ? new OrderBy(coreOrderBy) : null;
    }

    public String getFieldName() {
      return mCoreOrderBy.getFieldName();
    }

    public CoreOrderBy getInternal() {
      return mCoreOrderBy;
    }

    public SortOrder getSortOrder() {
      return CoreConverter.toSortOrder(mCoreOrderBy.getSortOrder());
    }

  }

  /**
   * The core object holds the real state; the other fields are caches of wrappers built from it on
   * first read.
   */
  private final CoreQueryParameters mCoreQueryParameters;
  private Geometry mGeometry;
  private SpatialReference mOutSR;
  private ObservableNativeList<OrderBy> mOrderBy;
  private TimeExtent mTimeExtent;
  private ObservableNativeList<Long> mObjectIds;

  /**
   * Constructs an empty {@code QueryParameters} object.
   */
  public QueryParameters() {
    mCoreQueryParameters = new CoreQueryParameters();
  }

  private QueryParameters(CoreQueryParameters coreQueryParameters) {
    mCoreQueryParameters = coreQueryParameters;
  }

  public static QueryParameters createFromInternal(CoreQueryParameters coreQueryParameters) {
    return coreQueryParameters != null ? new QueryParameters(coreQueryParameters) : null;
  }

  /**
   * Gets the geometry to apply as a filter.
   */
  public Geometry getGeometry()
  {
    // The wrapper is built once and reused; a null result from the core stays uncached and is
    // converted again on the next call.
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreQueryParameters.getGeometry());
    }
    return mGeometry;
  }

  /**
   * The spatial reference of the geometry that will be used as a filter during the query.
   *
   * @return The returned value can be null.
   */
  public SpatialReference getInSpatialReference()
  {
    // This reads the geometry through getGeometry, which fills the cached field from the core
    // when needed.
    Geometry geometry = getGeometry();
    return geometry == null ? null : geometry.getSpatialReference();
  }

  public CoreQueryParameters getInternal()
  {
    return mCoreQueryParameters;
  }

  /**
   * Gets the maximum allowable offset to be used for generalizing the resulting geometries.
   *
   * @return the maximum offset value
   */
  public double getMaxAllowableOffset() {
    return mCoreQueryParameters.getMaxAllowableOffset();
  }

  /**
   * Gets the maximum number of features you want returned in the query result.
   *
   * @return the maximum number of features
   */
  public int getMaxFeatures() {
    return mCoreQueryParameters.getMaxFeatures();
  }

  /**
   * Gets the list of object Ids to apply as a filter.
   */
  public List<Long> getObjectIds() {
    // The returned list stays backed by the core object, so changes to it apply to the query.
    if (mObjectIds == null) {
      mObjectIds = new ObservableNativeList<>(null, mCoreQueryParameters.getObjectIds());
    }
    return mObjectIds;
  }

  /**
   * Gets the fields by which to order results. Use the QueryParameters.OrderBy wrapper to wrap a field name along
   * with a sort order.
   */
  public List<OrderBy> getOrderByFields() {
    // Built once from the core list; later calls return the same live list.
    if (mOrderBy == null) {
      mOrderBy = new ObservableNativeList<>(null, mCoreQueryParameters.getOrderByFields());
    }
    return mOrderBy;
  }

  /**
   * Gets the spatial reference of the returned geometry.
   *
   * @return The result can be null
   */
  public SpatialReference getOutSpatialReference() {
    // A null result from the core is not cached and is fetched again on the next call.
    if (mOutSR == null) {
      mOutSR = SpatialReference.createFromInternal(mCoreQueryParameters.getOutSpatialReference());
    }
    return mOutSR;
  }

  /**
   * Gets the result offset parameter, the number of records to skip.
   */
  public int getResultOffset() {
    return mCoreQueryParameters.getResultOffset();
  }

  /**
   * Gets the spatial relationship filter. The spatial filter relates the features in the layer to the query geometry
   * based on the selected spatial relationship type.
   */
  public SpatialRelationship getSpatialRelationship() {
    return CoreConverter.toSpatialRelationship(mCoreQueryParameters.getSpatialRelationship());
  }

  /**
   * Gets the time extent constraint.
   */
  public TimeExtent getTimeExtent() {
    if (mTimeExtent == null) {
      mTimeExtent = TimeExtent.createFromInternal(mCoreQueryParameters.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Gets the where constraint.
   */
  public String getWhereClause() {
    return mCoreQueryParameters.getWhereClause();
  }

  /**
   * Determines whether geometries are returned with query results for layers that have geometries.
   */
  public boolean isReturnGeometry() {
    return mCoreQueryParameters.getReturnGeometry();
  }

  /**
   * Sets the geometry to apply as a geometry constraint.
   *
   * @param geometry the geometry
   * @see Geometry
   */
  public void setGeometry(Geometry geometry) {
    // Both the core value and the cached wrapper are updated so getGeometry returns exactly what
    // was set; null clears both.
    mCoreQueryParameters.setGeometry(geometry != null ? geometry.getInternal() : null);
    this.mGeometry = geometry;
  }

  /**
   * Sets the maximum allowable offset to be used for generalizing the resulting geometries.
   *
   * @param maxAllowableOffset in units of geometry
   */
  public void setMaxAllowableOffset(double maxAllowableOffset) {
    mCoreQueryParameters.setMaxAllowableOffset(maxAllowableOffset);
  }

  /**
   * Sets the maximum number of features you want returned in the query result.
   *
   * @param maxFeatures a non-negative value indicating the maximum number of features to be returned.
   * @throws IllegalArgumentException
   *           - if maxFeatures is less than 0
   */
  public void setMaxFeatures(int maxFeatures) {
    // Zero is accepted; only negative values are rejected.
    if (maxFeatures < 0) {
      throw new IllegalArgumentException("Max features cannot be less than 0.");
    } else {
      mCoreQueryParameters.setMaxFeatures(maxFeatures);
    }
  }

  /**
   * Sets the spatial reference of the returned geometry. A null value is ignored.
   *
   * @param spatialReference the Spatial Reference
   */
  public void setOutSpatialReference(SpatialReference spatialReference) {
    // Null does not clear the out spatial reference; the previous value stays.
    if (spatialReference == null) {
      return;
    }
    mCoreQueryParameters.setOutSpatialReference(spatialReference.getInternal());
    this.mOutSR = spatialReference;
  }

  /**
   * Sets the result offset parameter. Use this value to control which features are returned.
   *
   * @param resultOffset the number of records to skip.
   */
  public void setResultOffset(int resultOffset) {
    // No range check is made here, unlike setMaxFeatures.
    mCoreQueryParameters.setResultOffset(resultOffset);
  }

  /**
   * Sets whether geometries are returned with query results for layers that have geometries. Set to false to return
   * attributes only.
   *
   * @param returnGeometry
   *          - true if geometries are to be returned, otherwise false
   */
  public void setReturnGeometry(boolean returnGeometry) {
    mCoreQueryParameters.setReturnGeometry(returnGeometry);
  }

  /**
   * Sets the spatial relationship filter. The spatial filter relates the features in the layer to the query geometry
   * based on the selected spatial relationship type.
   *
   * @param spatialRelationship the spatial relationship to use, can not be null
   * @throws IllegalArgumentException
   *           - thrown if the given argument is null
   */
  public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
    // Null is rejected because the converter needs a value.
    if (spatialRelationship == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null",
          "spatialRelationship"));
    }
    mCoreQueryParameters.setSpatialRelationship(CoreConverter.toCoreSpatialRelationship(spatialRelationship));
  }

  /**
   * Sets the time extent used as a time constraint.
   *
   * @param timeExtent
   *          - the time extent
   * @see TimeExtent
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    // Null clears both the core time extent and the cached wrapper.
    mCoreQueryParameters.setTimeExtent(timeExtent != null ? timeExtent.getInternal() : null);
    this.mTimeExtent = timeExtent;
  }

  /**
   * Sets the where constraint.
   *
   * @param whereClause the where constraint to use
   */
  public void setWhereClause(String whereClause) {
    mCoreQueryParameters.setWhereClause(whereClause);
  }
}
