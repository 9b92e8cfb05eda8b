/*
 * Binds a layout of an app bar, toolbar, separator and options list that has no bound expressions,
 * so its binding work is only bookkeeping of the dirty flag. The public constructor maps the
 * inflated views into a five-slot array, and the private constructor passes the separator, list
 * and toolbar from it to ToolbarListBinding. invalidateAll marks the binding dirty, and
 * executeBindings only clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FilterOptionsBinding extends ToolbarListBinding {
    /**
     * Maps each child view id to its slot in the array returned by mapBindings; slots 1 to 4 are
     * filled from this map, and slot 0 holds the root layout.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    public long pendingFlags = -1L;

    public FilterOptionsBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 5, null, viewIdMap));
    }

    private FilterOptionsBinding(
            final DataBindingComponent component,
            final View root,
            final Object[] args) {
        super(root, (View) args[3], (RecyclerView) args[4], (MaterialToolbar) args[2], component);
        final AppBarLayout appbar = (AppBarLayout) args[1];
        final ConstraintLayout rootView = (ConstraintLayout) args[0];
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as accepted even though nothing is stored, because the layout
        // binds no variables.
        return true;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.filter_appbar, 1);
        viewIdMap.put(R.id.filter_toolbar, 2);
        viewIdMap.put(R.id.separator, 3);
        viewIdMap.put(R.id.optionsRecyclerView, 4);
    }

}
