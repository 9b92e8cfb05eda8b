package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Contains metadata and facilitates access to the fields and records of a feature service layer or table.
 */

public abstract class ArcGISFeatureTable extends FeatureTable {

  /**
   * The core table this wrapper delegates to; set once in the constructor and also returned by
   * getInternal.
   */
  private final CoreArcGISFeatureTable mCoreArcGISFeatureTable;
  /**
   * The fields below are filled lazily on first call and then reused, so later changes in the core
   * table are not seen through them.
   */
  private ArcGISFeatureLayerInfo mArcGISFeatureLayerInfo;
  private ContingentValuesDefinition mContingentValuesDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private List<Field> mEditableAttributeFields;
  private List<FeatureSubtype> mFeatureSubtypes;
  private List<FeatureTemplate> mFeatureTemplates;
  private List<FeatureType> mFeatureTypes;
  private List<ContingencyConstraintViolation> mContingenciesConstrainsViolations;

  /** 
   * Returns the features added to this table by local edits.
   *
   * @return ListenableFuture the future of a list of added features
   */

  public ListenableFuture<FeatureQueryResult> getAddedFeaturesAsync() {
    // The b_2 subclass turns the core async result into the public future; the override maps the
    // completed core element to the returned type.
    return new ConvertingFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getAddedFeatures()) {
      @Override
      public FeatureQueryResult convert(CoreElement coreElement) {
        return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
      }
    };
  }

  /** 
   * Returns the count of features added to this table by local edits.
   *
   * @return ListenableFuture the future to get number of added features
   */
  public ListenableFuture<Long> getAddedFeaturesCountAsync() {
    return new ConvertingFuture<Long>(mCoreArcGISFeatureTable.getAddedFeaturesCount()) {
      @Override
      public Long convert(CoreElement coreElement) {
        // Reads the count straight from the core element as a Long.
        return coreElement.getInt64();
      }
    };
  }

  /**
   * Returns a collection of unknown JSON properties discovered when loading this table.
   *
   * @return Map object of JSON properties
   */
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Wrapped once and cached; callers get a read-only view and cannot add or remove keys.
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreArcGISFeatureTable.getUnknownJSON()));
    }

    return mUnknownJson;
  }

  /** 
   * Gets the contingent values for the attribute of the field on a feature.
   *
   * @param feature a feature
   * @param fieldName a field name
   * @return the contingent values for the field on the feature
   */
  public ContingentValuesResult getContingentValues(ArcGISFeature feature, String fieldName) {
    // Both arguments are checked before any core call, so a null fails here rather than in native
    // code.
    ArgumentChecks.checkNotNull(feature, "feature");
    ArgumentChecks.checkNotNull(fieldName, "field");
    return ContingentValuesResult.createFromInternal(mCoreArcGISFeatureTable.getContingentValues(feature.getInternal(), fieldName));
  }

  /** 
   * Gets the definition of the contingent values on the feature table.
   *
   * @return the definition of the contingent values on the feature table
   */
  public ContingentValuesDefinition getContingentValuesDefinition() {
    if (mContingentValuesDefinition == null) {
      // Built on first call and cached; if the core returns null each later call asks again.
      mContingentValuesDefinition = ContingentValuesDefinition.createFromInternal(mCoreArcGISFeatureTable.getContingentValuesDefinition());
    }
    return mContingentValuesDefinition;
  }

  /** 
   * Returns the default subtype code for the feature table.
   *
   * @return the default subtype code
   */
  public Object getDefaultSubtypeCode() {
    CoreElement code = mCoreArcGISFeatureTable.getDefaultSubtypeCode();
    // The code type depends on the core element, so it is returned as a plain Object.
    return ElementFactory.convert(code);
  }

  /** 
   * Returns the features that have been deleted from this table by local edits.
   *
   * @return ListenableFuture the future of a list of deleted features
   */
  public ListenableFuture<FeatureQueryResult> getDeletedFeaturesAsync() {
    return new ConvertingFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getDeletedFeatures()) {
      @Override
      public FeatureQueryResult convert(CoreElement coreElement) {
        return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
      }
    };
  }

  /** 
   * Returns the count of features that have been deleted from this table by local edits.
   *
   * @return ListenableFuture the future to get number of deleted features
   */
  public ListenableFuture<Long> getDeletedFeaturesCountAsync() {
    return new ConvertingFuture<Long>(mCoreArcGISFeatureTable.getDeletedFeaturesCount()) {
      @Override
      public Long convert(CoreElement coreElement) {
        return coreElement.getInt64();
      }
    };
  }

  /** 
   * Returns a list of fields that can be edited.
   *
   * @return a list of editable attribute fields
   */
  public List<Field> getEditableAttributeFields() {
    if (mEditableAttributeFields == null) {
      // Converted to a list once and cached; the same list instance is returned on every later
      // call.
      mEditableAttributeFields = ListConverter.toList(mCoreArcGISFeatureTable.getEditableAttributeFields());
    }
    return mEditableAttributeFields;
  }

  /**
   * Returns a list of subtypes defined in this feature table.
   *
   * @return a list of feature subtypes
   */
  public List<FeatureSubtype> getFeatureSubtypes() {
    if (mFeatureSubtypes == null) {
      mFeatureSubtypes = ListConverter.toList(mCoreArcGISFeatureTable.getFeatureSubtypes());
    }
    return mFeatureSubtypes;
  }

  /**
   * Returns the feature template with the given name.
   *
   * @param templateName name of feature template to be obtained
   * @return the feature template
   */
  public FeatureTemplate getFeatureTemplate(String templateName) {
    // Uses f.a rather than f.b, unlike most argument checks in this class.
    ArgumentChecks.checkNotEmpty(templateName, "templateName");
    return FeatureTemplate.createFromInternal(mCoreArcGISFeatureTable.getFeatureTemplate(templateName));
  }

  /**
   * Returns a list of all feature templates defined for this layer
   *
   * @return a list of feature templates
   */
  public List<FeatureTemplate> getFeatureTemplates() {
    if (mFeatureTemplates == null) {
      mFeatureTemplates = ListConverter.toList(mCoreArcGISFeatureTable.getFeatureTemplates());
    }
    return mFeatureTemplates;
  }

  /**
   * Returns the feature type with the given name.
   *
   * @param typeName name of feature type to be obtained
   * @return the feature type
   */
  public FeatureType getFeatureType(String typeName) {
    ArgumentChecks.checkNotEmpty(typeName, "typeName");
    return FeatureType.createFromInternal(mCoreArcGISFeatureTable.getFeatureType(typeName));
  }

  /**
   * Returns a list of all feature types defined for this layer
   *
   * @return a list of feature types
   */
  public List<FeatureType> getFeatureTypes() {
    if (mFeatureTypes == null) {
      mFeatureTypes = ListConverter.toList(mCoreArcGISFeatureTable.getFeatureTypes());
    }
    return mFeatureTypes;
  }

  /**
   * Returns the name of the field used for globalId.
   *
   * @return field name for global Id
   */
  public String getGlobalIdField() {
    return mCoreArcGISFeatureTable.getGlobalIdField();
  }

  /**
   * Returns the layer info related to this table.
   *
   * @return the {@link ArcGISFeatureLayerInfo} related to this table
   */
  public ArcGISFeatureLayerInfo getLayerInfo() {
    if (mArcGISFeatureLayerInfo == null) {
      // Built on first call and cached for the life of this table wrapper.
      mArcGISFeatureLayerInfo = ArcGISFeatureLayerInfo.createFromInternal(mCoreArcGISFeatureTable.getLayerInfo());
    }
    return mArcGISFeatureLayerInfo;
  }

  /**
   * Returns the local edits of this table.
   *
   * @return ListenableFuture the future of the local edits
   */
  public ListenableFuture<LocalFeatureEditsResult> getLocalEditsAsync() {
    return new ConvertingFuture<LocalFeatureEditsResult>(mCoreArcGISFeatureTable.getLocalEdits()) {

      @Override
      public LocalFeatureEditsResult convert(CoreElement coreElement) {
        // Edit results come from a different accessor on the core element than the feature query
        // results.
        return LocalFeatureEditsResult.createFromInternal(coreElement.getLocalFeatureEditsResult());
      }
    };
  }

  /**
   * Returns a count of local edits.
   *
   * @return ListenableFuture the future to get number of local edits
   */
  public ListenableFuture<Long> getLocalEditsCountAsync() {
    return new ConvertingFuture<Long>(mCoreArcGISFeatureTable.getLocalEditsCount()) {
      @Override
      public Long convert(CoreElement coreElement) {
        // Unlike the other count methods, the value goes through the generic converter and is cast
        // to Long.
        return (Long) ElementFactory.convert(coreElement);
      }
    };
  }

  /**
   * Returns the name of the field used as objectId.
   *
   * @return Field name for objectId
   */
  public String getObjectIdField() {
    return mCoreArcGISFeatureTable.getObjectIdField();
  }

  /**
   * Returns the feature layer ID.
   *
   * @return layer ID
   */
  public long getServiceLayerId() {
    return mCoreArcGISFeatureTable.getServiceLayerId();
  }

  /**
   * Returns the name of the field that is the subtype field for this table.
   *
   * @return field name
   */
  public String getSubtypeField() {
    return mCoreArcGISFeatureTable.getSubtypeField();
  }

  /**
   * Returns the name of the field used as typeId.
   *
   * @return field name for typeID
   */
  public String getTypeIdField() {
    return mCoreArcGISFeatureTable.getTypeIdField();
  }

  /**
   * Returns a collection of unsupported JSON properties discovered when loading this table.
   *
   * @return Map object of unsupported JSON properties
   */
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Same lazy, read-only caching as getUnknownJson, taken from a separate core map.
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreArcGISFeatureTable.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns the features that have been updated in this table by local edits.
   *
   * @return ListenableFuture the future to get a list of updated features
   */
  public ListenableFuture<FeatureQueryResult> getUpdatedFeaturesAsync() {
    return new ConvertingFuture<FeatureQueryResult>(mCoreArcGISFeatureTable.getUpdatedFeatures()) {
      @Override
      public FeatureQueryResult convert(CoreElement coreElement) {
        return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
      }
    };
  }

  /**
   * Returns the count of features that have been updated in this table by local edits.
   *
   * @return ListenableFuture the future to get number of updated features
   */
  public ListenableFuture<Long> getUpdatedFeaturesCountAsync() {
    return new ConvertingFuture<Long>(mCoreArcGISFeatureTable.getUpdatedFeaturesCount()) {
      @Override
      public Long convert(CoreElement coreElement) {
        return coreElement.getInt64();
      }
    };
  }

  /** 
   * Checks whether the table has attachments.
   *
   * @return true if attachments are present, false otherwise.
   */
  public boolean hasAttachments() {
    return mCoreArcGISFeatureTable.hasAttachments();
  }

  /** 
   * Indicates whether local edits exist.
   *
   * @return true if local edits exist, false otherwise.
   */
  public boolean hasLocalEdits() {
    return mCoreArcGISFeatureTable.hasLocalEdits();
  }

  /**
   * Indicates whether advanced symbology is used.
   *
   * @return true if advanced symbology is used, false otherwise
   */
  public boolean isUseAdvancedSymbology() {
    return mCoreArcGISFeatureTable.isUseAdvancedSymbology();
  }

  /**
   * Sets whether advanced symbology is used.
   *
   * @param useAdvancedSymbology true to use advanced symbology
   */
  public void setUseAdvancedSymbology(boolean useAdvancedSymbology) {
    mCoreArcGISFeatureTable.setUseAdvancedSymbology(useAdvancedSymbology);
  }

  /** 
   * Creates a feature for this ArcGIS feature table with provided feature template.
   * If the geometry is null, the feature is geometryless.
   *
   * @param template template to create a feature
   * @param geometry geometry for the feature
   * @return the new feature
   */
  public ArcGISFeature createFeature(FeatureTemplate template, Geometry geometry) {
    // Checked inline with the same message style as f.b; a null geometry is allowed and passed to
    // the core as null.
    if (template == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "template"));
    }
    // A null geometry makes a feature with no geometry.
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureFromTemplateAndGeometry(template.getInternal(), geometry == null ? null : geometry.getInternal()));
  }

  /** 
   * Creates a feature for this ArcGIS feature table with provided feature template.
   *
   * @param template template to create a feature
   * @return the new feature
   */
  public ArcGISFeature createFeature(FeatureTemplate template) {
    ArgumentChecks.checkNotNull(template, "template");
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureFromTemplate(template.getInternal()));
  }

  /**
   * Creates a feature for this ArcGIS feature table with provided feature type.
   *
   * @param featureType feature type to create a feature
   * @return the new feature
   */
  public ArcGISFeature createFeature(FeatureType featureType) {
    ArgumentChecks.checkNotNull(featureType, "type");
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithType(featureType.getInternal()));
  }

  /**
   * Creates a feature for this ArcGIS feature table with provided feature type.
   * If the geometry is null, the feature is geometryless.
   *
   * @param featureType feature type to create a feature
   * @param geometry geometry for the feature
   * @return the new feature
   */
  public ArcGISFeature createFeature(FeatureType featureType, Geometry geometry) {
    if (featureType == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "type"));
    }
    // A null geometry is forwarded as null, giving a feature with no geometry.
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithTypeAndGeometry(featureType.getInternal(), geometry == null ? null : geometry.getInternal()));
  }

  /**
   * Creates a feature for this ArcGIS feature table with provided feature subtype.
   *
   * @param featureSubtype feature subtype to create a feature
   * @return the new feature
   */
  public ArcGISFeature createFeature(FeatureSubtype featureSubtype) {
    ArgumentChecks.checkNotNull(featureSubtype, "featureSubtype");
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithSubtype(featureSubtype.getInternal()));
  }

  /**
   * Creates a feature for this ArcGIS feature table with provided feature subtype.
   * If the geometry is null, the feature is geometryless.
   *
   * @param featureSubtype feature subtype to create a feature
   * @param geometry geometry for the feature
   * @return the new feature
   */
  public ArcGISFeature createFeature(FeatureSubtype featureSubtype, Geometry geometry) {
    ArgumentChecks.checkNotNull(featureSubtype, "featureSubtype");
    return ArcGISFeature.createFromInternal(mCoreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(featureSubtype.getInternal(), geometry == null ? null : geometry.getInternal()));
  }

  /** 
   * Query to get the RelatedFeature count of associated ArcGISFeatureTables related to the input ArcGISFeature.
   * @param feature feature
   * @return ListenableFuture the future to related features count for the input ArcGISFeature.
   */
  public ListenableFuture<Long> queryRelatedFeatureCountAsync(ArcGISFeature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    // The argument was checked above, so getInternal is never called on null.
    return new ConvertingFuture<Long>(mCoreArcGISFeatureTable.queryRelatedFeatureCount(feature.getInternal())) {
      @Override
      public Long convert(CoreElement coreElement) {
        return coreElement.getInt64();
      }
    };
  }

  /** 
   * Query to get the list of RelatedFeature records from all the ArcGISFeatureTables that are related
   * to the input ArcGISFeature. The related features are grouped in RelatedFeatureQueryResult.
   *
   * @param feature feature
   * @return ListenableFuture the future to get RelatedFeatureQueryResult for the input ArcGISFeature.
   */
  public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    return new ConvertingFuture<List<RelatedFeatureQueryResult>>(mCoreArcGISFeatureTable.queryRelatedFeatures(feature.getInternal())) {
      @Override
      public List<RelatedFeatureQueryResult> convert(CoreElement coreElement) {
        // Each result in the core list is converted to a RelatedFeatureQueryResult.
        return ListConverter.toList(coreElement.getArray());
      }
    };
  }

  /**
   * Constructs an {@code ArcGISFeatureTable} wrapping the given core object.
   *
   * @param coreArcGisFeatureTable a core ArcGISFeatureTable wrapper
   */
  public ArcGISFeatureTable(CoreArcGISFeatureTable coreArcGisFeatureTable) {
    super(coreArcGisFeatureTable);
    // Kept as its specific type so this class can call table-specific core methods the superclass
    // does not expose.
    mCoreArcGISFeatureTable = coreArcGisFeatureTable;
  }

  /**
   * Validates the contingency constraints of an input feature.
   *
   * @param feature feature to validate contingency constraints
   * @return the list of contingency constraint violations
   */
  public List<ContingencyConstraintViolation> validateContingencyConstraints(ArcGISFeature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    // Runs synchronously and returns the violations list at once, unlike the async relationship
    // check.
    return ListConverter.toList(mCoreArcGISFeatureTable.validateContingencyConstraints(feature.getInternal()));
  }

  /** 
   * Validates the relationship constraints of an input feature.
   *
   * @param feature feature to validate relationship constraints
   * @return a future resolving with the {@code RelationshipConstraintViolation}
   */
  public ListenableFuture<RelationshipConstraintViolation> validateRelationshipConstraintsAsync(ArcGISFeature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    return new ConvertingFuture<RelationshipConstraintViolation>(
        mCoreArcGISFeatureTable.validateRelationshipConstraintsAsync(feature.getInternal())) {
      @Override
      public RelationshipConstraintViolation convert(CoreElement coreElement) {
        // The core violation is converted through j_2 rather than a createFromInternal factory.
        return CoreConverter.convert(coreElement.getRelationshipConstraintViolation());
      }
    };
  }

  /** 
   * Query to get related tables for input RelationshipInfo.
   *
   * @param relationshipInfo the relationship info
   * @return the related tables
   */
  public List<ArcGISFeatureTable> getRelatedTables(RelationshipInfo relationshipInfo) {
    ArgumentChecks.checkNotNull(relationshipInfo, "relationshipInfo");
    return ListConverter.toList(mCoreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(relationshipInfo.getInternal()));
  }

  /** 
   * Returns the tables related to this table.
   *
   * @return the related tables
   */
  public List<ArcGISFeatureTable> getRelatedTables() {
    // Not cached: each call builds a new list from the core.
    return ListConverter.toList(mCoreArcGISFeatureTable.getRelatedTables());
  }

  /** 
   * Query to get the RelatedFeature count of associated ArcGISFeatureTables related to the input ArcGISFeature
   * using the given parameters.
   *
   * @param feature feature
   * @param relatedQueryParameters RelatedQueryParameters
   * @return ListenableFuture the future to related features count for the input ArcGISFeature.
   */
  public ListenableFuture<Long> queryRelatedFeatureCountAsync(ArcGISFeature feature, RelatedQueryParameters relatedQueryParameters) {
    ArgumentChecks.checkNotNull(feature, "feature");
    ArgumentChecks.checkNotNull(relatedQueryParameters, "relatedQueryParameters");
    // Both the feature and the parameters must be non-null before the core query starts.
    return new ConvertingFuture<Long>(mCoreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(feature.getInternal(), relatedQueryParameters.getInternal())) {
      @Override
      public Long convert(CoreElement coreElement) {
        return coreElement.getInt64();
      }
    };
  }

  /**
   * Query to get the list of RelatedFeature records from all the ArcGISFeatureTables that are related
   * to the input ArcGISFeature. The related features are grouped in RelatedFeatureQueryResult.
   *
   * @param feature feature
   * @param relatedQueryParameters RelatedQueryParameters
   * @return ListenableFuture the future to get RelatedFeatureQueryResult for the input ArcGISFeature.
   */
  public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(ArcGISFeature feature, RelatedQueryParameters relatedQueryParameters) {
    ArgumentChecks.checkNotNull(feature, "feature");
    ArgumentChecks.checkNotNull(relatedQueryParameters, "relatedQueryParameters");
    return new ConvertingFuture<List<RelatedFeatureQueryResult>>(mCoreArcGISFeatureTable.queryRelatedFeaturesWithParameters(feature.getInternal(), relatedQueryParameters.getInternal())) {
      @Override
      public List<RelatedFeatureQueryResult> convert(CoreElement coreElement) {
        return ListConverter.toList(coreElement.getArray());
      }
    };
  }

  /**
   * Gets the internal object that holds native resources.
   *
   * @return the internal object that holds native resources
   */
  @Override
  public CoreArcGISFeatureTable getInternal() {
    return mCoreArcGISFeatureTable;
  }
}
