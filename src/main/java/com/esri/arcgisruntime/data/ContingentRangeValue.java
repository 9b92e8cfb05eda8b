/*
 * Wraps a native range value; its bounds are read from native code on each call and turned into
 * Java objects by ElementFactory. As with the null value wrapper, create builds a fresh uncached
 * instance every time. createFromInternal looks the handle up in a static WrapperCache whose
 * callback builds instances through newInstance, with caching off in the constructor.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * Represents a contingent value defined by a minimum and a maximum value.
 */
public class ContingentRangeValue extends ContingentValue {
  /**
   * Same handle that goes to the base class, kept here with its concrete type so the bound getters
   * can call it.
   */
  private final CoreContingentRangeValue mCoreContingentRangeValue;

  private static final WrapperCache.Callback<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CALLBACK =
      new WrapperCache.Callback<CoreContingentRangeValue, ContingentRangeValue>() {
        @Override
        public ContingentRangeValue create(CoreContingentRangeValue contingentRangeValue) {
          return newInstance(contingentRangeValue);
        }
      };


  private static final WrapperCache<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);

  @Override
  public CoreContingentRangeValue getInternal() {
    return mCoreContingentRangeValue;
  }

  private ContingentRangeValue(CoreContingentRangeValue contingentRangeValue, boolean addToCache) {
    super(contingentRangeValue);
    mCoreContingentRangeValue = contingentRangeValue;
    if (addToCache) {
      WRAPPER_CACHE.put(this, contingentRangeValue);
    }
  }

  /**
   * Both create and the cache callback end up here, always with addToCache set to false.
   */
  private static ContingentRangeValue newInstance(CoreContingentRangeValue contingentRangeValue) {
    return new ContingentRangeValue(contingentRangeValue, false);
  }

  /**
   * Creates a contingent Range Value.
   */
  public static ContingentRangeValue create(CoreContingentRangeValue contingentRangeValue) {
    return ContingentRangeValue.newInstance(contingentRangeValue);
  }

  /**
   * Creates a cached wrapper using the supplied handle.
   */
  public static ContingentRangeValue createFromInternal(CoreContingentRangeValue contingentRangeValue) {
    // A null handle returns null instead of reaching the cache.
    return contingentRangeValue == null ? null : WRAPPER_CACHE.get(contingentRangeValue);
  }

  /**
   * Gets the maximum value of the range.
   */
  public Object getMaxValue() {
    // Nothing is cached: each call asks the native value again and converts the result afresh.
    return ElementFactory.toObject(mCoreContingentRangeValue.getMaxValue());
  }

  /**
   * Gets the minimum value of the range.
   */
  public Object getMinValue() {
    return ElementFactory.toObject(mCoreContingentRangeValue.getMinValue());
  }
}
