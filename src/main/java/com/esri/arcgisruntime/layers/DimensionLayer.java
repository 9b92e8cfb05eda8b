package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A DimensionLayer is a layer that displays dimension features from a feature
 * table, a portal item or a service.
 */
public final class DimensionLayer extends Layer implements RemoteResource {
	/**
	 * Wrappers built by the cache for core layers that have no Java wrapper yet come from
	 * wrapCore, which skips re-registering them.
	 */
	private static final WrapperCache.Callback<CoreDimensionLayer, DimensionLayer> WRAPPER_CALLBACK = DimensionLayer::wrapCore;
	/**
	 * Assigned in the static block at the end of the class; the callback above must already be
	 * initialised when that block runs, which field order guarantees.
	 */
	private static final WrapperCache<CoreDimensionLayer, DimensionLayer> WRAPPER_CACHE;
	private final CoreDimensionLayer mCoreDimensionLayer;
	private RequestConfiguration mRequestConfiguration;
	private Credential mCredential;
	private ArcGISFeatureTable mArcGISFeatureTable;

	/**
	 * Shared by all constructors. A null table or item is looked up from the core layer, so
	 * wrappers made from a bare core object still expose both. Only when addToCache is true does
	 * this instance register itself as the wrapper for its core layer.
	 */
	private DimensionLayer(final CoreDimensionLayer coreDimensionLayer, final ArcGISFeatureTable arcGISFeatureTable,
			final PortalItem portalItem, boolean addToCache) {
		super(coreDimensionLayer);
		mCoreDimensionLayer = coreDimensionLayer;

		if (arcGISFeatureTable == null) {
			// The core may report no table, so this can stay null; getFeatureTable retries the
			// lookup later.
			mArcGISFeatureTable = (ArcGISFeatureTable) CoreConverter.toArcGISFeatureTable(coreDimensionLayer.getFeatureTable());
		} else {
			mArcGISFeatureTable = arcGISFeatureTable;
		}

		if (portalItem == null) {
			mItem = CoreConverter.toItem(coreDimensionLayer.getItem());
		} else {
			mItem = portalItem;
		}
		// The cache callback passes false because the cache stores the wrapper it creates itself;
		// registering here too would put it in twice.
		if (addToCache) {
			WRAPPER_CACHE.put(this, coreDimensionLayer);
		}
	}

	/**
	 * Used only by the cache callback and fromCore; the result is not registered in the cache from
	 * here.
	 */
	private static DimensionLayer wrapCore(final CoreDimensionLayer internal) {
		return new DimensionLayer(internal, null, null, false);
	}

	/**
	 * @param featureTable The feature table from which a dimension layer will be constructed
	 * @return A core DimensionLayer
	 */
	private static CoreDimensionLayer createCoreLayer(final ArcGISFeatureTable featureTable) {
		// Checked before the core object is built, so a null table fails here rather than inside
		// the native constructor.
		ArgumentChecks.checkNotNull(featureTable, "featureTable");
		return new CoreDimensionLayer(featureTable.getInternal());
	}

	/**
	 * @return The internal core DimensionLayer object
	 */
	@Override
	public CoreDimensionLayer getInternal() {
		return mCoreDimensionLayer;
	}

	/**
	 * @param item The item from which a dimension layer will be constructed
	 * @param layerId The id of the layer within the item
	 * @return A core DimensionLayer
	 */
	private static CoreDimensionLayer createCoreFromItem(final Item item, final long layerId) {
		ArgumentChecks.checkNotNull(item, "item");
		return new CoreDimensionLayer(item.getInternal(), layerId);
	}

	/**
	 * @param sourceName The URI of a dimension layer
	 * @return A core DimensionLayer
	 */
	private static CoreDimensionLayer createCoreFromUri(final String sourceName) {
		// Rejects both null and empty URIs, reporting the argument as "uri".
		ArgumentChecks.checkNotEmpty(sourceName, "uri");
		return new CoreDimensionLayer(sourceName);
	}

	/**
	 * Creates a new DimensionLayer from the given feature table.
	 * @param geodatabaseFeatureTable A feature table
	 */
	public DimensionLayer(final ArcGISFeatureTable geodatabaseFeatureTable) {
		// Keeps the caller's table instance instead of wrapping the core table again, so
		// getFeatureTable returns the same object that was passed in.
		this(createCoreLayer(geodatabaseFeatureTable), geodatabaseFeatureTable, null, true);
	}

