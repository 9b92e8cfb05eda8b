/*
 * Binds a divider row: a LinearLayoutCompat root with one separator view. A DividerState can be
 * stored as the view model, but executeBindings only clears the pending flags and writes no view.
 * No LiveData is observed, so onFieldChange always returns false.
 */
package app.binding2;

import popup.details.DividerState;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import app.databinding2.SimpleItemBinding;

public final class SeparatorBinding extends SimpleItemBinding {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.separator, 1);
    }
    public long dirtyFlags;

    public SeparatorBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two views: the root at slot 0 and the separator, found by id, at slot 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIndexMap));
    }

    private SeparatorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (View) objArr[1]);
        dirtyFlags = -1;
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int findLastIndexOf, Object obj) {
        // Variable id 2 is the view model. Storing it does not request a rebind.
        if (2 != findLastIndexOf) {
            return false;
        }
        mViewModel = (DividerState) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
