/*
 * Gives read-only access to a WFS service's metadata through one CoreWFSServiceInfo. Description
 * and title are read from the core on every call. Keywords and layer infos are converted to lists
 * once and then reused.
 */
package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.internal.jni.CoreWFSServiceInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Provides metadata for a WFS service.
 */
public final class WfsServiceInfo {

  private List<String> mKeywords;
  private List<WfsLayerInfo> mWfsLayerInfos;

  private final CoreWFSServiceInfo mCoreWfsServiceInfo;

  private WfsServiceInfo(CoreWFSServiceInfo coreWfsServiceInfo) {
    mCoreWfsServiceInfo = coreWfsServiceInfo;
  }

  public static WfsServiceInfo createFromInternal(CoreWFSServiceInfo coreWfsServiceInfo) {
    return coreWfsServiceInfo != null ? new WfsServiceInfo(coreWfsServiceInfo) : null;
  }

  public String getDescription() {
    return mCoreWfsServiceInfo.getDescription();
  }

  public List<String> getKeywords() {
    if (mKeywords == null) {
      // Converted on first call and kept, so later calls return the same list.
      mKeywords = ListConverter.toList(mCoreWfsServiceInfo.getKeywords());
    }
    return mKeywords;
  }

  public List<WfsLayerInfo> getLayerInfos() {
    if (mWfsLayerInfos == null) {
      // Built once, so every call returns the same WfsLayerInfo objects, each keeping its own
      // lazily filled fields.
      mWfsLayerInfos = ListConverter.toList(mCoreWfsServiceInfo.getLayerInfos());
    }
    return mWfsLayerInfos;
  }

  public String getTitle() {
    return mCoreWfsServiceInfo.getTitle();
  }
}
