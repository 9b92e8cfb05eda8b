/*
 * Lets the native core player drive a KmlAudioPlayer. Play, pause and destroy requests from the
 * core are forwarded to the wrapped player. Position and duration queries are answered by reading
 * the wrapped player and writing the value back to the core through setCurrentPosition and
 * setTotalDuration. The bridge creates and owns the core player.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.Callback;
import com.esri.arcgisruntime.internal.jni.DoneListener2;
import com.esri.arcgisruntime.internal.jni.DoneListener3;
import com.esri.arcgisruntime.internal.jni.NotifyListener2;
import com.esri.arcgisruntime.internal.jni.ReadyListener;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Connects a core KML audio player to a KmlAudioPlayer implementation by registering method references as the
 * core callbacks.
 */
public final class CoreKmlAudioPlayerBridge {
  private final KmlAudioPlayer mKmlAudioPlayer;
  private final CoreKMLAudioPlayer mCoreKMLAudioPlayer;
  /**
   * These callbacks are kept as fields so the instances registered with the core player stay
   * referenced for as long as the bridge lives.
   */
  private final Callback mPlayCallback = this::playAudio;
  private final DoneListener2 mPauseCallback = this::pauseAudio;
  private final DoneListener3 mDestroyCallback = this::releaseAudio;
  private final NotifyListener2 mCurrentPositionCallback = this::reportCurrentPosition;
  private final ReadyListener mTotalDurationChangedCallback = this::reportTotalDuration;

  private void pauseAudio() {
    mKmlAudioPlayer.pause();
  }

  private void playAudio() {
    mKmlAudioPlayer.play();
  }

  /**
   * The core's position callback returns nothing, so the answer is pushed back instead: the value
   * read from the player, in that player's unit, is written to the core player.
   */
  private void reportCurrentPosition() {
    final double position = mKmlAudioPlayer.getCurrentPosition();
    setCurrentPosition(position);
  }

  public void setCurrentPosition(double currentPosition) {
    mCoreKMLAudioPlayer.setCurrentPosition(currentPosition);
  }

  public void setTotalDuration(double totalDuration) {
    mCoreKMLAudioPlayer.setTotalDuration(totalDuration);
  }

  private void releaseAudio() {
    mKmlAudioPlayer.release();
  }

  /**
   * Works the same way as reportCurrentPosition, but reads the player's total length and writes it
   * with setTotalDuration.
   */
  private void reportTotalDuration() {
    final double duration = mKmlAudioPlayer.getDuration();
    setTotalDuration(duration);
  }

  public CoreKMLAudioPlayer getCoreKMLAudioPlayer() {
    return mCoreKMLAudioPlayer;
  }

  public CoreKmlAudioPlayerBridge(KmlAudioPlayer kmlAudioPlayer) {
    ArgumentChecks.checkNotNull(kmlAudioPlayer, "kmlAudioPlayer");
    mKmlAudioPlayer = kmlAudioPlayer;
    // The core player is created with the media source taken from the given player, so getMediaSource() must
    // already return it at this point.
    mCoreKMLAudioPlayer = new CoreKMLAudioPlayer(mKmlAudioPlayer.getMediaSource());
    // Field initializers run before the constructor body, so every callback field is already
    // non-null when it is registered here.
    mCoreKMLAudioPlayer.setPlayCallback(mPlayCallback);
    mCoreKMLAudioPlayer.setPauseCallback(mPauseCallback);
    mCoreKMLAudioPlayer.setDestroyCallback(mDestroyCallback);
    mCoreKMLAudioPlayer.setGetCurrentPositionCallback(mCurrentPositionCallback);
    mCoreKMLAudioPlayer.setGetTotalDurationCallback(mTotalDurationChangedCallback);
  }
}
