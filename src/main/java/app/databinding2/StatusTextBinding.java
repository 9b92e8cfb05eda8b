/*
 * Binds a list row with a label and a divider to a TitledToggleItem. Assigning the view model, or
 * a change in its selected LiveData, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads the selected value and
 * shows or hides the divider. It sets the label only when the view model changed or a full refresh
 * is marked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.TitledToggleItem;
import com.esri.fieldmaps.R;

public final class StatusTextBinding extends ItemBinding {

    /**
     * Bits: 1 selected LiveData changed, 2 view model replaced, 4 full refresh set by
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public StatusTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private StatusTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Views 1 and 2 of the three mapped views become the divider and the label; view 0 is the
        // root layout, whose tag is cleared next.
        super(bindingComponent, root, (View) views[1], (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.mDivider.setTag(null);
        this.mLabelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = null;
        int dividerVisibility = 0;

        TitledToggleItem itemViewModel = mViewModel;
        LiveData<Boolean> selectedData;
        Boolean selectedValue = null;
        boolean selected = false;

        if ((dirtyFlags & 7L) != 0) {

            if ((dirtyFlags & 6L) != 0) {
                if (itemViewModel != null) {
                    label = itemViewModel.title;
                }
            }

            // Unlike the label, the selected LiveData is re-read and re-registered as field 0
            // whenever any of the three bits is set.
            if (itemViewModel != null) {
                selectedData = itemViewModel.selected;
            } else {
                selectedData = null;
            }

            updateLiveDataRegistration(0, selectedData);
            if (selectedData != null) {
                selectedValue = selectedData.getValue();
            }

            // A missing item or a null value unboxes to false, which gives visibility 4
            // (View.INVISIBLE) and hides the divider but keeps its space; true gives 0
            // (View.VISIBLE).
            selected = ViewDataBinding.safeUnbox(selectedValue);
            dirtyFlags |= (selected ? 16L : 8L);
            dividerVisibility = selected ? 0 : 4;
        }

        if ((dirtyFlags & 7L) != 0) {
            this.mDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mLabelText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 remains, and masks 7 and 6 both include it, so the next pass sets both
            // the divider and the label.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        if (localFieldId == 0) {
            return onChangeSelected(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
        }
        return false;
    }

    private boolean onChangeSelected(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        // Only property id 0 marks the row dirty; returning true makes the base class schedule the
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false and changes nothing.
        if (2 == variableId) {
            this.mViewModel = (TitledToggleItem) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
