package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Java wrapper over a native ArcGIS feature table. Every method passes this object's handle to a
 * static native function. Object arguments go across as their native handles, and a null argument
 * is sent as handle 0.
 */
public class CoreArcGISFeatureTable extends CoreFeatureTable  {

	/**
	 * <p>Creates a new, unsaved feature with the given feature subtype.</p>
	 * 
	 * @param type the feature subtype of the new feature
	 * @return resulting feature
	 */
	public CoreArcGISFeature createFeatureWithSubtype(CoreFeatureSubtype type) {
		// A null subtype is sent as handle 0. The returned handle is wrapped by
		// CoreArcGISFeature.fromHandle.
		return (CoreArcGISFeature.fromHandle(nativeCreateFeatureWithSubtype(getHandle(), type != null ? type.getHandle() : 0)));
	}
	private static native long nativeCreateFeatureWithSubtype(long handle, long type);


	/**
	 * <p>Creates a new, unsaved feature with the given feature subtype and geometry.</p>
	 * 
	 * @param type the feature subtype of the new feature
	 * @param geometry the geometry of the new feature
	 * @return resulting feature
	 */
	public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(CoreFeatureSubtype type, CoreGeometry geometry) {
		// Each optional argument is converted on its own. A subtype with a null geometry, or a
		// geometry with a null subtype, sends 0 only for the missing one.
		return (CoreArcGISFeature.fromHandle(nativeCreateFeatureWithSubtypeAndGeometry(getHandle(), type != null ? type.getHandle() : 0, geometry != null ? geometry.getHandle() : 0)));
	}
	private static native long nativeCreateFeatureWithSubtypeAndGeometry(long handle, long type, long geometry);


	/**
	 * <p>Sets a flag to determine if advanced symbology will be used for features in the service</p>
	 * 
	 * @param useAdvancedSymbology value indicating advanced symbology use
	 */
	public void setUseAdvancedSymbology(boolean useAdvancedSymbology) {
		nativeSetUseAdvancedSymbology(getHandle(), useAdvancedSymbology);
	}
	private static native void nativeSetUseAdvancedSymbology(long handle, boolean useAdvancedSymbology);


	/**
	 * <p>Gets a flag to determine if advanced symbology will be used for features in the service</p>
	 * 
	 * @return value indicating advanced symbology use
	 */
	public boolean isUseAdvancedSymbology() {
		return nativeGetUseAdvancedSymbology(getHandle());
	}
	private static native boolean nativeGetUseAdvancedSymbology(long handle);


	/**
	 * <p>Creates a new feature from the given template.</p>
	 * 
	 * @param template feature template of the new feature
	 * @return resulting feature
	 */
	public CoreArcGISFeature createFeatureFromTemplate(CoreFeatureTemplate template)
	{
		// A null template is sent as handle 0.
		return (CoreArcGISFeature.fromHandle(nativeCreateFeatureWithTemplate(getHandle(), template != null ? template.getHandle() : 0)));
	}
	private static native long nativeCreateFeatureWithTemplate(long handle, long template);


	/**
	 * <p>Gets the feature templates for the table.</p>
	 */
	public CoreArray getFeatureTemplates() {
		return (CoreArray.fromHandle(nativeGetFeatureTemplates(getHandle())));
	}
	private static native long nativeGetFeatureTemplates(long handle);


	/**
	 * <p>Gets the feature type with the given name</p>
	 * 
	 * @param _name the feature type name
	 * @return the feature type
	 */
	public CoreFeatureType getFeatureType(String _name) {
		// The name is passed as a Java String. Field names returned by this class come back as
		// UTF-8 byte arrays and are decoded here instead.
		return (CoreFeatureType.fromHandle(nativeGetFeatureType(getHandle(), _name)));
	}
	private static native long nativeGetFeatureType(long handle, String _name);


	/**
	 * <p>Gets the feature types in the feature table</p>
	 * 
	 * @return array of feature types
	 */
	public CoreArray getFeatureTypes() {
		return (CoreArray.fromHandle(nativeGetFeatureTypes(getHandle())));
	}
	private static native long nativeGetFeatureTypes(long handle);


	/**
	 * <p>Gets the code which represents the default subtype</p>
	 * 
	 * @return element representing the code of the default subtype
	 */
	public CoreElement getDefaultSubtypeCode() {
		return (CoreElement.fromHandle(nativeGetDefaultSubtypeCode(getHandle())));
	}
	private static native long nativeGetDefaultSubtypeCode(long handle);


