/*
 * Binds a header layout that has a LoadingPopupElement variable but no bound expressions. The
 * variable is only stored, and executeBindings only clears the dirty flags, so no view is updated.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.esri.fieldmaps.R;

import app.databinding.TextBinding;
import popup.elements.LoadingPopupElement;

public final class ItemHeaderBinding extends TextBinding {
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot is the ConstraintLayout root. Its tag is cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized(this) {
                // Setting 0x2 only makes hasPendingBindings report true until the next
                // executeBindings call clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // The element is stored without setting a dirty bit or requesting a rebind, because no
            // view reads it.
            this.boundView = (LoadingPopupElement) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered here, so there is no callback to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
