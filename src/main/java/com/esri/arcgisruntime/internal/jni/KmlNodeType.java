/*
 * Decodes codes -1 to 7 into KML node kinds, with -1 as UNKNOWN; this enum only decodes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KmlNodeType {
  UNKNOWN(-1),
  KMLDOCUMENT(0),
  KMLFOLDER(1),
  KMLNETWORKLINK(2),
  KMLPLACEMARK(3),
  KMLPHOTOOVERLAY(4),
  KMLGROUNDOVERLAY(5),
  KMLSCREENOVERLAY(6),
  KMLTOUR(7);

  private final int mValue;

  KmlNodeType(int value) {
    mValue = value;
  }

  public static KmlNodeType fromValue(int value) {
    var found = (KmlNodeType)null;
    for (var e : KmlNodeType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Codes outside -1 to 7, for example 8, throw here rather than falling back to UNKNOWN.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLNodeType.values()");
    }
    return found;
  }
}
