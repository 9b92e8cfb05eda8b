package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.internal.jni.CoreVoiceGuidance;
import com.esri.arcgisruntime.internal.navigation.NavigationEnumConverter;

/**
 * A class encapsulating information about voice guidance.
 */
public final class VoiceGuidance {

  /**
   * Set once in the constructor; both getters delegate to it.
   */
  private final CoreVoiceGuidance mCoreVoiceGuidance;

  private VoiceGuidance(CoreVoiceGuidance coreVoiceGuidance) {
    mCoreVoiceGuidance = coreVoiceGuidance;
  }

  /**
   * Creates an instance of this class from an internal one.
   *
   * @param coreVoiceGuidance the internal instance
   * @return the instance wrapped in the external class
   */
  public static VoiceGuidance createFromInternal(CoreVoiceGuidance coreVoiceGuidance) {
    // Returns null for a null core object. Otherwise it builds a new wrapper on every call, with
    // no cache like the one TrackingStatus uses.
    return (coreVoiceGuidance != null) ? new VoiceGuidance(coreVoiceGuidance) : null;
  }

  /**
   * Returns the voice guidance text.
   */
  public String getText() {
    return mCoreVoiceGuidance.getText();
  }

  /**
   * Returns the voice guidance type.
   */
  public Type getType() {
    // Converted from the core value on every call.
    return NavigationEnumConverter.convertVoiceGuidanceType(mCoreVoiceGuidance.getType());
  }

  /**
   * An enumeration of voice guidance types.
   */
  public enum Type {

    /**
     * The tracker is approaching the next maneuver.
     */
    APPROACHING_MANEUVER,

    /**
     * At the next maneuver.
     */
    AT_MANEUVER,

    /**
     * The tracker is approaching the next destination.
     */
    APPROACHING_DESTINATION
  }
}
