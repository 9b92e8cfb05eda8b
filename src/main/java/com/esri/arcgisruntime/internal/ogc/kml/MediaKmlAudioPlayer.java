package com.esri.arcgisruntime.internal.ogc.kml;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays a KML audio source through Android MediaPlayer; http and https sources are prepared
 * asynchronously, other sources synchronously in the constructor.
 */
public final class MediaKmlAudioPlayer implements KmlAudioPlayer {
  private Context mContext;
  private MediaPlayer mMediaPlayer;
  private final CoreKmlAudioPlayerBridge mKmlAudioPlayerImpl;
  private final String mMediaSource;
  private final AtomicBoolean mIsPendingPlay = new AtomicBoolean(false);

  // returns the media source
  @Override
  public String getMediaSource() {
    return mMediaSource;
  }

  private void prepareRemoteSource(String path) throws IOException {
    // The start time is recorded so that playback can skip the time spent preparing and stay in
    // step with the tour.
    final double startTime = System.currentTimeMillis();
    // Set before prepareAsync so that a play request arriving during preparation is held back
    // instead of starting an unprepared player.
    mIsPendingPlay.set(true);
    mMediaPlayer.setDataSource(mContext, Uri.parse(path));
    mMediaPlayer.setOnPreparedListener((MediaPlayer mp) -> seekAndStart(startTime, mp));
    mMediaPlayer.prepareAsync();
  }

  private void seekAndStart(double startTime, MediaPlayer mediaPlayer) {
    final double now = System.currentTimeMillis();
    // Skips ahead by the preparation time, e.g. 1500 ms of preparing seeks to 1.5 s into the
    // media.
    mMediaPlayer.seekTo((int) (now - startTime));
    // Cleared before the call to play(), otherwise play() would see the pending flag and not start
    // playback.
    mIsPendingPlay.set(false);
    play();
  }

  public MediaKmlAudioPlayer(Context context, String mediaSource) {
    ArgumentChecks.checkNotNull(context, "context");
    ArgumentChecks.checkNotEmpty(mediaSource, "source");
    mContext = context;
    mMediaSource = mediaSource;
    mKmlAudioPlayerImpl = new CoreKmlAudioPlayerBridge(this);
    mMediaPlayer = new MediaPlayer();
    // An IOException from setting the source or preparing releases the player and is rethrown as
    // an IllegalArgumentException.
    try {
      if (URLUtil.isHttpUrl(mediaSource) || URLUtil.isHttpsUrl(mediaSource)) {
        prepareRemoteSource(mediaSource);
      } else {
        mMediaPlayer.setDataSource(mediaSource);
        mMediaPlayer.prepare();
      }
    } catch (IOException ioe) {
      mIsPendingPlay.set(false);
      mMediaPlayer.release();
      mMediaPlayer = null;
      throw new IllegalArgumentException("Unable to open media source: " + mediaSource, ioe);
    }
  }

  // pauses playback
  @Override
  public void pause() {
    mMediaPlayer.pause();
  }

  // releases the media player
  @Override
  public void release() {
    // After release the player is set to null, so pause(), play(), getDuration() and getCurrentPosition() must not be called
    // afterwards.
    if (mMediaPlayer != null) {
      mMediaPlayer.release();
      mMediaPlayer = null;
    }
    mContext = null;
  }

  // starts playback unless the remote source is still being prepared
  @Override
  public void play() {
    if (!mIsPendingPlay.get()) {
      mMediaPlayer.start();
    }
  }

  // duration in seconds
  @Override
  public double getDuration() {
    // MediaPlayer reports milliseconds; dividing by 1000 gives seconds, e.g. 90500 ms becomes
    // 90.5.
    return (double) mMediaPlayer.getDuration() / 1000;
  }

  // current position in seconds
  @Override
  public double getCurrentPosition() {
    return (double) mMediaPlayer.getCurrentPosition() / 1000;
  }

  public CoreKMLAudioPlayer getCoreAudioPlayer() {
    return mKmlAudioPlayerImpl.getCoreKMLAudioPlayer();
  }
}
