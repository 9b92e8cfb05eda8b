/*
 * Converts three attachment display types to and from codes 0 to 2, through getValue and
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PopupAttachmentsDisplayType2 {
  LIST(0),
  PREVIEW(1),
  AUTO(2);

  private final int mValue;

  PopupAttachmentsDisplayType2(int value) {
    mValue = value;
  }

  public static PopupAttachmentsDisplayType2 fromValue(int value) {
    var found = (PopupAttachmentsDisplayType2)null;
    for (var e : PopupAttachmentsDisplayType2.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Reached when the scan over values() finds no match, for example code 3, so callers get an
    // exception rather than null.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentsDisplayType.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
