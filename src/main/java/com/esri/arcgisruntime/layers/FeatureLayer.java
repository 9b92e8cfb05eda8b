package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareDelegate;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.internal.util.NativeCallbackList;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.mapping.floor.FloorAware;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wraps a core feature layer. Each core layer maps to at most one wrapper through the wrapper
 * cache, so identity checks on layers hold across calls that hand back the same core object.
 */
public class FeatureLayer extends Layer implements FloorAware, PopupSource, TimeAware {

  public enum SelectionMode {
    /**
     * Adds the features that meet the given query to the existing selection.
     */
    ADD,

    /**
     * Replaces the existing selection with the features that meet the given query.
     */
    NEW,

    /**
     * Removes the features that meet the given query from the existing selection.
     */
    SUBTRACT
  }

  public enum RenderingMode {
    AUTOMATIC,
    STATIC,
    DYNAMIC;
  }

  /**
   * Builds the wrapper for a core layer that has none cached yet. It passes storeInCache false
   * because the cache itself stores the result; putting it in again from the constructor would
   * register it twice.
   */
  private static final WrapperCache.WrapperCallback<CoreFeatureLayer, FeatureLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreFeatureLayer, FeatureLayer>() {
    @Override public FeatureLayer create(CoreFeatureLayer coreFeatureLayer) {
      return new FeatureLayer(coreFeatureLayer, CoreConverter.toFeatureTable(coreFeatureLayer.getFeatureTable()), null, false);
    }
  };
  private static final WrapperCache<CoreFeatureLayer, FeatureLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
  /**
   * Loaded on first call to getUnknownJson and kept; it is never reset afterwards.
   */
  private Map<String, Object> mUnknownJson;

  private final CoreFeatureLayer mCoreFeatureLayer;
  private final TimeAwareDelegate mTimeAwareImpl;

  /**
   * Created on the first getLabelDefinitions call. Until then it is null, so labelDefinitionsOf
   * returns null for a layer whose labels were never read.
   */
  private NativeCallbackList<LabelDefinition> mLabelDefinitions;
  private PopupDefinition mPopupDefinition;
  private Renderer mRenderer;
  private FeatureTable mFeatureTable;
  private Map<String, Object> mUnsupportedJson;
  private LayerSceneProperties mLayerSceneProperties;
  private DisplayFilterDefinition mDisplayFilterDefinition;
  private LayerFloorDefinition mFloorDefinition;

  /**
   * Creates a feature layer from the features in a feature table.
   *
   * @param featureTable table from which the features are taken.
   */
  public FeatureLayer(FeatureTable featureTable) {
    // The null check in createCoreLayerFromTable runs before the chained constructor, so a null
    // table fails before any core object or cache entry exists.
    this(createCoreLayerFromTable(featureTable), featureTable, null, true);
  }

  /**
   * Creates a feature layer from a portal item.
   *
   * @param portalItem from which features are taken.
   */
  public FeatureLayer(PortalItem portalItem) {
    this(createCoreLayerFromPortalItem(portalItem), portalItem, true);
  }

  /**
   * Creates a feature layer from a portal item and a layer ID.
   *
   * @param portalItem that hosts feature layer.
   * @param layerId of layer.
   */
  public FeatureLayer(PortalItem portalItem, long layerId) {
    this(createCoreLayerFromPortalItemId(portalItem, layerId), portalItem, true);
  }

  private static CoreFeatureLayer createCoreLayerFromPortalItem(PortalItem item) {
    ArgumentChecks.checkNotNull(item, "portalItem");
    return new CoreFeatureLayer(item.getInternal());
  }

  private static CoreFeatureLayer createCoreLayerFromPortalItemId(PortalItem item, long id) {
    ArgumentChecks.checkNotNull(item, "portalItem");
    return new CoreFeatureLayer(item.getInternal(), id);
  }

