/*
 * Wraps a core contingent any-value object so it can be used wherever a ContingentValue is
 * expected. Callers obtain wrappers through createFromInternal, which returns null for a null core
 * object and otherwise asks a static cache keyed by the core object, handing it create as the
 * factory.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;

/**
 * Values, specifically any value, allowed set on an attribute when other attributes' contingent values are set.
 */

public class ContingentAnyValue extends ContingentValue {

  /**
   * Factory given to the cache for building a wrapper around a core object; it routes through
   * newInstance.
   */
  private static final WrapperCache.WrapperCallback<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CALLBACK = ContingentAnyValue::create;

  // Keeps one wrapper per core object
  private static final WrapperCache<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CACHE =
          new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreContingentAnyValue mCoreContingentAnyValue;

  /**
   * The cache flag decides whether this wrapper registers itself in WRAPPER_CACHE; the same core
   * object also goes to the superclass.
   */
  private ContingentAnyValue(CoreContingentAnyValue coreContingentValue, boolean cache) {
    super(coreContingentValue);
    mCoreContingentAnyValue = coreContingentValue;
    if (cache) {
      WRAPPER_CACHE.put(this, coreContingentValue);
    }
  }

  /**
   * Passes false, so the constructor does not put wrappers made here into the cache.
   */
  private static ContingentAnyValue newInstance(CoreContingentAnyValue coreContingentAnyValue) {
    return new ContingentAnyValue(coreContingentAnyValue, false);
  }

  public static ContingentAnyValue create(CoreContingentAnyValue coreContingentAnyValue) {
    return newInstance(coreContingentAnyValue);
  }

  public static ContingentAnyValue createFromInternal(
      CoreContingentAnyValue coreContingentAnyValue) {
    // A null core object is answered with null and never reaches the cache.
    return coreContingentAnyValue == null ? null : WRAPPER_CACHE.get(coreContingentAnyValue);
  }

  @Override
  public CoreContingentAnyValue getInternal() {
    return mCoreContingentAnyValue;
  }
}
