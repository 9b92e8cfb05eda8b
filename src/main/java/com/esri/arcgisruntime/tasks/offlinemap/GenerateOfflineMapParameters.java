/*
 * Holds the settings for generating an offline map by wrapping a native parameters object, which
 * stores every value: each getter reads from it and each setter writes to it, converting enums and
 * geometries through CoreConverter on the way. Only the area of interest and the item info are
 * also kept as Java objects, filled lazily on the first get and replaced by their setters, so
 * later gets return the caller's object. Instances come either from the public constructors, which
 * create a fresh native object, or from createFromInternal, which wraps an existing one.
 * getInternal hands the native object back to the rest of the runtime.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

public final class GenerateOfflineMapParameters {

  /**
   * The native object that owns every parameter value; being final, one wrapper always speaks for
   * the same native instance.
   */
  private final CoreGenerateOfflineMapParameters mCoreGenerateOfflineMapParameters;
  /**
   * Cached Java view of the area of interest; null until it is first read or set.
   */
  private Geometry mAreaOfInterest;
  /**
   * Cached Java view of the item info; null until it is first read or set.
   */
  private OfflineMapItemInfo mOfflineMapItemInfo;

  /**
   * Starts from the native default parameters with no argument checks.
   */
  public GenerateOfflineMapParameters() {
    this(new CoreGenerateOfflineMapParameters());
  }

  /**
   * Delegates through createCoreParameters because a this(...) call must be the first statement,
   * so the null check on areaOfInterest has to run inside the argument expression; both scales are
   * passed on unchecked.
   */
  public GenerateOfflineMapParameters(Geometry areaOfInterest, double minScale, double maxScale) {
    this(createCoreParameters(areaOfInterest, minScale, maxScale));
  }

  private GenerateOfflineMapParameters(
      CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters) {
    mCoreGenerateOfflineMapParameters = coreGenerateOfflineMapParameters;
  }

  /**
   * Fails through ArgumentChecks when areaOfInterest is null, before any native object is created.
   */
  private static CoreGenerateOfflineMapParameters createCoreParameters(
      Geometry areaOfInterest, double minScale, double maxScale) {
    ArgumentChecks.checkNotNull(areaOfInterest, "areaOfInterest");
    return new CoreGenerateOfflineMapParameters(areaOfInterest.getInternal(), minScale, maxScale);
  }

  /**
   * Returns null for a null native object, so callers can pass an absent native value straight
   * through instead of wrapping it.
   */
  public static GenerateOfflineMapParameters createFromInternal(
      CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters) {
    if (coreGenerateOfflineMapParameters != null) {
      return new GenerateOfflineMapParameters(coreGenerateOfflineMapParameters);
    }
    return null;
  }

  /**
   * Converts the native geometry on the first call and returns that same object afterwards; if the
   * conversion yields null, the next call converts again.
   */
  public Geometry getAreaOfInterest() {
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreConverter.toGeometry(mCoreGenerateOfflineMapParameters.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * This and the other enum, string, boolean and double getters read the native object on every
   * call, so they always reflect its current value and nothing is cached.
   */
  public GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreConverter.toAttachmentSyncDirection(
        mCoreGenerateOfflineMapParameters.getAttachmentSyncDirection());
  }

  public DestinationTableRowFilter getDestinationTableRowFilter() {
    return CoreConverter.toDestinationTableRowFilter(mCoreGenerateOfflineMapParameters.getDestinationTableRowFilter());
  }

  public EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    return CoreConverter.toEsriVectorTilesDownloadOption(mCoreGenerateOfflineMapParameters.getEsriVectorTilesDownloadOption());
  }

  public CoreGenerateOfflineMapParameters getInternal() {
    return mCoreGenerateOfflineMapParameters;
  }

  /**
   * Wrapped once like the area of interest; while createFromInternal returns null for a null
   * native item info, each call retries the wrap.
   */
  public OfflineMapItemInfo getItemInfo() {
    if (mOfflineMapItemInfo == null) {
      mOfflineMapItemInfo = OfflineMapItemInfo.createFromInternal(
          mCoreGenerateOfflineMapParameters.getItemInfo());
    }
    return mOfflineMapItemInfo;
  }

  public double getMaxScale() {
    return mCoreGenerateOfflineMapParameters.getMaxScale();
  }

  public double getMinScale() {
    return mCoreGenerateOfflineMapParameters.getMinScale();
  }

  public ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreConverter.toReturnLayerAttachmentOption(
        mCoreGenerateOfflineMapParameters.getReturnLayerAttachmentOption());
  }

  public GenerateOfflineMapUpdateMode getUpdateMode() {
    return CoreConverter.toGenerateOfflineMapUpdateMode(
        mCoreGenerateOfflineMapParameters.getUpdateMode());
  }

  public boolean isContinueOnErrors() {
    return mCoreGenerateOfflineMapParameters.isContinueOnErrors();
  }

  public boolean isDefinitionExpressionFilterEnabled() {
    return mCoreGenerateOfflineMapParameters.isDefinitionExpressionFilterEnabled();
  }

  public boolean isIncludeBasemap() {
    return mCoreGenerateOfflineMapParameters.isIncludeBasemap();
  }

  public boolean isReturnSchemaOnlyForEditableLayers() {
    return mCoreGenerateOfflineMapParameters.isReturnSchemaOnlyForEditableLayers();
  }


  public OnlineOnlyServicesOption getOnlineOnlyServicesOption() {
    return CoreConverter.toOnlineOnlyServicesOption(mCoreGenerateOfflineMapParameters.getOnlineOnlyServicesOption());
  }

  public String getReferenceBasemapDirectory() {
    return mCoreGenerateOfflineMapParameters.getReferenceBasemapDirectory();
  }

  public String getReferenceBasemapFilename() {
    return mCoreGenerateOfflineMapParameters.getReferenceBasemapFilename();
  }

  /**
   * Rejects null, then updates the Java cache and the native object together, so getAreaOfInterest
   * returns this same geometry instead of reconverting the native one.
   */
  public void setAreaOfInterest(Geometry areaOfInterest) {
    ArgumentChecks.checkNotNull(areaOfInterest, "areaOfInterest");
    mAreaOfInterest = areaOfInterest;
    mCoreGenerateOfflineMapParameters.setAreaOfInterest(areaOfInterest.getInternal());
  }

  public void setAttachmentSyncDirection(
      GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    // Object-valued setters reject null first, so the conversion and the native call only ever see
    // a real value.
    ArgumentChecks.checkNotNull(attachmentSyncDirection, "attachmentSyncDirection");
    mCoreGenerateOfflineMapParameters.setAttachmentSyncDirection(
        CoreConverter.toCoreAttachmentSyncDirection(attachmentSyncDirection));
  }

  /**
   * Passed to the native object as is.
   */
  public void setContinueOnErrors(boolean coptContinueOnErrors) {
    mCoreGenerateOfflineMapParameters.setContinueOnErrors(coptContinueOnErrors);
  }

  public void setDefinitionExpressionFilterEnabled(boolean definitionExpressionFilterEnabled) {
    mCoreGenerateOfflineMapParameters.setDefinitionExpressionFilterEnabled(definitionExpressionFilterEnabled);
  }

  public void setDestinationTableRowFilter(DestinationTableRowFilter destinationTableRowFilter) {
    ArgumentChecks.checkNotNull(destinationTableRowFilter, "destinationTableRowFilter");
    mCoreGenerateOfflineMapParameters.setDestinationTableRowFilter(
        CoreConverter.fromDestinationTableRowFilter(destinationTableRowFilter));
  }

  public void setEsriVectorTilesDownloadOption(EsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
    ArgumentChecks.checkNotNull(esriVectorTilesDownloadOption, "esriVectorTilesDownloadOption");
    mCoreGenerateOfflineMapParameters.setEsriVectorTilesDownloadOption(CoreConverter.toCoreEsriVectorTilesDownloadOption(
        esriVectorTilesDownloadOption));
  }

  public void setIncludeBasemap(boolean includeBasemap) {
    mCoreGenerateOfflineMapParameters.setIncludeBasemap(includeBasemap);
  }

  public void setItemInfo(OfflineMapItemInfo offlineMapItemInfo) {
    // A null argument is reported under the name itemInfo; otherwise the caller's object is cached
    // for getItemInfo and its native counterpart is stored.
    ArgumentChecks.checkNotNull(offlineMapItemInfo, "itemInfo");
    mOfflineMapItemInfo = offlineMapItemInfo;
    mCoreGenerateOfflineMapParameters.setItemInfo(offlineMapItemInfo.getInternal());
  }

  /**
   * No check against the min scale is made here or in setMinScale; whatever pair is set reaches
   * the native object unchanged.
   */
  public void setMaxScale(double maxScale) {
    mCoreGenerateOfflineMapParameters.setMaxScale(maxScale);
  }

  public void setMinScale(double minScale) {
    mCoreGenerateOfflineMapParameters.setMinScale(minScale);
  }

  public void setOnlineOnlyServicesOption(OnlineOnlyServicesOption onlineOnlyServicesOption) {
    ArgumentChecks.checkNotNull(onlineOnlyServicesOption, "onlineOnlyServicesOption");
    mCoreGenerateOfflineMapParameters.setOnlineOnlyServicesOption(
        CoreConverter.fromOnlineOnlyServicesOption(onlineOnlyServicesOption));
  }

  /**
   * The only check is for null; the string itself goes to the native object unchanged, as does the
   * filename below.
   */
  public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    ArgumentChecks.checkNotNull(referenceBasemapDirectory, "referenceBasemapDirectory");
    mCoreGenerateOfflineMapParameters.setReferenceBasemapDirectory(referenceBasemapDirectory);
  }

  public void setReferenceBasemapFilename(String referenceBasemapFilename) {
    ArgumentChecks.checkNotNull(referenceBasemapFilename, "referenceBasemapFilename");
    mCoreGenerateOfflineMapParameters.setReferenceBasemapFilename(referenceBasemapFilename);
  }

  public void setReturnLayerAttachmentOption(
      ReturnLayerAttachmentOption returnLayerAttachmentOption) {
    // A null argument is reported under the name attachmentOption.
    ArgumentChecks.checkNotNull(returnLayerAttachmentOption, "attachmentOption");
    mCoreGenerateOfflineMapParameters.setReturnLayerAttachmentOption(
        CoreConverter.fromReturnLayerAttachmentOption(returnLayerAttachmentOption));
  }

  public void setReturnSchemaOnlyForEditableLayers(boolean returnSchemaOnlyForEditableLayers) {
    mCoreGenerateOfflineMapParameters.setReturnSchemaOnlyForEditableLayers(returnSchemaOnlyForEditableLayers);
  }

  public void setUpdateMode(GenerateOfflineMapUpdateMode updateMode) {
    ArgumentChecks.checkNotNull(updateMode, "updateMode");
    mCoreGenerateOfflineMapParameters.setUpdateMode(
        CoreConverter.fromGenerateOfflineMapUpdateMode(updateMode));
  }

  /**
   * Converted to and from the native value by CoreConverter in the getter and setter above.
   */
  public enum DestinationTableRowFilter {
    ALL,
    RELATED_ONLY;
  }

  public enum OnlineOnlyServicesOption {
    EXCLUDE,
    INCLUDE,
    USE_AUTHORED_SETTINGS;
  }

  public enum ReturnLayerAttachmentOption {
    ALL_LAYERS,
    READ_ONLY_LAYERS,
    EDITABLE_LAYERS,
    NONE;
  }
}
