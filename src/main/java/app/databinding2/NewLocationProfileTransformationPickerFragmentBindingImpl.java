/*
 * Binds a transformation picker screen so that its list and its empty-state text swap visibility
 * depending on whether the view model's filtered items are empty. Setting the view model, or a
 * change in the observed filteredItems LiveData, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those flags under the lock and applies visibility only
 * when one of the three low bits is set. The constructor maps the inflated views, tags the root
 * with this binding and calls invalidateAll so the first pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.TransformationPickerViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class NewLocationProfileTransformationPickerFragmentBindingImpl extends BaseSearchListBinding {
    /**
     * Bit 1 marks a filteredItems change, bit 2 a new view model and bit 4 a full invalidation;
     * the constructor's invalidateAll replaces the initial -1.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps layout view ids to their slots in the array mapBindings returns, so views without a
     * binding expression can still be found.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.dt_header, 3);
        viewIdMap.put(R.id.profileToolbar, 4);
        viewIdMap.put(R.id.searchView, 5);
        viewIdMap.put(R.id.separator, 6);
    }

    public NewLocationProfileTransformationPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 holds a ConstraintLayout, 1 and 2 the list and empty text, and 3 to 6 the
        // ids listed in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    // Takes the views mapped from the layout so they can be handed to the base class.
    private NewLocationProfileTransformationPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (RecyclerView) views[1], (MaterialTextView) views[2], (Toolbar) views[4],
                (SearchView) views[5], (View) views[6]);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(TransformationPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((TransformationPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the filteredItems LiveData registered in executeBindings, is
        // observed; a fieldId of 0 marks its value as changed and sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilteredItemsValueIsNullFilteredItemsValueIsEmpty = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransformationPickerViewModel viewModel = this.viewModel;
        List filteredItems = null;
        // Mask 7 covers all three dirty bits, so any data change, new view model or invalidation
        // re-registers the LiveData and recomputes visibility.
        if ((7 & dirtyFlags) != 0) {
            LiveData filteredItems$1 = viewModel != null ? viewModel.getFilteredItems() : null;
            updateLiveDataRegistration(0, filteredItems$1);
            filteredItems = filteredItems$1 != null ? (List) filteredItems$1.getValue() : null;
            // A null view model, LiveData or list counts as not empty, so the list shows and the
            // empty text hides; an empty list gives true, making recyclerView GONE (8) and
            // emptyText VISIBLE (0).
            androidxDatabindingViewDataBindingSafeUnboxFilteredItemsValueIsNullFilteredItemsValueIsEmpty = filteredItems != null ? filteredItems.isEmpty() : false;
            if ((dirtyFlags & 7) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxFilteredItemsValueIsNullFilteredItemsValueIsEmpty) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            viewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxFilteredItemsValueIsNullFilteredItemsValueIsEmpty ? 0 : 8;
            viewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxFilteredItemsValueIsNullFilteredItemsValueIsEmpty ? 8 : 0;
        }
        if ((7 & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(viewGONEViewVISIBLE);
            this.emptyText.setVisibility(viewVISIBLEViewGONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
