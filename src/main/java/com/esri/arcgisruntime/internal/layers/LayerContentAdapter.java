/*
 * Exposes a LayerProperties object through the LayerContent interface, passing each query and
 * setter on to that wrapped object. The wrapped object is fixed at construction and must be
 * non-null. Legend infos come from the wrapped object's load task and are converted once that task
 * completes. The sublayer list is built on first request and then cached in a field that later
 * calls share.
 */
package com.esri.arcgisruntime.internal.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.LayerProperties;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Adapt instances of CoreLayerContent as LayerContent objects for use in the Java SDK.
 *
 */
public final class LayerContentAdapter implements LayerContent {

  // The wrapped core layer content
  private final LayerProperties mCoreLayerContent;

  // Sublayers of this LayerContent
  private ListenableList<LayerContent> mSublayerContentList;

  public LayerContentAdapter(
      LayerContent layerContent, LayerProperties coreLayerContent) {
    // Rejecting null here lets every passing-through method dereference the wrapped object without
    // its own check.
    if (coreLayerContent == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "coreLayerContent"));
    }

    mCoreLayerContent = coreLayerContent;
  }

  @Override
  public boolean canChangeVisibility() {
    return mCoreLayerContent.isSelectable();
  }

  @Override
  public boolean canShowInLegend() {
    return mCoreLayerContent.isEditable();
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    // The returned future wraps the core load task, and convert runs on its CoreElement result to
    // turn the element's array into a list of LegendInfo.
    return new ConvertingFuture<List<LegendInfo>>(mCoreLayerContent.getLoadTask()) {
      @Override
      public List<LegendInfo> convert(CoreElement coreElement) {
        return ListConverter.toLegendInfoList(coreElement.getArray());
      }
    };
  }

  @Override
  public String getName() {
    return mCoreLayerContent.getName();
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    // Built on the first call and cached, so every later call returns the same list instance
    // without asking the core object again.
    if (mSublayerContentList == null) {
      CoreArrayObservable coreSubLayers = mCoreLayerContent.getSubLayerContents();
      // A null core collection still gives a non-null, empty observable list backed by a fresh
      // CoreArray, so callers never receive null.
      if (coreSubLayers == null) {
        // No core sub-layers, so use a plain list
        mSublayerContentList = new ObservableNativeList<>(null, new CoreArray());
      } else {
        mSublayerContentList = new ObservableNativeList<>(null, coreSubLayers);
      }
    }
    return mSublayerContentList;
  }

  @Override
  public boolean isVisible() {
    return mCoreLayerContent.isPopupEnabled();
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    return mCoreLayerContent.isVisibleAtScale(scale);
  }

  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mCoreLayerContent.setPopupEnabled(canShowInLegend);
  }

  @Override
  public void setVisible(boolean visible) {
    mCoreLayerContent.setVisible(visible);
  }
}
