package com.esri.arcgisruntime.internal.navigation;

import com.esri.arcgisruntime.internal.jni.DestinationStatus2;
import com.esri.arcgisruntime.internal.jni.VoiceGuidanceType;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.navigation.DestinationStatus;
import com.esri.arcgisruntime.navigation.VoiceGuidance;

/**
 * Maps core navigation enums onto the public navigation enums; any core value without a mapping
 * throws instead of returning a default.
 */
public final class NavigationEnumConverter {

  /**
   * Gets the equivalent destination status of the given core destination status.
   *
   * @param coreDestinationStatus the core destination status
   * @return the destination status
   */
  public static DestinationStatus convertDestinationStatus(DestinationStatus2 coreDestinationStatus) {
    // The argument is checked before the switch, since switching on a null enum would throw a bare
    // NullPointerException.
    ArgumentChecks.checkNotNull(coreDestinationStatus, "coreDestinationStatus");
    DestinationStatus result;
    switch (coreDestinationStatus) {
    case NOTREACHED:
      result = DestinationStatus.NOT_REACHED;
      break;
    case APPROACHING:
      result = DestinationStatus.APPROACHING;
      break;
    case REACHED:
      result = DestinationStatus.REACHED;
      break;
    // Reached by any core status other than the three mapped ones, so adding a core value needs a
    // new case here.
    default:
      throw new UnsupportedOperationException(
          "Conversion from CoreDestinationStatus" + coreDestinationStatus + " to DestinationStatus is not supported.");
    }
    return result;
  }

  /**
   * Gets the equivalent voice guidance type of the given core voice guidance type.
   *
   * @param coreVoiceGuidanceType the core voice guidance type
   * @return the voice guidance type
   */
  public static VoiceGuidance.Type convertVoiceGuidanceType(VoiceGuidanceType coreVoiceGuidanceType) {
    // The argument is checked before the switch, since switching on a null enum would throw a bare
    // NullPointerException.
    ArgumentChecks.checkNotNull(coreVoiceGuidanceType, "coreVoiceGuidanceType");
    VoiceGuidance.Type result;
    switch (coreVoiceGuidanceType) {
    case APPROACHINGMANEUVER:
      result = VoiceGuidance.Type.APPROACHING_MANEUVER;
      break;
    case ATMANEUVER:
      result = VoiceGuidance.Type.AT_MANEUVER;
      break;
    case APPROACHINGDESTINATION:
      result = VoiceGuidance.Type.APPROACHING_DESTINATION;
      break;
    // Reached by any core guidance type other than the three mapped ones, so adding a core value
    // needs a new case here.
    default:
      throw new UnsupportedOperationException("Conversion from CoreVoiceGuidanceType"
          + coreVoiceGuidanceType + " to VoiceGuidance.Type is not supported.");
    }
    return result;
  }

}
