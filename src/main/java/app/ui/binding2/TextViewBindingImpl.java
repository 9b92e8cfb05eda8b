/*
 * Binds a layout whose root view is a TextView: the view found by mapBindings is handed to the
 * base class, and variable id 4 accepts a popup data view model.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import viewmodel.PopupDataViewModel;

public final class TextViewBindingImpl extends TextViewBinding {
    public long mDirtyFlags;

    public TextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings runs inside the super call, so slot 0 of its result becomes the textView
        // field before this constructor body starts.
        super(bindingComponent, view, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // The initial -1 is replaced by invalidateAll below, which sets the flags to 2 and
        // requests a rebind.
        mDirtyFlags = -1L;
        textView.setTag(null);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
            // The cast throws ClassCastException when id 4 receives a value of another type; any
            // other id returns false.
            PopupDataViewModel popupDataViewModel = (PopupDataViewModel) obj;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override // app.ui.binding2.TextViewBinding
    public final void refreshUi() {}
}
