package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * A display filter made of a name, a where clause and a scale range.
 */
public class ScaleRangeDisplayFilter extends DisplayFilter {

  /**
   * Builds a wrapper when the cache is asked for a core filter that has none yet.
   */
  private static final WrapperCache.Callback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter>() {
        @Override
        public ScaleRangeDisplayFilter create(CoreScaleRangeDisplayFilter input) {
          return ScaleRangeDisplayFilter.createWrapper(input);
        }
      };
  private static final WrapperCache<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreScaleRangeDisplayFilter mCoreScaleRangeDisplayFilter;

  /**
   * Constructor.
   *
   * @param definitionName Name of the display filter.
   * @param whereClause    the where clause used to select features.
   * @param maxScale       the first scale bound of the filter.
   * @param minScale       the second scale bound of the filter.
   */
  public ScaleRangeDisplayFilter(String definitionName, String whereClause, double maxScale, double minScale) {
    // The core filter is created and validated before any wrapper state exists, and this wrapper
    // is cached so createFromInternal on the same core returns this instance.
    this(createCoreFilter(definitionName, whereClause, maxScale, minScale), true);
  }

  /**
   * cacheWrapper is true only for the public constructor. Wrappers made through createWrapper are
   * never put into the cache here.
   */
  private ScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter coreScaleRangeDisplayFilter, boolean cacheWrapper) {
    super(coreScaleRangeDisplayFilter, false);
    mCoreScaleRangeDisplayFilter = coreScaleRangeDisplayFilter;

    if (cacheWrapper) {
      WRAPPER_CACHE.put(this, coreScaleRangeDisplayFilter);
    }
  }

  private static ScaleRangeDisplayFilter createWrapper(CoreScaleRangeDisplayFilter input) {
    return new ScaleRangeDisplayFilter(input, false);
  }

  /**
   * Name and where clause must be non-empty. The two scales are passed on unchecked, maximum
   * first, then minimum.
   */
  private static CoreScaleRangeDisplayFilter createCoreFilter(String definitionName, String whereClause, double maxScale, double minScale) {
    ArgumentChecks.checkNotEmpty(definitionName, "name");
    ArgumentChecks.checkNotEmpty(whereClause, "whereClause");
    return new CoreScaleRangeDisplayFilter(definitionName, whereClause, maxScale, minScale);
  }

  /**
   * Retrieve the internal core component that this class wraps.
   *
   * @return The internal core component that this class wraps.
   */
  @Override
  public CoreScaleRangeDisplayFilter getInternal() {
    return mCoreScaleRangeDisplayFilter;
  }

  /**
   * Always builds a new uncached wrapper, so two calls with the same core give two distinct
   * objects.
   */
  public static ScaleRangeDisplayFilter wrapInternal(CoreScaleRangeDisplayFilter input) {
    return createWrapper(input);
  }

  /**
   * Goes through the cache. A null core gives null.
   */
  public static ScaleRangeDisplayFilter createFromInternal(CoreScaleRangeDisplayFilter input) {
    return input != null ? WRAPPER_CACHE.get(input) : null;
  }

  /**
   * Retrieves the maximum scale of this display filter.
   *
   * @return the maximum scale.
   */
  public double getMaxScale() {
    return mCoreScaleRangeDisplayFilter.getMaxScale();
  }

  /**
   * Retrieves the minimum scale of this display filter.
   *
   * @return the minimum scale.
   */
  public double getMinScale() {
    return mCoreScaleRangeDisplayFilter.getMinScale();
  }

  /**
   * Sets the maximum scale of this display filter.
   *
   * @param maxScale the maximum scale.
   */
  public void setMaxScale(double maxScale) {
    mCoreScaleRangeDisplayFilter.setMaxScale(maxScale);
  }

  /**
   * Sets the minimum scale of this display filter.
   *
   * @param minScale the minimum scale.
   */
  public void setMinScale(double minScale) {
    mCoreScaleRangeDisplayFilter.setMinScale(minScale);
  }

}
