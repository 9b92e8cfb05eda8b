/*
 * Binds a settings row to a TrackMyLocationViewModel: two switches, a title text and an icon. Six
 * LiveData values are observed as fields 0 to 5, and onFieldChange maps each to one bit of
 * pendingFlags; setVariable adds bit 64 and invalidateAll sets bit 128. executeBindings then reads
 * only the values whose bits are set. Which switch is visible depends on sharingEnabled, and both
 * switches are enabled only while the view model is neither upgrading nor paused. Checking either
 * switch goes through a CheckedChangeAdapter to onItemChecked, which posts the new state to
 * trackingToggleEvent.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

public final class TrackingItemBinding extends app.databinding.SettingsRowBinding implements app.callback.CheckedChangeAdapter.CheckedChangeCallback {
    /**
     * Places the unbound text, guideline and separator at slots 5, 6 and 7. Slots 0 to 4 hold the
     * root and the four views whose tags the private constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long pendingFlags = -1L;
    /**
     * Uses callback id CHANGE_TRACKING and is attached to the primary switch in executeBindings.
     */
    public final app.callback.CheckedChangeAdapter onTrackingChange;
    /**
     * Uses callback id CHANGE_SWITCH and is attached to the secondary switch in executeBindings.
     */
    public final app.callback.CheckedChangeAdapter onSwitchChange;

    static {
        TrackingItemBinding.sViewsWithIds.put(R.id.track_location_text, 5);
        TrackingItemBinding.sViewsWithIds.put(R.id.subtitle_guide, 6);
        TrackingItemBinding.sViewsWithIds.put(R.id.bottom_separator, 7);
    }

    public TrackingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, TrackingItemBinding.sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private TrackingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[7], (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[1], (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]);
        ((com.google.android.material.switchmaterial.SwitchMaterial) this.primarySwitch).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.TextView) this.titleText).setTag(null);
        this.iconView.setTag(null);
        ((com.google.android.material.switchmaterial.SwitchMaterial) this.secondarySwitch).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapters are created after the views are stored and before invalidateAll, so the
        // first pass can attach them.
        this.onTrackingChange = new app.callback.CheckedChangeAdapter(this, CHANGE_TRACKING);
        this.onSwitchChange = new app.callback.CheckedChangeAdapter(this, CHANGE_SWITCH);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means changes reported during this pass set new
            // bits for a following pass.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        app.quavefen.TrackMyLocationViewModel viewModel1 = (app.quavefen.TrackMyLocationViewModel) this.viewModel;
        boolean switchesEnabled = true;
        boolean isUpgradingValueNot = false;
        int secondarySwitchVisibility = 0;
        int primarySwitchVisibility = 0;
        boolean isTrackingChecked = false;
        android.graphics.drawable.Drawable imageDrawableCurrent = null;
        java.lang.String sharingSummaryCurrent = null;
        int titleTextVisibility = 0;
        // Bits: 1 isUpgrading, 2 isPaused, 4 sharingEnabled, 8 the value read as isTracking, 16
        // inProgressText, 32 sharingSummary, 64 view model replaced, 128 full refresh; 255 is any
        // of them. Each mask below is 128|64 plus the bit of the value it reads, for example 196
        // for sharingEnabled.
        if ((flags & 255L) != 0L) {
            // 195 is 128|64|2|1, so a change of isPaused also rereads isUpgrading, because the
            // enabled state needs both values.
            if ((flags & 195L) != 0L) {
                androidx.lifecycle.LiveData isUpgrading = viewModel1 != null ? viewModel1.isUpgrading : null;
                this.updateLiveDataRegistration(0, isUpgrading);
                isUpgradingValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(isUpgrading != null ? (Boolean) isUpgrading.getValue() : null);
                if ((flags & 195L) != 0L) {
                    // When the view model is not upgrading, bit 2048 is added to this pass's local
                    // copy of flags. That bit decides below whether isPaused is read.
                    if (isUpgradingValueNot) {
                        flags |= 2048;
                    } else {
                        flags |= 1024;
                    }
                }

            }
            if ((flags & 196L) != 0L) {
                androidx.lifecycle.LiveData sharingEnabled = viewModel1 != null ? viewModel1.sharingEnabled : null;
                this.updateLiveDataRegistration(2, sharingEnabled);
                boolean safeUnboxSharingEnabl = androidx.databinding.ViewDataBinding.safeUnbox(sharingEnabled != null ? (Boolean) sharingEnabled.getValue() : null);
                if ((flags & 196L) != 0L) {
                    if (safeUnboxSharingEnabl) {
                        flags |= 512;
                        flags |= 8192;
                    } else {
                        flags |= 256;
                        flags |= 4096;
                    }
                }

                // Example: sharingEnabled true shows the primary switch and hides the secondary
                // one, while false or null does the reverse. Only one switch is visible at a time.
                secondarySwitchVisibility = safeUnboxSharingEnabl ? android.view.View.GONE : android.view.View.VISIBLE;
                primarySwitchVisibility = safeUnboxSharingEnabl ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((flags & 200L) != 0L) {
                androidx.lifecycle.LiveData isTracking = viewModel1 != null ? viewModel1.sharingEnabled : null;
                this.updateLiveDataRegistration(3, isTracking);
                // The value read here sets the checked state of both switches; a null or missing
                // value gives unchecked.
                isTrackingChecked = androidx.databinding.ViewDataBinding.safeUnbox(isTracking != null ? (Boolean) isTracking.getValue() : null);
            }
            if ((flags & 208L) != 0L) {
                androidx.lifecycle.LiveData inProgressText = viewModel1 != null ? viewModel1.inProgressText : null;
                this.updateLiveDataRegistration(4, inProgressText);
                boolean safeUnboxInProgressText = androidx.databinding.ViewDataBinding.safeUnbox(inProgressText != null ? (Boolean) inProgressText.getValue() : null);
                if ((flags & 208L) != 0L) {
                    if (safeUnboxInProgressText) {
                        flags |= 131072;
                    } else {
                        flags |= 65536;
                    }
                }

                android.content.Context iconViewContext = this.iconView.getContext();
                // inProgressText true selects R.drawable.lkl, and false or null selects
                // R.drawable.tracking. The drawable is resolved with the icon view's own context.
                int drawableLkl = safeUnboxInProgressText ? R.drawable.lkl : R.drawable.tracking;
                imageDrawableCurrent = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconViewContext, drawableLkl);
            }
            if ((flags & 224L) != 0L) {
                androidx.lifecycle.LiveData sharingSummary = viewModel1 != null ? viewModel1.sharingSummary : null;
                this.updateLiveDataRegistration(5, sharingSummary);
                if (sharingSummary != null) {
                    sharingSummaryCurrent = (java.lang.String) sharingSummary.getValue();
                }
                // A null summary hides the title text, but an empty string still shows it.
                boolean sharingSummaryCurrentNull = sharingSummaryCurrent == null;
                if ((flags & 224L) != 0L) {
                    if (sharingSummaryCurrentNull) {
                        flags |= 32768;
                    } else {
                        flags |= 16384;
                    }
                }

                titleTextVisibility = sharingSummaryCurrentNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // The switches are enabled only while not upgrading and not paused.
        if ((flags & 2048L) != 0L) {
            // isPaused is observed only on passes where the view model is not upgrading. Otherwise
            // field 1 is not re-registered on this pass, and the switches stay disabled.
            androidx.lifecycle.LiveData isPaused = viewModel1 != null ? viewModel1.isPaused : null;
            this.updateLiveDataRegistration(1, isPaused);
            if (androidx.databinding.ViewDataBinding.safeUnbox(isPaused != null ? (Boolean) isPaused.getValue() : null)) {
                switchesEnabled = false;
            }
        } else {
            switchesEnabled = false;
        }
        // Example: on a pass triggered only by sharingSummary (bit 32), mask 195 does not match,
        // so switchesEnabled ends false. The enabled state is not applied, because setEnabled runs
        // only under mask 195 below.
        if ((flags & 195L) == 0L || !isUpgradingValueNot) {
            switchesEnabled = false;
        }
        if ((flags & 200L) != 0L) {
            // Both switches share one checked value, so the hidden switch stays in step with the
            // visible one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((com.google.android.material.switchmaterial.SwitchMaterial) this.primarySwitch, isTrackingChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((com.google.android.material.switchmaterial.SwitchMaterial) this.secondarySwitch, isTrackingChecked);
        }
        if ((flags & 195L) != 0L) {
            ((com.google.android.material.switchmaterial.SwitchMaterial) this.primarySwitch).setEnabled(switchesEnabled);
            ((com.google.android.material.switchmaterial.SwitchMaterial) this.secondarySwitch).setEnabled(switchesEnabled);
        }
        if ((flags & 196L) != 0L) {
            ((com.google.android.material.switchmaterial.SwitchMaterial) this.primarySwitch).setVisibility(primarySwitchVisibility);
            ((com.google.android.material.switchmaterial.SwitchMaterial) this.secondarySwitch).setVisibility(secondarySwitchVisibility);
        }
        if ((flags & 128L) != 0L) {
            // Listeners are attached only on a full refresh. Each adapter was given this binding
            // and its own id, which onItemChecked uses to tell them apart.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners((com.google.android.material.switchmaterial.SwitchMaterial) this.primarySwitch, onTrackingChange, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners((com.google.android.material.switchmaterial.SwitchMaterial) this.secondarySwitch, onSwitchChange, null);
        }
        if ((flags & 224L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.titleText, sharingSummaryCurrent);
            ((android.widget.TextView) this.titleText).setVisibility(titleTextVisibility);
        }
        if ((flags & 208L) != 0L) {
            this.iconView.setImageDrawable(imageDrawableCurrent);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone selects every block, including the listener setup.
            this.pendingFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        androidx.lifecycle.LiveData localData;
        switch (localFieldId) {
            case 0:
                localData = (androidx.lifecycle.LiveData<Boolean>) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                localData = (androidx.lifecycle.LiveData<Boolean>) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                localData = (androidx.lifecycle.LiveData<Boolean>) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                localData = (androidx.lifecycle.MediatorLiveData) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                localData = (androidx.lifecycle.LiveData<Boolean>) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                localData = (androidx.lifecycle.MediatorLiveData) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 32L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                // Variable id 2 is the view model. Bit 64 refreshes all value blocks but not the
                // listeners under 128.
                this.viewModel = (app.quavefen.TrackMyLocationViewModel) variable;
                synchronized (this) {
                    this.pendingFlags |= 64L;
                }
                this.notifyPropertyChanged(2);
                this.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void onItemChecked(int checkedId, boolean isChecked) {
        switch (checkedId) {
            case CHANGE_TRACKING: {
                app.quavefen.TrackMyLocationViewModel viewModel = (app.quavefen.TrackMyLocationViewModel) this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    app.editing.CoroutineLauncher.postEvent(viewModel.trackingToggleEvent, isChecked);
                }
            }
            break;
            case CHANGE_SWITCH: {
                app.quavefen.TrackMyLocationViewModel viewModel1 = (app.quavefen.TrackMyLocationViewModel) this.viewModel;
                boolean viewModelNotNull1 = viewModel1 != null;
                if (viewModelNotNull1) {
                    app.editing.CoroutineLauncher.postEvent(viewModel1.trackingToggleEvent, isChecked);
                }
            }
            break;
        }
    }

    /**
     * These ids are passed to the two CheckedChangeAdapter instances and matched in onItemChecked.
     */
    private static final int CHANGE_TRACKING = 2;

    private static final int CHANGE_SWITCH = 1;

}
