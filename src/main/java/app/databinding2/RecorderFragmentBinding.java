/*
 * Binds a RecordAudioViewModel's LiveData to the recorder screen's views and routes taps on the
 * root layout and two buttons back into that view model. One long bit mask, dirtyFlags, records
 * what has changed. Bits 0x1 to 0x100 belong to the nine registered LiveData fields, 0x200 to the
 * view model itself and 0x400 to a full refresh. onFieldChange, setViewModel and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the mask, rereads only the
 * LiveData whose bits are set and pushes the values into the views. onItemClick uses the id each
 * ClickAdapter passes in to choose between play or record, finishing with a result, or discarding.
 */
package app.databinding2;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.editing.AudioPlaybackCompletionListener;
import app.editing.AudioPlayerPreparedListener;
import app.editing.CheckAudioPermissionsContinuation;
import app.editing.CoroutineLauncher;
import app.editing.RecordAudioViewModel;
import app.editing.StartRecordingAction;
import kotlin.jvm.internal.Intrinsics;
import app.ui.PermissionHelper;
import app.util2.ContextUtils;

/**
 * The views and playbackState used throughout come from PlaybackBinding. This class is the
 * ClickCallback for its own three ClickAdapter instances.
 */
public final class RecorderFragmentBinding extends PlaybackBinding implements ClickAdapter.ClickCallback {

    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array. Only titleGroup is listed, at slot 11, which the constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleGroup, 11);
    }

    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public final ClickAdapter rootClickListener;
    public final ClickAdapter primaryClickListener;
    public final ClickAdapter secondaryClickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 0x400,
     * which every view-update mask in executeBindings contains, so the first pass still refreshes
     * all views and installs the click listeners.
     */
    public long dirtyFlags = -1L;

    public RecorderFragmentBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated view tree and fills a 12-slot array, indexed 0 to 11,
        // which the private constructor unpacks by position.
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private RecorderFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1 to 7, 10 and 11 go to the superclass fields. Slot 0 is the root layout, and
        // slots 8 and 9 are the two buttons assigned below.
        super(component, root, (Chronometer) bindings[4], (View) bindings[6], (TextView) bindings[3],
                (TextView) bindings[1], (MaterialTextView) bindings[10], (ImageView) bindings[7],
                (SeekBar) bindings[2], (TextView) bindings[5], (ConstraintLayout) bindings[11]);

        timer.setTag(null);
        divider.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        timeText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        primaryButton = (MaterialButton) bindings[8];
        primaryButton.setTag(null);
        secondaryButton = (MaterialButton) bindings[9];
        secondaryButton.setTag(null);
        albumArt.setTag(null);
        seekBar.setTag(null);
        durationText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);

        // The second argument comes back as the index in onItemClick: 1 selects the root-layout
        // action, 2 the primary button and 3 the secondary button.
        rootClickListener = new ClickAdapter(this, 1);
        primaryClickListener = new ClickAdapter(this, 2);
        secondaryClickListener = new ClickAdapter(this, 3);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock. A change reported while this pass runs then sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        RecordAudioViewModel viewModel = playbackState;

        String statusText = null;
        boolean isPaused = false;
        boolean pausedVisNotPlaying = false;
        int maxProgressValue = 0;
        String titleValue = null;
        Boolean isPlayingValue = null;
        int playingVisibility = 0;
        String timeTextValue = null;
        Drawable backgroundDrawable = null;
        int enabledVisibility = 0;
        Drawable icon = null;

        // 0x7ff covers the nine LiveData bits plus the view-model bit 0x200 and the full-refresh
        // bit 0x400.
        boolean hasViewModelBinding = (dirty & 0x7ffL) != 0;
        if (hasViewModelBinding) {
            // Resolve each LiveData from viewModel and register it for change notifications
            LiveData<String> status;
            LiveData<Boolean> isPausedLiveData;
            LiveData<Integer> maxProgress;
            LiveData<String> title;
            LiveData<Boolean> isPlaying;
            LiveData<String> timeTextLiveData;
            LiveData<Boolean> isRecording;
            LiveData<Boolean> isEnabled;
            LiveData<Drawable> icon_ObjIcon;

            // Each mask pairs one LiveData bit with 0x600, so the value is reread when that
            // LiveData changes, when a new view model is set, or on a full refresh. For example,
            // 0x601 is status bit 0x1 plus 0x200 plus 0x400.
            boolean hasStatusData = (dirty & 0x601L) != 0;
            if (hasStatusData) {
                status = viewModel != null ? viewModel.status : null;
                // Slot 0 ties this LiveData to case 0 of onFieldChange. With a null view model the
                // slot is registered with null, so no LiveData is observed there.
                updateLiveDataRegistration(0, status);
                if (status != null) statusText = status.getValue();
            }

            boolean hasPausedData = (dirty & 0x612L) != 0;
            if (hasPausedData) {
                isPausedLiveData = viewModel != null ? viewModel.isPaused : null;
                updateLiveDataRegistration(1, isPausedLiveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value counts as not paused.
                isPaused = ViewDataBinding.safeUnbox(isPausedLiveData != null ? isPausedLiveData.getValue() : null);
                if (hasPausedData) {
                    // Bits from 0x800 upward are only OR-ed into the local copy and never stored
                    // in dirtyFlags. They act as markers for later tests in this same pass.
                    dirty |= isPaused ? 0x1000000L : 0x800000L;
                }
                pausedVisNotPlaying = !isPaused;
                // One of the two branches always sets 0x1000 or 0x1000000. That makes the
                // 0x1001000 test further down pass whenever this block ran.
                if ((dirty & 0x612L) != 0) {
                    dirty |= pausedVisNotPlaying ? 0x1000L : 0x800L;
                }
            }

            boolean hasMaxProgressData = (dirty & 0x604L) != 0;
            if (hasMaxProgressData) {
                maxProgress = viewModel != null ? viewModel.maxProgress : null;
                updateLiveDataRegistration(2, maxProgress);
                maxProgressValue = ViewDataBinding.safeUnbox(maxProgress != null ? maxProgress.getValue() : null);
            }

            boolean hasTitleData = (dirty & 0x608L) != 0;
            if (hasTitleData) {
                title = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(3, title);
                if (title != null) titleValue = title.getValue();
            }

            boolean hasIsPlayingVisibilityData = (dirty & 0x610L) != 0;
            if (hasIsPlayingVisibilityData) {
                isPlaying = viewModel != null ? viewModel.isPlaying : null;
                updateLiveDataRegistration(4, isPlaying);
                isPlayingValue = isPlaying != null ? isPlaying.getValue() : null;
                boolean isPlayingBool = ViewDataBinding.safeUnbox(isPlayingValue);
                if (hasIsPlayingVisibilityData) {
                    dirty |= isPlayingBool ? 0x4000L : 0x2000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, isPlaying true gives 0, so
                // titleText, subtitleText and seekBar are shown.
                playingVisibility = isPlayingBool ? 0 : 8;
            }

            boolean hasTimeTextData = (dirty & 0x620L) != 0;
            if (hasTimeTextData) {
                timeTextLiveData = viewModel != null ? viewModel.timeText : null;
                updateLiveDataRegistration(5, timeTextLiveData);
                if (timeTextLiveData != null) timeTextValue = timeTextLiveData.getValue();
            }

            boolean hasIsRecordingData = (dirty & 0x640L) != 0;
            if (hasIsRecordingData) {
                isRecording = viewModel != null ? viewModel.isRecording : null;
                updateLiveDataRegistration(6, isRecording);
                Boolean isRecordingVal = isRecording != null ? isRecording.getValue() : null;
                boolean isRecordingBool = ViewDataBinding.safeUnbox(isRecordingVal);
                if (hasIsRecordingData) {
                    dirty |= isRecordingBool ? 0x100000L : 0x80000L;
                }
                // The drawables are loaded with the context of divider, the view whose background
                // they become.
                backgroundDrawable = isRecordingBool
                        ? AppCompatResources.getDrawable(divider.getContext(), R.drawable.recording_circle)
                        : AppCompatResources.getDrawable(divider.getContext(), R.drawable.not_recording_circle);
            }

            boolean hasIsEnabledData = (dirty & 0x680L) != 0;
            if (hasIsEnabledData) {
                isEnabled = viewModel != null ? viewModel.isEnabled : null;
                updateLiveDataRegistration(7, isEnabled);
                Boolean isEnabledVal = isEnabled != null ? isEnabled.getValue() : null;
                boolean isEnabledBool = ViewDataBinding.safeUnbox(isEnabledVal);
                if (hasIsEnabledData) {
                    dirty |= isEnabledBool ? 0x10000L : 0x8000L;
                }
                // The same visibility value is later applied to both buttons, so they appear only
                // while isEnabled is TRUE.
                enabledVisibility = isEnabledBool ? 0 : 8;
            }

            boolean hasIconData = (dirty & 0x700L) != 0;
            if (hasIconData) {
                icon_ObjIcon = viewModel != null ? viewModel.icon : null;
                updateLiveDataRegistration(8, icon_ObjIcon);
                // icon stays null when the LiveData is missing or unset, and albumArt is then
                // cleared below.
                if (icon_ObjIcon != null) icon = icon_ObjIcon.getValue();
            }
        }

        // Resolve isPlaying again for the timer and duration visibility
        boolean notPlaying = false;
        // This block reads isPlaying again through slot 4 to get notPlaying for the timer and
        // duration rules. If the LiveData is null, the fallback isPlayingValue is null as well in
        // that case, so playing unboxes to false.
        if ((dirty & 0x1001000L) != 0) {
            LiveData<Boolean> isPlayingLocal = viewModel != null ? viewModel.isPlaying : null;
            updateLiveDataRegistration(4, isPlayingLocal);
            boolean playing = ViewDataBinding.safeUnbox(isPlayingLocal != null ? isPlayingLocal.getValue() : isPlayingValue);
            if ((dirty & 0x610L) != 0) {
                dirty |= playing ? 0x4000L : 0x2000L;
            }
            notPlaying = !playing;
        }

        int durationVisibility = 0;
        int timerVisibility = 0;

        // Worked cases: paused and not playing shows only the timer; not paused and not playing
        // shows only the duration; while playing both get 8 and are hidden.
        if ((dirty & 0x612L) != 0) {
            boolean showTimer = false;
            boolean showDuration = false;

            if (pausedVisNotPlaying) {
                showDuration = notPlaying;
            }
            if (isPaused) {
                showTimer = notPlaying;
            }
            if ((dirty & 0x612L) != 0) {
                dirty |= showDuration ? 0x40000L : 0x20000L;
            }
            if ((dirty & 0x612L) != 0) {
                dirty |= showTimer ? 0x400000L : 0x200000L;
            }
            durationVisibility = showDuration ? 0 : 8;
            timerVisibility = showTimer ? 0 : 8;
        }

        if ((dirty & 0x612L) != 0) {
            timer.setVisibility(timerVisibility);
            durationText.setVisibility(durationVisibility);
        }
        if ((dirty & 0x640L) != 0) {
            divider.setBackground(backgroundDrawable);
        }
        // The status value fills titleText, and the title value fills timeText at the 0x608 step.
        // Each TextView is written only when its own LiveData bit or 0x600 is set.
        if ((dirty & 0x601L) != 0) {
            TextViewBindingAdapter.setText(titleText, statusText);
        }
        if ((dirty & 0x610L) != 0) {
            titleText.setVisibility(playingVisibility);
            subtitleText.setVisibility(playingVisibility);
            seekBar.setVisibility(playingVisibility);
        }
        if ((dirty & 0x620L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, timeTextValue);
        }
        if ((dirty & 0x608L) != 0) {
            TextViewBindingAdapter.setText(timeText, titleValue);
        }
        // Only the full-refresh bit installs the listeners, so they are set after invalidateAll
        // and not on each data change.
        if ((dirty & 0x400L) != 0) {
            rootLayout.setOnClickListener(rootClickListener);
            primaryButton.setOnClickListener(primaryClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirty & 0x680L) != 0) {
            primaryButton.setVisibility(enabledVisibility);
            secondaryButton.setVisibility(enabledVisibility);
        }
        if ((dirty & 0x700L) != 0) {
            albumArt.setImageDrawable(icon);
        }
        if ((dirty & 0x604L) != 0) {
            // maxProgress unboxes to 0 when null, which leaves the seek bar with a zero range.
            seekBar.setMax(maxProgressValue);
        }
    }

    /**
     * Dispatches on the ClickAdapter id. 1 either pauses or resumes playback, prepares a player
     * for an existing recording, or toggles recording. 2 stops recording and posts the file path
     * as the result. 3 discards the recording. Any other index does nothing.
     */
    @Override
    public final void onItemClick(View view, int index) {
        boolean guard = false;
        RecordAudioViewModel viewModel;

        switch (index) {
            case 1:
                viewModel = playbackState;
                // A null view model makes every tap a no-op.
                if (viewModel != null) guard = true;
                if (guard) {
                    Boolean saving = viewModel.isSaving.getValue();
                    // areEqual against Boolean.TRUE treats a null isSaving as false.
                    boolean isSaving = Intrinsics.areEqual(saving, Boolean.TRUE);
                    if (isSaving) {
                        viewModel.pausePlayback();
                    } else {
                        MediaPlayer player = viewModel.player;
                        MutableLiveData<Drawable> iconMutable = viewModel.iconMutable;
                        // An existing player is resumed. The icon switches to pause and isSaving
                        // becomes TRUE, so the next tap takes the pausePlayback branch; then the
                        // timer restarts.
                        if (player != null) {
                            player.start();
                            Resources res = ContextUtils.getResources(viewModel);
                            iconMutable.setValue(ResourcesCompat.getDrawable(res, R.drawable.ic_pause_black_24dp, null));
                            viewModel.isSavingMutable.setValue(Boolean.TRUE);
                            viewModel.startTimer();
                        } else {
                            // With no player, isEnabled TRUE means a recording is available. A
                            // fresh MediaPlayer is built on filePath, and its prepared and
                            // completion listeners are each given the view model.
                            Boolean isEnabled = viewModel.isEnabled.getValue();
                            if (Intrinsics.areEqual(isEnabled, Boolean.TRUE)) {
                                MediaPlayer mp = new MediaPlayer();
                                mp.setOnPreparedListener(new AudioPlayerPreparedListener(viewModel, mp));
                                mp.setOnCompletionListener(new AudioPlaybackCompletionListener(viewModel));
                                try {
                                    mp.setDataSource(viewModel.filePath);
                                    // prepare() is synchronous. If it fails, the recording is
                                    // discarded and the unprepared player is released rather
                                    // than assigned to viewModel.player.
                                    mp.prepare();
                                    viewModel.player = mp;
                                } catch (Exception ex) {
                                    mp.release();
                                    viewModel.discardRecording();
                                }
                            } else {
                                // If isRecording has no value yet, the tap does nothing.
                                Boolean isRecording = (Boolean) viewModel.isRecording.getValue();
                                if (isRecording != null) {
                                    boolean recording = isRecording.booleanValue();
                                    // The flag is flipped before acting on the old value. A tap
                                    // while recording stops it and enables playback; any other tap
                                    // starts a new recording.
                                    viewModel.isRecordingMutable.setValue(!recording);
                                    if (recording) {
                                        viewModel.isEnabledMutable.setValue(Boolean.TRUE);
                                        viewModel.titleMutable.setValue(viewModel.getApplication().getString(R.string.recorded_audio));
                                        Resources res = ContextUtils.getResources(viewModel);
                                        iconMutable.setValue(ResourcesCompat.getDrawable(res, R.drawable.ic_play_arrow_black_24dp, null));
                                        // filePath is replaced by the path that stopRecording
                                        // returns. The playback branch above reads it on a later
                                        // tap.
                                        viewModel.filePath = viewModel.recorder.stopRecording();
                                    } else {
                                        StartRecordingAction startAction = new StartRecordingAction(viewModel);
                                        PermissionHelper.PermissionStatus permStatus = PermissionHelper.INSTANCE.checkRecordAudioPermission();
                                        // Any status other than Granted goes to requestPermission.
                                        // When it is granted, the start action is handed to
                                        // CheckAudioPermissionsContinuation and launched in the
                                        // view model's coroutine scope.
                                        if (permStatus != PermissionHelper.PermissionStatus.Granted) {
                                            startAction.requestPermission();
                                        } else {
                                            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null,
                                                    new CheckAudioPermissionsContinuation(startAction, viewModel, null), 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case 2:
                viewModel = playbackState;
                if (viewModel != null) guard = true;
                if (guard) {
                    // filePath is read only after stopRecording returns, and is then posted
                    // through resultMutable.
                    viewModel.stopRecording();
                    CoroutineLauncher.postEvent(viewModel.resultMutable, viewModel.filePath);
                }
                break;

            case 3:
                viewModel = playbackState;
                if (viewModel != null) guard = true;
                if (guard) {
                    viewModel.discardRecording();
                }
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any invalidation or field change until executeBindings clears the
            // mask.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x400 alone already falls inside every
            // view-update mask in executeBindings.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets bit 1 shifted left by n. For example, slot 4 (isPlaying) sets 0x10. Only
        // fieldId 0 marks a change; any other id returns false and leaves the mask untouched.
        switch (localFieldId) {
            case 0:
                LiveData<String> status = (LiveData<String>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x1L; }
                return true;
            case 1:
                LiveData<Boolean> isPaused = (LiveData<Boolean>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x2L; }
                return true;
            case 2:
                LiveData<Integer> maxProgress = (LiveData<Integer>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x4L; }
                return true;
            case 3:
                LiveData<String> title = (LiveData<String>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x8L; }
                return true;
            case 4:
                LiveData<Boolean> isPlaying = (LiveData<Boolean>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x10L; }
                return true;
            case 5:
                LiveData<String> timeText = (LiveData<String>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x20L; }
                return true;
            case 6:
                LiveData<Boolean> isRecording = (LiveData<Boolean>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x40L; }
                return true;
            case 7:
                LiveData<Boolean> isEnabled = (LiveData<Boolean>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x80L; }
                return true;
            case 8:
                LiveData<Drawable> icon = (LiveData<Drawable>) object;
                if (fieldId != 0) return false;
                synchronized (this) { dirtyFlags |= 0x100L; }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 4 is the view model. Any other id is rejected with false.
        if (4 == variableId) {
            setViewModel((RecordAudioViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RecordAudioViewModel viewModel) {
        // Bit 0x200 makes every LiveData block reread from the new model and register its LiveData
        // in the same slots.
        this.playbackState = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Uses the same id 4 that setVariable accepts, then schedules the pass that applies the
        // new model.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
