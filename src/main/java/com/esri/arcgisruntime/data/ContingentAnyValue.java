package com.esri.arcgisruntime.data;

import androidx.camera.core.impl.l1_2;

import com.esri.arcgisruntime.internal.concurrent.j_2;
import com.esri.arcgisruntime.internal.jni.f0_2;

/**
 * Values, specifically any value, allowed set on an attribute when other attributes' contingent values are set.
 */

public class ContingentAnyValue extends ContingentValue {

  /**
   * Builds a wrapper when the cache has none for a core object.
   */
  private static final j_2.a_2<f0_2, ContingentAnyValue> WRAPPER_CALLBACK = new l1_2(1);

  // Keeps one wrapper per core object
  private static final j_2<f0_2, ContingentAnyValue> WRAPPER_CACHE =
          new j_2<>(WRAPPER_CALLBACK);

  /**
   * The core object this wrapper represents.
   */
  private final f0_2 mCoreContingentAnyValue;

  /**
   * With cache true the new wrapper is registered under its core object; the static factories here
   * pass false.
   */
  private ContingentAnyValue(f0_2 coreContingentValue, boolean cache) {
    super(coreContingentValue);
    mCoreContingentAnyValue = coreContingentValue;
    if (cache) {
      WRAPPER_CACHE.a(this, coreContingentValue);
    }
  }

  private static ContingentAnyValue a(f0_2 coreContingentAnyValue) {
    // Makes a wrapper without registering it; the cache calls this through its callback.
    return new ContingentAnyValue(coreContingentAnyValue, false);
  }

  public static ContingentAnyValue b(f0_2 coreContingentAnyValue) {
    return a(coreContingentAnyValue);
  }

  public static ContingentAnyValue createFromInternal(
      f0_2 coreContingentAnyValue) {
    // Gets the cached wrapper or creates one through the callback, so the same core object gives
    // the same wrapper; null gives null.
    return coreContingentAnyValue == null ? null : WRAPPER_CACHE.a(coreContingentAnyValue);
  }

  @Override
  public f0_2 getInternal() {
    return mCoreContingentAnyValue;
  }
}
