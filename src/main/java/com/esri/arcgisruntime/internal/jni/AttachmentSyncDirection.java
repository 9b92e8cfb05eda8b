package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates whether attachments should be included in a sync operation.
 */
public enum AttachmentSyncDirection {
  /**
   * Do not synchronize attachments.
   */
  NONE(0),
  /**
   * Synchronize attachments only from the local device to the server (upload).
   */
  UPLOAD(1),
  /**
   * Synchronize attachments bidirectionally.
   */
  BIDIRECTIONAL(2);

  /**
   * Maps a native integer to its constant by linear search; any value other than 0, 1 or 2 throws
   * rather than returning null.
   */
  public static AttachmentSyncDirection fromValue(int value) {
    AttachmentSyncDirection result = null;
    for(AttachmentSyncDirection elem : AttachmentSyncDirection.values()) {
      if(value == elem.getValue()) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      // The message names the native enum type so a mismatch between Java and native values can be
      // traced.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAttachmentSyncDirection.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }

  private AttachmentSyncDirection(int value) {
    mValue = value;
  }

  private final int mValue;
}
