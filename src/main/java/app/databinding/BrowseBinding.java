/*
 * Keeps a browse list screen in step with a BrowseListViewModel. Seven LiveData sources and a
 * plain title field drive the toolbar title, three empty-state texts and the visibility of four
 * views. Each LiveData change, view model swap or full invalidation sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads and re-registers only the affected sources, and pushes the new values to the views.
 * View references come from the mapBindings slot array, split between this class and its
 * AbstractOfflineListBinding parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.browse.BrowseListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BrowseBinding extends AbstractOfflineListBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 9 to 13 are found
     * by id, while the lower slots hold views the layout marks for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x01-0x40 track the view model's live data, 0x80 the view model itself.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.readOnly, 9);
        sViewsWithIds.put(R.id.editing, 10);
        sViewsWithIds.put(R.id.swiperefresh, 11);
        sViewsWithIds.put(R.id.browseRecyclerView, 12);
        sViewsWithIds.put(R.id.icon, 13);
    }

    @NonNull
    public final ConstraintLayout container;

    public BrowseBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Fourteen slots cover indexes 0 to 13, the highest index the private constructor reads;
        // the null argument means no included layouts are mapped.
        this(component, view, mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private BrowseBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (ConstraintLayout) objects[7], (RecyclerView) objects[12], (ChipGroup) objects[2], (Chip) objects[10], (TextView) objects[6], (TextView) objects[5], (MaterialToolbar) objects[1], (TextView) objects[8], (Chip) objects[9], (View) objects[3], (SwipeRefreshLayout) objects[11]);
        ImageView icon = (ImageView) objects[13];
        // Clearing the tags removes the markers that mapBindings used to find these views, leaving
        // the tag free for other use.
        rootLayout.setTag(null);
        chipGroup.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        toolbar.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        container = (ConstraintLayout) objects[4];
        container.setTag(null);
        subtitleText.setTag(null);
        divider.setTag(null);
        // Registering the binding on its root view lets DataBindingUtil.getBinding return this
        // instance for that view.
        view.setTag(R.id.dataBinding, this);
        // Starts with every view stale, so the first executeBindings pass writes all values,
        // including the defaults used for a null view model.
        invalidateAll();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after any change
     * sets a bit, because only executeBindings resets the flags to zero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough here. 0x100 is part of every mask in
            // executeBindings, so this one bit makes every block run; for example, 0x100 & 0x188
            // is non-zero.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one this layout handles; any other id returns false so the
        // caller knows it was not accepted.
        if (4 == variableId) {
            setViewModel((BrowseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BrowseListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model, or null, makes every source be
            // re-read and its observer moved to the new LiveData.
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's own properties learn that variable 4 changed.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 to 6.
     * Each handler sets bit 1 shifted left by that slot. A true result makes the base class
     * schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyTitleLive((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptySource((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyMessageLive((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCanLoadItems((MediatorLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsTablet((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsNetworkAvailableState((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoadingState((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmptyTitleLive(LiveData<String> ViewModelEmptyTitleLive, int fieldId) {
        // Field id 0 stands for the LiveData value as a whole; any other id returns false, so no
        // rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: a new empty title sets 0x01, which only the 0x181 and 0x1ff masks include,
            // so only primaryText is refreshed.
            mDirtyFlags |= 0x01L;
        }
        return true;
    }

    private boolean onChangeViewModelEmptySource(MediatorLiveData ViewModelEmptySource, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x02L;
        }
        return true;
    }

    private boolean onChangeViewModelEmptyMessageLive(LiveData<String> ViewModelEmptyMessageLive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x04L;
        }
        return true;
    }

    private boolean onChangeViewModelCanLoadItems(MediatorLiveData ViewModelCanLoadItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x08L;
        }
        return true;
    }

    private boolean onChangeViewModelIsTablet(MutableLiveData ViewModelIsTablet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelIsNetworkAvailableState(MutableLiveData ViewModelIsNetworkAvailableState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoadingState(MediatorLiveData ViewModelIsLoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x40 falls only inside the 0x1c0 mask, so a loading change touches only the
            // container's visibility.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written therefore sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyTitleLiveGetValue = null;
        java.lang.String viewModelEmptySourceGetValue = null;
        java.lang.String viewModelEmptyMessageLiveGetValue = null;
        java.lang.String viewModelTitleToolbar = null;
        int viewModelCanLoadItemsGetValueViewGONEViewVISIBLE = 0;
        int viewModelIsTabletGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsNetworkAvailableStateGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingStateGetValueViewVISIBLEViewGONE = 0;
        // Read once, so every block in this pass sees the same view model.
        BrowseListViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmptyTitleLive = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelEmptySource = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmptyMessageLive = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCanLoadItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTablet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetworkAvailableState = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsLoadingState = null;
        java.lang.Boolean viewModelCanLoadItemsGetValue = null;
        java.lang.Boolean viewModelIsTabletGetValue = null;
        java.lang.Boolean viewModelIsNetworkAvailableStateGetValue = null;
        java.lang.Boolean viewModelIsLoadingStateGetValue = null;
        boolean viewModelCanLoadItemsUnboxed = false;
        boolean viewModelIsTabletUnboxed = false;
        boolean viewModelIsNetworkAvailableStateUnboxed = false;
        boolean viewModelIsLoadingStateUnboxed = false;

        // 0x1ff covers the seven source bits, the view model bit 0x80 and the full-invalidation
        // bit 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                // With a null view model each source stays null. The registration call below then
                // drops the old observer, and every value falls back to null or false.
                if (viewModel != null) {
                    // read viewModel.emptyTitleLive
                    viewModelEmptyTitleLive = viewModel.getEmptyTitleLive();
                }
                // Registering in slot 0 makes later changes to this LiveData call onFieldChange
                // with localFieldId 0; passing a different instance moves the observer to it.
                updateLiveDataRegistration(0, viewModelEmptyTitleLive);

                if (viewModelEmptyTitleLive != null) {
                    // read viewModel.emptyTitleLive.getValue()
                    viewModelEmptyTitleLiveGetValue = viewModelEmptyTitleLive.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptySource
                    viewModelEmptySource = viewModel.emptySource;
                }
                updateLiveDataRegistration(1, viewModelEmptySource);

                if (viewModelEmptySource != null) {
                    // read viewModel.emptySource.getValue()
                    viewModelEmptySourceGetValue = viewModelEmptySource.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyMessageLive
                    viewModelEmptyMessageLive = viewModel.getEmptyMessageLive();
                }
                updateLiveDataRegistration(2, viewModelEmptyMessageLive);

                if (viewModelEmptyMessageLive != null) {
                    // read viewModel.emptyMessageLive.getValue()
                    viewModelEmptyMessageLiveGetValue = viewModelEmptyMessageLive.getValue();
                }
            }
            // title is a plain field, not LiveData, so it has no slot. It is re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleToolbar = viewModel.title;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canLoadItems
                    viewModelCanLoadItems = viewModel.canLoadItems;
                }
                updateLiveDataRegistration(3, viewModelCanLoadItems);

                if (viewModelCanLoadItems != null) {
                    // read viewModel.canLoadItems.getValue()
                    viewModelCanLoadItemsGetValue = viewModelCanLoadItems.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.canLoadItems.getValue())
                viewModelCanLoadItemsUnboxed = ViewDataBinding.safeUnbox(viewModelCanLoadItemsGetValue);
                // safeUnbox maps a null Boolean to false, so an unset canLoadItems counts as
                // false. The bits set here record which branch was taken; they sit above 0x1ff,
                // outside every mask tested later in this method.
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelCanLoadItemsUnboxed) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read (ViewDataBinding.safeUnbox(viewModel.canLoadItems.getValue())) ? (View.GONE) : (View.VISIBLE)
                viewModelCanLoadItemsGetValueViewGONEViewVISIBLE = (viewModelCanLoadItemsUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // isTablet, isNetworkAvailableState and isLoadingState follow the same read, register
            // and unbox steps, using slots 4, 5 and 6 and bits 0x10, 0x20 and 0x40.
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTablet
                    viewModelIsTablet = viewModel.isTablet;
                }
                updateLiveDataRegistration(4, viewModelIsTablet);

                if (viewModelIsTablet != null) {
                    // read viewModel.isTablet.getValue()
                    viewModelIsTabletGetValue = viewModelIsTablet.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.isTablet.getValue())
                viewModelIsTabletUnboxed = ViewDataBinding.safeUnbox(viewModelIsTabletGetValue);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModelIsTabletUnboxed) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read (ViewDataBinding.safeUnbox(viewModel.isTablet.getValue())) ? (View.VISIBLE) : (View.GONE)
                viewModelIsTabletGetValueViewVISIBLEViewGONE = (viewModelIsTabletUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNetworkAvailableState
                    viewModelIsNetworkAvailableState = viewModel.isNetworkAvailableState;
                }
                updateLiveDataRegistration(5, viewModelIsNetworkAvailableState);

                if (viewModelIsNetworkAvailableState != null) {
                    // read viewModel.isNetworkAvailableState.getValue()
                    viewModelIsNetworkAvailableStateGetValue = viewModelIsNetworkAvailableState.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.isNetworkAvailableState.getValue())
                viewModelIsNetworkAvailableStateUnboxed = ViewDataBinding.safeUnbox(viewModelIsNetworkAvailableStateGetValue);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelIsNetworkAvailableStateUnboxed) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read (ViewDataBinding.safeUnbox(viewModel.isNetworkAvailableState.getValue())) ? (View.VISIBLE) : (View.GONE)
                viewModelIsNetworkAvailableStateGetValueViewVISIBLEViewGONE = (viewModelIsNetworkAvailableStateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingState
                    viewModelIsLoadingState = viewModel.isLoadingState;
                }
                updateLiveDataRegistration(6, viewModelIsLoadingState);

                if (viewModelIsLoadingState != null) {
                    // read viewModel.isLoadingState.getValue()
                    viewModelIsLoadingStateGetValue = viewModelIsLoadingState.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.isLoadingState.getValue())
                viewModelIsLoadingStateUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingStateGetValue);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModelIsLoadingStateUnboxed) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read (ViewDataBinding.safeUnbox(viewModel.isLoadingState.getValue())) ? (View.VISIBLE) : (View.GONE)
                viewModelIsLoadingStateGetValueViewVISIBLEViewGONE = (viewModelIsLoadingStateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // rootLayout works the opposite way to the other views: canLoadItems true hides it with
        // GONE, while false or null shows it.
        if ((dirtyFlags & 0x188L) != 0) {

            this.rootLayout.setVisibility(viewModelCanLoadItemsGetValueViewGONEViewVISIBLE);
        }
        // Example: network available true gives VISIBLE; a null value unboxes to false and hides
        // the chip group.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.chipGroup.setVisibility(viewModelIsNetworkAvailableStateGetValueViewVISIBLEViewGONE);
        }
        // Each view write repeats the mask of the block that computed its value. A view is
        // therefore touched only when one of its own inputs, the view model or the
        // full-invalidation bit changed.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, viewModelEmptyTitleLiveGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, viewModelEmptyMessageLiveGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.toolbar.setTitle(viewModelTitleToolbar);
        }
        // The container is shown only while isLoadingState holds true.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.container.setVisibility(viewModelIsLoadingStateGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelEmptySourceGetValue);
        }
        // The divider appears only when isTablet is true, so false and a null flag both hide it.
        if ((dirtyFlags & 0x190L) != 0) {

            this.divider.setVisibility(viewModelIsTabletGetValueViewVISIBLEViewGONE);
        }
    }
}
