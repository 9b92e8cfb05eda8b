package com.esri.arcgisruntime.mapping.view;

/**
 * Status flags that describe the state of a layer's view.
 */
@SuppressWarnings("unused")
public enum LayerViewStatus {
  /**
   * The view for the layer is active.
   */
  ACTIVE,
  /**
   * The layer is not visible.
   */
  NOT_VISIBLE,
  /**
   * The layer is out of its visible scale range.
   */
  OUT_OF_SCALE,
  /**
   * The view for the layer is currently loading.
   */
  LOADING,
  /**
   * The view for the layer has an error.
   */
  ERROR,
  /**
   * The view for the layer has a warning.
   */
  WARNING,
}
