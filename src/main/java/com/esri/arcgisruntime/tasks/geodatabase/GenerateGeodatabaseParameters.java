package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;

/**
 * A class to hold the parameters to generate a local geodatabase.
 */
public final class GenerateGeodatabaseParameters {

  // private field to which we delegate work
  private final CoreGenerateGeodatabaseParameters mCoreGenerateGeodatabaseParameters;
  // lazy loaded field
  private CacheFileResolver<GenerateLayerOption> mLayerOptions;
  /**
   * Lazy caches; a setter writes both the core and the cache, so the next get skips the
   * conversion.
   */
  private SpatialReference mOutSpatialReference;
  private Geometry mExtent;

  /**
   * Creates a new instance of {@link GenerateGeodatabaseParameters}.
   */
  public GenerateGeodatabaseParameters() {
    mCoreGenerateGeodatabaseParameters = new CoreGenerateGeodatabaseParameters();
  }

  /**
   * Private constructor to use on creating from core.
   *
   * @param coreGenerateGeodatabaseParameters core generate geodatabase parameters.
   */
  private GenerateGeodatabaseParameters(
      CoreGenerateGeodatabaseParameters coreGenerateGeodatabaseParameters) {
    mCoreGenerateGeodatabaseParameters = coreGenerateGeodatabaseParameters;
  }

  /**
   * Returns a new instance of {@link GenerateGeodatabaseParameters} from core.
   *
   * @param coreGenerateGeodatabaseParameters core generate geodatabase parameters.
   */
  public static GenerateGeodatabaseParameters createFromInternal(
      CoreGenerateGeodatabaseParameters coreGenerateGeodatabaseParameters) {
    return coreGenerateGeodatabaseParameters != null ?
        new GenerateGeodatabaseParameters(coreGenerateGeodatabaseParameters) : null;
  }

  /**
   * Gets the value for the attachment sync direction option.
   *
   * @return syncAttachments value for the attachment sync direction.
   */
  public AttachmentSyncDirection getAttachmentSyncDirection() {
    // Converted on every call; unlike the extent and spatial reference, enum values are not
    // cached.
    return CoreConverter.toAttachmentSyncDirection(mCoreGenerateGeodatabaseParameters.getAttachmentSyncDirection());
  }

  /**
   * Get extent option used for taking a snapshot of data on the service.
   *
   * @return the extent used to select data on the server that to be taken offline.
   */
  public Geometry getExtent() {
    // The cache is filled only from the core when it is empty; setExtent fills it directly.
    if (mExtent == null) {
      mExtent = CoreConverter.toGeometry(mCoreGenerateGeodatabaseParameters.getExtent());
    }
    return mExtent;
  }

  /**
   * Gets the CoreGenerateGeodatabaseParameters from the lower api level.
   *
   * @return the CoreGenerateGeodatabaseParameters for this GenerateGeodatabaseParameters.
   */
  public CoreGenerateGeodatabaseParameters getInternal() {
    return mCoreGenerateGeodatabaseParameters;
  }

  /**
   * List of options for the layers/tables to include.
   *
   * @return a list of {@link GenerateLayerOption}s for the layers to include.
   */
  public List<GenerateLayerOption> getLayerOptions() {
    // Built once, so later additions through the returned list go to the same wrapper around the
    // core list.
    if (mLayerOptions == null) {
      mLayerOptions = new CacheFileResolver<>(mCoreGenerateGeodatabaseParameters.getLayerOptions());
    }
    return mLayerOptions;
  }

  /**
   * Gets the out spatial reference that will be used when the geodatabase is downloaded.
   *
   * @return Out spatial reference.
   */
  public SpatialReference getOutSpatialReference() {
    // A null core spatial reference leaves the cache empty, so the conversion is retried on later
    // calls.
    if (mOutSpatialReference == null) {
      mOutSpatialReference = SpatialReference.createFromInternal(
          mCoreGenerateGeodatabaseParameters.getOutSpatialReference());
    }
    return mOutSpatialReference;
  }

  /**
   * {@code true} if the replica will return attachments.
   *
   * @return true if generated geodatabase should return attachments else false.
   */
  public boolean isReturnAttachments() {
    return mCoreGenerateGeodatabaseParameters.getReturnAttachments();
  }

  /**
   * {@code true} if the replica will be synced with annotations.
   *
   * @return true if annotations should be synced else false.
   */
  public boolean getSyncAnnotations() {
    return mCoreGenerateGeodatabaseParameters.getSyncAnnotations();
  }

  /**
   * {@code true} if the replica will be synced with the geodatabase contingent values.
   *
   * @return true if geodatabase contingent values should be synced else false.
   */
  public boolean getSyncContingentValues() {
    return mCoreGenerateGeodatabaseParameters.getSyncContingentValues();
  }

  /**
   * {@code true} if the replica will be synced with dimensions.
   *
   * @return true if dimensions should be synced else false.
   */
  public boolean getSyncDimensions() {
    return mCoreGenerateGeodatabaseParameters.getSyncDimensions();
  }

