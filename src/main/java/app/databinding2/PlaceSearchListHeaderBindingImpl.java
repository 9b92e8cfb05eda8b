/*
 * Three dirty bits decide the work here. setVariable sets 0x2, a change of the item's selected
 * value arrives through onFieldChange and sets 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears them. It re-reads the title only for a new item or a full pass, but recomputes
 * visibility and re-registers the selected observer for any set bit.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.InfoBaseBinding;
import app.ui.TitledToggleItem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Shows an item's title in the primary text and shows the secondary view (binding_1, the layout's
 * plain View) only while the item is selected.
 */
public final class PlaceSearchListHeaderBindingImpl extends InfoBaseBinding {

    public PlaceSearchListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root ConstraintLayout, and 1 and 2 are the two views
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PlaceSearchListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies in both masks 0x6 and 0x7, so the
                // next pass sets both the title and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the item variable
        if (2 == variableId) {
            this.item = (TitledToggleItem) variable;
            synchronized(this) {
                // Bit 0x2 lies in both 0x6 and 0x7. A new item refreshes its title and moves the
                // selected observer to the new item's LiveData.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // a field id of 0 marks a change of the observed value itself
    private boolean onChangeItemSelected(androidx.lifecycle.MutableLiveData ItemSelected, int fieldId) {
        // Only bit 0x1 is set. The title block (mask 0x6) is skipped and just the visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a selected change during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledToggleItem item = this.item;
        int itemViewINVISIBLEViewVISIBLE = 0;
        String itemTitle = null;
        LiveData itemSelected = null;
        boolean itemSelectedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // title is a plain field with no observer. It is read only when the item changed
                // or on a full pass, and a selected change alone leaves the shown title as it is.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitle = item.title;
                        }
                }
                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
                // Re-registered on any dirty bit. With a null item, slot 0 is emptied and the
                // selected value reads as false.
                updateLiveDataRegistration(0, itemSelected);


            if (itemSelected != null) {
                // read item.selected.getValue()
                itemSelectedGet = ViewDataBinding.safeUnbox((Boolean) itemSelected.getValue());
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.selected.getValue() ? View.VISIBLE : View.INVISIBLE
                itemViewINVISIBLEViewVISIBLE = ((itemSelectedGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.secondaryText.setVisibility(itemViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): item.selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
