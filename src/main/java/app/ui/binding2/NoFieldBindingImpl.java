/*
 * Data binding for a layout whose root is a TextView and which binds no values: it accepts a popup
 * state view model under variable id 4 and otherwise only tracks whether a rebind is pending.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import viewmodel.PopupStateViewModel;

public final class NoFieldBindingImpl extends BaseActionBinding {
    public long mDirtyFlags;

    public NoFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        mDirtyFlags = -1L;
        // One binding slot is mapped and the root TextView's tag is cleared afterwards; the
        // binding then stores itself under the dataBinding tag of the root view.
        Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        ((TextView) boundViews[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only dirty flag ever set; executeBindings clears it without binding
            // anything, so hasPendingBindings turns false after one pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object obj) {
        boolean result;
        if (4 == fieldId) {
            // The cast throws ClassCastException when id 4 receives a value of another type.
            PopupStateViewModel popupStateViewModel = (PopupStateViewModel) obj;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void refreshUi() {}
}
