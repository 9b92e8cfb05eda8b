/*
 * Wraps one CoreWFSLayerInfo to give read-only access to a WFS layer's metadata. Description, name
 * and title are read from the core on every call. Extent, keywords and spatial references are
 * converted once, on first use, and then returned from fields.
 */
package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreWFSLayerInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents metadata for a specific layer contained in a WFS.
 */
public final class WfsLayerInfo {

  private List<String> mKeywords;
  private List<SpatialReference> mSpatialReferences;
  private Envelope mExtent;

  private final CoreWFSLayerInfo mCoreWfsLayerInfo;

  private WfsLayerInfo(CoreWFSLayerInfo coreWfsLayerInfo) {
    mCoreWfsLayerInfo = coreWfsLayerInfo;
  }

  public static WfsLayerInfo createFromInternal(CoreWFSLayerInfo coreWfsLayerInfo) {
    // Null core info maps to null, so WfsFeatureTable.getLayerInfo can return null.
    return coreWfsLayerInfo != null ? new WfsLayerInfo(coreWfsLayerInfo) : null;
  }

  public String getDescription() {
    return mCoreWfsLayerInfo.getDescription();
  }

  public Envelope getExtent() {
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreWfsLayerInfo.getExtent());
    }
    return mExtent;
  }

  public CoreWFSLayerInfo getInternal() {
    return mCoreWfsLayerInfo;
  }

  public List<String> getKeywords() {
    if (mKeywords == null) {
      // The converted list is kept, so later calls return the same list object;
      // getSpatialReferences works the same way.
      mKeywords = ListConverter.toList(mCoreWfsLayerInfo.getKeywords());
    }
    return mKeywords;
  }

  public String getName() {
    return mCoreWfsLayerInfo.getName();
  }

  public List<SpatialReference> getSpatialReferences() {
    if (mSpatialReferences == null) {
      mSpatialReferences = ListConverter.toList(mCoreWfsLayerInfo.getSpatialReferences());
    }
    return mSpatialReferences;
  }

  public String getTitle() {
    return mCoreWfsLayerInfo.getTitle();
  }
}
