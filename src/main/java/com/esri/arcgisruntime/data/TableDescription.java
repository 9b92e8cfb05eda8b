package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Metadata for describing the content of tables.
 */
public final class TableDescription {

  /**
   * Lazily created list view over the core field descriptions, reused once built.
   */
  private List<FieldDescription> mFieldDescriptions;
  private final CoreTableDescription mCoreTableDescription;
  /**
   * Set directly by the spatial constructor and the setter; otherwise filled on first getter call.
   */
  private SpatialReference mSpatialReference;

  /**
   * Private CoreTableDescription constructor.
   *
   * @param coreTableDescription a core implementation of a table description
   */
  private TableDescription(CoreTableDescription coreTableDescription) {
    // Wraps without a null check; the public constructors validate their arguments before they get
    // here.
    mCoreTableDescription = coreTableDescription;
  }

  /**
   * Utility method to afford some argument checking prior to CoreTableDescription instantiation in
   * TableDescription(String).
   *
   * @param tableName the name of the table
   * @return a fully constructed CoreTableDescription
   */
  private static CoreTableDescription createCoreTable(String tableName) {
    // The check runs before this() completes, because Java allows nothing to come before a
    // delegating constructor call.
    ArgumentChecks.checkNotNull(tableName, "name");

    return new CoreTableDescription(tableName);
  }

  /**
   * Class for table descriptions. A table consists of field descriptions, additional table settings (hasM / hasZ /
   * hasAttachments), and table name.
   *
   * @param tableName the name of the table.
   */
  public TableDescription(String tableName) {
    // The name is checked inside the static helper, since no statement may come before this().
    this(createCoreTable(tableName));
  }

  /**
   * Utility method to afford some argument checking prior to CoreTableDescription instantiation in
   * TableDescription(String, SpatialReference, GeometryType).
   *
   * @param tableName        the name of the table
   * @param spatialReference the Spatial Reference to set on the table
   * @param geometryType     the Geometry Type of the table
   * @return a fully constructed CoreTableDescription
   */
  private static CoreTableDescription createCoreSpatialTable(String tableName, SpatialReference spatialReference,
      GeometryType geometryType) {
    // All three arguments are checked before the core object is created, so none is null when it
    // is built.
    ArgumentChecks.checkNotNull(tableName, "name");
    ArgumentChecks.checkNotNull(spatialReference, "spatialReference");
    ArgumentChecks.checkNotNull(geometryType, "geometryType");

    return new CoreTableDescription(tableName, spatialReference.getInternal(),
        CoreConverter.toCoreGeometryType(geometryType));
  }

  /**
   * Class for table descriptions. A table consists of field descriptions, additional table settings (hasM / hasZ /
   * hasAttachments), and table name.
   *
   * @param tableName        the name of the table.
   * @param spatialReference the Spatial Reference to set on the table
   * @param geometryType     the Geometry Type of the table
   */
  public TableDescription(String tableName, SpatialReference spatialReference, GeometryType geometryType) {
    // Validation happens inside the helper so that it can run before the delegating this() call.
    this(createCoreSpatialTable(tableName, spatialReference, geometryType));
    // Keeps the caller's instance so getSpatialReference returns it without converting from the
    // core.
    this.mSpatialReference = spatialReference;
  }

  /**
   * Creates a TableDescription passing in a CoreTableDescription implementation. If internal CoreTableDescription is
   * null, a null TableDescription will be returned.
   *
   * @param tableDescription the internal implementation of CoreTableDescription
   * @return an instance of TableDescription that wraps an CoreTableDescription
   */
  public static TableDescription createFromInternal(CoreTableDescription tableDescription) {
    // A null core description gives a null result.
    return (tableDescription == null) ? null : new TableDescription(tableDescription);
  }

  /**
   * Gets the field descriptions for this TableDescription.
   *
   * @return the list of field descriptions.
   */
  public List<FieldDescription> getFieldDescriptions() {
    // Built once; later calls return the same list instance.
    if (mFieldDescriptions == null) {
      // wrap the internal field descriptions in a list
      mFieldDescriptions = new CacheFileResolver<>(mCoreTableDescription.getFieldDescriptions());
    }
    return mFieldDescriptions;
  }

  /**
   * Returns the geometry type of the table.
   *
   * @return Geometry type
   */
  public GeometryType getGeometryType() {
    // Converted on every call and not cached, so changes made by setGeometryType show up at once.
    return CoreConverter.toGeometryType(mCoreTableDescription.getGeometryType());
  }

  /**
   * Gets the core table description.
   *
   * @return the core table description
   */
  public CoreTableDescription getInternal() {
    return mCoreTableDescription;
  }

  /**
   * Gets the default spatial reference used by the geometry field.
   *
   * @return the default spatial reference used by the geometry field.
   */
  public SpatialReference getSpatialReference() {
    // Converted from the core only while no value is cached. A null stored by the setter makes the
    // next call read from the core again.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreTableDescription.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Gets the name of this TableDescription.
   *
   * @return the table name.
   */
  public String getTableName() {
    return mCoreTableDescription.getTableName();
  }

  /**
   * Checks for attachments.
   *
   * @return true if the table supports attachments.
   */
  public boolean hasAttachments() {
    return mCoreTableDescription.getHasAttachments();
  }

  /**
   * Checks for M values in geometries.
   *
   * @return true if the table's geometries support M values.
   */
  public boolean hasM() {
    return mCoreTableDescription.getHasM();
  }

  /**
   * Checks for Z values in geometries.
   *
   * @return true if the table's geometries support Z values.
   */
  public boolean hasZ() {
    return mCoreTableDescription.getHasZ();
  }

  /**
   * Sets the geometry type of the table.
   *
   * @param geometryType Geometry type
   */
  public void setGeometryType(GeometryType geometryType) {
    ArgumentChecks.checkNotNull(geometryType, "geometryType");
    mCoreTableDescription.setGeometryType(CoreConverter.toCoreGeometryType(geometryType));
  }

  /**
   * Sets whether or not the table supports attachments.
   *
   * @param hasAttachments true if the table has attachments, false if not
   */
  public void setHasAttachments(boolean hasAttachments) {
    mCoreTableDescription.setHasAttachments(hasAttachments);
  }

  /**
   * Sets whether or not the table's geometries support M values.
   *
   * @param hasM true if the table's geometries have M values, false if not
   */
  public void setHasM(boolean hasM) {
    mCoreTableDescription.setHasM(hasM);
  }

  /**
   * Sets whether or not the table's geometries support Z values.
   *
   * @param hasZ true if the table's geometries have Z values, false if not
   */
  public void setHasZ(boolean hasZ) {
    mCoreTableDescription.setHasZ(hasZ);
  }

  /**
   * Sets the default spatial reference used by the geometry field.
   *
   * @param spatialReference the default spatial reference used by the geometry field.
   */
  public void setSpatialReference(SpatialReference spatialReference) {
    // A null argument is allowed here and clears the core spatial reference.
    mSpatialReference = spatialReference;
    mCoreTableDescription.setSpatialReference(spatialReference == null ? null : spatialReference.getInternal());
  }

  /**
   * Sets the name of this table description.
   *
   * @param tableName the table name.
   */
  public void setTableName(String tableName) {
    // A null name is checked here before it reaches the core.
    ArgumentChecks.checkNotNull(tableName, "tableName");
    mCoreTableDescription.setTableName(tableName);
  }


}
