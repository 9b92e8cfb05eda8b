package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * A Sublayer that is part of a SubtypeFeatureLayer.
 */
public final class SubtypeSublayer extends ArcGISSublayer {

  /**
   * Builds the wrapper when the cache sees a core sublayer that has none yet.
   */
  private static final WrapperCache.Callback<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreSubtypeSublayer, SubtypeSublayer>() {
        @Override
        public SubtypeSublayer create(CoreSubtypeSublayer input) {
          return SubtypeSublayer.createWrapper(input);
        }
      };
  private static final WrapperCache<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);
  private final CoreSubtypeSublayer mCoreSubtypeSublayer;
  private List<LabelDefinition> mLabelDefinitions;
  private FeatureSubtype mSubtype;

  /**
   * Retrieve the internal core component that this class wraps.
   *
   * @return The internal core component that this class wraps.
   * @hide
   */
  @Override
  public CoreSubtypeSublayer getInternal() {
    return mCoreSubtypeSublayer;
  }

  /**
   * cacheWrapper is always false from the paths shown, so instances reach the cache only through
   * the callback.
   */
  private SubtypeSublayer(CoreSubtypeSublayer coreSubtypeSublayer, boolean cacheWrapper) {
    super(coreSubtypeSublayer);
    mCoreSubtypeSublayer = coreSubtypeSublayer;

    if (cacheWrapper) {
      WRAPPER_CACHE.put(this, coreSubtypeSublayer);
    }
  }

  private static SubtypeSublayer createWrapper(CoreSubtypeSublayer input) {
    return new SubtypeSublayer(input, false);
  }

  /**
   * Bypasses the cache, so repeated calls return distinct wrappers for one core.
   */
  public static SubtypeSublayer wrapInternal(CoreSubtypeSublayer input) {
    return createWrapper(input);
  }

  public static SubtypeSublayer createFromInternal(CoreSubtypeSublayer input) {
    return input != null ? WRAPPER_CACHE.get(input) : null;
  }

  /**
   * Returns a copy.
   *
   * @return a copy of self
   */
  @Override
  public ArcGISSublayer copy() {
    // The core is cloned first and wrapped through the cache. Only then is the wrapper-side state
    // copied onto it by the superclass.
    SubtypeSublayer copyResult = createFromInternal((CoreSubtypeSublayer) mCoreSubtypeSublayer.clone());
    super.copyTo(copyResult);
    return copyResult;
  }

  /**
   * Returns the collection of label definitions that have been applied to the given sublayer.
   *
   * @return the collection of labels for the sublayer
   */
  public List<LabelDefinition> getLabelDefinitions() {
    // Built once on first call. Later calls return the same list object.
    if (mLabelDefinitions == null) {
      mLabelDefinitions = new CacheFileResolver<>(mCoreSubtypeSublayer.getLabelDefinitions());
    }
    return mLabelDefinitions;
  }

  /**
   * The subtype associated with the sublayer.
   *
   * @return the subtype associated with the sublayer
   */
  public FeatureSubtype getSubtype() {
    // Fetched from the core on first call and kept. While it is still null, each call asks the
    // core again.
    if (mSubtype == null) {
      mSubtype = FeatureSubtype.createFromInternal(mCoreSubtypeSublayer.getSubtype());
    }
    return mSubtype;
  }

  /**
   * Enables or disables labeling on the sublayer.
   *
   * @param labelsEnabled set to {@code true} to enable labeling, {@code false} to disable labeling
   */
  public void setLabelsEnabled(boolean labelsEnabled) {
    mCoreSubtypeSublayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * Sets the maximum display scale at which the sublayer is drawn in the map.
   *
   * @param maxScale the maximum display scale at which the sublayer is drawn in map
   */
  public void setMaxScale(double maxScale) {
    mCoreSubtypeSublayer.setMaxScale(maxScale);
  }

  /**
   * Sets the minimum display scale at which the sublayer is drawn in the map.
   *
   * @param minScale the minimum display scale at which the sublayer is drawn in map
   */
  public void setMinScale(double minScale) {
    mCoreSubtypeSublayer.setMinScale(minScale);
  }

  /**
   * Sets the symbol opacity for the sublayer.
   *
   * @param opacity the symbol opacity for the sublayer, from 0 to 1
   */
  public void setOpacity(float opacity) {
    // Values outside 0 to 1 throw here and never reach the core.
    ArgumentChecks.checkInRange(opacity, "opacity", 0.0, 1.0);
    mCoreSubtypeSublayer.setOpacity(opacity);
  }

  /**
   * Sets the Renderer on this sublayer.
   *
   * @param renderer The Renderer for the sublayer.
   */
  @Override
  public void setRenderer(Renderer renderer) {
    // The superclass is updated before the core, and both get the same renderer. A null renderer
    // is passed to the core as null.
    super.setRenderer(renderer);
    mCoreSubtypeSublayer.setRenderer(renderer != null ? renderer.getInternal() : null);
  }

}
