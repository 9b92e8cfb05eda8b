/*
 * Maps codes 0 to 3 to refresh states; the code is private with no getter, so it only serves the
 * lookup in fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLRefreshStatus {
  NONE(0), INPROGRESS(1), COMPLETED(2), FAILED(3);
  
  KMLRefreshStatus(int value) {
    this.mValue = value;
  }

  public static KMLRefreshStatus fromValue(int value) {
    KMLRefreshStatus result = null;
    KMLRefreshStatus[] all = values();
    int length = all.length;

    for(int i = 0; i < length; ++i) {
      KMLRefreshStatus candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // The loop finishing without a match, as for 4, leaves result null and throws.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshStatus.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