  /**
   * The portal item may be null. The private constructor then falls back to the item held by the
   * core layer.
   */
  public FeatureLayer(CoreFeatureLayer coreFeatureLayer, PortalItem item, boolean storeInCache) {
    this(coreFeatureLayer, CoreConverter.toFeatureTable(coreFeatureLayer.getFeatureTable()), item, storeInCache);
  }

  /**
   * Field order matters: mItem and the cache entry are set before mTimeAwareImpl. That way the
   * state object gets a layer that is already registered against its core layer.
   */
  private FeatureLayer(CoreFeatureLayer coreFeatureLayer, FeatureTable featureTable, PortalItem item, boolean storeInCache) {
    super(coreFeatureLayer);
    mCoreFeatureLayer = coreFeatureLayer;
    mFeatureTable = featureTable;
    // An explicit item wins over the one the core layer reports.
    mItem = (item == null) ? CoreConverter.toItem(coreFeatureLayer.getItem()) : item;
    if (storeInCache) {
      WRAPPER_CACHE.put(this, coreFeatureLayer);
    }
    mTimeAwareImpl = new TimeAwareDelegate(this, coreFeatureLayer);
  }

  public static CoreFeatureLayer getCoreLayer(FeatureLayer layer) {
    return layer.mCoreFeatureLayer;
  }

  public static NativeCallbackList labelDefinitionsOf(FeatureLayer layer) {
    return layer.mLabelDefinitions;
  }

  /**
   * Returns null for a null core layer. Otherwise it returns the cached wrapper, or builds one
   * through WRAPPER_CALLBACK.
   */
  public static FeatureLayer createFromInternal(CoreFeatureLayer coreFeatureLayer) {
    return (coreFeatureLayer != null) ? WRAPPER_CACHE.get(coreFeatureLayer) : null;
  }

