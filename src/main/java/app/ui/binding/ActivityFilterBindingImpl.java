/*
 * Concrete binding for the filter screen that finds its views in the inflated layout and keeps a
 * dirty flag with nothing to bind. The public constructor maps six views using the id table built
 * in the static block. It then hands the toolbar, list, reset button and separator to the
 * superclass by their array index. A rebind only clears the flag, so the binding never changes a
 * view after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityFilterBindingImpl extends ActivityFilterBinding {

    // Properties
    public long mDirtyFlags;

    // Methods
    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Six slots match indices 0 to 5: index 0 is the root and the rest come from
        // sViewsWithIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass
    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, (MaterialToolbar) views[2], (RecyclerView) views[5],
                (MaterialButton) views[3], (View) views[4]);
        AppBarLayout filterAppbar = (AppBarLayout) views[1];
        // Starts fully dirty until invalidateAll below narrows the flag to its single bit and
        // schedules the first rebind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a rebind only marks the binding clean, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }

    // Constants
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.filter_appbar, 1);
        sViewsWithIds.put(R.id.filter_toolbar, 2);
        sViewsWithIds.put(R.id.resetButton, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.listItemsRecyclerView, 5);
    }
}
