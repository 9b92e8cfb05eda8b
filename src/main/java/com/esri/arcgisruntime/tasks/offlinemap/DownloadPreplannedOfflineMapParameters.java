package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents the download preplanned offline map parameters.
 */
public final class DownloadPreplannedOfflineMapParameters {

  /**
   * All parameter values live in this core object; only the preplanned map area is also cached on
   * the Java side.
   */
  private final CoreDownloadPreplannedOfflineMapParameters mCoreDownloadPreplannedOfflineMapParameters;
  /**
   * Holds the same area passed to the constructor or setter, so getPreplannedMapArea returns that
   * instance instead of a new wrapper.
   */
  private PreplannedMapArea mPreplannedMapArea;

  /**
   * Creates an instance, initializing a new native Core object.
   */
  public DownloadPreplannedOfflineMapParameters() {
    this(new CoreDownloadPreplannedOfflineMapParameters());
  }

  /**
   * Creates parameters using a preplanned map area.
   *
   * @param preplannedMapArea the PreplannedMapArea which is used to bootstrap the parameters; must not be null
   */
  public DownloadPreplannedOfflineMapParameters(PreplannedMapArea preplannedMapArea) {
    // The null check runs inside createCoreParameters because nothing may precede the this(...)
    // call in a constructor.
    this(createCoreParameters(preplannedMapArea));
    // Set after delegation so the caller's instance is returned later without rebuilding it from
    // the core.
    mPreplannedMapArea = preplannedMapArea;
  }

  /**
   * Creates a new instance from a core implementation.
   *
   * @param coreDownloadPreplannedOfflineMapParameters core implementation of downloadPreplannedOfflineMapParameters
   */
  private DownloadPreplannedOfflineMapParameters(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    mCoreDownloadPreplannedOfflineMapParameters = coreDownloadPreplannedOfflineMapParameters;
  }

  private static CoreDownloadPreplannedOfflineMapParameters createCoreParameters(PreplannedMapArea preplannedMapArea) {
    // Fails before getInternal is called on the area, giving an argument error instead of a
    // NullPointerException.
    ArgumentChecks.checkNotNull(preplannedMapArea, "preplannedMapArea");
    return new CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea.getInternal());
  }

  /**
   * Creates a new instance of DownloadPreplannedOfflineMapParameters from a core implementation.
   *
   * @param coreDownloadPreplannedOfflineMapParameters core implementation of DownloadPreplannedOfflineMapParameters
   * @return new DownloadPreplannedOfflineMapParameters object, or null if the core object is null
   */
  public static DownloadPreplannedOfflineMapParameters createFromInternal(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    // A null core object yields null, matching the other createFromInternal factories.
    return coreDownloadPreplannedOfflineMapParameters != null ?
        new DownloadPreplannedOfflineMapParameters(coreDownloadPreplannedOfflineMapParameters) : null;
  }

  /**
   * Returns the internal core object.
   *
   * @return core downloadPreplannedOfflineMapParameters
   */
  public CoreDownloadPreplannedOfflineMapParameters getInternal() {
    return mCoreDownloadPreplannedOfflineMapParameters;
  }

  /**
   * The preplanned map area used to generate the job parameters.
   */
  public PreplannedMapArea getPreplannedMapArea() {
    // Reached only when the object came from createFromInternal or the no-argument constructor;
    // the area is then wrapped from the core once and cached.
    if (mPreplannedMapArea == null) {
      mPreplannedMapArea =
          PreplannedMapArea.createFromInternal(mCoreDownloadPreplannedOfflineMapParameters.getPreplannedMapArea());
    }
    return mPreplannedMapArea;
  }

  /**
   * Gets the directory for reference basemaps.
   */
  public String getReferenceBasemapDirectory() {
    return mCoreDownloadPreplannedOfflineMapParameters.getReferenceBasemapDirectory();
  }

  /**
   * Gets the reference basemap filename.
   */
  public String getReferenceBasemapFilename() {
    return mCoreDownloadPreplannedOfflineMapParameters.getReferenceBasemapFilename();
  }

  /**
   * The update mode for preplanned map areas.
   *
   * @see PreplannedUpdateMode
   */
  public PreplannedUpdateMode getUpdateMode() {
    // The core holds the update mode in its own form; CoreConverter maps it to the public
    // enum.
    return CoreConverter.toUpdateMode(mCoreDownloadPreplannedOfflineMapParameters.getUpdateMode());
  }

  /**
   * Whether the download continues when individual layers or tables fail.
   */
  public boolean isContinueOnErrors() {
    return mCoreDownloadPreplannedOfflineMapParameters.isContinueOnErrors();
  }

  /**
   * Whether to include reference basemaps.
   */
  public boolean isIncludeBasemap() {
    return mCoreDownloadPreplannedOfflineMapParameters.isIncludeBasemap();
  }

  /**
   * Sets whether the download continues when individual layers or tables fail.
   *
   * @param continueOnErrors boolean flag
   */
  public void setContinueOnErrors(boolean continueOnErrors) {
    mCoreDownloadPreplannedOfflineMapParameters.setContinueOnErrors(continueOnErrors);
  }

  /**
   * Set whether reference basemaps should be included.
   *
   * @param includeBasemap boolean flag
   */
  public void setIncludeBasemap(boolean includeBasemap) {
    mCoreDownloadPreplannedOfflineMapParameters.setIncludeBasemap(includeBasemap);
  }

  /**
   * Sets the preplanned map area used to generate the job parameters.
   *
   * @param preplannedMapArea the preplanned map area to associate with the job
   */
  public void setPreplannedMapArea(PreplannedMapArea preplannedMapArea) {
    // Checked before either field changes, so a rejected call leaves the Java cache and the core
    // in step.
    ArgumentChecks.checkNotNull(preplannedMapArea, "preplannedMapArea");
    // The cache and the core are updated together so later reads of either agree.
    mPreplannedMapArea = preplannedMapArea;
    mCoreDownloadPreplannedOfflineMapParameters.setPreplannedMapArea(preplannedMapArea.getInternal());
  }

  /**
   * Sets the directory for reference basemaps.
   *
   * @param referenceBasemapDirectory the directory where reference basemaps should be downloaded
   */
  public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    ArgumentChecks.checkNotNull(referenceBasemapDirectory, "referenceBasemapDirectory");
    mCoreDownloadPreplannedOfflineMapParameters.setReferenceBasemapDirectory(referenceBasemapDirectory);
  }

  /**
   * Sets the reference basemap filename.
   *
   * @param referenceBasemapFilename the file name for the reference basemap
   */
  public void setReferenceBasemapFilename(String referenceBasemapFilename) {
    ArgumentChecks.checkNotNull(referenceBasemapFilename, "referenceBasemapFilename");
    mCoreDownloadPreplannedOfflineMapParameters.setReferenceBasemapFilename(referenceBasemapFilename);
  }

  /**
   * Sets the update mode.
   *
   * @param updateMode for preplanned map
   */
  public void setUpdateMode(PreplannedUpdateMode updateMode) {
    // Null is rejected before conversion, so toCoreUpdateMode always receives a value.
    ArgumentChecks.checkNotNull(updateMode, "updateMode");
    mCoreDownloadPreplannedOfflineMapParameters.setUpdateMode(CoreConverter.toCoreUpdateMode(updateMode));
  }
}
