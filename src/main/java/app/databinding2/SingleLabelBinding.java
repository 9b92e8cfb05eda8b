/*
 * Binds one list row to a TitledToggleItem. The title text and its visibility come from the plain
 * title field, and the divider's visibility follows the selected LiveData. The dirty bits are 0x1
 * for selected, 0x2 for a new item and 0x4 for a full rebind; executeBindings reads and clears
 * them under the lock, then writes only the views whose mask matched. The item arrives through
 * setVariable with id 2, which sets bit 0x2 and schedules a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TitledToggleItem;

public final class SingleLabelBinding extends ItemBinding {

    public long mDirtyFlags = -1L;

    public SingleLabelBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, all tagged: the root, the divider and the label, so no id map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private SingleLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mDivider.setTag(null);
        this.mLabelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitledToggleItem viewModel = mViewModel;
        String labelTitle = null;
        int labelVisibility = 0;
        int dividerVisibility = 0;
        if ((flags & 0x7L) != 0) {
            if ((flags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    labelTitle = viewModel.title;
                }


                // Only a non-null empty title hides the label. For example, "" gives GONE, while
                // null counts as not empty and leaves the label VISIBLE with no text.
                boolean labelTitleEmpty = labelTitle != null ? labelTitle.isEmpty() : false;
                if ((flags & 0x6L) != 0) {
                    if (labelTitleEmpty) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
                labelVisibility = labelTitleEmpty ? View.GONE : View.VISIBLE;
            }

            // This block runs for any of the three bits, so a new item or a full rebind also
            // re-registers slot 0 on the new item's selected LiveData.
            LiveData labelSelected = null;
            if (viewModel != null) {
                labelSelected = viewModel.selected;
            }
            updateLiveDataRegistration(0, labelSelected);

            Boolean selectedValue = null;
            if (labelSelected != null) {
                // read viewModel.selected.getValue()
                selectedValue = (Boolean) labelSelected.getValue();
            }
            // An unset value unboxes to false.
            boolean selected = ViewDataBinding.safeUnbox(selectedValue);

            if ((flags & 0x7L) != 0) {
                if (selected) {
                    flags |= 0x10L;
                } else {
                    flags |= 0x8L;
                }
            }


            // INVISIBLE keeps the divider's space in the layout, so toggling the selection does
            // not change the row's size.
            dividerVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((flags & 0x7L) != 0) {

            this.mDivider.setVisibility(dividerVisibility);
        }
        // The title is a plain field, so a change to it after binding shows only when the item is
        // set again or invalidateAll runs.
        if ((flags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mLabelText, labelTitle);

            this.mLabelText.setVisibility(labelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean has;
        synchronized (this) {
            has = mDirtyFlags != 0;
        }
        return has;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so a full rebind refreshes both the label and the divider.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value = false;
        switch (localFieldId) {
            case 0 :
                value = onChangeViewModelSelected((MutableLiveData) object, fieldId);
                break;
            default:
                return false;
        }
        return value;
    }

    private boolean onChangeViewModelSelected(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Unlike the other bindings here, the variable is stored inline with no typed setter.
            // Any other id returns false.
            if (2 == variableId) {
                this.mViewModel = (TitledToggleItem) variable;
                synchronized(this) {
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

}
