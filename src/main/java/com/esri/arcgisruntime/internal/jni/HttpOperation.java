/*
 * Decodes codes -1 to 3 into HTTP operation kinds; it has no getValue, so it only decodes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum HttpOperation {
  UNKNOWN(-1),
  GET(0),
  POST(1),
  MULTIPARTPOST(2),
  RAWPOST(3);

  private final int mValue;

  HttpOperation(int value) {
    mValue = value;
  }

  public static HttpOperation fromValue(int value) {
    var found = (HttpOperation)null;
    for (var e : HttpOperation.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // A code with no constant, such as 4, throws instead of mapping to UNKNOWN.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreHTTPOperation.values()");
    }
    return found;
  }
}
