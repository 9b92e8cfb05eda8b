package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreImageAdjustmentLayer;

/**
 * Base class for layers whose brightness, contrast and gamma are held by the core layer. Nothing
 * is cached here, so every getter reads the core value.
 */
public abstract class ImageAdjustmentLayer extends Layer {

  private final CoreImageAdjustmentLayer mCoreImageAdjustmentLayer;

  public ImageAdjustmentLayer(CoreImageAdjustmentLayer coreImageAdjustmentLayer) {
    super(coreImageAdjustmentLayer);
    mCoreImageAdjustmentLayer = coreImageAdjustmentLayer;
  }

  /**
   * Gets the brightness adjustment value.
   *
   * @return the brightness adjustment
   */
  public float getBrightness() {
    return mCoreImageAdjustmentLayer.getBrightness();
  }

  /**
   * Gets the contrast adjustment value.
   *
   * @return the contrast adjustment value
   */
  public float getContrast() {
    return mCoreImageAdjustmentLayer.getContrast();
  }

  /**
   * Gets the gamma adjustment value.
   *
   * @return the gamma adjustment value
   */
  public float getGamma() {
    return mCoreImageAdjustmentLayer.getGamma();
  }

  /**
   * Sets the brightness adjustment value.
   *
   * @param brightness the brightness adjustment
   */
  public void setBrightness(float brightness) {
    // The value goes to the core unchecked. Range limits, if any, are enforced by the core layer.
    mCoreImageAdjustmentLayer.setBrightness(brightness);
  }

  /**
   * Sets the contrast adjustment value.
   *
   * @param contrast the contrast adjustment value
   */
  public void setContrast(float contrast) {
    mCoreImageAdjustmentLayer.setContrast(contrast);
  }

  /**
   * Sets the gamma adjustment value.
   *
   * @param gamma the gamma adjustment value
   */
  public void setGamma(float gamma) {
    mCoreImageAdjustmentLayer.setGamma(gamma);
  }
}
