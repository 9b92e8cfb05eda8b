package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;

/**
 * Includes information about an external source such as a table or query, used to create a sublayer dynamically.
 */
public abstract class SublayerSource {

  /**
   * Fixed at construction. Subclasses pass their own core source up so getInternal returns it.
   */
  private final CoreSublayerSource mCoreSublayerSource;

  public SublayerSource(CoreSublayerSource coreSublayerSource) {
    mCoreSublayerSource = coreSublayerSource;
  }

  /**
   * Retrieve the internal core component that this class wraps.
   *
   * @return The internal core component that this class wraps.
   * @hide
   */
  public CoreSublayerSource getInternal() {
    return mCoreSublayerSource;
  }
}
