/*
 * Binds a sync settings row to a SyncStatusViewModel: an auto-sync switch inside a container, a
 * divider, a spacer, a status title and a tappable error row. The view model and its five observed
 * LiveData values (sync enabled, error detail, cellular allowed, auto-sync-off text and status
 * message) each own one bit in dirtyFlags. Setting the view model, or a change in one of the
 * LiveData values, marks its bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and refreshes only the views those bits feed. Toggling the switch runs
 * SyncSwitchListener, and tapping the container or the error row reaches onItemClick through the
 * two ClickAdapter instances.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.offline.SyncErrorDescription;
import app.sync2.SyncStatusViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SyncSettingsBinding extends SwitchRowBinding implements ClickAdapter.ClickCallback {

    /**
     * Slots 8 to 10 of the eleven mapped views come from these ids; mapBindings fills the lower
     * slots without this table.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.autoSyncTitle, 8);
        viewIdIndex.put(R.id.errorImage, 9);
        viewIdIndex.put(R.id.syncErrorsTitle, 10);
    }


    public final SyncSettingsBinding.SyncSwitchListener syncChangeListener = new SyncSettingsBinding.SyncSwitchListener();
    public final ClickAdapter syncErrorsClickListener;
    public final ClickAdapter autoSyncClickListener;
    public final MaterialTextView syncErrorsText;
    /**
     * Bits: 1 syncEnabled, 2 errorDetail, 4 cellularAllowed, 8 autoSyncOffText, 16 statusMessage;
     * 32 view model replaced; 64 full refresh. The five LiveData bits match registration slots 0
     * to 4.
     */
    public long dirtyFlags = -1L;

    public SyncSettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndex));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private SyncSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Views 1, 3, 4, 5, 6 and 7 go to the base class; view 2 is kept here as the error text
        // and view 0 is the root layout.
        super(bindingComponent, root, (ConstraintLayout) views[1], (SwitchMaterial) views[3], (View) views[6],
                (MaterialTextView) views[7], (View) views[5], (ConstraintLayout) views[4]);

        this.switchContainer.setTag(null);
        this.trackSwitch.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.spacer.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);

        this.syncErrorsText = (MaterialTextView) views[2];
        this.syncErrorsText.setTag(null);

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 route clicks from the switch container and the error row to their branches
        // in onItemClick.
        autoSyncClickListener = new ClickAdapter(this, 1);
        syncErrorsClickListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int syncSeperatorVisibility = 0;
        LiveData<Boolean> syncEnabledLiveData;
        String autoSyncOffTextData = null;
        SyncStatusViewModel viewModel = this.viewModel;
        int syncRootVisibility = 0;
        Boolean cellularAllowed = null;
        LiveData<Boolean> cellularAllowedLiveData;
        boolean isOnlyOnline = false;
        int titleTextVisibility = 0;
        LiveData<?> autoSyncOffTextLiveData;
        String statusMessageData = null;
        LiveData<SyncErrorDescription> errorDetailLiveData;
        LiveData<?> statusMessageLiveData;
        SyncErrorDescription errorDetail = null;
        Boolean syncEnabledValue = null;
        boolean syncEnabled = false;
        int switchContainerVisibility = 0;

        // 127 covers all seven bits. Each inner mask is 96 (view model or full refresh) plus one
        // LiveData bit: 98 error detail, 97 sync enabled, 100 cellular allowed, 104 auto-sync-off
        // text, 112 status message.
        if ((dirtyFlags & 127L) != 0) {

            if ((dirtyFlags & 98L) != 0) {
                if (viewModel != null) {
                    // isOnlyOnline is read only when a view model is present; otherwise it stays
                    // false.
                    isOnlyOnline = viewModel.isOnlineOnly;
                    errorDetailLiveData = viewModel.errorDetail;
                } else {
                    errorDetailLiveData = null;
                }
                updateLiveDataRegistration(1, errorDetailLiveData);

                if ((dirtyFlags & 96L) != 0) {
                    // Bits above 127 are ORed into the local copy to record which branch was
                    // taken. Of these, only 8192, set when isOnlyOnline is false, is read again
                    // below.
                    dirtyFlags |= isOnlyOnline ? 4096L : 2048L;
                }

                if ((dirtyFlags & 98L) != 0) {
                    dirtyFlags |= isOnlyOnline ? 16384L : 8192L;
                }

                // The value is applied to both the container and the divider only when 96 is set:
                // isOnlyOnline false gives 8 (View.GONE) and true gives 0 (View.VISIBLE).
                switchContainerVisibility = ((dirtyFlags & 96L) != 0 && !isOnlyOnline) ? 8 : 0;

                if (errorDetailLiveData != null) {
                    errorDetail = errorDetailLiveData.getValue();
                }

                // A null error, including the case with no view model, hides the error row (8);
                // any error shows it (0).
                boolean noError = (errorDetail == null);

                if ((dirtyFlags & 98L) != 0) {
                    dirtyFlags |= noError ? 256L : 128L;
                }

                syncRootVisibility = noError ? 8 : 0;
            }

            if ((dirtyFlags & 97L) != 0) {
                syncEnabledLiveData = null;
                if (viewModel != null) {
                    syncEnabledLiveData = viewModel.syncEnabled;
                }
                updateLiveDataRegistration(0, syncEnabledLiveData);
                if (syncEnabledLiveData != null) {
                    syncEnabledValue = syncEnabledLiveData.getValue();
                }
                // A null value unboxes to false, so the switch is unchecked when the view model or
                // its value is missing.
                syncEnabled = ViewDataBinding.safeUnbox(syncEnabledValue);
            }

            if ((dirtyFlags & 100L) != 0) {
                cellularAllowedLiveData = null;
                if (viewModel != null) {
                    cellularAllowedLiveData = viewModel.cellularAllowed;
                }
                updateLiveDataRegistration(2, cellularAllowedLiveData);
                if (cellularAllowedLiveData != null) {
                    cellularAllowed = (Boolean) cellularAllowedLiveData.getValue();
                }
                boolean isCellularAllowed = ViewDataBinding.safeUnbox(cellularAllowed);
                if ((dirtyFlags & 100L) != 0) {
                    dirtyFlags |= isCellularAllowed ? 1024L : 512L;
                }
                // The status title gets 8 (hidden) unless cellular use is allowed; a null value
                // counts as not allowed.
                titleTextVisibility = (!isCellularAllowed) ? 8 : 0;
            }

            if ((dirtyFlags & 104L) != 0) {
                autoSyncOffTextLiveData = null;
                if (viewModel != null) {
                    autoSyncOffTextLiveData = viewModel.autoSyncOffText;
                }
                updateLiveDataRegistration(3, autoSyncOffTextLiveData);
                if (autoSyncOffTextLiveData != null) {
                    autoSyncOffTextData = (String) autoSyncOffTextLiveData.getValue();
                }
            }

            if ((dirtyFlags & 112L) != 0) {
                statusMessageLiveData = null;
                if (viewModel != null) {
                    statusMessageLiveData = viewModel.statusMessage;
                }
                updateLiveDataRegistration(4, statusMessageLiveData);
                if (statusMessageLiveData != null) {
                    statusMessageData = (String) statusMessageLiveData.getValue();
                }
            }
        }

        // The separator shows when the map is online only or there is a sync error.
        boolean isBoolVisible = false;

        // Example: with isOnlyOnline false, bit 2 set and an error present, the flag becomes true
        // and the spacer gets 0. With isOnlyOnline false and no error, the flag stays false and
        // the spacer gets 8.
        if (((dirtyFlags & 8192L) != 0) && (errorDetail != null)) {
            isBoolVisible = true;
        }
        if ((dirtyFlags & 98L) != 0) {
            if (isOnlyOnline) {
                isBoolVisible = true;
            }
            if ((dirtyFlags & 98L) != 0) {
                dirtyFlags |= isBoolVisible ? 65536L : 32768L;
            }
            syncSeperatorVisibility = isBoolVisible ? 0 : 8;
        }

        // Listeners are attached only on a full refresh; they stay on the views, so later passes
        // skip this step.
        if ((dirtyFlags & 64L) != 0) {
            this.switchContainer.setOnClickListener(autoSyncClickListener);
            // The switch's checked-change callback runs SyncSwitchListener, which writes the new
            // state into syncEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(trackSwitch, null, syncChangeListener);
            this.rootLayout.setOnClickListener(syncErrorsClickListener);
        }

        if ((dirtyFlags & 96L) != 0) {
            this.switchContainer.setVisibility(switchContainerVisibility);
            this.divider.setVisibility(switchContainerVisibility);
        }

        if ((dirtyFlags & 97L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(trackSwitch, syncEnabled);
        }

        if ((dirtyFlags & 98L) != 0) {
            this.spacer.setVisibility(syncSeperatorVisibility);
            this.rootLayout.setVisibility(syncRootVisibility);
        }

        if ((dirtyFlags & 112L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, statusMessageData);
        }

        if ((dirtyFlags & 100L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }

        if ((dirtyFlags & 104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(syncErrorsText, autoSyncOffTextData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets the flags to 64 alone; every section mask includes 64, so the next pass reads all
        // inputs, attaches the listeners and updates every view.
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        // Field ids equal the registration slots used in executeBindings; each handler ORs in bit
        // 1, 2, 4, 8 or 16 for slot 0 to 4.
        switch (localFieldId) {
            case 0 :
                return this.onChangeSyncEnabled(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
            case 1 :
                return this.onChangeErrorDetail(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
            case 2 :
                return this.onChangeCellularAllowed(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
            case 3 :
                return this.onChangeAutoSyncOffText(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
            case 4 :
                return this.onChangeStatusMessage(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
        }
        return false;
    }

    private boolean onChangeSyncEnabled(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        // Only property id 0 counts; returning true makes the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeErrorDetail(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCellularAllowed(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAutoSyncOffText(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeStatusMessage(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Bit 32 makes every section re-read from the new view
        // model and re-register its LiveData.
        if (2 == variableId) {
            this.viewModel = (SyncStatusViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 32;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(View view, int id) {
        boolean newValue = false;
        if (id != 1) {
            if (id == 2) {
                SyncStatusViewModel syncStatusViewModel = this.viewModel;
                if (syncStatusViewModel != null) {
                    // The error row's click only triggers the view model's pending action and
                    // changes no LiveData here.
                    CoroutineLauncher.trigger(syncStatusViewModel.pendingAction);
                    return;
                }
                return;
            }
            return;
        }
        SyncStatusViewModel syncStatusViewModel2 = this.viewModel;
        if (syncStatusViewModel2 != null) {
            androidx.lifecycle.MutableLiveData<Boolean> syncEnabled = syncStatusViewModel2.syncEnabled;
            Boolean bool = syncEnabled.getValue();
            // A current value of null or false becomes true, and true becomes false. The write
            // then sets bit 1, and the next pass updates the switch.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
                newValue = true;
            }
            syncEnabled.setValue(newValue);
        }
    }

    private final class SyncSwitchListener implements androidx.databinding.InverseBindingListener {

        @Override
        public final void onChange() {
            // Copies the switch's state into syncEnabled; without a view model or LiveData nothing
            // is stored.
            boolean isChecked = trackSwitch.isChecked();
            SyncStatusViewModel syncStatusViewModel = viewModel;
            if (syncStatusViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> syncEnabled = syncStatusViewModel.syncEnabled;
                if (syncEnabled == null) {
                    return;
                }
                syncEnabled.setValue(isChecked);
            }
        }
    }

}
