/*
 * Holds the state of one audio player as pairs of LiveData: the mutable half is written here, by
 * the fragment and by the player listeners, and the read-only half is what the layout observes.
 * The fragment creates and releases the MediaPlayer, and this class only reads it. ticker is a
 * cold flow that, while something collects it, copies the player's position into position and
 * refreshes the time text. pausePlayback stops both the player and the playback job, and
 * updateTimeText formats the current position as whole seconds.
 */
package app.quicklook;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;



import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

import app.util.MapUtils;

public final class AudioPlayerViewModel extends AndroidViewModel {
    public final MutableLiveData<Integer> mutableDuration;
    @NotNull
    public final LiveData<Integer> duration;
    public final MutableLiveData<Integer> mutablePosition;
    @NotNull
    public final LiveData<Integer> position;
    public final MutableLiveData<String> mutableTimeText;
    @NotNull
    public final LiveData<String> timeText;
    public final MutableLiveData<String> mutableDurationText;
    @NotNull
    public final LiveData<String> durationText;
    public final MutableLiveData<Boolean> mutableIsPlaying;
    @NotNull
    public final LiveData<Boolean> isPlaying;
    public final MutableLiveData<String> mutableLabel;
    public final MutableLiveData<Drawable> mutablePlayIcon;
    @NotNull
    public final LiveData<Drawable> playIcon;
    public final Flow<Unit> ticker;
    public MediaPlayer mediaPlayer;
    /**
     * Cancelled here and in the fragment; cancelling it stops the tick updates without touching
     * the player.
     */
    public Job playbackJob;

    public AudioPlayerViewModel(@NotNull Application application) {
        super(application);
        // Placeholder duration of 100 until the prepared listener replaces it with the real length
        // in milliseconds.
        this.mutableDuration = new MutableLiveData<>(100);
        this.duration = this.mutableDuration;
        this.mutablePosition = new MutableLiveData<>(0);
        this.position = this.mutablePosition;
        this.mutableTimeText = new MutableLiveData<>("");
        this.timeText = this.mutableTimeText;
        this.mutableDurationText = new MutableLiveData<>("");
        this.durationText = this.mutableDurationText;
        this.mutableIsPlaying = new MutableLiveData<>(false);
        this.isPlaying = this.mutableIsPlaying;
        this.mutableLabel = new MutableLiveData<>("");
        this.mutablePlayIcon = new MutableLiveData<>(ContextCompat.getDrawable(application, R.drawable.ic_play_arrow_black_24dp));
        this.playIcon = this.mutablePlayIcon;
        new MutableLiveData<>();
        Flow<Unit> ticks = app.ui.FlowKt.tickerFlow(250L, 250L);

        // Refreshes the playback position and the time text on every tick.
        final class TickAction extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
            TickAction(Continuation<?> completion) {
                super(2, (Continuation<Object>) completion);
            }

            @Override
            public final Object invoke(Unit value, Continuation<? super Unit> completion) {
                return ((TickAction) (Object) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @NotNull
            @Override
            public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new TickAction(completion);
            }

            @Override
            public final Object invokeSuspend(@NotNull Object result) {
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(result);
                AudioPlayerViewModel viewModel = AudioPlayerViewModel.this;
                MediaPlayer player = viewModel.mediaPlayer;
                // With no player the position keeps its last value, but the time text is still
                // refreshed from it.
                if (player != null) {
                    viewModel.mutablePosition.setValue(player.getCurrentPosition());
                }

                viewModel.updateTimeText();
                return Unit.INSTANCE;
            }
        }
        // onEach runs the action for each tick and passes the tick downstream; nothing happens
        // until the flow is collected.
        this.ticker = FlowKt.onEach(ticks, new TickAction(null));
    }

    public final void pausePlayback() {
        MediaPlayer player = this.mediaPlayer;
        // Does nothing without a player, so it is safe to call after onDestroyView has cleared it.
        if (player != null) {
            player.pause();
            this.mutablePlayIcon.setValue(ContextCompat.getDrawable(this.getApplication(), R.drawable.ic_play_arrow_black_24dp));
            this.mutableIsPlaying.setValue(false);
            Job job = this.playbackJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }

            // Records where playback stopped, because ticks no longer update the position once the
            // job is cancelled.
            this.mutablePosition.setValue(player.getCurrentPosition());
        }
    }

    public final void updateTimeText() {
        Integer currentPosition = this.position.getValue();
        if (currentPosition != null) {
            // Integer division truncates: 61,999 ms becomes 61 seconds. A null position leaves the
            // text unchanged.
            this.mutableTimeText.setValue(MapUtils.formatDuration(currentPosition / 1000));
        }
    }
}
