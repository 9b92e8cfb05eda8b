package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * A feature collection layer displays a FeatureCollection as a group of FeatureLayer objects.
 */
public final class FeatureCollectionLayer extends Layer {
  /**
   * Cache-created wrappers start without a collection; the constructor resolves it from the core.
   */
  private static final WrapperCache.Callback<CoreFeatureCollectionLayer, FeatureCollectionLayer> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreFeatureCollectionLayer, FeatureCollectionLayer>() {
    @Override
    public FeatureCollectionLayer create(final CoreFeatureCollectionLayer internal) {
      return new FeatureCollectionLayer(internal, false /* addToCache */);
    }
  };
  private static final WrapperCache<CoreFeatureCollectionLayer, FeatureCollectionLayer> WRAPPER_CACHE = new WrapperCache<CoreFeatureCollectionLayer, FeatureCollectionLayer>(WRAPPER_CALLBACK);
  private List<FeatureLayer> mLayers;
  private FeatureCollection mFeatureCollection;
  private final CoreFeatureCollectionLayer mCoreFeatureCollectionLayer;

  /**
   * Creates a new FeatureCollectionLayer instance from a FeatureCollection.
   *
   * @param featureCollection A FeatureCollection to bind to this FeatureCollectionLayer
   */
  public FeatureCollectionLayer(final FeatureCollection featureCollection) {
    // Runs after the private constructor has already resolved a collection from the core, then
    // replaces it with the caller's instance.
    this(createCoreLayer(featureCollection), /* addToCache */ true);
    mFeatureCollection = featureCollection;
  }

  private FeatureCollectionLayer(final CoreFeatureCollectionLayer internal, boolean addToCache) {
    super(internal);
    mCoreFeatureCollectionLayer = internal;
    if(addToCache) {
      WRAPPER_CACHE.put(this, internal);
    }
    // Resolves the collection eagerly, so wrappers created by the cache have it ready.
    getFeatureCollection();
  }

  private static CoreFeatureCollectionLayer createCoreLayer(final FeatureCollection featureCollection) {
    ArgumentChecks.checkNotNull(featureCollection, "featureCollection");
    return new CoreFeatureCollectionLayer(featureCollection.getInternal());
  }
 
  /**
   * Null in gives null out; otherwise returns the cached wrapper.
   */
  public static FeatureCollectionLayer createFromInternal(final CoreFeatureCollectionLayer internal) {
    return internal != null ? WRAPPER_CACHE.get(internal) : null;
  }

  @Override
  public CoreFeatureCollectionLayer getInternal() {
    return mCoreFeatureCollectionLayer;
  }

  /**
   * Creates a copy of this FeatureCollectionLayer.
   *
   * @return A feature collection layer
   */
  public FeatureCollectionLayer copy() {
    // The clone is a new core object and gets a new cached wrapper.
    return FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer) mCoreFeatureCollectionLayer.clone());
  }

  /**
   * Get the FeatureCollection used by this FeatureCollectionLayer
   *
   * @return FeatureCollection
   */
  public FeatureCollection getFeatureCollection() {
	  // Stays null if the core has no collection, and is retried on the next call.
	  if (mFeatureCollection == null) {
		  mFeatureCollection = FeatureCollection.createFromInternal(mCoreFeatureCollectionLayer.getFeatureCollection());
	  }
	  return mFeatureCollection;
  }

  /**
   * Returns the Item of this layer's FeatureCollection.
   *
   * @return Item, or null if there is no FeatureCollection.
   */
  @Override
  public Item getItem() {
    // Returns null when there is no feature collection.
    Item item = null;
    FeatureCollection collection = getFeatureCollection();
    if (collection != null) {
      item = collection.getItem();
    }
    return item;
  }

  /**
   * Get the FeatureLayers in this FeatureCollectionLayer
   *
   * @return List<FeatureLayer>
   */
  public List<FeatureLayer> getLayers() {
    // Computed once and then cached; layers added to the core later are not picked up by this
    // list.
    if (mLayers == null) {
      mLayers = ListConverter.toFeatureLayers(mCoreFeatureCollectionLayer.getLayers());
    }
    return mLayers;
  }

   /**
   * Passes a request from the core to the request handler.
   *
   * @param request A request corresponding to this call.
   */
  @Override
   public void onRequestRequired(final CoreRequest request) {
     // Requests carry no credential or configuration, since this layer holds neither.
     mRequestHandler.handleRequest(request, new HttpRemoteResource(request.getURI(), null, null));
   }

}