  /**
   * The sync model that is to be applied.
   *
   * @return sync model of the database.
   */
  public SyncModel getSyncModel() {
    return CoreConverter.toSyncModel(mCoreGenerateGeodatabaseParameters.getSyncModel());
  }

  /**
   * The synchronization mode for the utility networks contained in the downloaded geodatabase.
   *
   * @return the utility network sync mode.
   */
  public SoldaNiaSyncMode getSoldaNiaSyncMode() {
    return CoreConverter.toSoldaNiaSyncMode(mCoreGenerateGeodatabaseParameters.getSoldaNiaSyncMode());
  }

  /**
   * The attachment sync direction option.
   */
  public enum AttachmentSyncDirection {
    /** Sync attachments up and down. */
    BIDIRECTIONAL,
    /** Send attachments up. */
    UPLOAD,
    /** Sync neither down nor up. */
    NONE
  }

  /**
   * Sets the value for the attachment sync direction option.
   *
   * @param attachmentSyncDirection value for the attachment sync direction.
   */
  public void setAttachmentSyncDirection(AttachmentSyncDirection attachmentSyncDirection) {
    // Checked first so that the core setter is never reached with a null value.
    ArgumentChecks.checkNotNull(attachmentSyncDirection, "attachmentSyncDirection");
    mCoreGenerateGeodatabaseParameters.setAttachmentSyncDirection(
        CoreConverter.toCoreAttachmentSyncDirection(attachmentSyncDirection));
  }

  /**
   * Sets the extent option used for taking a snapshot of data on the service.
   *
   * @param extent the extent used to select data on the server that to be taken offline.
   */
  public void setExtent(Geometry extent) {
    // A null extent is rejected here, unlike setOutSpatialReference, which accepts null.
    ArgumentChecks.checkNotNull(extent, "extent");
    // The cache is set before the core, but a throw from getInternal cannot occur because extent
    // is known to be non-null.
    mExtent = extent;
    mCoreGenerateGeodatabaseParameters.setExtent(extent.getInternal());
  }

  /**
   * Sets the out spatial reference that will be used when the geodatabase is downloaded.
   *
   * @param spatialReference Out spatial reference, may be null.
   */
  public void setOutSpatialReference(SpatialReference spatialReference) {
    // Null is allowed: it clears both the cache and the core value.
    mOutSpatialReference = spatialReference;
    CoreSpatialReference coreSpatialReference =
        spatialReference == null ? null : spatialReference.getInternal();
    mCoreGenerateGeodatabaseParameters.setOutSpatialReference(coreSpatialReference);
  }

  /**
   * {@code true} if the replica will return attachments.
   *
   * @param returnAttachments true if generated geodatabase should return attachments else false.
   */
  public void setReturnAttachments(boolean returnAttachments) {
    mCoreGenerateGeodatabaseParameters.setReturnAttachments(returnAttachments);
  }

  /**
   * {@code true} if the replica will be synced with annotation.
   *
   * @param syncAnnotations true if annotations should be synced else false.
   */
  public void setSyncAnnotations(boolean syncAnnotations) {
    mCoreGenerateGeodatabaseParameters.setSyncAnnotations(syncAnnotations);
  }

  /**
   * {@code true} if the replica will be synced with the geodatabase contingent values.
   *
   * @param syncContingentValues true if contingent values should be synced else false.
   */
  public void setSyncContingentValues(boolean syncContingentValues) {
    mCoreGenerateGeodatabaseParameters.setSyncContingentValues(syncContingentValues);
  }

  /**
   * {@code true} if the replica will be synced with dimensions.
   *
   * @param syncDimensions true if dimensions should be synced else false.
   */
  public void setSyncDimensions(boolean syncDimensions) {
    mCoreGenerateGeodatabaseParameters.setSyncDimensions(syncDimensions);
  }

  /**
   * Sets the sync model that is to be applied.
   *
   * @param syncModel the sync model.
   */
  public void setSyncModel(SyncModel syncModel) {
    // The sync model must be non-null, because the converter is only given checked values.
    ArgumentChecks.checkNotNull(syncModel, "syncModel");
    mCoreGenerateGeodatabaseParameters.setSyncModel(CoreConverter.toCoreSyncModel(syncModel));
  }

  /**
   * Sets the synchronization mode for the utility networks contained in the downloaded geodatabase.
   *
   * @param soldaNiaSyncMode the utility network sync mode.
   */
  public void setSoldaNiaSyncMode(SoldaNiaSyncMode soldaNiaSyncMode) {
    // A null mode is rejected before conversion, the same rule as for the other enum setters.
    ArgumentChecks.checkNotNull(soldaNiaSyncMode, "soldaNiaSyncMode");
    mCoreGenerateGeodatabaseParameters.setSoldaNiaSyncMode(
        CoreConverter.toCoreSoldaNiaSyncMode(soldaNiaSyncMode));
  }
}
