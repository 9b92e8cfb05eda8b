package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineSettings;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

import java.util.List;

/**
 * Provides web map offline settings to applications for information only.
 */
public final class OfflineSettings {

  /**
   * Both lists are converted lazily on first access and then reused.
   */
  private List<FeatureTable> mOnlineTableList;
  private List<Layer> mOnlineLayerList;
  private final CoreOfflineSettings mCoreOfflineSettings;

  /**
   * Private so instances come only from createFromInternal, which rejects a null core object.
   */
  private OfflineSettings(CoreOfflineSettings coreOfflineSettings) {
    mCoreOfflineSettings = coreOfflineSettings;
  }

  public static OfflineSettings createFromInternal(CoreOfflineSettings coreOfflineSettings) {
    // Returns null when there are no core settings, so callers can pass optional values straight
    // through.
    return coreOfflineSettings != null
        ? new OfflineSettings(coreOfflineSettings)
        : null;
  }

  /**
   * Gets the GenerateGeodatabaseParameters.AttachmentSyncDirection value from the
   * web map offline settings.
   *
   * @return AttachmentSyncDirection
   */
  public GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {
    // The core enum is mapped to the public parameter type on every call; nothing is cached.
    return CoreConverter.convertEnum(mCoreOfflineSettings.getAttachmentSyncDirection(), com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters.AttachmentSyncDirection.class);
  }

  /**
   * Gets the list of layers that are to be kept online.
   *
   * @return the list of online layers
   */
  public List<Layer> getOnlineLayers() {
    if (mOnlineLayerList == null) {
      // Converted once; later calls return the same list instance, so changes made through it are
      // kept by later callers.
      mOnlineLayerList = ListConverter.toList(mCoreOfflineSettings.getOnlineLayers());
    }
    return mOnlineLayerList;
  }

  /**
   * Gets the list of tables that are to be kept online.
   *
   * @return the list of online tables
   */
  public List<FeatureTable> getOnlineTables() {
    if (mOnlineTableList == null) {
      // Converted once and reused, the same as the layer list.
      mOnlineTableList = ListConverter.toList(mCoreOfflineSettings.getOnlineTables());
    }
    return mOnlineTableList;
  }

  /**
   * Gets the reference basemap filename.
   *
   * @return the reference basemap filename
   */
  public String getReferenceBasemapFilename() {
    return mCoreOfflineSettings.getReferenceBasemapFilename();
  }

  /**
   * Gets the GenerateOfflineMapParameters.ReturnLayerAttachmentOption value from the
   * web map offline settings.
   *
   * @return ReturnLayerAttachmentOption
   */
  public GenerateOfflineMapParameters.ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreConverter.convertEnum(mCoreOfflineSettings.getReturnLayerAttachmentOption(), com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.ReturnLayerAttachmentOption.class);
  }

  /**
   * Gets the return schema only for editable layers flag.
   *
   * @return the return schema only for editable layers
   */
  public boolean getReturnSchemaOnlyForEditableLayers() {
    return mCoreOfflineSettings.getReturnSchemaOnlyForEditableLayers();
  }

}
