package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.floor.FloorAware;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a layer of a Scene.
 * <p>
 * The source of the layer can be specified using a URI or a {@link PortalItem}.
 */
public final class ArcGISSceneLayer extends Layer implements FloorAware, RemoteResource, ApiKeyResource {

  /**
   * Factory used by the cache for scene layers that come from the core side; the null portal item
   * makes the constructor derive the item from the core layer.
   */
  private final static WrapperCache.WrapperCallback<CoreArcGISSceneLayer, ArcGISSceneLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreArcGISSceneLayer, ArcGISSceneLayer>() {
    @Override
    public ArcGISSceneLayer create(CoreArcGISSceneLayer contentUri) {
      return new ArcGISSceneLayer(contentUri, null, false);
    }
  };

  /**
   * Keeps one Java wrapper per core scene layer, so lookups of the same core object return the
   * same instance.
   */
  private final static WrapperCache<CoreArcGISSceneLayer, ArcGISSceneLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreArcGISSceneLayer mCoreArcGISSceneLayer;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private LayerFloorDefinition mFloorDefinition;
  private RequestConfiguration mRequestConfiguration;
  private FeatureTable mFeatureTable;
  private Credential mCredential;

  private static CoreArcGISSceneLayer createCoreSceneLayer(String uri) {
    // Null or empty URIs are rejected before a core layer is created.
    ArgumentChecks.checkNotEmpty(uri, "dataSourceUri");
    return new CoreArcGISSceneLayer(uri);
  }

  /**
   * registerCacheInvalidator is true only when a public constructor creates the layer;
   * cache-created wrappers pass false because the cache registers them itself.
   */
  private ArcGISSceneLayer(CoreArcGISSceneLayer coreArcGISSceneLayer, PortalItem portalItem, boolean registerCacheInvalidator) {
    super(coreArcGISSceneLayer);
    mCoreArcGISSceneLayer = coreArcGISSceneLayer;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreArcGISSceneLayer);

    // With no portal item given, the item is converted from the core layer, which may hold none.
    if (portalItem == null) { // need to create it from internal structure
      mItem = com.esri.arcgisruntime.internal.util.CoreConverter.toItem(coreArcGISSceneLayer.getItem());
    } else { // Portal item was created with known portal item
      mItem = portalItem;
    }

