/*
 * Binds a TwoMinuteDurationViewModel to a tracking settings screen: its pending LiveData shows or
 * hides a progress bar, and its showTwoMinuteDurationOutput LiveData sets offlineSwitch. Two click
 * adapters and one checked-change adapter route user actions into onItemClick and onItemChecked,
 * which write to the model. Changes to the two observed LiveData arrive through onFieldChange as
 * bits 0x1 and 0x2; a new model sets 0x4 and a full invalidation sets 0x8, and executeBindings
 * reruns only the sections whose masks those bits hit. Clearing tracks sets pending to true before
 * the work starts, so the progress bar appears and further taps are ignored while it stays true.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import android.view.View;

import com.esri.fieldmaps.R;

public final class TrackingOptionsBinding extends ToolbarSwitchBinding implements app.callback.ClickAdapter.ClickCallback, app.callback.CheckedChangeAdapter.CheckedChangeCallback {
    /**
     * 0x1 is pending, 0x2 is showTwoMinuteDurationOutput, 0x4 is a new model and 0x8 is a full
     * rebind; 0x10 and 0x20 are set only on the local copy in executeBindings.
     */
    public long dirtyFlags = -1L;

    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Source id 1, attached to footerLayout; a tap inverts the two-minute setting.
     */
    public final app.callback.ClickAdapter durationClickListener;

    /**
     * Source id 3, attached to contentLayout; a tap starts clearing tracks.
     */
    public final app.callback.ClickAdapter tracksClickListener;

    /**
     * Source id 2, attached to offlineSwitch; onItemChecked does not look at the id.
     */
    public final app.callback.CheckedChangeAdapter switchListener;

    public TrackingOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has 12 slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TrackingOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
                );
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.footerLayout.setTag(null);
        this.offlineSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapters are created before invalidateAll because the first executeBindings attaches
        // them.
        this.tracksClickListener = new app.callback.ClickAdapter(this, 3);
        this.switchListener = new app.callback.CheckedChangeAdapter(this, 2);
        this.durationClickListener = new app.callback.ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches 0xf, 0xd and 0xe, so the first pass sets the listeners, the
                // progress bar and the switch.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((app.profile.TwoMinuteDurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable app.profile.TwoMinuteDurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model makes both LiveData be read and
            // registered again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the indexes used with updateLiveDataRegistration below; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPending((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTwoMinuteDurationOutput((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, sets bit 0x1 and reports the binding dirty.
     */
    private boolean onChangeViewModelPending(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTwoMinuteDurationOutput(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTwoMinuteDurationOutput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.profile.TwoMinuteDurationViewModel viewModel = mViewModel;
        boolean viewModelShowTwoMinuteDurationOutputValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPending = null;
        int progressBarAndroidVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTwoMinuteDurationOutput = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new model or a change in pending.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pending
                        ViewModelPending = viewModel.pending;
                    }
                    // Registering null when there is no model drops the old observer, so the old
                    // model's pending no longer triggers rebinds.
                    updateLiveDataRegistration(0, ViewModelPending);
                    boolean viewModelPendingValue = androidx.databinding.ViewDataBinding.safeUnbox(((ViewModelPending != null) ? ViewModelPending.getValue() : null));
                    if (viewModelPendingValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    // the progress bar is only shown while an operation is pending
                    progressBarAndroidVisibility = viewModelPendingValue ? View.VISIBLE : View.INVISIBLE;
                }
                // 0xe is 0x8 | 0x4 | 0x2: a full rebind, a new model or a change in the two-minute
                // output.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showTwoMinuteDurationOutput
                        ViewModelShowTwoMinuteDurationOutput = viewModel.showTwoMinuteDurationOutput;
                    }
                    updateLiveDataRegistration(1, ViewModelShowTwoMinuteDurationOutput);
                    // A null LiveData or a null value unboxes to false, which leaves the switch
                    // unchecked.
                    viewModelShowTwoMinuteDurationOutputValue = androidx.databinding.ViewDataBinding.safeUnbox(((ViewModelShowTwoMinuteDurationOutput != null) ? ViewModelShowTwoMinuteDurationOutput.getValue() : null));
                }
        }
        // Listeners are attached only on a full invalidation; with a null InverseBindingListener,
        // the switch's state reaches the model only through switchListener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentLayout.setOnClickListener(this.tracksClickListener);
            this.footerLayout.setOnClickListener(this.durationClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.offlineSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)this.switchListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarAndroidVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setChecked changes the switch only when the value differs, and when it does, the
            // switch's listener calls onItemChecked with the value just read.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineSwitch, viewModelShowTwoMinuteDurationOutputValue);
        }
    }

    @Override
    public final void onItemClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        app.profile.TwoMinuteDurationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.showTwoMinuteDurationOutput
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTwoMinuteDurationOutput = null;

            // sourceId matches the id given to the ClickAdapter that was tapped; id 2 never
            // reaches here because it belongs to the checked-change adapter.
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // viewModel.showTwoMinuteDurationOutput
                        viewModelShowTwoMinuteDurationOutput = viewModel.showTwoMinuteDurationOutput;

                        // If the LiveData reference itself is null, the tap does nothing.
                        if (viewModelShowTwoMinuteDurationOutput != null) {
                            // viewModel.setShowTwoMinuteDuration(!viewModel.showTwoMinuteDurationOutput.getValue())
                            viewModel.setShowTwoMinuteDuration(!(viewModelShowTwoMinuteDurationOutput.getValue()));
                        }
                    }
                    break;
                }
                case 3: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // start clearing the tracks unless a clear is already pending
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPending = viewModel.pending;
                        java.lang.Object viewModelPendingValue = viewModelPending.getValue();
                        // areEqual treats null and false alike, so only an explicit TRUE blocks a
                        // new clear.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(viewModelPendingValue, java.lang.Boolean.TRUE)) {
                            com.esri.account.User user = app.account.UserService.getCurrentUser();
                            // Without a current user nothing happens and pending keeps its value.
                            if (user != null) {
                                // Setting pending first means a second tap during the run sees
                                // TRUE, and the observed change shows the progress bar.
                                viewModelPending.setValue(java.lang.Boolean.TRUE);
                                app.profile.ClearTrackDataCoroutine clearTrackData = new app.profile.ClearTrackDataCoroutine(user, viewModel);
                                // The clearing work runs in the user's scope, and
                                // ClearTrackDataCoroutine is given both the user and the model.
                                app.editing.CoroutineLauncher.launch(user.scope, null, null, (scope, continuation) -> clearTrackData.run(continuation), 3);
                            }
                        }
                    }
                    break;
                }
            }
    }
    /**
     * Any checked change writes the new state to the model when one is set.
     */
    @Override
    public final void onItemChecked(int sourceId, boolean callbackArg_) {
        // localize variables for thread safety
        // viewModel
        app.profile.TwoMinuteDurationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.setShowTwoMinuteDuration(callbackArg_)
            viewModel.setShowTwoMinuteDuration(callbackArg_);
        }
    }

    static {
        // Each id takes one slot from 5 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_separator, 7);
        sViewsWithIds.put(R.id.two_minute_duration_text_container, 8);
        sViewsWithIds.put(R.id.two_minute_duration_title, 9);
        sViewsWithIds.put(R.id.clear_tracks_text_container, 10);
        sViewsWithIds.put(R.id.clear_tracks_title, 11);
    }
}
