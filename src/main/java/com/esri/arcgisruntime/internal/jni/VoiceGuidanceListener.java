package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving each new voice guidance of a route tracker.
 */
public interface VoiceGuidanceListener {
  void onVoiceGuidance(CoreVoiceGuidance voiceGuidance);
}
