package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * A FeatureLayer whose features are grouped into sublayers by subtype.
 */
public final class SubtypeFeatureLayer extends FeatureLayer {

  /**
   * Builds the wrapper when the cache sees a core layer that has none yet.
   */
  private static final WrapperCache.Callback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>() {
        @Override
        public SubtypeFeatureLayer create(CoreSubtypeFeatureLayer input) {
          return SubtypeFeatureLayer.createWrapper(input);
        }
      };

  private static final WrapperCache<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  private List<SubtypeSublayer> mSubtypeSublayers;
  private final CoreSubtypeFeatureLayer mCoreSubtypeFeatureLayer;

  /**
   * Constructs a SubtypeFeatureLayer from an item and a layer ID.
   *
   * @param item    an item resource representing a feature service
   * @param layerId specifies the layer ID of the layer to use as part of the feature layer
   */
  public SubtypeFeatureLayer(Item item, long layerId) {
    // The item is kept after the core layer is built. A null item is rejected before this
    // assignment runs.
    this(createCoreLayerFromItem(item, layerId), true);
    mItem = item;
  }

  /**
   * Constructor for a SubtypeFeatureLayer that is a simple wrapper around an ArcGISFeatureTable.
   *
   * @param featureTable the ArcGISFeatureTable that this SubtypeFeatureLayer wraps
   */
  public SubtypeFeatureLayer(ArcGISFeatureTable featureTable) {
    this(createCoreLayerFromTable(featureTable), true);
  }

  /**
   * Only the public constructors pass true. Wrappers from createWrapper are not put into the cache
   * here.
   */
  private SubtypeFeatureLayer(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer, boolean cacheWrapper) {
    super(coreSubtypeFeatureLayer, null, false);
    mCoreSubtypeFeatureLayer = coreSubtypeFeatureLayer;

    if (cacheWrapper) {
      WRAPPER_CACHE.put(this, coreSubtypeFeatureLayer);
    }
  }

  /**
   * Always a new uncached wrapper. wrapInternal with the same core twice gives two distinct
   * objects.
   */
  private static SubtypeFeatureLayer createWrapper(CoreSubtypeFeatureLayer input) {
    return new SubtypeFeatureLayer(input, false);
  }

  private static CoreSubtypeFeatureLayer createCoreLayerFromItem(Item item, long layerId) {
    ArgumentChecks.checkNotNull(item, "item");
    return new CoreSubtypeFeatureLayer(item.getInternal(), layerId);
  }

  private static CoreSubtypeFeatureLayer createCoreLayerFromTable(ArcGISFeatureTable featureTable) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    return new CoreSubtypeFeatureLayer(featureTable.getInternal());
  }

  /**
   * Retrieve the internal core component that this class wraps.
   *
   * @return The internal core component that this class wraps.
   * @hide
   */
  @Override
  public CoreSubtypeFeatureLayer getInternal() {
    return mCoreSubtypeFeatureLayer;
  }

  public static SubtypeFeatureLayer wrapInternal(CoreSubtypeFeatureLayer input) {
    return createWrapper(input);
  }

  public static SubtypeFeatureLayer createFromInternal(CoreSubtypeFeatureLayer input) {
    return input != null ? WRAPPER_CACHE.get(input) : null;
  }

  /**
   * Retrieves the SubtypeSublayer with the specified subtype code.
   *
   * @param code the subtype code for the subtype sublayer
   * @return the SubtypeSublayer with the specified code
   */
  public SubtypeSublayer getSublayerWithSubtypeCode(Object code) {
    // Null is rejected. Any other value is converted to a core element before lookup.
    ArgumentChecks.checkNotNull(code, "code");
    // If the core finds no sublayer for the code, the result is null.
    return SubtypeSublayer
        .createFromInternal(mCoreSubtypeFeatureLayer.getSublayerWithSubtypeCode(ElementFactory.toElement(code)));
  }

  /**
   * Retrieves the SubtypeSublayer with the specified subtype name.
   *
   * @param name the subtype name for the subtype sublayer
   * @return the SubtypeSublayer with the specified name
   */
  public SubtypeSublayer getSublayerWithSubtypeName(String name) {
    // The name must be non-empty.
    ArgumentChecks.checkNotEmpty(name, "name");
    return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer.getSublayerWithSubtypeName(name));
  }

  /**
   * The SubtypeSublayer objects of this layer.
   *
   * @return list of subtype sublayers from the subtype feature layer
   */
  public List<SubtypeSublayer> getSubtypeSublayers() {
    // Built once on first call. Later calls return the same list object.
    if (mSubtypeSublayers == null) {
      mSubtypeSublayers = new CacheFileResolver<>(mCoreSubtypeFeatureLayer.getSubtypeSublayers());
    }
    return mSubtypeSublayers;
  }

}
