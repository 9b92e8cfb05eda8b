/*
 * Binds the bookmarks panel, whose only binding work is handing the root layout and list to
 * EdgeToEdgeHelp for edge-to-edge handling. No method but invalidateAll sets a dirty bit. That
 * work therefore runs on the pass after construction and after any later full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.BookmarksViewModel;
import app.insets.EdgeToEdgeHelp;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PanelBookmarksBindingImpl extends PanelBookmarksBinding {

    // Properties
    public long mDirtyFlags;

    // Methods
    public PanelBookmarksBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Six slots, indices 0 to 5; the close button, title, separator and list come from
        // sViewsWithIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass
    private PanelBookmarksBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Arguments follow the superclass's order: separator at index 4, root layout at 1, list at
        // 5 and close button at 2.
        super(rootView, (View) views[4], (ConstraintLayout) views[1], (RecyclerView) views[5],
                (MaterialButton) views[2], bindingComponent);
        MaterialTextView titleTextView = (MaterialTextView) views[3];
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a full invalidate during this pass schedules
            // another.
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, and the constructor's call to it makes the first
        // pass run this step.
        if ((dirtyFlags & 2L) != 0L) {
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.rootLayout, this.bookmarksRecyclerView);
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
            // Overwrites the initial -1 with the single bit that executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (4 == variableId) {
            BookmarksViewModel bookmarksViewModel = (BookmarksViewModel) object;
            return true;
        }
        return false;
    }

    @Override
    public final void releaseViews() {
    }

    // Constants
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.bookmarksRecyclerView, 5);
    }
}
