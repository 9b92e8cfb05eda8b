package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.util.List;

/**
 * A sublayer of a {@link ArcGISMapImageLayer}.
 */
public final class ArcGISMapImageSublayer extends ArcGISSublayer {

  /**
   * Factory for wrapping a core sublayer that reaches Java from the core side; it passes false so
   * the new wrapper does not register itself again, since the cache that calls it does the
   * registering.
   */
  private final static WrapperCache.WrapperCallback<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer>() {
    @Override
    public ArcGISMapImageSublayer create(CoreArcGISMapImageSublayer contentUri) {
      return new ArcGISMapImageSublayer(contentUri, false);
    }
  };

  /**
   * Maps each core sublayer to a single Java wrapper, so repeated lookups of the same core object
   * return the same ArcGISMapImageSublayer instance.
   */
  private final static WrapperCache<CoreArcGISMapImageSublayer, ArcGISMapImageSublayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Returns null for a null core element; otherwise returns the cached wrapper, creating one
   * through WRAPPER_CALLBACK when none exists.
   */
  public static ArcGISMapImageSublayer createFromInternal(CoreArcGISMapImageSublayer coreElement) {
    return coreElement != null ? WRAPPER_CACHE.get(coreElement) : null;
  }

  private final CoreArcGISMapImageSublayer mCoreArcGISMapImageSublayer;
  private com.esri.arcgisruntime.internal.util.NativeCallbackList<LabelDefinition> mLabelDefinitions;
  private ServiceFeatureTable mServiceFeatureTable;
  private SublayerSource mSublayerSource = null;

  private static CoreArcGISMapImageSublayer createCoreSublayer(int id) {
    ArgumentChecks.checkNotNegative(id, "id");
    return new CoreArcGISMapImageSublayer(id);
  }

  /**
   * Creates a copy of this sublayer.
   */
  @Override
  public ArcGISMapImageSublayer copy() {
    // The core object is cloned first and then wrapped through the cache, so the copy gets its own
    // wrapper that is not shared with this sublayer.
    CoreArcGISMapImageSublayer coreArcGISMapImageSublayer = (CoreArcGISMapImageSublayer) mCoreArcGISMapImageSublayer.clone();
    ArcGISMapImageSublayer copy = ArcGISMapImageSublayer.createFromInternal(coreArcGISMapImageSublayer);
    // Credential and request configuration are held only on the Java side, so the core clone does
    // not carry them and they must be copied over separately.
    super.copyTo(copy);
    return copy;
  }

  /**
   * Constructor for ArcGISMapImageSublayer which takes only the sublayerId.
   * @param id the id of this sublayer
   */
  public ArcGISMapImageSublayer(int id) {
    this(createCoreSublayer(id), true);
  }

  /**
   * registerCacheInvalidator is true only for public constructors, which put the new wrapper in
   * the cache; cache-created wrappers pass false.
   */
  private ArcGISMapImageSublayer(CoreArcGISMapImageSublayer coreArcGISMapImageSublayer, boolean registerCacheInvalidator) {
    super(coreArcGISMapImageSublayer);
    mCoreArcGISMapImageSublayer = coreArcGISMapImageSublayer;

    if (registerCacheInvalidator) {
      WRAPPER_CACHE.put(this, coreArcGISMapImageSublayer);
    }
  }

  /**
   * Constructor for ArcGISMapImageSublayer which takes only a sublayerId and a sublayerSource.
   * @param id the id of this sublayer
   * @param sublayerSource the source for this sublayer
   */
  public ArcGISMapImageSublayer(int id, SublayerSource sublayerSource) {
    // The source is kept as given, so getSource returns this same instance instead of converting
    // one back from the core sublayer.
    this(createCoreSublayer(id, sublayerSource), true);
    mSublayerSource = sublayerSource;
  }

  /**
   * Both checks run before the core object is built, so an invalid id or a null source fails
   * before any core sublayer exists.
   */
  private static CoreArcGISMapImageSublayer createCoreSublayer(int id, SublayerSource sublayerSource) {
    ArgumentChecks.checkNotNegative(id, "id");
    ArgumentChecks.checkNotNull(sublayerSource, "sublayerSource");

    return new CoreArcGISMapImageSublayer(id, sublayerSource.getInternal());
  }

  @Override
  public CoreArcGISMapImageSublayer getInternal() {
    return mCoreArcGISMapImageSublayer;
  }

