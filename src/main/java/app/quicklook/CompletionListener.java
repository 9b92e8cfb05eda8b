/*
 * When playback reaches its end, launches SeekResetCoroutine in the view model's scope, so the
 * reset work is cancelled if the view model is cleared.
 */
package app.quicklook;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerViewModel viewModel;

    public CompletionListener(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        // An empty context keeps the scope's own dispatcher, and DEFAULT schedules the coroutine
        // at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SeekResetCoroutine(this.viewModel).invoke(continuation));
    }
}
