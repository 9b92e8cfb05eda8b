package com.esri.arcgisruntime.internal.util;

/**
 * Helpers for byte arrays.
 */
public final class ByteUtils {

  private ByteUtils() {
  }

  /**
   * True when data begins with all bytes of prefix; a shorter array never does.
   */
  public static boolean startsWith(byte[] data, byte[] prefix) {
    if (data.length < prefix.length) {
      return false;
    }
    for (int i = 0; i < prefix.length; i++) {
      if (data[i] != prefix[i]) {
        return false;
      }
    }
    return true;
  }
}
