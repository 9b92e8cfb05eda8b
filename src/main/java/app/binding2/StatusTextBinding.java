/*
 * Binds a TitledToggleItem to a row with a label and a divider. The label shows the item's title.
 * The divider is visible while the item's selected LiveData holds true and invisible otherwise.
 * setVariable sets bit 0x2, a change to the selected LiveData sets bit 0x1 through onFieldChange,
 * and invalidateAll sets bit 0x4. executeBindings snapshots and clears these bits, then updates
 * only the views whose bits are set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.ItemBinding;
import com.esri.fieldmaps.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TitledToggleItem;

public final class StatusTextBinding extends ItemBinding {

    public long dirtyFlags = -1L;

    public StatusTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three tagged slots are used and no id map is needed: 0 is the root layout, 1 the divider
        // and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StatusTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mDivider.setTag(null);
        this.mLabelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean res;
        if (2 == variableId) {
            this.mViewModel = (TitledToggleItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TitledToggleItem viewModel = this.mViewModel;
        long selectedFlags = dirtyFlags & 0x7L;
        String labelTextGetTitle = null;
        int dividerVisibility = 0;
        if (selectedFlags != 0L) {
            // The title is read only when the item or a full rebind is dirty (0x6). On a selection
            // change alone (0x1) it stays null, but the label is not written in that case either.
            labelTextGetTitle = (dirtyFlags & 0x6L) != 0L && viewModel != null ? viewModel.title : null;

            LiveData isSelectedLiveData;
            if (viewModel != null) {
                isSelectedLiveData = viewModel.selected;
            } else {
                isSelectedLiveData = null;
            }
            // Observes the selected LiveData under slot 0, so its changes come back to
            // onFieldChange with localFieldId 0. A null LiveData drops the previous observer.
            this.updateLiveDataRegistration(0, isSelectedLiveData);

            // A missing LiveData or a null value unboxes to false, which leaves the divider
            // invisible.
            boolean isSelected = ViewDataBinding.safeUnbox(isSelectedLiveData != null ? (Boolean) isSelectedLiveData.getValue() : null);
            if (selectedFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (!isSelected) {
                // 4 is View.INVISIBLE, so the divider keeps its space in the layout. The initial 0
                // is View.VISIBLE.
                dividerVisibility = 4;
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            this.mDivider.setVisibility(dividerVisibility);
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mLabelText, labelTextGetTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean res = false;
        if (localFieldId != 0) {
            return false;
        }
        final androidx.lifecycle.MutableLiveData selectedLiveData = (androidx.lifecycle.MutableLiveData) object;

        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                res = true;
            }
        }
        return res;
    }
}
