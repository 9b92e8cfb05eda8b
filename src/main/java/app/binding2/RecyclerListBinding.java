/*
 * Binding for a layout whose root is itself a RecyclerView, which is passed to the base class. It
 * observes no fields and has no view state to refresh, so executeBindings only clears the pending
 * bits.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import popup.details.PopupDetailsViewModel;

public final class RecyclerListBinding extends BaseRecyclerBinding {
    public long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot returns the root RecyclerView at index 0.
        super(bindingComponent, root, (RecyclerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        (this.recyclerView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits is the whole pass, after which hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int n) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is reported as handled after a cast that throws ClassCastException for a value of
        // another type. No bit is set and no rebind is requested.
        if (4 == variableId) {
            PopupDetailsViewModel viewModel = (PopupDetailsViewModel)variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void updateList() {}
}
