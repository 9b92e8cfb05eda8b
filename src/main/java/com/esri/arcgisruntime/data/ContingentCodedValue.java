package com.esri.arcgisruntime.data;

import androidx.camera.core.impl.m1_2;

import com.esri.arcgisruntime.internal.concurrent.j_2;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;

/**
 * Values, specifically coded values, allowed set on an attribute when other attributes' contingent values are set.
 */

public class ContingentCodedValue extends ContingentValue {

  /**
   * Builds a wrapper when the cache has none for a core object.
   */
  private static final j_2.a_2<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CALLBACK = new m1_2(1);

  // Keeps one wrapper per core object
  private static final j_2<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CACHE =
          new j_2<>(WRAPPER_CALLBACK);

  private final CoreContingentCodedValue mCoreContingentCodedValue;
  /**
   * Filled on first call to getCodedValue.
   */
  private CodedValue mCodedValue;

  /**
   * With cache true the new wrapper is registered under its core object; the static factories here
   * pass false.
   */
  private ContingentCodedValue(CoreContingentCodedValue coreContingentValue, boolean cache) {
    super(coreContingentValue);
    mCoreContingentCodedValue = coreContingentValue;
    if (cache) {
      WRAPPER_CACHE.a(this, coreContingentValue);
    }
  }

  private static ContingentCodedValue a(CoreContingentCodedValue coreContingentCodedValue) {
    // Makes a wrapper without registering it; the cache calls this through its callback.
    return new ContingentCodedValue(coreContingentCodedValue, false);
  }

  public static ContingentCodedValue b(CoreContingentCodedValue coreContingentCodedValue) {
    return a(coreContingentCodedValue);
  }

  public static ContingentCodedValue createFromInternal(
      CoreContingentCodedValue coreContingentCodedValue) {
    // Gets the cached wrapper or creates one, so repeated calls with the same core object give the
    // same wrapper.
    return coreContingentCodedValue == null ? null : WRAPPER_CACHE.a(coreContingentCodedValue);
  }

  @Override
  public CoreContingentCodedValue getInternal() {
    return mCoreContingentCodedValue;
  }

  /**
   * Returns the coded value of this contingent value.
   */
  public CodedValue getCodedValue() {
    if (mCodedValue == null) {
      // If the core returns null this stays null and the core is asked again on the next call.
      mCodedValue = CodedValue.createFromInternal(mCoreContingentCodedValue.getCodedValue());
    }

    return mCodedValue;
  }
}
