package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A feature attachment, such as an image, supplementing a feature.
 */
public final class Attachment {

  /**
   * The core attachment holding native data; every getter reads it live, with no caching.
   */
  private final CoreAttachment mCoreAttachment;

  private Attachment(CoreAttachment coreAttachment) {
    mCoreAttachment = coreAttachment;
  }

  public static Attachment createFromInternal(CoreAttachment coreAttachment) {
    // A null core object gives a null wrapper instead of an empty one.
    return coreAttachment != null ? new Attachment(coreAttachment) : null;
  }

  /**
   * Fetches the data associated with this attachment asynchronously. To check
   * if the attachment data has been fetched, call {@link Attachment#hasFetchedData()}.
   */
  public ListenableFuture<InputStream> fetchDataAsync() {
    return new ConvertingFuture<InputStream>(mCoreAttachment.fetchData()) {
      @Override
      public InputStream convert(CoreElement coreElement) {
        // Each completion wraps the fetched bytes in a new in-memory stream, so the stream can be
        // read without further I/O.
        return new ByteArrayInputStream(coreElement.getBuffer());
      }
    };
  }

  /**
   * Returns content type of the {@code Attachment} data.
   */
  public String getContentType() {
    return mCoreAttachment.getContentType();
  }

  /**
   * Returns the ID associated with this attachment.
   */
  public long getId() {
    return mCoreAttachment.getId();
  }

  /**
   * Returns the internal implementation.
   */
  public CoreAttachment getInternal() {
    return mCoreAttachment;
  }

  /**
   * Returns the file name associated with this attachment.
   */
  public String getName() {
    return mCoreAttachment.getName();
  }

  /**
   * Returns the size of the attachment data.
   */
  public long getSize() {
    return mCoreAttachment.getSize();
  }

  /**
   * Checks if the attachment data has been fetched.
   *
   * @return true if the feature's attachment data has been fetched, false otherwise
   */
  public boolean hasFetchedData() {
    return mCoreAttachment.hasFetchedData();
  }
}