	/**
	 * <p>Gets the name of the column which contains the subtype values</p>
	 * 
	 * @return the name of the subtype column, or null
	 */
	public String getSubtypeField() {
		// The field name arrives as UTF-8 bytes. A null array from native becomes a null String,
		// not an empty one.
		byte[] bytes = nativeGetSubtypeField(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex){
			// Every Java platform must support UTF-8, so this branch is not expected to run. It
			// exists only because the String constructor declares the checked exception, which is
			// rethrown as an ArcGISRuntimeException with the original as cause.
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
	}
	private static native byte[] nativeGetSubtypeField(long handle);


	/**
	 * <p>Gets the feature subtypes of the table</p>
	 * 
	 * @return the subtypes
	 */
	public CoreArray getFeatureSubtypes() {
		return (CoreArray.fromHandle(nativeGetFeatureSubtypes(getHandle())));
	}
	private static native long nativeGetFeatureSubtypes(long handle);


	/**
	 * <p>Gets the features added to the table.</p>
	 * 
	 * @return task yielding the added features
	 */
	public CoreTask getAddedFeatures() {
		// The added features are not returned directly. The result is wrapped in a CoreTask.
		return (CoreTask.fromHandle(nativeGetAddedFeatures(getHandle())));
	}
	private static native long nativeGetAddedFeatures(long handle);


	/**
	 * <p>Gets the number of features added to the table.</p>
	 * 
	 * @return task yielding the number of added features
	 */
	public CoreTask getAddedFeaturesCount() {
		// Like the other edit counts, the number is delivered through a CoreTask rather than as a
		// plain value.
		return (CoreTask.fromHandle(nativeGetAddedFeaturesCount(getHandle())));
	}
	private static native long nativeGetAddedFeaturesCount(long handle);


	/**
	 * <p>Gets the name of the field that contains feature type identifiers</p>
	 * 
	 * @return string representing the name of the type id field
	 */
	public String getTypeIdField() {
		// A null byte array from native gives a null String.
		byte[] bytes = nativeGetTypeIdField(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex){
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
	}
	private static native byte[] nativeGetTypeIdField(long handle);


	/**
	 * <p>Creates a new feature from the given template and geometry.</p>
	 * 
	 * @param template feature template of the new feature
	 * @param geometry feature geometry
	 * @return resulting feature
	 */
	public CoreArcGISFeature createFeatureFromTemplateAndGeometry(CoreFeatureTemplate template, CoreGeometry geometry) {
		// Template and geometry are converted independently, so either may be null and is then
		// sent as 0.
		return (CoreArcGISFeature.fromHandle(nativeCreateFeatureWithTemplateAndGeometry(getHandle(), template != null ? template.getHandle() : 0, geometry != null ? geometry.getHandle() : 0)));
	}
	private static native long nativeCreateFeatureWithTemplateAndGeometry(long handle, long template, long geometry);


	/**
	 * <p>Gets the editable attribute fields.</p>
	 */
	public CoreArray getEditableAttributeFields() {
		return (CoreArray.fromHandle(nativeGetEditableAttributeFields(getHandle())));
	}
	private static native long nativeGetEditableAttributeFields(long handle);


	/**
	 * <p>Creates a new, unsaved feature with the given feature type</p>
	 * 
	 * @param type the feature type of the new feature
	 * @return resulting feature
	 */
	public CoreArcGISFeature createFeatureWithType(CoreFeatureType type) {
		// A null feature type is sent as handle 0.
		return (CoreArcGISFeature.fromHandle(nativeCreateFeatureWithType(getHandle(), type != null ? type.getHandle() : 0)));
	}
	private static native long nativeCreateFeatureWithType(long handle, long type);


	/**
	 * <p>Creates a new, unsaved feature with the given feature type and geometry</p>
	 * 
	 * @param type the feature type of the new feature
	 * @param geometry the geometry of the new feature
	 * @return resulting feature
	 */
	public CoreArcGISFeature createFeatureWithTypeAndGeometry(CoreFeatureType type, CoreGeometry geometry) {
		// Type and geometry are converted independently, so either may be null and is then sent as
		// 0.
		return (CoreArcGISFeature.fromHandle(nativeCreateFeatureWithTypeAndGeometry(getHandle(), type != null ? type.getHandle() : 0, geometry != null ? geometry.getHandle() : 0)));
	}
	private static native long nativeCreateFeatureWithTypeAndGeometry(long handle, long type, long geometry);


	/**
	 * <p>Gets the local edits of this table.</p>
	 */
	public CoreTask getLocalEdits() {
		// Local edits are delivered through a CoreTask, as are the added, updated and deleted
		// feature lists.
		return (CoreTask.fromHandle(nativeGetLocalEdits(getHandle())));
	}
	private static native long nativeGetLocalEdits(long handle);


	/**
	 * <p>Gets the number of local edits of this table.</p>
	 */
	public CoreTask getLocalEditsCount() {
		return (CoreTask.fromHandle(nativeGetLocalEditsCount(getHandle())));
	}
	private static native long nativeGetLocalEditsCount(long handle);


	/**
	 * <p>Gets a flag indicating if feature attachments are supported.</p>
	 * 
	 * @return value indicating if feature attachments are supported
	 */
	public boolean hasAttachments() {
		return nativeGetHasAttachments(getHandle());
	}
	private static native boolean nativeGetHasAttachments(long handle);


	/**
	 * <p>Gets data about the layer this feature table represents.</p> 
	 * 
	 * @return the layer information object
	 */
	public CoreArcGISFeatureLayerInfo getLayerInfo() {
		return (CoreArcGISFeatureLayerInfo.fromHandle(nativeGetLayerInfo(getHandle())));
	}
	private static native long nativeGetLayerInfo(long handle);


	/**
	 * <p>Gets the feature template of the desired name in the table</p>
	 * 
	 * @param templateName desired template name
	 * @return the template
	 */
	public CoreFeatureTemplate getFeatureTemplate(String templateName) {
		// The template name is passed as a Java String, with no conversion on this side.
		return (CoreFeatureTemplate.fromHandle(nativeGetFeatureTemplate(getHandle(), templateName)));
	}
	private static native long nativeGetFeatureTemplate(long handle, String templateName);

	/**
	 * <p>Gets the name of the object id field</p>
	 */
	public String getObjectIdField() {
		// A null byte array from native gives a null String.
		byte[] bytes = nativeGetObjectIdField(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex){
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
	}
	private static native byte[] nativeGetObjectIdField(long handle);


	/**
	 * <p>Queries related features for a given feature.</p> 
	 * 
	 * @param feature the source feature for which to retrieve related features
	 * @return task yielding the query result
	 */
	public CoreTask queryRelatedFeatures(CoreArcGISFeature feature) {
		// A null source feature is sent as handle 0, and the related features are delivered
		// through a CoreTask.
		return (CoreTask.fromHandle(nativeQueryRelatedFeatures(getHandle(), feature != null ? feature.getHandle() : 0)));
	}
	private static native long nativeQueryRelatedFeatures(long handle, long feature);

	/**
	 * <p>Checks if a feature meets the relationship constraints.</p>
	 * 
	 * @param features the feature to be validated
	 * @return task yielding the validation result
	 */
	public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature features) {
		// The validation result is not returned directly. It comes wrapped in a CoreTask, like the
		// related-feature queries.
		return (CoreTask.fromHandle(nativeValidateRelationshipConstraintsAsync(getHandle(), features != null ? features.getHandle() : 0)));
	}
	private static native long nativeValidateRelationshipConstraintsAsync(long handle, long features);


	/**
	 * <p>Gets the identifier of the layer in the service</p> 
	 */
	public long getServiceLayerId() {
		return nativeGetServiceLayerId(getHandle());
	}
	private static native long nativeGetServiceLayerId(long handle);


	/**
	 * <p>Queries related features for a given feature using the given parameters</p>
	 * 
	 * @param feature the source feature for which to retrieve related features
	 * @param parameters query parameters
	 * @return the query result in a task
	 */
	public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters) {
		// Feature and parameters are converted independently, so either may be null and is then
		// sent as 0.
		return (CoreTask.fromHandle(nativeQueryRelatedFeaturesWithParameters(getHandle(), feature != null ? feature.getHandle() : 0, parameters != null ? parameters.getHandle() : 0)));
	}
	private static native long nativeQueryRelatedFeaturesWithParameters(long handle, long feature, long parameters);


	/**
	 * <p>Gets a flag indicating if the table has local edits</p>
	 * 
	 * @return a value indicating if the table has local edits
	 */
	public boolean hasLocalEdits() {
		return nativeHasLocalEdits(getHandle());
	}
	private static native boolean nativeHasLocalEdits(long handle);


	/**
	 * <p>Gets the tables related to this table.</p>
	 */
	public CoreArray getRelatedTables() {
		return (CoreArray.fromHandle(nativeGetRelatedTables(getHandle())));
	}
	private static native long nativeGetRelatedTables(long handle);


	/**
	 * <p>Gets the related tables for the given relationship info.</p>
	 * 
	 * @param relationshipInfo table relationship information
	 * @return the related tables
	 */
	public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
		// A null relationship info is sent as handle 0.
		return (CoreArray.fromHandle(nativeGetRelatedTablesWithRelationshipInfo(getHandle(), relationshipInfo != null ? relationshipInfo.getHandle() : 0)));
	}
	private static native long nativeGetRelatedTablesWithRelationshipInfo(long handle, long relationshipInfo);


