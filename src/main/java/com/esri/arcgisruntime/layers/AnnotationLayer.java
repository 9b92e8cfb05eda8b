package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * The AnnotationLayer displays annotation features from a feature service URL, a portal item, or an
 * {@link ArcGISFeatureTable}.
 */
public final class AnnotationLayer extends Layer implements RemoteResource {

    /**
     * Used when the cache has no wrapper for a core object: the table and item are then read back
     * from the core object, and put is false, presumably because the cache adds the new wrapper
     * itself.
     */
    private static final WrapperCache.Callback<CoreAnnotationLayer, AnnotationLayer> WRAPPER_CALLBACK =
            new WrapperCache.Callback<CoreAnnotationLayer, AnnotationLayer>() {
                @Override
                public AnnotationLayer create(CoreAnnotationLayer coreObject) {
                    return new AnnotationLayer(coreObject, null, null, false);
                }
            };

    /**
     * Maps each core layer to one Java wrapper, so createFromInternal gives back the same
     * AnnotationLayer for the same core object.
     */
    private static final WrapperCache<CoreAnnotationLayer, AnnotationLayer> WRAPPER_CACHE =
            new WrapperCache<>(WRAPPER_CALLBACK);

    private final CoreAnnotationLayer mCoreAnnotationLayer;

    private ArcGISFeatureTable mArcGISFeatureTable;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    /**
     * The null check runs before item.getInternal() so a null item fails with an argument error
     * instead of a NullPointerException.
     */
    private static CoreAnnotationLayer createCoreFromPortalItem(PortalItem item, long layerId) {
        ArgumentChecks.checkNotNull(item, "portalItem");
        CoreAnnotationLayer coreObject = new CoreAnnotationLayer(item.getInternal(), layerId);
        return coreObject;
    }

    /**
     * The featureTable and item given by public constructors are kept as they are; when they are
     * null they are fetched from the core object. The put flag registers this wrapper in the
     * cache.
     */
    private AnnotationLayer(CoreAnnotationLayer coreObject, ArcGISFeatureTable featureTable, PortalItem item,
            boolean put) {
        super(coreObject);
        mCoreAnnotationLayer = coreObject;
        if (featureTable == null) {
            mArcGISFeatureTable = (ArcGISFeatureTable) CoreConverter.toFeatureTable(coreObject.getFeatureTable());
        } else {
            mArcGISFeatureTable = featureTable;
        }

        if (item == null) {
            mItem = CoreConverter.toItem(coreObject.getItem());
        } else {
            mItem = item;
        }

        if (put) {
            // Registered last so that the table and item are already set before the wrapper can be
            // found through the cache.
            WRAPPER_CACHE.put(this, coreObject);
        }
    }

    @Override
    public CoreAnnotationLayer getInternal() {
        return mCoreAnnotationLayer;
    }

    private static CoreAnnotationLayer createCoreFromUrl(String featureServiceUrl) {
        // Rejects a null or empty URL before the native layer is built.
        ArgumentChecks.checkNotEmpty(featureServiceUrl, "url");
        CoreAnnotationLayer coreObject = new CoreAnnotationLayer(featureServiceUrl);
        return coreObject;
    }

    private static CoreAnnotationLayer createCoreFromFeatureTable(ArcGISFeatureTable featureTable) {
        ArgumentChecks.checkNotNull(featureTable, "featureTable");
        CoreAnnotationLayer coreObject = new CoreAnnotationLayer(featureTable.getInternal());
        return coreObject;
    }

    /**
     * Constructs an AnnotationLayer for a {@link PortalItem} and a layerId.
     *
     * @param portalItem {@link PortalItem} that will provide the data for the annotation layer
     * @param layerId    ID of the layer in a {@link PortalItem} to display
     */
    public AnnotationLayer(PortalItem portalItem, long layerId) {
        // The same PortalItem instance is kept so getItem returns the caller's object rather than
        // a converted one.
        this(createCoreFromPortalItem(portalItem, layerId), null, portalItem, true);
    }

