/*
 * Holds the descriptive metadata attached to an offline map, such as title, description, tags and
 * a thumbnail, storing all of it in a native item info object. Text fields pass straight through
 * to it, while tags and the thumbnail bytes are produced lazily and cached. Instances are created
 * empty by the public constructor or wrap an existing native object through createFromInternal,
 * and getInternal exposes that object, as GenerateOfflineMapParameters.setItemInfo uses it.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.FileUtils;

import java.util.List;

public final class OfflineMapItemInfo {

  private CoreOfflineMapItemInfo mCoreOfflineMapItemInfo;
  private List<String> mTags;
  private byte[] mThumbnailData;

  public OfflineMapItemInfo() {
    this(new CoreOfflineMapItemInfo());
  }

  private OfflineMapItemInfo(CoreOfflineMapItemInfo coreOfflineMapItemInfo) {
    mCoreOfflineMapItemInfo = coreOfflineMapItemInfo;
  }

  public static OfflineMapItemInfo createFromInternal(
      CoreOfflineMapItemInfo coreOfflineMapItemInfo) {
    if (coreOfflineMapItemInfo != null) {
      return new OfflineMapItemInfo(coreOfflineMapItemInfo);
    }
    return null;
  }

  public String getAccessInformation() {
    return mCoreOfflineMapItemInfo.getAccessInformation();
  }

  public String getDescription() {
    return mCoreOfflineMapItemInfo.getDescription();
  }

  public CoreOfflineMapItemInfo getInternal() {
    return mCoreOfflineMapItemInfo;
  }

  public String getSnippet() {
    return mCoreOfflineMapItemInfo.getSnippet();
  }

  public List<String> getTags() {
    if (mTags == null) {
      // The list wraps the native tags once and the same list is returned on later calls.
      mTags = new CacheFileResolver<>(mCoreOfflineMapItemInfo.getTags());
    }
    return mTags;
  }

  public String getTermsOfUse() {
    return mCoreOfflineMapItemInfo.getTermsOfUse();
  }

  /**
   * Returns null when the native object has no thumbnail, and asks again on the next call;
   * otherwise the image is converted to bytes once and the native image is disposed straight
   * after, since only the bytes are kept.
   */
  public byte[] getThumbnailData() {
    if (mThumbnailData == null) {
      CoreImage coreImage = mCoreOfflineMapItemInfo.getThumbnail();
      if (coreImage != null) {
        // byte data will be retrieved and stored on first call
        mThumbnailData = FileUtils.imageToBytes(coreImage);
        coreImage.dispose();
      }
    }
    return mThumbnailData;
  }

  public String getTitle() {
    return mCoreOfflineMapItemInfo.getTitle();
  }

  public void setAccessInformation(String accessInformation) {
    mCoreOfflineMapItemInfo.setAccessInformation(accessInformation);
  }

  public void setDescription(String description) {
    mCoreOfflineMapItemInfo.setDescription(description);
  }

  public void setSnippet(String snippet) {
    mCoreOfflineMapItemInfo.setSnippet(snippet);
  }

  public void setTermsOfUse(String termsOfUse) {
    mCoreOfflineMapItemInfo.setTermsOfUse(termsOfUse);
  }

  public void setThumbnailData(byte[] thumbnailData) {
    // Rejects unusable input first; the caller's array is then cached as is, so getThumbnailData
    // returns that same array, and a new native image is built from it.
    ArgumentChecks.checkNotEmpty(thumbnailData, "thumbnailData");
    mThumbnailData = thumbnailData;
    mCoreOfflineMapItemInfo.setThumbnail(new CoreImage(thumbnailData));
  }

  public void setTitle(String title) {
    mCoreOfflineMapItemInfo.setTitle(title);
  }
}
