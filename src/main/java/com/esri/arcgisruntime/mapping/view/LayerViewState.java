package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.EnumSet;

/**
 * The state of a layer in a view: its view statuses and the error, if any, that keeps it from being shown.
 */
public final class LayerViewState {

  private final EnumSet<LayerViewStatus> mLayerViewStatus;

  private final ArcGISRuntimeException mError;

  private LayerViewState(EnumSet<LayerViewStatus> layerViewStatus, ArcGISRuntimeException error) {
    mLayerViewStatus = layerViewStatus;
    mError = error;
  }

  /**
   * Creates a view state from a core one; the values are copied and the core view state is disposed.
   *
   * @param coreLayerViewState the core view state
   * @return the view state, or null if coreLayerViewState is null
   */
  public static LayerViewState createFromInternal(CoreLayerViewState coreLayerViewState) {
    if (coreLayerViewState == null) {
      return null;
    }
    try {
      return new LayerViewState(CoreConverter.toLayerViewStatusSet(coreLayerViewState.getStatus()),
          ArcGISRuntimeException.createFromInternal(coreLayerViewState.getError()));
    } finally {
      coreLayerViewState.dispose();
    }
  }

  public EnumSet<LayerViewStatus> getLayerViewStatus() {
    return mLayerViewStatus;
  }

  public ArcGISRuntimeException getError() {
    return mError;
  }
}
