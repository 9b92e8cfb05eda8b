/*
 * Binds the tracking settings screen to a TrackingSettingsViewModel, where eight observed LiveData
 * values drive a switch, several texts, icon and layout visibility, a progress bar and the
 * clickability of the tracking row. Each LiveData is registered as local field 0 to 7. A change to
 * field n sets dirty bit 1<<n, a new view model sets 256 and invalidateAll sets 512, and
 * executeBindings updates only the views whose mask overlaps the flags it takes. The binding
 * implements both adapter callbacks itself: onItemClick launches a track upload and onItemChecked
 * writes the battery optimization setting.
 */
package app.databinding2;

import app.encoding.ViewModelScopeKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.CheckedChangeAdapter;
import app.callback.CheckedChangeAdapter.CheckedChangeCallback;
import app.callback.ClickAdapter;
import app.callback.ClickAdapter.ClickCallback;
import app.editing.CoroutineLauncher;
import app.profile.TrackingSettingsViewModel;
import app.profile.UploadTracksCoroutine;
import app.settings3.SettingsRepository;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.esri.fieldmaps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import app.util2.ContextUtils;
public final class TrackingSettingsBinding extends BaseTrackingBinding implements ClickCallback, CheckedChangeCallback {
    /**
     * Click adapter for the tracking row, created with source id 2; it is reattached in
     * executeBindings whenever canUpload is re-read.
     */
    public final ClickAdapter trackListener;
    /**
     * Checked-change adapter with source id 1, attached to enableUploadingSwitch only on a full
     * invalidation.
     */
    public final CheckedChangeAdapter batteryListener;
    public final ConstraintLayout batteryOptimizationLayout;
    public final ConstraintLayout trackingOptionLayout;
    public final ProgressBar loadingProgress;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 512, a bit
     * that every view mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.divider, 12);
        viewIdMap.put(R.id.batteryOptimizationGroup, 13);
        viewIdMap.put(R.id.batteryOptimizationTitle, 14);
        viewIdMap.put(R.id.lastKnownLocationTitle, 15);
        viewIdMap.put(R.id.tracksSectionHeader, 16);
    }

    public TrackingSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // Seventeen slots, with indexes 12 to 16 filled from the ids in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIdMap));
    }

    // Takes the views mapped from the layout so they can be handed to the base class.
    private TrackingSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The base class receives the views by slot index, so this argument order must match the
        // layout's indexes; batteryOptimizationLayout, trackingOptionLayout and loadingProgress
        // are kept only in this class.
        super(bindingComponent, view, (MaterialTextView) views[2], (SwitchMaterial) views[3], (View) views[12],
                (LinearLayout) views[4], (MaterialTextView) views[5], (Toolbar) views[1], (ImageView) views[8],
                (MaterialTextView) views[11], (MaterialTextView) views[10]);
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.detailsDescription.setTag(null);
        this.enableUploadingSwitch.setTag(null);
        this.lastKnownLocationDetails.setTag(null);
        this.lastKnownLocationText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.batteryOptimizationLayout = (ConstraintLayout) views[6];
        this.batteryOptimizationLayout.setTag(null);
        this.trackingOptionLayout = (ConstraintLayout) views[7];
        this.trackingOptionLayout.setTag(null);
        this.loadingProgress = (ProgressBar) views[9];
        this.loadingProgress.setTag(null);
        this.profileToolbar.setTag(null);
        this.uploadIcon.setTag(null);
        this.uploadLastText.setTag(null);
        this.uploadLocationsText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can later be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Both adapters are built before invalidateAll, because the first executeBindings attaches
        // them to the tracking row and the switch.
        this.trackListener = new ClickAdapter(this, 2);
        this.batteryListener = new CheckedChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(TrackingSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 is in every view mask except the listener-only 512, so a new view model
            // re-reads all values without reattaching the switch listener.
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false so the caller knows
        // nothing was set.
        if (4 == variableId) {
            setViewModel((TrackingSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered with that index in executeBindings: 0
        // canUpload, 1 hasNoSource, 2 autoUploadEnabled, 3 alertsEnabled, 4 uploadEnabled, 5
        // lastKnownLocationSubtitle, 6 uploadButtonTitle, 7 lastUploadText. A fieldId of 0 sets
        // bit 1<<n and asks for a rebind; other fieldIds and unknown local fields are ignored.
        boolean rebindingNeeded = true;
        switch (localFieldId) {
            case 0:
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 1:
                LiveData liveData1 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 2:
                LiveData liveData2 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 3:
                LiveData liveData3 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 4:
                LiveData liveData4 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 5:
                LiveData liveData5 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 6:
                LiveData liveData6 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            case 7:
                LiveData liveData7 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    rebindingNeeded = false;
                }
                return rebindingNeeded;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and leads to another rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackingSettingsViewModel viewModel = this.viewModel;
        // These defaults only reach a view when that view's mask below matches, since the updates
        // at the end check the same masks.
        boolean canUploadValue = false;
        int canUploadVisibility = 0;
        boolean hasNoSourceValue = false;
        int titleResIdValue = 0;
        int subtitleResIdValue = 0;
        boolean autoUploadEnabledValue = false;
        int alertsVisibility = 0;
        boolean uploadEnabledValue = false;
        String lastKnownLocationSubtitle = null;
        int lastKnownLocationVisibility = 0;
        int uploadButtonTitleValue = 0;
        String lastUploadTextValue = null;
        int lastUploadTextVisibility = 0;
        // 1023 covers every source bit, 0 to 9.
        if ((1023 & dirtyFlags) != 0) {
            // Each mask is 512|256 plus one value's own bit: 769 adds 1 for canUpload, 770 adds 2,
            // 772 adds 4, 776 adds 8, 784 adds 16, 800 adds 32, 832 adds 64 and 896 adds 128.
            if ((dirtyFlags & 769) != 0) {
                LiveData canUpload = viewModel != null ? viewModel.canUpload : null;
                // Registering under id 0 is what routes later canUpload changes to onFieldChange;
                // with no view model, null is passed.
                updateLiveDataRegistration(0, canUpload);
                // safeUnbox turns a null or unset value into false, which hides the upload icon (8
                // is GONE) and makes the tracking row unclickable.
                canUploadValue = ViewDataBinding.safeUnbox(canUpload != null ? (Boolean) canUpload.getValue() : null);
                if ((dirtyFlags & 769) != 0) {
                    if (canUploadValue) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                canUploadVisibility = canUploadValue ? 0 : 8;
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData hasNoSource = viewModel != null ? viewModel.hasNoSource : null;
                updateLiveDataRegistration(1, hasNoSource);
                hasNoSourceValue = ViewDataBinding.safeUnbox(hasNoSource != null ? (Boolean) hasNoSource.getValue() : null);
            }
            if ((dirtyFlags & 768) != 0) {
                if (viewModel != null) {
                    // titleResId and subtitleResId are plain fields, not LiveData, so they refresh
                    // only on a new view model or a full invalidation (mask 768); with no view
                    // model both stay 0.
                    titleResIdValue = viewModel.titleResId;
                    subtitleResIdValue = viewModel.subtitleResId;
                }
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData autoUploadEnabled = viewModel != null ? viewModel.autoUploadEnabled : null;
                updateLiveDataRegistration(2, autoUploadEnabled);
                autoUploadEnabledValue = ViewDataBinding.safeUnbox(autoUploadEnabled != null ? (Boolean) autoUploadEnabled.getValue() : null);
                if ((dirtyFlags & 772) != 0) {
                    if (autoUploadEnabledValue) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
            }
            if ((dirtyFlags & 776) != 0) {
                LiveData alertsEnabled = viewModel != null ? viewModel.alertsEnabled : null;
                updateLiveDataRegistration(3, alertsEnabled);
                // A null alertsEnabled value unboxes to false, so batteryOptimizationLayout is
                // GONE until the value is true.
                boolean alertsEnabledValue = ViewDataBinding.safeUnbox(alertsEnabled != null ? (Boolean) alertsEnabled.getValue() : null);
                if ((dirtyFlags & 776) != 0) {
                    if (alertsEnabledValue) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                alertsVisibility = alertsEnabledValue ? 0 : 8;
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData uploadEnabled = viewModel != null ? viewModel.uploadEnabled : null;
                updateLiveDataRegistration(4, uploadEnabled);
                uploadEnabledValue = ViewDataBinding.safeUnbox(uploadEnabled != null ? (Boolean) uploadEnabled.getValue() : null);
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData lastKnownLocationSubtitle$1 = viewModel != null ? viewModel.lastKnownLocationSubtitle : null;
                updateLiveDataRegistration(5, lastKnownLocationSubtitle$1);
                if (lastKnownLocationSubtitle$1 != null) {
                    lastKnownLocationSubtitle = (String) lastKnownLocationSubtitle$1.getValue();
                }
                // Visibility depends only on null, so an empty subtitle still shows
                // lastKnownLocationDetails.
                boolean hasSubtitle = lastKnownLocationSubtitle != null;
                if ((dirtyFlags & 800) != 0) {
                    if (hasSubtitle) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                lastKnownLocationVisibility = hasSubtitle ? 0 : 8;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData uploadButtonTitle = viewModel != null ? viewModel.uploadButtonTitle : null;
                updateLiveDataRegistration(6, uploadButtonTitle);
                uploadButtonTitleValue = ViewDataBinding.safeUnbox(uploadButtonTitle != null ? (Integer) uploadButtonTitle.getValue() : null);
            }
            if ((dirtyFlags & 896) != 0) {
                LiveData lastUploadText = viewModel != null ? viewModel.lastUploadText : null;
                updateLiveDataRegistration(7, lastUploadText);
                lastUploadTextValue = lastUploadText != null ? (String) lastUploadText.getValue() : null;
                // Null counts as not empty, so the text stays visible; only an empty string gives
                // true and visibility 8.
                boolean lastUploadTextEmpty = lastUploadTextValue != null ? lastUploadTextValue.isEmpty() : false;
                if ((dirtyFlags & 896) != 0) {
                    if (lastUploadTextEmpty) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                lastUploadTextVisibility = lastUploadTextEmpty ? 8 : 0;
            }
        }
        boolean showProgress = false;
        int progressVisibility = 0;
        if ((524288 & dirtyFlags) != 0) {
            // Bit 524288 is set just above only when autoUploadEnabledValue is true, so this
            // assignment yields true.
            showProgress = autoUploadEnabledValue;
        }
        // The upshot is that loadingProgress is VISIBLE while auto upload is enabled and GONE
        // otherwise.
        if ((dirtyFlags & 772) != 0) {
            if (!autoUploadEnabledValue) {
                showProgress = false;
            }
            if ((dirtyFlags & 772) != 0) {
                dirtyFlags |= showProgress ? 32768L : 16384L;
            }
            progressVisibility = showProgress ? 0 : 8;
        }
        // Both values are string resource ids applied together whenever mask 768 matches.
        if ((dirtyFlags & 768) != 0) {
            this.detailsDescription.setText(subtitleResIdValue);
            this.profileToolbar.setTitle(titleResIdValue);
        }
        if ((784 & dirtyFlags) != 0) {
            // The checked state follows uploadEnabled while the enabled state below follows
            // hasNoSource; each is refreshed only by its own mask.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableUploadingSwitch, uploadEnabledValue);
        }
        if ((770 & dirtyFlags) != 0) {
            this.enableUploadingSwitch.setEnabled(hasNoSourceValue);
        }
        if ((dirtyFlags & 512) != 0) {
            // Mask 512 alone means the listener is attached only after invalidateAll, including
            // the constructor's call.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enableUploadingSwitch, this.batteryListener, null);
        }
        if ((800 & dirtyFlags) != 0) {
            this.lastKnownLocationDetails.setVisibility(lastKnownLocationVisibility);
            TextViewBindingAdapter.setText(this.lastKnownLocationText, lastKnownLocationSubtitle);
        }
        if ((776 & dirtyFlags) != 0) {
            this.batteryOptimizationLayout.setVisibility(alertsVisibility);
        }
        if ((769 & dirtyFlags) != 0) {
            // setOnClick also sets clickability, so the row accepts taps only while canUpload is
            // true, and the upload icon shows under the same condition.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.trackingOptionLayout, this.trackListener, canUploadValue);
            this.uploadIcon.setVisibility(canUploadVisibility);
        }
        if ((772 & dirtyFlags) != 0) {
            // Runs only under mask 772, so the progress bar follows autoUploadEnabled changes and
            // nothing else.
            this.loadingProgress.setVisibility(progressVisibility);
        }
        if ((896 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.uploadLastText, lastUploadTextValue);
            this.uploadLastText.setVisibility(lastUploadTextVisibility);
        }
        if ((dirtyFlags & 832) != 0) {
            // uploadButtonTitle holds a string resource id, so the text is set through the
            // resource overload of setText.
            this.uploadLocationsText.setText(uploadButtonTitleValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Because 512 is part of every mask, the next executeBindings refreshes every view and
            // attaches the switch listener.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        TrackingSettingsViewModel viewModel = this.viewModel;
        // With no view model the click does nothing; sourceId is not read because trackListener is
        // the only click adapter this binding creates.
        if (viewModel != null) {
            UploadTracksCoroutine uploadTracks = new UploadTracksCoroutine(viewModel);
            // The upload is handed to CoroutineLauncher in the view model's user scope instead of
            // running in this method.
            CoroutineLauncher.launch(viewModel.user.scope, null, null, (scope, continuation) -> uploadTracks.run(continuation), 3);
        }
    }

    @Override
    public final void onItemChecked(int sourceId, boolean isChecking) {
        TrackingSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Any value for the useGooglePlayServices restriction makes the toggle a no-op,
            // leaving the stored setting unchanged.
            if (app.extensions.ContextUtilsKt.getRestrictionFlag(app.extensions.ContextUtilsKt.getRestrictionsManager(ContextUtils.getContext(viewModel)), "useGooglePlayServices") != null) {
                return;
            }
            SettingsRepository repository = viewModel.repository;
            // The setting is written only when the new state differs from the stored one and
            // hasGooglePlayServices is null, so a callback repeating the stored value causes no
            // write.
            if (isChecking != ((Boolean) repository.trackingBatteryOptimizationEnabledState.getValue()).booleanValue()
                    && (repository.hasGooglePlayServices == null)) {
                repository.trackingBatteryOptimizationEnabled.getValue(repository, SettingsRepository.PROPERTIES[22]).setValue(Boolean.valueOf(isChecking));
            }
        }
    }
}
