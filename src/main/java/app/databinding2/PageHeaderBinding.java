/*
 * Binds a TitledToggleItem to a header made of a label and a divider view. The title is written to
 * the label, which is hidden when the title is an empty string. The divider stays visible only
 * while the item's selected LiveData holds true. The selected LiveData is observed in slot 0, so
 * its changes set bit 0x1, and the next executeBindings updates the divider without touching the
 * label.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TitledToggleItem;

import com.esri.fieldmaps.R;

public final class PageHeaderBinding extends ItemBinding {
    /**
     * Bits: 0x1 means selected changed, 0x2 the item was replaced, and 0x4 a full invalidation.
     * Mask 0x7 drives the divider; mask 0x6 drives the label.
     */
    public long mDirtyFlags = -1L;

    public PageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        // The views at indexes 1 and 2 go to the base class. mDivider and mLabelText are then
        // cleared of their layout tags, like the root.
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mDivider.setTag(null);
        mLabelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0X0L;
        }
        TitledToggleItem viewModel = mViewModel;
        String title = null;
        int dividerVisibility = 0;
        int labelVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    title = viewModel.title;
                }
                // A non-null empty title makes this true and hides the label (8, View.GONE). A
                // null title or any non-empty title leaves it false, so the label stays visible,
                // with no text in the null case.
                boolean showLabel = title != null && title.isEmpty();
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showLabel) {
                        dirtyFlags = dirtyFlags | 0X40L;
                    } else {
                        dirtyFlags = dirtyFlags | 0X20L;
                    }
                }
                if (showLabel) {
                    labelVisibility = 8;
                }
            }
            LiveData state = null;
            if (viewModel != null) {
                state = viewModel.selected;
            }
            // Registers the selected LiveData in slot 0, or drops the slot when there is none. A
            // null value unboxes to false.
            this.updateLiveDataRegistration(0, state);
            boolean enabled = ViewDataBinding.safeUnbox(state != null ? (Boolean) state.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (enabled) {
                    dirtyFlags = dirtyFlags | 0X10L;
                } else {
                    dirtyFlags = dirtyFlags | 0X8L;
                }
            }
            if (!enabled) {
                // 4 is View.INVISIBLE, so an unselected item hides the divider but keeps its
                // space.
                dividerVisibility = 4;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mLabelText, title);
            this.mLabelText.setVisibility(labelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x4, which both masks include.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    // Marks the bindings dirty when the observed enabled state changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed. A change there marks bit 0x1, which refreshes only the divider.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData viewModelEnabled = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0X1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 stores the item and marks 0x2, so title, label visibility and divider are
        // re-derived.
        if (2 == variableId) {
            mViewModel = (TitledToggleItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0X2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
