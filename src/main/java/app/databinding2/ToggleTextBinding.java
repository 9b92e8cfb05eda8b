/*
 * Binds a TitledToggleItem held in toolbarView to a title TextView and to a plain View whose
 * visibility follows the item's selected LiveData: VISIBLE when true, GONE otherwise. setVariable
 * sets bit 0x2, a change in the selected value sets 0x1 through onFieldChange, and invalidateAll
 * sets 0x4. executeBindings takes and clears these bits and from them decides whether to refresh
 * the title, the visibility or both.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TitledToggleItem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public final class ToggleTextBinding extends ContentBinding {

    // views
    public final View mboundView1;
    public final TextView titleView;

    public ToggleTextBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root ConstraintLayout, 1 the toggled View and 2 the
        // title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ToggleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the base class. Both bound views are kept in this class's own
        // fields.
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies in both masks 0x6 and 0x7, so the
                // next pass sets the title and the visibility.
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
        // 2 is the id of the toolbarView variable
        if (2 == variableId) {
            this.toolbarView = (TitledToggleItem) variable;
            synchronized(this) {
                // Bit 0x2 lies in 0x6 and 0x7. A new item refreshes the title and moves the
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
                return onChangeToolbarViewSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // a field id of 0 marks a change of the observed value itself
    private boolean onChangeToolbarViewSelected(androidx.lifecycle.MutableLiveData ToolbarViewSelected, int fieldId) {
        // Bit 0x1 alone skips the title block (mask 0x6) and recomputes only the visibility.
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
        // The snapshot is taken and cleared under the lock, so changes during binding stay pending
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledToggleItem toolbarView = this.toolbarView;
        String toolbarViewTitle = null;
        int mboundView1ViewGONEViewVISIBLE = 0;

        LiveData toolbarViewSelected = null;
        boolean toolbarViewSelectedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // title has no observer, so it is read only for a new item or a full pass.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (toolbarView != null) {
                            // read toolbarView.title
                            toolbarViewTitle = toolbarView.title;
                        }
                }
                if (toolbarView != null) {
                    // read toolbarView.selected
                    toolbarViewSelected = toolbarView.selected;
                }
                // Re-registered on every pass that reaches here. A null item empties slot 0, and
                // the value then reads as false.
                updateLiveDataRegistration(0, toolbarViewSelected);


            if (toolbarViewSelected != null) {
                // read toolbarView.selected.getValue()
                toolbarViewSelectedGet = ViewDataBinding.safeUnbox((Boolean) toolbarViewSelected.getValue());
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(toolbarViewSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read toolbarView.selected.getValue() ? View.VISIBLE : View.GONE
                mboundView1ViewGONEViewVISIBLE = ((toolbarViewSelectedGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(mboundView1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, toolbarViewTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarView.selected
        flag 1 (0x2L): toolbarView
        flag 2 (0x4L): null
        flag 3 (0x8L): toolbarView.selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): toolbarView.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
