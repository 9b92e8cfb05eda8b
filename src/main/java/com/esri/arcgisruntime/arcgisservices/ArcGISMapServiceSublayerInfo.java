package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Contains information about a sublayer in an ArcGISSublayerList.
 * <p>
 * Use the {@link #getServiceLayerId()} to identify sublayers for which to create ArcGISMapDynamicSublayers.
 */
public final class ArcGISMapServiceSublayerInfo implements JsonSerializable {

	/**
	 * The types of service a sublayer can be.
	 */
	public enum ServiceType {
		/**
		 * The sublayer is derived from an ArcGIS Server feature service, including geodatabase layers.
		 */
		FEATURE_LAYER,
		/**
		 * The sublayer doesn't have geometry.
		 */
		TABLE,
		/**
		 * The sublayer is a group of sublayers that can be presented together in a legend and that users can set visibility
		 * in the table of contents. Sublayers of {@code GroupLayer} are {@code Layers}.
		 */
		GROUP_LAYER,
		/**
		 * The sublayer is derived from an ArcGIS Server image map service (service image or a query from an image map
		 * service).
		 */
		RASTER_LAYER,
		/**
		 * The sublayer represents results from a network analysis layer (for example, a route, service area, or closest
		 * facility).
		 */
		NETWORK_ANALYSIS_LAYER,
		/**
		 * The sublayer type cannot be determined.
		 */
		UNKNOWN,
	}

	/**
	 * Every getter reads through this proxy. It is set only by the private constructor, which is
	 * reached only through createFromInternal after a null check, so it is never null here.
	 */
	private final CoreArcGISMapServiceSublayerInfo mCoreArcGISMapServiceSublayerInfo;

	// JNI cached fields
	private Envelope mExtent;
	private List<RelationshipInfo> mRelationshipInfos;
	private LayerTimeInfo mLayerTimeInfo;
	private List<FeatureSubtype> mFeatureSubtypes;
	private List<Field> mFields;
	private IdInfo mParentLayerInfo;
	private List<IdInfo> mSublayerInfos;
	private DrawingInfo mDrawingInfo;
	private List<FeatureType> mFeatureTypes;
	private OwnershipBasedAccessControlInfo mOwnershipBasedAccessControlInfo;
	private MapServiceCapabilities mMapServiceCapabilities;
	private Map<String, Object> mUnsupportedJson;
	/**
	 * Both JSON maps are exposed as read-only views once built. The same view object is returned
	 * on every later call.
	 */
	private Map<String, Object> mUnknownJson;

	/**
	 * Creates an ArcGISMapServiceSublayerInfo with a {@linkplain CoreArcGISMapServiceSublayerInfo
	 * CoreArcGISMapServiceSublayerInfo}.
	 *
	 * @param coreArcGISMapServiceSublayerInfo the proxy for native ArcGISMapServiceSublayerInfo
	 */
	private ArcGISMapServiceSublayerInfo(CoreArcGISMapServiceSublayerInfo coreArcGISMapServiceSublayerInfo) {

		// The constructor stores the proxy only. All cached fields start null and are filled
		// lazily by their getters.
		mCoreArcGISMapServiceSublayerInfo = coreArcGISMapServiceSublayerInfo;
	}

	/**
	 * Assigns value to the internal {@linkplain CoreArcGISMapServiceSublayerInfo
	 * CoreArcGISMapServiceSublayerInfo}.
	 *
	 * @param coreArcGISMapServiceSublayerInfo the proxy for native ArcGISMapServiceSublayerInfo
	 * @return ArcGISMapServiceSublayerInfo object initialized with {@linkplain CoreArcGISMapServiceSublayerInfo
	 * CoreArcGISMapServiceSublayerInfo}
	 */
	public static ArcGISMapServiceSublayerInfo createFromInternal(
			CoreArcGISMapServiceSublayerInfo coreArcGISMapServiceSublayerInfo) {

		// Null in, null out. Callers wrapping an optional native value get null, not an empty
		// wrapper.
		return coreArcGISMapServiceSublayerInfo != null ? new ArcGISMapServiceSublayerInfo
				(coreArcGISMapServiceSublayerInfo) : null;
	}

	/**
	 * Creates an ArcGISMapServiceSublayerInfo from a string in the Esri JSON format, converting the supplied valid JSON
	 * string into an ArcGISMapServiceSublayerInfo.
	 *
	 * @param json a string in the Esri JSON format representing ArcGISMapServiceSublayerInfo
	 * @return a newly created ArcGISMapServiceSublayerInfo
	 * @throws IllegalArgumentException if {@code json} is {@code null}
	 */
	public static ArcGISMapServiceSublayerInfo fromJson(String json) {
		// This runs before any native call, so a null string fails with IllegalArgumentException.
		ArgumentChecks.checkNotNull(json, "json");
		// If the native parse yields no proxy, the result is null rather than an exception.
		return ArcGISMapServiceSublayerInfo.createFromInternal(CoreArcGISMapServiceSublayerInfo.fromJSON(json));
	}

	/**
	 * Returns whether the sublayer can be used for filtering or styling ArcGISMapImageLayer sublayers.
	 *
	 * @return true if the sublayer of ArcGISMapServiceSublayerInfo can be modified
	 */
	public boolean canModifyLayer() {
		return mCoreArcGISMapServiceSublayerInfo.canModifyLayer();
	}

	/**
	 * Returns whether the layer supports scaling symbols.
	 *
	 * @return true if the layer supports scaling symbols
	 */
	public boolean canScaleSymbols() {
		return mCoreArcGISMapServiceSublayerInfo.canScaleSymbols();
	}

	/**
	 * Returns copyright and usage information for the data in the layer.
	 *
	 * @return copyright and usage information for the data in the layer
	 */
	public String getAttribution() {
		return mCoreArcGISMapServiceSublayerInfo.getAttribution();
	}

	/**
	 * Returns the capabilities of the sub layer.
	 *
	 * @return The capabilities of the sublayer.
	 */
	public MapServiceCapabilities getCapabilities() {
		// Lazy cache. The first call builds the wrapper and later calls return the same instance.
		// A null from the native side leaves the field null, so the next call asks again.
		if (mMapServiceCapabilities == null) {
			mMapServiceCapabilities =
					MapServiceCapabilities.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getCapabilities());
		}
		return mMapServiceCapabilities;
	}

	/**
	 * If domains are included in the layer definition, and a default subtype is available, returns the code of the
	 * default subtype, otherwise {@code NULL} is returned.
	 *
	 * @return code of the default subtype of sublayer if domains are included in the layer definition, and a default
	 * subtype is available, otherwise {@code NULL}
	 * @see #getSubtypeField()
	 * @see #getFeatureSubtypes()
	 */
	public Object getDefaultSubtypeCode() {
		// Not cached. ElementFactory converts the native code on every call, so repeated calls may
		// return distinct objects.
		return ElementFactory.toObject(mCoreArcGISMapServiceSublayerInfo.getDefaultSubtypeCode());
	}

	/**
	 * If there is a definition expression for the layer, returns it, otherwise an empty string is returned.
	 *
	 * @return the definition expression for the layer, or an empty string if none have been set
	 */
	public String getDefinitionExpression() {
		return mCoreArcGISMapServiceSublayerInfo.getDefinitionExpression();
	}

	/**
	 * Returns the description of the layer.
	 *
	 * @return description of the layer
	 */
	public String getDescription() {
		return mCoreArcGISMapServiceSublayerInfo.getDescription();
	}

	/**
	 * Returns the field name of the layer that is used to display features.
	 *
	 * @return the field name of the layer that is used to display features
	 */
	public String getDisplayFieldName() {
		return mCoreArcGISMapServiceSublayerInfo.getDisplayFieldName();
	}

	/**
	 * Returns the drawing information specifying how the layer should be rendered.
	 *
	 * @return drawing information specifying how the layer should be rendered
	 */
	public DrawingInfo getDrawingInfo() {
		if (mDrawingInfo == null) {
			// Cached like the other wrappers. The DrawingInfo returned here keeps its own lazy
			// caches for renderer and labels.
			mDrawingInfo = DrawingInfo.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getDrawingInfo());
		}
		return mDrawingInfo;
	}

	/**
	 * Returns the effective maximum scale for hiding the layer. If no maximum scale is set, effective maximum scale from
	 * parent is returned.
	 *
	 * @return the effective maximum scale for hiding the layer. If no maximum scale is set, effective maximum scale from
	 * parent is returned
	 */
	public double getEffectiveMaxScale() {
		return mCoreArcGISMapServiceSublayerInfo.getEffectiveMaxScale();
	}

	/**
	 * Returns the effective minimum scale for hiding the layer. If no minimum scale is set, effective minimum scale from
	 * parent is returned.
	 *
	 * @return the effective minimum scale for hiding the layer. If no minimum scale is set, effective minimum scale from
	 * parent is returned
	 */
	public double getEffectiveMinScale() {
		return mCoreArcGISMapServiceSublayerInfo.getEffectiveMinScale();
	}

	/**
	 * Returns the extent of the layer.
	 *
	 * @return the extent of the layer
	 */
	public Envelope getExtent() {
		if (mExtent == null) {
			// The extent is taken at first read and the same Envelope is returned afterward.
			mExtent = Envelope.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getExtent());
		}
		return mExtent;
	}

	/**
	 * If domains are included in the layer definition, returns a list of feature subtypes, otherwise {@code null} is
	 * returned.
	 *
	 * @return list of feature subtypes if domains are included in the layer, otherwise {@code null} is returned
	 */
	public List<FeatureSubtype> getFeatureSubtypes() {
		if (mFeatureSubtypes == null) {
			// The javadoc allows null here. If the conversion yields null, nothing is cached and
			// each call converts again.
			mFeatureSubtypes = ListConverter.toList(mCoreArcGISMapServiceSublayerInfo.getFeatureSubtypes());
		}
		return mFeatureSubtypes;
	}

	/**
	 * Returns an array containing feature types.
	 *
	 * @return array containing feature types
	 * @see FeatureType
	 */
	public List<FeatureType> getFeatureTypes() {
		if (mFeatureTypes == null) {
			// The converted list is built once and shared by every caller.
			mFeatureTypes = ListConverter.toList(mCoreArcGISMapServiceSublayerInfo.getFeatureTypes());
		}
		return mFeatureTypes;
	}

	/**
	 * Returns the field with the given name or alias.
	 * <ul><h3>Generic</h3>
	 * <li>If a field name or alias cannot be found in the collection, then {@code null} is returned.</li>
	 * </ul>
	 *
	 * @param fieldNameOrAlias name or alias of the field to return
	 * @return field with the given name, or null if a field name and alias could not be found
	 * @throws IllegalArgumentException if {@code fieldNameOrAlias} is {@code null}
	 */
	public Field getField(String fieldNameOrAlias) {
		// Checked before the native lookup, so a null name never reaches it. Unlike getFields,
		// this is not cached; each call does a fresh native lookup.
		ArgumentChecks.checkNotNull(fieldNameOrAlias, "fieldNameOrAlias");
		return Field.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getField(fieldNameOrAlias));
	}

	/**
	 * Returns the full field list from the sublayer.
	 *
	 * @return list of fields
	 */
	public List<Field> getFields() {
		if (mFields == null) {
			// The full field list is converted once and then shared by every caller.
			mFields = ListConverter.toList(mCoreArcGISMapServiceSublayerInfo.getFields());
		}
		return mFields;
	}

	/**
	 * Returns the geometry type of features in the sublayer.
	 *
	 * @return geometry type of features in the sublayer
	 */
	public GeometryType getGeometryType() {
		// The native value is converted on every call; the result is not cached.
		return CoreConverter.toGeometryType(mCoreArcGISMapServiceSublayerInfo.getGeometryType());
	}

	/**
	 * Returns an internal object that accesses the data of {@linkplain CoreArcGISMapServiceSublayerInfo
	 * CoreArcGISMapServiceSublayerInfo}.
	 *
	 * @return an internal object that allows access to the data of {@linkplain CoreArcGISMapServiceSublayerInfo
	 * CoreArcGISMapServiceSublayerInfo}
	 */
	public CoreArcGISMapServiceSublayerInfo getInternal() {
		return mCoreArcGISMapServiceSublayerInfo;
	}

	/**
	 * Returns maximum number of records returned with a query.
	 *
	 * @return maximum number of records returned with a query
	 */
	public long getMaxRecordCount() {
		// This returns a long, while ArcGISMapServiceInfo.getMaxRecordCount returns an int.
		// Combine the two as long.
		return mCoreArcGISMapServiceSublayerInfo.getMaxRecordCount();
	}

	/**
	 * Returns the maximum scale at which the layer definition is valid, or 0 if the layer definition is valid at all
	 * scales.
	 *
	 * @return the maximum scale at which the layer definition is valid, or 0 if the layer definition is valid at all
	 * scales
	 */
	public double getMaxScale() {
		return mCoreArcGISMapServiceSublayerInfo.getMaxScale();
	}

	/**
	 * Returns the minimum scale at which the layer definition is valid, or 0 if the layer definition is valid at all
	 * scales.
	 *
	 * @return the minimum scale at which the layer definition is valid, or 0 if the layer definition is valid at all
	 * scales
	 */
	public double getMinScale() {
		return mCoreArcGISMapServiceSublayerInfo.getMinScale();
	}

	/**
	 * If this layer is owner based, information about the ownership field is returned, otherwise {@code null} is
	 * returned.
	 *
	 * @return information about the ownership field is returned, or {@code null} if the layer is not owner based.
	 */
	public OwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
		if (mOwnershipBasedAccessControlInfo == null) {
			mOwnershipBasedAccessControlInfo =
					OwnershipBasedAccessControlInfo.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getOwnershipBasedAccessControl());
		}
		return mOwnershipBasedAccessControlInfo;
	}

	/**
	 * Returns the ID information of the parent layer, or empty if it has no parent layer.
	 *
	 * @return ID information of the parent layer, or empty if it has no parent layer.
	 */
	public IdInfo getParentLayerInfo() {
		if (mParentLayerInfo == null) {
			// The result is converted with CoreConverter.toIdInfo and cached. If that yields null,
			// nothing is cached and later calls query the native side again.
			mParentLayerInfo = CoreConverter.toIdInfo(mCoreArcGISMapServiceSublayerInfo.getParentLayerInfo());
		}
		return mParentLayerInfo;
	}

	/**
	 * Returns a list of object that provide information about relationship classes the layer participates in.
	 *
	 * @return list of relationship infos
	 */
	public List<RelationshipInfo> getRelationshipInfos() {
		if (mRelationshipInfos == null) {
			// The relationship list is converted once and shared by every caller.
			mRelationshipInfos = ListConverter.toList(mCoreArcGISMapServiceSublayerInfo.getRelationshipInfos());
		}
		return mRelationshipInfos;
	}

	/**
	 * Returns the ID for the sublayer.
	 *
	 * @return ID for the sublayer
	 */
	public long getServiceLayerId() {
		return mCoreArcGISMapServiceSublayerInfo.getServiceLayerId();
	}

	/**
	 * Returns the name for the sublayer.
	 *
	 * @return name for the sublayer
	 */
	public String getServiceLayerName() {
		return mCoreArcGISMapServiceSublayerInfo.getServiceLayerName();
	}

	/**
	 * Returns the service type for the sublayer.
	 *
	 * @return service type of sublayer
	 * @see ServiceType
	 */
	public ServiceType getServiceType() {
		// The native sublayer type is mapped into ServiceType on every call; UNKNOWN exists in
		// that enum for types that cannot be determined.
		return CoreConverter.toSublayerServiceType(mCoreArcGISMapServiceSublayerInfo.getSublayerType());
	}

	/**
	 * Returns information about the sublayers if the layer is not a {@linkplain #getServiceType() leaf layer} type.
	 *
	 * @return information about the sublayers if the layer is not a {@linkplain #getServiceType() leaf layer} type,
	 * otherwise returns {@code null} for leaf layers.
	 */
	public List<IdInfo> getSublayerInfos() {
		if (mSublayerInfos == null) {
			// The contract gives null for leaf layers. A null result leaves the cache empty, so a
			// leaf layer is re-queried on every call.
			mSublayerInfos = ListConverter.toList(mCoreArcGISMapServiceSublayerInfo.getSublayerInfos());
		}
		return mSublayerInfos;
	}

	/**
	 * If domains are included in the layer definition, returns the field name in the feature layer pertaining to the
	 * subtype, otherwise, an empty string is returned.
	 *
	 * @return the field name in the feature layer pertaining to the subtype or an empty string if domains are not
	 * included in the layer definition
	 * @see #getDefaultSubtypeCode()
	 * @see #getFeatureSubtypes()
	 */
	public String getSubtypeField() {
		return mCoreArcGISMapServiceSublayerInfo.getSubtypeField();
	}

	/**
	 * Returns it the time information for ArcGISMapImageLayer sublayer or ArcGISSubtypeSublayer derived from an
	 * ArcGISFeatureTable.
	 *
	 * @return time information for ArcGISMapImageLayer sublayer or ArcGISSubtypeSublayer derived from an
	 * ArcGISFeatureTable
	 */
	public LayerTimeInfo getTimeInfo() {
		if (mLayerTimeInfo == null) {
			// The time info is wrapped once and the same LayerTimeInfo is returned afterward.
			mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISMapServiceSublayerInfo.getTimeInfo());
		}
		return mLayerTimeInfo;
	}

	/**
	 * If domains are included in the layer definition, returns the field name of the type ID field, otherwise, returns
	 * an empty string.
	 *
	 * @return the field name of the type ID field, otherwise, returns an empty string if no domains
	 * @see #getFeatureSubtypes()
	 * @see #getSubtypeField()
	 */
	public String getTypeIdFieldName() {
		return mCoreArcGISMapServiceSublayerInfo.getTypeIdFieldName();
	}

	@Override public Map<String, Object> getUnknownJson() {
		if (mUnknownJson == null) {
			// The NativeMapWrapper is built once. The unmodifiable view throws
			// UnsupportedOperationException on any write.
			mUnknownJson =
					Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreArcGISMapServiceSublayerInfo.getUnknownJSON()));
		}
		return mUnknownJson;
	}

	@Override public Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			// Same pattern as getUnknownJson, applied to the unsupported-JSON entries.
			mUnsupportedJson =
					Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreArcGISMapServiceSublayerInfo.getUnsupportedJSON()));
		}
		return mUnsupportedJson;
	}

	/**
	 * Returns the URL of the layer.
	 *
	 * @return URL of the layer
	 */
	public String getUrl() {
		return mCoreArcGISMapServiceSublayerInfo.getURL();
	}

	/**
	 * Returns the version based on which the sublayer is published.
	 *
	 * @return the version based on which the sublayer is published.
	 */
	public String getVersion() {
		return mCoreArcGISMapServiceSublayerInfo.getVersion();
	}

	/**
	 * Returns a value indicating whether attachments exist for features of the map service sublayer.
	 *
	 * @return true if attachments exist for features of the map service sublayer; false otherwise
	 */
	public boolean hasAttachments() {
		return mCoreArcGISMapServiceSublayerInfo.hasAttachments();
	}

	/**
	 * Returns the default visibility of the sublayer.
	 *
	 * @return default visibility of the sublayer
	 */
	public boolean hasDefaultVisibility() {
		return mCoreArcGISMapServiceSublayerInfo.getDefaultVisibility();
	}

	/**
	 * Controls the visibility of all feature labels in the sublayer.
	 *
	 * @return whether labels are visible for the sublayer
	 */
	public boolean hasLabels() {
		return mCoreArcGISMapServiceSublayerInfo.hasLabels();
	}

	/**
	 * Returns whether the sublayer has m-values.
	 *
	 * @return true if the sublayer has m-values; otherwise, it returns false
	 */
	public boolean hasM() {
		return mCoreArcGISMapServiceSublayerInfo.hasM();
	}

	/**
	 * Returns whether the sublayer has z-values.
	 *
	 * @return true if the sublayer has z-values; otherwise, it returns false
	 */
	public boolean hasZ() {
		return mCoreArcGISMapServiceSublayerInfo.hasZ();
	}

	/**
	 * Returns whether the sublayer geodatabase supports versioning or not.
	 *
	 * @return true if the ArcGISFeatureTable object of ArcGISMapServiceSublayerInfo is under version control; otherwise,
	 * it returns false
	 */
	public boolean isDataVersioned() {
		return mCoreArcGISMapServiceSublayerInfo.isDataVersioned();
	}

	/**
	 * Returns whether sub layer support for advance querying is enabled.
	 *
	 * @return true if sublayer support for advance querying is enabled.
	 * @see #getCapabilities()
	 */
	public boolean isSupportsAdvancedQueries() {
		return mCoreArcGISMapServiceSublayerInfo.getSupportsAdvancedQueries();
	}

	/**
	 * Returns whether sub layer statistics can be returned from attribute queries.
	 *
	 * @return true if statistics can be returned from attribute queries; false otherwise
	 */
	public boolean isSupportsStatistics() {
		return mCoreArcGISMapServiceSublayerInfo.getSupportsStatistics();
	}

	/**
	 * Returns whether sub layer queries can be sent as standardized queries.
	 *
	 * @return true if sublayer queries can be sent as standardized queries; false otherwise
	 */
	public boolean isUseStandardizedQueries() {
		return mCoreArcGISMapServiceSublayerInfo.getUseStandardizedQueries();
	}

	@Override
	public String toJson() {
		// The JSON comes from the native proxy alone. Cached Java wrappers do not feed into it.
		return mCoreArcGISMapServiceSublayerInfo.toJSON();
	}

}
