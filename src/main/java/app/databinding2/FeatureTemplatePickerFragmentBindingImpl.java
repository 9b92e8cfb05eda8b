/*
 * Binds a feature template picker screen to FeatureTemplatePickerViewModel by pushing three
 * LiveData values into an empty-state label, a layout section whose visibility follows a Boolean,
 * and a second label. Setting the view model, invalidating, and LiveData change callbacks each
 * record dirty bits and request a rebind. executeBindings later takes and clears those bits under
 * the same lock and refreshes only the views whose masks match. Bits 0x1, 0x2 and 0x4 follow the
 * three LiveData slots, 0x8 marks a new view model and 0x10 a full invalidate.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editing.FeatureTemplatePickerViewModel;
import app.insets.EdgeToEdgeHelp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

public final class FeatureTemplatePickerFragmentBindingImpl extends SearchBinding {

    /**
     * Maps layout ids to binding-array slots for views that have no binding expressions; slots 5
     * to 7 sit above the expression-bound views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.templateRecyclerView, 7);
    }
    public final ConstraintLayout mboundView2;
    public final TextView mboundView4;
    /**
     * Starts with every bit set, so hasPendingBindings is true at once; the constructor's
     * invalidateAll call replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public FeatureTemplatePickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 slots, with the root layout at index 0, and the private
        // constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FeatureTemplatePickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (SearchView) bindings[5]
                , (View) bindings[6]
                , (RecyclerView) bindings[7]
                );
        // mapBindings has already collected these views, so their layout tags are cleared.
        this.emptyText.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Lets the binding be recovered from its root view through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full binding pass, which also runs the edge-to-edge setup that only
        // the 0x10 bit triggers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false so the caller knows it was
        // not handled, and a value of the wrong type fails with ClassCastException.
        if (4 == variableId) {
            setViewModel((FeatureTemplatePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FeatureTemplatePickerViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // sectionItems, 1 is sectionLabels and 2 is sectionsBySearch. Returning true lets the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmptyLabel((LiveData) object, fieldId);
            case 1 :
                return onChangeVmExpandedList((LiveData) object, fieldId);
            case 2 :
                return onChangeVmSearchResults((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmptyLabel(LiveData VmEmptyLabel, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExpandedList(LiveData VmExpandedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchResults(LiveData VmSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmEmptyLabelGetValue = null;
        String vmExpandedListGetValue = null;
        int vmSearchResultsViewVISIBLEViewGONE = 0;
        FeatureTemplatePickerViewModel vm = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1, so a full invalidate, a new view model or a change in
            // sectionItems re-reads this value. Re-registering here moves the observer to the
            // current model's LiveData, or drops it when the model is null.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData vmEmptyLabel = null;
                    if (vm != null) {
                        // read vm.emptyLabel
                        vmEmptyLabel = vm.sectionItems;
                    }
                    updateLiveDataRegistration(0, vmEmptyLabel);

                    // The cast assumes the LiveData holds a String; a null LiveData or a null
                    // value leaves the label text null.
                    if (vmEmptyLabel != null) {
                        // read vm.emptyLabel.getValue()
                        vmEmptyLabelGetValue = (String) vmEmptyLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData vmExpandedList = null;
                    if (vm != null) {
                        // read vm.expandedList
                        vmExpandedList = vm.sectionLabels;
                    }
                    updateLiveDataRegistration(1, vmExpandedList);

                    if (vmExpandedList != null) {
                        // read vm.expandedList.getValue()
                        vmExpandedListGetValue = (String) vmExpandedList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData vmSearchResults = null;
                    if (vm != null) {
                        // read vm.searchResults
                        vmSearchResults = vm.sectionsBySearch;
                    }
                    updateLiveDataRegistration(2, vmSearchResults);

                    // safeUnbox turns a missing LiveData or a null value into false. For example,
                    // true gives View.VISIBLE, while false or null gives View.GONE, which also
                    // removes the section from layout.
                    boolean vmSearchResultsGetValue = ViewDataBinding.safeUnbox(
                            vmSearchResults != null ? (Boolean) vmSearchResults.getValue() : null);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmSearchResultsGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    vmSearchResultsViewVISIBLEViewGONE = vmSearchResultsGetValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.emptyText, vmEmptyLabelGetValue);
        }
        // Runs only on a full invalidate and not when the view model changes, because it takes
        // only views as input.
        if ((dirtyFlags & 0x10L) != 0) {
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.container, this.recyclerView);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(vmSearchResultsViewVISIBLEViewGONE);
        }
        // A change in sectionLabels alone sets 0x2, which matches only this mask, so only this
        // label is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, vmExpandedListGetValue);
        }
    }
}