	/**
	 * <p>Gets the unsupported JSON of this table.</p>
	 */
	public CoreDictionary getUnsupportedJSON() {
		return (CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle())));
	}
	private static native long nativeGetUnsupportedJSON(long handle);


	/**
	 * <p>Gets the name of the global id field of the table.</p>
	 */
	public String getGlobalIdField() {
		// A null byte array from native gives a null String.
		byte[] bytes = nativeGetGlobalIdField(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex){
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
		}
	}
	private static native byte[] nativeGetGlobalIdField(long handle);

	/**
	 * <p>Queries the number of features related to the given feature.</p>
	 * 
	 * @param feature the source feature for which to count related features
	 * @return task yielding the number of related features
	 */
	public CoreTask queryRelatedFeatureCount(CoreArcGISFeature feature) {
		return (CoreTask.fromHandle(nativeQueryRelatedFeatureCount(getHandle(), feature != null ? feature.getHandle() : 0)));
	}
	private static native long nativeQueryRelatedFeatureCount(long handle, long feature);


	/**
	 * <p>Queries the number of features related to the given feature using the given parameters.</p>
	 * 
	 * @param feature the source feature for which to count related features
	 * @param parameters query parameters
	 * @return task yielding the number of related features
	 */
	public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters) {
		// Feature and parameters are converted independently, so either may be null and is then
		// sent as 0.
		return (CoreTask.fromHandle(nativeQueryRelatedFeatureCountWithParameters(getHandle(), feature != null ? feature.getHandle() : 0, parameters != null ? parameters.getHandle() : 0)));
	}
	private static native long nativeQueryRelatedFeatureCountWithParameters(long handle, long feature, long parameters);


	/**
	 * <p>Validates the contingency constraints of a feature</p>
	 * 
	 * @param feature feature whose contingent values will be validated
	 * @return collection of contingency constraint violations
	 */
	public CoreArray validateContingencyConstraints(CoreArcGISFeature feature) {
		// Unlike the relationship validation above, this returns its violations directly as an
		// array rather than through a task.
		return (CoreArray.fromHandle(nativeValidateContingencyConstraints(getHandle(), feature != null ? feature.getHandle() : 0)));
	}
	private static native long nativeValidateContingencyConstraints(long handle, long feature);


	/**
	 * <p>Gets the features deleted from the table</p>
	 */
	public CoreTask getDeletedFeatures() {
		return (CoreTask.fromHandle(nativeGetDeletedFeatures(getHandle())));
	}
	private static native long nativeGetDeletedFeatures(long handle);


	/**
	 * <p>Gets the number of features deleted from the table.</p>
	 */
	public CoreTask getDeletedFeaturesCount() {
		return (CoreTask.fromHandle(nativeGetDeletedFeaturesCount(getHandle())));
	}
	private static native long nativeGetDeletedFeaturesCount(long handle);


	/**
	 * <p>Gets the unknown JSON of this table.</p> 
	 */
	public CoreDictionary getUnknownJSON() {
		return (CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle())));
	}
	private static native long nativeGetUnknownJSON(long handle);


	/**
	 * <p>Gets the features updated in the table</p>
	 */
	public CoreTask getUpdatedFeatures() {
		return (CoreTask.fromHandle(nativeGetUpdatedFeatures(getHandle())));
	}
	private static native long nativeGetUpdatedFeatures(long handle);


	/**
	 * <p>Gets the number of features updated in the table.</p>
	 */
	public CoreTask getUpdatedFeaturesCount() {
		return (CoreTask.fromHandle(nativeGetUpdatedFeaturesCount(getHandle())));
	}
	private static native long nativeGetUpdatedFeaturesCount(long handle);


	/**
	 * <p>Gets the contingent values for the given feature and field name</p>
	 * 
	 * @param feature feature in the table
	 * @param fieldName field name of interest
	 * @return contingent results 
	 */
	public CoreContingentValuesResult getContingentValues(CoreArcGISFeature feature, String fieldName) {
		// A null feature is sent as handle 0. The field name is passed as a Java String.
		return (CoreContingentValuesResult.fromHandle(nativeGetContingentValues(getHandle(), feature != null ? feature.getHandle() : 0, fieldName)));
	}
	private static native long nativeGetContingentValues(long handle, long feature, String fieldName);

	/**
	 * <p>Gets the contingent values definition of the table.</p>
	 */
	public CoreContingentValuesDefinition getContingentValuesDefinition() {
		return (CoreContingentValuesDefinition.fromHandle(nativeGetContingentValuesDefinition(getHandle())));
	}
	private static native long nativeGetContingentValuesDefinition(long handle);

}
