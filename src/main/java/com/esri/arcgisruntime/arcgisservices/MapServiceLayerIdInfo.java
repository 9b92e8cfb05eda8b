package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/** This class represents the information on a layer in a map service. */
public final class MapServiceLayerIdInfo extends IdInfo {

  /**
   * The same core object is also held by IdInfo. This typed reference gives access to the
   * layer-specific getters without a cast.
   */
  private final CoreMapServiceLayerIdInfo mCoreMapServiceLayerIdInfo;

  /**
   * @hide
   */
  private MapServiceLayerIdInfo(CoreMapServiceLayerIdInfo coreMapServiceLayerIdInfo) {
    // The base class gets the same core object, so getId and getName read from the layer info
    // itself.
    super(coreMapServiceLayerIdInfo);
    mCoreMapServiceLayerIdInfo = coreMapServiceLayerIdInfo;
  }

  /**
   * Creates a MapServiceLayerIdInfo from a CoreMapServiceLayerIdInfo.
   * @param coreMapServiceLayerIdInfo CoreMapServiceLayerIdInfo
   * @return MapServiceLayerIdInfo, or null if the given CoreMapServiceLayerIdInfo is null
   * @hide
   */
  public static MapServiceLayerIdInfo createFromInternal(CoreMapServiceLayerIdInfo coreMapServiceLayerIdInfo) {
    return coreMapServiceLayerIdInfo != null ? new MapServiceLayerIdInfo(coreMapServiceLayerIdInfo) : null;
  }

  /** Get the default visibility of the layer as controlled by the map service. */
  public boolean getDefaultVisibility() {
    return mCoreMapServiceLayerIdInfo.getDefaultVisibility();
  }

  /** Get the maximum scale at which the layer will be drawn. */
  public double getMaxScale() {
    return mCoreMapServiceLayerIdInfo.getMaxScale();
  }

  /** Get the minimum scale at which the layer will be drawn. */
  public double getMinScale() {
    return mCoreMapServiceLayerIdInfo.getMinScale();
  }

  /** Get the ID of this layer's parent. */
  public long getParentLayerId() {
    // A layer ID, comparable with getId on the other layer infos of the same service.
    return mCoreMapServiceLayerIdInfo.getParentLayerId();
  }

  /** Get the type of the service of this layer. Refer to the
   * ArcGISMapServiceSublayerInfo.ServiceType enum for the possible values. */
  public ArcGISMapServiceSublayerInfo.ServiceType getServiceType() {
    // The service type is converted on each call from the core value.
    return CoreConverter.toSublayerServiceType(mCoreMapServiceLayerIdInfo.getServiceType());
  }

  /** Get the IDs of Sublayers which belong directly to the current layer. */
  public List<Long> getSubLayerIds() {
    // Converted from the core list on every call, so changes to the returned list do not touch the
    // core.
    return ListConverter.toList(mCoreMapServiceLayerIdInfo.getSublayerIds());
  }
}
