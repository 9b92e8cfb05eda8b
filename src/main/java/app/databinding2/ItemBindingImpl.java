/*
 * Binds a row layout to ProgressBinding. setVariable keeps an EmptyFieldItem under variable id 2,
 * but executeBindings writes nothing to the views and only clears the dirty flags. The constructor
 * maps the root ConstraintLayout, clears its tag, registers itself on the root and schedules the
 * first pass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.ProgressBinding;
import app.quavefen.EmptyFieldItem;

import com.esri.fieldmaps.R;

public final class ItemBindingImpl extends ProgressBinding {

    public long mDirtyFlags;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
        mDirtyFlags = -1L;
        ((ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 2 serves only as the pending marker that hasPendingBindings reports until the
            // next pass clears it.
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
        // Any variable id other than 2 leaves the item untouched and returns false.
        if (2 == variableId) {
            // No dirty bit is set and no rebind is requested for the new item, and executeBindings
            // does not read it.
            this.boundView = (EmptyFieldItem) value;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
