/*
 * Maps integer codes 0 through 31, assigned in declaration order, to maneuver kinds. fromValue
 * walks values() comparing each stored code and stops at the first match; there is no public
 * getter, so the code is read only here.
 */
package com.esri.arcgisruntime.internal.jni;

public enum DirectionManeuverType {
  UNKNOWN(0), STOP(1), STRAIGHT(2), BEARLEFT(3), BEARRIGHT(4), TURNLEFT(5), TURNRIGHT(6), SHARPLEFT(7), SHARPRIGHT(8), UTURN(9), FERRY(10), ROUNDABOUT(11), HIGHWAYMERGE(12), HIGHWAYEXIT(13), HIGHWAYCHANGE(14), FORKCENTER(15),
  FORKLEFT(16), FORKRIGHT(17), DEPART(18), TRIPITEM(19), ENDOFFERRY(20), RAMPRIGHT(21), RAMPLEFT(22), TURNLEFTRIGHT(23), TURNRIGHTLEFT(24), TURNRIGHTRIGHT(25), TURNLEFTLEFT(26), PEDESTRIANRAMP(27), ELEVATOR(28),
  ESCALATOR(29), STAIRS(30), DOORPASSAGE(31);
  DirectionManeuverType(int value) {
    this.mValue = value;
  }

  public static DirectionManeuverType fromValue(int value) {
    DirectionManeuverType result = null;
    DirectionManeuverType[] all = values();
    int length = all.length;

    for(int i = 0; i < length; ++i) {
      DirectionManeuverType candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // A code outside 0 to 31, such as 32 or -1, ends the loop with result still null and throws
    // UnsupportedOperationException.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionManeuverType.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
