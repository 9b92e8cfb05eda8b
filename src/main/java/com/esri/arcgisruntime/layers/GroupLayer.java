package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.util.ListenableList;

/**
 * Group of child layers. As with the feature layer, the wrapper cache keeps one wrapper per core
 * group layer.
 */
public final class GroupLayer extends Layer {

  /**
   * Wrappers built by the cache pass storeInCache false to avoid registering themselves a second
   * time.
   */
  private static final WrapperCache.WrapperCallback<CoreGroupLayer, GroupLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreGroupLayer, GroupLayer>() {
    @Override public GroupLayer create(CoreGroupLayer coreGroupLayer) {
      return new GroupLayer(coreGroupLayer, false);
    }
  };
  private static final WrapperCache<CoreGroupLayer, GroupLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreGroupLayer mCoreGroupLayer;
  private final ListenableList<Layer> mChildLayers;

  /**
   * Creates an instance of GroupLayer.
   */
  public GroupLayer() {
    this(new CoreGroupLayer(), true);
  }

  /**
   * Creates an instance of provided collection of layers.
   *
   * @param layers the child layers of the group layer
   */
  public GroupLayer(Iterable<Layer> layers) {
    this(createCoreGroupLayer(layers), true);
  }

  /**
   * The input iterable is validated before its layers are converted into a core vector for the new
   * group.
   */
  private static CoreGroupLayer createCoreGroupLayer(Iterable<Layer> layers) {

    // check Parameters
    ArgumentChecks.checkNotNull(layers, "layers");

    CoreVector coreChildLayers = ElementFactory.toCoreVector(layers, Layer.class);
    return new CoreGroupLayer(coreChildLayers);

  }

  private GroupLayer(CoreGroupLayer coreLayer, boolean storeInCache) {
    super(coreLayer);
    mCoreGroupLayer = coreLayer;

    // The child list is a live view over the core vector of layers. Changes through it reach the
    // core group, and the list is shared by every getLayers call.
    mChildLayers = new LayerList(mCoreGroupLayer.getLayers());
    // walks the child layers once; the loop body is intentionally empty
    for (Layer child : mChildLayers) {
    }

    // Caching happens after the child list is built, so a cached wrapper always has a non-null
    // mChildLayers.
    if (storeInCache) {
      WRAPPER_CACHE.put(this, mCoreGroupLayer);
    }
  }

  @Override public CoreGroupLayer getInternal() {
    return mCoreGroupLayer;
  }

  public static GroupLayer createFromInternal(CoreGroupLayer coreGroupLayer) {
    return (coreGroupLayer != null) ? WRAPPER_CACHE.get(coreGroupLayer) : null;
  }

  /**
   * Creates a copy of this layer.
   *
   * @return An exact duplicate of this item.
   */
  public GroupLayer copy() {
    // The clone gets its own wrapper and child list. Children are whatever the core clone holds.
    return createFromInternal((CoreGroupLayer) mCoreGroupLayer.clone());
  }

  /**
   * Returns the child layers contained in the group.
   *
   * @return a list of sub-layers in the group
   */
  public ListenableList<Layer> getLayers() {
    return mChildLayers;
  }

  /**
   * Gets the value for the group visibility mode.
   *
   * @return the {@link GroupVisibilityMode GroupVisibilityMode} used when the group layer is set to visible.
   */
  public GroupVisibilityMode getVisibilityMode() {
    return CoreConverter.convertEnum(mCoreGroupLayer.getVisibilityMode(), com.esri.arcgisruntime.layers.GroupVisibilityMode.class);
  }

  /**
   * Returns a value indicating whether the group layer will show nested layers in the legend.
   *
   * @return whether or not nested layers will show in the legend.
   */
  public boolean isShowChildrenInLegend() {
    return mCoreGroupLayer.getShowChildrenInLegend();
  }

  /**
   * Core requests go to the shared request handler as HTTP resources, just as in FeatureLayer.
   */
  @Override public void onRequestRequired(CoreRequest coreRequest) {
    HttpRemoteResource resource = new HttpRemoteResource(coreRequest.getURI(), null, null);
    mRequestHandler.handleRequest(coreRequest, resource);
  }

  /**
   * Set whether the group layer will show nested layers in the legend.
   *
   * @param showChildrenInLegend true if the legend shows sublayers in the legend.
   */
  public void setShowChildrenInLegend(boolean showChildrenInLegend) {
    mCoreGroupLayer.setShowChildrenInLegend(showChildrenInLegend);
  }

  /**
   * Sets the "Group Layer Visibility Mode" for the group layer.
   *
   * @param groupVisibilityMode the {@link GroupVisibilityMode GroupVisibilityMode} to use when the group layer is set to visible.
   */
  public void setVisibilityMode(GroupVisibilityMode groupVisibilityMode) {
    // A null mode is rejected before conversion to the core enum.
    ArgumentChecks.checkNotNull(groupVisibilityMode, "groupVisibilityMode");
    mCoreGroupLayer.setVisibilityMode(CoreConverter.convertEnum(groupVisibilityMode, com.esri.arcgisruntime.internal.jni.GroupVisibilityMode.class));
  }

}
