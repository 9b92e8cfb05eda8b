package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.fb_2;
import com.esri.arcgisruntime.internal.jni.m0_2;
import com.esri.arcgisruntime.internal.jni.n7_2;
import com.esri.arcgisruntime.internal.jni.q7_2;
import com.esri.arcgisruntime.internal.jni.s0_2;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Connects a core KML audio player to a b_2 implementation by registering method references as the
 * core callbacks.
 */
public final class CoreKmlAudioPlayerBridge {
  private final b_2 mKmlAudioPlayer;
  private final CoreKMLAudioPlayer mCoreKMLAudioPlayer;
  /**
   * The callbacks are held in final fields so that each registered instance stays reachable for as
   * long as this bridge.
   */
  private final q7_2 mPlayCallback = this::playAudio;
  private final n7_2 mPauseCallback = this::pauseAudio;
  private final s0_2 mDestroyCallback = this::releaseAudio;
  private final m0_2 mCurrentPositionCallback = this::reportCurrentPosition;
  private final fb_2 mTotalDurationChangedCallback = this::reportTotalDuration;

  private void pauseAudio() {
    mKmlAudioPlayer.b();
  }

  private void playAudio() {
    mKmlAudioPlayer.d();
  }

  /**
   * Pulls the position from the player and pushes it back to the core player when the core asks
   * for it.
   */
  private void reportCurrentPosition() {
    final double position = mKmlAudioPlayer.f();
    setCurrentPosition(position);
  }

  public void setCurrentPosition(double currentPosition) {
    mCoreKMLAudioPlayer.a(currentPosition);
  }

  public void setTotalDuration(double totalDuration) {
    mCoreKMLAudioPlayer.b(totalDuration);
  }

  private void releaseAudio() {
    mKmlAudioPlayer.c();
  }

  /**
   * Pulls the duration from the player and pushes it back to the core player when the core asks
   * for it.
   */
  private void reportTotalDuration() {
    final double duration = mKmlAudioPlayer.e();
    setTotalDuration(duration);
  }

  public CoreKMLAudioPlayer getCoreKMLAudioPlayer() {
    return mCoreKMLAudioPlayer;
  }

  public CoreKmlAudioPlayerBridge(b_2 kmlAudioPlayer) {
    ArgumentChecks.checkNotNull(kmlAudioPlayer, "kmlAudioPlayer");
    mKmlAudioPlayer = kmlAudioPlayer;
    // The core player is created with the media source taken from the given player, so a() must
    // already return it at this point.
    mCoreKMLAudioPlayer = new CoreKMLAudioPlayer(mKmlAudioPlayer.a());
    mCoreKMLAudioPlayer.a(mPlayCallback);
    mCoreKMLAudioPlayer.a(mPauseCallback);
    mCoreKMLAudioPlayer.a(mDestroyCallback);
    mCoreKMLAudioPlayer.a(mCurrentPositionCallback);
    mCoreKMLAudioPlayer.a(mTotalDurationChangedCallback);
  }
}
