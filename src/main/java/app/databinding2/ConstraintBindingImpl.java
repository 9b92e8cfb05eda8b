/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. There are no variables or
 * expressions, so executeBindings only clears the flag. invalidateAll sets bit 1 and requests a
 * rebind, so hasPendingBindings is true until that pass runs.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.esri.fieldmaps.R;

public final class ConstraintBindingImpl extends ConstraintLayoutBinding {

    public long mDirtyFlags;

    public ConstraintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a count of 1 and no id map, mapBindings yields just the root at slot 0, which the
        // base keeps as rootLayout.
        super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled and the value is ignored, so setting a variable
        // on this binding never returns false.
        return true;
    }
}
