/*
 * Binds a dialog layout to a LinearUnitViewModel in both directions: a switch follows
 * unitsEnabled, a spinner shows unitNames at selectedUnitIndex, and a text input shows
 * distanceText. The constructor locates the views, hands them to the base binding and calls
 * invalidateAll to schedule the first pass. setViewModel and onFieldChange record what changed as
 * bits in pendingFlags. executeBindings consumes those bits and pushes only the affected model
 * values into the views. The three inverse listeners, attached on a full pass, carry user edits
 * back into the view model.
 */
package app.databinding2;

import app.ui.ViewBindingAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.LinearUnitViewModel;

import com.esri.fieldmaps.R;

public final class AccuracyDialogBinding extends app.databinding2.SetupBindingBase {
    /**
     * Places the views that have no bound values at slots 4 to 10 of the array mapBindings
     * returns. Slots 0 to 3 hold the root layout and the three bound views, as the casts in the
     * private constructor show.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Copies the switch state into unitsEnabled, and drops the edit when there is no view model or
     * no LiveData. setValue then reaches onFieldChange as field 1, and the next pass calls
     * setChecked with the value the switch already has.
     */
    public final androidx.databinding.InverseBindingListener switchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = AccuracyDialogBinding.this.enabledSwitch.isChecked();
            LinearUnitViewModel viewModel = AccuracyDialogBinding.this.viewModel;
            boolean assign = false;
            // The conditional is a plain null check, since assign is always false.
            if ((viewModel != null ? true : assign)) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData = viewModel.unitsEnabled;
                if ((liveData != null ? true : assign)) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * Stores the spinner position in selectedUnitIndex, which is a plain field, so no observer is
     * notified and no rebind follows this write.
     */
    public final androidx.databinding.InverseBindingListener spinnerSelectionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            int position = AccuracyDialogBinding.this.portSpinner.getSelectedItemPosition();
            LinearUnitViewModel viewModel = AccuracyDialogBinding.this.viewModel;
            boolean assign = false;
            if ((viewModel != null ? true : assign)) {
                viewModel.selectedUnitIndex = position;
            }
        }
    };
    public final androidx.databinding.InverseBindingListener accuracyTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the text input as a String and stores it in distanceText when both a view
            // model and its LiveData are present.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AccuracyDialogBinding.this.hostInput);
            LinearUnitViewModel viewModel = AccuracyDialogBinding.this.viewModel;
            boolean assign = false;
            if ((viewModel != null ? true : assign)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.distanceText;
                if ((liveData != null ? true : assign)) {
                    liveData.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 8 before any
     * pass runs.
     */
    public long pendingFlags = -1L;

    static {
        AccuracyDialogBinding.sViewsWithIds.put(R.id.body_content, 4);
        AccuracyDialogBinding.sViewsWithIds.put(R.id.accuracyTitle, 5);
        AccuracyDialogBinding.sViewsWithIds.put(R.id.accuracyMessage, 6);
        AccuracyDialogBinding.sViewsWithIds.put(R.id.ninetyFivePercentLabel, 7);
        AccuracyDialogBinding.sViewsWithIds.put(R.id.buttons, 8);
        AccuracyDialogBinding.sViewsWithIds.put(R.id.okButton, 9);
        AccuracyDialogBinding.sViewsWithIds.put(R.id.cancelButton, 10);
    }

    public AccuracyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the returned array, matching indexes 0 to 10 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts) null, AccuracyDialogBinding.sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private AccuracyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the cancel button (10), switch (3), OK button (9), spinner (2) and text input (1)
        // to the base binding.
        super(bindingComponent, root, (android.widget.Button) bindings[10], (android.widget.Switch) bindings[3], (android.widget.Button) bindings[9], (android.widget.Spinner) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[1]);
        android.widget.TextView accuracyMessage = (android.widget.TextView) bindings[6];
        android.widget.TextView accuracyTitle = (android.widget.TextView) bindings[5];
        androidx.constraintlayout.widget.ConstraintLayout bodyContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        androidx.constraintlayout.widget.ConstraintLayout buttons = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        android.widget.TextView ninetyFivePercentLabel = (android.widget.TextView) bindings[7];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.enabledSwitch.setTag(null);
        this.portSpinner.setTag(null);
        this.hostInput.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds the root view find this
        // binding again.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass with only the full-refresh bit 8 set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and reset happen under the lock. A change reported during the pass then
            // sets fresh bits for another pass instead of being cleared by this one.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        LinearUnitViewModel viewModel1 = this.viewModel;
        java.lang.String distanceTextCurrent = null;
        int selectedUnitIndex = 0;
        java.util.ArrayList unitNamesCurrent = null;
        boolean unitsEnabled = false;
        // Bits: 1 means distanceText changed, 2 means unitsEnabled changed, 4 means the view model
        // was replaced, and 8 means a full refresh; 15 is any of them.
        if ((flags & 15L) != 0L) {
            // 13 is 8|4|1. Re-registering field 0 on each such pass moves the observer to whatever
            // LiveData the current view model holds.
            if ((flags & 13L) != 0L) {
                androidx.lifecycle.MutableLiveData distanceText = viewModel1 != null ? viewModel1.distanceText : null;
                this.updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) distanceText);
                if (distanceText != null) {
                    distanceTextCurrent = (java.lang.String) distanceText.getValue();
                }
            }
            // 12 is 8|4. unitNames and selectedUnitIndex are not observed, so they are read only
            // when the view model is replaced or on a full refresh. With no view model, the
            // spinner gets null entries and index 0.
            if ((flags & 12L) != 0L) {
                if (viewModel1 != null) {
                    selectedUnitIndex = viewModel1.selectedUnitIndex;
                    unitNamesCurrent = viewModel1.unitNames;
                }
            }
            if ((flags & 14L) != 0L) {
                androidx.lifecycle.MutableLiveData isSupported = viewModel1 != null ? viewModel1.unitsEnabled : null;
                this.updateLiveDataRegistration(1, (androidx.lifecycle.LiveData) isSupported);
                // safeUnbox turns a missing or null value into false.
                unitsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isSupported != null ? (Boolean) isSupported.getValue() : null);
            }
        }
        if ((flags & 14L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, unitsEnabled);
        }
        if ((flags & 8L) != 0L) {
            // Listeners are attached only on a full refresh, so a new view model reuses them; each
            // listener reads this.viewModel at the time of the edit.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.switchCheckedListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.portSpinner, null, null, this.spinnerSelectionListener);
            ViewBindingAdapters.disableSelectionMenu(this.hostInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hostInput, null, null, null, this.accuracyTextListener);
        }
        if ((flags & 12L) != 0L) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.portSpinner, unitNamesCurrent);
            android.widget.AdapterView spinner = this.portSpinner;
            // Calling setSelection only when the positions differ avoids a selection event when
            // the spinner already shows the model's index.
            if (spinner.getSelectedItemPosition() != selectedUnitIndex) {
                spinner.setSelection(selectedUnitIndex);
            }
        }
        if ((flags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostInput, distanceTextCurrent);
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
            // Assigns rather than ORs, since bit 8 alone already selects every update in
            // executeBindings.
            this.pendingFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        androidx.lifecycle.MutableLiveData localData;
        switch (localFieldId) {
            case 0:
                localData = (androidx.lifecycle.MutableLiveData<java.lang.String>) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                localData = (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) data;
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2L;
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
            // Only variable id 4 is accepted; any other id returns false and changes nothing.
            case 4:
                this.setViewModel((LinearUnitViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LinearUnitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 refreshes every block except the listener setup under bit 8.
            this.pendingFlags |= 4L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

}
