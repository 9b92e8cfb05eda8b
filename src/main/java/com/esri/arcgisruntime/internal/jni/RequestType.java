/*
 * Decodes codes -1 to 7 into request kinds, with -1 as UNKNOWN; it has no getValue, so it only
 * decodes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RequestType {
  UNKNOWN(-1),
  LOADREQUEST(0),
  TILEREQUEST(1),
  IMAGEREQUEST(2),
  JOBREQUEST(3),
  FILEREQUEST(4),
  SCENEREQUEST(5),
  SERVICEREQUEST(6),
  RASTERREQUEST(7);

  private final int mValue;

  RequestType(int value) {
    mValue = value;
  }

  public static RequestType fromValue(int value) {
    var found = (RequestType)null;
    for (var e : RequestType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Codes with no constant, such as 8, throw here rather than falling back to UNKNOWN.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRequestType.values()");
    }
    return found;
  }
}
