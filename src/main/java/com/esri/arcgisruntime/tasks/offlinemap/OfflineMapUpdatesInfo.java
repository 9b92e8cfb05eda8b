package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Container class with information about updates relating to the offline map.
 * <p>
 * Use <code>getDownloadAvailability</code> and <code>getUploadAvailability</code> to find out whether updates can be
 * downloaded or uploaded. <code>isMobileMapPackageReopenRequired</code> shows if the current mobile map package
 * instance needs to be reopened to apply any received updates.
 * </p>
 *
 * @see OfflineMapUpdateCapabilities
 */
public final class OfflineMapUpdatesInfo {

  private final CoreOfflineMapUpdatesInfo mCoreOfflineMapUpdatesInfo;
  private OfflineUpdateAvailability mDownloadAvailability;
  private OfflineUpdateAvailability mUploadAvailability;

  /**
   * Constructs an OfflineMapUpdatesInfo.
   *
   * @param coreOfflineMapUpdatesInfo The internal offline map updates info object.
   */
  private OfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
    mCoreOfflineMapUpdatesInfo = coreOfflineMapUpdatesInfo;
  }

  /**
   * Constructs an OfflineMapUpdatesInfo. The instance created is null if the internal
   * {@link CoreOfflineMapUpdatesInfo} object passed in is null.
   *
   * @param coreOfflineMapUpdatesInfo instance of OfflineMapUpdatesInfo in JNI layer
   *
   * @return OfflineMapUpdatesInfo instance
   */
  public static OfflineMapUpdatesInfo createFromInternal(CoreOfflineMapUpdatesInfo coreOfflineMapUpdatesInfo) {
    if (coreOfflineMapUpdatesInfo != null) {
      return new OfflineMapUpdatesInfo(coreOfflineMapUpdatesInfo);
    }
    return null;
  }

  /**
   * Indicates the availability of map package updates for download.
   * <p>
   * Note: {@link #getScheduledUpdatesDownloadSize()} can be used to determine the size in bytes of the updates.
   *
   * @return {@link OfflineUpdateAvailability} value for downloading updates
   */
  public OfflineUpdateAvailability getDownloadAvailability() {
    if (mDownloadAvailability == null) {
      mDownloadAvailability = CoreConverter.toOfflineUpdateAvailability(mCoreOfflineMapUpdatesInfo.getDownloadAvailability());
    }

    return mDownloadAvailability;
  }

  /**
   * Retrieves internal offline map updates implementation object.
   *
   * @return internal offline map updates implementation.
   */
  public CoreOfflineMapUpdatesInfo getInternal() {
    return mCoreOfflineMapUpdatesInfo;
  }

  /**
   * The approximate number of bytes of scheduled updates to download.
   *
   * @return the approximate number of bytes to download
   */
  public long getScheduledUpdatesDownloadSize() {
    return mCoreOfflineMapUpdatesInfo.getScheduledUpdatesDownloadSize();
  }

  /**
   * Indicates the availability of uploading feature edits back to the host.
   *
   * @see #getDownloadAvailability()
   * @return the {@link OfflineUpdateAvailability} value for uploading changes.
   */
  public OfflineUpdateAvailability getUploadAvailability() {
    if (mUploadAvailability == null) {
      mUploadAvailability = CoreConverter.toOfflineUpdateAvailability(mCoreOfflineMapUpdatesInfo.getUploadAvailability());
    }
    return mUploadAvailability;
  }

  /**
   * Indicates whether the mobile map package needs to be reopened in order to access the updated data.
   *
   * @return {@code true} if the mobile map package needs to be reopened, {@code false} otherwise
   */
  public boolean isMobileMapPackageReopenRequired() {
    return mCoreOfflineMapUpdatesInfo.isMobileMapPackageReopenRequired();
  }
}
