package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreShapefileInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Metadata of a shapefile feature table.
 *
 */
public final class ShapefileInfo {

  private final CoreShapefileInfo mCoreShapefileInfo;
  private List<String> mTags;
  private byte[] mThumbnail;

  private ShapefileInfo(CoreShapefileInfo coreShapefileInfo) {
    mCoreShapefileInfo = coreShapefileInfo;
  }

  public static ShapefileInfo createFromInternal(CoreShapefileInfo coreShapefileInfo) {
    return coreShapefileInfo != null ? new ShapefileInfo(coreShapefileInfo) : null;
  }

  /**
   * Shapefile features copyright.
   *
   * @return A string representing the shapefile features copyright.
   */
  public String getCopyrightText() {
    return mCoreShapefileInfo.getCopyrightText();
  }

  /**
   * Shapefile featured credits.
   *
   * @return A string representing the shapefile credits.
   */
  public String getCredits() {
    return mCoreShapefileInfo.getCredits();
  }

  /**
   * A description of the shapefile features.
   *
   * @return A string representing a detailed description of the data.
   */
  public String getDescription() {
    return mCoreShapefileInfo.getDescription();
  }

  /**
   * Gets the internal "core" shapefile info.
   */
  public CoreShapefileInfo getInternal() {
    return mCoreShapefileInfo;
  }

  /**
   * A summary description of the feature table for quick viewing.
   *
   * @return A string representing the summary.
   */
  public String getSummary() {
    return mCoreShapefileInfo.getSummary();
  }

  /**
   * A list of words or phrases that help users find this feature table.
   *
   * @return A list of strings representing the tags.
   */
  public List<String> getTags() {
    // Converted once and reused; the same list instance is returned on every call.
    if (mTags == null) {
      mTags = ListConverter.toList(mCoreShapefileInfo.getTags());
    }
    return mTags;
  }

  /**
   * The thumbnail image.
   *
   * @return The thumbnail image in memory.
   */
  public byte[] getThumbnail() {
    // The image bytes are copied out and the native image is freed at once. A null thumbnail is
    // not cached, so the core is asked again on the next call.
    if (mThumbnail == null) {
      CoreImage coreImage = mCoreShapefileInfo.getThumbnail();
      if (coreImage != null) {
        mThumbnail = coreImage.getData().getBytes();
        coreImage.dispose();
      }
    }
    return mThumbnail;
  }
}
