/*
 * Binds a layout holding a toolbar, a divider and a recycler view to the RecyclerToolbarBinding
 * base. The layout has no binding expressions, so a binding pass only clears the dirty state.
 * Slots 1 to 3 of the mapped array come from the id map and slot 0 is the root ConstraintLayout.
 * The constructor casts those slots into the base's fields. Dirty flags stay non-zero from
 * construction until the first executeBindings, so hasPendingBindings reports true until then.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.SimulatedIpsDeviceDetailViewModel;

import com.esri.fieldmaps.R;

public final class AttributesBindingImpl extends RecyclerToolbarBinding {

    /**
     * Maps view ids to slots in the array returned by mapBindings; the count of 4 passed there has
     * to exceed the largest slot, 3.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.profileToolbar, 1);
        sViewIds.put(R.id.divider, 2);
        sViewIds.put(R.id.attributesRecyclerView, 3);
    }

    public AttributesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private AttributesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
              (View) bindings[2],
              (Toolbar) bindings[1],
              (RecyclerView) bindings[3],
              bindingComponent);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this instance under R.id.dataBinding on the root lets the data binding library
        // find the binding from the view later.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the initial -1 with 2 and requests a rebind, so the first pass is
        // scheduled from the constructor.
        invalidateAll();
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 4 is accepted and any other id returns false; a non-null value of
        // another type fails the cast with ClassCastException.
        if (4 != variableId) {
            return false;
        }
        else {
            SimulatedIpsDeviceDetailViewModel viewModel = (SimulatedIpsDeviceDetailViewModel) value;
            return handled;
        }
    }
}
