package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.hydrography.EncCell;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * An EncLayer is a layer that is constructed from an ENC Cell.
 */
public final class EncLayer extends Layer {
  /**
   * Cache-created wrappers have no EncCell, so getCell resolves it lazily from the core.
   */
  private static final WrapperCache.Callback<CoreENCLayer, EncLayer> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreENCLayer, EncLayer>() {
    @Override
    public EncLayer create(final CoreENCLayer internal) {
      return new EncLayer(internal, false /* addToCache */);
    }
  };
  private static final WrapperCache<CoreENCLayer, EncLayer> WRAPPER_CACHE = new WrapperCache<CoreENCLayer, EncLayer>(WRAPPER_CALLBACK);

  private EncCell mEncCell;
  private final CoreENCLayer mCoreENCLayer;


  /**
   * Creates a new EncLayer instance from an EncCell.
   *
   * @param encCell An EncCell to bind to this EncLayer.
   */
  public EncLayer(final EncCell encCell) {
    // The cell is set after the delegated constructor, so the caller's instance is what getCell
    // returns.
    this(createCoreLayer(encCell), /* addToCache */ true);
    mEncCell = encCell;
  }


  private EncLayer(final CoreENCLayer internal, boolean addToCache) {
    super(internal);
    mCoreENCLayer = internal;
    if(addToCache) {
      WRAPPER_CACHE.put(this, internal);
    }
  }

  private static CoreENCLayer createCoreLayer(final EncCell encCell) {
    ArgumentChecks.checkNotNull(encCell, "encCell");
    return new CoreENCLayer(encCell.getInternal());
  }
 
  /**
   * Null in gives null out; otherwise returns the cached wrapper or creates one.
   */
  public static EncLayer createFromInternal(final CoreENCLayer internal) {
    return internal != null ? WRAPPER_CACHE.get(internal) : null;
  }

  @Override
  public CoreENCLayer getInternal() {
    return mCoreENCLayer;
  }

  /**
   * Clear the existing selection.
   */
  public void clearSelection() {
    mCoreENCLayer.clearSelection();
  }

  /**
   * Returns the EncCell on which this layer is based.
   *
   * @return EncCell
   */
  public EncCell getCell() {
    // Null for wrappers made by the cache; resolved from the core on first call.
    if (mEncCell == null) {
      mEncCell = EncCell.createFromInternal(mCoreENCLayer.getCell());
    }
    return mEncCell;
  }

   /**
   * Passes a request from the core to the request handler.
   *
   * @param request A request corresponding to this call.
   */
  @Override
   public void onRequestRequired(final CoreRequest request) {
     // Requests are issued for the requested URI with no credential or configuration, since this
     // layer holds neither.
     mRequestHandler.handleRequest(request, new HttpRemoteResource(request.getURI(), null, null));
   }

  /**
   * Select the specified feature.
   *
   * @param layerFeature The EncFeature to select.
   */
  public void selectFeature(final EncFeature layerFeature) {
    // Null is reported as "encFeature".
    ArgumentChecks.checkNotNull(layerFeature, "encFeature");
    mCoreENCLayer.selectFeature(layerFeature.getInternal());
  }

}
