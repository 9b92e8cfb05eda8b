package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;

/**
 * Represents the input parameters to query statistics.
 */
public final class StatisticsQueryParameters {

  /**
   * Cached wrapper; stays null until the getter converts the core geometry or the setter stores
   * one.
   */
  private Geometry mGeometry;
  /**
   * Lazily built list view over the core group-by collection, created once and reused on later
   * calls.
   */
  private CacheFileResolver<String> mGroupedFieldNames;
  private CacheFileResolver<QueryParameters.OrderBy> mOrderByFields;
  private QueryParameters.SpatialRelationship mSpatialRelationship;
  private CacheFileResolver<StatisticDefinition> mStatisticDefinitions;
  private TimeExtent mTimeExtent;

  /**
   * The core object holds the real state; the cached fields above only mirror what was read from
   * it or written to it.
   */
  private CoreStatisticsQueryParameters mCoreStatisticsQueryParameters;

  /**
   * Creates an instance of StatisticsQueryParameters.
   * <p>
   * Use {@link #setWhereClause(String) setWhereClause} to update the feature table filter where clause.
   *
   * @param statisticDefinitions a list of StatisticDefinition objects to specify the statistics request
   */
  public StatisticsQueryParameters(Iterable<StatisticDefinition> statisticDefinitions) {

    // null check for statisticDefinitions
    ArgumentChecks.checkNotNull(statisticDefinitions, "statisticDefinitions");

    // convert to core parameter
    mCoreStatisticsQueryParameters = new CoreStatisticsQueryParameters(
        ElementFactory.toCoreCollection(statisticDefinitions, StatisticDefinition.class));
  }

  /**
   * Constructor for internal use which wraps an CoreStatisticsQueryParameters.
   *
   * @param coreStatisticsQueryParameters native reference to a CoreStatisticsQueryParameters
   */
  private StatisticsQueryParameters(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    // Wraps the given core object as is, with no copy and no null check; createFromInternal does
    // the null check.
    mCoreStatisticsQueryParameters = coreStatisticsQueryParameters;
  }

  /**
   * Creates a StatisticsQueryParameters passing in a CoreStatisticsQueryParameters implementation. If internal
   * CoreStatisticsQueryParameters is null, a null StatisticsQueryParameters will be returned.
   *
   * @param coreStatisticsQueryParameters the internal implementation of StatisticsQueryParameters
   * @return an instance of StatisticsQueryParameters that wraps an CoreStatisticsQueryParameters
   */
  public static StatisticsQueryParameters createFromInternal(
      CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    // A null core object gives a null wrapper rather than an exception.
    return (coreStatisticsQueryParameters != null) ?
        new StatisticsQueryParameters(coreStatisticsQueryParameters) :
        null;
  }

