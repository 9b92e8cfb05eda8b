package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Provides information on an ArcGISFeatureLayer layer. Can be used to determine the capabilities of the layer, along
 * with details relating to rendering, and available fields.
 */
public final class ArcGISFeatureLayerInfo {

  /**
   * Service type categories that getServiceType converts the core value into. The conversion runs
   * on every call and the result is never stored.
   */
  public static enum ServiceType {
    LAYER, ANNOTATION_LAYER, DIMENSION_LAYER, TABLE, GROUP_LAYER, UNKNOWN,
  }

  /**
   * Wrappers built lazily from the core object's values. Each field stays null until its getter
   * first runs; after that the getter returns the same instance without asking the core again. If
   * a conversion yields null, the field stays null and the next call asks the core again.
   */
  private DrawingInfo mDrawingInfo;
  private EditFieldsInfo mEditFieldsInfo;
  private Envelope mExtent;
  private FeatureServiceCapabilities mFeatureServiceCapabilities;
  private List<FeatureTemplate> mFeatureTemplates;
  private List<FeatureType> mFeatureTypes;
  private List<Field> mFields;
  private GeometryType mGeometryType;
  private LayerTimeInfo mLayerTimeInfo;
  private OwnershipBasedAccessControlInfo mOwnershipBasedAccessControlInfo;
  private List<RelationshipInfo> mRelationshipInfos;
  private List<FeatureSubtype> mFeatureSubtypes;

  /**
   * Every getter reads from this core object. The only constructor call is in createFromInternal
   * after a null check, so this is never null.
   */
  private final CoreArcGISFeatureLayerInfo mCoreArcGISFeatureLayerInfo;

  /**
   * Private so that instances come only from createFromInternal, which never passes a null core
   * object.
   */
  private ArcGISFeatureLayerInfo(CoreArcGISFeatureLayerInfo coreArcGISFeatureLayerInfo) {
    mCoreArcGISFeatureLayerInfo = coreArcGISFeatureLayerInfo;
  }

  public static ArcGISFeatureLayerInfo createFromInternal(CoreArcGISFeatureLayerInfo coreArcGISFeatureLayerInfo) {
    // A null core object gives a null result instead of an instance whose getters would all throw
    // NullPointerException.
    return coreArcGISFeatureLayerInfo != null ? new ArcGISFeatureLayerInfo(coreArcGISFeatureLayerInfo) : null;
  }

  /**
   * Gets a string description of contributions to the source data
   *
   * @return String description of contributions
   */
  public String getAttribution() {
    // Plain pass-through. String, number and boolean values are not cached, so each call reads the
    // core object again.
    return mCoreArcGISFeatureLayerInfo.getAttribution();
  }

  /**
   * Gets the FeatureServiceCapabilities object for this layer.
   *
   * @return the capabilities of the layer
   */
  public FeatureServiceCapabilities getCapabilities() {
    // Built on the first call and kept. Later calls return this same capabilities object.
    if (mFeatureServiceCapabilities == null) {
      mFeatureServiceCapabilities = FeatureServiceCapabilities
          .createFromInternal(mCoreArcGISFeatureLayerInfo.getCapabilities());
    }
    return mFeatureServiceCapabilities;
  }

  /**
   * Gets the default subtype code defined on the layer.
   * @return the default subtype code
   */
  public Object getDefaultSubtypeCode() {
    // Not cached: each call makes a new value from the core's subtype code through ElementFactory.
    return ElementFactory.create(mCoreArcGISFeatureLayerInfo.getDefaultSubtypeCode());
  }

  /**
   * Gets the description for this layer.
   *
   * @return description of the layer
   */
  public String getDescription() {
    return mCoreArcGISFeatureLayerInfo.getDescription();
  }

  /**
   * Gets the name of the field used for display and labeling.
   *
   * @return name of the field used for display
   */
  public String getDisplayFieldName() {
    return mCoreArcGISFeatureLayerInfo.getDisplayFieldName();
  }

