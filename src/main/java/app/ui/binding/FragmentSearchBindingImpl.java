/*
 * Binds a LayerFilterValuePickerViewModel to the search picker views and clears the field's filter
 * when the reset button is clicked. Changes are recorded as bits in mDirtyFlags: 1, 2 and 4 for
 * the title, subtitle and filtered-items LiveData, 8 for a new view model and 16 for a full
 * invalidate. setViewModel and onFieldChange set bits and request a rebind. executeBindings takes
 * and clears the bits under the lock, reads only the values whose bits are set, and then writes
 * only the views those bits touch.
 */
package app.ui.binding;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.LayerFilterEvent;
import app.editing.CoroutineLauncher;
import app.filter.LayerFilterValuePickerViewModel;
import app.layers.LayerFilterValue;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class FragmentSearchBindingImpl extends FragmentSearchBinding implements ClickAdapter.ClickCallback {

    // Properties
    public final ConstraintLayout emptyStateLayout;
    public final TextView subtitleTextView;
    // Listeners
    public final ClickAdapter clickCallback;
    // State
    public long mDirtyFlags;

    // Methods
    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Ten slots cover indices 0 to 9. Only the close button and separator have explicit ids in
        // sViewsWithIds; the others are found through the layout's binding tags, which the
        // constructor then clears.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, (MaterialButton) views[4], (ConstraintLayout) views[3],
                (MaterialButton) views[8], (TextView) views[6], (RecyclerView) views[2], (SearchView) views[1],
                (View) views[9]);
        this.mDirtyFlags = -1L;
        this.resetButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.emptyStateLayout = (ConstraintLayout) views[5];
        this.emptyStateLayout.setTag(null);
        this.subtitleTextView = (TextView) views[7];
        this.subtitleTextView.setTag(null);
        this.searchView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // This binding is its own click callback, registered with index 1, and onItemClick
        // performs the reset action.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flagsLong;
        int layoutVisibility = 0;
        long dirtyFlags = 0;
        LayerFilterValue layerValue = null;
        String subtitle = null;
        String viewModelHint = null;
        String title = null;
        boolean currentSelectionNull = false;
        // Snapshot and clear the flags under the lock, so a change that arrives during this pass
        // marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LayerFilterValuePickerViewModel viewModel = this.viewModel;
        List filteredItems;
        boolean filteredItemsEmpty;
        int emptyStateLayoutBooleanViewGONE = 0;
        int recyclerViewBooleanViewGONE = 0;
        // Mask 31 matches any of the five bits, and every inner mask includes bits 8 and 16, so a
        // new model or a full invalidate rereads everything. For example, after setViewModel alone
        // the flags are 8. That value passes masks 24, 25, 26 and 28 but not 16, so the reset
        // listener is not attached again.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 24L) != 0L) {
                if (viewModel != null) {
                    layerValue = viewModel.getCurrentSelection();
                    viewModelHint = viewModel.getSearchHint();
                }
                // A null model leaves the selection null as well, so that case hides the layout
                // too.
                currentSelectionNull = layerValue == null;
                if ((dirtyFlags & 24L) != 0L) {
                    if (currentSelectionNull) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the root layout is hidden while there
                // is no current selection.
                layoutVisibility = currentSelectionNull ? 8 : 0;
            }
            if ((dirtyFlags & 25L) != 0L) {
                LiveData<String> title2 = viewModel != null ? viewModel.getTitle() : null;
                // Registering slot 0 both reads the current title and subscribes to it; a later
                // title change reaches onFieldChange case 0, which sets bit 1.
                updateLiveDataRegistration(0, title2);
                title = title2 != null ? (String) title2.getValue() : null;
            }
            if ((dirtyFlags & 26L) != 0L) {
                LiveData<String> subtitle2 = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(1, subtitle2);
                subtitle = subtitle2 != null ? (String) subtitle2.getValue() : null;
            }
            if ((dirtyFlags & 28L) != 0L) {
                LiveData filteredItemList = viewModel != null ? viewModel.getFilteredItems() : null;
                updateLiveDataRegistration(2, filteredItemList);
                filteredItems = filteredItemList != null ? (List) filteredItemList.getValue() : null;
                // A null list counts as not empty, so the list stays visible (0) and the
                // empty-state layout stays hidden (8) until a value arrives. An empty list swaps
                // the two.
                filteredItemsEmpty = filteredItems != null ? filteredItems.isEmpty() : false;
                if ((dirtyFlags & 28L) != 0L) {
                    if (filteredItemsEmpty) {
                        dirtyFlags |= 256;
                        flagsLong = 64;
                    } else {
                        dirtyFlags |= 128;
                        flagsLong = 32;
                    }
                    dirtyFlags = flagsLong | dirtyFlags;
                }
                emptyStateLayoutBooleanViewGONE = filteredItemsEmpty ? 0 : 8;
                recyclerViewBooleanViewGONE = filteredItemsEmpty ? 8 : 0;
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            // The listener is attached only on a full invalidate, because only invalidateAll sets
            // bit 16, and the constructor calls it once.
            this.resetButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 24L) != 0) {
            this.rootLayout.setVisibility(layoutVisibility);
            this.searchView.setQueryHint(viewModelHint);
        }
        if ((dirtyFlags & 26L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, subtitle);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.recyclerView.setVisibility(recyclerViewBooleanViewGONE);
            this.emptyStateLayout.setVisibility(emptyStateLayoutBooleanViewGONE);
        }
        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTextView, title);
        }
    }

    @Override
    public final void onItemClick(View view, int index) {
        LayerFilterValuePickerViewModel viewModel = this.viewModel;
        // With no model bound the click does nothing. Otherwise it records the clear event, sets
        // the model's field filter to null and fires the model's exposed events.
        if ((viewModel != null ? 1 : 0) != 0) {
            LayerFilterEvent.ClearSelection.track();
            viewModel.getFilterState().setFilter(viewModel.getFieldName(), null);
            CoroutineLauncher.trigger(viewModel.getExposedEvents());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 16 is inside every mask, so one full pass rebinds
            // all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings. Only fieldId 0
        // marks a bit; any other fieldId or slot returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0: {
                MediatorLiveData title = (MediatorLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                MediatorLiveData subtitle = (MediatorLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                MediatorLiveData filteredItems = (MediatorLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Variable id 4 is the only one this binding accepts.
        if (4 == variableId) {
            setViewModel((LayerFilterValuePickerViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LayerFilterValuePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies property 4 and schedules a rebind; the next pass reads the new model through
        // bit 8.
        notifyPropertyChanged(4);
        requestRebind();
    }

    // Constants
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only these two views need explicit ids, and indices 8 and 9 place them in the mapped
        // array.
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }
}