	/**
	 * Creates a new DimensionLayer from the given PortalItem and
	 * the id of the layer that is desired to be used from that item.
	 * @param portalItem The item to create the DimensionLayer from
	 * @param layerId The id of the layer within the item
	 */
	public DimensionLayer(final PortalItem portalItem, final long layerId) {
		// The portal item passed in becomes mItem directly; the feature table is resolved from the
		// core layer.
		this(createCoreFromItem(portalItem, layerId), null, portalItem, true);
	}

	/**
	 * Creates a new DimensionLayer from the given dimension layer URI.
	 * @param url URI of a dimension layer
	 */
	public DimensionLayer(String url) {
		this(createCoreFromUri(url), null, null, true);
	}

	/**
	 * @param internal To convert to DimensionLayer
	 * @return DimensionLayer
	 */
	public static DimensionLayer fromCore(final CoreDimensionLayer internal) {
		// Always builds a new wrapper and bypasses the cache, so two calls give two distinct
		// objects for one core layer; use createFromInternal to get the cached one.
		return DimensionLayer.wrapCore(internal);
	}

	/**
	 * Creates an instance of DimensionLayer from an internal core object.
	 * @param coreDimensionLayer internal core instance of DimensionLayer
	 */
	public static DimensionLayer createFromInternal(final CoreDimensionLayer coreDimensionLayer) {
		// Null in gives null out; otherwise the cache returns the existing wrapper or makes one
		// through wrapCore.
		return coreDimensionLayer == null ? null : WRAPPER_CACHE.get(coreDimensionLayer);
	}

	/**
	 * Clears the existing selection.
	 */
	public void clearSelection() {
		mCoreDimensionLayer.clearSelection();
	}

	/**
	 * Creates a copy of this DimensionLayer.
	 * @return a DimensionLayer
	 */
	public DimensionLayer copy() {
		// The clone is a new core object, so the cache wraps it afresh; credential and request
		// configuration held on this wrapper are not carried over.
		return DimensionLayer.createFromInternal((CoreDimensionLayer) mCoreDimensionLayer.clone());
	}

	/**
	 * Returns the LabelBarrierWeight that controls how the dimension lines
	 * act as barriers to the layer's labels.
	 * @return LabelBarrierWeight
	 */
	public LabelBarrierWeight getBarrierWeight() {
		return CoreConverter.toLabelBarrierWeight(mCoreDimensionLayer.getBarrierWeight());
	}

	/**
	 * Returns the Credential object to access secure services.
	 * @return Credential
	 */
	@Override
	public Credential getCredential() {
		// Held only on this wrapper and not passed to the core here.
		return mCredential;
	}

	/**
	 * Returns the where clause that will filter displayed features.
	 * @return String
	 */
	public String getDefinitionExpression() {
		return mCoreDimensionLayer.getDefinitionExpression();
	}

	/**
	 * Returns the ArcGISFeatureTable on which this layer is based.
	 * @return ArcGISFeatureTable
	 */
	public ArcGISFeatureTable getFeatureTable() {
		// Lazy retry for wrappers whose table could not be resolved at construction.
		if (mArcGISFeatureTable == null) {
			mArcGISFeatureTable = (ArcGISFeatureTable) CoreConverter
					.toArcGISFeatureTable(mCoreDimensionLayer.getFeatureTable());
		}
		return mArcGISFeatureTable;
	}

	/**
	 * Returns the identification number of the layer from which the DimensionLayer
	 * is defined.
	 * @return long
	 */
	public long getLayerId() {
		return mCoreDimensionLayer.getLayerId();
	}

