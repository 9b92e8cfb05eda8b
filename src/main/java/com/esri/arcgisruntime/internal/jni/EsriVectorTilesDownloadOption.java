package com.esri.arcgisruntime.internal.jni;

/**
 * Which vector tile service an export downloads from. The integer codes are passed to and from native code.
 */
public enum EsriVectorTilesDownloadOption {
  USEORIGINALSERVICE(0),
  USEREDUCEDFONTSSERVICE(1);

  private final int mValue;

  EsriVectorTilesDownloadOption(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static EsriVectorTilesDownloadOption fromValue(int value) {
    for (EsriVectorTilesDownloadOption candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in EsriVectorTilesDownloadOption.values()");
  }

  public int getValue() {
    return mValue;
  }
}
