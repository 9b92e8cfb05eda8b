package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.TitledToggleItem;
import com.esri.fieldmaps.R;

/**
 * Binds a TitledToggleItem row. The divider shows only while selected, and the label comes from
 * the item.
 */
public final class StatusTextBinding extends ItemBinding {

    public long dirtyFlags = -1L;

    public StatusTextBinding(@androidx.annotation.NonNull androidx.databinding.d_2 bindingComponent, @androidx.annotation.NonNull View root) {
        // A null id index means every view in the array comes from expressions, not from plain
        // ids.
        this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 3, null, null));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private StatusTextBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (View) views[1], (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.mDivider.setTag(null);
        this.mLabelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e0();
    }

    @Override
    public final void U() {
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
                    label = itemViewModel.label;
                }
            }

            // Unlike label, selected is read on every pass under mask 7, including one triggered
            // only by setup.
            if (itemViewModel != null) {
                selectedData = itemViewModel.selected;
            } else {
                selectedData = null;
            }

            o0(0, selectedData);
            if (selectedData != null) {
                selectedValue = selectedData.d();
            }

            selected = ViewDataBinding.l0(selectedValue);
            dirtyFlags |= (selected ? 16L : 8L);
            // 4 is View.INVISIBLE, so the row keeps its height when the divider hides.
            dividerVisibility = selected ? 0 : 4;
        }

        if ((dirtyFlags & 7L) != 0) {
            this.mDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 6L) != 0) {
            p1.g_2.b(mLabelText, label);
        }
    }

    @Override
    public final boolean c0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void e0() {
        synchronized (this) {
            // Only the setup bit is set; it has no view action of its own but still forces one
            // pass through the selection logic.
            dirtyFlags = 4;
        }
        j0();
    }

    @Override
    public final boolean h0(int localFieldId, int bindingId, Object object) {
        if (localFieldId == 0) {
            return onChangeSelected(bindingId, (androidx.lifecycle.h0_2<?>) object);
        }
        return false;
    }

    private boolean onChangeSelected(int fieldId, androidx.lifecycle.h0_2<?> liveData) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean n0(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mViewModel = (TitledToggleItem) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            J(2);
            j0();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