  private static CoreFeatureLayer createCoreLayerFromTable(FeatureTable featureTable) {

    // check Parameters
    if (featureTable == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "featureTable"));
    }

    return new CoreFeatureLayer(featureTable.getInternal());
  }

  @Override public CoreFeatureLayer getInternal() {
    return mCoreFeatureLayer;
  }

  /**
   * Adds a listener that notifies when the time extent from the layer's time-aware data has changed.
   *
   * @param listener to add
   */
  @Override public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  /**
   * Clears all selected features in the layer.
   */
  public void clearSelection() {
    mCoreFeatureLayer.clearSelection();
  }

  /**
   * Creates a copy of this layer.
   *
   * @return an exact duplicate of this layer.
   */
  public FeatureLayer copy() {
    // The clone is a new core object, so it gets a fresh wrapper built from the cache callback.
    // That wrapper shares no cached fields (renderer, labels, definitions) with this layer.
    return createFromInternal((CoreFeatureLayer) mCoreFeatureLayer.clone());
  }

  /**
   * Returns the definition expression for the layer.
   *
   * @return SQL expression for the layer.
   */
  public String getDefinitionExpression() {
    return mCoreFeatureLayer.getDefinitionExpression();
  }

  /**
   * Gets the display filter definition of the layer.
   *
   * @return the display filter definition.
   */
  public DisplayFilterDefinition getDisplayFilterDefinition() {
    // Cached after the first read. setDisplayFilterDefinition replaces it, so the getter then
    // returns the object that was set, not a new conversion.
    if (mDisplayFilterDefinition == null) {
      mDisplayFilterDefinition = CoreConverter.toDisplayFilterDefinition(mCoreFeatureLayer.getDisplayFilterDefinition());
    }
    return mDisplayFilterDefinition;
  }

  /**
   * Returns the feature table containing the feature layer contents.
   *
   * @return the feature table
   */
  public FeatureTable getFeatureTable() {
    // This may still be null after conversion if the core layer has no table. In that case popup
    // calls fall back to the layer's own popup definition.
    if (mFeatureTable == null) {
      mFeatureTable = CoreConverter.toFeatureTable(mCoreFeatureLayer.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * Gets a floor definition for the feature layer.
   *
   * @return a floor definition for the feature layer
   */
  @Override public LayerFloorDefinition getFloorDefinition() {
    // Cached like the display filter. setFloorDefinition overwrites the cache with the caller's
    // object, including null, and a null cache is rebuilt from the core on the next get.
    if (mFloorDefinition == null) {
      mFloorDefinition = LayerFloorDefinition.createFromInternal(mCoreFeatureLayer.getFloorDefinition());
    }
    return mFloorDefinition;
  }

  /**
   * Gets the layer's full time extent.
   *
   * @return the full time extent
   */
  @Override public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
   * The label definitions that are currently defined for this layer.
   *
   * @return label definitions.
   */
  public List<LabelDefinition> getLabelDefinitions() {
    // The list is built once and stays bound to the core vector. Edits through the returned list
    // call onListChanged, which writes the whole vector back to the core layer.
    if (mLabelDefinitions == null) {
      mLabelDefinitions = new NativeCallbackList<LabelDefinition>(
          mCoreFeatureLayer.getLabelDefinitions()) {
        @Override public void onChanged() {
          // pushes the changed list to the core layer
          getCoreLayer(FeatureLayer.this).setLabelDefinitions(FeatureLayer.labelDefinitionsOf(FeatureLayer.this).getCoreList());
        }
      };
    }
    return mLabelDefinitions;
  }

  /**
   * When a feature table exists, the table owns the popup definition and the layer-level field is
   * cleared. When there is no table, the value stored by setPopupDefinition is returned.
   */
  @Override public PopupDefinition getPopupDefinition() {
    FeatureTable featureTable = getFeatureTable();
    if (featureTable != null) {
      mPopupDefinition = null;
      return featureTable.getPopupDefinition();
    }
    return mPopupDefinition;
  }

  /**
   * Returns the refresh interval of this layer, in milliseconds.
   *
   * @return refresh interval of this layer.
   */
  public long getRefreshInterval() {
    return mCoreFeatureLayer.getRefreshInterval();
  }

  /**
   * Returns the renderer used to render this layer.
   *
   * @return renderer used to render this layer.
   */
  public Renderer getRenderer() {
    // Cached after the first conversion. setRenderer replaces the cache, and resetRenderer clears
    // it so the next call reads the core's default renderer.
    if (mRenderer == null) {
      mRenderer = CoreConverter.toRenderer(mCoreFeatureLayer.getRenderer());
    }
    return mRenderer;
  }

  /**
   * Gets the {@link RenderingMode RenderingMode} for this layer's features.
   *
   * @return the layer's rendering mode
   */
  public RenderingMode getRenderingMode() {
    return CoreConverter.toRenderingMode(mCoreFeatureLayer.getRenderingMode());
  }

  /**
   * Gets the {@link LayerSceneProperties LayerSceneProperties} for the feature
   * layer.
   *
   * @return scene layer properties for a layer
   */
  public LayerSceneProperties getSceneProperties() {
    if (mLayerSceneProperties == null) {
      mLayerSceneProperties = LayerSceneProperties.createFromInternal(mCoreFeatureLayer.getSceneProperties());
    }
    return mLayerSceneProperties;
  }

  /**
   * Gets the currently selected features ({@link Feature Feature}) on the layer asynchronously.
   *
   * @return a ListenableFuture to manage the asynchronous operation
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // The future converts the core result into a FeatureQueryResult when the core operation
    // completes.
    return new ConvertingFuture<FeatureQueryResult>(mCoreFeatureLayer.getSelectedFeatures()) {
      @Override public FeatureQueryResult convert(CoreElement coreElement) {
        return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
      }
    };
  }

  /**
   * Returns the selection color, the color used to highlight selected features on the layer.
   *
   * @return selection color.
   */
  @Deprecated public int getSelectionColor() {
    return CoreConverter.toColorInt(mCoreFeatureLayer.getSelectionColor());
  }

  /**
   * Returns the selection width.
   *
   * @return the selection width
   */
  @Deprecated public double getSelectionWidth() {
    return mCoreFeatureLayer.getSelectionWidth();
  }

  /**
   * Gets the tiling mode of the feature layer. See {@link FeatureTilingMode FeatureTilingMode} for more detail.
   *
   * @return tiling mode of the feature layer
   */
  public FeatureTilingMode getTilingMode() {
    return CoreConverter.toFeatureTilingMode(mCoreFeatureLayer.getTilingMode());
  }

  @Override public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  @Override public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * Returns the unknown JSON keys and values of the layer as an unmodifiable map.
   *
   * @return Map of key, value pairs.
   */
  public Map<String, Object> getUnknownJson() {
    // The map is a read-only view over the core map. The view object is cached, but the entries
    // come from the core object.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreFeatureLayer.getUnknownJson()));
    }
    return mUnknownJson;
  }

  /**
   * Returns the unsupported JSON keys and values of the layer as an unmodifiable map.
   *
   * @return Map of key, value pairs.
   */
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreFeatureLayer.getUnsupportedJson()));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets whether labels will be drawn for the layer.
   *
   * @return whether labels will be drawn for the layer.
   */
  public boolean isLabelsEnabled() {
    return mCoreFeatureLayer.getLabelsEnabled();
  }

  /**
   * Gets whether to display pop-ups defined in the {@link FeatureLayer}.
   *
   * @return whether to display pop-ups in this layer
   */
  @Override public boolean isPopupEnabled() {
    return mCoreFeatureLayer.isPopupEnabled2();
  }

  /**
   * Indicates whether the scale symbols option is set.
   *
   * @return whether the scale symbols option is set
   */
  public boolean isScaleSymbols() {
    return mCoreFeatureLayer.getScaleSymbols();
  }

  /**
   * Gets whether time filtering is enabled.
   *
   * @return true if time filtering is enabled, otherwise false
   */
  @Override public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
   * Gets whether the layer supports time filtering.
   *
   * @return true if time filtering supported, otherwise false.
   */
  @Override public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  /**
   * Calls {@code super.onDoneLoadingInternal()}, then fetches the feature table of this layer.
   */
  @Override public void onDoneLoadingInternal() {
    // Reading the table here caches its wrapper once loading finishes, so later getFeatureTable
    // calls do not need to convert it.
    super.onDoneLoadingInternal();
    this.getFeatureTable();
  }

  @Override public void onRequestRequired(CoreRequest request) {
    // Every core request is sent to the shared request handler as an HTTP resource for the
    // request's URI. Both extra arguments are null.
    HttpRemoteResource resource = new HttpRemoteResource(request.getURI(), null, null);
    mRequestHandler.handleRequest(request, resource);
  }

  /**
   * Removes a full time extent changed listener from the layer.
   *
   * @param listener to remove
   * @return true if the listener was removed, otherwise false
   */
  @Override public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  /**
   * Returns all features to visible status, reversing the effects of any previous calls to
   * {@link FeatureLayer#setFeaturesVisible(Iterable, boolean) setFeaturesVisible(Iterable, boolean)} or
   * {@link FeatureLayer#setFeatureVisible(Feature, boolean) setFeatureVisible(Feature, boolean)}.
   */
  public void resetFeaturesVisible() {
    mCoreFeatureLayer.resetFeaturesVisible();
  }

  /**
   * Resets the renderer of this layer to its default renderer.
   */
  public void resetRenderer() {
    mCoreFeatureLayer.resetRenderer();
    // The cached renderer would otherwise keep returning the renderer that was just replaced.
    mRenderer = null;
  }

  /**
   * Selects the specified feature on this layer.
   *
   * @param feature to be selected.
   * @see #selectFeaturesAsync(QueryParameters, SelectionMode)
   */
  public void selectFeature(Feature feature) {
    // check Parameters
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    mCoreFeatureLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects the specified features on this layer.
   *
   * @param features to be selected.
   * @see #unselectFeatures(Iterable)
   */
  public void selectFeatures(Iterable<Feature> features) {
    // check Parameters
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    mCoreFeatureLayer.selectFeatures(ElementFactory.toCoreVector(features, Feature.class));
  }

  /**
   * Executes a query that selects features on a layer.
   *
   * @param query parameters to use to select features.
   * @param selectionMode determines how features are selected. See {@link SelectionMode SelectionMode} for more detail.
   * @see #getSelectedFeaturesAsync()
   * @return a ListenableFuture to manage the asynchronous operation
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters query, SelectionMode selectionMode) {
    // check Parameters
    if (query == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "query"));
    }
    if (selectionMode == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "selectionMode"));
    }
    // Both arguments are checked for null first because each is converted to its core form before
    // the core call.
    return new ConvertingFuture<FeatureQueryResult>(mCoreFeatureLayer.selectFeaturesWithQuery(query.getInternal(), CoreConverter.convertEnum(selectionMode, com.esri.arcgisruntime.internal.jni.EditOperationType.class))) {
      @Override public FeatureQueryResult convert(CoreElement coreElement) {
        return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
      }
    };
  }

  /**
   * Sets the definition expression for the Feature Layer. Use this method to set an expression to filter the features
   * displayed by this layer.
   *
   * @param query SQL expression used to filter the displayed features.
   */
  public void setDefinitionExpression(String query) {
    mCoreFeatureLayer.setDefinitionExpression(query);
  }

  /**
   * Sets the display filter definition of the layer.
   *
   * @param displayFilterDefinition the display filter definition to set to this feature layer
   */
  public void setDisplayFilterDefinition(DisplayFilterDefinition displayFilterDefinition) {
    // Null is allowed and clears the filter on the core layer. The cache is set before the core
    // call, so a core failure leaves the cache and the core layer out of step.
    mDisplayFilterDefinition = displayFilterDefinition;
    mCoreFeatureLayer.setDisplayFilterDefinition(
        (displayFilterDefinition == null) ? null : displayFilterDefinition.getInternal());
  }

  /**
   * Configures whether the specified feature is visible.
   *
   * @param feature feature to change visibility
   * @param visible whether the feature should be visible
   * @see #resetFeaturesVisible()
   * @see #setFeaturesVisible(Iterable, boolean)
   */
  public void setFeatureVisible(Feature feature, boolean visible) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    mCoreFeatureLayer.setFeatureVisible(feature.getInternal(), visible);
  }

  /**
   * Configures whether the specified features are visible.
   *
   * @param features to change visibility
   * @param visible whether the features should be visible
   * @see #resetFeaturesVisible()
   * @see #setFeatureVisible(Feature, boolean)
   */
  public void setFeaturesVisible(Iterable<Feature> features, boolean visible) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }
    mCoreFeatureLayer.setFeaturesVisible(ElementFactory.toCoreVector(features, Feature.class), visible);
  }

  /**
   * Sets the floor definition for the feature layer.
   *
   * @param floorDefinition the floor definition to set to the feature layer.
   */
  @Override public void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    mFloorDefinition = floorDefinition;
    mCoreFeatureLayer.setFloorDefinition((floorDefinition == null) ? null : floorDefinition.getInternal());
  }

  /**
   * Sets whether time filtering is enabled.
   *
   * @param timeFilteringEnabled true to enable time filtering, otherwise false
   */
  @Override public void setIsTimeFilteringEnabled(boolean timeFilteringEnabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(timeFilteringEnabled);
  }

  /**
   * Sets whether labels will be drawn for the layer.
   *
   * @param labelsEnabled labels enabled value
   */
  public void setLabelsEnabled(boolean labelsEnabled) {
    mCoreFeatureLayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * This mirrors getPopupDefinition. With a table, the definition goes to the table and the layer
   * field stays null. Without one, it is stored locally and on the core layer.
   */
  @Override public void setPopupDefinition(PopupDefinition popupDefinition) {
    FeatureTable featureTable = getFeatureTable();
    if (featureTable != null) {
      mPopupDefinition = null;
      featureTable.setPopupDefinition(popupDefinition);
    } else {
      mPopupDefinition = popupDefinition;
      mCoreFeatureLayer.setPopupDefinition(popupDefinition != null ? popupDefinition.getInternal() : null);
    }
  }

  /**
   * Sets whether to display pop-ups for this layer.
   *
   * @param isPopupEnabled set to true to display pop-ups; set to false otherwise.
   */
  @Override
  public void setPopupEnabled(boolean isPopupEnabled) {
    mCoreFeatureLayer.setIsPopupEnabled(isPopupEnabled);
  }

  /**
   * Sets the refresh interval of this layer.
   *
   * @param milliseconds refresh time interval, in milliseconds
   */
  public void setRefreshInterval(long milliseconds) {
    // Negative values are rejected. Zero passes this check, and the core layer decides what it
    // means.
    ArgumentChecks.checkNotNegative(milliseconds, "refreshIntervalMilliseconds");
    mCoreFeatureLayer.setRefreshInterval(milliseconds);
  }

  /**
   * Sets the renderer with which to draw the feature layer.
   *
   * @param renderer feature renderer for this layer
   */
  public void setRenderer(Renderer renderer) {
    if (renderer == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "renderer"));
    }
    // The core is updated before the cache, so if the core call throws, the cached renderer stays
    // unchanged.
    mCoreFeatureLayer.setRenderer(renderer.getInternal());
    mRenderer = renderer;
  }

  /**
   * Sets the {@link RenderingMode RenderingMode} for this layer's features.
   *
   * @param renderingMode the layer's rendering mode
   */
  public void setRenderingMode(RenderingMode renderingMode) {
    ArgumentChecks.checkNotNull(renderingMode, "renderingMode");
    mCoreFeatureLayer.setRenderingMode(CoreConverter.toCoreRenderingMode(renderingMode));
  }

  /**
   * Sets whether or not the scale symbols option is set.
   *
   * @param scaleSymbol the new value of the scale symbols option
   */
  public void setScaleSymbols(boolean scaleSymbol) {
    mCoreFeatureLayer.setScaleSymbols(scaleSymbol);
  }

  /**
   * Sets the color used to highlight selected features on the layer.
   *
   * @param color to set.
   */
  @Deprecated public void setSelectionColor(int color) {
    mCoreFeatureLayer.setSelectionColor(CoreConverter.toCoreColor(color));
  }

  /**
   * Sets the selection width.
   *
   * @param width to set.
   */
  @Deprecated public void setSelectionWidth(double width) {
    // Only negative widths are rejected; zero is accepted.
    if (width < 0) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds", "width"));
    }

    mCoreFeatureLayer.setSelectionWidth(width);
  }

  /**
   * Sets the tiling mode of the feature layer. See {@link FeatureTilingMode FeatureTilingMode} for more detail.
   *
   * @param tilingMode the tiling mode of the feature layer
   */
  public void setTilingMode(FeatureTilingMode tilingMode) {
    ArgumentChecks.checkNotNull(tilingMode, "tilingMode");
    mCoreFeatureLayer.setTilingMode(CoreConverter.toCoreFeatureTilingMode(tilingMode));
  }

  @Override public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  /**
   * Unselects the specified feature on this layer.
   *
   * @param feature to be unselected.
   * @see #selectFeaturesAsync(QueryParameters, SelectionMode)
   */
  public void unselectFeature(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }

    mCoreFeatureLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Unselects the specified features on this layer.
   *
   * @param features to be unselected.
   * @see #selectFeatures(Iterable) selectFeatures(Iterable)
   */
  public void unselectFeatures(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }

    mCoreFeatureLayer.unselectFeatures(ElementFactory.toCoreVector(features, Feature.class));
  }

}
