package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Content shown in a map or a legend: a layer or one of its sublayers.
 */
public interface LayerContent {

  boolean canChangeVisibility();

  boolean canShowInLegend();

  /**
   * Fetches the legend entries of this content.
   *
   * @return a future of the legend entries
   */
  ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync();

  String getName();

  ListenableList<LayerContent> getSubLayerContents();

  boolean isVisible();

  /**
   * Tells whether this content is shown at the given map scale.
   *
   * @param scale the map scale
   * @return true if it is shown at that scale
   */
  boolean isVisibleAtScale(double scale);

  void setCanShowInLegend(boolean canShowInLegend);

  void setVisible(boolean visible);
}