    if (registerCacheInvalidator) {
      WRAPPER_CACHE.put(this, coreArcGISSceneLayer);
    }
  }

  private static CoreArcGISSceneLayer createCoreSceneLayer(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreArcGISSceneLayer(portalItem.getInternal());
  }

  /**
   * Creates a scene layer with the given uri.
   *
   * @param uri a uri to a service or a web scene
   */
  public ArcGISSceneLayer(String uri) {
    this(createCoreSceneLayer(uri), null, true);
  }

  /**
   * Creates a scene layer with the given item.
   *
   * @param portalItem the scene layer portal item
   */
  public ArcGISSceneLayer(PortalItem portalItem) {
    this(createCoreSceneLayer(portalItem), portalItem, true);
  }

  /**
   * Returns null for a null core element; otherwise returns the cached or newly created wrapper.
   */
  public static ArcGISSceneLayer createFromInternal(CoreArcGISSceneLayer coreElement) {
    return coreElement != null ? WRAPPER_CACHE.get(coreElement) : null;
  }

  /**
   * Clears the current selection (if any) from this layer.
   */
  public void clearSelection() {
    mCoreArcGISSceneLayer.clearSelection();
  }

  /**
   * Creates a copy of this layer.
   */
  public ArcGISSceneLayer copy() {
    // Only credential and request configuration are copied by hand, because they live on the Java
    // side; everything else comes from the core clone.
    CoreArcGISSceneLayer coreArcGISSceneLayer = (CoreArcGISSceneLayer) mCoreArcGISSceneLayer.clone();
    ArcGISSceneLayer copy = ArcGISSceneLayer.createFromInternal(coreArcGISSceneLayer);
    // Deep copies are taken so that changing the copy's credential or configuration does not
    // affect this layer.
    copy.mCredential = this.mCredential == null ? null : this.mCredential.copy();
    copy.mRequestConfiguration = this.mRequestConfiguration != null ? this.mRequestConfiguration.copy() : null;
    return copy;
  }

  /**
   * Returns the altitude offset for this layer.
   *
   * @return the altitude offset
   */
  public double getAltitudeOffset() {
    return mCoreArcGISSceneLayer.getAltitudeOffset();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the FeatureTable associated with this ArcGISSceneLayer.
   *
   * @return a feature table
   */
  public FeatureTable getFeatureTable() {
    // The converted table is cached on first use; a null result is converted again on the next
    // call.
    if (mFeatureTable == null) {
      mFeatureTable = com.esri.arcgisruntime.internal.util.CoreConverter.toFeatureTable(mCoreArcGISSceneLayer.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LayerFloorDefinition getFloorDefinition() {
    // The floor definition is cached after first use; setFloorDefinition replaces this cache and
    // the core value together.
    if (mFloorDefinition == null) {
      mFloorDefinition = LayerFloorDefinition.createFromInternal(mCoreArcGISSceneLayer.getFloorDefinition());
    }
    return mFloorDefinition;
  }

  /**
   * The RequestConfiguration used for loading resources.
   *
   * <p>This method returns null by default.</p>
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns a future containing a {@link FeatureQueryResult} response which is the set of Features that are currently
   * selected on this ArcGISSceneLayer.
   *
   * @return a selected features query result
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // Each call starts a new core query, and the result is converted to a FeatureQueryResult when
    // the future completes.
    return new com.esri.arcgisruntime.internal.concurrent.ConvertingFuture<FeatureQueryResult>(mCoreArcGISSceneLayer.getSelectedFeatures()) {
      @Override
      public FeatureQueryResult convert(CoreElement internal) {
        return FeatureQueryResult.createFromInternal(internal.getFeatureQueryResult());
      }
    };
  }

  /**
   * Returns the surface placement for the layer's features in a scene.
   *
   * @return the surface placement of the layer
   */
  public LayerSceneProperties.SurfacePlacement getSurfacePlacement() {
    return com.esri.arcgisruntime.internal.util.CoreConverter.convertEnum(mCoreArcGISSceneLayer.getSurfacePlacement(), com.esri.arcgisruntime.mapping.view.LayerSceneProperties.SurfacePlacement.class);
  }

  /**
   * Returns the URI for this layer.
   */
  @Override
  public String getUri() {
    return mCoreArcGISSceneLayer.getURI();
  }

  /**
   * Indicates whether labels for this ArcGISSceneLayer are enabled.
   */
  public boolean isLabelsEnabled() {
    return mCoreArcGISSceneLayer.isLabelsEnabled();
  }

  @Override
  public void onRequestRequired(CoreRequest internal) {
    // Core requests go through the shared handler together with this layer, which supplies the
    // credential and request configuration for them.
    mRequestHandler.handle(internal, this);
  }

  /**
   * Sets the given Feature to be selected on this ArcGISSceneLayer.
   *
   * @param feature the feature to be selected
   */
  public void selectFeature(Feature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    mCoreArcGISSceneLayer.selectFeature(feature.getInternal());
  }

  /**
   * Sets a list of Features to be selected on this ArcGISSceneLayer.
   *
   * @param features the features to be selected
   */
  public void selectFeatures(Iterable<Feature> features) {
    ArgumentChecks.checkNotNull(features, "features");
    // Features are turned into a core vector in one call, so the core layer gets the whole set at
    // once.
    mCoreArcGISSceneLayer.selectFeatures(ElementFactory.toCoreVector(features, Feature.class));
  }

  /**
   * Sets the altitude offset for this layer.
   *
   * @param altitudeOffset the altitude offset
   */
  public void setAltitudeOffset(double altitudeOffset) {
    mCoreArcGISSceneLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {
    // Held only on the Java side and not passed to the core layer; requests pick it up through
    // onRequestRequired.
    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    this.mFloorDefinition = floorDefinition;
    // A null floor definition is passed on as null, which clears it on the core side.
    mCoreArcGISSceneLayer.setFloorDefinition((floorDefinition == null) ? null : floorDefinition.getInternal());
  }

  /**
   * Sets whether labels for this ArcGISSceneLayer are enabled.
   *
   * @param labelsEnabled true to enable labels, false to disable
   */
  public void setLabelsEnabled(boolean labelsEnabled) {
    mCoreArcGISSceneLayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Held only on the Java side; it starts as null and is read when requests are handled.
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the surface placement for the scene's features placement.
   *
   * @param surfacePlacement the placement
   */
  public void setSurfacePlacement(LayerSceneProperties.SurfacePlacement surfacePlacement) {
    // Null is rejected because the placement must be converted to a core value.
    ArgumentChecks.checkNotNull(surfacePlacement, "surfacePlacement");
    mCoreArcGISSceneLayer.setSurfacePlacement(com.esri.arcgisruntime.internal.util.CoreConverter.convertEnum(surfacePlacement, com.esri.arcgisruntime.internal.jni.SurfacePlacement.class));
  }

  /**
   * Unselects the given Feature from this ArcGISSceneLayer.
   *
   * @param feature the feature to unselect, must be non null
   */
  public void unselectFeature(Feature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    mCoreArcGISSceneLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Unselects the Features in the given list from this ArcGISSceneLayer.
   *
   * @param features the features to unselect
   */
  public void unselectFeatures(Iterable<Feature> features) {
    ArgumentChecks.checkNotNull(features, "features");
    mCoreArcGISSceneLayer.unselectFeatures(ElementFactory.toCoreVector(features, Feature.class));
  }

}
