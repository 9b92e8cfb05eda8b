/*
 * Maps integer codes 0 through 14 to direction message kinds; fromValue scans values() for the
 * matching private code, which has no getter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum DirectionMessageType {
  LENGTH(0), TIME(1), SUMMARY(2), TIMEWINDOW(3), VIOLATIONTIME(4), WAITTIME(5), SERVICETIME(6), ESTIMATEDARRIVALTIME(7), CUMULATIVELENGTH(8), STREETNAME(9), ALTERNATIVENAME(10), BRANCH(11), TOWARD(12),
  CROSSSTREET(13), EXIT(14);
  DirectionMessageType(int value) {
    this.mValue = value;
  }

  public static DirectionMessageType fromValue(int value) {
    DirectionMessageType result = null;
    DirectionMessageType[] all = values();
    int length = all.length;

    // Linear scan over at most 15 constants; break keeps the first match.
    for(int i = 0; i < length; ++i) {
      DirectionMessageType candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // Any code not found, for example 15, leaves result null and raises
    // UnsupportedOperationException.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionMessageType.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