    /**
     * Constructs an AnnotationLayer for an annotation service URL.
     *
     * @param url to a feature service data level endpoint
     */
    public AnnotationLayer(String url) {
        this(createCoreFromUrl(url), null, null, true);
    }

    /**
     * Creates an AnnotationLayer from a pre-constructed {@link ArcGISFeatureTable}.
     *
     * @param featureTable feature table to be used for the layer
     */
    public AnnotationLayer(ArcGISFeatureTable featureTable) {
        // The caller's table is kept, so getFeatureTable returns that exact instance.
        this(createCoreFromFeatureTable(featureTable), featureTable, null, true);
    }

    /**
     * Gets the java wrapper for a core object.
     *
     * @param coreObject jni cached object
     * @return wraps coreObject with it's corresponding java wrapper
     */
    public static AnnotationLayer createFromInternal(CoreAnnotationLayer coreObject) {
        // A null core object gives a null layer instead of an error.
        AnnotationLayer returnVal = null;
        if (coreObject != null) {
            returnVal = WRAPPER_CACHE.get(coreObject);
        }
        return returnVal;
    }

    /**
     * Clears all selected annotation.
     */
    public void clearSelection() {
        mCoreAnnotationLayer.clearSelection();
    }

    public AnnotationLayer copy() {
        // The cloned core object is new, so the cache wraps it in a new layer; credential and
        // request configuration are not carried over to it.
        CoreAnnotationLayer core = (CoreAnnotationLayer) mCoreAnnotationLayer.clone();
        return createFromInternal(core);
    }

    /**
     * Gets the label barrier weight of this annotation layer.
     *
     * @return the label barrier weight
     */
    public LabelBarrierWeight getBarrierWeight() {
        return CoreConverter.toLabelBarrierWeight(mCoreAnnotationLayer.getBarrierWeight());
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Gets the definition expression for the annotation layer.
     *
     * @return definition query expression
     */
    public String getDefinitionExpression() {
        return mCoreAnnotationLayer.getDefinitionExpression();
    }

    /**
     * Gets the feature table for this annotation layer.
     *
     * @return feature table
     */
    public ArcGISFeatureTable getFeatureTable() {
        // Loaded lazily in case the constructor found no table; once a table is stored it is
        // always returned.
        if(mArcGISFeatureTable == null) {
            mArcGISFeatureTable = (ArcGISFeatureTable) CoreConverter.toFeatureTable(mCoreAnnotationLayer.getFeatureTable());
        }
        return mArcGISFeatureTable;
    }

    /**
     * Gets the layer ID for this layer, e.g. 0.
     *
     * @return the layer id
     */
    public long getLayerId() {
        return mCoreAnnotationLayer.getLayerId();
    }

    /**
     * Gets the reference scale for this annotation layer.
     *
     * @return the reference scale
     */
    public double getReferenceScale() {
        return mCoreAnnotationLayer.getReferenceScale();
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        // Null unless set; only this layer's field is returned, not the global configuration.
        return mRequestConfiguration;
    }

    /**
     * Gets an asynchronous list of selected features.
     *
     * @return an asynchronous list of all the selected features
     */
    public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
        // Turns the native result element into a FeatureQueryResult when the native future
        // completes.
        return new ConvertingFuture<FeatureQueryResult>(mCoreAnnotationLayer.getSelectedFeaturesAsync()) {
            @Override public FeatureQueryResult convert(CoreElement element) {
                return (FeatureQueryResult) ElementFactory.fromElement(element);
            }
        };
    }

    @Override
    public String getUri() {
        return mCoreAnnotationLayer.getURI();
    }

    /**
     * Passes a request to the request handler.
     *
     * @param request request to be handled
     */
    @Override
    public void onRequestRequired(CoreRequest request) {
        // Native requests from this layer go through the shared handler, which gets this layer so
        // it can read its credential and request configuration.
        mRequestHandler.handleRequest(request, this);
    }

