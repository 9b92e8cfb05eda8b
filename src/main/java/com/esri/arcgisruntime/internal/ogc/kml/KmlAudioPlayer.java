package com.esri.arcgisruntime.internal.ogc.kml;

/**
 * Plays the sound of a KML tour's audio cue; CoreKmlAudioPlayerBridge hands the core player's calls to it.
 */
public interface KmlAudioPlayer {

  String getMediaSource();

  void pause();

  void release();

  void play();

  /** The length of the media in seconds. */
  double getDuration();

  /** The playback position in seconds. */
  double getCurrentPosition();
}
