/*
 * Exposes a native WMS sublayer as LayerContent. Visibility, legend, name and child contents are
 * delegated to a LayerContentAdapter built over the same native object. Style and sublayer info
 * are read from the native sublayer directly. The sublayer info wrapper is created on first
 * request and then reused.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreWMSSublayer;
import com.esri.arcgisruntime.internal.layers.LayerContentAdapter;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

public final class WmsSublayer implements LayerContent {

  private final CoreWMSSublayer mCoreWmsSublayer;
  private final LayerContentAdapter mLayerContentInner;
  private WmsLayerInfo mWmsLayerInfo;

  private WmsSublayer(CoreWMSSublayer coreWMSSubLayer) {
    mCoreWmsSublayer = coreWMSSubLayer;
    // The adapter receives both this wrapper and the native sublayer it delegates to.
    mLayerContentInner = new LayerContentAdapter(this, mCoreWmsSublayer);
  }

  /**
   * No wrapper cache is used here, so each call returns a new WmsSublayer even for the same native
   * sublayer, each with its own adapter and its own cached info.
   */
  public static WmsSublayer createFromInternal(CoreWMSSublayer coreWMSSubLayer) {
    return new WmsSublayer(coreWMSSubLayer);
  }

  @Override
  public boolean canChangeVisibility() {
    return mLayerContentInner.canChangeVisibility();
  }

  @Override
  public boolean canShowInLegend() {
    return mLayerContentInner.canShowInLegend();
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    return mLayerContentInner.fetchLegendInfosAsync();
  }

  /**
   * Gets the style currently used to render the layer.
   *
   * @return currently used style
   */
  public String getCurrentStyle() {
    return mCoreWmsSublayer.getCurrentStyle();
  }

  public CoreWMSSublayer getInternal() {
    return mCoreWmsSublayer;
  }

  @Override
  public String getName() {
    return mLayerContentInner.getName();
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    return mLayerContentInner.getSubLayerContents();
  }

  /**
   * Returns the sublayer info of this layer.
   */
  public WmsLayerInfo getSublayerInfo() {
    if (mWmsLayerInfo == null) {
      // Cached after the first read, so later calls return the same WmsLayerInfo instance.
      mWmsLayerInfo = WmsLayerInfo.createFromInternal(mCoreWmsSublayer.getSublayerInfo());
    }

    return mWmsLayerInfo;
  }

  @Override
  public boolean isVisible() {
    return mLayerContentInner.isVisible();
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    return mLayerContentInner.isVisibleAtScale(scale);
  }

  @Override
  public void setCanShowInLegend(boolean canShow) {
    mLayerContentInner.setCanShowInLegend(canShow);
  }

  /**
   * Sets the style to render the layer.
   *
   * @param currentStyle style to use
   */
  public void setCurrentStyle(String currentStyle) {
    // Only null is rejected; an empty string is passed on to the native sublayer unchanged.
    ArgumentChecks.checkNotNull(currentStyle, "styleName");
    mCoreWmsSublayer.setCurrentStyle(currentStyle);
  }

  @Override
  public void setVisible(boolean visible) {
    mLayerContentInner.setVisible(visible);
  }
}
