/*
 * Once the player is prepared, copies its length in milliseconds into the view model and formats
 * it as whole seconds, then refreshes the position text. It reads the player from the view model,
 * not from the callback argument, so if mediaPlayer is not yet set the duration becomes null and
 * the duration text keeps its old value.
 */
package app.quicklook;

import android.media.MediaPlayer;

import app.util.MapUtils;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayerViewModel viewModel;

    public PreparedListener(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        AudioPlayerViewModel viewModel = this.viewModel;
        MediaPlayer player = viewModel.mediaPlayer;
        viewModel.mutableDuration.setValue(player != null ? Integer.valueOf(player.getDuration()) : null);
        Integer duration = viewModel.duration.getValue();
        if (duration != null) {
            // A duration of 185,400 ms is passed as 185 seconds.
            viewModel.mutableDurationText.setValue(MapUtils.formatDuration(duration / 1000));
        }
        viewModel.updateTimeText();
    }
}
