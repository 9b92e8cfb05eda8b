package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;

/**
 * GeometricEffect is an abstract base class for geometric effects.
 */
public abstract class GeometricEffect {

  /**
   * The core effect is fixed at construction, and getInternal exposes it.
   */
  private final CoreGeometricEffect mCoreGeometricEffect;

  public GeometricEffect(CoreGeometricEffect coreGeometricEffect) {
    mCoreGeometricEffect = coreGeometricEffect;
  }

  public CoreGeometricEffect getInternal() {
    return this.mCoreGeometricEffect;
  }
}