    /**
     * Clear features of all visibility filters.
     */
    public void resetFeaturesVisible() {
        mCoreAnnotationLayer.resetFeaturesVisible();
    }

    /**
     * Selects a feature.
     *
     * @param feature feature to be selected
     */
    public void selectFeature(Feature feature) {
        ArgumentChecks.checkNotNull(feature, "feature");
        mCoreAnnotationLayer.selectFeature(feature.getInternal());
    }

    /**
     * Selects a list of features.
     *
     * @param features features to be selected
     */
    public void selectFeatures(Iterable<Feature> features) {
        ArgumentChecks.checkNotNull(features, "features");
        // The Java features are turned into a native array; the null check covers only the
        // iterable, not its elements.
        mCoreAnnotationLayer.selectFeatures(ElementFactory.toCoreArray(features, Feature.class));
    }

    /**
     * Asynchronously select features using the query parameters and return the results.
     *
     * @param query     query parameters
     * @param mergeMode set to merge with the existing selection or replace it
     * @return the query result of the selection
     */
    public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters query,
            FeatureLayer.SelectionMode mergeMode) {
        // Both arguments are checked before the native call so errors point at the Java parameter
        // names.
        ArgumentChecks.checkNotNull(query, "parameters");
        ArgumentChecks.checkNotNull(mergeMode, "mode");
        return new ConvertingFuture<FeatureQueryResult>(
                mCoreAnnotationLayer.selectFeaturesAsync(query.getInternal(), CoreConverter.convertEnum(mergeMode, com.esri.arcgisruntime.internal.jni.EditOperationType.class))) {
            @Override public FeatureQueryResult convert(CoreElement element) {
                return (FeatureQueryResult) ElementFactory.fromElement(element);
            }
        };
    }

    /**
     * Sets the label barrier weight of this annotation layer.
     *
     * @param barrierWeight the label barrier weight
     */
    public void setBarrierWeight(LabelBarrierWeight barrierWeight) {
        ArgumentChecks.checkNotNull(barrierWeight, "barrierWeight");
        mCoreAnnotationLayer.setBarrierWeight(CoreConverter.toCore(barrierWeight));
    }

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Sets the definition expression for the annotation layer.
     *
     * @param query definition query expression
     */
    public void setDefinitionExpression(String query) {
        // Null is rejected; whether an empty expression is allowed is left to the native layer.
        ArgumentChecks.checkNotNull(query, "definitionExpression");
        mCoreAnnotationLayer.setDefinitionExpression(query);
    }

    /**
     * Changes feature visibility with visibility filters.
     *
     * @param feature to set the visibility of
     * @param visible the feature's visibility status
     */
    public void setFeatureVisible(Feature feature, boolean visible) {
        ArgumentChecks.checkNotNull(feature, "feature");
        mCoreAnnotationLayer.setFeatureVisible(feature.getInternal(), visible);
    }

    /**
     * Changes features visibility with visibility filters.
     *
     * @param features features to set the visibility of
     * @param visible  add to the visible list or the hidden list
     */
    public void setFeaturesVisible(Iterable<Feature> features, boolean visible) {
        ArgumentChecks.checkNotNull(features, "features");
        mCoreAnnotationLayer.setFeaturesVisible(ElementFactory.toCoreArray(features, Feature.class), visible);
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Unselects a feature.
     *
     * @param feature feature to be unselected
     */
    public void unselectFeature(Feature feature) {
        ArgumentChecks.checkNotNull(feature, "feature");
        mCoreAnnotationLayer.unselectFeature(feature.getInternal());
    }

    /**
     * Unselect a list of features.
     *
     * @param features features to be unselected
     */
    public void unselectFeatures(Iterable<Feature> features) {
        ArgumentChecks.checkNotNull(features, "features");
        mCoreAnnotationLayer.unselectFeatures(ElementFactory.toCoreArray(features, Feature.class));
    }
}
