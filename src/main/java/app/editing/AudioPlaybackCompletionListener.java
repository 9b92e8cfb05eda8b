/*
 * Returns RecordAudioViewModel to a stopped-playback state when the MediaPlayer reaches the end of
 * the audio. The progress timer is cancelled, the icon goes back to play, paused is set and saving
 * and playing are cleared, then the player is reset, released and dropped.
 */
package app.editing;

import android.content.res.Resources;
import android.media.MediaPlayer;

import com.esri.fieldmaps.R;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;
import app.util2.ContextUtils;

public final class AudioPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordAudioViewModel owner;

    public AudioPlaybackCompletionListener(RecordAudioViewModel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RecordAudioViewModel this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Cancelling and nulling the timer first stops its ticks before the elapsed text is
        // refreshed for the final time below.
        Timer timer = this$0.timer;
        if (timer != null)
            timer.cancel();
        this$0.timer = null;
        Resources resources = ContextUtils.getResources(this$0);
        this$0.iconMutable.setValue(ResourcesCompat.getDrawable(resources, R.drawable.ic_play_arrow_black_24dp, null));
        this$0.isSavingMutable.setValue(Boolean.FALSE);
        this$0.isPausedMutable.setValue(Boolean.TRUE);
        this$0.isPlayingMutable.setValue(Boolean.FALSE);
        this$0.updateElapsedText();
        // The player is reset, then released. Nulling the field afterwards means later reads of
        // player find no player instead of a released one.
        MediaPlayer mediaPlayer1 = this$0.player;
        if (mediaPlayer1 != null) {
            mediaPlayer1.reset();
        }
        MediaPlayer mediaPlayer2 = this$0.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this$0.player = null;
    }
}
