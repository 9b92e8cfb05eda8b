/*
 * Maps native layer codes to layer kinds: -1 is UNKNOWNLAYER and 1 through 25 follow in
 * declaration order, with no constant for 0. fromValue compares each private code in turn; there
 * is no getter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LayerType {
  UNKNOWNLAYER(-1), IMAGETILEDLAYER(1), SERVICEIMAGETILEDLAYER(2), ARCGISMAPIMAGELAYER(3), ARCGISTILEDLAYER(4), FEATURECOLLECTIONLAYER(5), FEATURELAYER(6), KMLLAYER(7), BINGMAPLAYER(8), RASTERLAYER(9),
  UNSUPPORTEDLAYER(10), MOBILEBASEMAPLAYER(11), ARCGISVECTORTILEDLAYER(12), ARCGISSCENELAYER(13), WMTSLAYER(14), OPENSTREETMAPLAYER(15), WEBTILEDLAYER(16), BINGMAPSLAYER(17), ENCLAYER(18), WMSLAYER(19), INTEGRATEDMESHLAYER(20),
  POINTCLOUDLAYER(21), GROUPLAYER(22), ANNOTATIONLAYER(23), SUBTYPEFEATURELAYER(24), DIMENSIONLAYER(25);

  LayerType(int value) {
    this.mValue = value;
  }

  public static LayerType fromValue(int value) {
    LayerType result = null;
    LayerType[] all = values();
    int length = all.length;

    for(int i = 0; i < length; ++i) {
      LayerType candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // fromValue(0) finds nothing and throws here, as does 26; fromValue(-1) returns UNKNOWNLAYER.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
