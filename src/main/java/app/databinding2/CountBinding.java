/*
 * Binds a SectionMessage to a single text view, which shows the string resource held in
 * messageRes. setVariable and invalidateAll set dirty bits and request a rebind. executeBindings
 * clears the bits under the lock and sets the text when either bit is present. Nothing is
 * observed, so the text changes only when another message is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.editing.SectionMessage;

import com.esri.fieldmaps.R;

public final class CountBinding extends SimpleViewBinding {

    // dirty flag
    public long mDirtyFlags = -1;

    public CountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 is the root layout, index 1 the count text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        TextView countTextView = (TextView) this.anchorView;
        countTextView.setTag(null);
        ConstraintLayout countLayout = (ConstraintLayout) bindings[0];
        countLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataMessageRes = 0;
        SectionMessage data = (SectionMessage) this.data;
        // Mask 3 matches bit 1 (a new message) or bit 2 (a full refresh).
        if ((dirtyFlags & 3L) != 0) {
            // messageRes goes to setText(int), so it is read as a string resource id.
            dataMessageRes = data != null ? data.messageRes : 0;
        }
        if ((dirtyFlags & 3L) != 0) {
            ((TextView) this.anchorView).setText(dataMessageRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // No observable is ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 carries the message; any other id returns false.
        if (2 == variableId) {
            this.data = (SectionMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