  /**
   * Gets the DrawingInfo object associated with this layer info.
   *
   * @return DrawingInfo object associated with this layer info
   */
  public DrawingInfo getDrawingInfo() {
    // Same lazy pattern as getCapabilities: one DrawingInfo per instance once it is non-null.
    if (mDrawingInfo == null) {
      mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getDrawingInfo());
    }
    return mDrawingInfo;
  }

  /**
   * Gets the default fields for a field popup using EditFieldsInfo.
   *
   * @return edit fields for a field popup
   */
  public EditFieldsInfo getEditFieldsInfo() {
    // Cached the same way. A null result is not remembered and is fetched again on the next call.
    if (mEditFieldsInfo == null) {
      mEditFieldsInfo = EditFieldsInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getEditFieldsInfo());
    }
    return mEditFieldsInfo;
  }

  /**
   * Gets the effective maximum scale that the layer will be visible at.
   *
   * @return effective maximum scale that the layer will be visible at
   */
  public double getEffectiveMaxScale() {
    return mCoreArcGISFeatureLayerInfo.getEffectiveMaxScale();
  }

  /**
   * Gets the effective minimum scale that the layer will be visible at.
   *
   * @return effective minimum scale that the layer will be visible at
   */
  public double getEffectiveMinScale() {
    return mCoreArcGISFeatureLayerInfo.getEffectiveMinScale();
  }

  /**
   * Gets an Envelope object describing the extent in which this layer info resides in.
   *
   * @return physical extent in which this layer info resides in
   */
  public Envelope getExtent() {
    // Converted once and then shared, so callers get the same Envelope on every later call.
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreArcGISFeatureLayerInfo.getExtent());
    }
    return mExtent;
  }

  /**
   * Get the list of subtypes available for the associated feature layer
   *
   * @return List of FeatureSubtype features in the layer
   */
  public List<FeatureSubtype> getFeatureSubtypes() {
    if (mFeatureSubtypes == null) {
      // The converted list is built once. Every later call returns this same list instance, so all
      // callers share it.
      mFeatureSubtypes = ListConverter.convert(
              mCoreArcGISFeatureLayerInfo.getFeatureSubtypes());
    }
    return mFeatureSubtypes;
  }
  /**
   * Gets the list of FeatureTemplate objects describing the templates available for the layer.
   *
   * @return list of feature templates in the layer
   */
  public List<FeatureTemplate> getFeatureTemplates() {
    if (mFeatureTemplates == null) {
      // Same caching as getFeatureSubtypes: one shared list of templates per instance.
      mFeatureTemplates = ListConverter.convert(mCoreArcGISFeatureLayerInfo.getFeatureTemplates());
    }
    return mFeatureTemplates;
  }

  /**
   * Gets the FeatureType with the given name.
   *
   * @param name name of the FeatureType
   * @return FeatureType identified by the supplied name
   */
  public FeatureType getFeatureType(String name) {
    // A null name is rejected here before the core lookup. The result depends on the name, so it
    // is not cached, and each call builds a new FeatureType wrapper.
    ArgumentChecks.checkNotNull(name, "name");
    return FeatureType.createFromInternal(mCoreArcGISFeatureLayerInfo.getFeatureType(name));
  }

  /**
   * Gets the list of FeatureType objects describing the feature types available for the layer.
   *
   * @return list of feature types in the layer
   */
  public List<FeatureType> getFeatureTypes() {
    if (mFeatureTypes == null) {
      // Unlike getFeatureType, the full list is cached and shared across calls.
      mFeatureTypes = ListConverter.convert(mCoreArcGISFeatureLayerInfo.getFeatureTypes());
    }
    return mFeatureTypes;
  }

  /**
   * Gets the Field in the feature layer associated with the given field name or alias.
   *
   * @param fieldNameOrAlias the field name or alias
   * @return field associated with the given field name or alias
   */
  public Field getField(String fieldNameOrAlias) {
    // Like getFeatureType, null is rejected up front and each call builds a new Field wrapper,
    // whether the match is by name or by alias.
    ArgumentChecks.checkNotNull(fieldNameOrAlias, "fieldNameOrAlias");
    return Field.createFromInternal(mCoreArcGISFeatureLayerInfo.getField(fieldNameOrAlias));
  }

  /**
   * Get the list of Field objects that are represented within the associated feature layer.
   *
   * @return list of fields contained within the layer
   */
  public List<Field> getFields() {
    if (mFields == null) {
      // The full field list is cached. Lookups through getField still go to the core each time.
      mFields = ListConverter.convert(mCoreArcGISFeatureLayerInfo.getFields());
    }
    return mFields;
  }

  /**
   * Get the geometry type of the layer.
   *
   * @return the geometry type of the layer
   */
  public GeometryType getGeometryType() {
    // The enum is cached like the object wrappers. Once it is set, the core geometry type is not
    // read again.
    if (mGeometryType == null) {
      mGeometryType = com.esri.arcgisruntime.internal.util.CoreConverter
          .toGeometryType(mCoreArcGISFeatureLayerInfo.getGeometryType());
    }
    return mGeometryType;
  }

  /**
   * Gets the globalId field name.
   *
   * @return name of the globalId field
   */
  public String getGlobalIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getGlobalIdFieldName();
  }

  /**
   * returns the internal object.
   *
   * @return the internal object
   */
  public CoreArcGISFeatureLayerInfo getInternal() {
    // Returns the wrapped core object itself, the same one every getter reads.
    return mCoreArcGISFeatureLayerInfo;
  }

  /**
   * Gets the maximum number of results that may be returned by a query on this layer info.
   *
   * @return maximum number of results that may be returned by a query on this layer info
   */
  public long getMaxRecordCount() {
    return mCoreArcGISFeatureLayerInfo.getMaxRecordCount();
  }

  /**
   * Gets the scale at which data for this feature layer will be displayed.
   *
   * @return scale at which data for this feature layer will be displayed
   */
  public double getMaxScale() {
    return mCoreArcGISFeatureLayerInfo.getMaxScale();
  }

  /**
   * Gets the scale at which data for this feature layer will begin to display.
   *
   * @return scale at which data for this feature layer will begin to display
   */
  public double getMinScale() {
    return mCoreArcGISFeatureLayerInfo.getMinScale();
  }

  /**
   * Gets the object ID field of this layer.
   *
   * @return the object ID field of this layer
   */
  public String getObjectIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getObjectIdFieldName();
  }

  /**
   * Gets the ownership based access control information of the associated feature layer.
   *
   * @return ownership based access control information of the associated feature layer
   */
  public OwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
    if (mOwnershipBasedAccessControlInfo == null) {
      // Cached like getCapabilities. A null conversion result is fetched again on the next call.
      mOwnershipBasedAccessControlInfo = OwnershipBasedAccessControlInfo
          .createFromInternal(mCoreArcGISFeatureLayerInfo.getOwnershipBasedAccessControl());
    }
    return mOwnershipBasedAccessControlInfo;
  }

  /**
   * Gets the list of RelationshipInfo available for the layer.
   *
   * @return relationship info available for the layer
   */
  public List<RelationshipInfo> getRelationshipInfos() {
    if (mRelationshipInfos == null) {
      // One shared list of relationship infos per instance, built on first use.
      mRelationshipInfos = ListConverter.convert(mCoreArcGISFeatureLayerInfo.getRelationshipInfos());
    }
    return mRelationshipInfos;
  }

  /**
   * Gets the service layer ID associated with this Layer info.
   *
   * @return service layer ID associated with this Layer info
   */
  public long getServiceLayerId() {
    return mCoreArcGISFeatureLayerInfo.getServiceLayerId();
  }

  /**
   * Gets the service layer Name associated with this Layer info.
   *
   * @return service layer name associated with this Layer info
   */
  public String getServiceLayerName() {
    return mCoreArcGISFeatureLayerInfo.getServiceLayerName();
  }

  /**
   * Gets the source type of this layer info.
   *
   * @return the source type of this layer info
   */
  public ServiceSourceType getServiceSourceType() {
    // Converted on each call and not stored, unlike getGeometryType.
    return com.esri.arcgisruntime.internal.util.CoreConverter
        .convert(mCoreArcGISFeatureLayerInfo.getServiceSourceType());
  }

  /**
   * Gets the service type of this service.
   *
   * @return service type of this service.
   */
  public ServiceType getServiceType() {
    // Not cached: each call converts the core's service type into ServiceType again.
    return com.esri.arcgisruntime.internal.util.CoreConverter
        .toFeatureLayerServiceType(mCoreArcGISFeatureLayerInfo.getServiceType());
  }
  /**
   * Gets the name of subtype field represented within
   * the layer.
   * @return name of subtype field.
   */
  public String getSubtypeField() {
    return mCoreArcGISFeatureLayerInfo.getSubtypeField();
  }
  /**
   * Gets the layer time info for this layer.
   *
   * @return the layer time info for this layer
   */
  public LayerTimeInfo getTimeInfo() {
    if (mLayerTimeInfo == null) {
      // Time info is cached once it is non-null. Layers whose conversion gives null re-query on
      // every call.
      mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISFeatureLayerInfo.getTimeInfo());
    }
    return mLayerTimeInfo;
  }

  /**
   * Gets the name of the field containing a string assigned to identify subtypes.
   *
   * @return name of the field containing a string assigned to identify subtypes
   */
  public String getTypeIdFieldName() {
    return mCoreArcGISFeatureLayerInfo.getTypeIdFieldName();
  }

  /**
   * Gets the URL for this feature layer info.
   *
   * @return URL for this layer info
   */
  public String getUrl() {
    return mCoreArcGISFeatureLayerInfo.getURL();
  }

  /**
   * Gets the version of this feature layer.
   *
   * @return the version of this feature layer
   */
  public String getVersion() {
    return mCoreArcGISFeatureLayerInfo.getVersion();
  }

  /**
   * Gets the z value of the layer when the layer has Z values.
   *
   * @return z value if the layer has Z values
   */
  public double getZDefault() {
    return mCoreArcGISFeatureLayerInfo.getZDefault();
  }

  /**
   * Indicates whether this layer info has attachments.
   *
   * @return true if this layer info has attachments
   */
  public boolean hasAttachments() {
    // Boolean flags are read from the core object on every call; none of them are stored here.
    return mCoreArcGISFeatureLayerInfo.getHasAttachments();
  }

  /**
   * Indicates whether this layer is added to the map by default.
   *
   * @return true if this layer info is added to the map by default
   */
  public boolean hasDefaultVisibility() {
    return mCoreArcGISFeatureLayerInfo.getDefaultVisibility();
  }

  /**
   * Indicates whether this feature layer has M values.
   *
   * @return true if this layer info has M values
   */
  public boolean hasM() {
    return mCoreArcGISFeatureLayerInfo.getHasM();
  }

  /**
   * Indicates whether this feature layer has Z values.
   *
   * @return true if this layer info has Z values
   */
  public boolean hasZ() {
    return mCoreArcGISFeatureLayerInfo.getHasZ();
  }

  /**
   * Indicates whether this layer info allows geometry updates.
   *
   * @return true if this layer info allows geometry updates.
   */
  public boolean isAllowGeometryUpdates() {
    return mCoreArcGISFeatureLayerInfo.getAllowGeometryUpdates();
  }

  /**
   * Indicates whether the data of this layer is versioned.
   *
   * @return true if the data of this layer is versioned
   */
  public boolean isDataVersioned() {
    return mCoreArcGISFeatureLayerInfo.getDataVersioned();
  }

  /**
   * Indicates whether this layer info supports advanced queries such as executing order by statements, or advances
   * statistical operations.
   *
   * @return true if this layer info supports advanced queries
   */
  public boolean isSupportsAdvancedQueries() {
    return mCoreArcGISFeatureLayerInfo.getSupportsAdvancedQueries();
  }

  /**
   * Indicates whether this layer info supports obacs for anonymous users.
   *
   * @return true if this layer info supports obacs for anonymous users
   */
  public boolean isSupportsObacForAnonymousUsers() {
    return mCoreArcGISFeatureLayerInfo.getSupportsOBACForAnonymousUsers();
  }

  /**
   * Indicates whether this layer info supports pagination.
   *
   * @return true if this layer info supports pagination
   */
  public boolean isSupportsPagination() {
    return mCoreArcGISFeatureLayerInfo.getSupportsPagination();
  }

  /**
   * Indicates whether this layer info supports query extent.
   *
   * @return true if this layer info supports query extent
   */
  public boolean isSupportsQueryExtent() {
    return mCoreArcGISFeatureLayerInfo.getSupportsQueryExtent();
  }

  /**
   * Indicates whether this layer supports the rollbackOnFailure parameter.
   *
   * @return true if this layer supports rollbackOnFailure parameter
   */
  public boolean isSupportsRollbackOnFailureParameter() {
    return mCoreArcGISFeatureLayerInfo.getSupportsRollbackOnFailureParameter();
  }

  /**
   * Indicates whether this layer info supports statistics.
   *
   * @return true if this layer info supports statistics
   */
  public boolean isSupportsStatistics() {
    return mCoreArcGISFeatureLayerInfo.getSupportsStatistics();
  }

  /**
   * Details whether the associated feature layer requires the use of default z value.
   *
   * @return true if default z values are enabled
   */
  public boolean isZDefaultsEnabled() {
    return mCoreArcGISFeatureLayerInfo.getZDefaultsEnabled();
  }

}