  /**
   * Returns a Geometry to query by. See {@link #setGeometry(Geometry) setGeometry} for more information.
   *
   * @return the geometry to query by
   */
  public Geometry getGeometry() {
    // Converted only on first call; if the core geometry is changed elsewhere, this cache is not
    // refreshed.
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreStatisticsQueryParameters.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns a list of the grouping field names.
   *
   * @return a list of the grouping field names.
   */
  public List<String> getGroupByFieldNames() {
    // The wrapper list is built once, so later calls return the same list instance.
    if (mGroupedFieldNames == null) {
      mGroupedFieldNames = new CacheFileResolver<>(mCoreStatisticsQueryParameters.getGroupByFieldNames());
    }
    return mGroupedFieldNames;

  }

  /**
   * Gets the core statistics query parameters.
   *
   * @return the core statistics query parameters
   */
  public CoreStatisticsQueryParameters getInternal() {
    return mCoreStatisticsQueryParameters;
  }

  /**
   * Returns a list of the QueryParameters.OrderBy defining the fields used in the ordering of results.
   *
   * @return a list of QueryParameters.OrderBy defining the fields used in the ordering of results.
   */
  public List<QueryParameters.OrderBy> getOrderByFields() {
    // Built once and reused, so every call returns the same list object.
    if (mOrderByFields == null) {
      mOrderByFields = new CacheFileResolver<>(mCoreStatisticsQueryParameters.getOrderByFields());
    }
    return mOrderByFields;
  }

  /**
   * Returns a SpatialRelationship used for filtering. See
   * {@link #setSpatialRelationship(QueryParameters.SpatialRelationship) setSpatialRelationship} for more information.
   *
   * @return the spatial relationship used for filtering
   */
  public QueryParameters.SpatialRelationship getSpatialRelationship() {

    // if spatial relationship is null
    if (mSpatialRelationship == null) {
      // convert from core spatial relationship
      mSpatialRelationship = CoreConverter.toSpatialRelationship(mCoreStatisticsQueryParameters.getSpatialRelationship());
    }

    // After setSpatialRelationship this returns the value passed in, with no read back from the
    // core.
    return mSpatialRelationship;
  }

  /**
   * Returns a list of StatisticDefinition specifying the types of statistics to be executed during the query.
   *
   * @return a list of StatisticDefinition specifying the types of statistics.
   */
  public List<StatisticDefinition> getStatisticDefinitions() {
    // Built once over the core collection given at construction and reused on later calls.
    if (mStatisticDefinitions == null) {
      mStatisticDefinitions = new CacheFileResolver<>(mCoreStatisticsQueryParameters.getStatisticDefinitions());
    }
    return mStatisticDefinitions;
  }

  /**
   * Returns TimeExtent used to query. See {@link #setTimeExtent(TimeExtent) setTimeExtent} for more information.
   *
   * @return time extent specifying temporal range to be queried
   */
  public TimeExtent getTimeExtent() {
    // if time extent is null
    if (mTimeExtent == null) {
      // convert from core time extent
      mTimeExtent = TimeExtent.createFromInternal(
          mCoreStatisticsQueryParameters.getTimeExtent());
    }

    // May be null when the core object holds no time extent; a null from the setter is cached as
    // null too.
    return mTimeExtent;
  }

  /**
   * Returns the where clause used to query. See {@link #setWhereClause(String) setWhereClause} for more information.
   *
   * @return the where clause used to filter results
   */
  public String getWhereClause() {
    // Not cached; always read from the core object.
    return mCoreStatisticsQueryParameters.getWhereClause();
  }

  /**
   * Sets the Geometry to query by.
   *
   * @param geometry the Geometry to query by
   */
  public void setGeometry(Geometry geometry) {
    // Checked first so that a null geometry never reaches getInternal.
    ArgumentChecks.checkNotNull(geometry, "geometry");
    // set geometry
    mCoreStatisticsQueryParameters.setGeometry(geometry.getInternal());

    // cache geometry
    mGeometry = geometry;
  }

  /**
   * Sets a SpatialRelationship used for filtering.
   *
   * @param spatialRelationship the spatial relationship to be used for filtering
   */
  public void setSpatialRelationship(QueryParameters.SpatialRelationship spatialRelationship) {
    ArgumentChecks.checkNotNull(spatialRelationship, "spatialRelationship");

    // The core is updated before the cache, so a failed conversion leaves the cached value
    // unchanged.
    mCoreStatisticsQueryParameters.setSpatialRelationship(CoreConverter.toCoreSpatialRelationship(spatialRelationship));

    mSpatialRelationship = spatialRelationship;
  }

  /**
   * Sets TimeExtent used to query.
   *
   * @param timeExtent time extent specifying temporal range to be queried
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    // set time extent
    mCoreStatisticsQueryParameters.setTimeExtent(
        (timeExtent != null) ? timeExtent.getInternal() : null);

    // cache time extent
    mTimeExtent = timeExtent;
  }

  /**
   * Sets the where clause used to query.
   *
   * @param whereClause the where clause used to filter results
   */
  public void setWhereClause(String whereClause) {
    // Unlike setTimeExtent, a null value is checked here instead of being passed to the core.
    ArgumentChecks.checkNotNull(whereClause, "whereClause");
    mCoreStatisticsQueryParameters.setWhereClause(whereClause);
  }
}
