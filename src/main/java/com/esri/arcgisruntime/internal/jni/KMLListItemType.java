/*
 * Pairs KML list item kinds with integer codes, where -1 marks UNKNOWN, and converts a code back
 * to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLListItemType {
  UNKNOWN(-1),
  CHECK(0),
  RADIOFOLDER(1),
  CHECKHIDECHILDREN(2),
  CHECKOFFONLY(3);

  /**
   * Returns the first constant whose code matches; a code outside -1 to 3 throws rather than
   * yielding null.
   */
  public static KMLListItemType fromValue(int value) {
    KMLListItemType result = null;
    for(KMLListItemType elem : KMLListItemType.values()) {
      if(value == elem.getValue()) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLListItemType.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }

  private KMLListItemType(int value) {
    mValue = value;
  }

  private final int mValue;
}
