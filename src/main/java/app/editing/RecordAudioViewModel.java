/*
 * Holds recording and playback state as LiveData and drives it from a MediaPlayer, an
 * AudioRecorder and a Timer. startTimer schedules ticks that copy the player position into
 * position and refresh timeText. pausePlayback and stopRecording cancel the timer, and
 * stopRecording also ends recording and releases the player. discardRecording stops everything,
 * deletes the recorded file and posts an empty result. player and timer are shared by these
 * methods and may be null, so each method checks them first.
 */
package app.editing;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import androidx.lifecycle.ViewModelKt;
import app.util.MapUtils;
import app.ui.ConsumableEvent;
import app.util2.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RecordAudioViewModel extends AndroidViewModel {
    /**
     * Null when nothing is loaded; released and set back to null by stopRecording.
     */
    public MediaPlayer player;
    /**
     * At most one live timer: startTimer cancels the previous one before scheduling a new one.
     */
    public Timer timer;

    public final MutableLiveData<Integer> maxProgressMutable;
    /**
     * Each pair of fields below is one object under two names, so writing through either changes
     * both.
     */
    public final MutableLiveData maxProgress;
    public final MutableLiveData<Integer> positionMutable;
    public final MutableLiveData position;
    public final MutableLiveData<Boolean> isPlayingMutable;
    public final MutableLiveData isPlaying;
    public final MutableLiveData<Boolean> isPausedMutable;
    public final MutableLiveData isPaused;
    public final MutableLiveData<Boolean> isRecordingMutable;
    public final MutableLiveData isRecording;
    public final MutableLiveData<String> timeTextMutable;
    public final MutableLiveData timeText;
    public final MutableLiveData<String> statusMutable;
    public final MutableLiveData status;
    public final MutableLiveData<Boolean> isSavingMutable;
    public final MutableLiveData<Boolean> isSaving;
    public final MutableLiveData<String> titleMutable;
    public final MutableLiveData title;
    public final MutableLiveData<Boolean> isEnabledMutable;
    public final MutableLiveData<Boolean> isEnabled;
    public final MutableLiveData<Drawable> iconMutable;
    public final MutableLiveData icon;
    public final MutableLiveData<ConsumableEvent<Unit>> actionMutable;
    public final MutableLiveData action;
    public final MutableLiveData<ConsumableEvent<String>> resultMutable;
    public final MutableLiveData result;

    public final AudioRecorder recorder;
    /**
     * Empty until a recording is stopped; discardRecording deletes only a non-empty path.
     */
    public String filePath;

    public RecordAudioViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");

        maxProgressMutable = new MutableLiveData<>(100);
        maxProgress = maxProgressMutable;

        positionMutable = new MutableLiveData<>(0);
        position = positionMutable;

        isPlayingMutable = new MutableLiveData<>(false);
        isPlaying = isPlayingMutable;

        isPausedMutable = new MutableLiveData<>(false);
        isPaused = isPausedMutable;

        isRecordingMutable = new MutableLiveData<>(false);
        isRecording = isRecordingMutable;

        timeTextMutable = new MutableLiveData<>("");
        timeText = timeTextMutable;

        statusMutable = new MutableLiveData<>("");
        status = statusMutable;

        isSavingMutable = new MutableLiveData<>(false);
        isSaving = isSavingMutable;

        titleMutable = new MutableLiveData<>("");
        title = titleMutable;

        isEnabledMutable = new MutableLiveData<>(false);
        isEnabled = isEnabledMutable;

        // Starts as the microphone icon; pausePlayback switches it to the play arrow.
        iconMutable = new MutableLiveData<>(ResourcesCompat.getDrawable(ContextUtils.getResources(this), R.drawable.ic_round_mic_24, null));
        icon = iconMutable;

        actionMutable = new MutableLiveData<>();
        action = actionMutable;

        resultMutable = new MutableLiveData<>();
        result = resultMutable;

        recorder = new AudioRecorder();
        filePath = "";
        // title and titleMutable are the same object, so this sets the initial title.
        this.title.setValue(app.getString(R.string.record_audio));
    }

    public final void stopRecording() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        // The recorder is stopped only when isRecording holds TRUE; otherwise filePath keeps its
        // previous value.
        Object value = this.isRecording.getValue();
        Object objTrue = Boolean.TRUE;

        if (Intrinsics.areEqual(value, objTrue)) {
            this.filePath = this.recorder.stopRecording();
        }

        // pausePlayback runs before release, so the last position is read while the player is
        // still usable.
        pausePlayback();
        MediaPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        this.player = null;
    }

    public final void discardRecording() {
        // Stopping first lets the recorder hand back the file path and frees the player before the
        // file is deleted.
        stopRecording();
        if (this.filePath.length() > 0) {
            new File(this.filePath).delete();
        }
        // The empty-string result event is posted even when no file existed.
        CoroutineLauncher.postEvent(resultMutable, "");
    }

    public final void pausePlayback() {
        MediaPlayer player = this.player;
        // With no player, the icon, timer and position are left as they are.
        if (player == null) return;

        player.pause();

        Resources resources = ContextUtils.getResources(this);
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_play_arrow_black_24dp, null);

        this.iconMutable.setValue(drawable);

        this.isSavingMutable.setValue(Boolean.FALSE);

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;

        // Read after the timer is cancelled, so the published position is where playback stopped.
        int pos = player.getCurrentPosition();
        this.positionMutable.setValue(pos);
    }

    public final void startTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        // Not a daemon timer; its thread keeps running until cancel is called.
        Timer timer2 = new Timer(false);

        timer2.schedule(new TimerTask() {
            @Override
            public final void run() {
                CoroutineScope scope = ViewModelKt.getViewModelScope(RecordAudioViewModel.this);
                // The tick's work is handed to the view model's scope rather than done on the
                // timer thread, since LiveData.setValue must run on the main thread.
                CoroutineLauncher.launch(scope, null, null, new RecordAudioTimerCoroutine(RecordAudioViewModel.this, null), 3);
            }
        }, 0L, 250L);

        this.timer = timer2;
    }

    public final void updateElapsedText() {
        Integer posVal = (Integer) this.position.getValue();
        if (posVal != null) {
            // Integer division truncates to whole seconds: a position of 61500 ms gives 61.
            int secondsTotal = posVal / 1000;
            MutableLiveData mutable = this.timeTextMutable;
            String duration = MapUtils.formatDuration(secondsTotal);

            mutable.setValue(duration);
        }
    }
}
