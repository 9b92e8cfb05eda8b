/*
 * Binds the basemap picker layout, which has a close button, a title, a separator and a recycler
 * inside a ConstraintLayout. Its only binding work is applying edge-to-edge insets to the
 * container and the recycler. No view-model value is read. The constructor maps six slots, hands
 * five of them to ButtonRecyclerBinding, clears the layout tags and then schedules the first pass
 * through invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.basemaps.BasemapsViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.insets.EdgeToEdgeHelp;

public final class BasemapsBindingImpl extends ButtonRecyclerBinding {

    /**
     * Slots 2 to 5 come from these ids, while slots 0 and 1 are the tagged root and container,
     * which is why mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.closeButton, 2);
        sViewIds.put(R.id.titleTextView, 3);
        sViewIds.put(R.id.separator, 4);
        sViewIds.put(R.id.basemapsRecyclerView, 5);
    }

    public BasemapsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private BasemapsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
              (View) bindings[4],
              (ConstraintLayout) bindings[1],
              (RecyclerView) bindings[5],
              (MaterialButton) bindings[2],
              bindingComponent);
        MaterialTextView titleTextView = (MaterialTextView) bindings[3];
        mDirtyFlags = -1L;
        // The container and the root were found by their layout tags, so the tags are cleared
        // after mapping.
        layout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the insets are applied on the first pass and
        // after each full invalidation, not on every rebind.
        if ((dirtyFlags & 2L) != 0)
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(layout, recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 4 is the only one accepted; a non-null value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (4 == variableId) {
            BasemapsViewModel basemapsViewModel = (BasemapsViewModel) value;
            return true;
        } else {
            return false;
        }
    }
}
