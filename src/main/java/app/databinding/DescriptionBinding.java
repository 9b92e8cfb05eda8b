/*
 * Binds a layout holding descriptionTextView with no variables or observed data. A binding pass
 * therefore has nothing to write and only clears its dirty flag. The text view is passed to
 * TextBinding, which keeps it in boundView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class DescriptionBinding extends TextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 of the two-slot array is found by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.descriptionTextView, 1);
    }

    public DescriptionBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private DescriptionBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (MaterialTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that invalidateAll set with 0x1.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change needs a rebind.
        return false;
    }
}
