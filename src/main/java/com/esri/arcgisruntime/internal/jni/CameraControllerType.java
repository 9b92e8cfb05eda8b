/*
 * Enum of camera controller kinds, each tied to an integer code, with fromValue mapping a code
 * back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CameraControllerType {
  UNKNOWN(-1),
  GLOBECAMERACONTROLLER(1),
  ORBITGEOELEMENTCAMERACONTROLLER(2),
  ORBITLOCATIONCAMERACONTROLLER(3),
  TRANSFORMATIONMATRIXCAMERACONTROLLER(4);

  private final int mValue;

  private CameraControllerType(int value) {
    mValue = value;
  }

  public static CameraControllerType fromValue(int value) {
    CameraControllerType foundEnum = null;
    for (CameraControllerType enumConstant : CameraControllerType.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Codes run -1 and then 1 to 4, so 0, 5 or any other unmatched code throws
    // UnsupportedOperationException instead of returning null.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreCameraControllerType.values()");
    return foundEnum;
  }
}
