package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ByteUtils;

public enum ThumbnailFormat {

  GIF("gif", "image/gif"),
  JPEG("jpg", "image/jpeg"),
  PNG("png", "image/png");


  private final String mFilenameExtension;
  private final String mMimeType;

  /**
   * Procures the thumbnail's format from the filename extension, if possible.
   *
   * @param thumbnailFilename a String of an arbitrary filename
   * @return the instance of ThumbnailFormat corresponding to the filenames extension, or null if not possible to
   * determine.
   */
  public static ThumbnailFormat fromFilename(final String thumbnailFilename) {
    ArgumentChecks.checkNotNull(thumbnailFilename, "filename");
    // Only the text after the last dot is used, compared case-sensitively, so "a.PNG" or "a.jpeg"
    // gives null.
    final int idx = thumbnailFilename.lastIndexOf('.');
    if (idx >= 0) {
      final String extension = thumbnailFilename.substring(idx + 1);
      for (final ThumbnailFormat f : ThumbnailFormat.values()) {
        if (f.getFilenameExtension().equals(extension)) {
          return f;
        }
      }
    }
    return null;
  }

  // 89 50 4E 47 0D 0A 1A 0A
  private static final byte[] PNG_PREFIX = {
      (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
  // 47 49 46
  private static final byte[] GIF_PREFIX = {
      0x47, 0x49, 0x46};

  /**
   * Procures the thumbnail's format by inspecting a copy of the thumbnails contents.
   *
   * @param thumbnailData the thumbnails contents
   * @return the instance of ThumbnailFormat corresponding to the thumbnail's contents, JPEG if neither PNG nor GIF.
   */
  public static ThumbnailFormat fromData(final byte[] thumbnailData) {
    // Detection checks only the leading signature bytes for PNG, then GIF; any other content,
    // including empty or non-image data, is reported as JPEG.
    ArgumentChecks.checkNotNull(thumbnailData, "thumbnailData");
    if (ByteUtils.startsWith(thumbnailData, PNG_PREFIX)) {
      return PNG;
    } else if (ByteUtils.startsWith(thumbnailData, GIF_PREFIX)) {
      return GIF;
    } else {
      return JPEG;
    }
  }

  public String getFilenameExtension() {
    return mFilenameExtension;
  }

  public String getMimeType() {
    return mMimeType;
  }

  private ThumbnailFormat(final String filenameExtension, final String mimeType) {
    mFilenameExtension = filenameExtension;
    mMimeType = mimeType;
  }
}
