/*
 * Wraps a native contingent value holder as a null contingent value and exposes the holder through
 * getInternal. There are two ways to get a wrapper. create always builds a new one that is not
 * cached. createFromInternal asks a static WrapperCache keyed by the holder, and that cache's
 * callback builds wrappers through newInstance.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.ContingentValueHolder;

/**
 * Represents a contingent value that is null.
 */
public class ContingentNullValue extends ContingentValue {

  /**
   * Factory handed to the cache; it builds wrappers with caching turned off, so constructing one
   * never calls back into the cache.
   */
  private static final WrapperCache.Callback<ContingentValueHolder, ContingentNullValue> WRAPPER_CALLBACK =
      new WrapperCache.Callback<ContingentValueHolder, ContingentNullValue>() {
        @Override
        public ContingentNullValue create(ContingentValueHolder contingentValueHolder) {
          return newInstance(contingentValueHolder);
        }
      };

  private static final WrapperCache<ContingentValueHolder, ContingentNullValue> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);
  private final ContingentValueHolder mCoreContingentNullValue;

  @Override
  public ContingentValueHolder getInternal() {
    return mCoreContingentNullValue;
  }

  /**
   * The holder also goes to the base class. The cache put runs only when addToCache is true, and
   * neither newInstance nor create passes true.
   */
  private ContingentNullValue(ContingentValueHolder contingentValueHolder, boolean addToCache) {
    super(contingentValueHolder);
    mCoreContingentNullValue = contingentValueHolder;
    if (addToCache) {
      WRAPPER_CACHE.put(this, contingentValueHolder);
    }
  }

  private static ContingentNullValue newInstance(ContingentValueHolder contingentNullValue) {
    return new ContingentNullValue(contingentNullValue, false);
  }

  /**
   * Creates a contingent Null value.
   */
  public static ContingentNullValue create(ContingentValueHolder contingentNullValue) {
    return ContingentNullValue.newInstance(contingentNullValue);
  }

  /**
   * Creates a cached wrapper using the supplied handle.
   */
  public static ContingentNullValue createFromInternal(ContingentValueHolder contingentNullValue) {
    // A null holder returns null without touching the cache.
    return contingentNullValue == null ? null : WRAPPER_CACHE.get(contingentNullValue);
  }

}
