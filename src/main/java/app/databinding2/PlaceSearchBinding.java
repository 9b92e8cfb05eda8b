/*
 * Binds a PlaceSearchViewModel to a search panel: seven LiveData values from the model drive two
 * titles, the query hint and the visibility of four views, and two click adapters route taps on
 * searchIcon and clearIcon into onItemClick. executeBindings registers each LiveData under its own
 * local id; a later change comes back through onFieldChange, which sets that id's bit so the next
 * pass rereads only that value. Replacing the model or invalidating sets bits that appear in every
 * section mask, so every value is reread and each registration moves to the new model's LiveData.
 * Listeners, insets and search focus are applied only on a full invalidation.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import android.view.View;

import com.esri.fieldmaps.R;

import java.util.ArrayList;

public final class PlaceSearchBinding extends SearchPanelBinding implements app.callback.ClickAdapter.ClickCallback {
    /**
     * Bits 0x1 to 0x40 stand for the seven observed LiveData values in onFieldChange order, 0x80
     * for a new view model and 0x100 for a full rebind; executeBindings also ORs bits from 0x200
     * upward into its local copy to record which way each boolean went.
     */
    public long dirtyFlags = -1L;

    /**
     * Slots 9 to 13 of the bindings array are found by layout id; the lower slots come from views
     * carrying binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Calls onItemClick with source id 2; executeBindings attaches it to clearIcon.
     */
    public final app.callback.ClickAdapter popupClickListener;

    /**
     * Calls onItemClick with source id 1; executeBindings attaches it to searchIcon.
     */
    public final app.callback.ClickAdapter backClickListener;

    public final androidx.constraintlayout.widget.ConstraintLayout placeSearchLayout;

    public final android.widget.TextView titleText2;
    public PlaceSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has 14 slots, indexes 0 to 13, which covers the largest index read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PlaceSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.SearchView) bindings[2]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                );
        this.searchIcon.setTag(null);
        this.titleText.setTag(null);
        this.resultsContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // placeSearchLayout and titleText2 are not passed to the superclass, so this class keeps
        // them as its own fields.
        this.placeSearchLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.placeSearchLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[8];
        this.titleText2.setTag(null);
        this.loadingIndicator.setTag(null);
        this.clearIcon.setTag(null);
        this.searchInput.setTag(null);
        // Registers this binding on the root so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // The adapters are built after the views and before invalidateAll, because the first
        // executeBindings attaches them.
        this.popupClickListener = new app.callback.ClickAdapter(this, 2);
        this.backClickListener = new app.callback.ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every section mask, so this single bit makes the first pass
                // compute and apply all values.
                dirtyFlags = 0x100L;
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
        // Id 4 is the only accepted variable; a value of the wrong type fails the cast with
        // ClassCastException.
        if (4 == variableId) {
            setViewModel((app.search2.PlaceSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable app.search2.PlaceSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is also in every section mask, so a new model makes each LiveData be fetched
            // and registered again.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the index given to updateLiveDataRegistration, so case n handles the
        // LiveData registered under n; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAppLinkButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHideAppLinkButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNoResultsTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchStringState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEmptyStateLive((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, sets bit 0x1 and returns true, which reports
     * the binding dirty to the base class.
     */
    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local id 1, bit 0x2.
     */
    private boolean onChangeViewModelShowAppLinkButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAppLinkButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local id 2, bit 0x4.
     */
    private boolean onChangeViewModelHideAppLinkButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideAppLinkButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local id 3, bit 0x8.
     */
    private boolean onChangeViewModelNoResultsTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoResultsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local id 4, bit 0x10.
     */
    private boolean onChangeViewModelSearchStringState(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchStringState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local id 5, bit 0x20.
     */
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for local id 6, bit 0x40.
     */
    private boolean onChangeViewModelEmptyStateLive(androidx.lifecycle.MediatorLiveData ViewModelEmptyStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits under the lock; bits set later in this method
            // touch only the local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.search2.PlaceSearchViewModel viewModel = mViewModel;
        int ViewModelShowAppLinkButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAppLinkButton = null;
        int ViewModelHideAppLinkButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelNoResultsTitle = null;
        int ViewModelEmptyStateLiveViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyStateLive = null;
        java.lang.String ViewModelTitleTextJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideAppLinkButton = null;
        java.lang.String ViewModelNoResultsTitleJavaLangObjectNull = null;
        int ViewModelLoadingStateViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchStringState = null;
        java.lang.String ViewModelSearchStringStateJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingState = null;

        // 0x1ff covers the seven value bits plus 0x80 and 0x100; if none of them is set, every
        // read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x181 is 0x100 | 0x80 | 0x1: a full rebind, a new model or a change in this
                // LiveData. The value comes from getNoResultsSubtitle and is written to
                // titleText2.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        ViewModelTitleText = viewModel.getNoResultsSubtitle();
                    }
                    // With no model this registers null, which drops the old observer; a new
                    // LiveData moves the observer onto it.
                    updateLiveDataRegistration(0, ViewModelTitleText);
                    ViewModelTitleTextJavaLangObjectNull = ((ViewModelTitleText != null) ? ViewModelTitleText.getValue() : null);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAppLinkButton
                        ViewModelShowAppLinkButton = viewModel.getShowAppLinkButton();
                    }
                    updateLiveDataRegistration(1, ViewModelShowAppLinkButton);
                    // safeUnbox turns a null LiveData or a null value into false, so clearIcon is
                    // then GONE.
                    boolean showAppLinkButtonValue = androidx.databinding.ViewDataBinding.safeUnbox(((ViewModelShowAppLinkButton != null) ? ViewModelShowAppLinkButton.getValue() : null));
                    if (showAppLinkButtonValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    ViewModelShowAppLinkButtonViewVISIBLEViewGONE = showAppLinkButtonValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hideAppLinkButton
                        ViewModelHideAppLinkButton = viewModel.getHideAppLinkButton();
                    }
                    updateLiveDataRegistration(2, ViewModelHideAppLinkButton);
                    // A true value shows searchIcon; false or null gives GONE.
                    boolean hideAppLinkButtonValue = androidx.databinding.ViewDataBinding.safeUnbox(((ViewModelHideAppLinkButton != null) ? ViewModelHideAppLinkButton.getValue() : null));
                    if (hideAppLinkButtonValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    ViewModelHideAppLinkButtonViewVISIBLEViewGONE = hideAppLinkButtonValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noResultsTitle
                        ViewModelNoResultsTitle = viewModel.getNoResultsTitle();
                    }
                    updateLiveDataRegistration(3, ViewModelNoResultsTitle);
                    ViewModelNoResultsTitleJavaLangObjectNull = ((ViewModelNoResultsTitle != null) ? ViewModelNoResultsTitle.getValue() : null);
                }
                // getSearchHint supplies the query hint of searchInput.
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchStringState
                        ViewModelSearchStringState = viewModel.getSearchHint();
                    }
                    updateLiveDataRegistration(4, ViewModelSearchStringState);
                    ViewModelSearchStringStateJavaLangObjectNull = ((ViewModelSearchStringState != null) ? ViewModelSearchStringState.getValue() : null);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        ViewModelLoadingState = viewModel.getLoadingState();
                    }
                    updateLiveDataRegistration(5, ViewModelLoadingState);
                    boolean loadingStateValue = androidx.databinding.ViewDataBinding.safeUnbox(((ViewModelLoadingState != null) ? ViewModelLoadingState.getValue() : null));
                    if (loadingStateValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout while
                    // nothing is loading.
                    ViewModelLoadingStateViewVISIBLEViewINVISIBLE = loadingStateValue ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyStateLive
                        ViewModelEmptyStateLive = viewModel.getEmptyStateLive();
                    }
                    updateLiveDataRegistration(6, ViewModelEmptyStateLive);
                    boolean emptyStateLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(((ViewModelEmptyStateLive != null) ? ViewModelEmptyStateLive.getValue() : null));
                    if (emptyStateLiveValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    // placeSearchLayout is shown only when the empty-state value is true.
                    ViewModelEmptyStateLiveViewVISIBLEViewGONE = emptyStateLiveValue ? View.VISIBLE : View.GONE;
                }
        }
        // Only a full invalidation reaches this block; setting a new model alone does not reattach
        // the listeners, reapply the insets or refocus the input.
        if ((dirtyFlags & 0x100L) != 0) {
            this.searchIcon.setOnClickListener(this.backClickListener);
            app.insets.EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.resultsContainer, this.resultsList);
            this.clearIcon.setOnClickListener(this.popupClickListener);
            app.util.LifecycleWaiter.focusSearchInput(this.searchInput);
        }
        // Each setter runs only when its own mask matched above, so the value it writes was
        // computed in this pass; views whose mask did not match keep their last value.
        if ((dirtyFlags & 0x184L) != 0) {
            this.searchIcon.setVisibility(ViewModelHideAppLinkButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelNoResultsTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.placeSearchLayout.setVisibility(ViewModelEmptyStateLiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, ViewModelTitleTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.loadingIndicator.setVisibility(ViewModelLoadingStateViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.clearIcon.setVisibility(ViewModelShowAppLinkButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.searchInput.setQueryHint(ViewModelSearchStringStateJavaLangObjectNull);
        }
    }

    /**
     * sourceId is the id each ClickAdapter was built with, 1 for searchIcon and 2 for clearIcon;
     * with no model set, neither tap does anything.
     */
    @Override
    public final void onItemClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        app.search2.PlaceSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // A tap on searchIcon asks the model to show the barcode scanner.
                    viewModel.showBarcodeScanner();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // offer the RFID and barcode entries in a popup menu anchored to the clicked view
                    ArrayList<app.ui.PopupMenuDefinition.Item> menuItems = new ArrayList<>();
                    // Titles come from resources reached through the model, with the RFID entry
                    // listed before the barcode one; each entry carries its own action object
                    // built on the same model.
                    String rfidTitle = app.util2.ContextUtils.getResources(viewModel).getString(R.string.rfid_popupmenu_item);
                    app.search2.SearchRunner rfidAction = new app.search2.SearchRunner(viewModel);
                    menuItems.add(new app.ui.PopupMenuDefinition.Item(rfidTitle, true, false, rfidAction));
                    String barcodeTitle = app.util2.ContextUtils.getResources(viewModel).getString(R.string.barcode_popupmenu_item);
                    app.search2.ResultsRefresher barcodeAction = new app.search2.ResultsRefresher(viewModel);
                    menuItems.add(new app.ui.PopupMenuDefinition.Item(barcodeTitle, true, false, barcodeAction));
                    // The menu is not shown here; it is posted as an event on getScannerState()
                    // for whatever observes it.
                    app.editing.CoroutineLauncher.postEvent(viewModel.getScannerState(), new app.ui.PopupMenuDefinition(menuItems, callbackArg_0, null));
                }
                break;
            }
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id takes one slot from 9 to 13.
        sViewsWithIds.put(R.id.searchViewConstraintLayout, 9);
        sViewsWithIds.put(R.id.searchViewBackground, 10);
        sViewsWithIds.put(R.id.cancelSearchButton, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.placeSearchRecyclerView, 13);
    }
}
