/*
 * Binds a TitledItem to a layout that holds a title TextView and a RecyclerView. setItem and
 * invalidateAll set dirty bits under the object lock and call requestRebind. executeBindings later
 * takes and clears those bits, writes the title, and hides the title when it is empty. The
 * RecyclerView is found by id and handed to the base class; nothing here fills it.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.TitledItem;

/**
 * Binds the TitledItem's title. Bit 1 means the item changed and bit 2 means a full rebind.
 */
public final class ActionListBinding extends RecyclerItemBinding {
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 2 before any binding runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives slots in the mapBindings array to views that carry no binding tag; here the list goes
     * to slot 2.
     */
    public static final SparseIntArray viewIdMap;

    public ActionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setItem from another thread during
            // the bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final TitledItem textItem = this.item;
        String textTitle = null;
        int invisible = 0;

        if ((dirtyFlags & 3) != 0) {
            if (textItem != null) {
                textTitle = textItem.title;
            }

            // TextUtils.isEmpty is true for null and for zero length, so a missing item also hides
            // the title.
            boolean emptyTitle = TextUtils.isEmpty(textTitle);

            if ((dirtyFlags & 3) != 0) {
                if (emptyTitle) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // 8 is View.GONE, so a null or zero-length title takes no space; any other title keeps
            // the default 0, VISIBLE.
            if (emptyTitle) {
                invisible = 8;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, textTitle);
            this.title.setVisibility(invisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no observer callback can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (4 == variableId) {
            this.setItem((TitledItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setItem(TitledItem item) {
        this.item = item;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.actionList, 2);
    }
}
