package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Includes information about a query source, used to create a sublayer dynamically.
 */
public final class TableQuerySublayerSource extends SublayerSource {

  /**
   * Fixed at construction. Getters and setters act on it directly, apart from the cached field
   * name list.
   */
  private final CoreTableQuerySublayerSource mCoreTableQuerySublayerSource;
  private List<String> mOidFields;

  public TableQuerySublayerSource(String workspaceId, String sqlQuery, Iterable<String> objectIdFieldNames) {
    this(createCoreSource(workspaceId, sqlQuery, objectIdFieldNames));
  }

  private TableQuerySublayerSource(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
    super(coreTableQuerySublayerSource);
    mCoreTableQuerySublayerSource = coreTableQuerySublayerSource;
  }

  /**
   * Workspace id and query must be non-empty, and at least one object ID field name is required.
   * The names are turned into a core list of strings.
   */
  private static CoreTableQuerySublayerSource createCoreSource(String workspaceId, String sqlQuery,
      Iterable<String> objectIdFieldNames) {
    ArgumentChecks.checkNotEmpty(workspaceId, "workspaceId");
    ArgumentChecks.checkNotEmpty(sqlQuery, "query");
    ArgumentChecks.checkNotEmpty(objectIdFieldNames, "oidFieldNames");

    return new CoreTableQuerySublayerSource(workspaceId, sqlQuery,
        ElementFactory.createList(objectIdFieldNames, String.class));
  }

  /**
   * Wraps a fresh object each call. A null core gives null.
   */
  public static TableQuerySublayerSource createFromInternal(CoreTableQuerySublayerSource input) {
    return input != null ? new TableQuerySublayerSource(input) : null;
  }

  /**
   * The geometry type of the objects represented by the SQL query.
   */
  public GeometryType getGeometryType() {
    return CoreConverter.toGeometryType(mCoreTableQuerySublayerSource.getGeometryType());
  }

  /**
   * The list of object ID field names of this source.
   */
  public List<String> getObjectIdFieldNames() {
    // Read from the core once and kept. Later calls return the same list.
    if (mOidFields == null) {
      mOidFields = ListConverter.toList(mCoreTableQuerySublayerSource.getObjectIdFieldNames());
    }
    return mOidFields;
  }

  /**
   * The spatial reference of the SQL query.
   */
  public SpatialReference getSpatialReference() {
    return SpatialReference.createFromInternal(mCoreTableQuerySublayerSource.getSpatialReference());
  }

  /**
   * The SQL query defining the sublayer source.
   */
  public String getSqlQuery() {
    return mCoreTableQuerySublayerSource.getSQLQuery();
  }

  /**
   * The identifier of the workspace on which the source is based.
   */
  public String getWorkspaceId() {
    return mCoreTableQuerySublayerSource.getWorkspaceId();
  }

  /**
   * This sets the GeometryType.
   *
   * @param geometryType The GeometryType.
   */
  public void setGeometryType(GeometryType geometryType) {
    // Null is rejected. Spatial reference below accepts null.
    ArgumentChecks.checkNotNull(geometryType, "geometryType");
    mCoreTableQuerySublayerSource.setGeometryType(CoreConverter.toCoreGeometryType(geometryType));
  }

  /**
   * Sets the SpatialReference of this source.
   *
   * @param spatialReference The SpatialReference.
   */
  public void setSpatialReference(SpatialReference spatialReference) {
    // A null spatial reference is passed to the core as null.
    mCoreTableQuerySublayerSource.setSpatialReference(spatialReference != null ? spatialReference.getInternal() : null);
  }
}
