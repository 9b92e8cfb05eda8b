/*
 * Enum of domain description kinds with integer codes -1, 0 and 2; no constant has code 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum DomainDescriptionType {
  UNKNOWN(-1),
  CODEDVALUEDOMAINDESCRIPTION(0),
  RANGEDOMAINDESCRIPTION(2);

  private final int mValue;

  private DomainDescriptionType(int value) {
    mValue = value;
  }
}
