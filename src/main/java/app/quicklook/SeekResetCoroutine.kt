/*
 * Resets an audio player view model to the start after a short wait. It stops the playback job,
 * rewinds the media player, and restores the position, icon, playing flag and time text.
 */
package app.quicklook

import android.app.Application
import androidx.core.content.ContextCompat
import app.util.MapUtils
import com.esri.fieldmaps.R
import kotlinx.coroutines.delay

internal class SeekResetCoroutine(private val audioViewModel: AudioPlayerViewModel) {
    suspend operator fun invoke() {
        // Lets the seek animation finish before resetting the player
        delay(350L)
        // When the job or the player is null that step is skipped, but the LiveData fields are
        // still reset.
        audioViewModel.playbackJob?.cancel()
        audioViewModel.mutablePosition.value = 0
        audioViewModel.mutablePlayIcon.value = ContextCompat.getDrawable(audioViewModel.getApplication<Application>(), R.drawable.ic_play_arrow_black_24dp)
        audioViewModel.mediaPlayer?.seekTo(0)
        audioViewModel.mutableIsPlaying.value = false
        audioViewModel.mutableTimeText.value = MapUtils.formatDuration(0)
    }
}
