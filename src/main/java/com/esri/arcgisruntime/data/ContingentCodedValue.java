/*
 * Wraps a core contingent coded-value object and exposes the CodedValue it holds. Wrappers come
 * from createFromInternal, which returns null for a null core object and otherwise asks a static
 * cache keyed by the core object, using create as the factory. The coded value is read from the
 * core object on first request and then kept in a field.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;

/**
 * Values, specifically coded values, allowed set on an attribute when other attributes' contingent values are set.
 */

public class ContingentCodedValue extends ContingentValue {

  /**
   * Factory given to the cache for building a wrapper around a core object; it routes through
   * newInstance.
   */
  private static final WrapperCache.WrapperCallback<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CALLBACK = ContingentCodedValue::create;

  // Keeps one wrapper per core object
  private static final WrapperCache<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CACHE =
          new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreContingentCodedValue mCoreContingentCodedValue;
  private CodedValue mCodedValue;

  /**
   * The cache flag decides whether this wrapper registers itself in WRAPPER_CACHE.
   */
  private ContingentCodedValue(CoreContingentCodedValue coreContingentValue, boolean cache) {
    super(coreContingentValue);
    mCoreContingentCodedValue = coreContingentValue;
    if (cache) {
      WRAPPER_CACHE.put(this, coreContingentValue);
    }
  }

  /**
   * Passes false, so the constructor does not put wrappers made here into the cache.
   */
  private static ContingentCodedValue newInstance(CoreContingentCodedValue coreContingentCodedValue) {
    return new ContingentCodedValue(coreContingentCodedValue, false);
  }

  public static ContingentCodedValue create(CoreContingentCodedValue coreContingentCodedValue) {
    return newInstance(coreContingentCodedValue);
  }

  public static ContingentCodedValue createFromInternal(
      CoreContingentCodedValue coreContingentCodedValue) {
    // A null core object is answered with null and never reaches the cache.
    return coreContingentCodedValue == null ? null : WRAPPER_CACHE.get(coreContingentCodedValue);
  }

  @Override
  public CoreContingentCodedValue getInternal() {
    return mCoreContingentCodedValue;
  }

  /**
   * Returns the coded value of this contingent value.
   */
  public CodedValue getCodedValue() {
    // If the core object has no coded value, createFromInternal returns null, so the field stays
    // null and the core is queried again on each later call.
    if (mCodedValue == null) {
      mCodedValue = CodedValue.createFromInternal(mCoreContingentCodedValue.getCodedValue());
    }

    return mCodedValue;
  }
}
