/*
 * Binds a sync panel layout to a SyncViewModel. It pulls twelve views out of the inflated root,
 * watches six LiveData fields of the model and pushes their values into text, visibility, enabled
 * state and tint. Changes go through a bit mask: setProviderState, invalidateAll and the LiveData
 * callbacks routed by onFieldChange each OR a bit into dirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask and refreshes only the views whose bits are
 * set. The add button's click reaches onItemClick, which cancels a running sync, posts an error
 * event, or launches a sync coroutine in the current user's scope.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.UserService;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import app.offline.AutoSyncManager;
import app.sync.SyncManager;
import app.sync2.SyncNowCoroutineKt;
import app.sync2.SyncViewModel;
import app.insets.EdgeToEdgeHelp;

import android.app.Application;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.account.User;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import offline.analytics.OfflineEvent;

import java.util.List;
import java.util.Objects;

/**
 * The binding is also the click callback for its own add button, so the click handler reads the
 * same providerState that drives the views.
 */
public final class EditedFeaturesBinding extends ProviderListBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the ids of views without binding tags to their slot in the bindings array. mapBindings
     * fills the remaining slots, 0 to 6, from the views' own tags.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    /**
     * Constructed with this binding as its callback and the id 1, and installed on the add button
     * only during the first full bind.
     */
    public final ClickAdapter actionListener;
    public final ProgressBar progressBar;
    /**
     * Bits 0x1 to 0x20 mark the six LiveData fields by registration slot, 0x40 a new view model
     * and 0x80 a full rebind. Every read and write of this field happens under this object's lock,
     * and invalidateAll replaces the initial -1 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        // These numbers are indices into the array returned by mapBindings and must match the
        // casts in the private constructor.
        VIEW_INDICES.put(R.id.separator, 7);
        VIEW_INDICES.put(R.id.closeButton, 8);
        VIEW_INDICES.put(R.id.titleTextView, 9);
        VIEW_INDICES.put(R.id.actionButtonLayout, 10);
        VIEW_INDICES.put(R.id.editedFeaturesRecyclerView, 11);
    }

    public EditedFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the length of the bindings array and must cover the highest index used, which is
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_INDICES));
    }
    private EditedFeaturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[2]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialButton) bindings[8]
                , (RecyclerView) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[0]
                );
        // Clearing each tag removes the layout's binding marker from the view; progressBar is
        // assigned here because it is not among the superclass arguments.
        this.addButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.listLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.actionListener = new ClickAdapter(this, 1);
        // The first executeBindings pass must run everything, including the listener and insets
        // setup that only bit 0x80 triggers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because every group mask tested in
                // executeBindings includes 0x80.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a LiveData callback since the last pass, means
            // some view is stale.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id is reported back as not set.
        if (4 == variableId) {
            setProviderState((SyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProviderState(SyncViewModel ViewModel) {
        // The field is written before taking the lock. Bit 0x40 then makes every LiveData group in
        // executeBindings re-read its LiveData from the new model and re-register its observer.
        this.providerState = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own property 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot n sets bit 1 shifted left by n. For example, a change in slot 3 (editedFeatures)
        // sets 0x8, and the list group with mask 0xc8 reruns. Slot 2 is registered with
        // syncButtonEnabled. Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProviderStateSyncNowTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeProviderStateIsSyncing((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeProviderStateShowSubtitle((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 3 :
                return onChangeProviderStateEditedFeatures((LiveData<? extends List<?>>) object, fieldId);
            case 4 :
                return onChangeProviderStateLastSyncText((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeProviderStateSyncButtonColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProviderStateSyncNowTitle(LiveData<String> ProviderStateSyncNowTitle, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; any other id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderStateIsSyncing(LiveData<Boolean> ProviderStateIsSyncing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderStateShowSubtitle(androidx.lifecycle.MediatorLiveData ProviderStateShowSubtitle, int fieldId) {
        // Bit 0x4 reruns both enabled-state groups, masked 0xe4 and 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderStateEditedFeatures(LiveData<? extends List<?>> ProviderStateEditedFeatures, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderStateLastSyncText(LiveData<String> ProviderStateLastSyncText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderStateSyncButtonColor(LiveData<Integer> ProviderStateSyncButtonColor, int fieldId) {
        // Bit 0x20 appears only in mask 0xe4, so a color change re-reads the enabled value before
        // the tint is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the field under the lock means a change that arrives while views are
        // being set lands in a fresh mask and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ProviderStateShowSubtitleProviderStateIsSyncingProviderStateInvertSyncButtonEnabledViewVISIBLEViewGONE = 0;
        boolean ProviderStateInvertSyncButtonEnabled = false;
        Integer providerStateSyncButtonColorGetValue = null;
        String providerStateSyncNowTitleGetValue = null;
        boolean providerStateEditedFeaturesGetValueIsEmpty = false;
        List<?> providerStateEditedFeaturesGetValue = null;
        String providerStateLastSyncTextGetValue = null;
        boolean providerStateIsSyncingGetValue = false;
        int providerStateIsSyncingViewVISIBLEViewGONE = 0;
        int providerStateEditedFeaturesEmptyViewVISIBLEViewGONE = 0;
        SyncViewModel viewModel = this.providerState;
        int buttonTintColor = 0;
        boolean providerStateSyncButtonEnabledGetValue = false;
        LiveData<String> providerStateSyncNowTitle = null;
        LiveData<? extends List<?>> providerStateEditedFeatures = null;
        LiveData<String> providerStateLastSyncText = null;
        LiveData<Boolean> providerStateIsSyncing = null;
        LiveData<Boolean> providerStateSyncButtonEnabled = null;
        LiveData<Integer> providerStateSyncButtonColor = null;
        Integer ProviderStateInvertSyncButtonEnabledProviderStateSyncButtonColorGetValueViewGetColorOnIntColorDownloadButtonDisabled = null;
        int buttonTextColor = 0;
        // 0xff covers all eight base bits; with none set, no LiveData is read and none of the
        // later view writes run.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the title bit 0x1 plus 0x40 and 0x80, so the title is re-read when it
            // changes, when the model is replaced, or when everything is invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ProviderState.syncNowTitle
                        providerStateSyncNowTitle = viewModel.syncNowTitle;
                    }
                    // Called even with null, so that a missing model drops the observer left on
                    // the previous model's LiveData.
                    updateLiveDataRegistration(0, providerStateSyncNowTitle);


                    if (providerStateSyncNowTitle != null) {
                        // read ProviderState.syncNowTitle.getValue()
                        providerStateSyncNowTitleGetValue = providerStateSyncNowTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ProviderState.isSyncing
                        providerStateIsSyncing = viewModel.isSyncing;
                    }
                    updateLiveDataRegistration(1, providerStateIsSyncing);


                    // read ProviderState.isSyncing.getValue()
                    providerStateIsSyncingGetValue = ViewDataBinding.safeUnbox(providerStateIsSyncing != null ? providerStateIsSyncing.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(providerStateIsSyncingGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // A null model, LiveData or value unboxes to false, which hides the progress
                    // bar.
                    providerStateIsSyncingViewVISIBLEViewGONE = providerStateIsSyncingGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (viewModel != null) {
                        // read ProviderState.syncButtonEnabled
                        providerStateSyncButtonEnabled = viewModel.syncButtonEnabled;
                    }
                    // The 0xe4 mask also includes the color bit 0x20, because the add button tint
                    // computed below depends on both the enabled value and the color.
                    updateLiveDataRegistration(2, providerStateSyncButtonEnabled);


                    // read ProviderState.syncButtonEnabled.getValue()
                    providerStateSyncButtonEnabledGetValue = ViewDataBinding.safeUnbox(providerStateSyncButtonEnabled != null ? providerStateSyncButtonEnabled.getValue() : null);
                if((dirtyFlags & 0xe4L) != 0) {
                    if(providerStateSyncButtonEnabledGetValue) {
                            // 0x8000 records the enabled branch and gates the syncButtonColor read
                            // after this block.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0xc4 leaves out the color bit because text color, subtitle visibility and title
                // tint depend only on whether the button is enabled.
                if((dirtyFlags & 0xc4L) != 0) {
                    // read !ProviderState.syncButtonEnabled.getValue()
                    ProviderStateInvertSyncButtonEnabled = !providerStateSyncButtonEnabledGetValue;
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(ProviderStateInvertSyncButtonEnabled) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // A false or null enabled value gives the color_disabled text, a hidden
                        // subtitle and the download_button_disabled tint. A true value gives
                        // color_on_primary text, a visible subtitle and the color_primary tint.
                        buttonTextColor = ViewDataBinding.getColorFromResource(this.titleText, ProviderStateInvertSyncButtonEnabled ? R.color.color_disabled : R.color.color_on_primary);
                        ProviderStateShowSubtitleProviderStateIsSyncingProviderStateInvertSyncButtonEnabledViewVISIBLEViewGONE = ProviderStateInvertSyncButtonEnabled ? View.GONE : View.VISIBLE;
                        buttonTintColor = ProviderStateInvertSyncButtonEnabled ? ViewDataBinding.getColorFromResource(this.titleText, R.color.download_button_disabled) : ViewDataBinding.getColorFromResource(this.titleText, R.color.color_primary);
                }
            }
            // The empty text shows only when the list is non-null and empty; a null model,
            // LiveData or list leaves isEmpty false and hides it.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ProviderState.editedFeatures
                        providerStateEditedFeatures = viewModel.editedFeatures;
                    }
                    updateLiveDataRegistration(3, providerStateEditedFeatures);


                    if (providerStateEditedFeatures != null) {
                        // read ProviderState.editedFeatures.getValue()
                        providerStateEditedFeaturesGetValue = providerStateEditedFeatures.getValue();
                    }


                    if (providerStateEditedFeaturesGetValue != null) {
                        // read ProviderState.editedFeatures.getValue().isEmpty()
                        providerStateEditedFeaturesGetValueIsEmpty = providerStateEditedFeaturesGetValue.isEmpty();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(providerStateEditedFeaturesGetValueIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read ProviderState.editedFeatures.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    providerStateEditedFeaturesEmptyViewVISIBLEViewGONE = providerStateEditedFeaturesGetValueIsEmpty ? View.VISIBLE : View.GONE;
            }
            // 0xd0 is the lastSyncText bit 0x10 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ProviderState.lastSyncText
                        providerStateLastSyncText = viewModel.lastSyncText;
                    }
                    updateLiveDataRegistration(4, providerStateLastSyncText);


                    if (providerStateLastSyncText != null) {
                        // read ProviderState.lastSyncText.getValue()
                        providerStateLastSyncTextGetValue = providerStateLastSyncText.getValue();
                    }
            }
        }
        // the button color is only read while the sync button is enabled
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read ProviderState.syncButtonColor
                    providerStateSyncButtonColor = viewModel.syncButtonColor;
                }
                // The read is gated by 0x8000, so while the button is disabled a color change
                // still reruns the 0xe4 group but leaves the color unread.
                updateLiveDataRegistration(5, providerStateSyncButtonColor);


                if (providerStateSyncButtonColor != null) {
                    // read ProviderState.syncButtonColor.getValue()
                    providerStateSyncButtonColorGetValue = providerStateSyncButtonColor.getValue();
                }
        }
        if ((dirtyFlags & 0xe4L) != 0) {
                // Example: with enabled true and a color value c, the add button is tinted c; with
                // enabled false or null, it gets download_button_disabled.
                ProviderStateInvertSyncButtonEnabledProviderStateSyncButtonColorGetValueViewGetColorOnIntColorDownloadButtonDisabled = Integer.valueOf(providerStateSyncButtonEnabledGetValue
                    ? providerStateSyncButtonColorGetValue.intValue()
                    : ViewDataBinding.getColorFromResource(this.addButton, R.color.download_button_disabled));
        }
        // setBackgroundTintList needs API level 21, hence the build-level check here and for the
        // title tint below.
        if ((dirtyFlags & 0xe4L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
                this.addButton.setBackgroundTintList(ColorStateList.valueOf(ProviderStateInvertSyncButtonEnabledProviderStateSyncButtonColorGetValueViewGetColorOnIntColorDownloadButtonDisabled));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // The enabled state, text color, subtitle visibility and title tint all come from
                // syncButtonEnabled, computed in the 0xc4 group above.
                this.addButton.setEnabled(providerStateSyncButtonEnabledGetValue);
                this.titleText.setTextColor(buttonTextColor);
                this.subtitleText.setVisibility(ProviderStateShowSubtitleProviderStateIsSyncingProviderStateInvertSyncButtonEnabledViewVISIBLEViewGONE);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setBackgroundTintList(ColorStateList.valueOf(buttonTintColor));
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // One-time setup: the click listener and the left, right and bottom edge-to-edge
            // insets on the list layout and recycler apply only when invalidateAll has set 0x80.
            this.addButton.setOnClickListener(this.actionListener);
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.listLayout, this.providerRecycler);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Each text and visibility write below uses the value from the group with the same
            // mask above, so it runs only when that group ran.
            TextViewBindingAdapter.setText(this.titleText, providerStateSyncNowTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, providerStateLastSyncTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setVisibility(providerStateIsSyncingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.emptyText.setVisibility(providerStateEditedFeaturesEmptyViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(View view, int position) {
        // Held in a local so the checks and the launched sync lambda all use the same model.
        SyncViewModel providerState = this.providerState;
        // Only an explicit FALSE blocks the click; a null enabled value lets it through.
        if (providerState != null && !Objects.equals(providerState.syncButtonEnabled.getValue(), Boolean.FALSE)) {

            AutoSyncManager syncRepository = providerState.syncRepository;
            // When the repository's pendingEditsFlag is TRUE, the click cancels the task from
            // syncTaskProvider instead of starting one; a null provider result does nothing.
            if (Objects.equals(syncRepository.pendingEditsFlag.getValue(), Boolean.TRUE)) {

                SyncManager syncManager = syncRepository.syncTaskProvider.invoke();
                if (syncManager != null) {
                    syncManager.cancel(syncRepository.context, syncRepository.config);
                }
            } else {

                Application application = providerState.getApplication();
                // With no network the click only fires errorEventData and starts nothing.
                if (!ContextUtilsKt.isNetworkAvailable(application)) {
                    CoroutineLauncher.trigger(providerState.errorEventData);
                } else {

                    User user = UserService.getCurrentUser();
                    // A signed-in user with syncOnCellularState false who is not on Wi-Fi gets
                    // errorEventData2; with no user, this check is skipped.
                    if (user != null && !(Boolean) user.getUserSettings().syncOnCellularState.getValue() && !ContextUtilsKt.isWifiConnected(application)) {
                        CoroutineLauncher.trigger(providerState.errorEventData2);
                    } else {

                        // The user is fetched again; if it or its scope is null, no coroutine is
                        // launched.
                        User currentUser = UserService.getCurrentUser();
                        if (currentUser != null) {
                            kotlinx.coroutines.CoroutineScope scope = currentUser.scope;
                            if (scope != null) {
                                // syncNow runs in the user's coroutine scope with the captured
                                // model and the application.
                                CoroutineLauncher.launch(scope, null, null, (coroutineScope, continuation) -> SyncNowCoroutineKt.syncNow(providerState, application, continuation), 3);
                            }
                        }

                        // The manual-sync event is tracked once both checks have passed, even when
                        // no coroutine was launched.
                        OfflineEvent.SyncInMapManual.track();
                    }
                }
            }
        }
    }
}
