/*
 * Backs a layout that has one id-only text view and no binding expressions, so there is nothing to
 * observe or update. The flag handling only fulfils the binding contract: invalidateAll sets a
 * single bit, executeBindings clears it, and hasPendingBindings reports whether that bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextBinding;

import com.esri.fieldmaps.R;

public final class NoItemsBinding extends TextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // noItemsTextView maps to index 1, the slot the private constructor passes to the base
        // class.
        sViewsWithIds.put(R.id.noItemsTextView, 1);
    }

    public NoItemsBinding(DataBindingComponent dataComponent, View view) {
        this(dataComponent, view, ViewDataBinding.mapBindings(dataComponent, view, 2, null, sViewsWithIds));
    }

    // receives the layout's views mapped by index
    private NoItemsBinding(DataBindingComponent dataComponent, View view, Object[] views) {
        // Only the view at index 1 goes to the base class. The root at index 0 just has its tag
        // cleared.
        super(dataComponent, view, (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, ignores the value and returns true in every case.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
