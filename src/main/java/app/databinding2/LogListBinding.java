/*
 * Binding for a layout of a toolbar, a divider and a RecyclerView under a root ConstraintLayout,
 * with no variables or observed data; it only locates those views and keeps the dirty-flag
 * bookkeeping that ViewDataBinding expects.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

public final class LogListBinding
extends ToolbarRecyclerBinding {

    /**
     * Maps view IDs to slots in the array returned by mapBindings: slot 0 is the root, and the
     * toolbar, divider and list take slots 1 to 3, which the constructor passes on to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, making hasPendingBindings return
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id reports as handled, although none is stored.
        return true;
    }

    public LogListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private LogListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, (View)bindings[2], (Toolbar)bindings[1], (RecyclerView)bindings[3], component);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.profileToolbar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.logItems, 3);
    }
}
