package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;

import java.util.Collections;
import java.util.List;

/**
 * Read-only view of native WMS service info; the lists are converted on first access and cached.
 */
final public class WmsServiceInfo {
  private final CoreWMSServiceInfo mCoreWmsServiceInfo;
  private List<ArcGISMapImageLayer.ImageFormat> mImageFormats;
  private List<String> mKeywords;
  private List<WmsLayerInfo> mLayerInfos;

  private WmsServiceInfo(CoreWMSServiceInfo coreWmsServiceInfo) {
    mCoreWmsServiceInfo = coreWmsServiceInfo;
  }

  /**
   * Creates a {@link WmsServiceInfo} from an internal {@link CoreWMSServiceInfo}.
   *
   * @param coreWmsServiceInfo the core WMS service info
   * @return an instance of this class
   * @exclude
   */
  public static WmsServiceInfo createFromInternal(CoreWMSServiceInfo coreWmsServiceInfo) {
    // Each call creates a separate wrapper, so two wrappers of the same native info do not share
    // cached lists.
    return coreWmsServiceInfo != null ? new WmsServiceInfo(coreWmsServiceInfo) : null;
  }

  /**
   * Gets the description of the WMS service.
   *
   * @return the description of the WMS service
   */
  public String getDescription() {
    return mCoreWmsServiceInfo.getDescription();
  }

  /**
   * Gets the supported image formats of the WMS service.
   *
   * @return the supported image formats of the WMS service
   */
  public List<ArcGISMapImageLayer.ImageFormat> getImageFormats() {
    if (mImageFormats == null) {
      // Converted once; later calls return the same list instance.
      mImageFormats = ListConverter.toList(mCoreWmsServiceInfo.getImageFormats());
    }
    return mImageFormats;
  }

  /**
   * Gets the keywords of the WMS service.
   *
   * @return the keywords of the WMS service
   */
  public List<String> getKeywords() {
    if (mKeywords == null) {
      mKeywords = ListConverter.toList(mCoreWmsServiceInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * Gets the map layer information in the WMS service.
   *
   * @return the map layer information in the WMS service
   */
  public List<WmsLayerInfo> getLayerInfos() {
    if (mLayerInfos == null) {
      // The layer list is read-only to callers, while the format and keyword lists come straight
      // from ListConverter.
      mLayerInfos = Collections.unmodifiableList(
          new CacheFileResolver<>(mCoreWmsServiceInfo.getLayerInfos()));
    }
    return mLayerInfos;
  }

  /**
   * Gets the name of the WMS service.
   *
   * @return the name of the WMS service
   */
  public String getName() {
    return mCoreWmsServiceInfo.getName();
  }

  /**
   * Gets the title of the WMS service.
   *
   * @return the title of the WMS service
   */
  public String getTitle() {
    return mCoreWmsServiceInfo.getTitle();
  }
}
