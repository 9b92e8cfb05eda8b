package com.esri.arcgisruntime.internal.symbology;

/**
 * Supplies the encoded bytes of a picture symbol's image when the core asks for them.
 */
public interface ImageToRawByteConverter {

  /**
   * Returns the image's bytes as they are at the time of the call.
   */
  byte[] convert();
}
