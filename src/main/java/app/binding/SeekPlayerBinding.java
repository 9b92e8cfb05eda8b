/*
 * Binds an AudioPlayerViewModel to an audio player row: five LiveData values feed the title,
 * subtitle, label, play icon and seek bar maximum, and a tap on the row toggles playback. Each
 * LiveData is registered under its own local field id, so onFieldChange sets one dirty bit per
 * source and executeBindings refreshes only the view it feeds. Setting the view model or a full
 * rebind refreshes all five, and only the full rebind attaches the row's click listener.
 */
package app.binding;

import app.callback.ClickAdapter;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.quicklook.AudioPlayerViewModel;



import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.Job;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.core.content.ContextCompat;

public final class SeekPlayerBinding extends SeekBarBinding implements ClickAdapter.ClickCallback {
    /**
     * Bits: 1 is durationText, 2 mutableLabel, 4 timeText, 8 duration, 16 playIcon, 32 means the
     * view model was replaced and 64 means a full rebind.
     */
    public long dirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public final ConstraintLayout root;
    public final MaterialTextView label;

    public static final SparseIntArray viewIdMap;

    public SeekPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private SeekPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 are found by id, and the tagged slots 0 to 5 have their tags cleared
        // below.
        super(bindingComponent, root, (View) bindings[7]
                                    , (TextView) bindings[3]
                                    , (TextView) bindings[1]
                                    , (ImageView) bindings[4]
                                    , (SeekBar) bindings[2]);
        ConstraintLayout seekGroup = (ConstraintLayout) bindings[6];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label = (MaterialTextView) bindings[5];
        this.label.setTag(null);
        this.iconImage.setTag(null);
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one; onItemClick does not read it because the row has a single
        // action.
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing together under the lock means a LiveData change during the bind
            // sets a fresh bit and triggers another pass.
            this.dirtyFlags = 0L;
        }

        AudioPlayerViewModel viewModel = this.viewModel;
        int pDuration = 0;
        String labelText = null;
        Drawable playIcon = null;
        String timeText = null;
        String timerText = null;

        // 127 matches any bit. Each block below checks its own bit plus 32|64; for example, 97 is
        // 64|32|1, so a durationText change alone reads only durationText.
        if ((dirtyFlags & 127L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                LiveData durationText = null;

                if (viewModel != null) {
                    durationText = viewModel.durationText;
                }

                // Local field 0 must match case 0 in onFieldChange; a null LiveData drops the
                // earlier registration.
                this.updateLiveDataRegistration(0, durationText);

                if (durationText != null) {
                    timerText = (String) durationText.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0) {
                LiveData mutableLabel = null;

                if (viewModel != null) {
                    mutableLabel = viewModel.mutableLabel;
                }

                this.updateLiveDataRegistration(1, mutableLabel);

                if (mutableLabel != null) {
                    labelText = (String) mutableLabel.getValue();
                }
            }

            if ((dirtyFlags & 100L) != 0) {
                LiveData timeTextLive = null;

                if (viewModel != null) {
                    timeTextLive = viewModel.timeText;
                }

                this.updateLiveDataRegistration(2, timeTextLive);

                if (timeTextLive != null) {
                    timeText = (String) timeTextLive.getValue();
                }
            }

            if ((dirtyFlags & 104L) != 0) {
                LiveData duration = null;

                if (viewModel != null) {
                    duration = viewModel.duration;
                }

                this.updateLiveDataRegistration(3, duration);
                // A null duration unboxes to 0, which makes the seek bar maximum 0.
                Integer time = duration != null ? (Integer) duration.getValue() : null;
                pDuration = ViewDataBinding.safeUnbox(time);
            }

            if ((dirtyFlags & 112L) != 0) {
                LiveData playIconLive = null;

                if (viewModel != null) {
                    playIconLive = viewModel.playIcon;
                }

                this.updateLiveDataRegistration(4, playIconLive);

                if (playIconLive != null) {
                    playIcon = (Drawable) playIconLive.getValue();
                }
            }
        }

        // durationText goes to titleText, and timeText goes to subtitleText.
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, timerText);
        }

        if ((dirtyFlags & 100L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, timeText);
        }

        // Runs only on a full rebind, so the listener is set then rather than on every data
        // change.
        if ((dirtyFlags & 64L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 98L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }

        if ((dirtyFlags & 112L) != 0) {
            // A null playIcon clears the image.
            this.iconImage.setImageDrawable(playIcon);
        }

        if ((dirtyFlags & 104L) != 0) {
            this.seekBar.setMax(pDuration);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        AudioPlayerViewModel viewModel = this.viewModel;
        boolean notNull = viewModel != null;

        if (notNull) {
            Object playing = viewModel.isPlaying.getValue();
            Boolean playingState = Boolean.TRUE;
            // areEqual is null-safe, so an unset isPlaying counts as not playing and leads to the
            // start path.
            if (Intrinsics.areEqual(playing, playingState)) {
                // pausePlayback handles the playing case; only the start path is written out here.
                viewModel.pausePlayback();
            } else {
                MediaPlayer mediaPlayer = viewModel.mediaPlayer;
                MutableLiveData<Boolean> mutableIsPlaying = viewModel.mutableIsPlaying;
                MutableLiveData<Drawable> mutablePlayIcon = viewModel.mutablePlayIcon;
                Flow progressFlow = viewModel.ticker;
                Application application = viewModel.getApplication();
                // Without a media player the tap does nothing.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    // Switches the icon to pause and marks the player as playing before the
                    // progress ticker starts.
                    mutablePlayIcon.setValue(ContextCompat.getDrawable(application, R.drawable.ic_pause_black_24dp));
                    mutableIsPlaying.setValue(playingState);
                    Job progressJob = viewModel.playbackJob;
                    // Cancelling the earlier job first keeps a single ticker collector running;
                    // each start stores the new job, launched in the view model's scope, in
                    // playbackJob.
                    if (progressJob != null) {
                        progressJob.cancel(null);
                    }
                    viewModel.playbackJob = CoroutineLauncher.launchIn(progressFlow, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                } else if (mediaPlayer != null) {
                    mediaPlayer.start();
                    mutablePlayIcon.setValue(ContextCompat.getDrawable(application, R.drawable.ic_pause_black_24dp));
                    mutableIsPlaying.setValue(playingState);
                    Job progressJob = viewModel.playbackJob;
                    if (progressJob != null) {
                        progressJob.cancel(null);
                    }
                    viewModel.playbackJob = CoroutineLauncher.launchIn(progressFlow, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 64, which every mask in executeBindings includes, so all
            // six view updates run.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Case numbers match the registration ids in executeBindings; a change with fieldId 0 sets
        // the matching bit 1, 2, 4, 8 or 16.
        switch (localFieldId) {
            case 0:
                LiveData<String> durationText = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                break;
            case 1:
                LiveData<String> mutableLabel = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                break;
            case 2:
                LiveData<String> timeText = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                break;
            case 3:
                LiveData<Integer> duration = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                break;
            case 4:
                LiveData<Drawable> playIcon = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        changed = true;
                    }
                }
                break;
            default:
                return false;
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the view model variable id; any other id returns false.
        if (4 == variableId) {
            this.setViewModel((AudioPlayerViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every data mask, so a new view model re-reads and re-registers all five
            // LiveData values.
            this.dirtyFlags |= 32L;
        }
        // Tells observers of this binding that its view model variable, id 4, changed.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        // seekGroup and circle are found by id into slots 6 and 7.
        viewIdMap.put(R.id.seekGroup, 6);
        viewIdMap.put(R.id.circle, 7);
    }
}
