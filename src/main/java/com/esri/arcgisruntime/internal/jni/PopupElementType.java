/*
 * Maps codes -1 to 4 to popup element kinds; the private code has no getter and is used only by
 * the lookup in fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PopupElementType {
  UNKNOWN(-1), TEXTPOPUPELEMENT(0), FIELDSPOPUPELEMENT(1), MEDIAPOPUPELEMENT(2), ATTACHMENTSPOPUPELEMENT(3), EXPRESSIONPOPUPELEMENT(4);
  
  PopupElementType(int value) {
    this.mValue = value;
  }

  public static PopupElementType fromValue(int value) {
    PopupElementType result = null;
    PopupElementType[] all = values();
    int length = all.length;

    for(int i = 0; i < length; ++i) {
      PopupElementType candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // -1 returns UNKNOWN; a code such as 5 ends the loop unmatched and throws.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
