/*
 * Starts playback once a MediaPlayer has finished preparing for RecordAudioViewModel. It switches
 * the icon to pause, sets saving and playing and clears paused, publishes the player's duration as
 * the maximum progress and shows it as status text, then starts the player and the view model's
 * timer.
 */
package app.editing;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.TypedValue;

import com.esri.fieldmaps.R;

import app.util.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;
import app.util2.ContextUtils;

public final class AudioPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RecordAudioViewModel owner;
    public final MediaPlayer mediaPlayer;

    public AudioPlayerPreparedListener(RecordAudioViewModel owner, MediaPlayer mediaPlayer) {
        super();
        this.owner = owner;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer1) {
        RecordAudioViewModel this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MediaPlayer mediaPlayer = this.mediaPlayer;
        Intrinsics.checkNotNullParameter(mediaPlayer, "$this_apply");

        Resources resources = ContextUtils.getResources(this$0);
        this$0.iconMutable.setValue(ResourcesCompat.getDrawable(resources, R.drawable.ic_pause_black_24dp, null));
        this$0.isSavingMutable.setValue(Boolean.TRUE);
        this$0.isPausedMutable.setValue(Boolean.FALSE);
        this$0.isPlayingMutable.setValue(Boolean.TRUE);
        // The duration comes from the view model's current player, not the prepared player held
        // here. When player is null, maxProgress is set to null and the status update below is
        // skipped.
        MediaPlayer mediaPlayer2 = owner.player;
        Integer duration = mediaPlayer2 != null ? Integer.valueOf(mediaPlayer2.getDuration()) : null;

        owner.maxProgressMutable.setValue(duration);
        // The value is read back through maxProgress. getDuration is in milliseconds and integer
        // division turns it into whole seconds, so 61500 ms reaches formatDuration as 61.
        Integer value = (Integer) owner.maxProgress.getValue();
        if (value != null)
            this$0.statusMutable.setValue(MapUtils.formatDuration(value / 1000));
        this$0.updateElapsedText();
        mediaPlayer.start();
        this$0.startTimer();
    }
}