	/**
	 * Returns the reference scale of the layer.
	 * @return double
	 */
	public double getReferenceScale() {
		return mCoreDimensionLayer.getReferenceScale();
	}

	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Returns the selected features.
	 * @return ListenableFuture<FeatureQueryResult>
	 */
	public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
		// Converts the core result element into a FeatureQueryResult when the future completes.
		return new ConvertingFuture<FeatureQueryResult>(mCoreDimensionLayer.getSelectedFeatures()) {
			@Override
			public FeatureQueryResult convert(CoreElement from) {
				return (FeatureQueryResult) ElementFactory.create(from);
			}
		};
	}

	/**
	 * Returns the URI for this DimensionLayer's path.
	 * @return String
	 */
	@Override
	public String getUri() {
		return mCoreDimensionLayer.getUri();
	}

	/**
	 * Passes a request from the core to the request handler.
	 * @param request CoreRequest
	 */
	@Override
	public void onRequestRequired(CoreRequest request) {
		// Passes this layer as the resource so the handler can use its credential and request
		// configuration.
		mRequestHandler.handleRequest(request, this);
	}

	/**
	 * Sets all features currently visible to true.
	 */
	public void resetFeaturesVisible() {
		mCoreDimensionLayer.resetFeaturesVisible();
	}

	/**
	 * Selects the specified feature.
	 * @param feature The feature that will be selected.
	 */
	public void selectFeature(Feature feature) {
		ArgumentChecks.checkNotNull(feature, "feature");
		mCoreDimensionLayer.selectFeature(feature.getInternal());
	}

	/**
	 * Selects the specified features.
	 * @param features The features to be selected.
	 */
	public void selectFeatures(Iterable<Feature> features) {
		ArgumentChecks.checkNotNull(features, "features");
		mCoreDimensionLayer.selectFeatures(ElementFactory.createList(features, Feature.class));
	}

	/**
	 * Selects the features that would be found from the query in the given mode.
	 * @param queryParameters The query parameters defining the selection
	 * @param mode            The mode defining how the selection will proceed
	 * @return ListenableFuture<FeatureQueryResult>
	 */
	public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters queryParameters,
			FeatureLayer.SelectionMode mode) {
		// The null check reports the argument as "parameters", not "queryParameters".
		ArgumentChecks.checkNotNull(queryParameters, "parameters");
		ArgumentChecks.checkNotNull(mode, "mode");
		return new ConvertingFuture<FeatureQueryResult>(mCoreDimensionLayer.selectFeaturesAsync(queryParameters.getInternal(),
				CoreConverter.convertEnum(mode, com.esri.arcgisruntime.internal.jni.EditOperationType.class))) {
			@Override
			public FeatureQueryResult convert(CoreElement from) {
				return (FeatureQueryResult) ElementFactory.create(from);
			}
		};
	}

	/**
	 * Sets the LabelBarrierWeight that controls how the dimension lines act as
	 * barriers to the layer's labels.
	 * @param barrierWeight The desired label barrier weight
	 */
	public void setBarrierWeight(final LabelBarrierWeight barrierWeight) {
		ArgumentChecks.checkNotNull(barrierWeight, "barrierWeight");
		mCoreDimensionLayer.setBarrierWeight(CoreConverter.toCore(barrierWeight));
	}

	/**
	 * Sets the Credential for secured services.
	 * @param credential Credential
	 */
	@Override
	public void setCredential(Credential credential) {
		mCredential = credential;
	}

	/**
	 * Sets the where clause that will be used to filter the displayed features.
	 * @param definitionExpression Definition expression as a where clause
	 */
	public void setDefinitionExpression(String definitionExpression) {
		// Null is rejected; an empty string is passed through to the core.
		ArgumentChecks.checkNotNull(definitionExpression, "definitionExpression");
		mCoreDimensionLayer.setDefinitionExpression(definitionExpression);
	}

	/**
	 * Sets the visibility of the specified feature.
	 * @param feature The feature of interest
	 * @param visible True if the feature is set to visible
	 */
	public void setFeatureVisible(Feature feature, boolean visible) {
		ArgumentChecks.checkNotNull(feature, "feature");
		mCoreDimensionLayer.setFeatureVisible(feature.getInternal(), visible);
	}

	/**
	 * Sets the visibility of the specified features.
	 * @param features The features to have their visibility set
	 * @param isVisible True if the feature is set to visible
	 */
	public void setFeaturesVisible(Iterable<Feature> features, boolean isVisible) {
		ArgumentChecks.checkNotNull(features, "features");
		mCoreDimensionLayer.setFeaturesVisible(ElementFactory.createList(features, Feature.class), isVisible);
	}

	/**
	 * Sets the RequestConfiguration for this Resource.
	 * @param configuration RequestConfiguration
	 */
	@Override
	public void setRequestConfiguration(RequestConfiguration configuration) {
		this.mRequestConfiguration = configuration;
	}

	/**
	 * Unselects the specified feature.
	 * @param feature The selected feature
	 */
	public void unselectFeature(Feature feature) {
		ArgumentChecks.checkNotNull(feature, "feature");
		mCoreDimensionLayer.unselectFeature(feature.getInternal());
	}

	/**
	 * Unselects the specified features.
	 * @param features The selected features.
	 */
	public void unselectFeatures(Iterable<Feature> features) {
		ArgumentChecks.checkNotNull(features, "features");
		mCoreDimensionLayer.unselectFeatures(ElementFactory.createList(features, Feature.class));
	}

	static {
		// Runs after the static field initialisers, so WRAPPER_CALLBACK is already set.
		WRAPPER_CACHE = new WrapperCache<CoreDimensionLayer, DimensionLayer>(WRAPPER_CALLBACK);
	}
}