  /**
   * Returns the label definitions of this sublayer.
   *
   * @return the label definitions
   */
  public List<LabelDefinition> getLabelDefinitions() {
    // The wrapper list is built once and reused; refresh writes the whole list back to the core
    // sublayer, so edits reach the core only through it.
    if (mLabelDefinitions == null) {
      mLabelDefinitions = new com.esri.arcgisruntime.internal.util.NativeCallbackList<LabelDefinition>(mCoreArcGISMapImageSublayer.getLabelDefinitions()) {
        @Override
        public void onChanged() {
          // pushes the current list contents back to the core sublayer
          mCoreArcGISMapImageSublayer.setLabelDefinitions(mLabelDefinitions.getCoreList());
        }
      };
    }
    return mLabelDefinitions;
  }

  /**
   * Returns the source for this MapImageSublayer.
   *
   * @return source
   */
  public SublayerSource getSource() {
    // Converted from the core sublayer on first use and cached, so later changes to the core
    // source are not reflected here.
    if (mSublayerSource == null) {
      mSublayerSource = com.esri.arcgisruntime.internal.util.CoreConverter.fromCoreSublayerSource(mCoreArcGISMapImageSublayer.getSource());
    }
    return mSublayerSource;
  }

  /**
   * The ServiceFeatureTable associated with this ArcGISMapImageSubLayer.
   *
   * @return a feature table
   */
  public ServiceFeatureTable getTable() {
    // Cached after the first call; a null result is not cached, so the core sublayer is asked
    // again on the next call.
    if (mServiceFeatureTable == null) {
      mServiceFeatureTable = ServiceFeatureTable.createFromInternal(mCoreArcGISMapImageSublayer.getTable());
    }
    return mServiceFeatureTable;
  }

  /**
   * Sets the definition expression of this sublayer.
   *
   * @param definitionExpression the definition expression
   */
  public void setDefinitionExpression(String definitionExpression) {
    mCoreArcGISMapImageSublayer.setDefinitionExpression(definitionExpression);
  }

  /**
   * Sets whether labels are enabled for this sublayer.
   *
   * @param labelsEnabled true to enable labels
   */
  public void setLabelsEnabled(boolean labelsEnabled) {
    mCoreArcGISMapImageSublayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * Sets the maximum scale of this sublayer.
   *
   * @param maxScale the maximum scale
   */
  public void setMaxScale(double maxScale) {
    mCoreArcGISMapImageSublayer.setMaxScale(maxScale);
  }

  /**
   * Sets the minimum scale of this sublayer.
   *
   * @param minScale the minimum scale
   */
  public void setMinScale(double minScale) {
    mCoreArcGISMapImageSublayer.setMinScale(minScale);
  }

  /**
   * Sets the name of this sublayer.
   *
   * @param name the name to set for this sublayer
   */
  public void setName(String name) {
    mCoreArcGISMapImageSublayer.setName(name);
  }

  /**
   * Sets the opacity of this sublayer.
   *
   * @param opacity the opacity, must be between 0 and 1
   */
  public void setOpacity(float opacity) {
    // Values outside 0 to 1 are rejected before anything is passed to the core sublayer.
    ArgumentChecks.checkInRange(opacity, "opacity", 0.0, 1.0);
    mCoreArcGISMapImageSublayer.setOpacity(opacity);
  }

  /**
   * Sets the renderer for this sublayer. May not be null.
   *
   * @param renderer the renderer to set for this sublayer
   */
  @Override
  public void setRenderer(com.esri.arcgisruntime.symbology.Renderer renderer) {
    // Checked before either store, so a null renderer leaves both the cached Java renderer and the
    // core renderer unchanged.
    ArgumentChecks.checkNotNull(renderer, "renderer");
    // Updates the cached renderer that getRenderer returns; the next line pushes the same renderer
    // to the core sublayer.
    super.setRenderer(renderer);
    mCoreArcGISMapImageSublayer.setRenderer(renderer.getInternal());
  }

  /**
   * Sets whether or not the size of symbols is relative to the zoom level at which a sublayer is being displayed.
   *
   * @param scaleSymbols true, if scale symbols
   */
  public void setScaleSymbols(boolean scaleSymbols) {
    mCoreArcGISMapImageSublayer.setScaleSymbols(scaleSymbols);
  }

}
